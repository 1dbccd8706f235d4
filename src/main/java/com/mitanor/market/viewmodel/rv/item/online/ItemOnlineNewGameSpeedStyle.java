package com.mitanor.market.viewmodel.rv.item.online;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineNewGameSpeedBinding;
import com.mitanor.market.databinding.ItemRvOnlineNewGameSpeedBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;

import java.util.List;

import viewmodel.BaseVM;

/**
 * Section item that shows `items` as a single horizontal row. Each cell shows a shortened game
 * name and opens the app's detail page when tapped.
 */
public class ItemOnlineNewGameSpeedStyle extends ItemBase {
    public ObservableList<AppJson> items = new ObservableArrayList<>();

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_new_game_speed;
    }

    /**
     * Appends in order and keeps duplicates. A null argument throws NullPointerException from
     * addAll.
     */
    public void addItems(List<AppJson> features){
        items.addAll(features);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineNewGameSpeedBinding newsBinding = (ItemOnlineNewGameSpeedBinding) holder.getBinding();
        //针对此列表禁用RecyclerView嵌套滚动
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        newsBinding.recyclerView.setLayoutManager(layoutManager);
        // A new layout manager and adapter are attached on every bind. The field `items` itself is
        // handed to the adapter, so the row reflects whatever that list holds.
        newsBinding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOnlineNewGameSpeedBinding, BaseVM, AppJson>(R.layout.item_rv_online_new_game_speed, items, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineNewGameSpeedBinding> holder, AppJson item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvOnlineNewGameSpeedBinding itemBinding = holder.getBinding();
                String name = item.getName();
                //截取名称中分隔符之前的部分，找不到分隔符时最多取前5个字符
                int subStrEnd = name.indexOf("-");
                if (subStrEnd == -1) {
                    subStrEnd = name.indexOf("-");
                }
                if (subStrEnd == -1) {
                    subStrEnd = name.indexOf("：");
                }
                if (subStrEnd == -1) {
                    subStrEnd = name.indexOf(":");
                }
                if (subStrEnd == -1) {
                    subStrEnd = name.indexOf("(");
                }
                if (subStrEnd == -1) {
                    subStrEnd = Math.min(name.length(), 5);
                }
                // For example, "Racer-Online" is cut at index 5 to "Racer", and "Skyline" has no
                // separator, so it becomes "Skyli". An empty name gives "", as does a separator at
                // index 0. A null name fails earlier, at the first indexOf.
                itemBinding.gameNameText.setText(name.substring(0, subStrEnd));
                // Tapping either the cell's list view or its icon opens the same detail page for
                // this item.
                ClickUtils.applyGlobalDebouncing(new View[]{itemBinding.rootLayout, itemBinding.gameIcon}, view -> {
                    openAppDetail(item, view);
                });
            }
        });
    }

    /**
     * Only the app's id and type are passed to the detail screen.
     */
    public static void openAppDetail(AppJson app, View view) {
        NewAppDetailActivity.launch(app.getId(), app.getType());
    }
}
