/*
 * Shows the community's hot search terms as a list of strings in one row. Tapping a term posts it
 * to the BusUtils tag "clickCommunityTopicSearchHistory" instead of navigating. Whatever
 * subscriber is registered for that tag decides what the tap does.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemCommunityHotEntryBinding;
import com.mitanor.market.databinding.ItemRvCommunityHotEntryChildBinding;

import java.util.List;

import viewmodel.BaseVM;

/**
 * 热门搜索
 */
public class ItemCommunityHotEntry extends ItemBase {
    /**
     * Holds its own copy of the constructor's terms, so later changes to the caller's list do not
     * appear here.
     */
    public ObservableList<String> hotEntries = new ObservableArrayList<>();

    public ItemCommunityHotEntry(List<String> hotEntries) {
        this.hotEntries.addAll(hotEntries);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_community_hot_entry;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemCommunityHotEntryBinding binding = (ItemCommunityHotEntryBinding) holder.getBinding();
        // A new adapter over hotEntries is set each time the row is bound.
        binding.contentList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCommunityHotEntryChildBinding, BaseVM, String>(R.layout.item_rv_community_hot_entry_child, hotEntries, true) {

            public static void postSearchHistory(String name, View view) {
                // Sends the term text itself as the event payload.
                BusUtils.post("clickCommunityTopicSearchHistory", name);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityHotEntryChildBinding> holder, String name, int position) {
                super.onBindItemView(holder, name, position);
                ItemRvCommunityHotEntryChildBinding binding = holder.getBinding();
                // Debouncing is applied to the child's root, so the whole item takes the tap.
                ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot}, view -> postSearchHistory(name, view));
            }
        });
    }
}
