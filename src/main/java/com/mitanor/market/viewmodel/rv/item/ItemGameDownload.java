/*
 * Binds one game row of a recycler list from a single AppJson held in an observable field. convert
 * wires a fresh download helper to the progress button and shows or hides the rating,
 * evaluation-count and size views by app type. It then fills the summary line according to
 * gameType, which is meant to hold one of the ShowType codes. Tapping the card opens the detail
 * screen and, when clickSource is "search", reports a search click event; in OPEN mode a tap on
 * the button opens the installed app. Equality, hashing and binding all read the app id, so
 * appJson must be set before any of them runs.
 */
package com.mitanor.market.viewmodel.rv.item;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAdGameDownloadBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.GameTypeUtils;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.utils.FeedbackReporter;

import app.storage2.DateTimeUtils;
import app.storage2.ToastHelper;

import annotation.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import adapter.item.ItemBase;

public class ItemGameDownload extends ItemBase {
    public ObservableField<AppJson> appJson = new ObservableField<>();
    /**
     * Only the exact value "search" makes onCardClick send the analytics event; null or any other
     * value just navigates.
     */
    public String clickSource;

    /**
     * Compared against the ShowType codes in convert; a value that matches none of them, such as
     * the default 0, leaves the summary and label views as the recycled row last had them.
     */
    public int gameType;

    /**
     * Opens the detail screen by app id and type, then hides the soft keyboard through the clicked
     * view.
     */
    private void onCardClick(View view) {
        NewAppDetailActivity.launch(getAppJson().get().getId(), getAppJson().get().getType());
        KeyboardUtils.hideSoftInput(view);

        // isEmpty guards against null before equals is called; the reported map carries the game
        // id and name.
        if (!TextUtils.isEmpty(clickSource) && clickSource.equals("search")) {
            Map<String, Object> params = new HashMap<>();
            params.put("game_id", getAppJson().get().getId());
            params.put("game_name", getAppJson().get().getName());
            FeedbackReporter.reportEvent("search_click_result", params);
        }
    }

    private void onInstallClick(View view) {
        // Acts only when the clicked view has this id; a click from any other view does nothing.
        if (view.getId() == R.id.item_rv_ad_game_download_7) {
            String packageName = getAppJson().get().getPackge();
            // An installed package is launched through ApkManager; otherwise a toast asks the user
            // to download and install the app first.
            boolean isInstall = AppUtils.isAppInstalled(packageName);
            if (isInstall)
                ApkManager.getInstance().openApp(view.getContext(), packageName);
            else
                ToastHelper.showIfNotEmpty("未安装此应用,请先下载安装该App！！");
        }
    }

    public ObservableField<AppJson> getAppJson() {
        return appJson;
    }

    public int getGameType() {
        return gameType;
    }

    public String getClickSource() {
        return clickSource;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_ad_game_download;
    }

    public void setAppJson(AppJson appJson) {
        this.appJson.set(appJson);
    }

    public void setClickSource(String clickSource) {
        this.clickSource = clickSource;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void convert(BaseBindingViewHolder holder, int position) {
        // A new helper is made on every bind, so a recycled row never keeps the helper of the item
        // it showed before.
        ItemDownloadHelper itemDownloadHelper = new ItemDownloadHelper();
        ItemRvAdGameDownloadBinding bd = (ItemRvAdGameDownloadBinding) holder.getBinding();
        itemDownloadHelper.bind(bd.dpbGame, getAppJson().get());

        // 类型为 13 时隐藏下载按钮及评分、评价数、大小控件
        if (getAppJson().get().getType() == 13) {
            bd.dpbGame.setVisibility(View.GONE);
            bd.ivGameStar.setVisibility(View.GONE);
            bd.mtvEvaluateNum.setVisibility(View.GONE);
            bd.mtvGameSize.setVisibility(View.GONE);
        } else {
            bd.dpbGame.setVisibility(View.VISIBLE);
            bd.ivGameStar.setVisibility(View.VISIBLE);
            bd.mtvEvaluateNum.setVisibility(View.VISIBLE);
            bd.mtvGameSize.setVisibility(View.VISIBLE);
        }

        // The helper is kept as the root view's tag so code holding the row view can reach the
        // helper bound to it.
        bd.getRoot().setTag(itemDownloadHelper);
        switch (gameType) {
            case ShowType.CATEGORY:
                bd.mtvGameSummary.setVisibility(View.GONE);
                ViewUtils.setupGameLabels(getAppJson().get().getCategories(), bd.includeGameLabel);
                break;
            case ShowType.REMARK:
                bd.mtvGameSummary.setText(getAppJson().get().getRemark());
                bd.includeGameLabel.getRoot().setVisibility(View.GONE);
                bd.mtvGameSummary.setVisibility(View.VISIBLE);
                break;
            case ShowType.OPEN:
                bd.includeGameLabel.getRoot().setVisibility(View.VISIBLE);
                bd.mtvGameSummary.setVisibility(View.GONE);
                // This debounced listener is set after the helper's bind, so in OPEN mode it is
                // the last click listener put on the button.
                ClickUtils.applySingleDebouncing(new View[]{bd.dpbGame}, v -> onInstallClick(v));
                break;
            case ShowType.GAME_TYPE:
                bd.mtvGameSummary.setText(GameTypeUtils.getGameTypeName(getAppJson().get().getType()));
                bd.includeGameLabel.getRoot().setVisibility(View.GONE);
                bd.mtvGameSummary.setVisibility(View.VISIBLE);
                break;
            case ShowType.UPDATE_TIME:
                // updatedAt is in seconds and is multiplied by 1000 into milliseconds before
                // formatting, e.g. 86400 becomes 86400000; the 1000L literal makes the product a
                // long.
                bd.mtvGameSummary.setText("更新时间：" + DateTimeUtils.formatMillisWith(getAppJson().get().getUpdatedAt() * 1000L, "yyyy-MM-dd"));
                bd.includeGameLabel.getRoot().setVisibility(View.GONE);
                bd.mtvGameSummary.setVisibility(View.VISIBLE);
                break;
        }
        ViewUtils.setLabel(bd.mtvGameTitle, getAppJson().get().getTitle(), getAppJson().get().getTitleColor());
        // Globally debounced, so a quick run of taps opens the detail screen once rather than
        // several times.
        ClickUtils.applyGlobalDebouncing(bd.clRoot, v -> onCardClick(v));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemGameDownload)) return false;
        ItemGameDownload that = (ItemGameDownload) o;

        // Two items are equal when their app ids match, whatever their gameType or clickSource;
        // hashCode returns the same id, so the two agree.
        return getAppJson().get().getId() == that.getAppJson().get().getId();
    }

    @Override
    public int hashCode() {
        return getAppJson().get().getId();
    }

    @NotNull
    @Override
    public String toString() {
        return "ItemGameDownload{" +
                "appJson=" + getAppJson().toString() +
                '}';
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        int CATEGORY = 100;
        int REMARK = 101;
        int OPEN = 102;
        int GAME_TYPE = 103;
        int UPDATE_TIME = 104;
    }
}
