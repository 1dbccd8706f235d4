/*
 * Shows paged cloud gaming search results for a keyword taken from the fragment arguments. The
 * keyword is stored in the view model on creation, and the first request is made on lazy load
 * behind a loading view. Retry shows the same loading view and resets paging instead. The list
 * asks the view model for more pages as it scrolls. Each row shows its first category and opens
 * the app detail page when tapped.
 */
package com.mitanor.market.ui.fragment.cloudgaming

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableList
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding
import com.mitanor.market.databinding.ItemRvCloudGamingSearchResultListChildBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedClickListenersForArray
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity
import com.mitanor.market.ui.adapter.BaseRecyclerViewSimulatorDownloadBindingAdapter
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.utils.ViewUtils
import com.mitanor.market.viewmodel.fragment.cloudgaming.CloudGamingSearchListVM
import com.mitanor.market.widget.recyclerview.addLoadMoreListener
import viewmodel.BaseVM

class CloudGamingSearchResultListFragment : BaseFragment<FragmentSimulatorDownloadManagerBinding, CloudGamingSearchListVM>() {

    override fun getLayoutId(): Int = R.layout.fragment_simulator_download_manager

    override fun getTitleId(): Int = 185

    override fun isLoadSirEnabled(): Boolean = true

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        arguments?.let {
            // Checked first so a missing key leaves the view model's existing keyword untouched
            // instead of setting it to null.
            if (it.containsKey("search_edit_key")) {
                viewModel.keyword.set(it.getString("search_edit_key"))
            }
        }
    }

    override fun onRetry() {
        super.onRetry()
        showLoading()
        viewModel.resetPaging()
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        showLoading()
        viewModel.requestData()
    }

    override fun initView() {
        super.initView()
        val rv = binding.includeSrlCommon.rvList
        val list = viewModel.items as ObservableList<AppJson>
        // On scroll, loading more is gated by canLoadMore and triggered through setLoadMoreMode.
        rv.addLoadMoreListener(canLoadMore = viewModel::canLoadMore, loadMore = viewModel::setLoadMoreMode)
        SrlCommonPart<CloudGamingSearchListVM, Any>(context, activity, viewModel)
            .setMult(false)
            .setRecyclerAdapter(object :
                BaseRecyclerViewSimulatorDownloadBindingAdapter<ItemRvCloudGamingSearchResultListChildBinding, BaseVM<*>, AppJson>(
                    R.layout.item_rv_cloud_gaming_search_result_list_child,
                    list,
                    true
                ) {

                override fun onBindItemView(
                    holder: BaseBindingViewHolder<ItemRvCloudGamingSearchResultListChildBinding>,
                    appJson: AppJson,
                    position: Int
                ) {
                    // The base binding runs first, so the category and click setup below are
                    // applied on top of it.
                    super.onBindItemView(holder, appJson, position)
                    val binding = holder.binding
                    // Null categories count as empty. Only the first category is labelled, and the
                    // label is hidden when there are none.
                    val categories = appJson.categories.orEmpty()
                    ViewUtils.setGameLabel(binding.tvCategories, categories.firstOrNull())
                    binding.tvCategories.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE

                    // The row and the launch button open the same detail page with the row's id
                    // and type, and debouncing stops rapid taps from launching it twice.
                    setDebouncedClickListenersForArray(arrayOf(binding.clRoot, binding.tvLaunch)) {
                        NewAppDetailActivity.launch(appJson.id, appJson.type)
                    }
                }
            })
            .attachBinding(binding.includeSrlCommon)
    }

}
