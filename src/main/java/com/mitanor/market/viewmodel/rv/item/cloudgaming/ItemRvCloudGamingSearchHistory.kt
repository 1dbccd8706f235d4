/*
 * Shows the cloud gaming search history as a clear button plus a flow of keyword entries,
 * reporting taps as BusUtils events instead of acting on them. One adapter is created with the
 * item and reattached on each convert, and update replaces its contents with a new history list.
 */
package com.mitanor.market.viewmodel.rv.item.cloudgaming

import android.widget.TextView
import com.blankj.utilcode.util.BusUtils
import adapter.item.ItemBase
import viewmodel.BaseVM
import history.SearchHistoryEntry
import com.mitanor.base.adapter.BaseBindingViewHolder
import com.mitanor.market.R
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchHistoryBinding
import com.mitanor.market.simulator.util.setDebouncedFirstClickListener
import com.mitanor.market.ui.adapter.BaseListAdapter

class ItemRvCloudGamingSearchHistory(historyList: List<SearchHistoryEntry>) : ItemBase<BaseVM<*>>() {
    /**
     * The constructor list is copied into a mutable list that backs the adapter.
     */
    private val mHistoryList = historyList.toMutableList()
    private val adapter = object :
        BaseListAdapter<SearchHistoryEntry>(mHistoryList, R.layout.item_rv_search_history) {
        override fun bindItem(holder: BaseListAdapter<SearchHistoryEntry>.ItemHolder, position: Int) {
            // A null keyword is shown and posted as an empty string.
            val keyword = getItem(position).keyword ?: ""
            bindKeyword(
                holder.findView(R.id.history_name) as TextView,
                keyword)

        }
    }

    fun update(newHistoryList: List<SearchHistoryEntry>) {
        // The incoming list is copied with toList() before it is added.
        adapter.apply { clear(); addAll(newHistoryList.toList()) }
    }

    private fun bindKeyword(textView: TextView, keyword: String) {
        textView.text = keyword
        textView.setDebouncedFirstClickListener {
            // Subscribers get the tapped keyword under this tag; the hot-entry item posts under
            // the same tag.
            BusUtils.post("clickCLoudGamingGameSearchHistory", keyword)
        }
    }

    override fun convert(holder: BaseBindingViewHolder<*>, position: Int) {
        val binding = holder.binding as ItemRvCommunityTopicSearchHistoryBinding
        binding.ivClear.setDebouncedFirstClickListener {
            // Posted with no payload; this item does not clear mHistoryList itself.
            BusUtils.post("clearCLoudGamingGameSearchHistory")
        }
        binding.flowContent.adapter = adapter
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_rv_community_topic_search_history
    }
}
