/*
 * Shows one small recommended-game card with a download button and property tags, and opens the
 * detail screen on tap. Each bind makes a new ItemDownloadHelper for the button and stores it on
 * the root view's tag. The app is read once per bind, so the click and the download button use the
 * app as it was at that bind.
 */
package com.mitanor.market.viewmodel.rv.item.choiceness;

import adapter.item.ItemBase;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemBtGameRecommendSamllStyleBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

public class ItemBtGameRecommendSamllStyle extends ItemBase {
    public ObservableField<AppJson> appInfo = new ObservableField<>();

    public ItemBtGameRecommendSamllStyle() {

    }

    public ObservableField<AppJson> getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppJson appInfo) {
        this.appInfo.set(appInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_bt_game_recommend_samll_style;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemBtGameRecommendSamllStyleBinding binding = (ItemBtGameRecommendSamllStyleBinding) holder.getBinding();
        // This captured value is what the click lambda uses. A later setAppInfo changes only the
        // next bind.
        AppJson mAppJson = appInfo.get();
        ItemDownloadHelper itemDownloadHelper = new ItemDownloadHelper();

        itemDownloadHelper.bind(binding.downloadButton, mAppJson);
        ViewUtils.setupGameProperties(mAppJson.getProperties(), binding.gameProperties);
        // The helper for this bind replaces any earlier one on the root view's tag.
        binding.getRoot().setTag(itemDownloadHelper);
        /*标签*/
        ViewUtils.setLabel(binding.gameTitle, appInfo.get().getTitle(), appInfo.get().getTitleColor());
        // Global debouncing blocks a second tap on any globally debounced view within the debounce
        // window, not just on this layout.
        ClickUtils.applyGlobalDebouncing(binding.gameLayout, view -> NewAppDetailActivity.launch(mAppJson.getId(), mAppJson.getType()));
    }
}
