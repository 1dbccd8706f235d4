/*
 * Builds a sideways-scrolling ranking grid with one column per year, each column filled to a fixed
 * height. On every bind, `convert` flattens all years into one list of cells: a header cell, up to
 * `maxCount` ranked apps, then empty filler cells. A horizontal grid with `maxCount` + 1 rows then
 * lays each year out as exactly one column. The flat list goes to a multi-type adapter, which
 * picks each cell's layout from the cell class.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeDiscountRankBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.HomeNewAppYear;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppRankChildBottom;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppRankChildMid;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppRankChildTop;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppYearChildEmpty;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：首页排行榜数据源处理
 */
public class ItemRvHomeDiscountRank extends ItemBase {
    /**
     * Never null after construction: a null argument becomes an empty list, and `convert` then
     * draws no columns.
     */
    public final List<HomeNewAppYear> years;
    public final String title;
    public final int type;
    /**
     * Sets both how many ranked cells each column holds and, plus one for the header, the grid's
     * row count.
     */
    public final int maxCount;

    public ItemRvHomeDiscountRank(List<HomeNewAppYear> homeNewAppYearList, String title, int type, int maxCount) {
        this.years = homeNewAppYearList == null ? new ArrayList<>() : homeNewAppYearList;
        this.title = title;
        this.type = type;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_discount_rank;
    }

    /**
     * 添加排序Item
     */
    public final void addRankItem(List<ItemBase> rankData, List<AppJson> rankList, int max, int i) {
        if (i < rankList.size()) {
            AppJson json = rankList.get(i);
            if (i == max - 1) {
                rankData.add(new ItemRvHomeNewAppRankChildBottom(json));
            } else {
                rankData.add(new ItemRvHomeNewAppRankChildMid(json));
            }
        } else {
            if (i == max - 1) {
                rankData.add(new ItemRvHomeNewAppYearChildEmpty(1));
            } else {
                rankData.add(new ItemRvHomeNewAppYearChildEmpty(0));
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeDiscountRankBinding binding = (ItemRvHomeDiscountRankBinding) holder.getBinding();
        ObservableArrayList<ItemBase> itemBases = new ObservableArrayList<>();

        // Each year adds one top cell, then at most maxCount entries, then empty cells up to maxCount. For
        // example, with maxCount 5 and 3 entries the cells are top, mid, mid, mid, empty(0),
        // empty(1), six in all.
        for (int k = 0; k < years.size(); k++) {
            HomeNewAppYear data = years.get(k);
            List<AppJson> rankList = data.getValue();
            if (rankList == null) {
                rankList = new ArrayList<>();
            }

            //设置顶部item
            itemBases.add(itemBases.size(), new ItemRvHomeNewAppRankChildTop(data.getDate(), title, type, data.getType(), k));

            //设置具体数据Item
            int count = Math.min(rankList.size(), maxCount);
            for (int i = 0; i < count; i++) {
                // When a year has at least `maxCount` entries, the last one added is a bottom
                // cell. For example, with `maxCount` 3 and 5 entries, the column is top, mid, mid,
                // bottom, and entries 4 and 5 are dropped.
                addRankItem(itemBases, rankList, maxCount, i);
            }

            //设置空数据item
            int maxCount = this.maxCount;
            if (count < maxCount) {//数据少于配置显示则要添加空项
                int diffCount = maxCount - count;
                for (int i = 0; i < diffCount; i++) {
                    // Only the final filler is flagged 1. Either way, every column ends with a
                    // closing cell, whether that is a bottom data cell or a last empty cell.
                    if (i == diffCount - 1) {//当前已经到达底部
                        itemBases.add(new ItemRvHomeNewAppYearChildEmpty(1));
                    } else {//尚未到达底部
                        itemBases.add(new ItemRvHomeNewAppYearChildEmpty(0));
                    }
                }
            }
        }

        RecyclerView rv = binding.recyclerView;
        // The span count is maxCount + 1, so each year, shown with at most maxCount entries, fills
        // exactly one column. maxCount must not be negative, because GridLayoutManager rejects
        // a span count below 1.
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), maxCount + 1, RecyclerView.HORIZONTAL, false));
        int totalItemCount = itemBases.size();
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        // The view cache is sized to every cell so that no cell is recycled while scrolling
        // through the years.
        binding.recyclerView.setItemViewCacheSize(totalItemCount);
        // A private pool is created per bind. Its limit covers view type 0 only, raised to the
        // total cell count.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, totalItemCount);
        binding.recyclerView.setRecycledViewPool(pool);
        // The adapter receives the freshly built list, so each bind shows the current `years`
        // data.
        binding.recyclerView.setAdapter(new BaseMultItemRvBindingAdapter<>(itemBases, true));
    }
}
