/*
 * Shows a ranking list in a pull-to-refresh recycler view fed by RankListVM. onCreate2 gives the
 * view model its type and page values. onLazyLoad then shows the loading page and calls
 * requestData, and onRetry shows it again and calls resetPaging. onViewReady connects the list: a
 * load-more listener that defers to the view model, a multi-type adapter over viewModel.items
 * wired through SrlCommonPart, and an item decoration. scrollToTop lets callers jump back to the
 * first row.
 */
package com.mitanor.market.ui.fragment.cloudgaming

import android.os.Bundle
import androidx.databinding.ObservableList
import adapter.item.ItemBase
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentRankListBinding
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.viewmodel.fragment.ranklist.RankListVM
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration
import com.mitanor.market.widget.recyclerview.addLoadMoreListener

/**
 * 云游戏排行榜
 */
class CloudGamingRankListFragment :
    BaseFragment<FragmentRankListBinding, RankListVM>() {
    override fun getLayoutId() = R.layout.fragment_rank_list

    override fun isLoadSirEnabled() = true

    override fun getTitleId() = 185

    /**
     * After a failed load the page goes back to the loading state, and paging is reset instead of
     * requestData being called again.
     */
    override fun onRetry() {
        super.onRetry()
        showLoadingPage()
        viewModel.resetPaging()
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // These are set in onCreate2 so both values are in place before onLazyLoad issues the
        // first requestData.
        viewModel.setType("gly")
        viewModel.setPage(4010)
    }

    override fun onViewReady() {
        super.onViewReady()

        binding.includeSrlCommon.rvList.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(15)
            // Further pages are requested from the server only while viewModel.canLoadMore allows it.
            addLoadMoreListener(canLoadMore = viewModel::canLoadMore, loadMore = viewModel::setLoadMoreMode)
        }

        SrlCommonPart<RankListVM, Any>(context, activity, viewModel).apply {
            setMult(true)
            // Unchecked cast: every element of viewModel.items must be a BaseMultItem.
            setMultAdapter(BaseMultItemRvBindingAdapter(this@CloudGamingRankListFragment.viewModel.items as ObservableList<ItemBase<*>>, true))
            attachBinding(this@CloudGamingRankListFragment.binding.includeSrlCommon)
        }


        binding.includeSrlCommon.rvList.addItemDecoration(GameDownloadDecoration(null, 0, 0))
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        showLoadingPage()
        viewModel.requestData()
    }

    fun scrollToTop() {
        binding.includeSrlCommon.rvList.scrollToPosition(0)
    }
}
