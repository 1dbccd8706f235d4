/*
 * Binds each URL of the multi-image grid built by setupPictureList into one cell. A gif is
 * streamed with Glide. Any other image loads through CommonBindingAdapter and gets a tag when the
 * @WxH size in its URL is more than three to one. The Activity, Bundle and LocalMedia list are
 * held only to hand to ImageUtils.checkAndPreview, which asks for storage permission first and
 * then opens the custom preview.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAllPicturesBinding;
import com.luck.picture.lib.entity.LocalMedia;

import app.binding.CommonBindingAdapter;

import com.luck.picture.lib.config.PictureMimeType;

import viewmodel.BaseVM;
import java.util.ArrayList;

/**
 * Grid cells for setupPictureList. Gifs are detected with PictureMimeType.isUrlHasGif rather than a suffix
 * check. Only the cover is clickable, and a tap always opens the preview at the cell's position in
 * mediaList.
 */
public class AllPicturesAdapter extends BaseRecylerViewBindingAdapter<ItemAllPicturesBinding, BaseVM, String> {

    public final Activity activity;
    public final Bundle bundle;
    /**
     * Index-aligned with the adapter's items, because setupPictureList adds one LocalMedia per URL
     * in the same loop; the preview is opened at the cell's position in this list.
     */
    public final ArrayList<LocalMedia> mediaList;

    public AllPicturesAdapter(int layoutId, ObservableList items, boolean isLongClick,
                              Activity activity, Bundle bundles, ArrayList<LocalMedia> localMedia) {
        super(layoutId, items, isLongClick);
        this.activity = activity;
        this.bundle = bundles;
        this.mediaList = localMedia;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemAllPicturesBinding> holder, String s, int position) {
        super.onBindItemView(holder, s, position);
        ItemAllPicturesBinding binding = holder.getBinding();
        if (PictureMimeType.isUrlHasGif(s)) {
            binding.imageTypeBinding.tvImageType.setVisibility(View.GONE);
            // Sets the category on the shared Glide instance, so it affects every later request in
            // the app, not only this cell.
            Glide.get(binding.coverImage.getContext()).setMemoryCategory(MemoryCategory.NORMAL);
            Glide.with(binding.coverImage.getContext())
                    .asGif()
                    .load(s)
                    .skipMemoryCache(true)//指定不缓存到内存
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.coverImage);
        } else {
            int width = ImageUtils.parseImageSize(s)[0];
            int height = ImageUtils.parseImageSize(s)[1];
            // Uses the size parsed from the URL. A URL without an @WxH. marker yields 0x0, which
            // never passes either test, so the tag stays hidden. Example: 1080x4000 shows it
            // because 4000 > 3240.
            if (width > height * 3 || height > width * 3) {
                binding.imageTypeBinding.tvImageType.setVisibility(View.VISIBLE);
                binding.imageTypeBinding.tvImageType.setText("长图");
            } else {
                binding.imageTypeBinding.tvImageType.setVisibility(View.GONE);
            }

            CommonBindingAdapter.loadImage(binding.coverImage, s, ContextCompat.getDrawable(binding.coverImage.getContext(), R.drawable.icon_default));
        }
        // The lambda captures position at bind time, so a tap opens the preview at the index the
        // cell had when it was last bound.
        ClickUtils.applyGlobalDebouncing(binding.coverImage, view -> view_onClick(activity, position, bundle, mediaList, view));
    }


    private void view_onClick(Activity activity, int position, Bundle bundle, ArrayList<LocalMedia> mediaList, View v) {
        ImageUtils.checkAndPreview(activity, position, false, bundle, mediaList, new AllPicturesCallback(this));
    }
}
