/*
 * Shows recent topic-search keywords in a flow layout and reports taps through the bus. A tap on a
 * keyword posts that keyword. The clear control deletes every stored history row and posts a
 * deletion event. An update event reloads the history from the database, but only after convert
 * has created the adapter.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemBus;
import com.mitanor.market.R;
import com.mitanor.market.dao.SearchHistoryDao;
import com.mitanor.market.dao.TopicSearchAdapter;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchHistoryBinding;
import com.mitanor.market.ui.adapter.BaseListAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * 圈子搜索界面的历史话题记录
 */
public class ItemCommunityTopicSearchHistory extends BaseMultItemBus {
    public ItemRvCommunityTopicSearchHistoryBinding binding;
    public List<SearchHistoryDao> historyList;
    public BaseListAdapter adapter;

    public ItemCommunityTopicSearchHistory(List<SearchHistoryDao> historyList) {
        this.historyList = historyList;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_topic_search_history;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvCommunityTopicSearchHistoryBinding) holder.getBinding();
        // Tags the content view with this item, so code holding the view can get back to the item.
        binding.contentLayout.setTag(this);
        ClickUtils.applyGlobalDebouncing(binding.ivClear, v -> clearHistory(v));
        // 历史标签
        adapter = new BaseListAdapter<SearchHistoryDao>(historyList, R.layout.item_rv_search_history) {
            @Override
            public void bindItem(ItemHolder holder, final int position) {
                // Reads historyList by position, so refreshHistory replaces that list before
                // passing it to the adapter to keep positions matching.
                final String data = historyList.get(position).getKeyword();
                TextView textView = (TextView) holder.findView(R.id.history_name);
                textView.setText(data);
                ClickUtils.applyGlobalDebouncing(textView, v -> onHistoryClick(data, v));
            }

            private void onHistoryClick(String data, View v) {
                BusUtils.post("clickCommunityTopicSearchHistory", data);
            }
        };
        binding.flowContent.setAdapter(adapter);
    }

    @BusUtils.Bus(tag = "updateCommunityTopicSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshHistory() {
        // Before the first bind there is no adapter, and the update is dropped.
        if (adapter != null) {
            // Loads at most 15 rows, newest first, because orderBy with false sorts the time
            // column in descending order.
            historyList = SQLite.select().from(SearchHistoryDao.class)
                    .limit(15).orderBy(TopicSearchAdapter.TIME_PROPERTY, false).queryList();
            adapter.update(historyList);
        }
    }

    /**
     * Deletes all rows from the table but leaves historyList and the adapter unchanged; redrawing
     * is up to subscribers of the posted event.
     */
    private static void clearHistory(View view) {
        SQLite.delete().from(SearchHistoryDao.class).execute();
        BusUtils.post("delCommunityTopicSearchHistory");
    }
}
