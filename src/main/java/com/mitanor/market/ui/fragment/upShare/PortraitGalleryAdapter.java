/*
 * Adapter for tall or square gallery items, matching the landscape adapter except for the item
 * binding, whose image view is cover, and the preview listener type. A tap on a bound cover opens
 * the previewer at the tapped position in the target's LocalMedia list, so that list must be
 * ordered like the URL list given to this adapter.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.databinding.ItemAppDetailGallerBinding;
import com.mitanor.market.utils.PictureSelectUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import viewmodel.BaseVM;
public class PortraitGalleryAdapter extends BaseRecylerViewBindingAdapter<ItemAppDetailGallerBinding, BaseVM<?>, String> {

    private final GalleryImageTarget target;

    public PortraitGalleryAdapter(GalleryImageTarget target, int layoutRes, ObservableList<String> items, boolean isHorizontal) {
        super(layoutRes, items, isHorizontal);
        this.target = target;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGallerBinding> holder, String item, int position) {
        super.onBindItemView(holder, item, position);

        ShapeableImageView galleryImage = holder.getBinding().cover;
        ArrayList<LocalMedia> previewList = target.previewList;
        // Global debouncing ignores repeat taps across views within one interval, and the position
        // captured at bind time is where the preview opens.
        ClickUtils.applyGlobalDebouncing(galleryImage, v -> openPreview(position, previewList, v));
    }

    private void openPreview(int position, ArrayList<LocalMedia> previewList, View view) {
        PictureSelectUtils.previewImages(target.fragment.getActivity(),
                position,
                false,
                null,
                previewList,
                new PortraitGalleryPreviewListener(this));
    }
}
