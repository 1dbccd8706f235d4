/*
 * Binds a single app row with a download button, category labels, game properties and a tap that
 * opens the app's detail page. setAppJson must be called before convert, which reads the app from
 * the observable field on every bind.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewGameClanceBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import viewmodel.BaseVM;

public class ItemRvNewGameClance extends BaseItemMineMultItem<BaseVM> {
    private ObservableField<AppJson> appJson = new ObservableField<>();

    public ObservableField<AppJson> getAppJson() {
        return appJson;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_game_clance;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewGameClanceBinding binding = (ItemRvNewGameClanceBinding) holder.getBinding();
        AppJson appJson = this.appJson.get();
        // A new download helper is made on each bind and stored as the root view's tag. It
        // replaces any helper from an earlier bind of this view, so code holding the view can
        // fetch the current one.
        ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
        downloadHelper.bind(binding.downloadButton, appJson);
        binding.getRoot().setTag(downloadHelper);
        ViewUtils.setupGameLabels(appJson.getCategories(), binding.includeGameLabel);
        ViewUtils.setupGameProperties(appJson.getProperties(), binding.includeGameProperties);
        // Captures the local app read at bind time, so a later setAppJson does not change where
        // this row's tap goes until the row is bound again.
        ClickUtils.applyGlobalDebouncing(binding.gameLayout, v -> openAppDetail(appJson, v));
    }

    public static void openAppDetail(AppJson appInfo, View view) {
        NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
    }

    public void setAppJson(AppJson appJson) {
        this.appJson.set(appJson);
    }
}
