/*
 * 视频裁剪视图：播放视频，在范围滑块下显示由解码帧组成的缩略图条，并把选中的毫秒区间交给基于 FFmpeg 的裁剪。必须先调用 setVideoUri；播放器 prepared
 * 后，视图调整播放器尺寸，按时长算出缩略图宽度，只创建一次滑块并开始解码帧，解码出的位图依次追加到缩略图 adapter。startTime、endTime、seekPosition
 * 都是毫秒值，由滑块回调、缩略图滚动、播放和完成按钮共用。播放时由 ValueAnimator 在两个滑块之间移动进度标记，另有一个反复投递的 runnable 在到达 endTime
 * 时停止播放。
 */
package com.mitanor.market.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvVideoTrimmerFrameBinding;
import com.mitanor.market.databinding.LayoutVideoTrimmerViewBinding;
import com.mitanor.market.utils.ImageLoadListener;
import com.mitanor.market.utils.VideoEditUtils;
import com.mitanor.market.utils.VideoFrameDecoder;
import com.mitanor.market.ui.style.SpacesItemDecoration;

import java.util.concurrent.atomic.AtomicInteger;

import viewmodel.BaseVM;

public class VideoTrimmerView extends FrameLayout implements Destroyable {
    public Uri mSourceUri;//视频路径
    /**
     * 为 true 时，下一次 restoreSeekPosition 会把它清回 false。
     */
    public boolean mRestoreState = false;
    public float mPxPerSecond;//每秒所占的px

    public VideoFrameDecoder mFrameExtractor;

    public LayoutVideoTrimmerViewBinding mVideoTrimmerViewBinding;
    public FFmpegProgressListener mOnVideoHandleListener;

    public BaseRecylerViewBindingAdapter<ItemRvVideoTrimmerFrameBinding, BaseVM<?>, Bitmap> mAdapter;
    public Context mContext;
    public RangeSeekBarView mRangeSeekBarView;

    /**
     * 进度标记当前的横向像素位置，即动画值；每次暂停或选区改变时重置为 0，startPlayback 中至少取左滑块的位置。
     */
    public float leftProgressPos;
    /**
     * 使用较窄宽度 initThumbWidth 的缩略图数量；排在后面的缩略图使用 mThumbsTotalCountMax 宽度。
     */
    public int mThumbsTotalCountMin;
    /**
     * 作为向上取整后的每秒像素宽度使用，见 onPrepared；缩略图条用它作为较宽帧的宽度。
     */
    public int mThumbsTotalCountMax;
    public int mInitThumbCount;
    public int initThumbWidth;

    public boolean isVideoPrepared;
    public Handler mAnimationHandler = new Handler();
    /**
     * startTime、endTime 和 seekPosition 都以视频毫秒为单位。
     */
    public long startTime;
    public long endTime;
    public long seekPosition;
    public int durationMs;
    public int durationSeconds;
    public ValueAnimator animator;

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("NonConstantResourceId")
    public final void init(Context context) {
        this.mContext = context;
        mVideoTrimmerViewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_video_trimmer_view,
                this,
                true);

        //设置视频frame adapter
        mAdapter = new BaseRecylerViewBindingAdapter<ItemRvVideoTrimmerFrameBinding, BaseVM<?>, Bitmap>(R.layout.item_rv_video_trimmer_frame, new ObservableArrayList<>(), false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvVideoTrimmerFrameBinding> holder, Bitmap o, int position) {
                super.onBindItemView(holder, o, position);
                ItemRvVideoTrimmerFrameBinding binding = holder.getBinding();
                ViewGroup.LayoutParams layoutParams = binding.thumbnail.getLayoutParams();
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) layoutParams;
                // 宽度规则与 onBitmapLoaded 缩放帧时的规则一致：下标小于 mThumbsTotalCountMin 的用较窄宽度，其余用较宽宽度。
                lp.width = position < mThumbsTotalCountMin ? initThumbWidth : mThumbsTotalCountMax;
                binding.thumbnail.setLayoutParams(lp);
                binding.thumbnail.setImageBitmap(o);
            }
        };
        mVideoTrimmerViewBinding.rvVideoFrames.setAdapter(mAdapter);
        mVideoTrimmerViewBinding.rvVideoFrames.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 每次滚动都从滑块读取选区，只有当滑块自身记录的起点与之不同时才暂停、隐藏进度标记并跳转，避免无变化的滚动打断播放。
                startTime = mRangeSeekBarView.getSelectedMinValue();
                endTime = mRangeSeekBarView.getSelectedMaxValue();
                seekPosition = startTime;
                if (mRangeSeekBarView.getStartPosition() != startTime) {
                    // 只有确实中断了播放，才把进度标记复位到 0。
                    if (pauseIfPlaying()) {
                        leftProgressPos = 0;
                    }
                    mVideoTrimmerViewBinding.ivPlayType.setVisibility(GONE);
                    seekTo(startTime);
                    mRangeSeekBarView.setStartEndTime(startTime, endTime);
                    mRangeSeekBarView.invalidate();
                }
            }
        });
        mVideoTrimmerViewBinding.zVideo.setOnPreparedListener(this::onPrepared);
        mVideoTrimmerViewBinding.zVideo.setOnCompletionListener(this::onCompletion);
        ClickUtils.applyGlobalDebouncing(new View[]{mVideoTrimmerViewBinding.tvCancel, mVideoTrimmerViewBinding.tvFinish, mVideoTrimmerViewBinding.ivVideoPlay}
                , 500L, this::onClick);
    }

    private void onCompletion(MediaPlayer mp) {
        seekTo(startTime);
        setPlayPauseViewIcon(false);
    }

    private void setPlayPauseViewIcon(boolean isPlaying) {
        mVideoTrimmerViewBinding.ivVideoPlay.setImageResource(
                isPlaying ? R.drawable.ic_video_pause_black : R.drawable.ic_video_play_black
        );
    }

    /**
     * 播放器每次准备完成都会调用；第一次之后的调用只恢复跳转位置，因此尺寸、缩略图宽度、滑块和帧解码都只设置一次。
     */
    private void onPrepared(MediaPlayer mp) {
        if (isVideoPrepared) {
            restoreSeekPosition();
            return;
        }

        isVideoPrepared = true;
        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);

        ViewGroup.LayoutParams lp = mVideoTrimmerViewBinding.zVideo.getLayoutParams();
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        int videoViewWidth = mVideoTrimmerViewBinding.clRoot.getWidth();
        int videoViewHeight = mVideoTrimmerViewBinding.clRoot.getHeight();

        lp.width = videoViewWidth;
        // 竖屏视频填满根布局高度，横屏视频按宽高比设置高度，例如根宽 1080、视频 1920x1080 时高度为 1080*1080/1920 = 607。
        if (videoHeight > videoWidth) {
            lp.height = videoViewHeight;
        } else {
            lp.height = (int) (videoViewWidth * ((float) videoHeight / videoWidth));
        }
        mVideoTrimmerViewBinding.zVideo.setLayoutParams(lp);

        durationMs = mVideoTrimmerViewBinding.zVideo.getDuration();
        // 四舍五入到整秒，例如 30400 ms 得到 30。
        durationSeconds = (int) Math.round(durationMs / 1000.0);
        int screenWidth = (VideoEditUtils.SCREEN_WIDTH - 2 * VideoEditUtils.HORIZONTAL_MARGIN);
        // 屏幕减去两侧边距后的宽度对应 min(时长秒数, 120) 秒，所以超过 120 秒的视频在同样宽度下每秒所占像素与 120 秒的视频相同。
        float pxFor1Second = (float) screenWidth * 1f / (float) Math.min(durationSeconds, 120);
        mPxPerSecond = pxFor1Second;
        initThumbWidth = (int) pxFor1Second;
        mThumbsTotalCountMax = (int) Math.ceil(pxFor1Second);
        // 找出宽帧的数量 i，使 (时长 - i) 个窄帧加 i 个宽帧正好铺满 screenWidth。例如宽度 1000、时长 30 秒：每秒 33.33 px，窄 33、宽
        // 34，总宽为 990 + i，当 i = 10 时等于 1000，得到 20 个窄帧和 10 个宽帧。若没有任何 i 满足条件，两个字段保持原值。
        for (int i = 0; i <= durationSeconds; i++) {
            int total = initThumbWidth * (durationSeconds - i) + (mThumbsTotalCountMax * i);
            if (total == screenWidth) {
                mThumbsTotalCountMin = durationSeconds - i;
                mInitThumbCount = i;
                break;
            }
        }
        // 第一次准备时先跳到 seekPosition，再创建滑块；滑块的初始区间依赖上面算出的 durationMs。
        restoreSeekPosition();
        initRangeSeekBar();
        try {
            mFrameExtractor = new VideoFrameDecoder(mSourceUri.toString(), new ImageLoadListener() {
                @Override
                public void onLoadStarted() {

                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // 新位图的下标就是当前条目数，因为帧按解码顺序逐个追加。
                    BaseRecylerViewBindingAdapter adp = getFrameAdapter(VideoTrimmerView.this);
                    int frameIndex = adp.getItemCount();
                    try {
                        if (frameIndex < getMinFrameCount(VideoTrimmerView.this)) {
                            bitmap = Bitmap.createScaledBitmap(bitmap, getMinFrameWidth(
                                    VideoTrimmerView.this), VideoEditUtils.THUMBNAIL_HEIGHT, false);
                        } else {
                            bitmap = Bitmap.createScaledBitmap(bitmap, getMaxFrameWidth(
                                    VideoTrimmerView.this), VideoEditUtils.THUMBNAIL_HEIGHT, false);
                        }
                    } catch (Throwable ignored) {
                    }
                    adp.addItem(bitmap);
                }

                @Override
                public void onSizeChanged(int totalCount, int currentCount) {

                }
            });
            mFrameExtractor.prepare();
        } catch (Exception e) {
            // 解码器创建或准备时的任何异常都转为未检查异常，由准备回调抛出。
            throw new RuntimeException(e);
        }
    }

    private boolean getRestoreState() {
        return mRestoreState;
    }

    private void onClick(View view) {
        int id = view.getId();
        // 播放按钮：若正在播放，pauseIfPlaying 会暂停；否则先清掉旧动画，从当前位置开始播放，并启动检查结束位置的轮询。
        if (id == R.id.idIvVideoPlay) {
            if (!pauseIfPlaying()) {
                stopProgressAnimator();
                startPlayback();
                // start moving progress bar
                mAnimationHandler.post(progressRunnable);
            }
        } else if (id == R.id.idTvCancel) {
            if (mOnVideoHandleListener != null) {
                // 取消按钮只通过 onLog 把源 URI 回报给监听器，视图本身不执行其他操作。
                mOnVideoHandleListener.onLog(mSourceUri.toString());
            }
        } else if (id == R.id.idTvFinish) {
            // 先校验录制时长，至少三秒
            long duration = endTime - startTime;
            // 时长以毫秒计，与滑块的 setMinShootTime(3000) 相同；区间不足时只弹出提示，不会开始裁剪。
            if (duration < 3 * 1000) {
                Toast.makeText(mContext, "视频长不足3秒,无法上传", Toast.LENGTH_SHORT).show();
                return;
            }
            mVideoTrimmerViewBinding.zVideo.pause();
            if (mOnVideoHandleListener != null) {
                mOnVideoHandleListener.onStart();
            }
            // 裁剪结果写入外部存储根目录下的 Movies 目录，进度和结果通过同一个监听器回报，onStart 在此之前调用。
            VideoEditUtils.trimVideo(mSourceUri.getPath(), Environment.getExternalStorageDirectory().getAbsolutePath() + "/Movies", startTime, endTime, mOnVideoHandleListener);
        }
    }

    public final void pauseVideo() {
        mVideoTrimmerViewBinding.zVideo.pause();
        setPlayPauseViewIcon(false);
    }

    /**
     * 假设所有条目宽度相同，把滚动距离估算为已滚出条目的宽度加上第一个可见条目被裁掉的部分，例如第 3 项、宽 34、left 为 -10 时得到 3*34 + 10 = 112 px。
     */
    public final int getRecyclerScrollOffset() {
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mVideoTrimmerViewBinding.rvVideoFrames.getLayoutManager();
        if (linearLayoutManager == null) {
            return 0;
        }

        // get first vis item
        int pos = linearLayoutManager.findFirstVisibleItemPosition();

        // get this view
        View firstVisibleChildView = linearLayoutManager.findViewByPosition(pos);
        if (firstVisibleChildView == null) {
            return 0;
        }

        int itemWidth = firstVisibleChildView.getWidth();
        int itemPosition = pos;
        int offset = (itemPosition) * itemWidth - firstVisibleChildView.getLeft();
        return offset;
    }

    public final void updateProgressTick() {
        // getCurrentPosition 返回毫秒值，可以直接与 endTime 比较，尽管变量名为 seconds。
        int seconds = mVideoTrimmerViewBinding.zVideo.getCurrentPosition();
        // 到达选区终点后暂停、复位进度标记并跳回 startTime，结束本轮轮询。
        if (seconds >= endTime) {
            seekPosition = startTime;
            leftProgressPos = 0;
            pauseIfPlaying();
            seekTo(startTime);
            mVideoTrimmerViewBinding.ivPlayType.setVisibility(GONE);
        } else {
            // call self
            mAnimationHandler.post(progressRunnable);
        }
    }

    public final Runnable progressRunnable = () -> updateProgressTick();

    /**
     * If video is playing, pause it and stop the progress animation.
     *
     * @return true - if video was playing, false - otherwise
     */
    public boolean pauseIfPlaying() {
        boolean isVideoPlaying = mVideoTrimmerViewBinding.zVideo.isPlaying();
        if (isVideoPlaying) {
            // Pause movements
            mVideoTrimmerViewBinding.zVideo.pause();

            // Stop moving animation
            stopProgressAnimator();

            setPlayPauseViewIcon(false);
        }
        return isVideoPlaying;
    }

    /**
     * 两个分支都跳到 seekPosition；区别仅在于恢复标记为 true 时会被消费掉。
     */
    public final void restoreSeekPosition() {
        if (!getRestoreState()) {
            seekTo((int) seekPosition);
        } else {
            setRestoreState(false);
            seekTo((int) seekPosition);
        }
    }

    /**
     * 这组静态存取方法只转发到实例字段；setter 返回刚赋的值。
     */
    public static long setStartTime(VideoTrimmerView videoTrimmerView, long currentProgress) {
        return videoTrimmerView.startTime = currentProgress;
    }

    public static long setEndTime(VideoTrimmerView videoTrimmerView, long rightThumbValue) {
        return videoTrimmerView.endTime = rightThumbValue;
    }

    public static int getMaxFrameWidth(VideoTrimmerView videoTrimmerView) {
        return videoTrimmerView.mThumbsTotalCountMax;
    }

    public static BaseRecylerViewBindingAdapter getFrameAdapter(VideoTrimmerView videoTrimmerView) {
        return videoTrimmerView.mAdapter;
    }

    public static int getMinFrameCount(VideoTrimmerView videoTrimmerView) {
        return videoTrimmerView.mThumbsTotalCountMin;
    }

    public static RangeSeekBarView getRangeSeekBar(VideoTrimmerView videoTrimmerView) {
        return videoTrimmerView.mRangeSeekBarView;
    }

    public static int getMinFrameWidth(VideoTrimmerView videoTrimmerView) {
        return videoTrimmerView.initThumbWidth;
    }

    public static LayoutVideoTrimmerViewBinding getBinding(VideoTrimmerView videoTrimmerView) {
        return videoTrimmerView.mVideoTrimmerViewBinding;
    }

    public static long setSeekPosition(VideoTrimmerView videoTrimmerView, long newSeekPosition) {
        return videoTrimmerView.seekPosition = newSeekPosition;
    }

    public static long getStartTime(VideoTrimmerView videoTrimmerView) {
        return videoTrimmerView.startTime;
    }

    public static float setLeftOffset(VideoTrimmerView videoTrimmerView, float newOffset) {
        return videoTrimmerView.leftProgressPos = newOffset;
    }

    public static long getEndTime(VideoTrimmerView videoTrimmerView) {
        return videoTrimmerView.endTime;
    }

    /**
     * 先标记未准备，使之后的准备回调重新完成完整初始化，再挂起播放器、停止帧解码、取消 FFmpeg 任务，最后停止进度动画。
     */
    @Override
    public void onDestroy() {
        isVideoPrepared = false;
        mVideoTrimmerViewBinding.zVideo.suspend();
        if (mFrameExtractor != null) {
            mFrameExtractor.stop();
        }
        leftProgressPos = 0;
        FFmpegKit.cancel();
        stopProgressAnimator();
    }

    public void setOnVideoHandleListener(FFmpegProgressListener listener) {
        this.mOnVideoHandleListener = listener;
    }

    public void setRestoreState(boolean restoreState) {
        this.mRestoreState = restoreState;
    }

    /**
     * 必须在播放器准备完成之前调用，因为 onPrepared 用 mSourceUri 创建帧解码器。
     */
    public void setVideoUri(final Uri videoURI) {
        mSourceUri = videoURI;
        mVideoTrimmerViewBinding.zVideo.setVideoURI(videoURI);
        mVideoTrimmerViewBinding.zVideo.requestFocus();
        // 提示文字中填入 120，与 onPrepared 和 initRangeSeekBar 使用的 120 秒上限一致。
        mVideoTrimmerViewBinding.tvVideoShootTip.setText(String.format(mContext.getResources().getString(R.string.video_shoot_tip), 120));
    }

    public void seekTo(long sec) {
        mVideoTrimmerViewBinding.zVideo.seekTo((int) sec);
    }

    /**
     * 只执行一次；后续调用在滑块已存在时直接返回。初始区间为 0 到 min(时长, 120000 ms)。
     */
    public final void initRangeSeekBar() {
        if (mRangeSeekBarView != null) {
            return;
        }
        startTime = 0L;
        if (durationMs <= 120000L) {
            //duration smaller than max, use the video duration
            endTime = durationMs;
        } else {
            //duration more than max, use max
            endTime = 120000L;
        }
        // 装饰使用与滑块相同的水平边距，使缩略图条与 screenWidth 的计算对齐。
        mVideoTrimmerViewBinding.rvVideoFrames.addItemDecoration(new SpacesItemDecoration(VideoEditUtils.HORIZONTAL_MARGIN, durationSeconds));
        mRangeSeekBarView = new RangeSeekBarView(mContext, startTime, endTime);

        mRangeSeekBarView.setPadding(0, SizeUtils.dp2px(20.0F), 0, 0);
        mRangeSeekBarView.setSelectedMinValue(startTime);
        mRangeSeekBarView.setSelectedMaxValue(endTime);
        mRangeSeekBarView.setStartEndTime(startTime, endTime);

        mRangeSeekBarView.setMinShootTime(3000L);
        mRangeSeekBarView.setNotifyWhileDragging(true);
        mRangeSeekBarView.setOnRangeSeekBarChangeListener(this::onRangeChanged);

        mVideoTrimmerViewBinding.flVideoFrame.addView(mRangeSeekBarView);
    }

    /**
     * 滑块任意变化都会更新共享区间、暂停并隐藏进度标记。changedType 为 1 时跳到起点，为 2 时跳到被拖动的滑块所在位置，其他值只更新状态。
     */
    private void onRangeChanged(RangeSeekBarView rangeSeekBarView, long MinValue, long MaxValue, int changedType, boolean isFromUser, RangeSeekBarView.Thumb pressedThumb) {
        startTime = MinValue;
        seekPosition = startTime;
        endTime = MaxValue;
        pauseIfPlaying();
        leftProgressPos = 0;
        getBinding(this).ivPlayType.setVisibility(GONE);
        switch (changedType) {
            case 1:
                seekTo((int) startTime);
                break;

            case 2:
                int seekToPos = (int) (pressedThumb == RangeSeekBarView.Thumb.MIN ? startTime : endTime);
                seekTo(seekToPos);
                break;

            default:
                break;
        }
        mRangeSeekBarView.setStartEndTime(startTime, endTime);
    }

    public final void startPlayback() {
        if (getBinding(this).ivPlayType.getVisibility() == View.GONE) {
            getBinding(this).ivPlayType.setVisibility(View.VISIBLE);
        }

        // 进度标记不会从左滑块的左侧开始，例如暂停复位为 0 之后。
        if (leftProgressPos < mRangeSeekBarView.getLeftThumbLeft()) {
            leftProgressPos = mRangeSeekBarView.getLeftThumbLeft();
        }
        // 从播放器的实际位置开始计算剩余时长，而不是用 startTime。
        seekPosition = getBinding(this).zVideo.getCurrentPosition();

        // start progress dot playback
        getBinding(this).zVideo.start();

        setPlayPauseViewIcon(true);

        // 标记在剩余毫秒内匀速移动到右滑块的右边缘，例如 endTime 为 20000、当前为 5000 时动画持续 15000 ms。
        animator = ValueAnimator.ofFloat(leftProgressPos,
                mRangeSeekBarView.getRightThumbRight()).setDuration((endTime - seekPosition));

        animator.setInterpolator(new LinearInterpolator());
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mVideoTrimmerViewBinding.ivPlayType.getLayoutParams();
        // 这两个计数器由本次播放的所有动画帧共享：前者统计播放器位置落后于 seekPosition 的次数，后者记录第一次出现这种情况时的位置。
        AtomicInteger opCount = new AtomicInteger();
        AtomicInteger startPos = new AtomicInteger();
        animator.addUpdateListener(animation -> updateProgress(opCount, startPos, lp, animation));

        animator.start();
    }

    /**
     * 每帧执行：若播放器报告的位置早于起播位置，就计数并记住第一次的值；累计 5 次后，把动画时长按该位置重新设为 endTime 减去它。随后把动画值写入 leftProgressPos
     * 和标记的左边距。
     */
    private void updateProgress(AtomicInteger opCount, AtomicInteger startPos, ConstraintLayout.LayoutParams lp, ValueAnimator animation) {
        int suspandPos = getBinding(this).zVideo.getCurrentPosition();
        if (suspandPos < seekPosition) {
            if ((opCount.intValue() == 0) && (opCount.intValue() < 5)) {
                startPos.set(suspandPos);
            }
            opCount.getAndIncrement();
        }
        if (opCount.intValue() >= 5) {
            suspandPos = startPos.intValue();
            animator.setDuration(endTime - suspandPos);
        }

        float positionF = ((float) animation.getAnimatedValue());
        leftProgressPos = positionF;

        int position = Math.round(positionF);
        lp.leftMargin = position;
        getBinding(this).ivPlayType.setLayoutParams(lp);
    }

    public final void stopProgressAnimator() {
        getBinding(this).ivPlayType.clearAnimation();
        // 只处理正在运行的动画；移除更新监听器后，已取消的动画不会再移动标记，同时停止 progressRunnable 的轮询。
        if (animator != null && animator.isRunning()) {
            mAnimationHandler.removeCallbacks(progressRunnable);
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
    }
}
