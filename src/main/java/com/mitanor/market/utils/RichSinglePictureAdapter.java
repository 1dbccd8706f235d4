/*
 * Binds the cell used by setupRichImages for a post with zero or one image. The root always spans
 * the row, and the cover's width and ratio come from maxWidth and the @WxH size parsed from the
 * URL. Taps are routed by view id to the preview or the post detail, and long presses on the cover
 * or root go to onLongClick.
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
import com.mitanor.market.databinding.ItemPostsRichSinglePictureBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.luck.picture.lib.entity.LocalMedia;

import app.binding.CommonBindingAdapter;

import viewmodel.BaseVM;
import java.util.ArrayList;
import java.util.List;

public class RichSinglePictureAdapter extends BaseRecylerViewBindingAdapter<ItemPostsRichSinglePictureBinding, BaseVM, String> {

    /**
     * The post's full URL list; only its size is read, to choose the sizing rule.
     */
    public final List urls;
    public final int maxWidth;
    public final Activity activity;
    public final Bundle bundle;
    public final List mediaList;
    public final View.OnLongClickListener onLongClick;

    public RichSinglePictureAdapter(int layoutId, ObservableList items, boolean isLongClick, List urls, int maxWidth, Activity activity, Bundle bundle, List mediaList, View.OnLongClickListener onLongClick) {
        super(layoutId, items, isLongClick);
        this.urls = urls;
        this.maxWidth = maxWidth;
        this.activity = activity;
        this.bundle = bundle;
        this.mediaList = mediaList;
        this.onLongClick = onLongClick;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onBindItemView(BaseBindingViewHolder<ItemPostsRichSinglePictureBinding> holder, String s, int position) {
        super.onBindItemView(holder, s, position);
        ItemPostsRichSinglePictureBinding binding = holder.getBinding();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) binding.idClRoot.getLayoutParams();
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        int imgWidth = ImageUtils.parseImageSize(s)[0];
        int imgHeight = ImageUtils.parseImageSize(s)[1];

        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) binding.idImgCover.getLayoutParams();
        // With more than one URL, the cover is a square a third of maxWidth wide.
        if (urls.size() > 1) {
            param.dimensionRatio = "H,1:1";
            param.width = maxWidth / 3;
        } else {
            // With maxWidth 945, 1600x1000 gives 16:10 at 567 px and 1000x2000 gives 10:14 at 472.
            // Anything else, including a URL with no size (0x0), gives a 1:1 square at 472. Unlike
            // MorePicturesAdapter, there is no smaller square for small images.
            if (imgWidth > 1.3 * imgHeight) {
                param.dimensionRatio = "H,16:10";
                param.width = (int) (maxWidth * 0.6);
            } else if (imgHeight > 1.3 * imgWidth) {
                param.dimensionRatio = "H,10:14";
                param.width = maxWidth / 2;
            } else {
                param.dimensionRatio = "H,1:1";
                param.width = maxWidth / 2;
            }

        }
        binding.idImgCover.setLayoutParams(param);
        // Gifs, found by a case-insensitive .gif suffix, load with the default icon as placeholder
        // and skip the memory cache, while the disk cache keeps all data.
        if (s.toLowerCase().endsWith(".gif")) {
            binding.idIImageType.tvImageType.setVisibility(View.GONE);
            Glide.get(binding.idImgCover.getContext()).setMemoryCategory(MemoryCategory.NORMAL);
            Glide.with(binding.idImgCover.getContext())
                    .asGif()
                    .load(s)
                    .placeholder(R.drawable.icon_default)
                    .skipMemoryCache(true)//指定不缓存到内存
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.idImgCover);
        } else {
            // The long-image tag needs one side over three times the other; for example, 1000x3500
            // qualifies but 1000x3000 does not.
            if (imgWidth > imgHeight * 3 || imgHeight > imgWidth * 3) {
                binding.idIImageType.tvImageType.setVisibility(View.VISIBLE);
                binding.idIImageType.tvImageType.setText("长图");
            } else {
                binding.idIImageType.tvImageType.setVisibility(View.GONE);
            }

            CommonBindingAdapter.loadImage(binding.idImgCover, s, ContextCompat.getDrawable(binding.idImgCover.getContext(), R.drawable.icon_default));
        }
        // Root and cover share one debounce; the handler receives whichever view was tapped.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.idClRoot, binding.idImgCover}, v -> {
            view_onClick(activity, position, bundle, mediaList, v);
        });
        // Without a listener, the long press returns false and is passed on.
        binding.idImgCover.setOnLongClickListener(v -> {
            if (onLongClick != null) {
                return onLongClick.onLongClick(v);
            }
            return false;
        });
        binding.idClRoot.setOnLongClickListener(v -> {
            if (onLongClick != null) {
                return onLongClick.onLongClick(v);
            }
            return false;
        });

    }

    private void view_onClick(Activity activity, int position, Bundle bundle, List mediaList, View v) {
        // R.id.idImgCover opens the preview at the bind-time position. Any other view, such as the
        // root, opens the post detail unless bundle is missing, has posts_source 1 or holds no
        // posts_detail.
        switch (v.getId()) {
            case R.id.idImgCover:
                ImageUtils.checkAndPreview(activity, position, false, bundle, (ArrayList<LocalMedia>) mediaList, new RichSinglePictureCallback(this));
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
