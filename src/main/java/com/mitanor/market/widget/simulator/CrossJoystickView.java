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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;

import java.util.HashMap;
import java.util.Map;

public class CrossJoystickView extends View {
    public static final String TAG = "CrossJoystickView";

    // Drag / interaction thresholds (converted to px at runtime)
    public static final int TOUCH_SLOP_DP = 3;
    public static final float DEFAULT_MARGIN_DP = 10f;
    // Ratio of view width used as the outer joystick radius
    public static final float DIRECTION_RADIUS_RATIO = 0.85f;

    /**
     * Represents the current drag state so both touch handling and UI can coordinate.
     */
    public enum DragState {
        IDLE,        // Waiting for a touch gesture
        DIRECTION,   // User is selecting a direction
        DRAGGING     // User is moving the whole joystick view
    }

    public int screenWidth;
    public int screenHeight;

    public int joystickSize;

    public float sizeScale = 1.0f;

    // Drawing primitives
    public final Map<Direction, Bitmap> directionBitmaps = new HashMap<>();
    public final RectF drawRect = new RectF();
    // Anti-aliased paint used for the direction bitmaps
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // Callback hooks
    public OnDirectionChangeListener directionListener;

    public OnPositionChangeListener positionListener;
    public OnSelectedListener selectedListener;

    // State tracking
    public Direction currentDirection = Direction.CENTER;
    public float positionXRatio = 0.5f; // center by default

    public float positionYRatio = 0.5f; // stores normalized coordinates

    public final PointF touchDownPoint = new PointF();
    public float startTranslationX;
    public float startTranslationY;
    public DragState dragState = DragState.IDLE;
    public int touchSlop;

    // Layout cache (position of this view relative to its parent)
    public int layoutLeft;
    public int layoutTop;
    public int baseSizeDp;

    public int imageAlpha = 255;

    // Resource mapping for each logical direction
    public final Map<Direction, Integer> directionResIds = new HashMap<>();

    public CrossJoystickView(Context context, int baseSizeDp) {
        super(context);
        // This must be set before init, because init derives joystickSize from it. The
        // AttributeSet constructors leave it 0, so the size stays 0 and no bitmaps are decoded.
        this.baseSizeDp = baseSizeDp;
        init();
    }

    public CrossJoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CrossJoystickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void setDirection(Direction newDirection) {
        // Listeners fire only on an actual change, so repeated moves within one sector notify
        // once.
        if (currentDirection != newDirection) {
            currentDirection = newDirection;
            invalidate();
            if (directionListener != null) {
                directionListener.onDirectionChanged(newDirection);
            }
        }
    }

    /**
     * Check if the finger travelled more than {@link #TOUCH_SLOP_DP} before deciding between dragging vs rotating.
     */
    public final boolean isOutsideTouchSlop(float rawX, float rawY) {
        // Raw screen coordinates are needed because local coordinates shift as the view itself is
        // translated during a drag.
        return Math.hypot(rawX - touchDownPoint.x, rawY - touchDownPoint.y) > touchSlop;
    }

    public final void reapplyPosition() {
        setPositionRatio(positionXRatio, positionYRatio);
    }

    public final void reloadBitmaps() {
        if (joystickSize <= 0) return;

        // Old bitmaps are freed first because they were decoded for the previous size. A failing
        // entry is logged and skipped, so that direction then draws nothing.
        recycleBitmaps();

        // Decode every direction art close to the on-screen size to avoid big allocations
        for (Map.Entry<Direction, Integer> entry : directionResIds.entrySet()) {
            try {
                Bitmap bitmap = decodeScaledBitmap(entry.getValue(), joystickSize, joystickSize);
                if (bitmap != null) {
                    directionBitmaps.put(entry.getKey(), bitmap);
                }
            } catch (Exception e) {
                Log.e(TAG, "预解码方向图片失败：direction=" + entry.getKey(), e);
            }
        }
    }

    public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int sample = 1;

        // Doubles the sample until both sides fit, so the result may be below the target. For
        // example, 512 px art with a target of 150 gives 1→2→4, decoding at 128 px, and onDraw
        // stretches it into drawRect.
        while (width / sample > reqWidth || height / sample > reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    public void setDirectionResource(Direction direction, int resId) {
        directionResIds.put(direction, resId);

        Bitmap existing = directionBitmaps.remove(direction);
        if (existing != null && !existing.isRecycled()) {
            existing.recycle();
        }

        // With no positive size yet, only the id is recorded. reloadBitmaps decodes it later from
        // directionResIds.
        if (joystickSize > 0) {
            try {
                Bitmap bitmap = decodeScaledBitmap(resId, joystickSize, joystickSize);
                if (bitmap != null) {
                    directionBitmaps.put(direction, bitmap);
                }
            } catch (Exception e) {
                Log.e(TAG, "替换方向图片失败：direction=" + direction, e);
            }
        }
        invalidate();
    }

    /**
     * Start translations are captured here so dragTo can place the view from the total finger
     * offset. The direction is evaluated at once so a tap without movement still registers.
     */
    public final void handleTouchDown(float rawX, float rawY, float localX, float localY) {
        touchDownPoint.set(rawX, rawY);
        startTranslationX = getTranslationX();
        startTranslationY = getTranslationY();
        dragState = DragState.DIRECTION;
        updateDirection(localX, localY);
        if (InputConstants.sEnabled && selectedListener != null) {
            selectedListener.onSelected();
        }
    }

    /**
     * Decode a drawable, sampled down toward the target size.
     * <p>
     * The first pass requests bounds-only to compute a power-of-two sample size so we could skip decoding the
     * full-resolution art.
     */
    public final Bitmap decodeScaledBitmap(int resId, int targetW, int targetH) {
        final BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resId, bounds);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = calculateInSampleSize(bounds, targetW, targetH);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888; // 确保Alpha通道
        options.inDither = true; // 启用抖动以提高采样后的质量

        return BitmapFactory.decodeResource(getResources(), resId, options);
    }

    /**
     * Prepare caches/paint flags and populate the direction-to-resource map.
     */
    public final void init() {
        paint.setFilterBitmap(true);
        paint.setDither(true);

        // Screen metrics are read here once, and this class calls updateScreenMetrics from nowhere
        // else.
        updateScreenMetrics();

        touchSlop = SizeUtils.dp2px(TOUCH_SLOP_DP);

        updateJoystickSize();

        populateDirectionResources();

        drawRect.set(0, 0, joystickSize, joystickSize); // Pre-size rect to avoid reallocation inside onDraw
    }

    /**
     * Persist and update the normalized on-screen coordinates.
     */
    public void setPositionRatio(float xRatio, float yRatio) {
        // Clamp to screen bounds
        xRatio = Math.max(0, Math.min(1, xRatio));
        yRatio = Math.max(0, Math.min(1, yRatio));

        // The ratios place the view's center. For example, a screen width of 1080, a ratio of 0.5
        // and a size of 200 give pixelX 540 and left 440. A ratio of 1.0 gives 980, which is
        // clamped to 880.
        int pixelX = (int) (screenWidth * xRatio);
        int pixelY = (int) (screenHeight * yRatio);

        // Calculate the top-left corner
        int targetLeft = pixelX - joystickSize / 2;
        int targetTop = pixelY - joystickSize / 2;

        // Apply boundary constraints (make sure the view stays entirely on-screen)
        targetLeft = Math.max(0, Math.min(targetLeft, screenWidth - joystickSize));
        targetTop = Math.max(0, Math.min(targetTop, screenHeight - joystickSize));

        // Convert to translation relative to the position used during layout
        float translationX = targetLeft - layoutLeft;
        float translationY = targetTop - layoutTop;

        // Apply translation
        setTranslationX(translationX);
        setTranslationY(translationY);

        // Persist normalized coordinates
        positionXRatio = xRatio;
        positionYRatio = yRatio;
    }

    /**
     * Convert the touch coordinates into a directional bucket (snapped to nine discrete values).
     */
    public final void updateDirection(float localX, float localY) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Uses only the width, so this relies on the view being square, which onMeasure enforces.
        // For example, a width of 200 gives centerX 100, a maxRadius of 85 and a deadzone of 12.75
        // px.
        float maxRadius = centerX * DIRECTION_RADIUS_RATIO;

        float distance = (float) Math.hypot(localX - centerX, localY - centerY);
        if (distance < maxRadius * 0.15f) {
            // Finger sat on the inner deadzone, snap back to center
            setDirection(Direction.CENTER);
            return;
        }
        // Outside the ring the previous direction is kept rather than reset.
        if (distance > maxRadius) return;

        // Convert to degrees for discrete direction selection
        float dx = localX - centerX;
        float dy = localY - centerY;
        // Screen y grows downward, so dy is negated to make angles counter-clockwise from the
        // right with up at 90°. For example, a touch straight above the center gives dx=0, dy=-r,
        // atan2(r, 0) = 90°, which maps to UP.
        float angle = (float) Math.toDegrees(Math.atan2(-dy, dx));
        // atan2 returns (-180°, 180°]; this shifts it into [0°, 360°) so the sector checks below
        // need no negative cases.
        if (angle < 0) angle += 360f;

        Direction newDirection = Direction.CENTER;
        // Eight 45° sectors centered on the axes and diagonals, with boundaries at 22.5° + k·45°.
        // RIGHT wraps across 0°, so it needs the OR.
        if (angle >= 337.5 || angle < 22.5) {
            newDirection = Direction.RIGHT;
        } else if (angle >= 22.5 && angle < 67.5) {
            newDirection = Direction.UP_RIGHT;
        } else if (angle >= 67.5 && angle < 112.5) {
            newDirection = Direction.UP;
        } else if (angle >= 112.5 && angle < 157.5) {
            newDirection = Direction.UP_LEFT;
        } else if (angle >= 157.5 && angle < 202.5) {
            newDirection = Direction.LEFT;
        } else if (angle >= 202.5 && angle < 247.5) {
            newDirection = Direction.DOWN_LEFT;
        } else if (angle >= 247.5 && angle < 292.5) {
            newDirection = Direction.DOWN;
        } else if (angle >= 292.5 && angle < 337.5) {
            newDirection = Direction.DOWN_RIGHT;
        }

        setDirection(newDirection);
    }

    /**
     * Release all bitmaps allocated for directional art.
     */
    public final synchronized void recycleBitmaps() {
        for (Bitmap bitmap : directionBitmaps.values()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        directionBitmaps.clear();
    }

    /**
     * Bind drawable resources to the logical directions used by the analog stick.
     */
    public final void populateDirectionResources() {
        directionResIds.put(Direction.CENTER, R.drawable.ic_direction_center);
        directionResIds.put(Direction.UP, R.drawable.ic_direction_up);
        directionResIds.put(Direction.DOWN, R.drawable.ic_direction_down);
        directionResIds.put(Direction.LEFT, R.drawable.ic_direction_left);
        directionResIds.put(Direction.RIGHT, R.drawable.ic_direction_right);
        directionResIds.put(Direction.UP_LEFT, R.drawable.ic_direction_up_left);
        directionResIds.put(Direction.UP_RIGHT, R.drawable.ic_direction_up_right);
        directionResIds.put(Direction.DOWN_LEFT, R.drawable.ic_direction_down_left);
        directionResIds.put(Direction.DOWN_RIGHT, R.drawable.ic_direction_down_right);
    }

    /**
     * @return Current size multiplier.
     */
    public float getSizeScale() {
        return sizeScale;
    }

    /**
     * Finalize either a drag operation or directional snap-back once the user lifts their finger.
     */
    public final void handleTouchUp() {
        // DRAGGING is only entered while sEnabled is set. If it was cleared mid-drag, the position
        // is not committed.
        if (dragState == DragState.DRAGGING && InputConstants.sEnabled) {
            commitDragPosition();
        } else if (dragState == DragState.DIRECTION) {
            setDirection(Direction.CENTER);
            if (directionListener != null) directionListener.onDirectionReleased();
        }
        dragState = DragState.IDLE;
    }

    /**
     * Convert the translation to a normalized ratio and notify listeners.
     */
    public final void commitDragPosition() {
        // This is the inverse of setPositionRatio. Translation is truncated to int before the
        // center is derived.
        int finalLeft = layoutLeft + (int) getTranslationX();
        int finalTop = layoutTop + (int) getTranslationY();

        int centerX = finalLeft + joystickSize / 2;
        int centerY = finalTop + joystickSize / 2;

        positionXRatio = (float) centerX / screenWidth;
        positionYRatio = (float) centerY / screenHeight;

        Log.d(TAG, "保存当前会话位置：比例(" + positionXRatio + "," + positionYRatio + ")");

        if (positionListener != null) {
            positionListener.onPositionChanged(positionXRatio, positionYRatio);
        }
    }

    /**
     * Compute the actual view size by scaling the base DP via {@link #sizeScale}.
     */
    public final void updateJoystickSize() {
        float baseSize = SizeUtils.dp2px(baseSizeDp);
        joystickSize = (int) (baseSize * sizeScale);
    }

    public final void dragTo(float rawX, float rawY) {
        // The offset is measured from the touch-down point, not the previous move, so rounding
        // does not accumulate. Raw coordinates are used because the view moves under the finger.
        float dx = rawX - touchDownPoint.x;
        float dy = rawY - touchDownPoint.y;

        // Calculate the translation after the finger movement
        float newTranslationX = startTranslationX + dx;
        float newTranslationY = startTranslationY + dy;

        // Calculate the top-left and center coordinates of the view on the screen
        float newLeft = newTranslationX + layoutLeft;
        float newTop = newTranslationY + layoutTop;
        float centerX = newLeft + joystickSize / 2;
        float centerY = newTop + joystickSize / 2;

        // Constrain the center coordinates within the screen bounds
        centerX = Math.max(joystickSize / 2, Math.min(centerX, screenWidth - joystickSize / 2));
        centerY = Math.max(joystickSize / 2, Math.min(centerY, screenHeight - joystickSize / 2));

        // Calculate the constrained top-left corner coordinates
        int finalLeft = (int) (centerX - joystickSize / 2);
        int finalTop = (int) (centerY - joystickSize / 2);

        // Convert to translation
        float finalTranslationX = finalLeft - layoutLeft;
        float finalTranslationY = finalTop - layoutTop;

        // Apply translation
        setTranslationX(finalTranslationX);
        setTranslationY(finalTranslationY);
    }

    public final void handleTouchMove(float rawX, float rawY, float localX, float localY) {
        if (dragState == DragState.DIRECTION) {
            // Movement beyond the slop converts the gesture into a drag only when
            // InputConstants.sEnabled is set. Otherwise the finger keeps steering the direction
            // however far it moves.
            if (InputConstants.sEnabled && isOutsideTouchSlop(rawX, rawY)) {
                dragState = DragState.DRAGGING;
                // This sends onDirectionChanged(CENTER) but not onDirectionReleased, which
                // handleTouchUp only sends for the DIRECTION state.
                setDirection(Direction.CENTER);
            } else {
                updateDirection(localX, localY);
            }
            return;
        }

        if (dragState == DragState.DRAGGING && InputConstants.sEnabled) {
            dragTo(rawX, rawY);
        }
    }

    /**
     * Release any decoded bitmaps to keep the heap clean.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        recycleBitmaps();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Bitmap bitmap = directionBitmaps.get(currentDirection);
        // The recycled check covers draws after onDetachedFromWindow has released the bitmaps.
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, null, drawRect, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Positioning is reapplied only when the layout position actually changed.
        if (changed) {
            // Store current layout position
            this.layoutLeft = left;
            this.layoutTop = top;

            // Re-apply custom position
            setPositionRatio(positionXRatio, positionYRatio);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int oldSize = joystickSize;

        updateJoystickSize();
        // The measure specs are ignored, and the view is always joystickSize square.
        setMeasuredDimension(joystickSize, joystickSize);

        // Update drawing rectangle
        drawRect.set(0, 0, joystickSize, joystickSize);

        // Preload images if necessary
        if (directionBitmaps.isEmpty() || oldSize != joystickSize) {
            reloadBitmaps();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float x = event.getX(); // local coordinates for detecting the direction
        float y = event.getY();
        float rawX = event.getRawX(); // screen coordinates for detecting touch slop
        float rawY = event.getRawY();
        // Handle touch events
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handleTouchDown(rawX, rawY, x, y);
                return true;

            case MotionEvent.ACTION_MOVE:
                handleTouchMove(rawX, rawY, x, y);
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleTouchUp();
                return true;

            default:
                // Every action is consumed so this view keeps receiving the gesture stream. CANCEL
                // is finished like UP.
                return true;
        }
    }

    /**
     * Override the Alpha value applied to bitmap rendering.
     */
    public void setImageAlpha(int alpha) {
        // Out-of-range or unchanged values are ignored without logging.
        if (alpha < 0 || alpha > 255 || alpha == imageAlpha) return;

        imageAlpha = alpha;
        paint.setAlpha(alpha);
        invalidate();
    }

    /**
     * Listener notified when a direction is entered or released.
     */
    public void setOnDirectionChangeListener(OnDirectionChangeListener listener) {
        this.directionListener = listener;
    }

    /**
     * Listener notified when a drag has finished.
     */
    public void setOnPositionChangeListener(OnPositionChangeListener listener) {
        this.positionListener = listener;
    }

    /**
     * Listener notified on touch down when dragging is enabled.
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        this.selectedListener = listener;
    }

    /**
     * Update the size multiplier and cascade the layout/position refresh.
     */
    public void setSizeScale(float scale) {
        if (scale <= 0) {
            Log.e(TAG, "缩放比例必须大于0");
            return;
        }
        // Changes smaller than 0.001 are treated as no change, avoiding a redecode and relayout.
        if (Math.abs(scale - this.sizeScale) < 0.001f) {
            return;
        }

        this.sizeScale = scale;
        // The size must be updated before reloadBitmaps so decoding targets the new size. Because
        // of that, onMeasure then sees an unchanged size and does not decode again.
        updateJoystickSize(); // Recompute the square edge based on the new multiplier

        reloadBitmaps();

        requestLayout();

        invalidate();

        // This runs with the current layoutLeft/layoutTop. onLayout reapplies it if the new size
        // moves the layout.
        reapplyPosition(); // Restore custom ratios
    }

    /**
     * Set the overall alpha (0.0 fully transparent, 1.0 fully opaque).
     */
    public void setViewAlpha(float alpha) {
        if (alpha < 0.0f || alpha > 1.0f) {
            Log.e(TAG, "透明度必须在0.0~1.0之间");
            return;
        }
        setAlpha(alpha);
    }

    public final void updateScreenMetrics() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getRealMetrics(metrics); // use real metrics to include cutouts/navigation bars
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
        }
    }

    /**
     * Accept alpha expressed in 0~255 and normalize it to 0~1.
     */
    public void setViewAlpha(int alpha) {
        // Normalize to 0-1 range
        float normalizedAlpha = alpha / 255f;
        setViewAlpha(normalizedAlpha);
    }

    public enum Direction {
        UP, DOWN, LEFT, RIGHT, UP_LEFT, UP_RIGHT, DOWN_LEFT, DOWN_RIGHT, CENTER
    }

    public interface OnPositionChangeListener {
        /**
         * Receives the center ratios, and only after a drag is committed on touch up.
         */
        void onPositionChanged(float xRatio, float yRatio);
    }

    public interface OnDirectionChangeListener {
        void onDirectionChanged(Direction direction);

        /**
         * Called only when a finger lifts while still selecting a direction, not after a drag.
         */
        void onDirectionReleased();
    }

    public interface OnSelectedListener {
        void onSelected();
    }

}
