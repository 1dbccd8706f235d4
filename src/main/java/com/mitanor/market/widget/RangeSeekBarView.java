package com.mitanor.market.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.R;
import com.mitanor.market.utils.VideoEditUtils;

/**
 * Two-thumb range bar laid over the frame strip of VideoTrimmerView. Values are ms between the
 * absolute min and max given to the constructor; the strip between the margins maps them
 * linearly. The thumbs keep at least minShootTime between them.
 */
public class RangeSeekBarView extends android.view.View {

    public enum Thumb {
        MIN, MAX
    }

    /**
     * action is the MotionEvent action of the touch: ACTION_DOWN (0), ACTION_UP (1) or
     * ACTION_MOVE (2).
     */
    public interface OnRangeSeekBarChangeListener {
        void onRangeSeekBarValuesChanged(RangeSeekBarView bar, long minValue, long maxValue, int action, boolean isMin, Thumb pressedThumb);
    }

    public final long absoluteMinValue;
    public final long absoluteMaxValue;
    // 0..1 share of the range
    public double normalizedMinValue = 0d;
    public double normalizedMaxValue = 1d;
    public long minShootTime = 3000L;
    public long startPosition;
    public long endPosition;
    public boolean notifyWhileDragging;
    public OnRangeSeekBarChangeListener listener;

    public final int inset = VideoEditUtils.HORIZONTAL_MARGIN;
    public final int thumbWidth = SizeUtils.dp2px(10f);
    public final int lineWidth = SizeUtils.dp2px(2f);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint();
    public Thumb pressedThumb;
    // Distance from the touch to the pressed thumb's selection edge at ACTION_DOWN.
    private float touchOffset;

    public RangeSeekBarView(Context context, long absoluteMinValue, long absoluteMaxValue) {
        super(context);
        this.absoluteMinValue = absoluteMinValue;
        this.absoluteMaxValue = absoluteMaxValue;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        shadowPaint.setColor(Color.parseColor("#B3000000"));
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public long getSelectedMinValue() {
        return normalizedToValue(normalizedMinValue);
    }

    public long getSelectedMaxValue() {
        return normalizedToValue(normalizedMaxValue);
    }

    public void setSelectedMinValue(long value) {
        normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(valueToNormalized(value), normalizedMaxValue)));
        invalidate();
    }

    public void setSelectedMaxValue(long value) {
        normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(valueToNormalized(value), normalizedMinValue)));
        invalidate();
    }

    public void setStartEndTime(long start, long end) {
        startPosition = start;
        endPosition = end;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public void setMinShootTime(long minShootTime) {
        this.minShootTime = minShootTime;
    }

    public void setNotifyWhileDragging(boolean notifyWhileDragging) {
        this.notifyWhileDragging = notifyWhileDragging;
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Left edge of the left thumb's selection line in px, where the progress dot starts.
     */
    public float getLeftThumbLeft() {
        return normalizedToScreen(normalizedMinValue);
    }

    /**
     * Right edge of the selection in px, where the progress dot stops.
     */
    public float getRightThumbRight() {
        return normalizedToScreen(normalizedMaxValue);
    }

    public final long normalizedToValue(double normalized) {
        return (long) (absoluteMinValue + normalized * (absoluteMaxValue - absoluteMinValue));
    }

    public final double valueToNormalized(long value) {
        if (absoluteMaxValue == absoluteMinValue) {
            return 0d;
        }
        return (double) (value - absoluteMinValue) / (absoluteMaxValue - absoluteMinValue);
    }

    public final float normalizedToScreen(double normalized) {
        return (float) (inset + normalized * (getWidth() - 2 * inset));
    }

    public final double screenToNormalized(float x) {
        int width = getWidth() - 2 * inset;
        if (width <= 0) {
            return 0d;
        }
        return Math.max(0d, Math.min(1d, (x - inset) / width));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = normalizedToScreen(normalizedMinValue);
        float right = normalizedToScreen(normalizedMaxValue);
        // Frames outside the selection are shaded.
        canvas.drawRect(inset, top, left, bottom, shadowPaint);
        canvas.drawRect(right, top, getWidth() - inset, bottom, shadowPaint);
        // Selection frame: top and bottom lines between the thumbs.
        canvas.drawRect(left, top, right, top + lineWidth, thumbPaint);
        canvas.drawRect(left, bottom - lineWidth, right, bottom, thumbPaint);
        // Thumbs sit outside the selection, left of its start and right of its end.
        float radius = thumbWidth / 2f;
        canvas.drawRoundRect(new RectF(left - thumbWidth, top, left, bottom), radius, radius, thumbPaint);
        canvas.drawRoundRect(new RectF(right, top, right + thumbWidth, bottom), radius, radius, thumbPaint);
    }

    /**
     * The thumb within one thumb width of x, the nearer one when both are.
     */
    public final Thumb evalPressedThumb(float x) {
        float left = normalizedToScreen(normalizedMinValue) - thumbWidth / 2f;
        float right = normalizedToScreen(normalizedMaxValue) + thumbWidth / 2f;
        boolean nearMin = Math.abs(x - left) <= thumbWidth;
        boolean nearMax = Math.abs(x - right) <= thumbWidth;
        if (nearMin && nearMax) {
            return Math.abs(x - left) <= Math.abs(x - right) ? Thumb.MIN : Thumb.MAX;
        }
        return nearMin ? Thumb.MIN : nearMax ? Thumb.MAX : null;
    }

    public final void trackTouchEvent(float x) {
        double normalized = screenToNormalized(x);
        double minGap = valueToNormalized(absoluteMinValue + minShootTime);
        if (pressedThumb == Thumb.MIN) {
            normalizedMinValue = Math.max(0d, Math.min(normalized, normalizedMaxValue - minGap));
        } else if (pressedThumb == Thumb.MAX) {
            normalizedMaxValue = Math.min(1d, Math.max(normalized, normalizedMinValue + minGap));
        }
        invalidate();
    }

    public final void notifyChanged(int action) {
        if (listener != null) {
            listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue(), action, pressedThumb == Thumb.MIN, pressedThumb);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = evalPressedThumb(event.getX());
                if (pressedThumb == null) {
                    return super.onTouchEvent(event);
                }
                touchOffset = normalizedToScreen(pressedThumb == Thumb.MIN ? normalizedMinValue : normalizedMaxValue) - event.getX();
                setPressed(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                trackTouchEvent(event.getX() + touchOffset);
                notifyChanged(MotionEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    trackTouchEvent(event.getX() + touchOffset);
                    if (notifyWhileDragging) {
                        notifyChanged(MotionEvent.ACTION_MOVE);
                    }
                }
                return pressedThumb != null;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    trackTouchEvent(event.getX() + touchOffset);
                    setPressed(false);
                    notifyChanged(MotionEvent.ACTION_UP);
                    pressedThumb = null;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
