/*
 * Binds one app category as a section: its name and remark form the header, a More link opens the
 * category's full list, and a horizontal strip shows its apps. convert copies the category's apps
 * into a new list on each bind and builds a fresh adapter. Each row shows a shortened name, the
 * last row gets extra right padding, and a click opens the app's detail page. appType and its app
 * list must be non-null when convert runs, and setAppType takes effect on the next bind.
 */
package com.mitanor.market.viewmodel.rv.item;

import adapter.item.ItemBase;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineAppRecentBinding;
import com.mitanor.market.databinding.ItemRvOnlineAppTypeBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.OnlineAppType;
import com.mitanor.market.ui.activity.appDetail.AppListWithTypeActivity;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;
public class ItemOnlineAppWithType extends ItemBase {
    public OnlineAppType appType;

    public ItemOnlineAppWithType(OnlineAppType appType) {
        this.appType = appType;
    }

    public void setAppType(OnlineAppType appType) {
        this.appType = appType;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineAppRecentBinding binding = ((ItemOnlineAppRecentBinding) holder.getBinding());
        binding.tvDesc.setText(appType.getName());
        binding.tvDesc02.setText(appType.getRemark());
        binding.tvMore.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(binding.tvMore, view -> {
            openAppList(view);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Removes the previous decoration so a rebound recycled holder does not stack them; the
        // new decoration has zero size and a white color.
        if (binding.rvApps.getItemDecorationCount() > 0) {
            binding.rvApps.removeItemDecorationAt(0);
        }
        binding.rvApps.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0), Color.WHITE));
        binding.rvApps.setLayoutManager(layoutManager);
        // A copy of appType.getApp() taken at bind time, so later changes to that list show only
        // after the next bind.
        ObservableList<AppJson> observableArrayList = new ObservableArrayList<>();
        observableArrayList.addAll(appType.getApp());
        binding.rvApps.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOnlineAppTypeBinding, BaseVM, AppJson>(R.layout.item_rv_online_app_type, observableArrayList, true) {

            public static void openAppDetail(AppJson appJson, View view) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineAppTypeBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvOnlineAppTypeBinding binding = holder.getBinding();
                // Only the last row gets a 15 dp right margin, which leaves space at the end of
                // the strip. Other rows reset to 0 because a recycled row may still carry the
                // margin. With three apps, only position 2 gets it.
                if (position == getItemCount() - 1) {
                    ((RecyclerView.LayoutParams) binding.rootContainer.getLayoutParams()).rightMargin = SizeUtils.dp2px(15);
                } else {
                    ((RecyclerView.LayoutParams) binding.rootContainer.getLayoutParams()).rightMargin = 0;
                }
                // Shorten the name to the part before the first separator, or to at most five characters
                String name = appJson.getName();
                // The separator order differs from the recent-apps item and includes ·. Example:
                // "Hero: Rise" is cut at index 4 to "Hero", and "Galaxies" has no separator and
                // becomes "Galax".
                int indexOf = name.indexOf(":");
                indexOf = indexOf != -1 ? indexOf : name.indexOf("：");
                indexOf = indexOf != -1 ? indexOf : name.indexOf("·");
                indexOf = indexOf != -1 ? indexOf : name.indexOf("-");
                indexOf = indexOf != -1 ? indexOf : name.indexOf("(");
                indexOf = indexOf != -1 ? indexOf : Math.min(name.length(), 5);
                binding.gameName.setText(name.substring(0, indexOf));
                ClickUtils.applyGlobalDebouncing(new View[]{binding.rootContainer, binding.gameIcon}, view -> openAppDetail(appJson, view));
            }
        });
    }

    private void openAppList(View view) {
        Bundle bundle = new Bundle();
        // The list page gets the category's tag id and name, read when More is clicked.
        bundle.putInt("online_app_list_type_id", appType.getTagId());
        bundle.putString("online_app_list_type_name", appType.getName());
        ActivityNavigator.startActivity(bundle, AppListWithTypeActivity.class);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_app_recent;
    }
}
