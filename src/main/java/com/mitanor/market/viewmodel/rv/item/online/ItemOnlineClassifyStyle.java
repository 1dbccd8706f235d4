/*
 * Shows game categories as a four-column grid inside one row of the outer list. addClassifies
 * appends to an observable list, and convert hands that list to a freshly built adapter on every
 * bind. A debounced tap on a category opens the app list screen with the category's id and name,
 * plus a fixed list-type value.
 */
package com.mitanor.market.viewmodel.rv.item.online;

import adapter.item.ItemBase;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineGameClassifyBinding;
import com.mitanor.market.databinding.ItemRvOnlineGameClassifyBinding;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.List;

import viewmodel.BaseVM;

public class ItemOnlineClassifyStyle extends ItemBase {
    /**
     * Handed to each adapter created in convert; this class only ever appends to it.
     */
    public ObservableList<ClassifyInfo> classifies = new ObservableArrayList<>();

    public void addClassifies(List<ClassifyInfo> list) {
        classifies.addAll(list);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_game_classify;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineGameClassifyBinding binding = (ItemOnlineGameClassifyBinding) holder.getBinding();
        // Four spans per row, with vertical scrolling turned off so drags scroll the enclosing
        // list instead of the grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.itemView.getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        // The layout manager and the adapter are both recreated on every bind. No decoration is
        // added here, so nothing accumulates on a recycled row.
        BaseRecylerViewBindingAdapter<ItemRvOnlineGameClassifyBinding, BaseVM, ClassifyInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvOnlineGameClassifyBinding, BaseVM, ClassifyInfo>(R.layout.item_rv_online_game_classify, classifies, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineGameClassifyBinding> holder, ClassifyInfo info, int position) {
                super.onBindItemView(holder, info, position);
                ClickUtils.applyGlobalDebouncing(holder.itemView, v -> onItemClick(info, v));
            }

            private void onItemClick(ClassifyInfo typeInfo, View v) {
                Bundle bundle = new Bundle();
                // The id and name are sent as separate extras, and the integer 2 under
                // app_list_with_game_type is sent unchanged for every category.
                bundle.putInt("online_app_list_type_id", typeInfo.getId());
                bundle.putString("online_app_list_type_name", typeInfo.getName());
                bundle.putInt("app_list_with_game_type", 2);
                ActivityNavigator.startActivity(bundle, AppListWithTypeActivity.class);
            }

        };
        binding.recyclerView.setAdapter(adapter);

    }
}
