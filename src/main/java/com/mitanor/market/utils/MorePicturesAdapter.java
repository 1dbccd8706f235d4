/*
 * Binds one cell of the capped image grid built by setupImageGrid. Cell size comes from maxWidth
 * and, for a lone image, from the @WxH size parsed from its URL. The last shown cell gets a +N
 * badge when allUrls holds more than are shown. A tap on the cover opens the preview through
 * ImageUtils.checkAndPreview, a tap elsewhere on the root opens the post detail from bundle, and
 * long presses on either go to longClickListener.
 */
package com.mitanor.market.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemMorePicturesBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.luck.picture.lib.entity.LocalMedia;

import app.binding.CommonBindingAdapter;

import viewmodel.BaseVM;
import java.util.ArrayList;
import java.util.List;

public class MorePicturesAdapter extends BaseRecylerViewBindingAdapter<ItemMorePicturesBinding, BaseVM, String> {

    /**
     * In setupImageGrid this is the same list the adapter displays, so its size is the cell count.
     */
    public final ObservableList<String> displayedUrls;
    public final int maxWidth;
    /**
     * The full URL list; only its size is read, to work out the badge count.
     */
    public final List<String> allUrls;
    public final Activity activity;
    public final Bundle bundle;
    /**
     * One entry per image, including those beyond the shown cells, so the preview can move past
     * the last cell.
     */
    public final List<LocalMedia> mediaList;
    public final View.OnLongClickListener longClickListener;

    public MorePicturesAdapter(int layoutId, ObservableList<String> items, boolean isLongClick,
                               ObservableList<String> displayedUrls, int maxWidth, List<String> allUrls,
                               Activity activity, Bundle bundle, List<LocalMedia> mediaList,
                               View.OnLongClickListener longClickListener) {
        super(layoutId, items, isLongClick);
        this.displayedUrls = displayedUrls;
        this.maxWidth = maxWidth;
        this.allUrls = allUrls;
        this.activity = activity;
        this.bundle = bundle;
        this.mediaList = mediaList;
        this.longClickListener = longClickListener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemMorePicturesBinding> holder, String url, int position) {
        super.onBindItemView(holder, url, position);
        ItemMorePicturesBinding binding = holder.getBinding();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.rootLayout.getLayoutParams();
        // With several cells each cell wraps its content; a lone cell spans the row.
        params.width = displayedUrls.size() > 1 ? RecyclerView.LayoutParams.WRAP_CONTENT
                : RecyclerView.LayoutParams.MATCH_PARENT;
        int width = ImageUtils.parseImageSize(url)[0];
        int height = ImageUtils.parseImageSize(url)[1];
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.idImgCover.getLayoutParams();
        // Multiple cells are squares a third of maxWidth wide; the H in the ratio makes height
        // follow width.
        if (displayedUrls.size() > 1) {
            param.dimensionRatio = "H,1:1";
            param.width = maxWidth / 3;
        } else {
            // A lone image picks its box from the parsed size. With maxWidth 945, 1600x1000 is
            // wide and gets 16:10 at 567 px, and 1000x2000 is tall and gets 10:14 at 472. An
            // 800x800 square over half width gets 1:1 at 472, while smaller squares and URLs with
            // no size (0x0) get 1:1 at 315.
            if (width > 1.3 * height) {
                param.dimensionRatio = "H,16:10";
                param.width = (int) (maxWidth * 0.6);
            } else if (height > 1.3 * width) {
                param.dimensionRatio = "H,10:14";
                param.width = maxWidth / 2;
            } else if (width > maxWidth / 2) {
                param.dimensionRatio = "H,1:1";
                param.width = maxWidth / 2;
            } else {
                param.dimensionRatio = "H,1:1";
                param.width = maxWidth / 3;
            }
        }
        binding.idImgCover.setLayoutParams(param);
        // The badge goes on the last shown cell only when some images are hidden; for example, 12
        // images with 9 shown put +3 on position 8.
        if (displayedUrls.size() < allUrls.size() && position == displayedUrls.size() - 1) {
            binding.imageNum.setVisibility(View.VISIBLE);
            binding.imageNum.setTextSize(24);
            binding.imageNum.setText("+" + (allUrls.size() - displayedUrls.size()));
        } else {
            binding.imageNum.setVisibility(View.GONE);
        }

        // Gif detection here is a case-insensitive .gif suffix test on the URL, so a URL with text
        // after .gif takes the static branch.
        if (url.toLowerCase().endsWith(".gif")) {
            binding.imageType.setVisibility(View.GONE);
            // This sets the category on the shared Glide instance, affecting every later request.
            Glide.get(binding.idImgCover.getContext()).setMemoryCategory(MemoryCategory.NORMAL);
            Glide.with(binding.idImgCover.getContext())
                    .asGif()
                    .load(url)
                    .skipMemoryCache(true)//指定不缓存到内存
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.idImgCover);
        } else {
            if (width > height * 3 || height > width * 3) {
                binding.imageType.setVisibility(View.VISIBLE);
                binding.imageType.setText("长图");
            } else {
                binding.imageType.setVisibility(View.GONE);
            }

            CommonBindingAdapter.loadImage(binding.idImgCover, url, ContextCompat.getDrawable(binding.idImgCover.getContext(), R.drawable.icon_default));
        }
        // Both views share one global debounce and the position captured at bind time.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.rootLayout, binding.idImgCover}, v -> {
            view_onClick(activity, position, bundle, mediaList, v);
        });
        // When no listener is set, the long press returns false and is not consumed.
        binding.idImgCover.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                return longClickListener.onLongClick(v);
            }
            return false;
        });
        binding.rootLayout.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                return longClickListener.onLongClick(v);
            }
            return false;
        });
    }

    private void view_onClick(Activity activity, int position, Bundle bundle, List mediaList, View v) {
        // The view's id decides the action. The cover previews; any other id, such as the root's,
        // opens the post detail unless the bundle is missing, has posts_source 1 or lacks
        // posts_detail.
        switch (v.getId()) {
            case R.id.idImgCover:
                ImageUtils.checkAndPreview(activity, position, false, bundle, (ArrayList<LocalMedia>) mediaList, new MorePicturesCallback(this));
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
