/*
 * Shows an app's promo video or, when there is none, its cover image. bindMedia takes video,
 * falling back to videoPath, as the URL. With a URL, it hides the cover image, then lazily creates
 * and reveals a JzvdStdVolume player, sets its source through MyApp's video proxy with the cover
 * as poster, and may post an autoplay. Without a URL, it hides the player, releases videos and
 * shows a tappable cover that opens an image preview. playingUrl records which URL the player was
 * set up with: releaseVideo clears it, and stopVideo keeps it.
 */
package com.mitanor.market.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.LayoutAppDetailVideoCoverBinding;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.entity.LocalMedia;

import app.callback2.MediaFilter;
import app.prefs.PrefFileNames;
import app.storage2.NetworkUtils2;
import binding.CommonBindingAdapter;

import java.util.ArrayList;

public class AppDetailVideoCover extends FrameLayout {
    /**
     * Preview callback whose test always returns false and whose onSelect does nothing.
     */
    public static final MediaFilter previewListener = new MediaFilter() {
        @Override
        public boolean test(Context context, LocalMedia media) {
            return false;
        }

        @Override
        public void onSelect(int position) {}
    };

    public LayoutAppDetailVideoCoverBinding binding;
    /**
     * Created on the first video bind, added to this frame, and reused after that.
     */
    public JzvdStdVolume banner;
    public String videoUrl;
    public String coverUrl;
    public boolean hasVideo;

    /**
     * 当前已加载到 banner 的视频 URL。
     */
    public String playingUrl;

    public AppDetailVideoCover(@NonNull Context context) {
        this(context, null);
    }

    public AppDetailVideoCover(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppDetailVideoCover(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutAppDetailVideoCoverBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bindInfo(@Nullable AppDetailInfo info) {
        if (info == null) {
            // Releases the player only if one was ever created; then the whole view is hidden.
            if (banner != null) releaseVideo();
            setVisibility(View.GONE);
            return;
        }
        bindMedia(info.getVideo(), info.getVideoPath(), info.getCover());
    }

    public void bindMedia(@Nullable String video, @Nullable String videoPath, @Nullable String cover) {
        // video takes precedence: video "" with videoPath "p" gives "p", and if both are empty,
        // hasVideo is false.
        videoUrl = TextUtils.isEmpty(video) ? videoPath : video;
        coverUrl = cover;
        hasVideo = !TextUtils.isEmpty(videoUrl);
        // Neither a video nor a cover leaves nothing to show.
        if (!hasVideo && TextUtils.isEmpty(coverUrl)) {
            if (banner != null) releaseVideo();
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (hasVideo) {
            showBanner();
        } else {
            showCoverImage();
        }
    }

    public final void showBanner() {
        binding.promoImage.setVisibility(View.GONE);
        JzvdStdVolume banner = ensureBanner();
        banner.setVisibility(View.VISIBLE);
        // 视频地址变化时重新设置封面和播放地址
        if (!TextUtils.equals(videoUrl, playingUrl)) {
            playingUrl = videoUrl;
            // Poster and source are refreshed together only when the URL changes, so rebinding the
            // same video does not set the player up again.
            CommonBindingAdapter.loadImage(banner.posterImageView, coverUrl, getResources().getDrawable(R.drawable.icon_default_third));
            banner.setUp(MyApp.getVideoProxy().getProxyUrl(videoUrl), "", 0);
        }
        // Runs on every showBanner, even when the URL is unchanged.
        scheduleAutoPlay();
    }

    /**
     * 开启了视频自动播放且网络类型为 4 时，投递一次自动播放。
     */
    public final void scheduleAutoPlay() {
        JzvdStdVolume b = banner;
        if (b == null) return;
        // The "video_play" preference counts as enabled when unset.
        boolean playable = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true)
                && NetworkUtils2.getNetworkType(MyApp.getInstance2()) == 4;
        if (playable) {
            // Posted to the banner's queue so that it runs after the current work; autoPlay checks
            // again then.
            b.post(() -> autoPlay(b));
        }
    }

    /**
     * 仍在窗口中且播放器处于初始状态时，点击开始按钮播放。
     */
    private void autoPlay(JzvdStdVolume b) {
        if (!isAttachedToWindow() || b.state != 0) return;
        b.startButton.performClick();
    }

    public final JzvdStdVolume ensureBanner() {
        if (banner == null) {
            banner = new JzvdStdVolume(getContext());
            // Added after the inflated layout, so the player fills the frame and draws above it.
            addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return banner;
    }

    public final void showCoverImage() {
        if (banner != null) {
            banner.setVisibility(View.GONE);
            // Jzvd.releaseAllVideos is a static call, so it stops Jzvd playback in general, not
            // only this banner; playingUrl is kept here.
            Jzvd.releaseAllVideos();
        }
        binding.promoImage.setVisibility(View.VISIBLE);
        CommonBindingAdapter.loadImage(binding.promoImage, coverUrl, getResources().getDrawable(R.drawable.icon_default_third));
        binding.promoImage.setOnClickListener(this::onCoverClick);
    }

    private void onCoverClick(View v) {
        openCoverPreview();
    }

    public final void openCoverPreview() {
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        localMedia.add(LocalMedia.generateHttpAsLocalMedia(coverUrl));
        // A single-item preview that starts at index 0.
        PictureSelectUtils.previewImages(getActivity(), 0, false, null, localMedia, previewListener);
    }

    @Nullable
    private Activity getActivity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }


    /**
     * 停止播放并释放 banner，同时清空已加载的视频 URL，下次绑定时重新设置。
     */
    public void releaseVideo() {
        Jzvd.releaseAllVideos();
        if (banner != null) {
            banner.reset();
            playingUrl = null;
        }
    }

    /**
     * 停止播放，保留已加载的视频 URL。
     */
    public void stopVideo() {
        // Because playingUrl is kept, a later showBanner with the same URL skips setUp on the
        // reset player and only schedules autoplay.
        Jzvd.releaseAllVideos();
        if (banner != null) banner.reset();
    }
}
