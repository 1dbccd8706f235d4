/*
 * Draws a touch spot (an image with an index label) that can be dragged across the screen and
 * sized as a multiple of a base size. It tracks the spot by its center in screen pixels
 * (translateX/translateY) and by that center as a 0–1 share of the real screen size
 * (xRatio/yRatio). It moves the view by setting its translation to the center minus half its size.
 * When InputConstants.sEnabled is set, touches go through onSimulatorTouch, which tells a drag
 * from a click. Otherwise the view only shows the pressed state and forwards each event.
 * setSizeScale resizes the spot, scales the label, then moves the center back to the stored
 * ratios.
 */
package com.mitanor.market.widget.simulator;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.utils.VibrateUtils;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class TouchSpotView extends LinearLayout {

    /**
     * Log tag, used only by the scaling error messages.
     */
    public static final String TAG = "TouchSpotView";
    // 默认初始尺寸（单位：dp）
    public static final int DEFAULT_SIZE_DP = 100;
    // 拖拽阈值，超过该距离判定为拖拽而非点击
    public static final int DRAG_THRESHOLD = 10; // 10像素

    /**
     * Both child views are looked up after inflation and stay null if the layout lacks those ids,
     * so every setter checks them first.
     */
    public MediumBoldTextView indexTextView;
    public ImageView spotImageView;
    public TouchClickListener touchClickListener;
    public SelectedListener selectedListener;
    public ScaleChangeListener scaleChangeListener;
    public DragEndListener dragEndListener;

    // 触摸点中心在屏幕中的位置比例
    public float xRatio = 0.5f;
    public float yRatio = 0.5f;

    // 实时尺寸
    public int currentWidth = 0; // 当前实时宽度
    public int currentHeight = 0; // 当前实时高度

    // 初始尺寸（缩放基准）
    public int initWidth = 0;  // 初始宽度
    public int initHeight = 0; // 初始高度

    /**
     * Half the current size in pixels, refreshed by updateHalfSize. It turns the center into a
     * top-left translation and keeps the center at least this far from each screen edge.
     */
    public int halfWidth = 0;
    public int halfHeight = 0;

    // 屏幕尺寸
    public int screenWidth = 0;
    public int screenHeight = 0;

    // 中心点在屏幕上的坐标
    public float translateX = 0f;
    public float translateY = 0f;

    // 缩放倍数（基于初始尺寸的倍数）
    public float sizeScale = 1.0f;

    // ========== 拖拽相关变量 ==========
    public float lastTouchX = 0f;
    public float lastTouchY = 0f;
    public boolean isDragging = false; // 标记是否正在拖拽

    /**
     * 构造器
     * @param context
     */
    public TouchSpotView(@NonNull Activity context, int initWidth, int initHeight) {
        // Sizes passed here are in dp and are converted to pixels before init, so applySize uses
        // the pixel values.
        super(context);
        this.initWidth = dpToPx(context, initWidth);
        this.initHeight = dpToPx(context, initHeight);
        this.currentWidth = this.initWidth;
        this.currentHeight = this.initHeight;
        updateHalfSize();
        init(context);
    }

    /**
     * 构造器
     * @param context
     */
    public TouchSpotView(@NonNull Activity context) {
        super(context);
        // The constructors without sizes use DEFAULT_SIZE_DP for both sides.
        resetSize(context);
        init(context);
    }

    /**
     * 构造器
     * @param context
     * @param attrs
     */
    public TouchSpotView(@NonNull Activity context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        resetSize(context);
        init(context);
    }

    /**
     * 构造器
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public TouchSpotView(@NonNull Activity context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetSize(context);
        init(context);
    }

    /**
     * 拖拽结束监听
     */
    public interface DragEndListener {
        /**
         * Receives the final center ratios, each clamped to 0–1.
         */
        void onDragEnd(float xRatio, float yRatio);
    }

    public interface SelectedListener {
        void onSelected();
    }

    /**
     * 触摸点击监听
     */
    public interface TouchClickListener {
        void onTouchClick(MotionEvent event);
    }

    public interface ScaleChangeListener {
        /**
         * Receives the new size in pixels, after it has been applied to the layout.
         */
        void onScaleChanged(int newWidth, int newHeight);
    }

    /**
     * 视图加载完成
     */
    public final void onInflated() {
    }

    /**
     * When min is greater than max, for example a spot wider than the screen, this returns min.
     */
    public final float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * dp转pixel
     * @param context
     * @param dpValue
     * @return
     */
    public final int dpToPx(@NonNull Context context, int dpValue) {
        // Rounds to the nearest pixel. For example, 100 dp at density 2.625 gives 262.5 + 0.5 =
        // 263.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 加载屏幕尺寸
     * @param context
     */
    public final void loadScreenSize(@NonNull Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) return;
        // Real metrics include the system bars, so the ratios refer to the whole physical display.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    public final void findViews() {
        indexTextView = findViewById(R.id.touch_spot_index_tv);
        spotImageView = findViewById(R.id.touch_spot_iv);
    }

    public final void updateHalfSize() {
        halfWidth = currentWidth / 2;
        halfHeight = currentHeight / 2;
    }

    public final void applySize() {
        // A zero or negative size would collapse the view, so it is left as it is.
        if (currentWidth <= 0 || currentHeight <= 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            // Before the view is attached it has no layout params, so plain ViewGroup params are
            // made. A parent may replace them with its own type.
            layoutParams = new ViewGroup.LayoutParams(currentWidth, currentHeight);
        } else {
            layoutParams.width = currentWidth;
            layoutParams.height = currentHeight;
        }
        setLayoutParams(layoutParams);
        requestLayout();
        invalidate();
    }

    public final void updatePosition() {
        // The center becomes the top-left offset. With center 540 and halfWidth 131, translationX
        // is 409.
        float realX = translateX - halfWidth;
        float realY = translateY - halfHeight;
        setTranslationX(realX);
        setTranslationY(realY);
        requestLayout();
        invalidate();
    }

    public final void init(@NonNull Activity context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClipChildren(false);
        // The layout is inflated into this view, and findViews must run afterwards, or the child
        // views stay null.
        LayoutInflater.from(context).inflate(R.layout.bf_touch_spot, this, true);
        findViews();
        loadScreenSize(context);
        onInflated();
        // applySize comes last so the size set by the constructor is applied once the children
        // exist.
        applySize();
    }

    /**
     * 获取当前触摸点中心在屏幕的宽向比例
     * @return
     */
    public float getCurrentXRatio() {
        if (screenWidth != 0) {
            // The value is clamped, so a center past the edge still gives 0–1. A center of 540 on
            // a 1080-pixel screen gives 0.5.
            return clamp(translateX / (float) screenWidth, 0f, 1f);
        }
        return 0;
    }

    /**
     * 获取当前触摸点中心在屏幕的高向比例
     * @return
     */
    public float getCurrentYRatio() {
        if (screenHeight != 0) {
            return clamp(translateY / (float) screenHeight, 0f, 1f);
        }
        return 0f;
    }

    public float getSizeScale() {
        return sizeScale;
    }

    public final void resetSize(@NonNull Activity context) {
        // Resets only the base and current sizes, not sizeScale or the position.
        this.initWidth = dpToPx(context, DEFAULT_SIZE_DP);
        this.initHeight = dpToPx(context, DEFAULT_SIZE_DP);
        this.currentWidth = this.initWidth;
        this.currentHeight = this.initHeight;
        updateHalfSize();
    }

    /**
     * 触摸事件（合并模拟器逻辑）
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            // Null events go straight to the superclass without any handling here.
            return super.onTouchEvent(event);
        }

        // 模拟器环境（InputConstants.sEnabled = true）
        if (InputConstants.sEnabled) {
            // 直接调用核心触摸处理，拖拽优先+点击兜底
            onSimulatorTouch(event);
            // In simulator mode every event is consumed here, so the pressed state, vibration and
            // the per-event click forwarding below do not run.
            return true; // 消费模拟器的事件，避免冲突
        }

        // 非模拟器环境：原有逻辑
        int action = event.getAction();
        // getAction is compared directly, so pointer actions that carry an index in the upper bits
        // match no case. They still reach the listener below.
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                VibrateUtils.vibrateIfEnabled(getContext());
                setPressed(true);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                setPressed(false);
                break;
            }
        }
        // The listener gets every event (down, move, up and the rest), not only a finished click.
        if (touchClickListener != null) {
            touchClickListener.onTouchClick(event);
        }
        return true;
    }

    /**
     * 核心触摸处理：优先拖拽，无拖拽则点击
     */
    public final void onSimulatorTouch(MotionEvent event) {
        // With no size, the bounds and half sizes mean nothing, so touches are ignored.
        if (currentWidth == 0 || currentHeight == 0) {
            return;
        }
        int action = event.getAction();
        // Raw coordinates are used because the view moves during the drag, so view-local
        // coordinates would shift under the finger.
        float currentX = event.getRawX();
        float currentY = event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = currentX;
                lastTouchY = currentY;
                isDragging = false;
                if (selectedListener != null) {
                    selectedListener.onSelected();
                }
                break;

            // lastTouch is not updated until a drag starts. The first drag step therefore applies
            // the whole distance from the down point.
            case MotionEvent.ACTION_MOVE:

                if (!isDragging) {
                    float dx = currentX - lastTouchX;
                    float dy = currentY - lastTouchY;
                    double distance = Math.sqrt(dx * dx + dy * dy);
                    // The check is strict and in raw pixels. From a down at (100,100), a move to
                    // (108,105) is about 9.4 pixels and stays a click. A move to (112,106) is
                    // about 13.4 pixels, starts the drag and moves the center by (12,6).
                    if (distance > DRAG_THRESHOLD) {
                        isDragging = true;
                    }
                }

                if (isDragging) {
                    // 1. 计算移动增量
                    float deltaX = currentX - lastTouchX;
                    float deltaY = currentY - lastTouchY;
                    // 2. 累加到实时坐标
                    translateX = translateX + deltaX;
                    translateY = translateY + deltaY;
                    // 3. 边界收缩
                    translateX = clamp(translateX, halfWidth, screenWidth - halfWidth);
                    translateY = clamp(translateY, halfHeight, screenHeight - halfHeight);
                    // 4. 更新视图
                    updatePosition();
                    // 5. 更新上次触摸坐标（关键：每次移动更新，确保增量连续）
                    lastTouchX = currentX;
                    lastTouchY = currentY;
                    // 6. 更新比例
                    xRatio = getCurrentXRatio();
                    yRatio = getCurrentYRatio();
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A touch that never passed the threshold ends as a click on UP or CANCEL. The
                // click listener then gets that final event.
                if (isDragging) {
                    // 拖拽结束，触发回调（更新比例和数据）
                    xRatio = getCurrentXRatio();
                    yRatio = getCurrentYRatio();
                    if (dragEndListener != null) {
                        dragEndListener.onDragEnd(xRatio, yRatio);
                    }
                } else {
                    // 无拖拽，触发点击监听
                    if (touchClickListener != null) {
                        touchClickListener.onTouchClick(event);
                    }
                }
                // 重置状态，准备下一次触摸
                isDragging = false;
                break;
        }
    }

    /**
     * 设置背景图
     * @param resourceId
     */
    public void setBackgroundImage(@DrawableRes int resourceId) {
        // These image setters change the image view's content. setIvBackgroundResource changes its
        // background instead.
        final ImageView view = this.spotImageView;
        if (view != null) {
            view.setImageResource(resourceId);
        }
    }

    /**
     * 设置背景图
     * @param drawable
     */
    public void setBackgroundImage(@NonNull Drawable drawable) {
        final ImageView view = this.spotImageView;
        if (view != null) {
            view.setImageDrawable(drawable);
        }
    }

    /**
     * 设置背景图
     * @param bitmap
     */
    public void setBackgroundImage(@NonNull Bitmap bitmap) {
        final ImageView view = this.spotImageView;
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /**
     * 设置图标背景资源id
     * @param resId
     */
    public void setIvBackgroundResource(@DrawableRes int resId) {
        final ImageView view = this.spotImageView;
        if (view != null) {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * 拖拽结束监听，供外层更新比例
     * @param listener
     */
    public void setOnDragEndListener(DragEndListener listener) {
        this.dragEndListener = listener;
    }

    public void setOnScaleChangeListener(ScaleChangeListener listener) {
        this.scaleChangeListener = listener;
    }

    public void setOnSelectedListener(SelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setOnTouchClickListener(TouchClickListener listener) {
        this.touchClickListener = listener;
    }

    /**
     * 核心方法：缩放并同步位置
     * @param sizeScale 缩放倍数（基于初始尺寸，如2.0f=2倍，0.5f=0.5倍）
     */
    public void setSizeScale(float sizeScale) {
        // Scales of zero or below are rejected and the old size stays, since they would give an
        // empty or negative view.
        if (sizeScale <= 0) {
            Log.e(TAG, "缩放失败：倍数必须大于0");
            return;
        }
        // 校验初始尺寸
        if (initWidth <= 0 || initHeight <= 0) {
            Log.e(TAG, "缩放失败：未设置初始宽高");
            return;
        }

        // 更新缩放倍数
        this.sizeScale = sizeScale;

        // 计算当前实时宽高（初始尺寸×倍数）
        currentWidth = (int) (initWidth * sizeScale);
        currentHeight = (int) (initHeight * sizeScale);

        // 【核心】匹配点位标签字号（基于设置的字号缩放）
        if (indexTextView != null) {
            // A zero textSize or strokeWidth means it was never set, so the label keeps its own
            // style.
            if (textSize > 0) {
                indexTextView.setTextSize(textSize * sizeScale);
            }
            if (strokeWidth > 0) {
                indexTextView.setStrokeWidth(strokeWidth * this.sizeScale);
            }
        }

        // 更新半宽高（用于坐标计算）
        updateHalfSize();

        // 应用尺寸（更新模拟器点位可见大小）
        applySize();

        // 关键：缩放后同步当前位置（保持锚点不变）
        float currentXRatio = clamp(xRatio, 0f, 1f);
        float currentYRatio = clamp(yRatio, 0f, 1f);
        translateX = clamp(screenWidth * currentXRatio, halfWidth, screenWidth - halfWidth);
        translateY = clamp(screenHeight * currentYRatio, halfHeight, screenHeight - halfHeight);

        // 更新视图位置
        updatePosition();

        // 触发缩放回调
        if (scaleChangeListener != null) {
            scaleChangeListener.onScaleChanged(currentWidth, currentHeight);
        }
    }

    /**
     * This only stores the ratios. The view moves when setSizeScale next runs.
     */
    public void setRatio(float xRatio, float yRatio) {
        this.xRatio = xRatio;
        this.yRatio = yRatio;
    }

    public void setSpotText(@Nullable String text) {
        if (indexTextView != null) {
            indexTextView.setText(text);
        }
    }

    /**
     * Base label size in sp, before multiplying by sizeScale. It is kept so each rescale starts
     * from it.
     */
    public float textSize;

    /**
     * synchronously with text
     * @param textSize
     */
    public void setTextSizeSp(float textSize) {
        // If the label is missing, the size is not stored either, so later rescales leave the text
        // alone.
        if (indexTextView == null) {
            return;
        }
        this.textSize = textSize;
        indexTextView.setTextSize(textSize * sizeScale);
    }

    public float strokeWidth;

    /**
     * synchronously with text
     * @param strokeWidth
     */
    public void setTextStrokeWidth(float strokeWidth) {
        if (indexTextView == null) {
            return;
        }
        this.strokeWidth = strokeWidth;
        indexTextView.setStrokeWidth(strokeWidth * this.sizeScale);
    }

    /**
     * The value is passed straight through to letter spacing. Unlike size and stroke, it is not
     * scaled by sizeScale.
     */
    public void setTextLetterSpacing(float strokeWidth) {
        if (indexTextView == null) {
            return;
        }
        indexTextView.setLetterSpacing(strokeWidth);
    }

    /**
     * set index view visible
     * @param visible
     */
    public void setTextVisible(boolean visible) {
        if (indexTextView != null) {
            // GONE removes the label from layout, so the image takes the whole vertical, centered
            // layout.
            indexTextView.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
