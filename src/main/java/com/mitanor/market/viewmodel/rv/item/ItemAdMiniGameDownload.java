/*
 * List item for one advertised mini game with a download button. On each bind, convert reports an
 * ad impression, binds a new ItemAdGameDownloadHelper to the button, stores it as the root view's
 * tag, and wires a debounced tap that opens the ad's detail screen. appVersion must be set before
 * binding.
 */
package com.mitanor.market.viewmodel.rv.item;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMiniAdGameDownloadBinding;
import com.mitanor.market.download.ItemAdGameDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;

import ads.recommend.AdManager;

public class ItemAdMiniGameDownload extends ItemBase {


    /**
     * convert reads this with get and follows getAdGameInfo and getAppInfo, so each must be
     * non-null at bind time.
     */
    public ObservableField<AppJsonMultiVer> appVersion = new ObservableField<>();
    public int position;


    public void setAppVersion(AppJsonMultiVer appJson) {
        this.appVersion.set(appJson);
    }

    public int getPosition() {
        return position;
    }

    public ObservableField<AppJsonMultiVer> getAppVersion() {
        return appVersion;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_mini_ad_game_download;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        // The impression report runs on every bind, so a row scrolled off and back reports "show"
        // again.
        AppJsonMultiVer appJsonMultiVer = appVersion.get();

        //广告上报
        AdManager.getInstance().trackAdEvent(appJsonMultiVer.getAdGameInfo().getShowUrl(),
                appJsonMultiVer.getAdGameInfo().getAdId(),
                "show",
                appJsonMultiVer.getAdGameInfo().getAppInfo().getPackageName(),
                appJsonMultiVer.getAdGameInfo().getAppInfo().getName());

        //复用下载item的效果
        ItemRvMiniAdGameDownloadBinding binding = (ItemRvMiniAdGameDownloadBinding) holder.getBinding();
        // A new helper is made per bind. The tag set below replaces the previous bind's helper, so
        // lookups through the root tag reach the current one.
        ItemAdGameDownloadHelper itemAdGameDownloadHelper = new ItemAdGameDownloadHelper(1);
        itemAdGameDownloadHelper.bind(binding.downloadButton, appJsonMultiVer);
        // 设置 tag 以实现注册和解注册 bus
        binding.getRoot().setTag(itemAdGameDownloadHelper);
        //点击事件
        ClickUtils.applySingleDebouncing(binding.rootLayout, view -> onItemClick(appJsonMultiVer, view));

    }


    /**
     * Reached through single debouncing, which limits rapid repeat taps on this row only. It opens
     * the detail screen from the passed-in AppJsonMultiVer alone.
     */
    public static void onItemClick(AppJsonMultiVer appJson, View view) {
        AdGameDetailActivity.openAdDetail(appJson);
    }
}
