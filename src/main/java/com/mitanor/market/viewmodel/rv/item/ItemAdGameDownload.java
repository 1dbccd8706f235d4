/*
 * List item that shows one ad slot as a horizontal row of apps. adInfo holds the slot data and
 * must be set before binding. On every bind, convert copies its app list into a new adapter.
 * Tapping a child logs an ad click for adId and opens the tapped app's detail screen.
 */
package com.mitanor.market.viewmodel.rv.item;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.market.R;
import app.http.callback.ApiSubscriber;
import com.mitanor.market.databinding.ItemAdGameDownloadBinding;
import com.mitanor.market.databinding.ItemAdGameDownloadChildBinding;
import com.mitanor.market.repository.entry.AdInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.AdRePo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.widget.HorizontalItemDecoration;

import viewmodel.BaseVM;

public class ItemAdGameDownload extends ItemBase {

    public int adId;
    public int pageId;

    /**
     * setAdInfo replaces the held value, and convert reads it with get. A null value or a null app
     * list makes convert throw.
     */
    public ObservableField<AdInfo> adInfo;

    public ItemAdGameDownload(int adId, int pageId) {
        this.adId = adId;
        this.pageId = pageId;
        this.adInfo = new ObservableField<>();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_ad_game_download;
    }

    public final void reportAd(String adActionId) {
        new AdRePo().logAdClick(adActionId, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {

            }

        });
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo.set(adInfo);
    }

    public ObservableField<AdInfo> getAdInfo() {
        return adInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemAdGameDownloadBinding binding = (ItemAdGameDownloadBinding) holder.getBinding();
        // A new layout manager and adapter are attached on each bind, replacing whatever the
        // recycled view held before.
        LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.adRecyclerView.setLayoutManager(manager);
        // convert runs again whenever a recycled view is rebound, so the first decoration is
        // removed before one is added to keep spacing from stacking. Only index 0 is removed, so
        // this works while the view has at most one decoration.
        if (binding.adRecyclerView.getItemDecorationCount() > 0) {
            binding.adRecyclerView.removeItemDecorationAt(0);
        }
        binding.adRecyclerView.addItemDecoration(new HorizontalItemDecoration(10, 10));
        //绑定数据
        ObservableArrayList<AppJson> items = new ObservableArrayList<>();
        // A fresh list is built on each bind, so the adapter holds its own copy of the app list,
        // not adInfo's.
        items.addAll(adInfo.get().getAppList());
        binding.adRecyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemAdGameDownloadChildBinding, BaseVM, AppJson>(R.layout.item_ad_game_download_child, items, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemAdGameDownloadChildBinding> holder, AppJson viewModel, int itemPosition) {
                super.onBindItemView(holder, viewModel, itemPosition);
                ItemAdGameDownloadChildBinding viewBinding = holder.getBinding();

                // Each child gets its own debounced listener tied to that child's AppJson.
                com.blankj.utilcode.util.ClickUtils.applyGlobalDebouncing(viewBinding.gameLayout, view -> onChildClick(viewModel, view));
            }

            private void onChildClick(AppJson appJson, View view) {
                // adId belongs to the slot, so every child in the row reports the same ad id.
                reportAd(String.valueOf(adId));
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }
        });
    }
}
