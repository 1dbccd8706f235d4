/*
 * Shows a horizontally scrolling strip of official app entries inside one row of an outer list.
 * The entries live in an observable list filled through a constructor or addAppJsonList. On every
 * bind, convert hands that same list to a fresh inner adapter, so each bind shows the list's
 * current content. Each inner cell sets its title label and opens the detail screen for its entry
 * when tapped.
 */
package com.mitanor.market.viewmodel.rv.item;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvChinesizationBinding;
import com.mitanor.market.databinding.ItemRvChoicenessBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.widget.HorizontalItemDecoration;

import java.util.List;

import adapter.item.ItemBase;
import viewmodel.BaseVM;

public class ItemHomeChinesization extends ItemBase {
    public ObservableList<AppJsonOfficial> appJsonList = new ObservableArrayList<>();

    public ObservableList<AppJsonOfficial> getAppJsonList() {
        return appJsonList;
    }

    public void addAppJsonList(List<AppJsonOfficial> mChinesizationList) {
        appJsonList.addAll(mChinesizationList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_choiceness;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvChoicenessBinding bd = (ItemRvChoicenessBinding) holder.getBinding();
        // The layout manager reports that it cannot scroll vertically, so the inner strip scrolls
        // only sideways.
        bd.choicenessList.setLayoutManager(new LinearLayoutManager(bd.choicenessList.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // convert runs again each time the row is rebound; only one decoration is added per bind,
        // so removing the one left from the last bind keeps the spacing from stacking.
        if (bd.choicenessList.getItemDecorationCount() > 0)
            bd.choicenessList.removeItemDecorationAt(0);
        bd.choicenessList.addItemDecoration(new HorizontalItemDecoration(10, 10));
        // A new adapter is built on every bind over the shared appJsonList instead of reusing the
        // previous one.
        bd.choicenessList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvChinesizationBinding, BaseVM, AppJsonOfficial>(
                R.layout.item_rv_chinesization,
                appJsonList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvChinesizationBinding> holder, AppJsonOfficial appJson, int pos) {
                super.onBindItemView(holder, appJson, pos);
                ItemRvChinesizationBinding bd = holder.getBinding();
                ViewUtils.setLabel(bd.gameTitle, appJson.getTitle(), appJson.getTitleColor());
                // The lambda captures this cell's entry, so a tap opens the detail screen for the
                // entry bound here.
                ClickUtils.applyGlobalDebouncing(bd.gameLayout, v -> openDetail(appJson, v));
            }

            @Override
            public void onPrepareBinding(ItemRvChinesizationBinding binding, AppJsonOfficial t, int position) {
                super.onPrepareBinding(binding, t, position);
            }

            private void openDetail(AppJsonOfficial appInfo, View view) {
                NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
            }
        });
    }

    public ItemHomeChinesization() {
    }

    /**
     * Copies the given entries into the observable list; a null argument makes addAll throw.
     */
    public ItemHomeChinesization(List<AppJsonOfficial> appJsonOfficialList) {
        this.appJsonList.addAll(appJsonOfficialList);
    }
}
