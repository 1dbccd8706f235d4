/*
 * Binds one app row showing a title label, category labels, a tap that opens the detail page, and
 * a download button. The app is stored in an observable field through setAppField. If the field is
 * empty, convert returns without touching the views. Title sizing runs after layout through a
 * posted task, because it needs measured widths.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewestReleaseBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

public class ItemNewestRelease extends ItemBase {
    public final ObservableField<AppJson> appField = new ObservableField<>();

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_newest_release;
    }


    public ObservableField<AppJson> getAppField() {
        return appField;
    }

    public void setAppField(AppJson app) {
        appField.set(app);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewestReleaseBinding binding = (ItemRvNewestReleaseBinding) holder.getBinding();
        AppJson appJson = appField.get();
        // With no app set, nothing is rebound, so a recycled row keeps whatever an earlier bind
        // left in it.
        if (appJson == null) {
            return;
        }

        // 设置应用标题标签
        ViewUtils.setLabelWithSizes(
            binding.appTitleText,
            appJson.getTitle(),
            appJson.getTitleColor(),
            12, 12
        );

        // 调整名称最大宽度
        binding.titleEndSpace.post(() -> adjustTitleWidth(binding, appJson));

        // 设置游戏标签
        ViewUtils.setupGameLabels(appJson.getCategories(), binding.gameLabel);

        // 设置点击事件
        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(appJson, view));

        // 设置下载按钮
        ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
        // A new download helper is created on every bind and stored as the root view's tag. Each
        // bind replaces the previous tag, keeping the current helper reachable from the row view.
        downloadHelper.bind(binding.downloadButton, appJson);
        binding.getRoot().setTag(downloadHelper);
    }

    public static void openAppDetail(AppJson app, View v) {
        NewAppDetailActivity.launch(app.getId(), app.getType());
    }

    /**
     * Runs from a posted task so measured widths exist. The name's max width is the end-space
     * width minus the title label width. The label counts as 0 when the app title is empty, even
     * if the label measured wider. For example, with an end space of 300px and a label of 80px: if
     * a title is present, the name max is 220; if the title is empty, it is 300.
     */
    public static void adjustTitleWidth(ItemRvNewestReleaseBinding po, AppJson appJson) {
        int appTitleWidth = po.appTitleText.getMeasuredWidth();
        boolean titleNoText = (appTitleWidth > 0) && TextUtils.isEmpty(appJson.getTitle());
        int appTitleValidWidth = titleNoText ? 0 : appTitleWidth;

        int totalWidth = po.titleEndSpace.getMeasuredWidth();
        po.appNameText.setMaxWidth(totalWidth - appTitleValidWidth);
    }
}
