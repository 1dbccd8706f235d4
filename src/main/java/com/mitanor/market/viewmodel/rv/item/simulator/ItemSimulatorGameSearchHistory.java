/*
 * Shows simulator game search history as a flow of keyword chips with a clear button, backed by
 * the TopicSearchEntry table through DBFlow and by BusUtils events. Tapping a keyword posts it
 * under a bus tag, and the clear button deletes the stored rows and posts a clear tag. When
 * updateSimulatorGameSearchHistory is posted, the item reloads the newest fifteen entries on the
 * main thread and updates its adapter. That adapter exists only after convert has run.
 */
package com.mitanor.market.viewmodel.rv.item.simulator;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemBus;
import com.mitanor.market.R;
import com.mitanor.market.dao.SimulatorGameSearchAdapter;
import com.mitanor.market.dao.TopicSearchEntry;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchHistoryBinding;
import com.mitanor.market.ui.adapter.BaseListAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * <p>
 * description：模拟器游戏搜索历史记录控件
 */
public class ItemSimulatorGameSearchHistory extends BaseMultItemBus {

    public List<TopicSearchEntry> historyList;
    public ItemRvCommunityTopicSearchHistoryBinding binding;
    public BaseListAdapter adapter;

    public ItemSimulatorGameSearchHistory(List<TopicSearchEntry> historyDaoList) {
        this.historyList = historyDaoList;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvCommunityTopicSearchHistoryBinding) holder.getBinding();
        // The content layout carries this item as its tag, so code holding only the view can reach
        // the item.
        binding.contentLayout.setTag(this);
        // 清除历史记录
        ClickUtils.applyGlobalDebouncing(binding.ivClear, ItemSimulatorGameSearchHistory::clearHistoryOnClick);
        // 绑定历史记录
        adapter = new BaseListAdapter<TopicSearchEntry>(historyList, R.layout.item_rv_search_history) {
            @Override
            public void bindItem(BaseListAdapter<TopicSearchEntry>.ItemHolder holder, int position) {
                // The keyword is looked up by position in the item's current historyList, the same
                // list refreshHistory replaces and passes to the adapter.
                String keyword = ((TopicSearchEntry) getHistoryList(ItemSimulatorGameSearchHistory.this).get(position)).getKeyword();
                TextView tvHistoryName = (TextView) holder.findView(R.id.history_name);
                tvHistoryName.setText(keyword);
                ClickUtils.applyGlobalDebouncing(tvHistoryName, v -> postHistoryClick(keyword, v));
            }

            public static void postHistoryClick(String keyword, View v) {
                BusUtils.post("clickSimulatorGameSearchHistory", keyword);
            }
        };
        binding.flowContent.setAdapter(adapter);
    }

    public static void clearHistoryOnClick(View v) {
        // Deletes every TopicSearchEntry row, not only the ones shown. The visible list is not
        // cleared here and depends on whoever handles the posted event.
        SQLite.delete().from(TopicSearchEntry.class).execute();
        BusUtils.post("clearSimulatorGameSearchHistory");
    }

    public static List getHistoryList(ItemSimulatorGameSearchHistory simulatorGameSearchHistory) {
        return simulatorGameSearchHistory.historyList;
    }

    @BusUtils.Bus(tag = "updateSimulatorGameSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshHistory() {
        // Before the first convert there is no adapter to update, so the query is skipped and
        // historyList keeps its old value.
        if (adapter != null) {
            // In DBFlow, orderBy with false sorts by time in descending order, so limit(15) keeps
            // the fifteen newest searches.
            historyList = SQLite.select().from(TopicSearchEntry.class).limit(15).orderBy(SimulatorGameSearchAdapter.timeProperty, false).queryList();
            adapter.update(historyList);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_community_topic_search_history;
    }
}
