/*
 * Binds one ranked app into a horizontal row. It does the same work as the grid cell and also
 * fills a coloured title label from the app's title and title colour. A new download helper is
 * bound to the download button on each convert and kept in the root view's tag. A debounced tap on
 * the root layout opens the app detail screen by id and type.
 */
package com.mitanor.market.viewmodel.rv.item.rank;

import adapter.item.ItemBase;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRankHorBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

import java.util.List;

/**
 * <p>描述：排行榜Hor类型Item</p>
 */
public class ItemRvRankHor extends ItemBase {
    // 应用详情
    public AppJson appJson;

    public ItemRvRankHor(AppJson appJson) {
        this.appJson = appJson;
    }

    /**
     * 打开应用详情页面
     * @param view 点击的View
     */
    private void openAppDetail(View view) {
        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
    }

    public AppJson getAppJson() {
        return appJson;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_rank_hor;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvRankHorBinding binding = (ItemRvRankHorBinding) holder.getBinding();
        ItemDownloadHelper downloadHelper = new ItemDownloadHelper();

        downloadHelper.bind(binding.downloadButton, appJson);

        List<ClassifyInfo> categories = appJson.getCategories();
        ViewUtils.setupGameLabels(categories,binding.gameLabel);
        ViewUtils.setLabel(binding.tvGameTitle,appJson.getTitle(), appJson.getTitleColor());
        // The type text is hidden as soon as at least one category exists. A null or empty list
        // leaves it visible.
        binding.tvGameType.setVisibility(categories != null && categories.size() > 0 ? View.GONE : View.VISIBLE);

        // setTag replaces the helper stored when this recycled view last showed another app.
        binding.getRoot().setTag(downloadHelper);

        ClickUtils.applySingleDebouncing(binding.rootLayout, this::openAppDetail);
    }
}
