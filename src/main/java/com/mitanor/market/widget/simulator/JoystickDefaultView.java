/*
 * Draws an on-screen joystick as a direction-specific base bitmap with a stick bitmap on top, and
 * reports stick movement, direction and on-screen position to listeners. Sizes come from `size`
 * (dp) times `scaleRatio`, and every bitmap is decoded to fit those pixel sizes, so any scale
 * change must recompute sizes and then decode the bitmaps again. When `InputConstants.sEnabled` is
 * set, a touch drags the whole view by changing its translation and reports the new centre as
 * screen ratios on release. Otherwise a touch moves the stick inside the base, sends normalized
 * offsets and an eight-way direction, and snaps back to centre on release. Placement is stored as
 * `xRatio`/`yRatio` of the real screen size and applied as translation on top of the layout
 * position.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;

import java.util.HashMap;
import java.util.Map;

public class JoystickDefaultView extends View {

  public static final String TAG = "JoystickDefaultView";
  /**
   * Bounds used by setScaleRatio to clamp any requested scale.
   */
  public static final float MAX_SCALE_RATIO = 5.0f;
  public static final float MIN_SCALE_RATIO = 0.1f;

  public enum Direction {
    UP,
    DOWN,
    LEFT,
    RIGHT,
    UP_LEFT,
    UP_RIGHT,
    DOWN_LEFT,
    DOWN_RIGHT,
    CENTER, // 中心态
  }

  public enum DragState {
    IDLE,
    DRAGGING
  }

  /**
   * Layout position from the last changed onLayout; every translation and clamp below is relative
   * to these.
   */
  public int viewLeft;
  public int viewTop;
  /**
   * Full physical display size from getRealMetrics, filled by updateScreenSize.
   */
  public int screenWidth;
  public int screenHeight;
  // 变换比例
  public float scaleRatio = 1.0f;
  // 底盘半径 (base)
  public int size;
  // 底盘半径 (scaled)
  public int bgRadius;
  // 前景正圆半径 (scaled)
  public int stickRadius;
  // 底盘绘制尺寸（2倍半径）
  public int bgSize;
  // 前景位图尺寸（2倍半径）
  public int stickBitmapSize;
  // 底盘边框宽度
  public int borderWidth;

  // 最大偏移量
  public int maxOffset;

  // 屏幕位置比例（0-1）
  public float xRatio = 0.5f;
  public float yRatio = 0.5f;

  /**
   * Direction-to-drawable table, read lazily by getDirectionBitmap.
   */
  public final Map<Direction, Integer> directionResIds = new HashMap<>();
  /**
   * Decoded base bitmaps at the current bgSize; releaseBitmaps recycles and empties it.
   */
  public final Map<Direction, Bitmap> directionBitmapCache = new HashMap<>();

  public Direction direction = Direction.CENTER;

  public int stickResId = R.drawable.ic_simulator_default_joystick;
  public Bitmap stickBitmap;

  // 前景正圆中心坐标
  public final PointF stickCenter = new PointF();

  // 底盘绘制区域
  public final RectF bgBounds = new RectF();

  /**
   * Raw screen point and view translation captured on ACTION_DOWN, so a drag is the start
   * translation plus the finger delta.
   */
  public final PointF touchDownPoint = new PointF();
  public final PointF startTranslation = new PointF();

  public DragState dragState = DragState.IDLE;

  public OnJoystickMoveListener moveListener;
  public OnDirectionChangeListener directionListener;
  public OnSelectedListener selectedListener;
  public OnPositionChangeListener positionListener;

  // 位置变化阈值
  public static final float CHANGE_THRESHOLD = 0.01f;
  /**
   * Stick radius is `size / DEFAULT_DIVISOR` in dp with integer division before conversion, e.g.
   * size 50 gives 16 dp, not 16.67.
   */
  public static final int DEFAULT_DIVISOR = 3;

  // 可视化遥杆坐标/强度
  public float normX = Float.NaN;
  public float normY = Float.NaN;

  /**
   * Bitmap filtering and dithering smooth the scaled drawBitmap calls in onDraw.
   */
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG) {
    {
      setFilterBitmap(true);
      setDither(true);
    }
  };

  public int alpha = 255;

  public void setImageAlpha(int alpha) {
    // Alpha is clamped to 0..255, and the view redraws only when the clamped value differs.
    int a = Math.max(0, Math.min(255, alpha));
    if (this.alpha == a) return;
    this.alpha = a;
    invalidate();
  }

  /**
   * onMove gets stick offsets in -1..1 per axis, relative to maxOffset; onRelease follows the
   * reset to centre.
   */
  public interface OnJoystickMoveListener {
    /** 可视化遥杆更新 */
    void onMove(float xPercent, float yPercent);

    void onRelease();
  }

  /** 方向变化监听 */
  public interface OnDirectionChangeListener {
    void onDirectionChanged(Direction direction);

    void onDirectionReset();
  }

  /** 位置变化监听 */
  public interface OnPositionChangeListener {
    void onPositionChanged(float newXRatio, float newYRatio);
  }

  public interface OnSelectedListener {
    void onSelected();
  }

  public JoystickDefaultView(Context context, int size) {
    super(context);
    // size must be set before init, because updateSizes derives every pixel dimension from it.
    this.size = size;
    init();
  }

  public JoystickDefaultView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public JoystickDefaultView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Recycles cached base bitmaps and the stick bitmap; getDirectionBitmap and onAttachedToWindow
   * decode them again on demand.
   */
  public final synchronized void releaseBitmaps() {
    for (Bitmap b : directionBitmapCache.values()) {
      if (b != null && !b.isRecycled()) {
        b.recycle();
      }
    }
    directionBitmapCache.clear();

    if (stickBitmap != null && !stickBitmap.isRecycled()) {
      stickBitmap.recycle();
      stickBitmap = null;
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Bitmaps recycled on detach are decoded again when the view is attached once more.
    if (stickBitmap == null || stickBitmap.isRecycled()) {
      updateStickBitmap();
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // View被移除时回收位图
    releaseBitmaps();
  }

  public final void updateScreenSize() {
    WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    if (wm != null) {
      DisplayMetrics dm = new DisplayMetrics();
      wm.getDefaultDisplay().getRealMetrics(dm);
      screenWidth = dm.widthPixels;
      screenHeight = dm.heightPixels;
    }
  }

  /**
   * Order matters: updateSizes must run before updateStickBitmap (decode size) and
   * resetStickCenter (bgBounds centre).
   */
  public final void init() {
    updateScreenSize();
    borderWidth = SizeUtils.dp2px(3.0f);

    updateSizes();

    fillDirectionResIds();
    updateStickBitmap();
    resetStickCenter();
  }

  /** 获取当前大小缩放比例（倍数）。 */
  public float getScaleRatio() {
    return scaleRatio;
  }

  public float getSizeScale() {
    return getScaleRatio();
  }

  public void setScaleRatio(float ratio) {
    float clamped = Math.max(MIN_SCALE_RATIO, Math.min(MAX_SCALE_RATIO, ratio));
    // Changes under 0.001 after clamping are ignored, so repeated identical calls skip the
    // decoding and layout work.
    if (Math.abs(clamped - scaleRatio) < 0.001f) return;

    // 以中心点为锚点缩放（中心不动）
    float centerX = viewLeft + getTranslationX() + bgSize / 2f;
    float centerY = viewTop + getTranslationY() + bgSize / 2f;

    scaleRatio = clamped;
    updateSizes();

    // Bitmaps were decoded for the old size, so they are discarded; the base ones are decoded
    // lazily at the new size.
    releaseBitmaps();
    fillDirectionResIds();
    updateStickBitmap();

    requestLayout();
    resetStickCenter();
    invalidate();

    // 重新计算 translation 以保持中心不变
    float tx = centerX - bgSize / 2f - viewLeft;
    float ty = centerY - bgSize / 2f - viewTop;

    tx = clampTranslationX(tx);
    ty = clampTranslationY(ty);

    setTranslationX(tx);
    setTranslationY(ty);

    notifyPositionChanged();
  }

  /** 等同于 setScaleRatio。 */
  public void setSizeScale(float ratio) {
    setScaleRatio(ratio);
  }

  /**
   * E.g. size 60 at density 3 and scale 1: baseBg 180 px, baseStick 60 px, so bgSize 360,
   * stickBitmapSize 120 and maxOffset 120.
   */
  public final void updateSizes() {
    int baseBg = SizeUtils.dp2px(size);
    int baseStick = SizeUtils.dp2px(size / DEFAULT_DIVISOR);

    bgRadius = (int) (baseBg * scaleRatio);
    stickRadius = (int) (baseStick * scaleRatio);

    // 底盘区域为整个底盘尺寸
    bgSize = bgRadius * 2;

    // 前景位图绘制尺寸
    stickBitmapSize = stickRadius * 2;

    // The stick centre may travel this far from the base centre; it is floored at 0 when the stick
    // is as large as the base.
    maxOffset = Math.max(0, bgRadius - stickRadius);
    bgBounds.set(0, 0, bgSize, bgSize);
  }

  public void setOnJoystickMoveListener(OnJoystickMoveListener listener) {
    this.moveListener = listener;
  }

  public void setOnPositionChangeListener(OnPositionChangeListener listener) {
    this.positionListener = listener;
  }

  public void setOnDirectionChangeListener(OnDirectionChangeListener listener) {
    this.directionListener = listener;
  }

  public void setOnSelectedListener(OnSelectedListener listener) {
    this.selectedListener = listener;
  }

  public void setStickImageRes(int resId) {
    if (this.stickResId == resId) return;
    this.stickResId = resId;
    updateStickBitmap();
    invalidate();
  }

  public final void fillDirectionResIds() {
    directionResIds.put(Direction.CENTER, R.drawable.ic_joystick_direction_center);
    directionResIds.put(Direction.UP, R.drawable.ic_joystick_direction_up);
    directionResIds.put(Direction.DOWN, R.drawable.ic_joystick_direction_down);
    directionResIds.put(Direction.LEFT, R.drawable.ic_joystick_direction_left);
    directionResIds.put(Direction.RIGHT, R.drawable.ic_joystick_direction_right);
    directionResIds.put(Direction.UP_LEFT, R.drawable.ic_joystick_direction_up_left);
    directionResIds.put(Direction.UP_RIGHT, R.drawable.ic_joystick_direction_up_right);
    directionResIds.put(Direction.DOWN_LEFT, R.drawable.ic_joystick_direction_down_left);
    directionResIds.put(Direction.DOWN_RIGHT, R.drawable.ic_joystick_direction_down_right);
  }

  /**
   * Doubles the sample size while either dimension still exceeds the request, e.g. 400 px against
   * 100 px gives 1, 2, then 4.
   */
  public final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;
    while (height / inSampleSize > reqHeight || width / inSampleSize > reqWidth) {
      inSampleSize *= 2;
    }
    return inSampleSize;
  }

  /**
   * The first pass reads only the bounds, and the second decodes at the sample size computed from
   * them, which limits memory.
   */
  public final Bitmap decodeSampledBitmap(int resId, int reqWidth, int reqHeight) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(getResources(), resId, options);

    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
    options.inJustDecodeBounds = false;
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    options.inDither = true;

    return BitmapFactory.decodeResource(getResources(), resId, options);
  }

  public final void updateStickBitmap() {
    if (stickBitmap != null && !stickBitmap.isRecycled()) {
      stickBitmap.recycle();
      stickBitmap = null;
    }
    // The decode target is the stick's drawn diameter; onDraw scales the result into a rect of
    // exactly that size.
    stickBitmap = decodeSampledBitmap(stickResId, stickBitmapSize, stickBitmapSize);
  }

  public final Bitmap getDirectionBitmap(Direction dir) {
    // 如果已缓存，先检查是否已被回收，若已被回收则移除并尝试重新解码
    if (directionBitmapCache.containsKey(dir)) {
      Bitmap cached = directionBitmapCache.get(dir);
      if (cached == null || cached.isRecycled()) {
        directionBitmapCache.remove(dir);
      } else {
        return cached;
      }
    }

    Integer res = directionResIds.get(dir);
    if (res == null) return null;

    try {
      // 底盘只需加载到底盘尺寸
      Bitmap bmp = decodeSampledBitmap(res, bgSize, bgSize);
      if (bmp != null) {
        directionBitmapCache.put(dir, bmp);
      }
      return bmp;
    } catch (Exception e) {
      Log.e(TAG, "加载底盘图片失败：direction=" + dir, e);
      return null;
    }
  }

  /**
   * Resetting norm values to NaN makes the next move report again even if it lands on the previous
   * percentages.
   */
  public final void resetStickCenter() {
    stickCenter.set(bgBounds.centerX(), bgBounds.centerY());
    normX = Float.NaN;
    normY = Float.NaN;
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Layout is reapplied only when the bounds change, converting the stored ratios back into a
    // translation.
    if (changed) {
      viewLeft = left;
      viewTop = top;

      // 在布局变化时，根据当前比例重新计算位置
      setPosition(xRatio, yRatio);
    }
  }

  /**
   * E.g. width 1080, ratio 0.5 and bgSize 360 give desiredLeft 360; with viewLeft 0, translation X
   * is 360.
   */
  public void setPosition(float ratioX, float ratioY) {
    float clampedX = Math.max(0f, Math.min(1f, ratioX));
    float clampedY = Math.max(0f, Math.min(1f, ratioY));

    int centerScreenX = (int) (screenWidth * clampedX);
    int centerScreenY = (int) (screenHeight * clampedY);

    int desiredLeft = centerScreenX - bgSize / 2;
    int desiredTop = centerScreenY - bgSize / 2;

    float tx = desiredLeft - viewLeft;
    float ty = desiredTop - viewTop;

    tx = clampTranslationX(tx);
    ty = clampTranslationY(ty);

    setTranslationX(tx);
    setTranslationY(ty);

    xRatio = clampedX;
    yRatio = clampedY;
  }

  /**
   * Keeps the whole base on screen, e.g. width 1080, viewLeft 0 and bgSize 360 allow translation
   * 0..720.
   */
  public final float clampTranslationX(float targetTranslationX) {
    float minTx = -viewLeft;
    float maxTx = screenWidth - (viewLeft + bgSize);
    return Math.max(minTx, Math.min(targetTranslationX, maxTx));
  }

  public final float clampTranslationY(float targetTranslationY) {
    float minTy = -viewTop;
    float maxTy = screenHeight - (viewTop + bgSize);
    return Math.max(minTy, Math.min(targetTranslationY, maxTy));
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The requested measure specs are not consulted; the view is always a bgSize square.
    setMeasuredDimension(bgSize, bgSize);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // 绘制底盘（填满整个底盘区域）
    Bitmap bgBmp = getDirectionBitmap(direction);
    if (bgBmp != null && !bgBmp.isRecycled()) {
      paint.setAlpha(alpha);
      canvas.drawBitmap(bgBmp, null, bgBounds, paint);
    }

    // 绘制前景（以正圆中心为中心，按2*半径绘制）
    if (stickBitmap != null && !stickBitmap.isRecycled()) {
      RectF dst =
          new RectF(
              stickCenter.x - stickRadius,
              stickCenter.y - stickRadius,
              stickCenter.x + stickRadius,
              stickCenter.y + stickRadius);

      canvas.drawBitmap(stickBitmap, null, dst, paint);
    }
  }

  // --------- 触摸交互 ---------

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Raw coordinates drive view dragging, because the view moves under the finger; local ones
    // drive the stick within the base.
    int action = event.getActionMasked();
    float touchX = event.getRawX();
    float touchY = event.getRawY();
    float localX = event.getX();
    float localY = event.getY();

    switch (action) {
      case MotionEvent.ACTION_DOWN:
        onDragStart(touchX, touchY, localX, localY);

        // Consuming ACTION_DOWN is what makes the view receive the following MOVE and UP events.
        return true;

      case MotionEvent.ACTION_MOVE:
        onDragMove(touchX, touchY, localX, localY);
        break;

      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        onTouchRelease();
        break;

      default:
        break;
    }

    return true;
  }

  // 拖动开始
  public final void onDragStart(float touchX, float touchY, float localX, float localY) {
    touchDownPoint.set(touchX, touchY);
    startTranslation.set(getTranslationX(), getTranslationY());
    dragState = DragState.DRAGGING;

    // In drag mode the press only reports selection; otherwise it moves the stick to the touch
    // point at once.
    if (InputConstants.sEnabled && selectedListener != null) {
      selectedListener.onSelected();
    }
    // 按下时仅更新可视化
    if (!InputConstants.sEnabled) {
      updateStickPosition(localX, localY);
    }
  }

  // 拖动移动
  public final void onDragMove(float touchX, float touchY, float localX, float localY) {
    // Ignores moves that did not follow an ACTION_DOWN.
    if (dragState != DragState.DRAGGING) return;

    if (InputConstants.sEnabled) {
      moveStickByDelta(touchX, touchY);
    } else {
      updateStickPosition(localX, localY);
    }
  }

  public final void moveStickByDelta(float touchX, float touchY) {
    float dx = touchX - touchDownPoint.x;
    float dy = touchY - touchDownPoint.y;

    // Translation is taken from the start translation plus the total delta rather than added per
    // event, so rounding errors do not accumulate.
    float desiredTx = startTranslation.x + dx;
    float desiredTy = startTranslation.y + dy;

    // 限制底盘在屏幕范围内
    desiredTx = clampTranslationX(desiredTx);
    desiredTy = clampTranslationY(desiredTy);

    setTranslationX(desiredTx);
    setTranslationY(desiredTy);

  }

  // 手指抬起
  public final void onTouchRelease() {
    // 拖动模式下，松手更新位置比例并回调位置变化
    if (InputConstants.sEnabled) {
      // The ratios are recomputed from the final translation only on release, not on each move.
      notifyPositionChanged();

    } else {
      // 否则复位摇杆与方向
      resetStickCenter();
      setDirection(Direction.CENTER);
      if (moveListener != null) moveListener.onRelease();
      if (directionListener != null) directionListener.onDirectionReset();
    }

    // Clearing the state makes later moves ignored until the next ACTION_DOWN.
    dragState = DragState.IDLE;
  }

  /** 更新前景位置 */
  public final void updateStickPosition(float localX, float localY) {
    float cx = bgBounds.centerX();
    float cy = bgBounds.centerY();

    float dx = localX - cx;
    float dy = localY - cy;
    float dist = (float) Math.hypot(dx, dy);

    // 限制最大偏移
    if (dist > maxOffset) {
      // The offset is scaled back onto the circle, e.g. dx 200, dy 0 with maxOffset 120 becomes dx
      // 120.
      dx = dx * maxOffset / dist;
      dy = dy * maxOffset / dist;
    }

    float newCx = cx + dx;
    float newCy = cy + dy;

    // 位置发生变化时记录
    boolean moved =
        Math.abs(newCx - stickCenter.x) >= 0.5f || Math.abs(newCy - stickCenter.y) >= 0.5f;
    stickCenter.set(newCx, newCy);

    // E.g. dx 120 with maxOffset 120 gives xPercent 1; a zero maxOffset reports 0.
    float xPercent = maxOffset > 0 ? dx / maxOffset : 0f;
    float yPercent = maxOffset > 0 ? dy / maxOffset : 0f;

    // 坐标变化是否显著，用于驱动事件回调以及可选重绘
    boolean moveChanged =
        Float.isNaN(normX)
            || (Math.abs(xPercent - normX) >= CHANGE_THRESHOLD
                || Math.abs(yPercent - normY) >= CHANGE_THRESHOLD);

    if (moveChanged) {
      normX = xPercent;
      normY = yPercent;
      if (moveListener != null) moveListener.onMove(xPercent, yPercent);
    }

    // 坐标或位置发生变化时重绘，确保前景轴心更新
    if (moveChanged || moved) {
      invalidate();
    }

    // 方向判定
    updateDirection(dx, dy, dist);
  }

  /** 通知方向变化 */
  public final void updateDirection(float dx, float dy, float dist) {
    // 偏移过小时视为中心
    if (dist < maxOffset * 0.15f) {
      setDirection(Direction.CENTER);
      return;
    }

    // Screen Y grows downward, so positive angles point down: dx 10, dy 10 gives 45°, which falls
    // in DOWN_RIGHT.
    float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
    if (angle < 0) angle += 360;

    Direction newDir;
    // Eight 45° sectors centred on the axes and diagonals, with RIGHT wrapping across 0°.
    if ((angle >= 337.5f && angle < 360f) || (angle >= 0f && angle < 22.5f)) newDir = Direction.RIGHT;
    else if (angle >= 22.5f && angle < 67.5f) newDir = Direction.DOWN_RIGHT;
    else if (angle >= 67.5f && angle < 112.5f) newDir = Direction.DOWN;
    else if (angle >= 112.5f && angle < 157.5f) newDir = Direction.DOWN_LEFT;
    else if (angle >= 157.5f && angle < 202.5f) newDir = Direction.LEFT;
    else if (angle >= 202.5f && angle < 247.5f) newDir = Direction.UP_LEFT;
    else if (angle >= 247.5f && angle < 292.5f) newDir = Direction.UP;
    else if (angle >= 292.5f && angle < 337.5f) newDir = Direction.UP_RIGHT;
    else newDir = Direction.CENTER;

    setDirection(newDir);
  }

  /**
   * Redraws and notifies only on an actual change, so repeated moves in one sector send a single
   * callback.
   */
  private void setDirection(Direction newDir) {
    if (direction != newDir) {
      direction = newDir;
      invalidate();
      if (directionListener != null) directionListener.onDirectionChanged(newDir);
    }
  }

  public final void notifyPositionChanged() {
    // 中心点位置（屏幕坐标，含偏移）
    int centerScreenX = viewLeft + (int) getTranslationX() + bgSize / 2;
    int centerScreenY = viewTop + (int) getTranslationY() + bgSize / 2;

    xRatio = (float) centerScreenX / screenWidth;
    yRatio = (float) centerScreenY / screenHeight;

    if (positionListener != null) {
      positionListener.onPositionChanged(xRatio, yRatio);
    }
  }
}
