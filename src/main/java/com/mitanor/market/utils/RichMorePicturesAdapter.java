/*
 * Binds one of up to three cells for the rich-post grid built by setupRichImages. The cover's
 * aspect ratio depends on the full URL count, and the third cell can carry a count badge. Gifs
 * stream through Glide; other images load through CommonBindingAdapter with a long-image tag from
 * the size in the URL. Only the cover reacts to taps, opening the preview, while long presses on
 * cover or root go to onLongClick.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemPostsRichMorePicturesBinding;
import com.luck.picture.lib.entity.LocalMedia;

import app.binding.CommonBindingAdapter;

import viewmodel.BaseVM;
import java.util.ArrayList;
import java.util.List;

public class RichMorePicturesAdapter extends BaseRecylerViewBindingAdapter<ItemPostsRichMorePicturesBinding, BaseVM, String> {

    /**
     * Every URL of the post, used for the ratio choice and the badge.
     */
    public final List<String> urls;
    /**
     * Set from the constructor's urlsAdapter argument, which setupRichImages passes as the same
     * capped list the adapter shows.
     */
    public final ObservableList<String> items;
    public final Activity activity;
    public final Bundle bundle;
    public final List<LocalMedia> localMedia;
    public final View.OnLongClickListener onLongClick;

    public RichMorePicturesAdapter(int layoutId, ObservableList<String> items, boolean isLongClick, List<String> urls, ObservableList<String> urlsAdapter, Activity activity, Bundle bundle, List<LocalMedia> localMedia, View.OnLongClickListener onLongClick) {
        super(layoutId, items, isLongClick);
        this.urls = urls;
        this.items = urlsAdapter;
        this.activity = activity;
        this.bundle = bundle;
        this.localMedia = localMedia;
        this.onLongClick = onLongClick;
    }

    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemPostsRichMorePicturesBinding> holder, String s, int position) {
        super.onBindItemView(holder, s, position);
        ItemPostsRichMorePicturesBinding binding = holder.getBinding();

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.coverImage.getLayoutParams();
        // Three or more URLs give square cells and two give 16:9 cells, with height following
        // width.
        if (urls.size() >= 3) {
            layoutParams.dimensionRatio = "H,1:1";
        } else {
            layoutParams.dimensionRatio = "H,16:9";

        }
        binding.coverImage.setLayoutParams(layoutParams);
        // Shown only on the last cell when URLs were cut off. The text uses the full count, so
        // five URLs show +5 on the third cell.
        if (items.size() < urls.size() && position == items.size() - 1) {
            binding.imageNumMerge.tvImageNum.setVisibility(View.VISIBLE);
            binding.imageNumMerge.tvImageNum.setTextSize(24);
            binding.imageNumMerge.tvImageNum.setText("+" + urls.size());
        } else {
            binding.imageNumMerge.tvImageNum.setVisibility(View.GONE);
        }
        // Gifs are detected by a case-insensitive suffix test, and only the static branch parses
        // the @WxH size.
        if (s.toLowerCase().endsWith(".gif")) {
            binding.imageTypeMerge.tvImageType.setVisibility(View.GONE);
            Glide.get(binding.coverImage.getContext()).setMemoryCategory(MemoryCategory.NORMAL);
            Glide.with(binding.coverImage.getContext())
                    .asGif().load(s)
                    .skipMemoryCache(true)//指定不缓存到内存
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.coverImage);
        } else {
            int width = ImageUtils.parseImageSize(s)[0];
            int height = ImageUtils.parseImageSize(s)[1];
            // A side more than three times the other shows the tag; 0x0 from a URL without a size
            // never does.
            if (width > height * 3 || height > width * 3) {
                binding.imageTypeMerge.tvImageType.setVisibility(View.VISIBLE);
                binding.imageTypeMerge.tvImageType.setText("长图");
            } else {
                binding.imageTypeMerge.tvImageType.setVisibility(View.GONE);
            }
            CommonBindingAdapter.loadImage(binding.coverImage, s, ContextCompat.getDrawable(binding.coverImage.getContext(), R.drawable.icon_default));

        }
        // The preview opens at the bind-time position, which indexes localMedia holding every URL,
        // not only the three shown.
        ClickUtils.applyGlobalDebouncing(binding.coverImage, v -> {
            view_onClick(activity, position, bundle, localMedia, v);
        });
        binding.coverImage.setOnLongClickListener(v -> {
            if (onLongClick != null) {
                return onLongClick.onLongClick(v);
            }
            return false;
        });
        binding.rootLayout.setOnLongClickListener(v -> {
            if (onLongClick != null) {
                return onLongClick.onLongClick(v);
            }
            return false;
        });

    }

    private void view_onClick(Activity activity, int position, Bundle bundle, List localMedia, View v) {
        ImageUtils.checkAndPreview(activity, position, false, bundle, (ArrayList<LocalMedia>) localMedia, new RichMorePicturesCallback(this));
    }
}
