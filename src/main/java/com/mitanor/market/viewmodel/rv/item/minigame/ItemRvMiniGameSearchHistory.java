/*
 * Binds the search history block: stored SearchHistory entries are shown in a flow layout, and
 * tapping one posts its keyword on the bus. The clear icon deletes every stored entry and posts a
 * notice. refreshHistory runs on the main thread for the "update_mini_game_search_history" tag and
 * reloads up to 15 entries, newest first, into the adapter. It does nothing until convert has
 * created the adapter, and binding and historyAdapter hold only the most recent bind's views.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemBus;
import com.mitanor.market.R;
import com.mitanor.market.dao.SearchHistory;
import com.mitanor.market.dao.SearchHistoryAdapter;
import com.mitanor.market.databinding.ItemRvMiniGameSearchHistoryBinding;
import com.mitanor.market.ui.adapter.BaseListAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ItemRvMiniGameSearchHistory extends BaseMultItemBus {
    public List<SearchHistory> historyList;
    public BaseListAdapter<SearchHistory> historyAdapter;
    public ItemRvMiniGameSearchHistoryBinding binding;

    public ItemRvMiniGameSearchHistory(List<SearchHistory> historyDaoList) {
        this.historyList = historyDaoList;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_search_history;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvMiniGameSearchHistoryBinding) holder.getBinding();

        // Stores this item as the view's tag, so code holding the content layout can reach the
        // item.
        binding.contentLayout.setTag(this);
        ClickUtils.applyGlobalDebouncing(binding.clearIcon, view -> clearHistory(view));

        historyAdapter = new BaseListAdapter<SearchHistory>(historyList, R.layout.item_rv_search_history) {
            @Override
            public void bindItem(ItemHolder holder, int position) {
                // The keyword comes from the historyList field. refreshHistory replaces that field
                // and the adapter's data together, which keeps positions in step.
                String keyword = historyList.get(position).getKeyword();
                TextView textView = (TextView) holder.findView(R.id.history_name);
                textView.setBackground(ContextCompat.getDrawable(textView.getContext(), R.drawable.shape_bg_mini_game_search_history));
                textView.setText(keyword);

                ClickUtils.applyGlobalDebouncing(textView, view -> onHistoryClick(keyword, view));
            }

            public static void onHistoryClick(String keyword, View view) {
                BusUtils.post("click_mini_game_search_history", keyword);
            }
        };

        binding.contentFlow.setAdapter(historyAdapter);
    }

    /**
     * Deletes every row of the SearchHistory table but does not touch the adapter here; the posted
     * tag is the only signal of the change.
     */
    public static void clearHistory(View view) {
        //清空所有搜索历史
        SQLite.delete().from(SearchHistory.class).execute();
        //通知页面更新
        BusUtils.post("del_mini_game_search_history");
    }

    @BusUtils.Bus(tag = "update_mini_game_search_history", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshHistory() {
        // historyAdapter is null until the first convert, so update events that arrive earlier are
        // ignored.
        if (historyAdapter != null) {
            // orderBy with false sorts by time descending, so the 15 rows kept are the most recent
            // ones.
            List<SearchHistory> historyDaoList = SQLite.select().from(SearchHistory.class).limit(15).orderBy(SearchHistoryAdapter.timeProperty, false).queryList();
            historyList = historyDaoList;
            historyAdapter.update(historyDaoList);
        }
    }
}
