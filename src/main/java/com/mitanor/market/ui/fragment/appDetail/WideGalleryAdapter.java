/*
 * Binds each gallery image URL to a row of the wide layout, which GalleryImageTarget picks when
 * the measured bitmap is wider than tall, and opens a full-screen picture preview when a row's
 * imgCover is tapped. The host fragment's activity and the preview picture list come back through
 * that shared target, so the target must hold both whenever a row is tapped.
 */
package com.mitanor.market.ui.fragment.appDetail;

import android.view.View;

import androidx.annotation.NonNull;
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
/**
 * 游戏画廊适配器
 */
public class WideGalleryAdapter extends BaseRecylerViewBindingAdapter<ItemAppDetailGallerWBinding, BaseVM, String> {
    public final GalleryImageTarget target;

    public WideGalleryAdapter(GalleryImageTarget target, int parentLayout, ObservableList<String> items, boolean useDefAnim) {
        super(parentLayout, items, useDefAnim);
        this.target = target;
    }

    @Override
    public void onBindItemView(@NonNull BaseBindingViewHolder<ItemAppDetailGallerWBinding> holder, String model, int position) {
        super.onBindItemView(holder, model, position);
        // Debounced through ClickUtils, so quick repeated taps open one preview; the position
        // bound here becomes the index the preview starts at.
        ClickUtils.applyGlobalDebouncing(holder.getBinding().imgCover, view -> openPreview(position, target.pictures, view));
    }

    private void openPreview(int position, List pictures, View view) {
        // The cast requires pictures to be an ArrayList of LocalMedia, otherwise it throws; every
        // preview gets a fresh GalleryPreviewCallback holding this adapter.
        PictureSelectUtils.previewImages(target.fragment.getActivity(), position, false, null, (ArrayList<LocalMedia>) pictures, new GalleryPreviewCallback(this));
    }
}
