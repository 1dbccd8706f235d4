/*
 * Shows a paged, vertical list of cloud-game ranking rows whose type comes from the fragment
 * arguments. onCreate2 stores that type in the view model. onLazyLoad and onRetry show the loading
 * page and then start a load. initView sets the layout manager and infinite scroll, then builds a
 * SrlCommonPart holding an inline adapter over viewModel.items. Each row shows its categories when
 * there are any and opens the game's detail screen on click.
 */
package com.mitanor.market.ui.fragment.cloudgaming

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding
import com.mitanor.market.databinding.ItemRvCloudGamingHomeRankListChildBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.utils.bindCategories
import com.mitanor.market.viewmodel.fragment.cloudgaming.CloudGamingRankListVM
import com.mitanor.market.widget.recyclerview.addLoadMoreListener
import viewmodel.BaseVM

class CloudGamingHomeRankListFragment : BaseFragment<FragmentNewGameGlanceBinding, CloudGamingRankListVM>() {
    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // When arguments exist but lack the key, getInt falls back to 0. With no arguments at all,
        // the type is left as the view model set it.
        arguments?.let {
            viewModel.type.set(it.getInt("home_new_game_child_type", 0))
        }
    }

    /**
     * Retry restarts paging through resetPaging instead of refresh, after putting up the loading
     * page.
     */
    override fun onRetry() {
        super.onRetry()
        showLoadingPage()
        viewModel.resetPaging()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        showLoadingPage()
        viewModel.refresh()
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // The layout manager is set here, before SrlCommonPart below receives the adapter and
            // the srlCommon layout.
            srlCommon.rvList.layoutManager = LinearLayoutManager(context)
            srlCommon.rvList.apply {
                addLoadMoreListener(
                    canLoadMore = this@CloudGamingHomeRankListFragment.viewModel::canLoadMore,
                    loadMore = this@CloudGamingHomeRankListFragment.viewModel::setLoadMoreMode
                )
            }
            // The cast is unchecked; viewModel.items must hold only AppJson or binding fails.
            @Suppress("UNCHECKED_CAST")
            val list = this@CloudGamingHomeRankListFragment.viewModel.items as ObservableList<AppJson>
            // Single-item mode is chosen and the adapter is installed before attachBinding
            // receives srlCommon.
            SrlCommonPart<CloudGamingRankListVM, Any>(context, activity, hostFragment, this@CloudGamingHomeRankListFragment.viewModel).apply {
                setMult(false)
                setRecyclerAdapter(object :
                    BaseRecylerViewBindingAdapter<ItemRvCloudGamingHomeRankListChildBinding, BaseVM<*>, AppJson>(
                        R.layout.item_rv_cloud_gaming_home_rank_list_child,
                        list,
                        true
                    ) {
                    override fun onBindItemView(
                        holder: BaseBindingViewHolder<ItemRvCloudGamingHomeRankListChildBinding>,
                        appJson: AppJson,
                        position: Int
                    ) {
                        super.onBindItemView(holder, appJson, position)
                        holder.binding.apply {
                            // Null categories become an empty list, and an empty list hides
                            // tvCategories with GONE so the row collapses that space.
                            val appCategories = appJson.categories ?: emptyList()
                            tvCategories.bindCategories(appCategories)
                            tvCategories.visibility = if (appCategories.isNotEmpty()) View.VISIBLE else View.GONE

                            // Set on every bind, the handler captures this bind's appJson and
                            // passes its id to CloudGameDetailActivity.launch.
                            clRoot.setDebouncedFirstClickListener {
                                CloudGameDetailActivity.launch(appJson.id)
                            }
                        }
                    }
                })
                attachBinding(srlCommon)
            }
        }
    }

    override fun isLoadSirEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_new_game_glance

    override fun getTitleId(): Int = 185
}
