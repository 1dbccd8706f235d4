/*
 * Helpers that fit, fill or clamp one RectF against another. The compute methods only read both
 * rects and return an OffsetScale whose scale, dx and dy describe scaling inner about a pivot and
 * then shifting it; fitWithin, its padding and margin variants, and fillRectInPlace instead
 * rewrite inner. All scaling goes through the one public static scaleMatrix, which each method
 * resets with setScale before mapping. nextPowerOfTwo is separate integer rounding.
 */
package app.util2;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import app.geometry.OffsetScale;

/**
 * RectF hesaplamalari icin helper.
 */
@SuppressWarnings("unused")
public class RectFUtil {
    /**
     * Shared by every method here; its contents only matter between a setScale call and the
     * mapRect that follows, so no caller should rely on it keeping a value.
     */
    public static final Matrix scaleMatrix = new Matrix();

    /**
     * 将inner的中心移至和outer中心重合
     * <p>
     * inner的宽高不一定发生改变
     */
    public static void centerOn(RectF outer, RectF inner) {
        inner.offset(outer.centerX() - inner.centerX(), outer.centerY() - inner.centerY());
    }

    /**
     * 计算inner完全覆盖outer并居中所需的缩放比例及偏移量
     */
    public static OffsetScale computeFillTransform(RectF outer, RectF inner) {
        // Starts as identity, with no offset and scale 1; equal rects return it unchanged.
        OffsetScale offsetScale = new OffsetScale(0, 0, 1, 0);
        if (outer.equals(inner)) {
            return offsetScale;
        }
        // The larger ratio makes inner cover outer on both axes. Example: outer 0,0,100,100 and
        // inner 0,0,50,25 give max(2, 4) = 4.
        offsetScale.scale = Math.max(outer.width() / inner.width(), outer.height() / inner.height());
        RectF temp = new RectF();
        scaleMatrix.setScale(offsetScale.scale, offsetScale.scale, inner.centerX(), inner.centerY());
        scaleMatrix.mapRect(temp, inner);
        // Scaling about inner's center keeps that center at (25, 12.5) in the example, so dx = 50
        // - 25 = 25 and dy = 50 - 12.5 = 37.5 line up the centers.
        offsetScale.dx += outer.centerX() - temp.centerX();
        offsetScale.dy += outer.centerY() - temp.centerY();
        return offsetScale;
    }

    /**
     * 计算inner至少和outer水平或垂直方向的一条边重合的最小放大偏移量
     */
    public static OffsetScale computeClampTransform(RectF outer, RectF inner) {
        OffsetScale offsetScale = new OffsetScale(0, 0, 1, 0);
        // If inner already contains outer, no edge of outer is exposed, so identity is returned
        // with no shift.
        if (inner.contains(outer)) {
            return offsetScale;
        }
        // Scale only grows, and only when inner is narrower or shorter than outer; the larger
        // ratio makes both sides at least as big as outer's, so afterwards each axis needs at most
        // a shift.
        if (inner.width() < outer.width() || inner.height() < outer.height()) {
            offsetScale.scale = Math.max(outer.width() / inner.width(), outer.height() / inner.height());
        }
        RectF temp = new RectF();
        scaleMatrix.setScale(offsetScale.scale, offsetScale.scale, inner.centerX(), inner.centerY());
        scaleMatrix.mapRect(temp, inner);
        // Each axis shifts by just the gap at its exposed edge. Example: outer 0,0,100,100 and
        // inner 20,0,220,200 keep scale 1; temp.left 20 > 0 gives dx = -20, and dy stays 0 because
        // neither vertical edge is exposed.
        if (temp.left > outer.left) {
            offsetScale.dx += outer.left - temp.left;
        } else if (temp.right < outer.right) {
            offsetScale.dx += outer.right - temp.right;
        }
        if (temp.top > outer.top) {
            offsetScale.dy += outer.top - temp.top;
        } else if (temp.bottom < outer.bottom) {
            offsetScale.dy += outer.bottom - temp.bottom;
        }
        return offsetScale;
    }

    /**
     * 同computeClampTransform,以(px, py)为缩放中心
     */
    public static OffsetScale computeClampTransformAt(RectF outer, RectF inner, float px, float py) {
        OffsetScale offsetScale = new OffsetScale(0, 0, 1, 0);
        if (inner.contains(outer)) {
            return offsetScale;
        }
        if (inner.width() < outer.width() || inner.height() < outer.height()) {
            offsetScale.scale = Math.max(outer.width() / inner.width(), outer.height() / inner.height());
        }
        RectF temp = new RectF();
        // Same as computeClampTransform except that the pivot is (px, py), so the scaled rect, and
        // with it the edge gaps, depend on where the pivot lies.
        scaleMatrix.setScale(offsetScale.scale, offsetScale.scale, px, py);
        scaleMatrix.mapRect(temp, inner);
        if (temp.left > outer.left) {
            offsetScale.dx += outer.left - temp.left;
        } else if (temp.right < outer.right) {
            offsetScale.dx += outer.right - temp.right;
        }
        if (temp.top > outer.top) {
            offsetScale.dy += outer.top - temp.top;
        } else if (temp.bottom < outer.bottom) {
            offsetScale.dy += outer.bottom - temp.bottom;
        }
        return offsetScale;
    }

    /**
     * 将inner等比例缩放至可以放到在outer中,即inner的宽高都适应outer
     */
    public static void fitWithin(@NonNull RectF outer, @NonNull RectF inner) {
        fitWithinPadding(outer, inner, 0);
    }

    public static void fitWithinPadding(@NonNull RectF outer, @NonNull RectF inner, float padding) {
        fitWithinMargins(outer, inner, padding, padding, padding, padding);
    }

    /**
     * 同fitWithin,四边留出边距;outer放不下边距时忽略该方向的边距
     */
    public static void fitWithinMargins(@NonNull RectF outer, @NonNull RectF inner, float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        // Empty rects leave inner unchanged, which also keeps the divisions by inner's size below
        // from seeing a zero or negative width or height.
        if (outer.isEmpty() || inner.isEmpty()) {
            return;
        }
        // Margins are dropped per axis, both sides together, only when their sum exceeds outer's
        // size on that axis; an equal sum keeps them.
        if (outer.width() < leftMargin + rightMargin) {
            leftMargin = 0;
            rightMargin = 0;
        }
        if (outer.height() < topMargin + bottomMargin) {
            topMargin = 0;
            bottomMargin = 0;
        }
        // The smaller ratio keeps both sides inside the margins. Example: outer 0,0,200,100, a
        // 50x50 inner and margins of 10 give min(180/50, 80/50) = 1.6, so inner becomes 80x80.
        float scale = Math.min((outer.width() - leftMargin - rightMargin) / inner.width(), (outer.height() - topMargin - bottomMargin) / inner.height());
        inner.set(0, 0, inner.width() * scale, inner.height() * scale);
        // Inner is rebuilt at the origin, then its center is moved to outer's center shifted by
        // half the margin difference; in the example that center is (100, 50), giving
        // 60,10,140,90.
        inner.offset(outer.centerX() + ((leftMargin - rightMargin) / 2) - inner.centerX(), outer.centerY() + ((topMargin - bottomMargin) / 2) - inner.centerY());
    }

    /**
     * 计算将inner适应至可以放在outer中,返回偏移量及缩放比例
     */
    public static OffsetScale computeFitTransform(RectF outer, RectF inner) {
        OffsetScale offsetScale = new OffsetScale(0, 0, 1, 0);
        if (inner.contains(outer)) {
            return offsetScale;
        }
        // Scale only grows, and only when inner is smaller on both axes; the smaller ratio brings
        // one axis level with outer and keeps the other within it. A larger inner is never shrunk.
        if (inner.width() < outer.width() && inner.height() < outer.height()) {
            offsetScale.scale = Math.min(outer.width() / inner.width(), outer.height() / inner.height());
        }
        RectF temp = new RectF();
        scaleMatrix.setScale(offsetScale.scale, offsetScale.scale, inner.centerX(), inner.centerY());
        scaleMatrix.mapRect(temp, inner);
        // 宽度小于则居中
        if (temp.width() < outer.width()) {
            offsetScale.dx += outer.centerX() - temp.centerX();
        } else if (temp.left > outer.left) {
            offsetScale.dx += outer.left - temp.left;
        } else if (temp.right < outer.right) {
            offsetScale.dx += outer.right - temp.right;
        }
        // 高度小于则居中
        if (temp.height() < outer.height()) {
            offsetScale.dy += outer.centerY() - temp.centerY();
        } else if (temp.top > outer.top) {
            offsetScale.dy += outer.top - temp.top;
        } else if (temp.bottom < outer.bottom) {
            offsetScale.dy += outer.bottom - temp.bottom;
        }
        return offsetScale;
    }

    /**
     * 同computeFitTransform,以(px, py)为缩放中心
     */
    public static OffsetScale computeFitTransformAt(RectF outer, RectF inner, float px, float py) {
        OffsetScale offsetScale = new OffsetScale(0, 0, 1, 0);
        if (inner.contains(outer)) {
            return offsetScale;
        }
        if (inner.width() < outer.width() && inner.height() < outer.height()) {
            offsetScale.scale = Math.min(outer.width() / inner.width(), outer.height() / inner.height());
        }
        RectF temp = new RectF();
        scaleMatrix.setScale(offsetScale.scale, offsetScale.scale, px, py);
        scaleMatrix.mapRect(temp, inner);
        // 宽度小于则居中
        if (temp.width() < outer.width()) {
            offsetScale.dx += outer.centerX() - temp.centerX();
        } else if (temp.left > outer.left) {
            offsetScale.dx += outer.left - temp.left;
        } else if (temp.right < outer.right) {
            offsetScale.dx += outer.right - temp.right;
        }
        // 高度小于则居中
        if (temp.height() < outer.height()) {
            offsetScale.dy += outer.centerY() - temp.centerY();
        } else if (temp.top > outer.top) {
            offsetScale.dy += outer.top - temp.top;
        } else if (temp.bottom < outer.bottom) {
            offsetScale.dy += outer.bottom - temp.bottom;
        }
        return offsetScale;
    }

    /**
     * 计算将inner适应可以放在outer中
     * <p>
     * scaled == true表示无论inner是否在outer中都按比例缩放
     */
    public static OffsetScale computeFitTransformScaled(RectF outer, RectF inner, boolean scaled) {
        OffsetScale offsetScale = new OffsetScale(0, 0, 1, 0);
        // With scaled true, the containment shortcut is skipped, so even a rect that already holds
        // outer is rescaled.
        if (inner.contains(outer) && !scaled) {
            return offsetScale;
        }
        if (scaled
                || (inner.width() < outer.width() && inner.height() < outer.height())) {
            // With scaled true this ratio can be below 1 and shrink inner. Example: outer
            // 0,0,100,100 and inner 0,0,400,200 give min(0.25, 0.5) = 0.25, a 100x50 rect spanning
            // 150 to 250 on x; dx = -150 pulls its left edge flush and dy = -50 centres it
            // vertically.
            offsetScale.scale = Math.min(outer.width() / inner.width(), outer.height() / inner.height());
        }
        RectF temp = new RectF();
        scaleMatrix.setScale(offsetScale.scale, offsetScale.scale, inner.centerX(), inner.centerY());
        scaleMatrix.mapRect(temp, inner);
        if (temp.width() < outer.width()) {
            offsetScale.dx += outer.centerX() - temp.centerX();
        } else if (temp.left > outer.left) {
            offsetScale.dx += outer.left - temp.left;
        } else if (temp.right < outer.right) {
            offsetScale.dx += outer.right - temp.right;
        }
        if (temp.height() < outer.height()) {
            offsetScale.dy += outer.centerY() - temp.centerY();
        } else if (temp.top > outer.top) {
            offsetScale.dy += outer.top - temp.top;
        } else if (temp.bottom < outer.bottom) {
            offsetScale.dy += outer.bottom - temp.bottom;
        }
        return offsetScale;
    }

    /**
     * Rounds up to a power of two by counting the halvings that bring value down to 1. Example: 5
     * halves to 2 and then 1, so n = 4, and since 4 != 5 the result is 8; an input of 4 gives n =
     * 4 and returns 4.
     */
    public static int nextPowerOfTwo(int value) {
        int n = 1;
        int num = value;
        while (num > 1) {
            n = n << 1;
            num = num >> 1;
        }
        return n != value ? n << 1 : n;
    }


    /**
     * 使inner完全覆盖outer,inner由宽度适配或者高度适配
     *
     * @param outer 小矩形
     * @param inner 大矩形,被缩放
     */
    public static void fillRectInPlace(RectF outer, RectF inner) {
        if (outer.equals(inner)) {
            return;
        }
        // Unlike computeFillTransform, inner itself is scaled about its own center by the covering
        // ratio, so it keeps its center instead of moving to outer's.
        float scale = Math.max(outer.width() / inner.width(), outer.height() / inner.height());
        scaleMatrix.setScale(scale, scale, inner.centerX(), inner.centerY());
        scaleMatrix.mapRect(inner);
        // An exposed edge is fixed by moving that single edge onto outer's edge, which stretches
        // inner rather than shifting it, so its aspect ratio can change.
        if (inner.left > outer.left) {
            inner.left = outer.left;
        } else if (inner.right < outer.right) {
            inner.right = outer.right;
        }
        if (inner.top > outer.top) {
            inner.top = outer.top;
        } else if (inner.bottom < outer.bottom) {
            inner.bottom = outer.bottom;
        }
    }

}
