/*
 * Row holding a list of hot mini-game entries; tapping an entry launches its mini-program through
 * WxMiniProgramHelper. The constructor copies the entries into an ObservableList. Each convert
 * attaches a new adapter over that list to rvContent.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameHotEntryBinding;
import com.mitanor.market.databinding.ItemRvMiniGameHotEntryChildBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.utils.WxMiniProgramHelper;

import java.util.List;

import viewmodel.BaseVM;
public class ItemRvMiniGameHotEntry extends ItemBase {
    /**
     * The same list instance is handed to every adapter that convert builds.
     */
    public ObservableList<MiniGameAppInfo> entries;

    public ItemRvMiniGameHotEntry(List<MiniGameAppInfo> entryList) {
        entries = new ObservableArrayList<>();
        entries.addAll(entryList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_hot_entry;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameHotEntryBinding binding = (ItemRvMiniGameHotEntryBinding) holder.getBinding();
        // A new adapter is built on each bind and replaces whatever rvContent had before.
        binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameHotEntryChildBinding,
                BaseVM<?>,
                MiniGameAppInfo>(R.layout.item_rv_mini_game_hot_entry_child, entries, true) {

            public static void openEntry(MiniGameAppInfo entry, View view) {
                WxMiniProgramHelper.getInstance().launchMiniProgram(entry);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameHotEntryChildBinding> holder, MiniGameAppInfo entry, int position) {
                super.onBindItemView(holder, entry, position);
                // The array form of debouncing is used here with a single view, the child's root
                // layout.
                ClickUtils.applyGlobalDebouncing(new View[]{holder.getBinding().rootLayout}, view -> openEntry(entry, view));
            }
        });
    }
}
