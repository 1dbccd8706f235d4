/*
 * Shows a section of newly listed official-server games as one list item. Its AppJson entries live
 * in an observable list that addItems appends to, and each bind builds a horizontal RecyclerView
 * adapter over that same list instance. Binding also wires a debounced "more" link that opens
 * NewOfficialGameActivity with a fixed type, title and filter, while each card in the row opens
 * AppDetailActivity for its app id.
 */
package com.mitanor.market.viewmodel.rv.item;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemNewOfficialGameBinding;
import com.mitanor.market.databinding.ItemRvNewOfficialGameBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.TypeJson;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.onlinegame.NewOfficialGameActivity;
import com.mitanor.market.widget.HorizontalItemDecoration;

import adapter.item.ItemBase;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import viewmodel.BaseVM;

import java.util.List;

/**
 * @ClassName ItemNewOfficialGame
 * @Description 最新官服游戏
 */
public class ItemNewOfficialGame extends ItemBase {

    /**
     * The list is never reassigned, so every adapter built in convert reads the entries added so
     * far.
     */
    private ObservableList<AppJson> items = new ObservableArrayList<>();

    public ObservableList<AppJson> getItems() {
        return items;
    }

    /**
     * Appends without clearing or checking duplicates, so adding the same page twice shows its
     * games twice.
     */
    public void addItems(List<AppJson> items) {
        this.items.addAll(items);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_new_official_game;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemNewOfficialGameBinding binding = (ItemNewOfficialGameBinding) holder.getBinding();
        ClickUtils.applySingleDebouncing(binding.moreText, view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type_official_game", 101);
            bundle.putString("label_title", "最新官服游戏");
            bundle.putParcelable("official_game_filter", new TypeJson(3, "最新", true));
            ActivityUtils.startActivity(bundle, NewOfficialGameActivity.class);
        });

        // The layout manager, adapter and click handlers are rebuilt on every bind, so a recycled
        // holder gets fresh ones.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Spacing is added only when the list has no decoration at index 0, so rebinding the same
        // holder does not stack offsets.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            if (binding.recyclerView.getItemDecorationAt(0) == null) {
                binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(25, 20));
            }
        } else {
            binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(25, 20));
        }

        BaseRecylerViewBindingAdapter<ItemRvNewOfficialGameBinding, BaseVM, AppJson> adapter = new BaseRecylerViewBindingAdapter<ItemRvNewOfficialGameBinding, BaseVM, AppJson>(R.layout.item_rv_new_official_game, items, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvNewOfficialGameBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                // Global debouncing shares one window across every view that uses it, so tapping
                // two cards in quick succession opens only one detail screen.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().rootLayout, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("appId", item.getId());
                    ActivityUtils.startActivity(bundle, AppDetailActivity.class);
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }
}
