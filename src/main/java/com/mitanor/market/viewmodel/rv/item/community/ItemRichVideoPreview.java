/*
 * Binds a rich-editor block that holds a linked video into a list row. convert takes the block's
 * first inline style entry, parses its extension JSON into an OnlineVideo, and fills the title and
 * the player from it. Tapping the title opens the video's page URL in a web view screen. The
 * player and its cover are shown only when a play URL is present, and the repository given to the
 * constructor is handed to the player.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import binding.CommonBindingAdapter;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRichVideoPreviewBinding;
import com.mitanor.market.repository.entry.OnlineVideo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;

public class ItemRichVideoPreview extends BaseItemMineMultItem {
    /**
     * Read on every convert call, so a value set through setRichBlock takes effect on the next
     * bind.
     */
    public RichBlockBean richBlock;
    public CommunityRepo communityRepo;

    public ItemRichVideoPreview(RichBlockBean richBlock, CommunityRepo communityRepo) {
        this.richBlock = richBlock;
        this.communityRepo = communityRepo;
    }

    /**
     * Sends only the page URL and title to the web view screen. The view parameter is ignored.
     */
    public static void onItemClick(OnlineVideo onlineVideo, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", onlineVideo.getUrl());
        bundle.putString("webViewTitle", onlineVideo.getTitle());
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    public RichBlockBean getRichBlock() {
        return richBlock;
    }

    public void setRichBlock(RichBlockBean richBlock) {
        this.richBlock = richBlock;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_rich_video_preview;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvRichVideoPreviewBinding binding = (ItemRvRichVideoPreviewBinding) holder.getBinding();
        // The tag is written first, so it is set even when the guards below stop the binding.
        holder.getBinding().getRoot().setTag(position);
        // A null block, a null or empty entry list, or a null first entry each returns early with
        // no views touched.
        if (richBlock == null)
            return;
        if (richBlock.getInlineStyleEntityList() == null)
            return;
        if (richBlock.getInlineStyleEntityList().size() == 0)
            return;
        // Entries after index 0 are never looked at.
        RichBlockBean.InlineStyleEntity inlineStyleEntity =
                richBlock.getInlineStyleEntityList().get(0);
        if (inlineStyleEntity == null)
            return;

        String linkVideoJson = inlineStyleEntity.getSpanExtendJson();
        // Without extension JSON there is no video to show, so the title, click and player are all
        // left unbound.
        if (!TextUtils.isEmpty(linkVideoJson)) {
            OnlineVideo onlineVideo = GsonUtils.fromJson(linkVideoJson, OnlineVideo.class);
            ///// 标题
            binding.videoTitle.setText(onlineVideo.getTitle());
            ///// 点击
            ClickUtils.applySingleDebouncing(binding.videoTitle, v -> onItemClick(onlineVideo, v));

            ///// 默认图
            Context context = binding.videoCard.getContext();
            // Fallback image for the cover load below.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_default_mid);
            ///// 封面
            if (!TextUtils.isEmpty(onlineVideo.getPlayUrl())) {
                // The cover image is the video's picture, and the drawable stands in until it
                // loads or when it fails.
                CommonBindingAdapter.loadImage(binding.videoPlayer.posterImageView, onlineVideo.getPic(), drawable);
                // The third argument is passed as 0 for every row.
                binding.videoPlayer.setOnlineVideo(onlineVideo, communityRepo, 0);
                binding.videoPlayer.setVisibility(View.VISIBLE);
            } else {
                // An empty play URL hides the player with GONE, so it takes no space; the title
                // still shows.
                binding.videoPlayer.setVisibility(View.GONE);
            }
        }
    }
}
