package com.mitanor.market.viewmodel.rv.item.online;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineSpeedRecommendBinding;
import com.mitanor.market.databinding.ItemRvOnlineSpeedRecommendBinding;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;

import java.util.List;

import viewmodel.BaseVM;

/**
 * Section item that lays out `items` in a three-row grid that grows sideways.
 */
public class ItemOnlineSpeedRecommendStyle extends ItemBase {
    public ObservableList<OnlineGameEventInfo> items = new ObservableArrayList<>();

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_speed_recommend;
    }

    /**
     * Appends in order and keeps duplicates. A null argument throws NullPointerException from
     * addAll.
     */
    public void addItems(List<OnlineGameEventInfo> features){
        items.addAll(features);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineSpeedRecommendBinding biinding = (ItemOnlineSpeedRecommendBinding) holder.getBinding();
        //针对此列表禁用RecyclerView嵌套滚动
        GridLayoutManager layoutManager = new GridLayoutManager(holder.itemView.getContext(), 3, GridLayoutManager.HORIZONTAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        biinding.recyclerView.setLayoutManager(layoutManager);
        biinding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOnlineSpeedRecommendBinding, BaseVM, OnlineGameEventInfo>(R.layout.item_rv_online_speed_recommend, items, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineSpeedRecommendBinding> holder, OnlineGameEventInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvOnlineSpeedRecommendBinding holderBinding = holder.getBinding();
                //设置游戏标签
                ViewUtils.setupGameLabels(item.getApp().getCategories(), holderBinding.includeGameLabel);
                ViewUtils.setLabel(holderBinding.gameTitle, item.getApp().getTitle(), item.getApp().getTitleColor());
                // The whole gameCl area acts as the tap target for opening the detail page.
                ClickUtils.applyGlobalDebouncing(holderBinding.gameCl, view -> {
                    openAppDetail(item, view);
                });
            }
        });
    }

    public static void openAppDetail(OnlineGameEventInfo item, View view){
        //得到应用ID，应用类型。打开应用详情
        NewAppDetailActivity.launch(item.getApp().getId(), item.getApp().getType());
    }
}
