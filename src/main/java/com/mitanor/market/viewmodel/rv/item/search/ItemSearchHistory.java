/*
 * Search-history block: each stored entry's tag is shown as a chip in a flow list, and tapping a
 * chip posts its tag under "clickSearchHistory". The clear icon deletes every RecentEmojiEntity
 * row through DBFlow and empties the histories list in place. It then refreshes the adapter and
 * hides the list, title and icon. The adapter is created in convert and kept in a field so
 * clearHistory can refresh it.
 */
package com.mitanor.market.viewmodel.rv.item.search;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.dao.RecentEmojiEntity;
import com.mitanor.market.databinding.ItemSearchHistoryBinding;
import com.mitanor.market.ui.adapter.BaseListAdapter;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import adapter.item.ItemBase;
import viewmodel.BaseVM;
import java.util.List;

public class ItemSearchHistory extends ItemBase<BaseVM> {
    /**
     * clearHistory empties this same list object, so the caller holding it sees it emptied too.
     */
    public List<RecentEmojiEntity> histories;
    public BaseListAdapter adapter;

    public ItemSearchHistory(List<RecentEmojiEntity> histories) {
        this.histories = histories;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_history;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemSearchHistoryBinding binding = (ItemSearchHistoryBinding) holder.getBinding();
        // The listener is registered before the adapter below is assigned. clearHistory reads that
        // field, so it relies on convert having finished before the icon is tapped.
        ClickUtils.applyGlobalDebouncing(binding.icon, view -> clearHistory(binding, view));
        adapter = new BaseListAdapter<RecentEmojiEntity>(histories, R.layout.item_rv_search_history) {
            @Override
            public void bindItem(ItemHolder holder, int position) {
                String history = histories.get(position).tag;
                // 更新历史item的文字
                TextView historyView = (TextView) holder.findView(R.id.history_name);
                historyView.setText(history);
                ClickUtils.applyGlobalDebouncing(historyView, view -> onHistoryClick(history, view));
            }

            private void onHistoryClick(String history, View view) {
                BusUtils.post("clickSearchHistory", history);
            }
        };
        binding.flowList.setAdapter(adapter);
    }

    private void clearHistory(ItemSearchHistoryBinding binding, View view) {
        // Deletes every row of the table, not just the entries held in histories.
        SQLite.delete().from(RecentEmojiEntity.class).query();
        histories.clear();
        adapter.notifyDataSetChanged();
        // The item itself stays in place; only its views are hidden.
        binding.flowList.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.icon.setVisibility(View.GONE);
    }
}
