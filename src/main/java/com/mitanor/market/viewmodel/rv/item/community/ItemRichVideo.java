/*
 * Holds a locally picked video row in the editor list. Each bind shows a thumbnail made from
 * localPath and wires the delete image to post code 1 with the row's position, uuid and block on
 * "rich_refresh_tag". animateProgress moves the row's loading view from the last reported progress
 * to a new one over the time since the previous report, then shows the play icon when it finishes.
 * binding is set in convert, so animateProgress needs a prior bind.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvRichVideoBinding;
import com.mitanor.market.utils.VideoThumbnails;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;

import kotlin.Triple;

/**
 * 视频 图片
 */
public class ItemRichVideo extends BaseItemMineMultItem {
    public String uuid;
    public RichBlockBean richBlock;
    public ItemRvRichVideoBinding binding;
    public String localPath; // 封面图也要本地生成

    /**
     * Last target passed to animateProgress and the start of the next animation; reset to 0 if an
     * animation is cancelled from outside.
     */
    public float progress;

    /**
     * Time of the last progress report, or of construction, which sets the next animation's
     * duration.
     */
    public long lastTime;

    private ValueAnimator progressAnimator;

    public ItemRichVideo(String uuid, String localPath, RichBlockBean richBlock) {
        this.uuid = uuid;
        this.localPath = localPath;
        this.richBlock = richBlock;
        this.lastTime = System.currentTimeMillis();
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setRichBlock(RichBlockBean richBlock) {
        this.richBlock = richBlock;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_rich_video;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemRvRichVideoBinding) holder.getBinding();
        binding.getRoot().setTag(position);

        // The thumbnail is rebuilt from the local file on every bind.
        Bitmap bitmap = VideoThumbnails.getThumbnail(localPath);
        binding.coverImage.setImageBitmap(bitmap);

        // Single debouncing on the delete image; the lambda keeps this bind's position.
        ClickUtils.applySingleDebouncing(binding.delImage, v -> onVideoClick(position, v));
    }

    private void onVideoClick(int position, View v) {
        BusUtils.post("rich_refresh_tag", new Triple<>(new Pair<>(1, position), uuid, richBlock));
    }

    public RichBlockBean getRichBlock() {
        return richBlock;
    }

    public String getUuid() {
        return uuid;
    }

    public void animateProgress(float targetProgress) {
        binding.loadingView.setVisibility(View.VISIBLE);

        if (progressAnimator != null) {
            // Listeners are removed before cancel so the old animator's cancel handler does not
            // run; otherwise it would reset progress to 0 and the new animation would start from 0
            // with the loader hidden.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(progress, targetProgress);
        progressAnimator = valueAnimator;

        // Example: reports 250 ms apart make the bar glide over 250 ms from the previous value;
        // the first call uses the time since construction.
        long duration = System.currentTimeMillis() - lastTime;

        valueAnimator.setDuration(duration); // 动画时长为距上次更新的间隔
        // progress and lastTime are updated now, not at the end, so a report that arrives
        // mid-animation starts from this target.
        progress = targetProgress;
        lastTime = System.currentTimeMillis();
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator()); // 设置加速减速插值器
        valueAnimator.addUpdateListener(this::onProgressUpdate);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Cancel hides the loader but, unlike end, does not show the play icon. It also
                // resets progress to 0.
                progress = 0.f;
                binding.loadingView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.loadingView.setVisibility(View.INVISIBLE);
                binding.playTypeImage.setVisibility(View.VISIBLE);
            }
        });
        valueAnimator.start();
    }

    private void onProgressUpdate(ValueAnimator animation) {
        float progress = (float) animation.getAnimatedValue();
        binding.loadingView.setProgress(progress);
    }
}
