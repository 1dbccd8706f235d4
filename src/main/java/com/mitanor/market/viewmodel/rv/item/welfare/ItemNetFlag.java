/*
 * Shows a welfare section as a header with title, summary and a "more" link, above a white-backed
 * grid of apps in three fixed rows that scrolls sideways. setWelfareInfo must run before convert
 * and before "more" is tapped, since both read the stored info. Every bind replaces the grid's
 * layout manager and adapter, resets its margins and padding, and feeds the adapter a copy of the
 * info's list. A cell tap opens the app's detail page. "More" opens the category screen with the
 * section title only.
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
import com.mitanor.market.databinding.ItemRvWelfareNetFlagBinding;
import com.mitanor.market.databinding.ItemWelfareBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareItemInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.welfare.WelfareOnlineGameClassifyActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;

import viewmodel.BaseVM;
public class ItemNetFlag extends ItemBase {
    public WelfareItemInfo mWelfareItemInfo;

    public WelfareItemInfo getWelfareInfo() {
        return mWelfareItemInfo;
    }

    public void setWelfareInfo(final WelfareItemInfo mWelfareItemInfo) {
        this.mWelfareItemInfo = mWelfareItemInfo;
    }

    /**
     * Unlike the category handlers of the other sections, this one passes only the section title
     * under label_title. The category screen gets no online_app_list_type_id from here.
     */
    private void onTitleClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("label_title", mWelfareItemInfo.getTitle());
        ActivityNavigator.startActivity(bundle, WelfareOnlineGameClassifyActivity.class);
    }

    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        ItemWelfareBinding binding = (ItemWelfareBinding) helper.getBinding();

        binding.titleLayout.titleText.setText(mWelfareItemInfo.getTitle());
        binding.titleLayout.summaryText.setText(mWelfareItemInfo.getDesc());
        binding.titleLayout.moreText.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(binding.titleLayout.moreText, this::onTitleClick);

        // 固定三行，水平滚动
        GridLayoutManager layoutManager = new GridLayoutManager(helper.itemView.getContext(), 3, GridLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setBackground(ContextCompat.getDrawable(helper.itemView.getContext(), R.drawable.shape_bg_white_6));

        // 设置左右外边距
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        params.rightMargin = params.leftMargin = SizeUtils.dp2px(10);

        // 设置上下内边距
        int v = SizeUtils.dp2px(7);
        // 7dp top and bottom, 0 on the sides, where the margins give the inset.
        binding.recyclerView.setPadding(0, v, 0, v);

        ObservableArrayList<AppJson> tempList = new ObservableArrayList<>();
        // A copy is given to the adapter, so edits to the info's list after this bind appear only
        // on the next convert.
        tempList.addAll(mWelfareItemInfo.getList());
        // Removes the first decoration that a reused list may carry. None is added back.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareNetFlagBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_net_flag, tempList, true) {

            public static void onAppClick(AppJson info, View view) {
                NewAppDetailActivity.launch(info.getId(), info.getType());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareNetFlagBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);

                // Each cell gets its coloured name, then category labels, then properties.
                ItemRvWelfareNetFlagBinding binding = holder.getBinding();

                // 游戏名称
                ViewUtils.setLabelWithSizes(binding.gameTitle, appJson.getTitle(), appJson.getTitleColor(), 12, 12);

                // 游戏标签设置
                ViewUtils.setupGameLabels(appJson.getCategories(), binding.includeGameLabel);

                // 使用封装的方法设置游戏属性
                ViewUtils.setupGameProperties(appJson.getProperties(), binding.includeGameProperties);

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
