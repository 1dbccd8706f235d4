/*
 * Shows a welfare section as a header with title, summary and a "more" link, above a three-row
 * grid of apps that scrolls sideways on a white rounded background. setWelfareInfo must come
 * first, because convert and the category handler both read the stored info. Each bind sets a new
 * layout manager, fixed 10dp side margins, 7dp vertical padding and a new adapter built over a
 * copy of the info's list. A cell tap opens the app's detail page. A "more" tap opens the category
 * screen with the section's category id and name.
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
import com.mitanor.market.databinding.ItemRvWelfareLegendBinding;
import com.mitanor.market.databinding.ItemWelfareBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareItemInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.welfare.WelfareOnlineGameClassifyActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;

import viewmodel.BaseVM;
public class ItemLegend extends ItemBase {
    public WelfareItemInfo mWelfareItemInfo;

    public WelfareItemInfo getWelfareInfo() {
        return mWelfareItemInfo;
    }

    public void setWelfareInfo(final WelfareItemInfo mWelfareItemInfo) {
        this.mWelfareItemInfo = mWelfareItemInfo;
    }

    private void onCategoryClick(View view) {
        Bundle bundle = new Bundle();
        // The id and name are read from the stored info only when the link is tapped, not at bind
        // time.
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
        params.rightMargin = params.leftMargin = SizeUtils.dp2px(10);

        // 设置上下内边距
        int v = SizeUtils.dp2px(7);
        // Horizontal padding is 0, so the side inset comes from the margins alone.
        binding.recyclerView.setPadding(0, v, 0, v);

        ObservableArrayList<AppJson> tempList = new ObservableArrayList<>();
        // The adapter receives a snapshot, so it does not see changes made to the info's list
        // after this bind.
        tempList.addAll(mWelfareItemInfo.getList());
        // Clears a decoration left on a reused list, such as one from an earlier bind. No
        // decoration is added in its place.
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareLegendBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_legend, tempList, true) {

            public static void onAppClick(AppJson info, View view) {
                NewAppDetailActivity.launch(info.getId(), info.getType());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareLegendBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);

                // The name is filled first, then category labels, then properties.
                ItemRvWelfareLegendBinding binding = holder.getBinding();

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
