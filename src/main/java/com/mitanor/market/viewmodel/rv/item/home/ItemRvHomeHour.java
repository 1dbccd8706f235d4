/*
 * Renders one home-feed row holding a horizontal strip of apps. The constructor copies the given
 * apps into appList, and each call to convert builds a fresh horizontal layout manager and binding
 * adapter over that same list. Tapping a child card opens the app detail screen for that app,
 * passing its id and type.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomehourAppListBinding;
import com.mitanor.market.databinding.ItemRvHomehourBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRvHomeHour extends ItemBase {
    /**
     * Filled once by the constructor and handed directly to the inner adapter on every bind.
     */
    public ObservableList<AppJsonOfficial> appList = new ObservableArrayList<>();

    public ItemRvHomeHour(List<AppJsonOfficial> apps) {
        appList.addAll(apps);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_homehour;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomehourBinding binding = (ItemRvHomehourBinding) holder.getBinding();
        // A LayoutManager can belong to only one RecyclerView, so one is made per bind. Vertical
        // scrolling is refused, so the strip only moves sideways and vertical gestures stay with
        // the enclosing feed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        binding.rvGameList.setLayoutManager(linearLayoutManager);
        // 设置适配器
        binding.rvGameList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomehourAppListBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_homehour_app_list, appList, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomehourAppListBinding> holder, AppJsonOfficial info, int position) {
                super.onBindItemView(holder, info, position);
                // Global debouncing drops a tap that comes too soon after any other debounced tap,
                // so a quick double tap does not launch the detail screen twice.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot,
                        view -> openAppDetail(info, view));
            }

            private void openAppDetail(AppJsonOfficial app, View view) {
                NewAppDetailActivity.launch(app.getId(), app.getType());
            }
        });
    }
}
