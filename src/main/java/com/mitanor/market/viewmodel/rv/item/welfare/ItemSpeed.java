/*
 * Shows a welfare section with one featured app above a nested, non-scrolling list of further
 * apps. bind splits the section's app list: the first entry becomes the featured app and the rest
 * go into appList. convert gives appList to a new adapter on every bind. The stored
 * WelfareItemInfo supplies the header text and the category for the classify page. bind must run
 * before convert, since convert reads welfareItemInfo and firstAppJson.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareSpeedBinding;
import com.mitanor.market.databinding.ItemWelfareSpeedBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareItemInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.welfare.WelfareOnlineGameClassifyActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemSpeed extends BaseItemDownloadMultItem {
    public ObservableField<AppJson> firstAppJson = new ObservableField<>();
    /**
     * Backs the nested adapter; bind appends to it and nothing here clears it, so a second bind
     * adds to the existing rows.
     */
    public ObservableList<AppJson> appList = new ObservableArrayList<>();
    public WelfareItemInfo welfareItemInfo;

    public void setFirstAppJson(ObservableField<AppJson> firstAppJson) {
        this.firstAppJson = firstAppJson;
    }

    public ObservableField<AppJson> getFirstAppJson() {
        return firstAppJson;
    }

    public ObservableList<AppJson> getAppList() {
        return appList;
    }

    public void addApps(List<AppJson> appList) {
        this.appList.addAll(appList);
    }

    /**
     * Needs a list with at least one entry, since get(0) throws on an empty list.
     */
    public void bind(WelfareItemInfo mWelfareItemInfo) {
        this.welfareItemInfo = mWelfareItemInfo;
        List<AppJson> appJsonList = mWelfareItemInfo.getList();
        firstAppJson.set(appJsonList.get(0));
        // Removes the featured entry from the info's own list, so that list then holds only the
        // remaining apps, which are appended to appList.
        appJsonList.remove(0);
        addApps(appJsonList);
    }


    public WelfareItemInfo getWelfareItemInfo() {
        return welfareItemInfo;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare_speed;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemWelfareSpeedBinding itemWelfareSpeedBinding = (ItemWelfareSpeedBinding) holder.getBinding();
        itemWelfareSpeedBinding.includedTitle.titleText.setText(welfareItemInfo.getTitle());
        itemWelfareSpeedBinding.includedTitle.summaryText.setText(welfareItemInfo.getDesc());
        ViewUtils.setLabelWithSizes(itemWelfareSpeedBinding.gameTitle, firstAppJson.get().getTitle(), firstAppJson.get().getTitleColor(), 12, 12);
        ClickUtils.applySingleDebouncing(itemWelfareSpeedBinding.includedTitle.moreText, this::openClassify);
        // All these views share one debounced handler that opens the featured app's detail page.
        ClickUtils.applySingleDebouncing(new View[]{itemWelfareSpeedBinding.gameIcon,itemWelfareSpeedBinding.idSTitleEnd,itemWelfareSpeedBinding.bigPictureView, itemWelfareSpeedBinding.gameName, itemWelfareSpeedBinding.gameTitle, itemWelfareSpeedBinding.gameScoreNum, itemWelfareSpeedBinding.gameDownNum, itemWelfareSpeedBinding.includedGameProperties.getRoot()}, this::openAppDetail);
        ViewUtils.setupGameProperties(firstAppJson.get().getProperties(), itemWelfareSpeedBinding.includedGameProperties);
        // Deferred so the widths read in adjustTitleWidth are measured.
        itemWelfareSpeedBinding.idSTitleEnd.post(() -> adjustTitleWidth(itemWelfareSpeedBinding));

        // A recycled holder keeps its layout manager, so one is created only the first time this
        // view is bound.
        if (itemWelfareSpeedBinding.recyclerView.getLayoutManager() == null) {
            // The manager refuses vertical scrolling, so the inner list does not scroll by itself
            // inside the outer one.
            LinearLayoutManager manager = new LinearLayoutManager(holder.itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            itemWelfareSpeedBinding.recyclerView.setLayoutManager(manager);
        }

        // A new adapter over the shared appList is set on every convert and replaces any earlier
        // adapter.
        itemWelfareSpeedBinding.recyclerView.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvWelfareSpeedBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_speed, appList, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareSpeedBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvWelfareSpeedBinding binding = holder.getBinding();
                ViewUtils.setLabelWithSizes(binding.tvAppTitle, appJson.getTitle(), appJson.getTitleColor(), 12, 12);
                ViewUtils.setupGameProperties(appJson.getProperties(), binding.includeGameProperties);
                binding.sTitleEnd.post(() -> adjustTitleWidth(binding, appJson));
                // Hides the divider under the last row only: with three apps, position 2 equals
                // size minus one and gets GONE.
                binding.vLineBottom.setVisibility(appList.size() - 1 == position? View.GONE: View.VISIBLE);

                ClickUtils.applyGlobalDebouncing(binding.clRoot, view -> openAppDetail(appJson, view));
                // Registers this row's download button with the outer item's holders.
                bindDownloadHelper(ItemSpeed.this.holders, holder, binding.dpbGame, appJson);
            }

            private void openAppDetail(AppJson appJson, View view) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }

            // Applies the same width rule as the outer adjustTitleWidth to one list row's title
            // label and name.
            private void adjustTitleWidth(ItemRvWelfareSpeedBinding binding, AppJson appJson) {
                int titleWidth = binding.tvAppTitle.getMeasuredWidth();
                if (titleWidth > 0 && TextUtils.isEmpty(appJson.getTitle())) {
                    titleWidth = 0;
                }
                binding.tvAppName.setMaxWidth(binding.sTitleEnd.getMeasuredWidth() - titleWidth);
            }
        });
    }

    /**
     * Passes the section's category id and name in the bundle; the "more" link reaches this
     * through a single debounce.
     */
    private void openClassify(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("online_app_list_type_id", welfareItemInfo.getCategoryId());
        bundle.putString("label_title", welfareItemInfo.getCategoryName());
        ActivityNavigator.startActivity(bundle, WelfareOnlineGameClassifyActivity.class);
    }

    /**
     * Caps gameName at idSTitleEnd's width minus gameTitle's width: 260 px minus a 60 px label
     * leaves 200 px. An empty featured title counts as 0 px, so the name may take the whole 260
     * px.
     */
    private void adjustTitleWidth(ItemWelfareSpeedBinding binding) {
        int titleWidth = binding.gameTitle.getMeasuredWidth();
        if (titleWidth > 0 && TextUtils.isEmpty(firstAppJson.get().getTitle())) {
            titleWidth = 0;
        }
        binding.gameName.setMaxWidth(binding.idSTitleEnd.getMeasuredWidth() - titleWidth);
    }

    /**
     * Uses the featured app's id and type, so firstAppJson must hold a value when tapped.
     */
    private void openAppDetail(View view) {
        NewAppDetailActivity.launch(firstAppJson.get().getId(), firstAppJson.get().getType());
    }
}
