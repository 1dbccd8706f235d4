/*
 * Builds one row of a parent list that contains a nested vertical list of discounted apps. convert
 * sets up the inner RecyclerView over items. Each inner row shows a title label, category labels
 * and an optional discount icon, then trims the app name's width once layout has run. A debounced
 * tap on a row opens that app's detail screen, passing the app's id and type.
 */
package com.mitanor.market.viewmodel.rv.item.onediscount;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeDiscountRecommendBinding;
import com.mitanor.market.databinding.ItemRvHomeDiscountRecommendChildBinding;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem;

import java.util.List;

import viewmodel.BaseVM;
public class ItemRvHomeDiscountRecommend extends BaseItemDownloadMultItem {

    /**
     * Backing list for the inner adapter on every bind. The constructor copies the given elements
     * in with addAll and does not keep the caller's list.
     */
    public ObservableList<AppJsonOfficial> items = new ObservableArrayList<>();

    public ItemRvHomeDiscountRecommend(List<AppJsonOfficial> appJsonList) {
        items.addAll(appJsonList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_discount_recommend;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {

        ItemRvHomeDiscountRecommendBinding templateBinding = (ItemRvHomeDiscountRecommendBinding) holder.getBinding();

        // A recycled holder already has a layout manager, so one is created only on the first
        // bind. The adapter, by contrast, is replaced on every bind.
        if (templateBinding.recyclerView.getLayoutManager() == null) {
            // Returning false from canScrollVertically stops the inner list from scrolling on its
            // own, so vertical drags go to the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            templateBinding.recyclerView.setLayoutManager(layoutManager);
        }

        templateBinding.recyclerView.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeDiscountRecommendChildBinding, BaseVM, AppJsonOfficial>(R.layout.item_rv_home_discount_recommend_child, items, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeDiscountRecommendChildBinding> holder, AppJsonOfficial appJson, int position) {
                // The super call runs first so the base download adapter finishes its binding
                // before the fields below are set.
                super.onBindItemView(holder, appJson, position);
                ItemRvHomeDiscountRecommendChildBinding homeRecommendChildBinding = holder.getBinding();

                ViewUtils.setLabelWithSizes(homeRecommendChildBinding.tvAppTitle, appJson.getTitle(), appJson.getTitleColor(), 12f, 12f);

                ViewUtils.setupGameLabelList(appJson.getCategories(), homeRecommendChildBinding.includeGameLabel, R.layout.item_layout_game_label02);

                // With no discount icon URL the image view is cleared.
                if (!TextUtils.isEmpty(appJson.getDiscountIconUrl())) {
                    // Decodes as RGB_565, which uses half the memory of ARGB_8888. It also keeps
                    // both the source and the result in the disk cache and skips the memory cache.
                    Glide.with(homeRecommendChildBinding.ivType.getContext())
                            .load(appJson.getDiscountIconUrl())
                            .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true).into(homeRecommendChildBinding.ivType);
                } else {
                    // Clearing also cancels any load still pending for a recycled view, so an icon
                    // from an earlier row cannot appear here.
                    Glide.with(homeRecommendChildBinding.ivType.getContext()).clear(homeRecommendChildBinding.ivType);
                }

                // Posted to the end-space view so it runs after layout, when measured widths are
                // set. Run directly during binding, both widths could still read 0.
                homeRecommendChildBinding.sTitleEnd.post(() -> adjustTitleWidth(homeRecommendChildBinding, appJson));

                // Global debouncing drops rapid repeat taps, so one tap launches the detail screen
                // once.
                ClickUtils.applyGlobalDebouncing(homeRecommendChildBinding.clRoot, v -> openAppDetail(appJson, v));
            }

            // Limits the app name so that it and the title fit within the measured end space
            private void adjustTitleWidth(ItemRvHomeDiscountRecommendChildBinding homeRecommendChildBinding, AppJsonOfficial appJson) {
                // Example: if the end space measures 300px and the title 80px, the name's max
                // width is 220px. With an empty title the 80 is ignored and the name may use all
                // 300px.
                int width = homeRecommendChildBinding.tvAppTitle.getMeasuredWidth();
                if (width > 0 && TextUtils.isEmpty(appJson.getTitle())) {
                    width = 0;
                }

                homeRecommendChildBinding.tvAppName.setMaxWidth(homeRecommendChildBinding.sTitleEnd.getMeasuredWidth() - width);
            }
        });
    }

    /**
     * Static, so the click lambda holds no reference to this item; only the app's id and type
     * reach the launch.
     */
    private static void openAppDetail(AppJsonOfficial appJson, View v) {

        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
    }
}
