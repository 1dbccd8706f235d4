/*
 * Shows an on-screen joystick that works in one of two modes chosen by InputConstants.sEnabled:
 * stick mode moves the knob and reports normalized offsets to JoystickMoveListener, and edit mode
 * drags the whole view around the screen. Touch events go from onTouchEvent to onDragStart,
 * onDragMove and onDragEnd, which branch on that flag. In edit mode the path is moveStickBy, then
 * the clampTranslation methods, then notifyPositionChanged. The on-screen position is a
 * translation added to layoutLeft/layoutTop, so onLayout must record those before ratio positions
 * mean anything. Sizes come from viewSize and scaleRatio in recalculateSizes, and bitmaps are
 * decoded at the diameters it sets.
 */
package com.mitanor.market.widget.simulator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;

public class PSPJoystickView extends View {
    public static final String TAG = "PSPJoystickView";
    public static final int DEFAULT_MARGIN = 3;
    public static final float MIN_SCALE_RATIO = 0.1f;
    public static final float MAX_SCALE_RATIO = 5.0f;

    public Bitmap baseBitmap;
    public Bitmap stickBitmap;
    public int baseRadius;
    public int stickRadius;
    public int maxRadius;
    public int layoutLeft, layoutTop; // 被父控件摆放后的真实位置（不会因 translation 改变）

    /**
     * If both stick ratios change by less than this, updateStickPosition skips the redraw and the
     * listener call, which filters out small finger jitter.
     */
    public static final float EPSILON = 0.01f;
    /**
     * NaN means nothing has been reported since the last reset, so the next updateStickPosition
     * always reports.
     */
    public float lastXRatio = Float.NaN;
    public float lastYRatio = Float.NaN;

    public int screenWidth;   // 屏幕宽度
    public int screenHeight;  // 屏幕高度
    public int density;          // 3dp 对应的像素值
    public int baseDiameter;     // 由 baseRadius * 2 统一定义
    public int stickDiameter;    // stickRadius * 2
    public int inset;            // 为避免摇杆在边缘被裁切，绘制区域四周内缩 stickRadius

    // 位置比例（相对屏幕）
    public float xRatio = 0.5f; // 初始水平居中
    public float yRatio = 0.5f; // 初始垂直居中
    // 内部图资源
    public int viewSize; // dp
    /**
     * Multiplies the dp-derived radii in recalculateSizes. setScaleRatio keeps it within
     * MIN_SCALE_RATIO..MAX_SCALE_RATIO.
     */
    public float scaleRatio = 1f;
    public int stickResId = R.drawable.ic_simulator_default_joystick;
    public int bgResId = R.drawable.ic_simulator_default_joystick_bg;
    public final PointF stickCenter = new PointF();
    public final RectF baseRect = new RectF();
    public final RectF stickRect = new RectF();
    // ====== 拖动相关 ======
    public final PointF touchDownPoint = new PointF();     // Raw 按下点
    public final PointF startTranslation = new PointF();   // 按下前的 X/Y
    public DragState dragState = DragState.IDLE;
    // ====== 摇杆位置/缩放交互参数 ======
    public int imageAlpha = 255;
    /**
     * Filtering and dithering smooth the bitmaps when drawBitmap scales them into their rects.
     * setImageAlpha changes this shared paint, so base and knob fade together.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG) {
        {
            setFilterBitmap(true);
            setDither(true);
        }
    };
    public PositionChangeListener positionListener;
    public JoystickMoveListener joystickMoveListener;
    public SelectedListener selectedListener;

    public PSPJoystickView(Context context, int joystickSize) {
        super(context);
        this.viewSize = joystickSize;
        init();
    }

    public PSPJoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PSPJoystickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The order matters: recalculateSizes must set the diameters before the bitmaps are decoded,
     * and resetStick needs baseRect to find the center. A view under construction has no parent
     * yet, so onAttachedToWindow repeats enableParentClipping.
     */
    public final void init() {
        enableParentClipping();
        readScreenMetrics();
        density = SizeUtils.dp2px(DEFAULT_MARGIN);
        recalculateSizes();
        reloadBaseBitmap();
        reloadStickBitmap();
        resetStick(true);
    }

    /**
     * Turns off clipping on the parent and grandparent, so the view stays visible when its
     * translation carries it past the parent's bounds.
     */
    public final void enableParentClipping() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;
            vg.setClipChildren(false);
            vg.setClipToPadding(false);
            if (vg.getParent() instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) vg.getParent();
                group.setClipChildren(false);
                group.setClipToPadding(false);
            }
        }
    }

    /**
     * Nulls the fields after recycling, so onDraw skips them and onAttachedToWindow knows it must
     * decode again.
     */
    public final synchronized void recycleBitmaps() {
        if (baseBitmap != null && !baseBitmap.isRecycled()) {
            baseBitmap.recycle();
            baseBitmap = null;
        }
        if (stickBitmap != null && !stickBitmap.isRecycled()) {
            stickBitmap.recycle();
            stickBitmap = null;
        }
    }

    /**
     * Real metrics include the system bar areas. The result bounds the clamping and is the
     * denominator of the position ratios. If no WindowManager is returned, both values stay 0.
     */
    public final void readScreenMetrics() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
    }

    /**
     * 根据当前 scaleRatio 重算基础尺寸，并同步相关测量边界。
     */
    public final void recalculateSizes() {
        // Example: viewSize 40 at 3 px per dp gives a 120 px base radius and a 60 px stick radius.
        // viewSize / 2 is integer division, so odd sizes round down. A scaleRatio of 1.5 then
        // gives 180 and 90.
        final int baseBaseRadiusPx = SizeUtils.dp2px(viewSize);
        final int baseStickRadiusPx = SizeUtils.dp2px(viewSize / 2);
        final int scaledBaseRadius = (int) (baseBaseRadiusPx * scaleRatio);
        final int scaledStickRadius = (int) (baseStickRadiusPx * scaleRatio);
        final int scaledBaseDiameter = scaledBaseRadius * 2;

        baseRadius = scaledBaseRadius;
        stickRadius = scaledStickRadius;
        baseDiameter = scaledBaseDiameter;
        // The knob center may travel one full base radius, so the knob can overhang the base edge
        // by stickRadius. The inset leaves room for that overhang.
        maxRadius = baseRadius;
        // 为避免摇杆在边界处被裁切，绘制与裁剪都按四周内缩 stickRadius
        inset = stickRadius;
        stickDiameter = stickRadius * 2;

        // 基座绘制矩形：四周各内缩 stickRadius，避免摇杆跑出边界不可见
        baseRect.set(
                stickRadius,
                stickRadius,
                stickRadius + scaledBaseDiameter,
                stickRadius + scaledBaseDiameter
        );
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a changed layout records new untranslated bounds and then reapplies the stored
        // ratios against the new origin.
        if (changed) {
            layoutLeft = left;
            layoutTop = top;
            setPositionRatio(xRatio, yRatio);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored and the view is always square: 240 + 2 * 60 = 360 px for a
        // 120 px base radius.
        int size = baseDiameter + inset * 2;
        // 外部视图宽高留出 2*stickRadius 的边距，防止摇杆跑出边界不可见
        setMeasuredDimension(size, size);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The recycled check lets drawing continue harmlessly after detach.
        if (baseBitmap != null && !baseBitmap.isRecycled()) {
            canvas.drawBitmap(baseBitmap, null, baseRect, paint);
        }

        if (stickBitmap != null && !stickBitmap.isRecycled()) {
            // The knob rect is rebuilt on every draw from stickCenter, the only drawing state that
            // touch input changes.
            stickRect.set(
                    stickCenter.x - stickRadius,
                    stickCenter.y - stickRadius,
                    stickCenter.x + stickRadius,
                    stickCenter.y + stickRadius
            );
            canvas.drawBitmap(stickBitmap, null, stickRect, paint);
        }
    }

    /**
     * 重置摇杆头到基座中心，并通过回调通知外部摇杆已回中。
     *
     * @param notify 是否立即重绘。
     */
    public final void resetStick(boolean notify) {
        // The notify flag only controls the redraw. The listener is still called with (0, 0) in
        // either case, and during init no listener is set yet.
        stickCenter.set(baseRect.centerX(), baseRect.centerY());
        lastXRatio = Float.NaN;
        lastYRatio = Float.NaN;
        if (notify) {
            invalidate();
        }

        if (joystickMoveListener != null) {
            joystickMoveListener.onMove(0f, 0f);
        }
    }

    /**
     * 根据本地触摸坐标更新摇杆方向。
     */
    public final void updateStickPosition(float x, float y) {
        // Takes view-local coordinates, measured from the base center.
        final float cx = baseRect.centerX();
        final float cy = baseRect.centerY();
        float dx = x - cx;
        float dy = y - cy;

        final float dist = (float) Math.hypot(dx, dy);
        // Scales the offset onto a circle of radius maxRadius and keeps its direction. Example:
        // radius 120 and offset (300, 400) give dist 500, which scales to (72, 96).
        if (dist > maxRadius && maxRadius > 0) {
            dx = dx * maxRadius / dist;
            dy = dy * maxRadius / dist;
        }

        // With maxRadius 0 the knob is pinned at the center and both ratios are 0.
        dx = maxRadius > 0 ? Math.max(-maxRadius, Math.min(maxRadius, dx)) : 0f;
        dy = maxRadius > 0 ? Math.max(-maxRadius, Math.min(maxRadius, dy)) : 0f;
        stickCenter.set(cx + dx, cy + dy);

        // Ratios lie in -1..1, with y positive downward. In the example above they are 0.6 and
        // 0.8.
        final float xRatio = maxRadius > 0 ? dx / maxRadius : 0f;
        final float yRatio = maxRadius > 0 ? dy / maxRadius : 0f;
        // stickCenter has already moved at this point. Only the redraw and the callback are
        // skipped.
        if (!Float.isNaN(lastXRatio)
                && Math.abs(xRatio - lastXRatio) < EPSILON
                && Math.abs(yRatio - lastYRatio) < EPSILON) {
            return;
        }
        lastXRatio = xRatio;
        lastYRatio = yRatio;
        invalidate();

        if (joystickMoveListener != null) {
            joystickMoveListener.onMove(xRatio, yRatio);
        }
    }

    /**
     * 将原始触摸增量映射到摇杆平移，并套用四周内缩后的可移动边界。
     */
    public final void moveStickBy(float rawX, float rawY) {
        // 增量叠加到起始平移，并限制在屏幕边界内（四周各放宽 inset）
        float targetX = startTranslation.x + (rawX - touchDownPoint.x);
        // Raw screen coordinates are used because local ones shift as the view itself moves.
        // Example: translation 100 at the press, press at raw x 500, finger now at 530, giving a
        // target of 130 before clamping.
        float targetY = startTranslation.y + (rawY - touchDownPoint.y);
        targetX = clampTranslationX(targetX);
        targetY = clampTranslationY(targetY);

        setTranslationX(targetX);
        setTranslationY(targetY);
    }

    /**
     * 计算 X 方向最大位移，保持摇杆在绘制区域内。
     */
    public final float clampTranslationX(float targetX) {
        // Keeps layoutLeft + translation between -inset and screenWidth - contentSize + inset, so
        // only the inset margin can leave the screen. Example: layoutLeft 0, inset 60, size 360
        // and width 1080 give a range of -60..780.
        final int contentSize = baseDiameter + inset * 2;
        final int minLeft = -layoutLeft - inset;
        final int maxLeft = (screenWidth - (layoutLeft + contentSize)) + inset;
        return Math.max(minLeft, Math.min(targetX, maxLeft));
    }

    /**
     * 计算 Y 方向最大位移，保持摇杆在绘制区域内。
     */
    public final float clampTranslationY(float targetY) {
        final int contentSize = baseDiameter + inset * 2;
        // Does the same for the vertical axis, using layoutTop and screenHeight.
        final int minTop = -layoutTop - inset;
        final int maxTop = (screenHeight - (layoutTop + contentSize)) + inset;
        return Math.max(minTop, Math.min(targetY, maxTop));
    }

    /**
     * 记录按下位置并进入拖拽或单次摇杆状态。
     */
    public final void onDragStart(float rawX, float rawY, float localX, float localY) {
        // The press point and the current translation are the baseline for moveStickBy. The state
        // becomes DRAGGING in both modes.
        touchDownPoint.set(rawX, rawY);
        startTranslation.set(getTranslationX(), getTranslationY());
        dragState = DragState.DRAGGING;

        // In edit mode a press only selects the control. In stick mode the knob jumps to the
        // finger at once.
        if (InputConstants.sEnabled) {
            if (selectedListener != null) {
                selectedListener.onSelected();
            }
        }

        if (!InputConstants.sEnabled) {
            updateStickPosition(localX, localY);
        }
    }

    /**
     * 根据拖拽状态将手指移动转成摇杆头移动或悬浮位置移动。
     */
    public final void onDragMove(float rawX, float rawY, float localX, float localY) {
        // Moves are ignored unless a press came first.
        if (dragState != DragState.DRAGGING) {
            return;
        }

        if (InputConstants.sEnabled) {
            moveStickBy(rawX, rawY);
        } else {
            updateStickPosition(localX, localY);
        }
    }

    /**
     * 结束拖拽，在编辑模式保存悬浮比例，在摇杆模式恢复回中。
     */
    public final void onDragEnd() {
        // Edit mode converts the final translation to ratios and reports them. Stick mode
        // recenters, reporting (0, 0), and then calls onRelease.
        if (InputConstants.sEnabled) {
            notifyPositionChanged();
        } else {
            resetStick(true);
            if (joystickMoveListener != null) {
                joystickMoveListener.onRelease();
            }
        }
        dragState = DragState.IDLE;
    }

    /**
     * 根据当前尺寸比例重新解码基座和摇杆位图。
     */
    public final void reloadBitmaps() {
        // Both replacements are decoded at the current diameters before any old bitmap is
        // recycled.
        final Bitmap oldBase = baseBitmap;
        final Bitmap oldStick = stickBitmap;

        final Bitmap newBase = decodeScaledBitmap(bgResId, baseDiameter, baseDiameter);
        final Bitmap newStick = decodeScaledBitmap(stickResId, stickDiameter, stickDiameter);

        if (newBase != null) {
            baseBitmap = newBase;
        }
        if (newStick != null) {
            stickBitmap = newStick;
        }

        if (oldBase != null && oldBase != newBase && !oldBase.isRecycled()) {
            oldBase.recycle();
        }
        if (oldStick != null && oldStick != newStick && !oldStick.isRecycled()) {
            oldStick.recycle();
        }
    }

    public final void reloadBaseBitmap() {
        // The old bitmap is released before decoding, so if decodeResource returns null, the field
        // stays null and no base is drawn.
        if (baseBitmap != null && !baseBitmap.isRecycled()) {
            baseBitmap.recycle();
            baseBitmap = null;
        }
        // 按当前 diameter 重新下采样解码
        baseBitmap = decodeScaledBitmap(bgResId, baseDiameter, baseDiameter);
    }

    public final void reloadStickBitmap() {
        if (stickBitmap != null && !stickBitmap.isRecycled()) {
            stickBitmap.recycle();
            stickBitmap = null;
        }
        stickBitmap = decodeScaledBitmap(stickResId, stickDiameter, stickDiameter);
    }

    public final Bitmap decodeScaledBitmap(int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the image dimensions. The second pass decodes pixels at the
        // chosen sample size.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, opts);
        opts.inSampleSize = calculateInSampleSize(opts, reqWidth, reqHeight);
        opts.inJustDecodeBounds = false;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inDither = true;
        return BitmapFactory.decodeResource(getResources(), resId, opts);
    }

    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Doubles until both sides fit within the request. Example: 512 px against 120 goes
        // through 512, 256, 128 and 64, giving 8. The result can be smaller than the request, and
        // drawBitmap scales it back up into its rect.
        while (width / inSampleSize > reqWidth || height / inSampleSize > reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 将当前平移位置转换为屏幕绝对比例并通知外部保存。
     */
    public final void notifyPositionChanged() {
        // Uses the center of the whole view, inset margins included, with translation truncated to
        // int. Example: layoutLeft 0, translation 360 and size 360 give center 540, which is 0.5
        // of a 1080 px width.
        final int contentSize = baseDiameter + inset * 2;
        final int left = layoutLeft + (int) getTranslationX();
        final int top = layoutTop + (int) getTranslationY();
        final int centerX = left + contentSize / 2;
        final int centerY = top + contentSize / 2;
        xRatio = (float) centerX / screenWidth;
        yRatio = (float) centerY / screenHeight;
        if (positionListener != null) {
            positionListener.onPositionChanged(xRatio, yRatio);
        }
    }

    /**
     * 设置悬浮摇杆的屏幕比例位置，并通过平移应用到当前 View。
     */
    public void setPositionRatio(float xRatio, float yRatio) {
        // The clamped ratio is stored even when translation clamping then moves the view. Example:
        // ratio 0, width 1080, widget 360 and inset 60 give target -180, clamped to -60, while
        // xRatio stays 0.
        float clampedXRatio = Math.max(0f, Math.min(1f, xRatio));
        float clampedYRatio = Math.max(0f, Math.min(1f, yRatio));
        int widgetSize = baseDiameter + inset * 2;
        // 按屏幕比例计算矩形的目标左上角
        int targetLeft = (int) (screenWidth * clampedXRatio) - widgetSize / 2;
        int targetTop = (int) (screenHeight * clampedYRatio) - widgetSize / 2;
        // 通过平移移动当前 View：平移量 = 目标左上角 - 实际布局左上角
        float newTranslationX = targetLeft - layoutLeft;
        float newTranslationY = targetTop - layoutTop;
        newTranslationX = clampTranslationX(newTranslationX);
        newTranslationY = clampTranslationY(newTranslationY);
        setTranslationX(newTranslationX);
        setTranslationY(newTranslationY);
        this.xRatio = clampedXRatio;
        this.yRatio = clampedYRatio;
    }

    /**
     * 设置摇杆尺寸缩放并保持中心点位置不变。
     */
    public void setScaleRatio(float scaleRatio) {
        // 夹取到允许范围
        float newRatio = Math.max(MIN_SCALE_RATIO, Math.min(MAX_SCALE_RATIO, scaleRatio));
        // A change smaller than 0.001 returns early, so nothing reloads or reports.
        if (Math.abs(newRatio - this.scaleRatio) < 0.001f) return;

        // 记录旧中心点（绝对坐标）
        final int oldOverall = baseDiameter + inset * 2;
        final float oldCenterX = layoutLeft + getTranslationX() + oldOverall / 2f;
        final float oldCenterY = layoutTop + getTranslationY() + oldOverall / 2f;

        this.scaleRatio = newRatio;
        recalculateSizes();
        // requestLayout is needed because onMeasure's size changes. resetStick(false) recenters
        // the knob in the new baseRect and reports (0, 0).
        reloadBitmaps();
        requestLayout();
        resetStick(false);
        invalidate();

        // 按新尺寸复原中心点，使缩放围绕中心进行
        final int newOverall = baseDiameter + inset * 2;
        float newTranslationX = oldCenterX - newOverall / 2f - layoutLeft;
        float newTranslationY = oldCenterY - newOverall / 2f - layoutTop;
        newTranslationX = clampTranslationX(newTranslationX);
        newTranslationY = clampTranslationY(newTranslationY);
        setTranslationX(newTranslationX);
        setTranslationY(newTranslationY);
        notifyPositionChanged();
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public void setSizeScale(float scale) {
        setScaleRatio(scale);
    }

    public float getSizeScale() {
        return getScaleRatio();
    }

    /**
     * 设置摇杆透明度，取值范围会被钳制在 0 到 255。
     */
    public void setImageAlpha(int alpha) {
        // Out-of-range input is clamped, so 300 becomes 255 and -5 becomes 0.
        int clamped = Math.max(0, Math.min(255, alpha));
        if (imageAlpha == clamped) return;
        imageAlpha = clamped;
        paint.setAlpha(clamped);
        invalidate();
    }

    public void setStickImageRes(@DrawableRes int resId) {
        if (stickResId == resId) return;
        stickResId = resId;
        reloadStickBitmap();
        invalidate();
    }

    public void setBgImageRes(@DrawableRes int resId) {
        if (bgResId == resId) return;
        bgResId = resId;
        reloadBaseBitmap();
        invalidate();
    }

    public void setOnJoystickMoveListener(JoystickMoveListener listener) {
        joystickMoveListener = listener;
    }

    public void setOnPositionChangeListener(PositionChangeListener listener) {
        positionListener = listener;
    }

    public void setOnSelectedListener(SelectedListener listener) {
        selectedListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps every later event of the gesture coming to this view. Pointer-down
        // and pointer-up actions fall through to default.
        final int action = event.getActionMasked();
        final float rawX = event.getRawX();
        final float rawY = event.getRawY();
        final float localX = event.getX();
        final float localY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                onDragStart(rawX, rawY, localX, localY);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                onDragMove(rawX, rawY, localX, localY);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                onDragEnd();
                break;
            }
            default:
                break;
        }
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        enableParentClipping();
        // Only null bitmaps are decoded, so the first attach after init does not decode a second
        // time.
        if (baseBitmap == null) {
            reloadBaseBitmap();
        }
        if (stickBitmap == null) {
            reloadStickBitmap();
        }
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Bitmaps are released on detach. After reattaching, onAttachedToWindow decodes them
        // again.
        recycleBitmaps();
    }

    /**
     * DRAGGING is set on every press in both modes and gates onDragMove.
     */
    public enum DragState {IDLE, DRAGGING}

    public interface JoystickMoveListener {
        /**
         * Both values lie in -1..1 as fractions of the base radius, and are (0, 0) when centered.
         */
        void onMove(float xRatio, float yRatio);

        void onRelease();
    }

    public interface PositionChangeListener {
        /**
         * The view's center, including its margins, as fractions of screen width and height.
         */
        void onPositionChanged(float xRatio, float yRatio);
    }

    public interface SelectedListener {
        void onSelected();
    }
}
