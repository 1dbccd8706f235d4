/*
 * Binds the single image that setupPictureList shows when a post has zero or one picture. Both
 * gifs and other images load into CustomTargets that set the image and its layout size themselves
 * once Glide delivers. Gifs fill the parent; bitmaps span the screen width less 40dp with a
 * wrapped height. A long-image tag comes from the @WxH size in the URL, and taps on root or cover
 * go by view id to the preview or the post detail.
 */
package com.mitanor.market.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemSinglePictureBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.config.PictureMimeType;

import viewmodel.BaseVM;
import java.util.ArrayList;

public class SinglePictureAdapter extends BaseRecylerViewBindingAdapter<ItemSinglePictureBinding, BaseVM, String> {

    /**
     * Only its context is used, to start the bitmap load.
     */
    public final RecyclerView recyclerView;
    public final Activity activity;
    public final Bundle bundle;
    /**
     * Preview entries from setupPictureList, one per URL.
     */
    public final ArrayList<LocalMedia> mediaList;

    public SinglePictureAdapter(int layoutId, ObservableList items, boolean isLongClick, RecyclerView recyclerView, Activity activity, Bundle bundle, ArrayList<LocalMedia> localMedia) {
        super(layoutId, items, isLongClick);
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.bundle = bundle;
        this.mediaList = localMedia;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemSinglePictureBinding> holder, String s, int position) {
        super.onBindItemView(holder, s, position);
        ItemSinglePictureBinding binding = holder.getBinding();
        // Gif detection uses PictureMimeType.isUrlHasGif, as setupPictureList does for the mime
        // type.
        if (PictureMimeType.isUrlHasGif(s)) {
            binding.imageTypeBinding.tvImageType.setVisibility(View.GONE);
            Glide.get(binding.imgCover.getContext()).setMemoryCategory(MemoryCategory.NORMAL);
            Glide.with(binding.imgCover.getContext())
                    .asGif()
                    .load(s)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(new CustomTarget<GifDrawable>() {
                        // onLoadCleared does nothing, so the last drawable stays in the view.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            // A CustomTarget does not start animation on its own, so the
                            // GifDrawable is started here before it is shown.
                            resource.start();
                            // Replaces the layout params with new MATCH_PARENT ones, dropping any
                            // constraints the cover had in the layout file.
                            binding.imgCover.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
                            binding.imgCover.setImageDrawable(resource);
                        }
                    });
        } else {
            int width = ImageUtils.parseImageSize(s)[0];
            int height = ImageUtils.parseImageSize(s)[1];
            // The size here comes from the URL, not the loaded bitmap; 0x0 from a URL without a
            // size hides the tag.
            if (width > height * 3 || height > width * 3) {
                binding.imageTypeBinding.tvImageType.setVisibility(View.VISIBLE);
                binding.imageTypeBinding.tvImageType.setText("长图");
            } else {
                binding.imageTypeBinding.tvImageType.setVisibility(View.GONE);

            }
            Glide.get(binding.imgCover.getContext()).setMemoryCategory(MemoryCategory.NORMAL);
            // Loaded with the RecyclerView's context rather than the cover's, skipping the memory
            // cache but saving all data to disk.
            Glide.with(recyclerView.getContext())

                    .asBitmap()
                    .load(s)
                    .skipMemoryCache(true)//指定不缓存到内存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            int height = resource.getHeight();
                            int width = resource.getWidth();
                            ViewGroup.LayoutParams layoutParams = binding.imgCover.getLayoutParams();
                            // Height wraps the loaded bitmap; width is derived from ScreenUtils.getAppScreenWidth() minus
                            // SizeUtils.dp2px(40.0F).
                            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                            // Example: a 1080 px wide screen at 3x density gives 1080 - 120 = 960
                            // px of width, with the height wrapping the bitmap.
                            layoutParams.width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(40.0F);
                            binding.imgCover.setLayoutParams(layoutParams);
                            binding.imgCover.setImageBitmap(resource);
                        }
                    });
        }

        // In setupPictureList the list has at most one item, so the preview starts at index 0.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.clRoot, binding.imgCover}, v -> {
            view_onClick(activity, position, bundle, mediaList, v);
        });

    }

    private void view_onClick(Activity activity, int position, Bundle bundle, ArrayList<LocalMedia> mediaList, View v) {
        // R.id.idImgCover opens the preview. Any other id, such as the root's, opens the post
        // detail when bundle exists, posts_source is not 1 and posts_detail is present.
        switch (v.getId()) {
            case R.id.idImgCover:
                ImageUtils.checkAndPreview(activity, position, false, bundle, mediaList, new SinglePictureCallback(this));
                break;
            default:
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("posts_source", 0) == 1) {
                    return;
                }
                CommunityPosts communityPosts = bundle.getParcelable("posts_detail");
                if (communityPosts == null) {
                    return;
                }
                ImageUtils.openPostDetail(communityPosts.getId(), communityPosts.getType());
        }
    }
}
