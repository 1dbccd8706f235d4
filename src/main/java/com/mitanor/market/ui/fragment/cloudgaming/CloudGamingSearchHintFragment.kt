/*
 * Shows a list of hints for a search keyword, backed by CloudGamingSearchHintVM. The keyword
 * arrives either through the search_edit_key argument in onCreate2 or later through
 * setSearchKeyword. onViewReady shows the loading page and calls loadHints. initView builds a
 * single-type adapter over viewModel.items with load-more turned off. A tap on a row posts that
 * row's name to BusUtils, so subscribers of the tag handle it.
 */
package com.mitanor.market.ui.fragment.cloudgaming

import android.os.Bundle
import androidx.databinding.ObservableList
import com.blankj.utilcode.util.BusUtils
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter
import com.mitanor.base.fragment.BaseFragment
import com.mitanor.market.R
import com.mitanor.market.databinding.FragmentSimulatorDownloadManagerBinding
import com.mitanor.market.databinding.ItemRvCloudGamingSearchHintListChildBinding
import com.mitanor.market.repository.entry.AppJson
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.part.SrlCommonPart
import com.mitanor.market.viewmodel.fragment.cloudgaming.CloudGamingSearchHintVM
import viewmodel.BaseVM

/**
 * 云游搜索历史
 */
class CloudGamingSearchHintFragment :
    BaseFragment<FragmentSimulatorDownloadManagerBinding, CloudGamingSearchHintVM>() {
    override fun getLayoutId() = R.layout.fragment_simulator_download_manager

    override fun isLoadSirEnabled() = true

    override fun getTitleId() = 185

    override fun onCreate2(savedInstanceState: Bundle?) {
        super.onCreate2(savedInstanceState)
        // With no arguments or no such key, the keyword keeps whatever value the view model
        // already holds.
        arguments?.getString("search_edit_key")?.let {
            viewModel.keyword.set(it)
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        showLoadingPage()
        viewModel.loadHints()
    }

    override fun initView() {
        super.initView()
        SrlCommonPart<CloudGamingSearchHintVM, Any>(context, activity, viewModel).apply {
            setMult(false)
            setEnableLoadMore(false)
            // The items cast is unchecked, so every element of viewModel.items must be an AppJson
            // for binding to work.
            setRecyclerAdapter(object :
                BaseRecylerViewBindingAdapter<ItemRvCloudGamingSearchHintListChildBinding, BaseVM<*>, AppJson>(
                    R.layout.item_rv_cloud_gaming_search_hint_list_child,
                    this@CloudGamingSearchHintFragment.viewModel.items as ObservableList<AppJson>,
                    true
                ) {
                override fun onBindItemView(
                    holder: BaseBindingViewHolder<ItemRvCloudGamingSearchHintListChildBinding>,
                    appJson: AppJson,
                    position: Int
                ) {
                    super.onBindItemView(holder, appJson, position)
                    holder.binding.clRoot.setDebouncedFirstClickListener {
                        // The fragment only broadcasts the name; what a tap does is up to
                        // whichever code subscribes to this tag.
                        BusUtils.post("clickCLoudGamingGameSearchHistory", appJson.name)
                    }
                }
            })
            attachBinding(this@CloudGamingSearchHintFragment.binding.includeSrlCommon)
        }
    }

    fun setSearchKeyword(keywordStr: String) {
        // When viewModel is null, the keyword is dropped.
        val v = viewModel ?: return
        v.keyword.set(keywordStr)

        // When the fragment is not visible, the keyword is only stored and no reload is started
        // here.
        if (isVisible) {
            v.resetPaging()
        }
    }
}
