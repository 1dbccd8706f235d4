/*
 * Chooses the gallery layout from the shape of one loaded screenshot bitmap and installs the
 * matching adapter on the activity's gallery list. Its package-visible fields let either adapter
 * reach the activity and the preview media list.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitanor.market.R;

import java.util.List;

/**
 * 应用截屏对象，通过截屏实际 Bitmap 来确定其为哪个方向
 */
public class ScreenshotTarget extends SimpleTarget<Bitmap> {
    final AdGameDetailActivity activity;
    final List mediaList;
    final ObservableList urlList;

    public ScreenshotTarget(AdGameDetailActivity activity, ObservableList urlList, List mediaList) {
        this.activity = activity;
        this.urlList = urlList;
        this.mediaList = mediaList;
    }

    /**
     * Only an image strictly wider than tall counts as landscape. For example, 1920x1080 picks the
     * wide layout, while 1080x1920 and a square 1080x1080 both get the portrait adapter.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // 判断是否为横屏
        if (resource.getWidth() > resource.getHeight()) {
            // 横屏
            activity.binding.galleryList.setAdapter(new LandscapeGalleryAdapter(this, R.layout.item_app_detail_galler_w, urlList, true));
        } else {
            // 竖屏
            activity.binding.galleryList.setAdapter(new PortraitGalleryAdapter(this, R.layout.item_app_detail_galler, urlList, true));
        }
    }
}
