/*
 * Builds one home row made of several ranking groups laid out side by side in a horizontally
 * scrolling grid. convert flattens yearList into one item list. For each group it adds a header,
 * then up to maxCount app cells, then empty placeholders until the group has exactly maxCount
 * cells under its header. The grid's span count is maxCount + 1, so each group of 1 + maxCount
 * items fills exactly one column. A rankType of 1008 gives a date header; any other value gives a
 * ranking header that carries the group's position and core type.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeNewAppRankBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.HomeNewAppYear;

import java.util.ArrayList;
import java.util.List;

public class ItemRvHomeNewAppRank extends ItemBase {
    public final List<HomeNewAppYear> yearList;
    public final int rankType;
    public final int maxCount;

    public ItemRvHomeNewAppRank(List<HomeNewAppYear> yearList, int rankType, int maxCount) {
        // A null list is replaced by an empty one, so convert iterates without checks and builds
        // no groups.
        this.yearList = yearList != null ? yearList : new ArrayList<>();
        this.rankType = rankType;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_new_app_rank;
    }

    /**
     * Picks the cell for one slot of a group. The last slot (maxGameCount - 1) gets the bottom
     * variant and earlier slots get the middle one. Slots past the app list get placeholders whose
     * argument is 1 for the last slot and 0 otherwise. With maxGameCount 3 and three apps, slots 0
     * and 1 are middle cells and slot 2 is the bottom cell.
     */
    public final void addRankItem(List<ItemBase> itemList, List<AppJson> appList, int maxGameCount, int index) {
        if (index < appList.size()) {
            AppJson appInfo = appList.get(index);
            if (index == maxGameCount - 1) {
                itemList.add(new ItemRvHomeNewAppRankChildBottom(appInfo));
            } else {
                itemList.add(new ItemRvHomeNewAppRankChildMid(appInfo));
            }
        } else {
            if (index == maxGameCount - 1) {
                itemList.add(new ItemRvHomeNewAppYearChildEmpty(1));
            } else {
                itemList.add(new ItemRvHomeNewAppYearChildEmpty(0));
            }
        }
    }

    public final boolean isNewAppRankType() {
        return rankType == 1008;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeNewAppRankBinding itemRvHomeNewAppYearBinding = (ItemRvHomeNewAppRankBinding) holder.getBinding();

        ObservableArrayList<ItemBase> dataSet = new ObservableArrayList<>();
        for (int i = 0; i < yearList.size(); i++) {
            HomeNewAppYear homeNewAppYear = yearList.get(i);
            List<AppJson> appList = homeNewAppYear.getValue();
            if (appList == null) {
                appList = new ArrayList<>();
            }

            if (isNewAppRankType()) {
                // Inserting at dataSet.size() appends, which keeps each header directly before its
                // own apps.
                dataSet.add(dataSet.size(), new ItemRvHomeNewAppYearChildTop(homeNewAppYear.getDate()));
            } else {
                // The loop index i becomes the header's index, which the header uses to pick its
                // background and, for type 1010, its category id.
                dataSet.add(dataSet.size(), new ItemRvHomeNewAppRankChildTop(
                        homeNewAppYear.getDate(),
                        rankType,
                        i,
                        homeNewAppYear.getCoreType()
                ));
            }
            int gameListSize = appList.size();
            // At most maxCount apps are added, so the group stays within its column.
            for (int appIndex = 0; appIndex < Math.min(gameListSize, maxCount); appIndex++) {
                addRankItem(dataSet, appList, maxCount, appIndex);
            }

            // Padding example: with maxCount 3 and one app, slot 0 becomes a middle cell, followed
            // by two placeholders with arguments 0 and 1, so the last placeholder marks the
            // column's bottom.
            if (gameListSize < maxCount) {
                int insertNum = maxCount - gameListSize;
                for (int padIndex = 0; padIndex < insertNum; padIndex++) {
                    if (padIndex == insertNum - 1) {
                        dataSet.add(new ItemRvHomeNewAppYearChildEmpty(1));
                    } else {
                        dataSet.add(new ItemRvHomeNewAppYearChildEmpty(0));
                    }
                }
            }
        }

        // maxCount + 1 rows means one row for the header plus maxCount cells, so every group ends
        // exactly at a column boundary.
        itemRvHomeNewAppYearBinding.recyclerView.setLayoutManager(new GridLayoutManager(
                itemRvHomeNewAppYearBinding.recyclerView.getContext(),
                maxCount + 1,
                RecyclerView.HORIZONTAL,
                false
        ));
        int dataSetSize = dataSet.size();
        itemRvHomeNewAppYearBinding.recyclerView.setHasFixedSize(true);
        itemRvHomeNewAppYearBinding.recyclerView.setNestedScrollingEnabled(false);
        itemRvHomeNewAppYearBinding.recyclerView.setItemViewCacheSize(dataSetSize);
        // A fresh pool on each bind, sized to the item count for view type 0, so this inner list
        // shares no recycled views with other lists.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, dataSetSize);
        itemRvHomeNewAppYearBinding.recyclerView.setRecycledViewPool(pool);
        itemRvHomeNewAppYearBinding.recyclerView.setAdapter(new BaseMultItemRvBindingAdapter<>(dataSet, true));
    }
}
