/*
 * Shows a paged, vertically scrolling list of cloud games for the classify id and sort order
 * passed in the fragment arguments. onCreate2 copies those arguments into the view model.
 * onLazyLoad and onRetry show the loading page and then start a load. initView wires infinite
 * scroll and a SrlCommonPart around the recycler view. Rows come from viewModel.items, read as
 * AppJson through an unchecked cast, and tapping a row opens that game's detail screen.
 */
package com.mitanor.market.ui.fragment.cloudgaming

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding
import com.mitanor.market.databinding.ItemRvCloudGamingClassifyAppListChildBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.activity.cloudgame.CloudGameDetailActivity
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.utils.bindCategories
import com.mitanor.market.viewmodel.fragment.cloudgaming.CloudGamingClassifyAppListVM
import com.mitanor.market.widget.recyclerview.addLoadMoreListener
import viewmodel.BaseVM

class CloudGamingClassifyAppListFragment : BaseFragment<FragmentSimulatorDownloadManagerBinding, CloudGamingClassifyAppListVM>() {
    override fun getTitleId(): Int = 185


    /**
     * Each key is copied only when the bundle contains it, so a missing argument keeps the view
     * model's own default. A null arguments bundle skips both keys.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        arguments?.let { bundle ->
            if (bundle.containsKey("app_list_type_id")) {
                viewModel.classifyId.set(bundle.getInt("app_list_type_id"))
            }
            if (bundle.containsKey("app_list_with_game_type")) {
                viewModel.sortOrder.set(bundle.getInt("app_list_with_game_type"))
            }
        }
    }

    /**
     * Retry restarts paging through resetPaging, while the first lazy load goes through refresh;
     * both put up the loading page before asking the view model for data.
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


    /**
     * Also prepares the recycler view: padding is zeroed and a new LinearLayoutManager is set on
     * every call, so each call replaces the layout manager along with returning a new adapter.
     */
    fun createListAdapter(list: ObservableList<AppJson>): BaseRecylerViewBindingAdapter<ItemRvCloudGamingClassifyAppListChildBinding, BaseVM<*>, AppJson> {
        val recyclerView = binding.includeSrlCommon.rvList
        recyclerView.setPadding(0, 0, 0, 0)
        recyclerView.layoutManager = LinearLayoutManager(context)
        return object : BaseRecylerViewBindingAdapter<ItemRvCloudGamingClassifyAppListChildBinding, BaseVM<*>, AppJson>(
            R.layout.item_rv_cloud_gaming_classify_app_list_child,
            list,
            true
        ) {
            override fun onBindItemView(
                holder: BaseBindingViewHolder<ItemRvCloudGamingClassifyAppListChildBinding>,
                appJson: AppJson,
                position: Int
            ) {
                super.onBindItemView(holder, appJson, position)
                holder.binding.apply {
                    // A null category list is treated as empty, and an empty one hides the text
                    // with GONE so it takes no space in the row.
                    val appCategories = appJson.categories ?: emptyList()
                    categoriesText.bindCategories(appCategories)
                    categoriesText.visibility = if (appCategories.isNotEmpty()) View.VISIBLE else View.GONE

                    // The handler is registered on each bind and captures the appJson of that
                    // bind, passing its id to the detail screen.
                    rootLayout.setDebouncedFirstClickListener {
                        CloudGameDetailActivity.launch(appJson.id)
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.apply {
            includeSrlCommon.rvList.apply {
                // The method references let the listener query canLoadMore and trigger
                // setLoadMoreMode on this fragment's view model rather than on anything in the
                // binding scope.
                addLoadMoreListener(
                    canLoadMore = this@CloudGamingClassifyAppListFragment.viewModel::canLoadMore,
                    loadMore = this@CloudGamingClassifyAppListFragment.viewModel::setLoadMoreMode
                )
            }
            // setMult(false) and the adapter are applied before attachBinding hands the part the
            // included layout.
            SrlCommonPart<CloudGamingClassifyAppListVM, Any>(context, activity, hostFragment, this@CloudGamingClassifyAppListFragment.viewModel).apply {
                setMult(false)
                // Reading listAdapter runs createListAdapter, which builds a fresh adapter and
                // resets the recycler view; this is the only read in the class.
                setRecyclerAdapter(this@CloudGamingClassifyAppListFragment.listAdapter)
                attachBinding(includeSrlCommon)
            }
        }
    }

    override fun isLoadSirEnabled(): Boolean = true

    /**
     * The cast is unchecked; viewModel.items must hold only AppJson.
     */
    @Suppress("UNCHECKED_CAST")
    val listAdapter: BaseRecylerViewBindingAdapter<out ViewDataBinding, BaseVM<*>, AppJson>
        get() = createListAdapter(viewModel.items as ObservableList<AppJson>)

    override fun getLayoutId(): Int = R.layout.fragment_simulator_download_manager
}
