/*
 * Receives a Glide bitmap and uses its shape to choose which adapter renders the app detail
 * gallery. It holds the fragment, the URL list and the preview picture list, and both adapters
 * read them back through it when binding rows and opening previews.
 */
package com.mitanor.market.ui.fragment.appDetail;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitanor.market.R;

import java.util.List;

/**
 * 游戏画廊图片获取类
 * 判断是否为宽图
 */
public class GalleryImageTarget extends SimpleTarget<Bitmap> {
    public final AppDetailFragment fragment;
    public final ObservableList items;
    /**
     * Handed to the preview as its media list; both adapters cast it to an ArrayList of
     * LocalMedia.
     */
    public final List pictures;

    public GalleryImageTarget(AppDetailFragment fragment, ObservableList items, List pictures) {
        this.fragment = fragment;
        this.items = items;
        this.pictures = pictures;
    }

    /**
     * Each call replaces the recycler's adapter, so the last bitmap delivered decides the layout.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // 获取图片宽高并判断
        if (resource.getWidth() > resource.getHeight()) {
            // Only strictly wider images take this branch, e.g. 1920x1080; a 1080x1080 square or a
            // 1080x1920 portrait goes to GalleryAdapter.
            fragment.binding.galleryRecycler.setAdapter(new WideGalleryAdapter(this, R.layout.item_app_detail_galler_w, items, true));
        } else {
            fragment.binding.galleryRecycler.setAdapter(new GalleryAdapter(this, R.layout.item_app_detail_galler, items, true));
        }
    }
}
