/*
 * Binds one home row for a single app with a download button. convert creates a download helper
 * bound to the button and stores it on the root view's tag. It then sets the coloured title and
 * category labels and defers a width adjustment until the views are measured. A single-debounced
 * tap on the row opens the app's detail page. The app is held in an ObservableField, so setAppInfo
 * swaps it in place and the next convert uses the new app.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeNewGameSpeedBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeNewAppSpeed extends BaseItemMineMultItem {
    public ObservableField<AppJsonOfficial> appInfo;

    /**
     * The field starts empty, so setAppInfo must be called before binding, since convert
     * dereferences the app.
     */
    public ItemRvHomeNewAppSpeed() {
        this.appInfo = new ObservableField<>();
    }

    public ObservableField<AppJsonOfficial> getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppJsonOfficial appInfo) {
        this.appInfo.set(appInfo);
    }

    public ItemRvHomeNewAppSpeed(AppJsonOfficial appInfo) {
        this.appInfo = new ObservableField<>(appInfo);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_new_game_speed;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvHomeNewGameSpeedBinding itemRvNewGameSpeedBinding = (ItemRvHomeNewGameSpeedBinding) holder.getBinding();
        AppJson item = appInfo.get();
        // A fresh helper is created on each bind and bound to the button with the current app.
        ItemDownloadHelper helper = new ItemDownloadHelper();
        helper.bind(itemRvNewGameSpeedBinding.gameButton, item);

        // 将 per-item 的 helper 保存到 root 的 tag
        View root = itemRvNewGameSpeedBinding.getRoot();
        root.setTag(helper);

        ViewUtils.setLabelWithSizes(itemRvNewGameSpeedBinding.titleText,
                item.getTitle(),
                item.getTitleColor(),
                12.0F,
                12.0F
        );

        // Posted so it runs after layout, because widths measured during convert can still be
        // zero, or left over from the previous app in a recycled view.
        itemRvNewGameSpeedBinding.titleEnd.post(() ->
                adjustTitleWidth(itemRvNewGameSpeedBinding, item)
        );

        ViewUtils.setupGameLabels(item.getCategories(), itemRvNewGameSpeedBinding.gameLabel);

        ClickUtils.applySingleDebouncing(
                itemRvNewGameSpeedBinding.rootLayout,
                view -> onAppClick(item, view));
    }

    /**
     * Caps nameText at the space left in titleEnd after the title. For example, titleEnd at 300px
     * and a title at 80px give 220px. An empty title counts as 0 wide even if its view measures
     * wider, so the name then gets the full 300px.
     */
    public static void adjustTitleWidth(ItemRvHomeNewGameSpeedBinding binding, AppJson item) {
        int titleWidth = binding.titleText.getMeasuredWidth();
        if (titleWidth > 0 && TextUtils.isEmpty(item.getTitle())) {
            titleWidth = 0;
        }
        binding.nameText.setMaxWidth(binding.titleEnd.getMeasuredWidth() - titleWidth);
    }

    public static void onAppClick(AppJson appInfo, View view) {
        NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
    }
}
