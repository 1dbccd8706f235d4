/*
 * Draws the disc and knob bitmaps that its parent supplies, with the disc centered in this view
 * and the knob shifted from the center by the stick offset. It can also draw its own overlay icon,
 * scaled to cover the whole view. The parent sets the radii, bitmaps and offset, and each setter
 * repaints. It measures as a square of the disc diameter.
 */
package com.mitanor.market.widget.simulator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.mitanor.market.R;

/**
 * 摇杆背景画到画布中心
 * 摇杆棒根据 offsetX/offsetY 从画布中心偏移（初始即中心）
 * bgRadius/stickRadius 可调节背景和摇杆棒大小，保持比例
 */
public class JoystickView extends View {
    public Bitmap bgBitmap;
    public Bitmap stickBitmap;
    /**
     * Decoded from resources when the view is constructed, unlike the disc and knob, which the
     * parent passes in.
     */
    public Bitmap hideIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_key_hide);
    /**
     * When true, onDraw paints hideIcon over the disc and knob.
     */
    public boolean visible;

    public int bgRadius = 0;
    public int stickRadius = 0;
    public int stickOffsetX = 0;
    public int stickOffsetY = 0;

    public JoystickView(Context context) {
        super(context);
    }

    public JoystickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // 设置尺寸并触发重新布局（保持比例）
    public void setRadii(int bgRadius, int stickRadius) {
        this.bgRadius = bgRadius;
        this.stickRadius = stickRadius;
        requestLayout(); // 尺寸变化时重新测量和布局
    }

    /**
     * Also recycles the bitmaps received through setBitmaps, which are the same objects the parent
     * holds.
     */
    public void recycleBitmaps() {
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            bgBitmap.recycle();
            bgBitmap = null;
        }
        if (stickBitmap != null && !stickBitmap.isRecycled()) {
            stickBitmap.recycle();
            stickBitmap = null;
        }
        if (hideIcon != null && !hideIcon.isRecycled()) {
            hideIcon.recycle();
            hideIcon = null;
        }
    }

    public void setBitmaps(Bitmap bg, Bitmap stick) {
        this.bgBitmap = bg;
        this.stickBitmap = stick;
        invalidate();
    }

    public void setIconVisible(boolean visible) {
        this.visible = visible;
        invalidate();
    }

    // 设置摇杆棒偏移（相对于中心，px），支持连续无级偏移
    public void setStickOffset(int offsetX, int offsetY) {
        this.stickOffsetX = offsetX;
        this.stickOffsetY = offsetY;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int cx = getWidth() / 2;
        int cy = getHeight() / 2;

        // 画背景盘（中心）
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            // With width 360 and bgRadius 180 the disc is drawn at 0; a box clipped narrower by
            // the parent moves cx, and the disc with it.
            canvas.drawBitmap(bgBitmap, cx - bgRadius, cy - bgRadius, null);
        }
        // 画摇杆棒（从中心偏移,初始即中心点开始）
        if (stickBitmap != null && !stickBitmap.isRecycled()) {
            // For example, cx 180, stickRadius 90 and offsetX 45 draw the knob from x 135.
            canvas.drawBitmap(stickBitmap, cx - stickRadius + stickOffsetX, cy - stickRadius + stickOffsetY, null);
        }
        // 隐藏图标（居中铺满）
        if (visible && hideIcon != null && !hideIcon.isRecycled()) {
            // The larger ratio fills the view and the overflow is cropped evenly. For example, a
            // 360 px box and a 100×50 icon give scale 7.2, an icon of 720×360, and a shift of -180
            // in x.
            float scale = Math.max((float) getWidth() / hideIcon.getWidth(), (float) getHeight() / hideIcon.getHeight());
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            matrix.postTranslate(
                    (getWidth() - (hideIcon.getWidth() * scale)) / 2f,
                    (getHeight() - (hideIcon.getHeight() * scale)) / 2f);
            canvas.drawBitmap(hideIcon, matrix, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 报自己的实际尺寸（宽高相同）
        int size = bgRadius * 2;
        int minSize = getSuggestedMinimumWidth();
        if (size <= 0) size = minSize;
        // Only the width spec is resolved, and its result is used for both sides to keep the view
        // square.
        int resolvedSize = resolveSize(size, widthMeasureSpec);
        setMeasuredDimension(resolvedSize, resolvedSize);
    }

}
