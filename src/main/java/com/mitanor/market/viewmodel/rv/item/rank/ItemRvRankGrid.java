/*
 * Binds one ranked app into a grid cell. A new download helper is bound to the progress button for
 * this app, and the category labels are filled in. A debounced tap on the root opens the app
 * detail screen by id and type. The helper is made fresh on every bind and stored as the root
 * view's tag, so anything reading that tag gets the helper for the app bound most recently.
 */
package com.mitanor.market.viewmodel.rv.item.rank;

import adapter.item.ItemBase;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRankGridBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

import java.util.List;

/**
 * <p>描述：排行榜Grid类型Item</p>
 */
public class ItemRvRankGrid extends ItemBase {
    // 应用详情
    public AppJson appJson;

    public ItemRvRankGrid(AppJson appJson) {
        this.appJson = appJson;
    }

    /**
     * 打开应用详情页面
     *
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
        return R.layout.item_rv_rank_grid;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvRankGridBinding binding = (ItemRvRankGridBinding) holder.getBinding();
        ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
        downloadHelper.bind(binding.idDpbGame, appJson);
        List<ClassifyInfo> categories = appJson.getCategories();
        ViewUtils.setupGameLabels(categories,binding.idIncludeGameLabel);
        // The plain type text shows only when there are no categories. For example, a null or
        // empty list gives VISIBLE, and one category gives GONE.
        binding.idTvGameType.setVisibility(categories != null && categories.size() > 0 ? View.GONE : View.VISIBLE);

        ClickUtils.applySingleDebouncing(binding.idClRoot, this::openAppDetail);

        binding.getRoot().setTag(downloadHelper);

    }
}
