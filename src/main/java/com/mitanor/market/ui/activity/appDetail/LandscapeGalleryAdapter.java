/*
 * Shows screenshot URLs with the wide item layout and opens a full-screen preview when an image is
 * tapped. The ScreenshotTarget passed in supplies both the activity that hosts the preview and the
 * media list it shows, so the target must exist before this adapter is built.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.databinding.ItemAppDetailGallerWBinding;
import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class LandscapeGalleryAdapter extends BaseRecylerViewBindingAdapter<ItemAppDetailGallerWBinding, BaseVM, String> {

    private final ScreenshotTarget target;

    public LandscapeGalleryAdapter(ScreenshotTarget target, int holder,
                                   ObservableList<String> list, boolean cacheLayout) {
        super(holder, list, cacheLayout);
        this.target = target;
    }

    /**
     * 截屏点击事件
     */
    private void openGalleryPreview(int position, List list, View view) {
        // The tapped position is the preview's start index, so mediaList must list its items in
        // the same order as the URL list. The cast requires mediaList to be an ArrayList of
        // LocalMedia.
        PictureSelectUtils.previewImages(
                this.target.activity,
                position,
                false,
                null,
                (ArrayList<LocalMedia>) list,
                new LandscapePreviewListener(this));
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGallerWBinding> holder, String item, int position) {
        super.onBindItemView(holder, item, position);
        ItemAppDetailGallerWBinding itemBinding = holder.getBinding();
        // Global debouncing means rapid repeated taps open a single preview.
        ClickUtils.applyGlobalDebouncing(itemBinding.imgCover, view -> openGalleryPreview(position, this.target.mediaList, view));
    }
}
