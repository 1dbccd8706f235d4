/*
 * Grid row listing mini-game categories, five per row; tapping one opens
 * MiniGameWxClassifyActivity with that entry's name. The constructors copy the given list into an
 * ObservableList held in items. convert builds a fresh grid and adapter over that same list on
 * every bind.
 */
package com.mitanor.market.viewmodel.rv.item.minigame;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniGameHotClassifyBinding;
import com.mitanor.market.databinding.ItemRvMiniGameHotClassifyChildBinding;
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.mitanor.market.ui.activity.minigame.MiniGameWxClassifyActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemRvMiniGameHotClassify extends BaseItemMineMultItem {

    /**
     * Passed to the adapter as is, not copied, so the adapter and getItems see the same list.
     */
    public ObservableList<MiniGameAppInfo> items;

    /**
     * Tag set by the caller; nothing in this class reads it apart from the getter.
     */
    public int type;

    public ObservableList<MiniGameAppInfo> getItems() {
        return items;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_game_hot_classify;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvMiniGameHotClassifyBinding binding = (ItemRvMiniGameHotClassifyBinding) holder.getBinding();
        // A GridLayoutManager held in a LinearLayoutManager variable, which works because the grid
        // class extends it. Five columns means 12 categories lay out as rows of 5, 5 and 2.
        // Vertical scrolling is turned off.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(
                holder.itemView.getContext(),
                5,
                RecyclerView.VERTICAL,
                false
        ) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Prefetch and view cache cover every category so that no cell is rebuilt.
        linearLayoutManager.setInitialPrefetchItemCount(items.size());
        binding.recyclerView.setItemViewCacheSize(items.size());
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvMiniGameHotClassifyChildBinding, BaseVM, MiniGameAppInfo>(R.layout.item_rv_mini_game_hot_classify_child, items, true) {
            // The tapped entry's name goes into the Bundle under mini_game_classify_name.
            public static void openClassify(MiniGameAppInfo miniGameAppInfo, View view) {
                Bundle bundle = new Bundle();
                bundle.putString("mini_game_classify_name", miniGameAppInfo.getName());
                ActivityNavigator.startActivity(bundle, MiniGameWxClassifyActivity.class);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMiniGameHotClassifyChildBinding> holder, MiniGameAppInfo miniGameAppInfo, int position) {
                super.onBindItemView(holder, miniGameAppInfo, position);
                // Debounced so a fast double tap starts only one screen.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().rootLayout, view -> openClassify(miniGameAppInfo, view));
            }
        });
    }

    public ItemRvMiniGameHotClassify(List<MiniGameAppInfo> test1) {
        items = new ObservableArrayList<>();
        items.addAll(test1);
    }


    public ItemRvMiniGameHotClassify(List<MiniGameAppInfo> test1, int type) {
        items = new ObservableArrayList<>();
        items.addAll(test1);
        this.type = type;
    }

    /**
     * Leaves items null, and convert calls items.size(), so items must be set before this row is
     * bound.
     */
    public ItemRvMiniGameHotClassify() {
    }
}
