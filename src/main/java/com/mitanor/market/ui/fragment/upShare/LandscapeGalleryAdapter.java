/*
 * RecyclerView adapter for wide gallery items: each bound cover image gets a debounced click that
 * opens the full-screen previewer at that item's position. The preview data comes from the
 * GalleryImageTarget that created the adapter, so the adapter's URL list and the target's
 * LocalMedia list are expected to share the same order.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.view.View;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.databinding.ItemAppDetailGallerWBinding;
import com.mitanor.market.utils.PictureSelectUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import viewmodel.BaseVM;
public class LandscapeGalleryAdapter extends BaseRecylerViewBindingAdapter<ItemAppDetailGallerWBinding, BaseVM<?>, String> {
    private final GalleryImageTarget target;

    public LandscapeGalleryAdapter(GalleryImageTarget target, int layoutRes, ObservableList<String> items, boolean isHorizontal) {
        super(layoutRes, items, isHorizontal);
        this.target = target;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGallerWBinding> holder, String item, int position) {
        super.onBindItemView(holder, item, position);

        ShapeableImageView galleryImage = holder.getBinding().imgCover;
        ArrayList<LocalMedia> previewList = target.previewList;
        // The lambda captures this bind's position; global debouncing drops further taps, on this
        // or other views, within the shared interval.
        ClickUtils.applyGlobalDebouncing(galleryImage, v -> openPreview(position, previewList, v));
    }

    private void openPreview(int position, ArrayList<LocalMedia> previewList, View view) {
        // The activity is read from the target's fragment when the tap happens, not when the item
        // is bound.
        PictureSelectUtils.previewImages(target.fragment.getActivity(),
                position,
                false,
                null,
                previewList,
                new GalleryPreviewListener(this));
    }
}
