/*
 * Binds the lower part of a home video card: a download button, a colored title label and the app
 * name for one AppJsonOfficial. convert creates a fresh ItemDownloadHelper, binds it to the button
 * and stores it on the row root's tag, sets the label, and posts adjustTitleWidth so the app name
 * is capped after layout. A debounced tap anywhere on the container opens the app detail screen.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewAppVideoBottomBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeNewAppVideoBottom extends BaseItemMineMultItem {
    /**
     * Non-null after either constructor; its content must be set before convert reads it.
     */
    public ObservableField<AppJsonOfficial> officialInfo;

    public ObservableField<AppJsonOfficial> getOfficialInfo() {
        return officialInfo;
    }

    public void setOfficialInfo(AppJsonOfficial app) {
        this.officialInfo.set(app);
    }

    public ItemRvHomeNewAppVideoBottom(AppJsonOfficial officialInfo) {
        this.officialInfo = new ObservableField<>(officialInfo);
    }

    /**
     * Leaves the content null, so setOfficialInfo has to run before the row is bound.
     */
    public ItemRvHomeNewAppVideoBottom() {
        this.officialInfo = new ObservableField<>();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_video_bottom;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppVideoBottomBinding binding =
                (ItemRvNewAppVideoBottomBinding) holder.getBinding();
        AppJsonOfficial appInfo = this.officialInfo.get();

        // A new helper is made on each bind; setting it as the root tag replaces any helper stored
        // by an earlier bind of a recycled view.
        ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
        downloadHelper.bind(binding.gameDownloadButton, appInfo);
        binding.getRoot().setTag(downloadHelper);

        // Title text and color come from the app; 12 is passed for both size arguments.
        ViewUtils.setLabelWithSizes(binding.appTitle, appInfo.getTitle(),
                appInfo.getTitleColor(),
                12.f, 12.f);
        // Posted so it runs after the views are measured; before that, getMeasuredWidth reports 0.
        binding.titleEndSpace.post(() -> adjustTitleWidth(binding, appInfo));
        ClickUtils.applySingleDebouncing(binding.container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(appInfo, view);
            }
        });

    }

    /**
     * Caps the app name to the space left after the title label: with titleEndSpace at 300px and
     * appTitle at 80px, the name gets a max width of 220px.
     */
    public static void adjustTitleWidth(ItemRvNewAppVideoBottomBinding mBinding, AppJsonOfficial appInfo) {
        int width = mBinding.appTitle.getMeasuredWidth();
        // An empty title can still measure wider than 0, so its width is dropped and the name may
        // use the full 300px.
        if (width > 0 && TextUtils.isEmpty(appInfo.getTitle())) {
            width = 0;
        }
        mBinding.appName.setMaxWidth(mBinding.titleEndSpace.getMeasuredWidth() - width);
    }

    /**
     * Opens the detail screen using the app's id and type.
     */
    public static void onItemClick(AppJsonOfficial appInfo, View view) {
        NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
    }
}
