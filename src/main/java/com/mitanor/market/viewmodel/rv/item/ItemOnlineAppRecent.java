/*
 * Binds a section with a title, a subtitle, a More link and a horizontal strip of apps. convert
 * fills the header and wires More to open a full list page keyed by type and title. It then gives
 * the strip a fresh adapter over appJsons; each row shows a shortened game name and opens the
 * app's detail page when clicked. title, desc and type are read at bind time, so the setters take
 * effect on the next bind.
 */
package com.mitanor.market.viewmodel.rv.item;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineAppRecentBinding;
import com.mitanor.market.databinding.ItemRvOnlineRecentAppBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.onlinegame.OnlineRecommendAppListActivity;
import com.mitanor.market.utils.ActivityNavigator;

import java.util.List;

import viewmodel.BaseVM;
public class ItemOnlineAppRecent extends ItemBase {
    /**
     * Passed to the strip's adapter as the same list object on each bind, so addApps changes the
     * list that adapter holds.
     */
    public ObservableList<AppJson> appJsons = new ObservableArrayList<>();
    public String title;
    public String desc;
    public int type;

    public ItemOnlineAppRecent(List<AppJson> appJsons, String title, String desc, int type) {
        this.appJsons.addAll(appJsons);
        this.title = title;
        this.desc = desc;
        this.type = type;
    }

    public void addApps(List<AppJson> appJsons) {
        this.appJsons.addAll(appJsons);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineAppRecentBinding binding = ((ItemOnlineAppRecentBinding) holder.getBinding());
        // title goes to tvDesc and desc goes to tvDesc02.
        binding.tvDesc.setText(title);
        binding.tvDesc02.setText(desc);
        binding.tvMore.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(binding.tvMore, view -> {
            openAppList(view);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvApps.setLayoutManager(layoutManager);
        // A new layout manager and adapter are created on every bind and replace those left on a
        // recycled holder.
        binding.rvApps.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOnlineRecentAppBinding, BaseVM, AppJson>(R.layout.item_rv_online_recent_app, appJsons, true) {

            public static void openAppDetail(AppJson appJson, View view) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineRecentAppBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvOnlineRecentAppBinding binding = holder.getBinding();
                // Shorten the name to the part before the first separator, or to at most five characters
                String name = appJson.getName();
                // Example: "Star-Quest" is cut at index 4 to "Star". "Adventure" has no separator
                // and becomes "Adven". A name that starts with a separator gives empty text. The
                // name must be non-null.
                int indexOf = name.indexOf("-");
                indexOf = indexOf != -1 ? indexOf : name.indexOf("-");
                indexOf = indexOf != -1 ? indexOf : name.indexOf("：");
                indexOf = indexOf != -1 ? indexOf : name.indexOf(":");
                indexOf = indexOf != -1 ? indexOf : name.indexOf("(");
                indexOf = indexOf != -1 ? indexOf : Math.min(name.length(), 5);
                binding.gameName.setText(name.substring(0, indexOf));
                // Global debouncing means a click on either view blocks clicks for a short time on
                // all views that use it, not only these two.
                ClickUtils.applyGlobalDebouncing(new View[]{binding.rootLayout, binding.gameIcon}, view -> openAppDetail(appJson, view));
            }
        });
    }

    private void openAppList(View view) {
        Bundle bundle = new Bundle();
        // Uses the type and title as they are when More is clicked, not as they were when the row
        // was bound.
        bundle.putInt("online_app_type", type);
        bundle.putString("label_title", title);
        ActivityNavigator.startActivity(bundle, OnlineRecommendAppListActivity.class);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_app_recent;
    }
}
