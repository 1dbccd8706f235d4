/*
 * Renders a home-feed row of collection covers in a horizontal list. Callers append entries
 * through addCollections. Each convert then rebuilds the layout manager, replaces the spacing
 * decoration and installs a binding adapter over collectionList. Tapping a cover opens
 * CollectionDetailActivity with the collection's id in a Bundle.
 */
package com.mitanor.market.viewmodel.rv.item.home;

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

public class ItemRvHomeNewAppCollection extends ItemBase {
    /**
     * Starts empty; there is no constructor argument, so data arrives only through addCollections
     * or direct access to this public list.
     */
    public ObservableList<CollectionInfo> collectionList = new ObservableArrayList<>();

    public ObservableList<CollectionInfo> getCollections() {
        return collectionList;
    }

    /**
     * Appends without clearing or removing duplicates, so calling it twice with the same 3 entries
     * leaves 6.
     */
    public void addCollections(List<CollectionInfo> collectionList) {
        this.collectionList.addAll(collectionList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_choiceness;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvChoicenessBinding binding = (ItemRvChoicenessBinding) holder.getBinding();
        RecyclerView collectionListRv = binding.choicenessList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(collectionListRv.getContext(), RecyclerView.HORIZONTAL, false);
        collectionListRv.setLayoutManager(layoutManager);

        // The bound view may still carry the decoration from an earlier bind. Removing the one at
        // index 0 before adding a new one keeps the spacing from stacking up on each rebind. Only
        // one decoration is removed, so a second one added elsewhere would remain.
        if (binding.choicenessList.getItemDecorationCount() > 0) {
            binding.choicenessList.removeItemDecorationAt(0);
        }
        binding.choicenessList.addItemDecoration(new HorizontalItemDecoration(10, 10));

        // 设置适配器
        binding.choicenessList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSpecialStyleBinding, BaseVM, CollectionInfo>(R.layout.item_rv_special_style, collectionList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSpecialStyleBinding> holder, CollectionInfo info, int position) {
                super.onBindItemView(holder, info, position);
                ClickUtils.applyGlobalDebouncing(holder.getBinding().coverImage,
                        view -> openCollectionDetail(info, view));
            }


            private void openCollectionDetail(CollectionInfo collectionInfo, View view) {
                Bundle bundle = new Bundle();
                // The id is the only value passed, under the key collection_id. The screen is
                // started through ActivityNavigator, not through the tapped view's context.
                bundle.putInt("collection_id", collectionInfo.getId());
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
            }
        });
    }
}
