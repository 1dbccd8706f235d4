/*
 * Renders the topic collection row: a horizontal, fixed-size inner list of collection covers built
 * from the collections list. Tapping a cover opens the collection detail screen by id. Entries
 * come from the constructor or addCollections. On every bind, convert rebuilds the layout manager,
 * spacing decoration and adapter, so a recycled row shows this item's data.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvChoicenessBinding;
import com.mitanor.market.databinding.ItemRvSpecialStyleBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.List;

import viewmodel.BaseVM;

/**
 * 专题合集
 */
public class ItemSpecialStyle extends ItemBase {
    /**
     * Handed by reference to the inner adapter; addCollections appends to this same list.
     */
    public ObservableList<CollectionInfo> collections;

    public ItemSpecialStyle() {
        collections = new ObservableArrayList<>();
    }

    public ItemSpecialStyle(List<CollectionInfo> collectionInfoList) {
        this.collections = new ObservableArrayList<>();
        // A null list throws from addAll.
        this.collections.addAll(collectionInfoList);
    }

    public ObservableList<CollectionInfo> getCollections() {
        return collections;
    }

    public void addCollections(List<CollectionInfo> special) {
        this.collections.addAll(special);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_choiceness;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvChoicenessBinding binding = (ItemRvChoicenessBinding) holder.getBinding();
        RecyclerView specialList = binding.choicenessList;
        // Vertical scrolling is disabled so vertical swipes go to the page list rather than this
        // row.
        specialList.setLayoutManager(new LinearLayoutManager(specialList.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Clears any decoration left from a previous bind before adding one, so only one
        // decoration is attached after each bind instead of stacking.
        if (binding.choicenessList.getItemDecorationCount() > 0) {
            binding.choicenessList.removeItemDecorationAt(0);
        }
        binding.choicenessList.addItemDecoration(new HorizontalItemDecoration(10, 10));
        // Tells RecyclerView that the inner list's own size does not depend on its contents, so it
        // can skip relayout of the row when items change.
        binding.choicenessList.setHasFixedSize(true);

        binding.choicenessList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSpecialStyleBinding, BaseVM, CollectionInfo>
                (R.layout.item_rv_special_style, collections, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSpecialStyleBinding> holder, CollectionInfo collectionInfo, int position) {
                super.onBindItemView(holder, collectionInfo, position);
                // Only the cover image takes the tap, with debouncing, and it uses the collection
                // bound at this position.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().coverImage, view -> openCollectionDetail(collectionInfo, view));
            }

            // Passes only the collection id, under the collection_id key, to the detail screen.
            public static void openCollectionDetail(CollectionInfo collectionInfo, View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("collection_id", collectionInfo.getId());
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
            }
        });
    }

}
