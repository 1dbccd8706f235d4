/*
 * Turns touches anywhere on a full-screen layer into joystick output, and hosts one JoystickView
 * child that draws the disc and knob. The resting spot (stickX/stickY) comes from xRatio/yRatio,
 * and the radii come from joystickSize in dp times sizeScale. setupJoystickView must run once the
 * view size is known, because computeBounds and the resting spot depend on viewWidth/viewHeight.
 * onTouchEvent reads InputConstants.sEnabled to pick a mode. One mode moves the resting spot and
 * reports it as a ratio. The other moves centerX/centerY (disc) and targetX/targetY (knob) and
 * reports their offset divided by maxDistance as a -1..1 deflection.
 */
package com.mitanor.market.widget.simulator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;

/**
 * 全屏摇杆视图
 * 在全屏范围内任意位置触摸即可操作摇杆，松手后摇杆回到设定位置
 * 编辑模式下可拖拽摇杆调整其位置
 */
public class JoystickFullScreenView extends FrameLayout {

    public static final float DEFAULT_SCALE = 1.0f;

    // 摇杆状态
    public enum State {
        IDLE,           // 空闲，中心在摇杆位置，摇杆在中心
        DRAGGING,       // 拖动摇杆中
        VIEW_FOLLOW     // 画面在跟随触摸点移动（直到最大范围无法继续）
    }

    // 位置比例（0-1之间）
    public float xRatio = 0.2f;  // 默认左侧20%
    /**
     * updateStickPosition multiplies these by the view size, so on a 1080 px wide view xRatio 0.2
     * gives stickX 216 before clamping.
     */
    public float yRatio = 0.8f;  // 默认下侧80%

    // 基础尺寸（dp）
    public int joystickSize;

    /**
     * Multiplies the dp-derived radii in computeRadii; setSizeScale ignores values of zero or
     * below.
     */
    public float sizeScale = DEFAULT_SCALE;

    /**
     * Added to the touch y only in dragStickTo, moveCenterToTouch and followTouch, not in the hit
     * test or the linear mode.
     */
    public int touchOffsetY = 0;

    // 尺寸（px）
    public int bgRadius;
    public int stickRadius;
    /**
     * For example, joystickSize 60 at 3x density gives bgRadius 180 and stickRadius 90, so
     * maxDistance is 90.
     */
    public int maxDistance; // 最大移动距离（用于归一化输出）

    // 摇杆中心位置（视图坐标）
    public int centerX;
    /**
     * Equals stickX/stickY except during an operate-mode gesture, when the disc may be moved to
     * the finger.
     */
    public int centerY;

    // 摇杆设定位置（视图坐标）
    public int stickX;
    public int stickY;

    // 摇杆目标位置（用于归一化计算）
    public int targetX;
    /**
     * targetX - centerX and targetY - centerY are the knob offset in px that the child draws and
     * dispatchMove normalizes.
     */
    public int targetY;

    // 状态
    public State state = State.IDLE;
    public boolean pressedOnStick;

    // 视图尺寸
    public int viewWidth;
    public int viewHeight;

    // 有效区域边界（相对于视图原点）
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    // 资源
    public Bitmap bgBitmap;
    public Bitmap stickBitmap;

    // 摇杆view
    public JoystickView joystickView;
    /**
     * onDetachedFromWindow clears this together with joystickView, so the next setup creates a
     * fresh child.
     */
    public boolean joystickAdded = false;

    // 上次归一化值
    public float normalizedX = Float.NaN;
    /**
     * NaN means nothing has been reported since the last reset, so the next dispatchMove always
     * calls onMove.
     */
    public float normalizedY = Float.NaN;
    /**
     * onMove is skipped while both axes differ from the last reported value by less than this.
     */
    public static final float MIN_CHANGE = 0.01f;

    // 回调
    public OnJoystickMoveListener moveListener;
    public OnPositionChangeListener positionListener;
    public OnSelectedListener selectedListener;

    /**
     * The two XML constructors leave joystickSize at 0, so the radii become 0 and
     * layoutJoystickView does nothing.
     */
    public JoystickFullScreenView(Context context, int joystickSize) {
        super(context);
        this.joystickSize = joystickSize;
        init(context);
    }

    public JoystickFullScreenView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JoystickFullScreenView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        setClickable(true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilds the child when the view is re-attached with a known size, because detaching
        // removed it.
        if (viewWidth > 0 && viewHeight > 0) {
            setupJoystickView();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (joystickView != null) {
            removeView(joystickView);
            joystickView = null;
        }
        joystickAdded = false;
        // joystickView is already null here, so only this view's own bitmaps are recycled; the
        // child holds references to those same objects.
        recycleBitmaps();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout is not called, so the child's bounds come only from layoutJoystickView.
        // The parent check skips layout before the child is added.
        if (joystickView != null && joystickView.getParent() == this) {
            layoutJoystickView();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            viewWidth = w;
            viewHeight = h;
            setupJoystickView();
        }
    }

    /**
     * Order matters: radii size the bitmaps and bounds, bounds clamp the resting spot, and
     * resetCenter then copies it into center and target. The child is created once; later calls
     * only refresh its radii and bitmaps.
     */
    public final void setupJoystickView() {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }

        computeRadii();
        loadBitmaps();
        computeBounds();
        updateStickPosition();
        resetCenter();

        if (!joystickAdded) {
            joystickView = new JoystickView(getContext());
            LayoutParams params = new LayoutParams(bgRadius * 2, bgRadius * 2);
            joystickView.setLayoutParams(params);
            joystickView.setRadii(bgRadius, stickRadius);
            joystickView.setBitmaps(bgBitmap, stickBitmap);
            addView(joystickView);
            joystickAdded = true;
        } else if (joystickView != null) {
            joystickView.setRadii(bgRadius, stickRadius);
            joystickView.setBitmaps(bgBitmap, stickBitmap);
        }
        layoutJoystickView();
    }

    public void setPositionRatio(float xRatio, float yRatio) {
        // Ratios are stored even before the size is known and take effect in the next
        // setupJoystickView.
        this.xRatio = Math.max(0f, Math.min(1f, xRatio));
        this.yRatio = Math.max(0f, Math.min(1f, yRatio));
        if (viewWidth > 0 && viewHeight > 0) {
            updateStickPosition();
            resetCenter();
            layoutJoystickView();
        }
    }

    public final void updateStickPosition() {
        stickX = (int) (viewWidth * xRatio);
        stickY = (int) (viewHeight * yRatio);
        stickX = clamp(stickX, minX, maxX);
        stickY = clamp(stickY, minY, maxY);
    }

    public final void computeRadii() {
        int baseBgRadius = SizeUtils.dp2px(joystickSize);
        // Integer division, so an odd joystickSize such as 61 gives a knob base of 30 dp.
        int baseStickRadius = SizeUtils.dp2px(joystickSize / 2);
        bgRadius = (int) (baseBgRadius * sizeScale);
        stickRadius = (int) (baseStickRadius * sizeScale);
        maxDistance = Math.max(0, bgRadius - stickRadius);
    }

    public final void loadBitmaps() {
        // The old bitmaps are the objects the child draws, so callers must hand the new ones to
        // the child, as setupJoystickView and setSizeScale do.
        recycleBitmaps();

        Bitmap sourceBg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_simulator_default_joystick_bg);
        Bitmap sourceStick = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_simulator_default_joystick);

        if (sourceBg != null) {
            // createScaledBitmap returns the source itself when the size already matches, so the
            // source is recycled only when it is a different object. With a zero radius the field
            // becomes null and the source is recycled.
            bgBitmap = bgRadius > 0
                    ? Bitmap.createScaledBitmap(sourceBg, bgRadius * 2, bgRadius * 2, true) : null;
            if (bgBitmap != sourceBg) {
                sourceBg.recycle();
            }
        }
        if (sourceStick != null) {
            stickBitmap = stickRadius > 0
                    ? Bitmap.createScaledBitmap(sourceStick, stickRadius * 2, stickRadius * 2, true) : null;
            if (stickBitmap != sourceStick) {
                sourceStick.recycle();
            }
        }
    }

    public final void computeBounds() {
        minX = bgRadius;
        maxX = viewWidth - bgRadius;
        minY = bgRadius;

        int iconHeight = SizeUtils.dp2px(8.0f);
        // Reserves 8 dp under the disc; the next line keeps maxY at or above minY so clamp has a
        // valid range on short views.
        maxY = viewHeight - bgRadius - iconHeight;
        maxY = Math.max(minY, maxY);
    }

    public final void resetCenter() {
        centerX = stickX;
        centerY = stickY;
        targetX = centerX;
        targetY = centerY;
        normalizedX = Float.NaN;
        normalizedY = Float.NaN;
        // Resetting to NaN forces the next dispatchMove to report even a value equal to the last
        // one.
        layoutJoystickView();
    }

    /**
     * 将JoystickView布局到以center为中心的位置并裁剪到视图范围内；上边界超过下边界时向上补偿，
     * 摇杆棒偏移为target相对于center的像素坐标
     */
    public final void layoutJoystickView() {
        if (joystickView == null || bgRadius <= 0) return;
        if (viewWidth <= 0 || viewHeight <= 0) return;

        // Edges are clipped to the view instead of shifting the box. For example, with centerX 50
        // and bgRadius 180, left -130 becomes 0 and right is 230, so the child is narrower than
        // the disc.
        int left = centerX - bgRadius;
        int top = centerY - bgRadius;
        int layoutLeft = Math.max(0, left);
        int layoutTop = Math.max(0, top);
        int right = Math.min(viewWidth, left + bgRadius * 2);
        int bottom = Math.min(viewHeight, top + bgRadius * 2);
        // Handles a disc entirely below the view. For example, viewHeight 1000, centerY 1300,
        // bgRadius 180: top 1120 and bottom 1000, so layoutTop becomes 820.
        if (layoutTop >= bottom) {
            layoutTop = Math.max(0, bottom - bgRadius * 2);
        }
        joystickView.layout(layoutLeft, layoutTop, right, bottom);

        int offsetX = targetX - centerX;
        int offsetY = targetY - centerY;
        joystickView.setStickOffset(offsetX, offsetY);
    }

    public final boolean isInsideCircle(int x, int y, int cx, int cy, int radius) {
        int dx = x - cx;
        int dy = y - cy;
        return Math.hypot(dx, dy) <= radius;
    }

    public final boolean isAtEdge() {
        int dx = targetX - centerX;
        int dy = targetY - centerY;
        float dist = (float) Math.hypot(dx, dy);
        // A 2 px tolerance, because int truncation can leave a projected knob just short of
        // maxDistance; with maxDistance 90 the edge counts from 88.
        return dist >= (maxDistance - 2);
    }


    public final void dragStickTo(int x, int y) {
        y += touchOffsetY;
        int dx = x - centerX;
        int dy = y - centerY;
        float dist = (float) Math.hypot(dx, dy);
        if (dist <= maxDistance) {
            targetX = x;
            targetY = y;
        } else {
            // Projects the knob onto the rim. For example, a touch 300 px right of center with
            // maxDistance 90 gives a scale of 0.3 and a knob 90 px right.
            float scale = maxDistance / dist;
            targetX = centerX + (int) (dx * scale);
            targetY = centerY + (int) (dy * scale);
        }
        layoutJoystickView();
    }

    /**
     * Places the disc so the knob sits at full deflection under the finger, backed away from the
     * touch toward the old center. For example, old center x 200 and touch x 500 with maxDistance
     * 90 give center 410 and knob 500. After clamping, the knob keeps the same offset and may no
     * longer be under the finger.
     */
    public final void moveCenterToTouch(int x, int y) {
        y += touchOffsetY;
        int dx = x - centerX;
        int dy = y - centerY;
        float dist = (float) Math.hypot(dx, dy);
        // A touch exactly at the center puts both points there without clamping.
        if (dist == 0) {
            centerX = x;
            centerY = y;
            targetX = x;
            targetY = y;
            layoutJoystickView();
            return;
        }
        float scale = maxDistance / dist;
        float offsetX = dx * scale;
        float offsetY = dy * scale;
        centerX = x - (int) offsetX;
        centerY = y - (int) offsetY;
        centerX = clamp(centerX, minX, maxX);
        centerY = clamp(centerY, minY, maxY);
        targetX = centerX + (int) offsetX;
        targetY = centerY + (int) offsetY;
        layoutJoystickView();
    }

    /**
     * Inside maxDistance the center stays where it is and only the knob follows the finger. Beyond
     * it the disc is pulled so the knob stays maxDistance behind the finger. For example, center x
     * 400 and touch x 600 give center 510 and knob 600. Clamping can stop the disc, and the knob
     * keeps its offset from it.
     */
    public final void followTouch(int x, int y) {
        y += touchOffsetY;
        int dx = x - centerX;
        int dy = y - centerY;
        float dist = (float) Math.hypot(dx, dy);
        if (dist >= maxDistance || dist == 0) {
            if (dist == 0) {
                dx = 0;
                dy = 0;
            } else {
                float scale = maxDistance / dist;
                dx = (int) (dx * scale);
                dy = (int) (dy * scale);
            }
        }
        centerX = x - dx;
        centerY = y - dy;
        centerX = clamp(centerX, minX, maxX);
        centerY = clamp(centerY, minY, maxY);
        targetX = centerX + dx;
        targetY = centerY + dy;
        layoutJoystickView();
    }

    /**
     * 处理线性模式触摸事件
     * 接触摇杆后摇杆线性跟随手指移动，松手时回调位置比例
     */
    public final boolean handleLinearTouch(MotionEvent event, int touchX, int touchY) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 检查是否接触摇杆
                if (!isInsideCircle(touchX, touchY, centerX, centerY, bgRadius)) {
                    // Returning false on ACTION_DOWN means the rest of the gesture is not
                    // delivered to this view.
                    return false;
                }
                state = State.DRAGGING;
                layoutJoystickView();
                if (selectedListener != null) selectedListener.onSelected();
                return true;

            case MotionEvent.ACTION_MOVE:
                // 接触摇杆后，摇杆线性跟随手指移动
                // 限制摇杆位置在有效范围内
                stickX = clamp(touchX, minX, maxX);
                stickY = clamp(touchY, minY, maxY);

                // 限制摇杆不超出屏幕底部边界
                stickY = Math.min(stickY, viewHeight - bgRadius);

                // 更新center和target为摇杆位置
                centerX = stickX;
                centerY = stickY;
                targetX = stickX;
                targetY = stickY;
                layoutJoystickView();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 松手，摇杆停留在松手位置，并更新位置比例
                if (positionListener != null) {
                    // Reports the clamped resting spot as a fraction of the view size, for example
                    // 216/1080 = 0.2. This also happens on cancel and on a tap without movement.
                    positionListener.onPositionChanged((float)stickX/viewWidth, (float)stickY/viewHeight);
                }
                state = State.IDLE;
                layoutJoystickView();
                return true;
        }

        // Actions not listed, such as secondary-pointer events whose getAction value includes a
        // pointer index, fall back to the FrameLayout default.
        return super.onTouchEvent(event);
    }

    // 获取JoystickView
    public JoystickView getJoystickView() {
        return joystickView;
    }

    /**
     * Recycles the bitmaps shared with the child; the child's isRecycled checks stop a second
     * recycle of the same objects.
     */
    public final void recycleBitmaps() {
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
        if (stickBitmap != null && !stickBitmap.isRecycled()) {
            stickBitmap.recycle();
            stickBitmap = null;
        }
        if (joystickView != null) {
            joystickView.recycleBitmaps();
        }

    }

    /**
     * 根据当前模式分发到线性拖拽或摇杆操作逻辑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        // The flag is read on every event, so it decides per event, not per gesture.
        if (InputConstants.sEnabled) {
            return handleLinearTouch(event, touchX, touchY);
        } else {
            return handleTouch(event, touchX, touchY);
        }
    }

    /**
     * A press inside the disc moves the knob to the finger, and a press outside moves the disc to
     * it in VIEW_FOLLOW. While moving, the state switches between DRAGGING and VIEW_FOLLOW
     * depending on whether the knob is at the rim. Release resets to the resting spot and calls
     * onRelease instead of a zero onMove.
     */
    public final boolean handleTouch(MotionEvent event, int touchX, int touchY) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                state = State.DRAGGING;
                pressedOnStick = isInsideCircle(touchX, touchY, centerX, centerY, bgRadius);
                if (pressedOnStick) {
                    dragStickTo(touchX, touchY);
                } else {
                    moveCenterToTouch(touchX, touchY);
                    state = State.VIEW_FOLLOW;

                }
                dispatchMove();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == State.DRAGGING) {
                    dragStickTo(touchX, touchY);
                    if (isAtEdge()) {
                        state = State.VIEW_FOLLOW;
                    }
                } else if (state == State.VIEW_FOLLOW) {
                    followTouch(touchX, touchY);
                    if (!isAtEdge()) {
                        state = State.DRAGGING;
                    }
                }
                dispatchMove();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetCenter();
                state = State.IDLE;
                pressedOnStick = false;
                if (moveListener != null) moveListener.onRelease();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public final void dispatchMove() {
        if (moveListener == null) return;
        if (maxDistance <= 0) return;
        // For example, a knob offset of (45, -90) with maxDistance 90 gives (0.5, -1.0); y is
        // positive downward.
        float normalX = (float) (targetX - centerX) / maxDistance;
        float normalY = (float) (targetY - centerY) / maxDistance;
        normalX = Math.max(-1f, Math.min(1f, normalX));
        normalY = Math.max(-1f, Math.min(1f, normalY));
        if (!Float.isNaN(normalizedX)
                && Math.abs(normalX - normalizedX) < MIN_CHANGE
                && Math.abs(normalY - normalizedY) < MIN_CHANGE) return;
        normalizedX = normalX;
        normalizedY = normalY;
        moveListener.onMove(normalizedX, normalizedY);
    }

    public void setOnJoystickMoveListener(OnJoystickMoveListener listener) {
        this.moveListener = listener;
    }

    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        this.positionListener = listener;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * The disc stays at its current center, not at the ratio position, clamped to the new bounds.
     * A scale set before the size is known is applied at the next setup.
     */
    public void setSizeScale(float scale) {
        if (scale <= 0f) return;
        int prevCenterX = centerX;
        int prevCenterY = centerY;
        sizeScale = scale;

        if (viewWidth <= 0 || viewHeight <= 0) return;

        computeRadii();
        loadBitmaps();
        computeBounds();

        stickX = clamp(prevCenterX, minX, maxX);
        stickY = clamp(prevCenterY, minY, maxY);
        resetCenter();
        if (joystickView != null) {
            joystickView.setRadii(bgRadius, stickRadius);
            joystickView.setBitmaps(bgBitmap, stickBitmap);
        }
        layoutJoystickView();
    }

    public float getSizeScale() {
        return sizeScale;
    }

    public void setStickTouchOffsetY(int offsetPx) {
        this.touchOffsetY = offsetPx;
    }

    /**
     * If min exceeds max, the result is min.
     */
    public final int clamp(int val, int min, int max) {
        return Math.max(min, Math.min(val, max));
    }

    // 接口定义
    public interface OnJoystickMoveListener {
        /**
         * Both values are the knob deflection from -1 to 1, not position ratios.
         */
        void onMove(float xRatio, float yRatio);

        void onRelease();
    }

    public interface OnPositionChangeListener {
        void onPositionChanged(float xRatio, float yRatio);
    }

    public interface OnSelectedListener {
        void onSelected();
    }
}
