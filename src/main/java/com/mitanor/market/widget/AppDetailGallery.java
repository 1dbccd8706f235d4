/*
 * Shows an app's gallery images in a horizontal, padded list whose item size depends on whether
 * the first image is taller than it is wide. setImageUrls keeps only the non-empty URLs in
 * imageUrls. It hides the view when none are left. Otherwise it rebinds the list at landscape size
 * and loads the first URL as a bitmap through Glide. When that bitmap arrives, the callback may
 * switch isPortrait and rebind. The adapter reads imageUrls and isPortrait on every bind to set
 * item size, scale type and spacing. loadGeneration and imageTarget are shared by setImageUrls,
 * its callback and cancelLoading so that results from an outdated load are dropped.
 */
package com.mitanor.market.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.utils.PictureSelectUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.MediaFilter;
import binding.CommonBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppDetailGallery extends RecyclerView {
    /**
     * Gap between items, applied as a right margin on every item except the last.
     */
    public static final int SPACING_DP = 5;
    public static final int PADDING_DP = 10;
    public static final int PORTRAIT_HEIGHT_DP = 240;
    public static final int LANDSCAPE_HEIGHT_DP = 140;
    /**
     * Width over height: the item width is the height times this ratio.
     */
    public static final float LANDSCAPE_ASPECT_RATIO = 16f / 9f;
    public static final float PORTRAIT_ASPECT_RATIO = 9f / 16f;
    /**
     * No-op callback for the preview screen. test always returns false.
     */
    public static final MediaFilter previewListener = new MediaFilter() {
        @Override
        public boolean test(Context context, LocalMedia media) {
            return false;
        }

        @Override
        public void onSelect(int position) {}
    };

    /**
     * The adapter reads imageUrls and isPortrait from this view, so any change to them must be
     * followed by a notifyDataSetChanged call.
     */
    public final ImageAdapter adapter = new ImageAdapter();
    public final List<String> imageUrls = new ArrayList<>();

    /**
     * False until the first image's bitmap turns out taller than it is wide; setImageUrls resets
     * it to false on each call.
     */
    public boolean isPortrait;

    /**
     * Built lazily, then shared by every item view.
     */
    public ShapeAppearanceModel shapeModel;

    /**
     * 每次加载自增，用于丢弃过期的图片回调。
     */
    public int loadGeneration;

    /**
     * The pending first-image load, or null when no load is in flight or its result has already
     * been handled.
     */
    public SimpleTarget<Bitmap> imageTarget;

    public AppDetailGallery(@NonNull Context context) {
        this(context, null);
    }

    public AppDetailGallery(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppDetailGallery(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        setNestedScrollingEnabled(false);
        setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        int padding = SizeUtils.dp2px(PADDING_DP);
        setPadding(padding, 0, padding, 0);
        setAdapter(adapter);
    }

    public void bindInfo(@Nullable AppDetailInfo info) {
        // A null info is treated like an empty gallery, which hides the view.
        setImageUrls(info == null ? null : info.getGallery());
    }

    public void setImageUrls(@Nullable List<String> urls) {
        // Bumped before anything else, so a callback from any earlier call sees a mismatch and
        // returns.
        int generation = ++loadGeneration;
        // Clearing the earlier target cancels its Glide request before a new one starts.
        if (imageTarget != null) {
            Glide.with(this).clear(imageTarget);
            imageTarget = null;
        }
        imageUrls.clear();
        // Null and empty entries are dropped, and duplicates are kept: ["a", "", null, "a"]
        // becomes ["a", "a"].
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    imageUrls.add(url);
                }
            }
        }
        // The adapter is still notified so that items from the previous list are removed.
        if (imageUrls.isEmpty()) {
            setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
            return;
        }
        setVisibility(View.VISIBLE);
        // Landscape sizing is used until the first image's shape is known.
        isPortrait = false;
        adapter.notifyDataSetChanged();

        // 根据首张图的宽高判断使用竖图还是横图尺寸
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Ignores the bitmap if a newer setImageUrls or cancelLoading has run, or if the
                // view has left the window.
                if (generation != loadGeneration || !isAttachedToWindow()) {
                    return;
                }
                // A square image counts as landscape; a 1080x1920 bitmap gives portrait.
                boolean nextPortrait = resource.getHeight() > resource.getWidth();
                // Rebinds only when the orientation actually changes.
                if (nextPortrait != isPortrait) {
                    isPortrait = nextPortrait;
                    adapter.notifyDataSetChanged();
                }
                imageTarget = null;
            }
        };
        imageTarget = target;
        // Only the first URL decides the orientation of the whole row; skipMemoryCache keeps this
        // probe bitmap out of Glide's memory cache.
        Glide.with(this).asBitmap().load(imageUrls.get(0)).skipMemoryCache(true).into(target);
    }

    /**
     * Bumping the generation makes any in-flight callback return early; the list and visibility
     * are left as they are.
     */
    public void cancelLoading() {
        loadGeneration++;
        if (imageTarget != null) {
            Glide.with(this).clear(imageTarget);
            imageTarget = null;
        }
    }

    @NonNull
    public final ShapeAppearanceModel getOrCreateShapeModel(Context context) {
        if (shapeModel == null) {
            shapeModel = ShapeAppearanceModel.builder(context, R.style.RoundedStyle_4, 0).build();
        }
        return shapeModel;
    }

    public final void openPreview(int position) {
        if (imageUrls.isEmpty()) {
            return;
        }
        // Each URL is converted in the same order, so position points the preview at the tapped
        // image.
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        for (String url : imageUrls) {
            localMedia.add(LocalMedia.generateHttpAsLocalMedia(url));
        }
        PictureSelectUtils.previewImages(getActivity(), position, false, null, localMedia, previewListener);
    }

    @Nullable
    private Activity getActivity() {
        Context context = getContext();
        // Only a context that is itself an Activity is returned; a wrapped context yields null,
        // and that null is passed on to the preview.
        return context instanceof Activity ? (Activity) context : null;
    }

    public final int getItemHeight() {
        return SizeUtils.dp2px(isPortrait ? PORTRAIT_HEIGHT_DP : LANDSCAPE_HEIGHT_DP);
    }

    public final int computeItemWidth() {
        float ratio = isPortrait ? PORTRAIT_ASPECT_RATIO : LANDSCAPE_ASPECT_RATIO;
        // At density 1, landscape is 140 × 16/9 = 248.9, which rounds to 249 px; portrait is 240 ×
        // 9/16 = 135 px.
        return Math.round(getItemHeight() * ratio);
    }

    public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ShapeableImageView imageView = new ShapeableImageView(parent.getContext());
            imageView.setShapeAppearanceModel(getOrCreateShapeModel(parent.getContext()));
            // This is only the initial size; onBindViewHolder sets it again, because isPortrait
            // can change after the holder is created.
            imageView.setLayoutParams(new LayoutParams(computeItemWidth(), getItemHeight()));
            return new ImageViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            String url = imageUrls.get(position);
            // Portrait images are shown whole, while landscape images are cropped to fill the
            // item.
            holder.imageView.setScaleType(isPortrait ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
            CommonBindingAdapter.loadImage(holder.imageView, url, getResources().getDrawable(R.drawable.icon_default_third));

            // Size and margins are recomputed on every bind, because a recycled holder may have
            // been laid out for the other orientation or for another position.
            LayoutParams layoutParams = (LayoutParams) holder.imageView.getLayoutParams();
            layoutParams.width = computeItemWidth();
            layoutParams.height = getItemHeight();
            layoutParams.leftMargin = 0;
            // The last item has no trailing gap, so the row ends at the padding.
            layoutParams.rightMargin = position == imageUrls.size() - 1 ? 0 : SizeUtils.dp2px(SPACING_DP);
            holder.imageView.setLayoutParams(layoutParams);

            // The listener captures the position at bind time.
            holder.imageView.setOnClickListener(v -> onItemClick(position, v));
        }

        private void onItemClick(int position, View v) {
            openPreview(position);
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public final ShapeableImageView imageView;

            public ImageViewHolder(@NonNull ShapeableImageView itemView) {
                super(itemView);
                this.imageView = itemView;
            }
        }
    }
}
