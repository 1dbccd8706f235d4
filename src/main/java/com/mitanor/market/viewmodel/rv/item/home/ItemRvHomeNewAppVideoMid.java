/*
 * Binds the middle part of a home video card: a download button, a colored title label and the app
 * name for one AppJsonOfficial. convert binds a new ItemDownloadHelper to the button and keeps it
 * on the root tag, sets the label, then posts adjustTitleWidth so the name is capped once layout
 * has measured the views. A debounced tap on the container opens the app detail screen.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvNewAppVideoMidBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

public class ItemRvHomeNewAppVideoMid extends BaseItemMineMultItem {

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

    public ItemRvHomeNewAppVideoMid(AppJsonOfficial officialInfo) {
        this.officialInfo = new ObservableField<>(officialInfo);
    }

    /**
     * Leaves the content null, so setOfficialInfo has to run before the row is bound.
     */
    public ItemRvHomeNewAppVideoMid() {
        this.officialInfo = new ObservableField<>();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_new_app_video_mid;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvNewAppVideoMidBinding binding =
                (ItemRvNewAppVideoMidBinding) holder.getBinding();
        // The AppJsonOfficial content is held as its supertype AppJson, which is the type the
        // helpers below take.
        AppJson appInfo = this.officialInfo.get();

        // A new helper is made on each bind; setting it as the root tag replaces any helper left
        // from an earlier bind of a recycled view.
        ItemDownloadHelper downloadHelper = new ItemDownloadHelper();
        downloadHelper.bind(binding.gameDownloadButton, appInfo);
        binding.getRoot().setTag(downloadHelper);

        ViewUtils.setLabelWithSizes(binding.appTitle, appInfo.getTitle(), appInfo.getTitleColor(),
                12.f, 12.f);

        // Posted so it runs after measurement; before that, getMeasuredWidth reports 0.
        binding.titleEndSpace.post(() -> adjustTitleWidth(binding, appInfo));

        ClickUtils.applySingleDebouncing(binding.container, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(appInfo, view);
            }
        });

    }

    /**
     * Caps the app name to the width left beside the title label: with titleEndSpace at 250px and
     * appTitle at 60px, the name gets at most 190px.
     */
    public static void adjustTitleWidth(ItemRvNewAppVideoMidBinding mBinding, AppJson appInfo) {
        int width = mBinding.appTitle.getMeasuredWidth();
        // An empty title can still have a measured width, so that width is dropped and the name
        // may take all 250px.
        if (width > 0 && TextUtils.isEmpty(appInfo.getTitle())) {
            width = 0;
        }
        mBinding.appName.setMaxWidth(mBinding.titleEndSpace.getMeasuredWidth() - width);
    }

    /**
     * Opens the detail screen using the app's id and type.
     */
    public static void onItemClick(AppJson appInfo, View view) {
        NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
    }
}
