/*
 * Builds a new-game timeline in which each OnlineNewGameDynamicInfo is a group of apps with a
 * start time. The groups are shown as a horizontal three-row grid of apps, with a strip of time
 * tabs above it. convert flattens the groups into apps and records in timeInfos where each group
 * starts. Tapping a tab scrolls the grid to that offset. When the grid snaps to an app whose
 * creation time matches a tab's start time, that tab becomes selected. selectTimeInfo and
 * selectedIndex move the selected mark between tabs.
 */
package com.mitanor.market.viewmodel.rv.item.online;

import adapter.item.ItemBase;

import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineNewGameDynamicBinding;
import com.mitanor.market.databinding.ItemRvOnlineNewGameDynamicBinding;
import com.mitanor.market.databinding.ItemRvOnlineNewGameDynamicIndicatorBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineNewGameDynamicInfo;
import com.mitanor.market.repository.entry.online.OnlineNewGameTimeInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.widget.HorizontalItemDecoration;
import com.mitanor.market.widget.recyclerview.MySnapHelper;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

public class ItemOnlineNewGameDynamicStyle extends ItemBase {
    /**
     * Must be set through setDynamicInfos before convert, because convert pads the app lists
     * inside it in place.
     */
    public List<OnlineNewGameDynamicInfo> dynamicInfos;
    public List<OnlineNewGameTimeInfo> timeInfos;
    public List<AppJson> apps;
    /**
     * Index of the tab that currently carries the selected flag. convert resets it to 0 to match
     * the first tab, which it marks as selected.
     */
    public int selectedIndex;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_new_game_dynamic;
    }

    public List<OnlineNewGameDynamicInfo> getDynamicInfos() {
        return dynamicInfos;
    }

    public void setDynamicInfos(List<OnlineNewGameDynamicInfo> dynamicInfos) {
        this.dynamicInfos = dynamicInfos;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineNewGameDynamicBinding binding = (ItemOnlineNewGameDynamicBinding) holder.getBinding();
        timeInfos = new ArrayList<>();
        apps = new ArrayList<>();
        selectedIndex = 0;
        // firstAppNumIndex advances alongside i and holds the offset in apps where group i begins.
        for (int i = 0, firstAppNumIndex = 0; i < dynamicInfos.size(); i++) {
            // 保证显示数据是3的倍数，如果不够就占位
            List<AppJson> oldApps = dynamicInfos.get(i).getApps();
            // Example: a group of 4 apps gives mod 1, so 2 empty AppJson placeholders bring it to
            // 6. Because the grid has three rows per column, every group then starts at the top of
            // a new column. The padding goes into the group's own list, so a later bind finds a
            // multiple of 3 and adds nothing.
            int mod = oldApps.size() % 3;
            if (mod > 0) {
                for (int j = 0; j < 3 - mod; j++)
                    oldApps.add(new AppJson());
            }
            // The tab object is a new OnlineNewGameDynamicInfo used through its
            // OnlineNewGameTimeInfo type. Only its start time, text, offset and selection flag are
            // filled in.
            OnlineNewGameTimeInfo timeInfo = new OnlineNewGameDynamicInfo();
            timeInfo.setStartAt(dynamicInfos.get(i).getStartAt());
            // setAppSize stores the group's starting offset, not its size, and it is stored before
            // the offset advances. Example: padded groups of 6 and 3 give offsets 0 and 6, and
            // apps ends with 9 entries.
            timeInfo.setAppSize(firstAppNumIndex);
            timeInfo.setStartAtText(dynamicInfos.get(i).getStartAtText());
            if (i == 0) {
                timeInfo.setSelect(true);
            }
            firstAppNumIndex = oldApps.size() + firstAppNumIndex;
            timeInfos.add(timeInfo);
            apps.addAll(oldApps);
        }

        binding.sivTitle.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Removes the previous bind's spacing before adding new spacing, so decorations do not
        // stack up on a recycled row.
        if (binding.sivTitle.getItemDecorationCount() > 0) {
            binding.sivTitle.removeItemDecorationAt(0);
        }
        binding.sivTitle.addItemDecoration(new HorizontalItemDecoration(10, 10));
        // The tabs are copied into this observable list, which the tab adapter and selectTimeInfo
        // use. The snap helper reads start times from the plain timeInfos list.
        ObservableList<OnlineNewGameTimeInfo> timeInfosO = new ObservableArrayList<>();
        timeInfosO.addAll(timeInfos);
        BaseRecylerViewBindingAdapter<ItemRvOnlineNewGameDynamicIndicatorBinding, BaseVM, OnlineNewGameTimeInfo> adapterTime = new BaseRecylerViewBindingAdapter<ItemRvOnlineNewGameDynamicIndicatorBinding, BaseVM, OnlineNewGameTimeInfo>(R.layout.item_rv_online_new_game_dynamic_indicator, timeInfosO, true) {
            // Scrolls the grid to the tab's stored group offset, then moves the selection to the
            // tapped index.
            private void onIndicatorClick(ItemOnlineNewGameDynamicBinding binding, OnlineNewGameTimeInfo info, ObservableList<OnlineNewGameTimeInfo> timeInfos, int index, View v) {
                binding.onlineRv.smoothScrollToPosition(info.getAppSize());
                ItemOnlineNewGameDynamicStyle.this.selectTimeInfo(timeInfos, index);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineNewGameDynamicIndicatorBinding> holder, OnlineNewGameTimeInfo onlineNewGameTimeInfo, int position) {
                super.onBindItemView(holder, onlineNewGameTimeInfo, position);
                // position is captured at bind time and serves as the tab index handed to
                // selectTimeInfo.
                ClickUtils.applySingleDebouncing(holder.itemView, v -> onIndicatorClick(binding, onlineNewGameTimeInfo, timeInfosO, position, v));
            }
        };
        binding.sivTitle.setAdapter(adapterTime);

        // Three rows laid out horizontally, so items fill each column from top to bottom and the
        // grid scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(),3,RecyclerView.HORIZONTAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.onlineRv.setLayoutManager(gridLayoutManager);

        SnapHelper snapHelper = new MySnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                // A negative result means there is no snap target, and it is returned unchanged.
                int targetSnapPosition = super.findTargetSnapPosition(layoutManager,velocityX,velocityY);
                if(targetSnapPosition<0){
                    return targetSnapPosition;
                }
                // Each tab whose start time equals the snapped app's createdAt scrolls the tab
                // strip to that tab and becomes selected. If no tab matches, the selection stays
                // where it was.
                for (int i = 0; i < timeInfos.size(); i++) {
                    if(timeInfos.get(i).getStartAt() == apps.get(targetSnapPosition).getCreatedAt()){
                        binding.sivTitle.scrollToPosition(i);
                        selectTimeInfo(timeInfosO, i);
                    }
                }
                return targetSnapPosition;
            }
        };
        // SnapHelper.attachToRecyclerView throws when the RecyclerView already has a fling
        // listener, and a previous bind's helper would have left one. Clearing it first allows a
        // new helper to attach on rebind.
        binding.onlineRv.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(binding.onlineRv);

        // The grid adapter gets its own observable copy of the flattened apps, placeholders
        // included.
        ObservableList<AppJson> appsO = new ObservableArrayList<>();
        appsO.addAll(apps);
        BaseRecylerViewBindingAdapter<ItemRvOnlineNewGameDynamicBinding, BaseVM, AppJson> adapter = new BaseRecylerViewBindingAdapter<ItemRvOnlineNewGameDynamicBinding, BaseVM, AppJson>(R.layout.item_rv_online_new_game_dynamic, appsO, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineNewGameDynamicBinding> holder, AppJson info, int position) {
                super.onBindItemView(holder, info, position);
                ItemRvOnlineNewGameDynamicBinding binding = holder.getBinding();
                ViewUtils.setupGameLabels(info.getCategories(), binding.gameLabel);
                ViewUtils.setLabel(binding.gameTitle, info.getTitle(), info.getTitleColor());
                // The click goes on gameLayout and opens the detail screen by the app's id and
                // type.
                ClickUtils.applyGlobalDebouncing(binding.gameLayout, v -> onItemClick(info, v));
            }

            private void onItemClick(AppJson appJson, View v) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }

        };
        binding.onlineRv.setAdapter(adapter);
    }

    /**
     * Clears the flag on the old tab and sets it on the new one, writing each object back with set
     * so the observable list reports a change at both indexes. Selecting the index that is already
     * selected returns at once, and position must be a valid index in the list.
     */
    public void selectTimeInfo(ObservableList<OnlineNewGameTimeInfo> timeInfos,int position) {
        if(selectedIndex == position){
            return;
        }
        OnlineNewGameTimeInfo temp = timeInfos.get(selectedIndex);
        temp.setSelect(false);
        timeInfos.set(selectedIndex,temp);
        temp = timeInfos.get(position);
        temp.setSelect(true);
        timeInfos.set(position,temp);
        selectedIndex = position;
    }

}
