/*
 * Binds one app row for an online update entry, using the same sequence as the other single-app
 * rows. First it sets the title label and posts a name-width adjustment that waits for measured
 * widths. Then it sets up category labels and a tap that opens the detail page. Finally, it binds
 * the download button and stores its helper on the row. The row is driven by an observable app
 * field, and convert skips all binding when that field is empty.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvOnlineAppUpdateBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

public class ItemOnlineAppUpdate extends ItemBase {
    // 应用信息数据
    public final ObservableField<AppJson> appField = new ObservableField<>();

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_online_app_update;
    }

    public ObservableField<AppJson> getAppField() {
        return appField;
    }

    public void setAppField(AppJson app) {
        appField.set(app);
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvOnlineAppUpdateBinding binding = (ItemRvOnlineAppUpdateBinding) holder.getBinding();
        AppJson appJson = appField.get();
        // An empty field leaves a recycled row showing data from its previous bind.
        if (appJson == null) {
            return;
        }

        // 设置应用标题标签
        ViewUtils.setLabelWithSizes(binding.appTitle, appJson.getTitle(), appJson.getTitleColor(), 12, 12);

        // 调整名称最大宽度
        binding.titleEnd.post(() -> adjustTitleWidth(binding, appJson));

        // 设置游戏标签
        ViewUtils.setupGameLabels(appJson.getCategories(), binding.gameLabel);

        // 设置点击事件
        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(appJson, view));

        // 设置下载按钮
        ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
        downloadHelper.bind(binding.downloadButton, appJson);
        // The root tag always holds the helper created by the latest bind of this row.
        binding.getRoot().setTag(downloadHelper);
    }

    /**
     * Opens the detail page from the app's id and type; the view argument is unused.
     */
    public static void openAppDetail(AppJson app, View v) {
        NewAppDetailActivity.launch(app.getId(), app.getType());
    }

    /**
     * The name's max width equals the titleEnd width minus the appTitle width. The appTitle width
     * is treated as 0 when the title string is empty. For example, with titleEnd at 260px and an
     * appTitle that measures 60px: if a title is present, the name max is 200; if the title is
     * empty, it is 260. This must run after measurement, which is why convert posts it.
     */
    public static void adjustTitleWidth(ItemRvOnlineAppUpdateBinding po, AppJson appJson) {
        int appTitleWidth = po.appTitle.getMeasuredWidth();
        boolean titleNoText = (appTitleWidth > 0) && TextUtils.isEmpty(appJson.getTitle());
        int appTitleValidWidth = titleNoText ? 0 : appTitleWidth;

        int totalWidth = po.titleEnd.getMeasuredWidth();
        po.appName.setMaxWidth(totalWidth - appTitleValidWidth);
    }
}
