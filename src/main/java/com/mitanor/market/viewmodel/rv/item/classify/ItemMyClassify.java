/*
 * Same grid as ItemClassify, but for the user's own categories, with an extra button to edit them.
 * A trailing child with id -1000 is left out of the title count, and its span is stretched to fill
 * the rest of its grid row. The edit button shows the login page when user is null. Otherwise it
 * opens WebviewActivity on an edit page whose limit comes from BfConfig, or 20 when that config is
 * absent. user is updated by the login bus event.
 */
package com.mitanor.market.viewmodel.rv.item.classify;

import app.account.LoginHelper;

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
import com.mitanor.market.databinding.ItemMyClassifyBinding;
import com.mitanor.market.databinding.ItemRvClassifyBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.activity.home.HomeAllClassifyActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import java.util.List;

import viewmodel.BaseVM;

/**
 *
 * 在线游戏标签列表中我的标签列表
 */
public class ItemMyClassify extends BaseItemMineMultItem {
    public ObservableField<ClassifyInfo> classifyInfo = new ObservableField<>();
    public ObservableList<ClassifyInfo> classifyList = new ObservableArrayList<>();

    public ObservableField<ClassifyInfo> getClassifyInfo() {
        return classifyInfo;
    }

    public void setClassifyInfo(ClassifyInfo classifyInfo) {
        this.classifyInfo.set(classifyInfo);
        addChildren(classifyInfo.getChild());
    }

    public ObservableList<ClassifyInfo> getClassifyList() {
        return classifyList;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_classify;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemMyClassifyBinding binding = (ItemMyClassifyBinding) holder.getBinding();
        // When the last child has id -1000 it is not counted in the title; five children ending
        // with it display "(4)". The ternary keeps the count at 0 when that entry is the only
        // child.
        if (classifyList != null && classifyList.size() > 0) {
            ClassifyInfo info = classifyList.get(classifyList.size() - 1);
            if (info != null && info.getId() == -1000) {
                binding.title.setText(classifyInfo.get().getName() + "("
                        + (classifyList.size() - 1 <= 0 ? 0 : classifyList.size() - 1) + ")");
            } else {
                binding.title.setText(classifyInfo.get().getName() + "(" + classifyList.size() + ")");
            }
        } else {
            binding.title.setText(classifyInfo.get().getName() + "(" + classifyList.size() + ")");
        }
        // The handler reads user at tap time, so a login that arrives after binding is honored.
        ClickUtils.applySingleDebouncing(binding.addClassify, this::openClassifyEdit);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Ordinary entries take one of four columns, and the id -1000 entry takes the rest of its
        // row. With six children, the last being that entry, (6-1)%4 is 1, so it spans 3 columns
        // after the fifth entry. With five children, the span is 4 and the entry gets a full row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A null entry falls through to span 1.
                ClassifyInfo info = classifyList.get(position);
                if (info != null && info.getId() == -1000) {
                    return 4 - (classifyList.size() - 1) % 4;
                } else {
                    return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvClassifyBinding, BaseVM, ClassifyInfo>(R.layout.item_rv_classify, classifyList, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvClassifyBinding> holder, ClassifyInfo detailInfo, int position) {
                super.onBindItemView(holder, detailInfo, position);
                ItemRvClassifyBinding binding = holder.getBinding();
                // true here, versus false in ItemClassify, selects which variant the shared
                // item_rv_classify cell shows.
                binding.setType(true);
                ClickUtils.applyGlobalDebouncing(binding.itemName, view -> openClassify(detailInfo,view));
            }

            // Id -1000 opens the full category screen; other ids open the app list for that
            // category with its id and name.
            public static void openClassify(ClassifyInfo detailInfo, View view) {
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

    private void openClassifyEdit(View view) {
        // user is null until a login event delivers a user with a positive id.
        if (user == null) {
            LoginHelper.getInstance().initLoginPage();
        } else {
            BfConfig bfConfig = BfUtils.loadBfConfig();
            // The cap comes from the common section of the config loaded by BfUtils; 20 is used
            // when the config or that section is missing.
            int maxCount = bfConfig != null && bfConfig.getCommon() != null ? bfConfig.getCommon().getAttentionClassifymaxNum() : 20;
            Bundle bundle = new Bundle();
            // The edit page receives the cap as its limit query parameter.
            bundle.putString("webViewLoadUrl", "https://h5.store.example/apps/label/edit?limit=" + maxCount);
            ActivityNavigator.startActivity(bundle, WebviewActivity.class);
        }
    }

    public void addChildren(List<ClassifyInfo> children) {
        // Appends to classifyList, keeping any children added earlier.
        classifyList.addAll(children);
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User userM) {
        // Users with a non-positive id count as signed out, which sends the edit button to the
        // login page.
        if (userM == null || userM.getUserId() <= 0) {
            userM = null;
        }
        user = userM;
    }
}
