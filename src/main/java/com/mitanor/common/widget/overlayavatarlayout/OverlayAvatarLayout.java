/*
 * Lays out a horizontal row of overlapping square avatar views, each shifted right from the
 * previous one by its width times space, and limits the row to maxCount views. Avatars come from a
 * URL list, from a caller-bound layout, or one at a time through addAvatarWithCallback. When the
 * row is full, the newest goes in at the right and the oldest, leftmost one is removed, after a
 * one-second slide and cross-fade driven by animator and offset if showAnimation is set.
 * lastComplete chooses whether the newest children sit at the end or the start of the child list,
 * and onLayout reverses its walk in the second case so the on-screen order is the same either way.
 */
package com.mitanor.common.widget.overlayavatarlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.common.R;

import java.util.ArrayList;

import app.image.glide.AnimationCallback;
import app.image.glide.AvatarLoader;
import app.image.glide.ScrollListener;

/**
 * 重叠头像
 */
public class OverlayAvatarLayout extends ViewGroup {
    public ValueAnimator animator;
    /**
     * Leftward shift in pixels subtracted from every child's position in onLayout; it grows during
     * a transition and is reset to 0 when the oldest avatar is removed.
     */
    public int offset;
    /**
     * 重叠部分
     */
    public float space;
    /**
     * 头像半径 单位 dp
     */
    public int radius;
    /**
     * 显示头像最大数量
     */
    public int maxCount;
    /**
     * true - 放到容器尾部
     * false - 放到容器头部
     */
    public boolean lastComplete;
    /**
     * 是否显示过渡动画
     */
    public boolean showAnimation;

    public LayoutInflater inflater;
    /**
     * 是否显示外边框
     */
    public boolean showFrame;
    /**
     * 外边框颜色
     */
    public int frameColor;

    public AnimationCallback animationListener;

    public Context context;

    public OverlayAvatarLayout(Context context) {
        this(context, null);
    }

    public OverlayAvatarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayAvatarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initAttributes(context, attrs);
    }

    /**
     * The radius is read as a dp integer, default 13, and converted to pixels with dp2px; the
     * other defaults are space 0.5, maxCount 6, a red frame and every flag true.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        super.setHorizontalScrollBarEnabled(false);
        this.context = context;
        inflater = LayoutInflater.from(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OverlayAvatarLayout);
        int defaultRadius = 13;
        radius = typedArray.getInteger(R.styleable.OverlayAvatarLayout_oal_radius, defaultRadius);
        space = typedArray.getFloat(R.styleable.OverlayAvatarLayout_oal_space, 0.5f);
        maxCount = typedArray.getInteger(R.styleable.OverlayAvatarLayout_oal_maxCount, 6);
        lastComplete = typedArray.getBoolean(R.styleable.OverlayAvatarLayout_oal_isLastComplete, true);
        showAnimation = typedArray.getBoolean(R.styleable.OverlayAvatarLayout_oal_isShowAnimation, true);
        showFrame = typedArray.getBoolean(R.styleable.OverlayAvatarLayout_oal_isShowFrame, true);
        frameColor = typedArray.getColor(R.styleable.OverlayAvatarLayout_oal_frameColor, Color.RED);
        radius = SizeUtils.dp2px(radius);
        typedArray.recycle();
    }

    /**
     * Replaces all children with one view per URL and makes maxCount the list size. When
     * lastComplete is false the list is added back to front, and onLayout's reversed walk turns it
     * back into list order from left to right.
     */
    public void setAvatars(ArrayList<String> urlArrayList) {
        if (urlArrayList == null) return;
        if (animator != null) {
            animator.cancel();
        }
        removeAllViews();
        int size = urlArrayList.size();
        maxCount = size;
        for (int i = 0; i < size; i++) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.layout_overlay_avatar, this, false);
            if (lastComplete) { // 尾部显示
                AvatarLoader.loadAvatar(context, urlArrayList.get(i), imageView, showFrame, frameColor);
            } else { // 头部显示，逆转添加
                AvatarLoader.loadAvatar(context, urlArrayList.get(size - i - 1), imageView, showFrame, frameColor);
            }
            addView(imageView);
        }
    }

    /**
     * Inflates childCount views from layoutRes and hands each one, with its index and the frame
     * settings, to scrollListener to bind before it is added; maxCount becomes childCount.
     */
    public void setAvatarViews(int childCount, int layoutRes, ScrollListener scrollListener) {
        removeAllViews();
        maxCount = childCount;
        for (int i = 0; i < childCount; i++) {
            View childView = inflater.inflate(layoutRes, this, false);
            if (null != scrollListener) {
                scrollListener.onScrollChanged(childView, lastComplete, showFrame, frameColor, i);
            }
            addView(childView);
        }
    }

    public void addAvatar(String url) {
        addAvatarWithCallback(url, null);
    }

    /**
     * The callback is stored even when the call returns early. Capacity is checked with the count
     * taken before the new view is added, so one old view is removed once the row was already
     * full.
     */
    public void addAvatarWithCallback(String url, final AnimationCallback callback) {
        this.animationListener = callback;
        if (maxCount <= 0) return;
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Cancelling a running transition fires its onAnimationEnd, which removes that
        // transition's outgoing view and resets offset before the next one starts.
        if (animator != null) {
            animator.cancel();
        }
        int childCount = getChildCount();
        final ImageView avatarView = (ImageView) inflater.inflate(R.layout.layout_overlay_avatar, this, false);
        AvatarLoader.loadAvatar(context, url, avatarView, showFrame, frameColor);
        if (lastComplete) { // 尾部显示
            addView(avatarView);
        } else { // 头部显示，最新的添加头部
            addView(avatarView, 0);
        }

        if (childCount >= maxCount) {
            if (showAnimation) { // 显示过渡动画
                int currentChildCount = getChildCount();
                final View previousView;
                if (lastComplete) { // 尾部显示
                    previousView = getChildAt(0);
                } else { // 头部显示，先前的添加尾部
                    previousView = getChildAt(currentChildCount - 1);
                }
                // The slide distance is one step of the row: with a 52 px avatar and space 0.5
                // everything moves 26 px left, so the row ends where it will sit once the oldest
                // view is gone.
                animator = ValueAnimator.ofInt(0, (int) (previousView.getMeasuredWidth() * space));
                animator.setDuration(1000);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Alpha follows elapsed play time over duration rather than the animated
                        // value, fading the new view in and the outgoing one out; requestLayout
                        // makes onLayout apply the new offset each frame.
                        offset = (int) animation.getAnimatedValue();
                        long duration = animation.getDuration();
                        long playTime = animation.getCurrentPlayTime();
                        float fraction = (float) playTime / duration;
                        avatarView.setAlpha(fraction);
                        previousView.setAlpha(1 - fraction);
                        requestLayout();
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Offset and alpha are reset before the removal so the remaining children
                        // lay out unshifted and fully opaque; the removed index, 0 or the last,
                        // matches where previousView was taken from.
                        offset = 0;
                        int childCount = getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            View childAt = getChildAt(i);
                            childAt.setAlpha(1);
                        }
                        if (lastComplete) { // 尾部显示
                            removeViewAt(0);
                        } else {
                            removeViewAt(childCount - 1);
                        }
                        if (null != callback) {
                            callback.onAnimationEnd();
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        if (null != callback) {
                            callback.onAnimationStart();
                        }
                    }
                });
                animator.start();
            } else {
                offset = 0;
                if (lastComplete) { // 尾部显示
                    removeViewAt(0);
                } else {
                    removeViewAt(getChildCount() - 1);
                }
            }
        }
    }

    public void setMaxCount(int maxCount) {
        if (animator != null) {
            animator.cancel();
        }
        this.maxCount = maxCount;
        int childCount = getChildCount();
        // Removes childCount - maxCount views from the oldest end, one per pass: eight children
        // with a maximum of six removes two.
        if (childCount > this.maxCount) { // 移除头像
            for (int i = 0; i < childCount - this.maxCount; i++) { // 有 childCount - maxCount 头像需要移除
                if (lastComplete) {
                    removeViewAt(0); // 移除第一条
                } else {
                    removeViewAt(getChildCount() - 1); // 移除最后一条
                }
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // Both edges start at -offset. The first child gets its full width, and every later child
        // starts and ends width times space further right, truncated to int. With width 52, space
        // 0.5 and offset 0 the children span 0-52, 26-78 and 52-104.
        int left = -offset;
        int right = -offset;
        for (int i = 0; i < childCount; i++) {
            View childAt;
            if (lastComplete) { // 尾部显示
                childAt = getChildAt(i);
            } else {
                childAt = getChildAt(childCount - i - 1);
            }
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            if (i == 0) {
                right += measuredWidth;
            } else {
                right += measuredWidth * space;
            }
            childAt.layout(left, 0, right, measuredHeight);
            left += measuredWidth * space;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mMeasuredWidth = 0;
        int mMeasuredHeight = 0;

        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            LayoutParams layoutParams = childAt.getLayoutParams();
            // Every child's layout params are forced to a square of radius times two before
            // measuring, whatever the inflated layout declares.
            layoutParams.height = layoutParams.width = radius * 2;
            childAt.setLayoutParams(layoutParams);
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            int adjustMeasuredWidth = childAt.getMeasuredWidth();
            int adjustMeasuredHeight = childAt.getMeasuredHeight();
            // Only the first maxCount children add width, so during a transition the extra view
            // lies beyond the measured width; three 52 px children with space 0.5 give 52 + 26 +
            // 26 = 104.
            if (i < maxCount) { // 设定控件初始宽高，只计算最大数量控件
                if (i == 0) {
                    mMeasuredWidth += adjustMeasuredWidth;
                } else {
                    mMeasuredWidth += adjustMeasuredWidth * space;
                }
            }
            mMeasuredHeight = Math.max(mMeasuredHeight, adjustMeasuredHeight);
        }
        // An EXACTLY spec keeps its size, and any other mode uses the summed width and the tallest
        // child, ignoring an AT_MOST limit.
        int adjustMeasuredWidth = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize : mMeasuredWidth;
        int adjustMeasuredHeight = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : mMeasuredHeight;

        setMeasuredDimension(adjustMeasuredWidth, adjustMeasuredHeight);
    }
}
