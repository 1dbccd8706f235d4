/*
 * Binds a vertical list of downloadable apps under a header with a More link, reusing the section
 * layout of the recent-apps item. convert fills the header, replaces the divider decoration and
 * installs a download-aware adapter over appJsons. Each row shows a title label and either up to
 * three colored category chips or a remark. Its download button goes to bindDownloadHelper
 * together with the holders from the base class. The bound root view is tagged with this item, and
 * More opens the recommend list page with a fixed type and no title.
 */
package com.mitanor.market.viewmodel.rv.item;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemOnlineAppRecentBinding;
import com.mitanor.market.databinding.ItemRvGameLabelBinding;
import com.mitanor.market.databinding.ItemRvOnlineGameDefaultStylesBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.onlinegame.OnlineRecommendAppListActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import app.storage2.ShapeDrawables;

import java.util.List;

import viewmodel.BaseVM;
public class ItemOnlineAppRecommend extends BaseItemDownloadMultItem {
    /**
     * Handed to the row adapter as the same list object, so addApps changes the list that adapter
     * holds.
     */
    public ObservableList<AppJson> appJsons = new ObservableArrayList<>();
    public String title;
    public String desc;

    public ItemOnlineAppRecommend(List<AppJson> appJsons, String title, String desc) {
        this.appJsons.addAll(appJsons);
        this.title = title;
        this.desc = desc;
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

    @Override
    public int getItemLayoutId() {
        return R.layout.item_online_app_recent;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemOnlineAppRecentBinding binding = ((ItemOnlineAppRecentBinding) holder.getBinding());
        binding.tvDesc.setText(title);
        binding.tvDesc02.setText(desc);
        binding.tvMore.setVisibility(View.VISIBLE);
        ClickUtils.applySingleDebouncing(binding.tvMore, ItemOnlineAppRecommend::openAppList);

        // No orientation is set, so the LinearLayoutManager keeps its default and lays the rows
        // out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        binding.rvApps.setLayoutManager(layoutManager);
        // Removing the old decoration before adding a new one stops a rebound recycled holder from
        // stacking dividers. Only index 0 is removed, which assumes at most one decoration.
        if (binding.rvApps.getItemDecorationCount() > 0) {
            binding.rvApps.removeItemDecorationAt(0);
        }
        // Adds a 0.6 dp divider in the white_dd color between rows.
        binding.rvApps.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.6f), ContextCompat.getColor(holder.itemView.getContext(), R.color.white_dd)));
        binding.rvApps.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvOnlineGameDefaultStylesBinding, BaseVM, AppJson>(R.layout.item_rv_online_game_default_styles, appJsons, true) {

            public static void openAppDetail(AppJson appJson, View view) {
                NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineGameDefaultStylesBinding> holder, AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvOnlineGameDefaultStylesBinding binding = holder.getBinding();
                ViewUtils.setLabel(binding.title,appJson.getTitle(),appJson.getTitleColor());
                // The whole row opens the detail page; global debouncing then blocks further
                // clicks across the app for a short time.
                ClickUtils.applyGlobalDebouncing(binding.layout, view -> openAppDetail(appJson, view));
                List<ClassifyInfo> classifyInfos = appJson.getCategories();
                // Categories take priority: with at least one, the label strip shows and the
                // remark hides; with a null or empty list, the remark shows instead. Both branches
                // set both visibilities because row views are reused.
                if (classifyInfos != null && classifyInfos.size() > 0) {
                    binding.remark.setVisibility(View.GONE);
                    binding.label.setVisibility(View.VISIBLE);
                    // At most three category labels are shown
                    ObservableList<ClassifyInfo> collection = new ObservableArrayList<>();
                    collection.addAll(classifyInfos.subList(0, Math.min(classifyInfos.size(), 3)));
                    binding.label.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvGameLabelBinding, BaseVM, ClassifyInfo>(R.layout.item_rv_game_label, collection, true) {
                        @Override
                        public void onBindItemView(BaseBindingViewHolder<ItemRvGameLabelBinding> holder, ClassifyInfo classifyInfo, int position) {
                            super.onBindItemView(holder, classifyInfo, position);
                            ItemRvGameLabelBinding binding = holder.getBinding();
                            binding.gameDesc.setText(classifyInfo.getName());
                            String color = classifyInfo.getColor();
                            // A null or empty color leaves the chip's default background and text
                            // color.
                            if (TextUtils.isEmpty(color)) return;
                            // Inserts 1a after the # to make a faint tint of the same color. For
                            // example, "#FF5500" becomes "#1aFF5500", which in #AARRGGBB form is
                            // about 10% opacity; the text itself uses the full color.
                            binding.gameDesc.setBackground(ShapeDrawables.createRoundedDrawable(4, color.replace("#", "#1a")));
                            binding.gameDesc.setTextColor(Color.parseColor(color));
                        }
                    });
                }
                else {
                    binding.remark.setVisibility(View.VISIBLE);
                    binding.label.setVisibility(View.GONE);
                    binding.remark.setText(appJson.getRemark());
                }
                // ItemOnlineAppRecommend.this.holders is the enclosing item's field from its base
                // class, not the row's holder.
                bindDownloadHelper(ItemOnlineAppRecommend.this.holders, holder, binding.downloadBtn, appJson);
            }
        });
        // Tags the root view with this item so code that holds the view can reach the item.
        binding.getRoot().setTag(this);
    }

    /**
     * Static and independent of this item's title and desc: it always sends type 4 and no
     * label_title.
     */
    public static void openAppList(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("online_app_type", 4);
        ActivityNavigator.startActivity(bundle, OnlineRecommendAppListActivity.class);
    }
}
