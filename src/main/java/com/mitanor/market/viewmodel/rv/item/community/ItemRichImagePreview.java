/*
 * Binds a read-only image block in a post detail list, showing the block's image and, when
 * present, its caption. The image URL comes from the block's first inline style. It loads with the
 * same GIF and "@WxH" size rules as the editor image item. The caption comes from the second
 * style, and its view is hidden when that style is absent or its text is empty. Tapping the image
 * opens a picture preview through PictureSelectUtils. The preview starts at the URL's index in
 * imageUrls and carries the posts object in a bundle.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRichImagePreviewBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback2.MediaFilter;

public class ItemRichImagePreview extends BaseItemMineMultItem {
    public RichBlockBean block;
    public ArrayList<String> imageUrls;
    public ArrayList<LocalMedia> localMediaList;
    public CommunityPosts posts;
    /**
     * Held weakly so this item does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    public WeakReference<BaseActivity> activityRef;

    public ItemRichImagePreview(RichBlockBean block, CommunityPosts posts, ArrayList<LocalMedia> localMediaList, ArrayList<String> imageUrls, BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.block = block;
        this.localMediaList = localMediaList;
        this.imageUrls = imageUrls;
        this.posts = posts;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_rich_image_preview;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        ItemRvRichImagePreviewBinding binding = (ItemRvRichImagePreviewBinding) helper.getBinding();
        SizeUtils.dp2px(2.0F);
        // Defaults of empty caption and index 0 apply when the block has no styles, so no caption
        // shows and the preview starts at the first image.
        String testArr = "";
        int selectICur = 0;
        if (block != null) {
            List<RichBlockBean.InlineStyleEntity> styleEntityList = block.getInlineStyleEntityList();
            if (styleEntityList != null && styleEntityList.size() > 0) {
                int styleEntityListSize = styleEntityList.size();
                RichBlockBean.InlineStyleEntity imageInlineStyle = styleEntityList.get(0);
                if (imageInlineStyle != null) {
                    // indexOf gives -1 for a URL not in imageUrls, and max clamps it to 0. With
                    // imageUrls [a, b, c] and URL b, the preview starts at 1. imageUrls must be
                    // non-null whenever a first style exists.
                    selectICur = Math.max(imageUrls.indexOf(imageInlineStyle.getValue()), 0);
                    String imageUrl = imageInlineStyle.getValue();
                    // GIFs are matched by a case-insensitive ".gif" suffix and loaded as animated,
                    // skipping the memory cache.
                    if (imageUrl.toLowerCase().endsWith(".gif")) {
                        Glide.with(binding.imageView.getContext())
                                .asGif()
                                .load(imageUrl)
                                .skipMemoryCache(true)
                                .into(binding.imageView);
                    } else {
                        int widthDef = 300;
                        int heightDef = 150;
                        Pattern pattern = Pattern.compile("@(\\d+)x(\\d+)");
                        Matcher matcher = pattern.matcher(imageUrl);

                        if (matcher.find()) {
                            String widthString = matcher.group(1);
                            String heightString = matcher.group(2);
                            int width = TextUtils.isEmpty(widthString) ? widthDef : Integer.parseInt(widthString);
                            int height = TextUtils.isEmpty(heightString) ? heightDef : Integer.parseInt(heightString);
                            int[] newSize = BfUtils.fitImageSize(width, height);
                            width = newSize[0];
                            height = newSize[1];
                            if (width >= 1080) {
                                Glide.with(binding.imageView.getContext())
                                        .load(imageUrl)
                                        .skipMemoryCache(true)
                                        .into(binding.imageView);
                            } else {
                                Glide.with(binding.imageView.getContext())
                                        .load(imageUrl)
                                        .override(width, height)
                                        .skipMemoryCache(true)
                                        .into(binding.imageView);
                            }
                        } else {
                            Glide.with(binding.imageView.getContext())
                                    .load(imageUrl)
                                    .override(widthDef, heightDef)
                                    .skipMemoryCache(true)
                                    .into(binding.imageView);
                        }
                    }
                }

                // The caption shows only when a second style exists and has non-empty text; every
                // other branch hides the view, so a recycled holder never shows a stale caption.
                if (styleEntityListSize == 2) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = styleEntityList.get(1);
                    if (inlineStyleEntity != null) {
                        testArr = inlineStyleEntity.getText();
                        if (TextUtils.isEmpty(testArr)) {
                            binding.descView.setVisibility(View.GONE);
                        } else {
                            binding.descView.setText(testArr);
                            binding.descView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.descView.setVisibility(View.GONE);
                    }
                } else {
                    binding.descView.setText(testArr);
                    binding.descView.setVisibility(View.GONE);
                }
            } else {
                binding.descView.setText(testArr);
                binding.descView.setVisibility(View.GONE);
            }
        } else {
            binding.descView.setText(testArr);
            binding.descView.setVisibility(View.GONE);
        }

        // Copied into a new local because selectICur is reassigned above, and a lambda may only
        // capture effectively final variables.
        int selectIndex = selectICur;
        ClickUtils.applySingleDebouncing(binding.imageView, view -> openPreview(selectIndex, view));
    }

    /**
     * Puts posts under "posts_detail" and passes the activity, start index, bundle and local media
     * list to previewImages. The filter's test returns false for every item, and its onSelect does
     * nothing.
     */
    private void openPreview(int selectICur, View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("posts_detail", posts);
        PictureSelectUtils.previewImages(activityRef.get(), selectICur, false, bundle, localMediaList, new MediaFilter() {
            @Override
            public boolean test(Context context, LocalMedia localMedia) {
                return false;
            }

            @Override
            public void onSelect(int position) {
            }
        });
    }
}
