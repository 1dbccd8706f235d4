/*
 * Shows a horizontal strip of collection cards inside one row of a home-page list, built from the
 * CollectionInfo entries the item holds. Each time the row is bound, convert sets up the nested
 * RecyclerView and gives it a fresh adapter over the same collections list. Each card's cover
 * opens the collection detail screen, passing only the collection id. The list must be set through
 * the list constructor before convert runs, because convert reads its size.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewAppCollectionBinding;
import com.mitanor.market.databinding.ItemRvNewAppListBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemRvHomeNewCollectionList extends BaseItemMineMultItem {
    /**
     * Filled only by the list constructor; the no-argument constructor leaves it null.
     */
    public ObservableList<CollectionInfo> collections;

    public ItemRvHomeNewCollectionList() {
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_list;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppListBinding binding = (ItemRvNewAppListBinding) holder.getBinding();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.rvNewGameList.getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Both the prefetch count and the view cache match the number of collections, so the whole
        // strip can be prefetched and kept cached when it scrolls.
        linearLayoutManager.setInitialPrefetchItemCount(collections.size());
        binding.rvNewGameList.setLayoutManager(linearLayoutManager);
        binding.rvNewGameList.setItemViewCacheSize(collections.size());
        binding.rvNewGameList.setHasFixedSize(true);
        binding.rvNewGameList.setNestedScrollingEnabled(false);
        binding.rvNewGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvNewAppCollectionBinding, BaseVM, CollectionInfo>(R.layout.item_rv_new_app_collection, collections, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvNewAppCollectionBinding> holder, CollectionInfo collectionInfo, int position) {
                super.onBindItemView(holder, collectionInfo, position);
                ItemRvNewAppCollectionBinding binding = holder.getBinding();
                // Debounced globally, so rapid repeated taps on a cover open the detail screen
                // once.
                ClickUtils.applyGlobalDebouncing(binding.sivCover, view -> onCollectionClick(collectionInfo, view));
            }

            public static void onCollectionClick(CollectionInfo info, View v) {
                Bundle bundle = new Bundle();
                // The detail screen receives only the id under "collection_id", not the whole
                // CollectionInfo.
                bundle.putInt("collection_id", info.getId());
                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
            }
        });
    }

    public ItemRvHomeNewCollectionList(List<CollectionInfo> collections) {
        // The entries are copied into a new observable list, so later adds or removes on the
        // caller's list do not reach this item.
        this.collections = new ObservableArrayList<>();
        this.collections.addAll(collections);
    }
}
