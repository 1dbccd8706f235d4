/*
 * Binds one app in the reservation ranking. It binds a download helper to the progress button,
 * fills the title label from the app's title and colour, and opens the app detail screen on tap.
 * The tap uses global debouncing, so it shares one debounce window with other globally debounced
 * views. The helper is kept in the root view's tag.
 */
package com.mitanor.market.viewmodel.rv.item.rank;

import adapter.item.ItemBase;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRankYuyueBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

/**
 * <p>描述：预约榜Item</p>
 */
public class ItemRvRankYuYue extends ItemBase {
    // 应用详情
    public AppJson appJson;

    public ItemRvRankYuYue(AppJson appJson) {
        this.appJson = appJson;
    }

    /**
     * 打开应用详情页面
     * @param view 点击的View
     */
    private void openAppDetail(View view) {
        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
    }

    /**
     * Runs after layout, posted from convert, so the measured widths belong to the current bind
     * and not to an earlier layout of a recycled view.
     */
    private void updateTitleWidth(ItemRvRankYuyueBinding binding) {
        // 标题标签宽度
        int labelWidth = binding.tvAppTitle.getMeasuredWidth();
        // 标题为空时标签不占用宽度
        if (labelWidth > 0 && TextUtils.isEmpty(appJson.getTitle())){
            // An empty title still leaves a measured label width behind, so it is counted as zero
            // here.
            labelWidth = 0;
        }
        // sTitleEnd's measured width is treated as the whole space shared by the label and the app
        // name.
        int secondLabelOffset = binding.sTitleEnd.getMeasuredWidth();

        // 应用名称最大宽度为可用宽度减去标签宽度
        int maxTitleWidth = secondLabelOffset - labelWidth;
        // For example, 300 px of space and an 80 px label cap the name at 220 px. With an empty
        // title the name may use all 300 px.
        binding.tvAppName.setMaxWidth(maxTitleWidth);
    }

    public AppJson getAppJson() {
        return appJson;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_rank_yuyue;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvRankYuyueBinding binding = (ItemRvRankYuyueBinding) holder.getBinding();

        ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
        downloadHelper.bind(binding.dpbGame, appJson);

        // 标签
        ViewUtils.setLabelWithSizes(binding.tvAppTitle, appJson.getTitle(), appJson.getTitleColor(), 12f, 12f);

        // 测量完成后重新设置应用名称最大宽度
        binding.sTitleEnd.post(() -> updateTitleWidth(binding));
        // 点击应用区域
        ClickUtils.applyGlobalDebouncing(binding.clRoot, this::openAppDetail);

        binding.getRoot().setTag(downloadHelper);
    }
}
