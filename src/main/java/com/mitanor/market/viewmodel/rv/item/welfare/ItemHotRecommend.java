/*
 * Shows a welfare section as a header with title and summary, with the "more" link hidden, above a
 * horizontally scrolling row of apps. setWelfareInfo must be called before convert, which reads
 * the stored info on each bind. Each bind resets the inner RecyclerView's layout manager,
 * background, spacing decoration and adapter. The adapter gets a fresh copy of the info's app
 * list. Tapping an app opens its detail screen.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import adapter.item.ItemBase;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareHotRecommendBinding;
import com.mitanor.market.databinding.ItemWelfareBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareItemInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.widget.HorizontalItemDecoration;

import viewmodel.BaseVM;
public class ItemHotRecommend extends ItemBase {
    public WelfareItemInfo mWelfareItemInfo;

    public WelfareItemInfo getWelfareInfo() {
        return mWelfareItemInfo;
    }

    public void setWelfareInfo(final WelfareItemInfo mWelfareItemInfo) {
        this.mWelfareItemInfo = mWelfareItemInfo;
    }

    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        ItemWelfareBinding binding = (ItemWelfareBinding) helper.getBinding();

        binding.titleLayout.titleText.setText(mWelfareItemInfo.getTitle());
        binding.titleLayout.summaryText.setText(mWelfareItemInfo.getDesc());
        binding.titleLayout.moreText.setVisibility(View.GONE);

        // 每个item表示一列
        LinearLayoutManager layoutManager = new LinearLayoutManager(helper.itemView.getContext());
        // Each item takes one column, laid out left to right. A new manager replaces the earlier
        // one on every bind.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        // A transparent background overrides whatever background the shared layout or an earlier
        // bind left on the list.
        binding.recyclerView.setBackground(new ColorDrawable(Color.TRANSPARENT));

        // 水平间隔
        if (binding.recyclerView.getItemDecorationCount() > 0) {
            binding.recyclerView.removeItemDecorationAt(0);
        }
        binding.recyclerView.addItemDecoration(new HorizontalItemDecoration(10, 10));

        // The adapter works on a copy, so changes made to the info's list after this bind show
        // only on the next convert. The info list must be non-null.
        ObservableArrayList<AppJson> tempList = new ObservableArrayList<>();
        tempList.addAll(mWelfareItemInfo.getList());
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareHotRecommendBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_hot_recommend, tempList, true) {

            // Launches the detail screen from the app's id and type. The clicked view is not used.
            public static void onAppClick(AppJson info, View view) {
                NewAppDetailActivity.launch(info.getId(), info.getType());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareHotRecommendBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);

                // Debounces the cell tap so that rapid repeat taps open the detail screen only
                // once.
                ItemRvWelfareHotRecommendBinding binding = holder.getBinding();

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
