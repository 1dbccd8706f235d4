/*
 * Glide target that waits for one decoded gallery bitmap and, by its shape, installs the landscape
 * or portrait adapter on the fragment's image RecyclerView. It holds the fragment, the image URL
 * list and the matching LocalMedia preview list, which both adapters read back through it to open
 * the previewer.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitanor.market.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

public class GalleryImageTarget extends SimpleTarget<Bitmap> {
    final UpResDetailFragment fragment;
    final ObservableList<String>observableList;
    final ArrayList<LocalMedia>previewList;
    public GalleryImageTarget(UpResDetailFragment fragment,
                              ObservableList<String> observableList,ArrayList<LocalMedia>previewList) {
        this.fragment =fragment;
        this.observableList = observableList;
        this.previewList = previewList;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Only a strictly wider bitmap goes landscape: 1920×1080 picks the wide item layout, while
        // a square 1080×1080 falls to the portrait branch.
        if (resource.getWidth()>resource.getHeight()){//横版图片
            fragment.binding.rvUpResImages.setAdapter(new LandscapeGalleryAdapter(this,R.layout.item_app_detail_galler_w,
                    observableList,true));
        }else {
            fragment.binding.rvUpResImages.setAdapter(new PortraitGalleryAdapter(this,R.layout.item_app_detail_galler,
                    observableList,true));
        }
    }
}
