/*
 * Binds one game row in the search results from a single AppJson held in an observable field.
 * convert creates a download helper for the download button and shows or hides the rating,
 * evaluation-count and size views by app type. It picks what the summary line shows from gameType,
 * rewrites one particular title label before display, and makes the whole card open the detail
 * screen. When clickSource is "search", a card tap also reports the clicked game's id and name.
 * Equality and hashing rest on the app id, so appJson must be set before the item is compared,
 * hashed or bound.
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
import com.mitanor.market.databinding.ItemRvGameSearchResultDownloadBinding;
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

public class ItemGameSearchResultDownload extends ItemBase {
    public ObservableField<AppJson> appJson = new ObservableField<>();
    /**
     * Only the exact value "search" triggers the report in onCardClick; null or any other value
     * just navigates.
     */
    public String clickSource;

    /**
     * Expected to hold a ShowType code; any other value, including the default 0, skips every
     * switch branch, so the summary and label views keep whatever state the recycled row had.
     */
    public int gameType;

    /**
     * Opens the detail screen by app id and type, then hides the soft keyboard through the clicked
     * view.
     */
    private void onCardClick(View view) {
        NewAppDetailActivity.launch(getAppJson().get().getId(), getAppJson().get().getType());
        KeyboardUtils.hideSoftInput(view);

        // The isEmpty check handles null before equals; the event map carries the game id and
        // name.
        if (!TextUtils.isEmpty(clickSource) && clickSource.equals("search")) {
            Map<String, Object> params = new HashMap<>();
            params.put("game_id", getAppJson().get().getId());
            params.put("game_name", getAppJson().get().getName());
            FeedbackReporter.reportEvent("search_click_result", params);
        }
    }

    private void onInstallClick(View view) {
        // Acts only when the clicked view carries this id; other views are ignored.
        if (view.getId() == R.id.idDpbGame) {
            String packageName = getAppJson().get().getPackge();
            // If the package is installed it is launched through ApkManager, otherwise a toast
            // asks the user to download and install it first.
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
        return R.layout.item_rv_game_search_result_download;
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
        // A fresh helper per bind keeps a recycled row from carrying over the helper of its
        // previous item.
        ItemDownloadHelper itemDownloadHelper = new ItemDownloadHelper();
        ItemRvGameSearchResultDownloadBinding bd = (ItemRvGameSearchResultDownloadBinding) holder.getBinding();
        itemDownloadHelper.bind(bd.downloadButton, getAppJson().get());

        // 类型为 13 时隐藏下载按钮及评分、评价数、大小控件
        if (getAppJson().get().getType() == 13) {
            bd.downloadButton.setVisibility(View.GONE);
            bd.starIcon.setVisibility(View.GONE);
            bd.evaluateNum.setVisibility(View.GONE);
            bd.gameSize.setVisibility(View.GONE);
        } else {
            bd.downloadButton.setVisibility(View.VISIBLE);
            bd.starIcon.setVisibility(View.VISIBLE);
            bd.evaluateNum.setVisibility(View.VISIBLE);
            bd.gameSize.setVisibility(View.VISIBLE);
        }

        // Storing the helper as the root view's tag lets code holding the row view reach the
        // helper bound to it.
        bd.getRoot().setTag(itemDownloadHelper);
        switch (gameType) {
            case ShowType.CATEGORY:
                bd.gameSummary.setVisibility(View.GONE);
                ViewUtils.setupGameLabels(getAppJson().get().getCategories(), bd.gameLabel);
                break;
            case ShowType.REMARK:
                bd.gameSummary.setText(getAppJson().get().getRemark());
                bd.gameLabel.getRoot().setVisibility(View.GONE);
                bd.gameSummary.setVisibility(View.VISIBLE);
                break;
            case ShowType.OPEN:
                bd.gameLabel.getRoot().setVisibility(View.VISIBLE);
                bd.gameSummary.setVisibility(View.GONE);
                // Set after the helper's bind, this debounced listener is the last click listener
                // put on the download button in OPEN mode.
                ClickUtils.applySingleDebouncing(new View[]{bd.downloadButton}, v -> onInstallClick(v));
                break;
            case ShowType.GAME_TYPE:
                bd.gameSummary.setText(GameTypeUtils.getGameTypeName(getAppJson().get().getType()));
                bd.gameLabel.getRoot().setVisibility(View.GONE);
                bd.gameSummary.setVisibility(View.VISIBLE);
                break;
            case ShowType.UPDATE_TIME:
                // updatedAt holds seconds; multiplying by 1000L turns it into a long millisecond
                // value for the formatter, e.g. 86400 becomes 86400000.
                bd.gameSummary.setText("更新时间：" + DateTimeUtils.formatMillisWith(getAppJson().get().getUpdatedAt() * 1000L, "yyyy-MM-dd"));
                bd.gameLabel.getRoot().setVisibility(View.GONE);
                bd.gameSummary.setVisibility(View.VISIBLE);
                break;
        }
        String title = getAppJson().get().getTitle();
        // TextUtils.equals treats null safely; only a title exactly equal to this label is swapped
        // for the replacement label, and every other title passes through unchanged.
        if (TextUtils.equals(title, "(云游戏)")){
            title = "(鲸云游)";
        }
        ViewUtils.setLabel(bd.gameTitle, title, getAppJson().get().getTitleColor());
        // Global debouncing means a quick run of taps opens the detail screen once.
        ClickUtils.applyGlobalDebouncing(bd.rootLayout, v -> onCardClick(v));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ItemGameSearchResultDownload)) return false;
        ItemGameSearchResultDownload that = (ItemGameSearchResultDownload) o;

        // Equality uses only the app id, ignoring gameType and clickSource; hashCode returns the
        // same id, keeping the two consistent.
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
