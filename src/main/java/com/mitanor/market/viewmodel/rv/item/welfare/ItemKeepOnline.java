/*
 * Shows a welfare section as a header with title, summary and a "more" link, above a white-backed
 * grid of apps. The grid has three fixed rows and scrolls sideways. setWelfareInfo stores the info
 * that convert and the "more" handler both read, so it must run first. Every bind rebuilds the
 * grid's layout manager, margins, padding and adapter, and hands the adapter a copy of the info's
 * list. Tapping an app opens its detail page. Tapping "more" opens the category screen with this
 * section's category id and name.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareKeepOnlineBinding;
import com.mitanor.market.databinding.ItemWelfareBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareItemInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.welfare.WelfareOnlineGameClassifyActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;

import viewmodel.BaseVM;
public class ItemKeepOnline extends ItemBase {
    public WelfareItemInfo mWelfareItemInfo;

    public WelfareItemInfo getWelfareInfo() {
        return mWelfareItemInfo;
    }

    public void setWelfareInfo(final WelfareItemInfo mWelfareItemInfo) {
        this.mWelfareItemInfo = mWelfareItemInfo;
    }

    private void onCategoryClick(View view) {
        Bundle bundle = new Bundle();
        // Both values come from the stored info, so the info must be set before the link is
        // tapped.
        bundle.putInt("online_app_list_type_id", mWelfareItemInfo.getCategoryId());
        bundle.putString("label_title", mWelfareItemInfo.getCategoryName());
        ActivityNavigator.startActivity(bundle, WelfareOnlineGameClassifyActivity.class);
    }

    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        ItemWelfareBinding binding = (ItemWelfareBinding) helper.getBinding();

        binding.titleLayout.titleText.setText(mWelfareItemInfo.getTitle());
        binding.titleLayout.summaryText.setText(mWelfareItemInfo.getDesc());
        binding.titleLayout.moreText.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(binding.titleLayout.moreText, this::onCategoryClick);

        // 固定三行，水平滚动
        GridLayoutManager layoutManager = new GridLayoutManager(helper.itemView.getContext(), 3, GridLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_bg_white_6));

        // 设置左右外边距
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        // 10dp on each side, converted to pixels for the current screen density.
        params.rightMargin = params.leftMargin = SizeUtils.dp2px(10);

        // 设置上下内边距
        int v = SizeUtils.dp2px(7);
        // Left and right padding are 0, which leaves the side inset to the margins above.
        binding.recyclerView.setPadding(0, v, 0, v);

        ObservableArrayList<AppJson> tempList = new ObservableArrayList<>();
        // The copy means that later edits to the info's list reach the grid only on the next bind.
        tempList.addAll(mWelfareItemInfo.getList());
        // Drops the first decoration that a reused view may still carry from an earlier bind. No
        // decoration is added back here.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareKeepOnlineBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_keep_online, tempList, true) {

            public static void onAppClick(AppJson info, View view) {
                NewAppDetailActivity.launch(info.getId(), info.getType());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareKeepOnlineBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);

                // Each cell gets category labels, then properties, then its coloured name.
                ItemRvWelfareKeepOnlineBinding binding = holder.getBinding();

                // 游戏标签设置
                ViewUtils.setupGameLabels(appJson.getCategories(), binding.includeGameLabel);

                // 使用封装的方法设置游戏属性
                ViewUtils.setupGameProperties(appJson.getProperties(), binding.includeGameProperties);

                // 游戏名称
                ViewUtils.setLabelWithSizes(binding.gameTitle, appJson.getTitle(), appJson.getTitleColor(), 12, 12);

                // 跳转应用详情
                ClickUtils.applyGlobalDebouncing(binding.gameLayout,
                        view -> onAppClick(appJson, view));
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare;
    }
}
