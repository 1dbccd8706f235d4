/*
 * Shows one category group as a titled, non-scrolling four-column grid of its child categories.
 * setClassifyInfo stores the group and appends its children to classifyList, which both the title
 * count and the inner adapter read. Tapping a child with id -1000 opens the full category screen;
 * any other child opens the app list for that category, passing its id and name. A bus
 * subscription keeps the inherited user field in step with login events.
 */
package com.mitanor.market.viewmodel.rv.item.classify;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemClassifyBinding;
import com.mitanor.market.databinding.ItemRvClassifyBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.activity.home.HomeAllClassifyActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

/**
 * 在线游戏标签列表
 */
public class ItemClassify extends BaseItemMineMultItem {

    public ObservableField<ClassifyInfo> classifyInfo = new ObservableField<>();
    /**
     * Backs the inner grid adapter directly and only grows. addChildren appends, so calling
     * setClassifyInfo twice leaves both groups' children in the list.
     */
    public ObservableList<ClassifyInfo> classifyList = new ObservableArrayList<>();

    public ObservableField<ClassifyInfo> getClassifyInfo() {
        return classifyInfo;
    }

    public void setClassifyInfo(ClassifyInfo classifyInfo) {
        this.classifyInfo.set(classifyInfo);
        // getChild must return a list here, because addAll on a null collection throws.
        addChildren(classifyInfo.getChild());
    }

    public ObservableList<ClassifyInfo> getClassifyList() {
        return classifyList;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_classify;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemClassifyBinding binding = (ItemClassifyBinding) holder.getBinding();
        // The count is the number of child entries, for example "Action(8)" for eight children.
        binding.title.setText(classifyInfo.get().getName() + "(" + classifyList.size() + ")");
        // Vertical scrolling is turned off so the grid lays out every row inside the outer list
        // instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.idRv.setLayoutManager(gridLayoutManager);
        // A fresh adapter over the same classifyList is created on every bind of this row.
        binding.idRv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvClassifyBinding, BaseVM, ClassifyInfo>(R.layout.item_rv_classify, classifyList, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvClassifyBinding> holder, ClassifyInfo detailInfo, int position) {
                super.onBindItemView(holder, detailInfo, position);
                ItemRvClassifyBinding binding = holder.getBinding();
                // false here, versus true in ItemMyClassify, selects which variant the shared
                // item_rv_classify cell shows.
                binding.setType(false);
                // Global debouncing suppresses rapid clicks across all views, not just this cell.
                ClickUtils.applyGlobalDebouncing(binding.itemName, view -> openClassify(detailInfo,view));
            }
            public static void openClassify(ClassifyInfo detailInfo, View view) {
                // Id -1000 is routed to the full category screen; every other id opens
                // AppListWithTypeActivity with that id and name.
                if (detailInfo.getId() == -1000) {
                    ActivityNavigator.startActivity(HomeAllClassifyActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("online_app_list_type_id", detailInfo.getId());
                    bundle.putString("online_app_list_type_name", detailInfo.getName());
                    ActivityNavigator.startActivity(bundle, AppListWithTypeActivity.class);
                }
            }
        });
    }

    public void addChildren(List<ClassifyInfo> children) {
        classifyList.addAll(children);
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User userM) {
        // Users with a non-positive id are stored as null, so later checks treat them as signed
        // out.
        if (userM == null || userM.getUserId() <= 0) {
            userM = null;
        }
        user = userM;
    }
}
