/*
 * Shows the ten newest search-history keywords from the local database as a clickable flow list,
 * and hides the list, title and clear icon when there are none. convert queries the history,
 * builds the adapter and wires the clear icon; tapping a keyword posts a "clickSearchHistory" bus
 * event carrying that keyword. An "updateSearchHistory" bus event re-queries and pushes the result
 * into the existing adapter. The binding and adapter are kept in fields, so the bus handler and
 * the clear action can reach them after the row has been bound.
 */
package com.mitanor.market.viewmodel.rv.item;

import ui.adapter.BaseItemAdapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemBus;
import com.mitanor.market.R;
import com.mitanor.market.dao.SearchHistory;
import com.mitanor.market.dao.SearchHistory_Table;
import com.mitanor.market.databinding.ItemSearchHistoryBinding;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

public class ItemSearchHistory extends BaseMultItemBus {

    public ItemSearchHistoryBinding binding;

    public BaseItemAdapter adapter;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_history;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemSearchHistoryBinding) holder.getBinding();
        binding.rootLayout.setTag(this);


        // Sorted by time descending and capped at ten rows. This same list object is captured by
        // both the adapter and the clear action below, so clearing it empties what the adapter
        // shows.
        List<SearchHistory> searchHistories = SQLite.select().from(SearchHistory.class)
                .limit(10)
                .orderBy(SearchHistory_Table.time, false)
                .queryList();
        updateVisibility(searchHistories);

        ClickUtils.applyGlobalDebouncing(binding.icon, v -> {
            clearHistory(searchHistories, v);
        });

        adapter = new BaseItemAdapter<SearchHistory>(searchHistories, R.layout.item_rv_search_history) {
            @Override
            public void bindView(ViewHolder holder, int position) {
                String item = searchHistories.get(position).keyword;
                TextView tv = (TextView) holder.findView(R.id.history_name);
                tv.setText(item);

                // 点击搜索历史词条发出事件
                ClickUtils.applyGlobalDebouncing(tv, v1 -> {
                    BusUtils.post("clickSearchHistory", item);
                });
            }
        };
        binding.flowList.setAdapter(adapter);
    }

    /**
     * Only acts once convert has created the adapter; an event that arrives earlier is dropped,
     * but the next bind queries the database afresh anyway.
     */
    @BusUtils.Bus(tag = "updateSearchHistory", threadMode = BusUtils.ThreadMode.MAIN)
    public void onEventBus() {
        if (adapter != null) {
            List<SearchHistory> searchHistories = SQLite.select().from(SearchHistory.class)
                    .limit(10)
                    .orderBy(SearchHistory_Table.time, false)
                    .queryList();

            adapter.update(searchHistories);
            updateVisibility(searchHistories);
        }
    }

    /**
     * Relies on binding having been set by convert. A null or empty list hides all three views
     * together.
     */
    public final void updateVisibility(List<SearchHistory> searchHistories) {
        if (searchHistories != null && searchHistories.size() > 0) {
            binding.flowList.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.flowList.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.icon.setVisibility(View.GONE);
        }
    }

    private void clearHistory(List<SearchHistory> searchHistories, View v) {
        // Deletes every stored SearchHistory row, not just the ten shown. It then empties the
        // shared list and hides the section directly rather than going through updateVisibility.
        SQLite.delete().from(SearchHistory.class).query();
        searchHistories.clear();
        adapter.notifyDataSetChanged();
        binding.flowList.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.icon.setVisibility(View.GONE);
    }



}
