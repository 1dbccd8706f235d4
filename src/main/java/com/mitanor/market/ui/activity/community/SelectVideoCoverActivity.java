/*
 * Lets the user pick a cover frame from a local video. A VideoFrameDecoder created in onCreate2
 * decodes at most 15 frames and reports each one to onBitmapLoaded, which keeps the full frame in
 * frameBitmaps and adds a scaled thumbnail to a horizontal gallery list. Selecting a gallery item
 * shows its full frame in the preview, and the finish button posts the chosen bitmap on the
 * "select_video_cover_tag" bus tag and closes the screen. Dragging the gallery is blocked until
 * the decoder has called back for every requested frame, and the decoder is stopped in onDestroy.
 */
package com.mitanor.market.ui.activity.community;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivitySelectVideoCoverBinding;
import com.mitanor.market.databinding.ItemRvVideoCoverFrameBinding;
import com.mitanor.market.utils.ImageLoadListener;
import com.mitanor.market.utils.VideoFrameDecoder;
import com.mitanor.market.widget.GalleryLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import viewmodel.BaseVM;

/**
 * 选择视频封面
 */

public class SelectVideoCoverActivity extends BaseActivity<ActivitySelectVideoCoverBinding, BaseVM<?>> {
    public String localMedia; // 本地视频
    public VideoFrameDecoder frameExtractor; // 视频帧解码器
    public SparseArrayCompat<Bitmap> frameBitmaps; // 存储的视频帧图
    /**
     * Counts only non-null frames, so it is both the next key in frameBitmaps and the next adapter
     * position, keeping gallery positions equal to map keys.
     */
    public int loadedCount; // 已经加载的帧数
    /**
     * Counts every decoder callback, null frames included, and is compared with the decoder's
     * frame count to decide whether decoding has finished.
     */
    private int decodedCount; // 解码器已回调的帧数(含空帧)
    public BaseRecylerViewBindingAdapter<ItemRvVideoCoverFrameBinding, BaseVM<?>, Bitmap> frameAdapter; // 帧图列表适配器

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_video_cover;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            localMedia = intent.getStringExtra("local_media");
        }
        // 帧图集合
        frameBitmaps = new SparseArrayCompat<>();
        // With an empty or missing path no decoder is created; frameExtractor stays null, dragging
        // is never blocked and finishing shows the "select a frame" toast because frameBitmaps is
        // empty.
        if (!TextUtils.isEmpty(localMedia)) {
            // 帧数解析器
            try {
                frameExtractor = new VideoFrameDecoder(localMedia, new ImageLoadListener() {
                    @Override
                    public void onLoadStarted() {

                    }

                    @Override
                    public void onSizeChanged(int imageWidth, int imageHeight) {

                    }

                    @Override
                    public void onBitmapLoaded(Bitmap resource) {
                        // Counted before the null check so a frame that failed to decode still
                        // counts toward completion; otherwise dragging would stay blocked forever.
                        decodedCount++;
                        if (resource == null) return;
                        // 第一帧为封面图
                        if (loadedCount == 0) {
                            binding.ivFrame.setImageBitmap(resource);
                        }
                        // Keys skip null frames: if callbacks bring frame A, a null, then frame C,
                        // A gets key 0 and C gets key 1, matching thumbnail positions 0 and 1.
                        frameBitmaps.put(loadedCount, resource);
                        Bitmap copiedResource;
                        try {
                            // Thumbnails are scaled without filtering to SizeUtils.dp2px(40.0f) by
                            // SizeUtils.dp2px(60.0f).
                            copiedResource = Bitmap.createScaledBitmap(resource,
                                    SizeUtils.dp2px(40.0f),
                                    SizeUtils.dp2px(60.0f),
                                    false);
                        } catch (Throwable throwable) {
                            // If scaling throws, the full-size frame is shown as its own
                            // thumbnail, so the list still gets an item for this key.
                            copiedResource = resource;
                        }
                        frameAdapter.addItem(copiedResource);
                        loadedCount++;
                    }
                });
                // The reported frame count is capped before prepare: a video reporting 40 frames
                // decodes 15, one reporting 8 decodes 8. The scroll listener compares against this
                // capped count.
                int frameCount = frameExtractor.getFrameCount();
                // 最多取15帧
                frameCount = Math.min(frameCount, 15);
                frameExtractor.setFrameCount(frameCount);
                frameExtractor.prepare();
            } catch (Exception e) {
                // Any failure creating or preparing the decoder is rethrown unchecked from
                // onCreate2.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        // Full-screen with light status-bar icons, drawn over the frame preview.
        ImmersionBar defaultImmersionBar = ImmersionBar.with(hostActivity);
        defaultImmersionBar.fullScreen(true).statusBarDarkFont(false, 0.2f)
                .init();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // 创建布局控制
        GalleryLayoutManager galleryLayoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
        galleryLayoutManager.attachToRecyclerView(binding.rvVideoFrames, 0);
        galleryLayoutManager.setOnItemSelectedListener((recyclerView, item, position) -> {
            // 更新视频预览图
            binding.ivFrame.setImageBitmap(frameBitmaps.get(position));
        });
        // 帧列表适配
        frameAdapter = new BaseRecylerViewBindingAdapter<ItemRvVideoCoverFrameBinding, BaseVM<?>, Bitmap>(R.layout.item_rv_video_cover_frame, new ObservableArrayList<>(), false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvVideoCoverFrameBinding> holder, Bitmap frameBitmap, int position) {
                super.onBindItemView(holder, frameBitmap, position);
                ItemRvVideoCoverFrameBinding itemRvVideoCoverFrameBinding = holder.getBinding();
                itemRvVideoCoverFrameBinding.ivThumb.setImageBitmap(frameBitmap);
            }
        };
        binding.rvVideoFrames.setAdapter(frameAdapter);

        binding.rvVideoFrames.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 帧图加载中拖动时提示，并强制停止滑动
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && frameExtractor != null
                        && decodedCount < frameExtractor.getFrameCount()) {
                    ToastUtils.showShort("正在加载视频帧图像,不允许滑动,请耐心等待...");
                    // stopScroll is posted so it runs after the current scroll-state callback
                    // returns.
                    recyclerView.post(recyclerView::stopScroll);
                }
            }
        });
        // 取消或确定封面
        ClickUtils.applyGlobalDebouncing(
                new View[]{
                        binding.tvCancel,
                        binding.tvFinish, binding.clLoading},
                view -> {
                    int id = view.getId();
                    // clLoading is among the debounced views but matches neither id, so its clicks
                    // are consumed with no action.
                    if (id == R.id.idTvCancel) {
                        hostActivity.finish();
                    } else if (id == R.id.idTvFinish) {
                        // The gallery's current position is a key into frameBitmaps; no frame at
                        // that key means nothing has been chosen yet.
                        int currentPosition = galleryLayoutManager.getCurrentPosition();
                        Bitmap bitmap = frameBitmaps.get(currentPosition);
                        if (bitmap == null) {
                            ToastUtils.showShort("请选择一帧图片作为封面图！");
                        } else {
                            // The full-size frame is posted, not the scaled thumbnail shown in the
                            // list.
                            BusUtils.post("select_video_cover_tag", bitmap);
                            hostActivity.finish();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // frameExtractor is null when no video path was given, so there is nothing to stop.
        if (frameExtractor != null) {
            frameExtractor.stop();
        }
    }
}
