/*
 * Works out how to scale and shift an image rectangle against a container rectangle, in cover, fit
 * and pivoted variants. The compute methods return an OffsetScale (a scale plus dx and dy) and
 * leave their inputs unchanged. coverRectInPlace and the fitWithin methods rewrite the image
 * rectangle itself. Most methods scale with the shared scratchMatrix, map the image into a new
 * rect, and then decide for each axis whether to centre it or snap an edge to the container.
 */
package app.util.core;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.geometry.OffsetScale;

public class ImageFitUtils {

    /**
     * Every method shares this one instance. Each call resets it with setScale before mapping, so
     * no state carries from one call to the next, but concurrent callers use the same object.
     */
    public static final Matrix scratchMatrix = new Matrix();

    /**
     * Uses the larger of the two ratios so the scaled image covers both dimensions, then centres
     * it. Example: container 0,0,100,100 and image 0,0,50,25 give scale max(2,4)=4. Scaling about
     * the image centre (25,12.5) keeps that centre, so dx=25 and dy=37.5.
     */
    public static OffsetScale computeCoverCenter(RectF container, RectF image) {
        OffsetScale result = new OffsetScale(0, 0, 1, 0);
        // If rectangles are equal no need to resize
        if (container.equals(image)) {
            return result;
        }
        // Get the scale to fit the image
        result.scale = Math.max(
                container.width() / image.width(),
                container.height() / image.height()
        );
        RectF scaledRect = new RectF();
        scratchMatrix.setScale(result.scale, result.scale, image.centerX(), image.centerY());
        scratchMatrix.mapRect(scaledRect, image);
        // Calculate distance and shift image (center)
        result.dx += container.centerX() - scaledRect.centerX();
        result.dy += container.centerY() - scaledRect.centerY();

        return result;
    }

    /**
     * Moves rect2 so its centre matches rect1's; rect1 is unchanged and neither rect changes size.
     */
    public static void centerRect(RectF rect1, RectF rect2) {
        rect2.offset(rect1.centerX() - rect2.centerX(), rect1.centerY() - rect2.centerY());
    }

    /**
     * Keeps scale 1 unless the image is smaller than the container on both axes; then it takes the
     * smaller ratio, so the image reaches the container on one axis. Example: container
     * 0,0,100,100 and image 10,10,60,40 give scale 2 and scaled rect -15,-5,85,55. Only the right
     * edge falls short, so dx=15; the height of 60 is smaller, so dy=50-25=25.
     */
    public static OffsetScale computeCoverInside(RectF container, RectF image) {
        OffsetScale result = new OffsetScale(0, 0, 1, 0);
        // If we draw inside the container we dont have to resize
        if (image.contains(container)) {
            return result;
        }
        // If our image is smaller than the container in both dimentions we need to resize it
        if (image.width() < container.width() && image.height() < container.height()) {
            // Get the scale at which the image fills one dimension of the container
            result.scale = Math.min(
                    container.width() / image.width(),
                    container.height() / image.height()
            );
        }
        RectF scaledRect = new RectF();
        // Scale the image
        scratchMatrix.setScale(
                result.scale,
                result.scale,
                image.centerX(),
                image.centerY()
        );
        scratchMatrix.mapRect(scaledRect, image);
        // Center into container an shift to fill the container
        if (scaledRect.width() < container.width()) {
            result.dx += container.centerX() - scaledRect.centerX();
        } else if (scaledRect.left > container.left) {
            result.dx += container.left - scaledRect.left;
        } else if (scaledRect.right < container.right) {
            result.dx += container.right - scaledRect.right;
        }
        // Same with vertical axis
        if (scaledRect.height() < container.height()) {
            result.dy += container.centerY() - scaledRect.centerY();
        } else if (scaledRect.top > container.top) {
            result.dy += container.top - scaledRect.top;
        } else if (scaledRect.bottom < container.bottom) {
            result.dy += container.bottom - scaledRect.bottom;
        }
        return result;
    }

    /**
     * Makes the same decisions as computeCoverInside, but scales about (pivotX, pivotY). The pivot
     * changes where the scaled rect lands, and the shifts are measured from there.
     */
    public static OffsetScale computeCoverInsidePivot(RectF container, RectF image, float pivotX, float pivotY) {
        OffsetScale result = new OffsetScale(0, 0, 1, 0);
        // If we draw inside the container we dont have to resize
        if (image.contains(container)) {
            return result;
        }
        // If our image is smaller than the container in both dimentions we need to resize it
        if (image.width() < container.width() && image.height() < container.height()) {
            // Get the scale at which the image fills one dimension of the container
            result.scale = Math.min(
                    container.width() / image.width(),
                    container.height() / image.height()
            );
        }
        RectF scaledRect = new RectF();
        // Scale the image
        scratchMatrix.setScale(
                result.scale,
                result.scale,
                pivotX,
                pivotY
        );
        scratchMatrix.mapRect(scaledRect, image);
        // Center into container an shift to fill the container
        if (scaledRect.width() < container.width()) {
            result.dx += container.centerX() - scaledRect.centerX();
        } else if (scaledRect.left > container.left) {
            result.dx += container.left - scaledRect.left;
        } else if (scaledRect.right < container.right) {
            result.dx += container.right - scaledRect.right;
        }
        // Same with vertical axis
        if (scaledRect.height() < container.height()) {
            result.dy += container.centerY() - scaledRect.centerY();
        } else if (scaledRect.top > container.top) {
            result.dy += container.top - scaledRect.top;
        } else if (scaledRect.bottom < container.bottom) {
            result.dy += container.bottom - scaledRect.bottom;
        }
        return result;
    }

    /**
     * Scales and extends the image rectangle in place so that it covers the container.
     */
    public static void coverRectInPlace(RectF container, RectF image) {
        if (container.equals(image)) {
            return;
        }
        // Scales about the image centre by the larger ratio, so the mapped size is at least the
        // container's on both axes. Then at most one edge per axis is stretched to the container
        // edge, so the rect grows instead of moving.
        float s = Math.max(
                container.width() / image.width(),
                container.height() / image.height()
        );
        scratchMatrix.setScale(s, s, image.centerX(), image.centerY());
        scratchMatrix.mapRect(image);
        if (image.left > container.left) {
            image.left = container.left;
        } else if (image.right < container.right) {
            image.right = container.right;
        }
        if (image.top > container.top) {
            image.top = container.top;
        } else if (image.bottom < container.bottom) {
            image.bottom = container.bottom;
        }
    }

    /**
     * Scales by the larger ratio when the view is smaller on either axis, so the result covers the
     * container; it never centres and only snaps the first edge that leaves a gap. Example:
     * container 0,0,100,100 and view 0,0,50,200 give scale 2, mapped to -25,-100,75,300. Then
     * dx=25, and dy=0 because both vertical edges lie outside.
     */
    public static OffsetScale computeFitInside(RectF container, RectF view) {
        OffsetScale scaleOffset = new OffsetScale(0, 0, 1, 0);
        if (view.contains(container)) {
            return scaleOffset;
        }
        if (view.width() < container.width() || view.height() < container.height()) {
            scaleOffset.scale = Math.max(container.width()
                    / view.width(), container.height() / view.height());
        }
        RectF rectF = new RectF();
        scratchMatrix.setScale(scaleOffset.scale, scaleOffset.scale, view.centerX(), view.centerY());
        scratchMatrix.mapRect(rectF, view);
        if (rectF.left > container.left) {
            scaleOffset.dx += container.left - rectF.left;
        } else if (rectF.right < container.right) {
            scaleOffset.dx += container.right - rectF.right;
        }
        if (rectF.top > container.top) {
            scaleOffset.dy += container.top - rectF.top;
        } else if (rectF.bottom < container.bottom) {
            scaleOffset.dy += container.bottom - rectF.bottom;
        }
        return scaleOffset;
    }

    /**
     * Same steps as computeFitInside, with the pivot only moving where the scaled rect starts
     * before the edge shifts.
     */
    public static OffsetScale computeFitInsidePivot(RectF container, RectF view, float pivotX, float pivotY) {
        OffsetScale scaleOffset = new OffsetScale(0, 0, 1, 0);
        if (view.contains(container)) {
            return scaleOffset;
        }
        if (view.width() < container.width() || view.height() < container.height()) {
            scaleOffset.scale = Math.max(container.width() / view.width(),
                    container.height() / view.height());
        }
        RectF rectF = new RectF();
        scratchMatrix.setScale(scaleOffset.scale, scaleOffset.scale, pivotX, pivotY);
        scratchMatrix.mapRect(rectF, view);
        if (rectF.left > container.left) {
            scaleOffset.dx += container.left - rectF.left;
        } else if (rectF.right < container.right) {
            scaleOffset.dx += container.right - rectF.right;
        }
        if (rectF.top > container.top) {
            scaleOffset.dy += container.top - rectF.top;
        } else if (rectF.bottom < container.bottom) {
            scaleOffset.dy += container.bottom - rectF.bottom;
        }
        return scaleOffset;
    }

    public static void fitWithin(RectF container, RectF image) {
        fitWithinMargin(container, image, 0);
    }

    /**
     * Zeroes a pair of margins only when together they exceed that side of the container. It then
     * scales by the smaller ratio to fit the remaining area and centres the image there. Example:
     * container 0,0,200,100, left margin 20 and the rest 0, image 50x50: the area is 180x100 and
     * the scale 2, giving 60,0,160,100.
     */
    public static void fitWithinMargins(RectF container, RectF image,
                                        float leftMargin, float topMargin,
                                        float rightMargin, float bottomMargin) {
        // An empty rect on either side returns with the image unchanged, which also keeps a zero
        // image width or height out of the division below.
        if (container.isEmpty() || image.isEmpty()) {
            return;
        }

        if (container.width() < leftMargin + rightMargin) {
            leftMargin = rightMargin = 0;
        }

        if (container.height() < topMargin + bottomMargin) {
            topMargin = bottomMargin = 0;
        }

        float containerWidth = container.width() - leftMargin - rightMargin;
        float containerHeight = container.height() - topMargin - bottomMargin;
        final float scale = Math.min(containerWidth / image.width(),
                containerHeight / image.height());

        // Moving the image to the origin at its new size lets the offset below place its centre at
        // an absolute position.
        image.set(0, 0, image.width() * scale, image.height() * scale);
        image.offset(container.centerX() + (leftMargin - rightMargin) / 2 - image.centerX(),
                container.centerY() + (topMargin - bottomMargin) / 2 - image.centerY());
    }

    public static void fitWithinMargin(RectF container, RectF image, float margin) {
        fitWithinMargins(container, image, margin, margin, margin, margin);
    }

    /**
     * With isFit, the smaller ratio is always used, shrinking or enlarging so the whole view fits;
     * without it, the method behaves like computeCoverInside. Example with isFit: container
     * 0,0,100,100 and view 0,0,200,100 give scale 0.5, mapped to 50,25,150,75. That yields dx=-50,
     * and the shorter height centres with dy=0.
     */
    public static OffsetScale computeFitOrCover(RectF container, RectF view, boolean isFit) {
        OffsetScale scaleOffset = new OffsetScale(0, 0, 1, 0);
        if (view.contains(container) && !isFit) {
            return scaleOffset;
        }
        if (isFit || (view.width() < container.width() && view.height() < container.height())) {
            scaleOffset.scale = Math.min(container.width() / view.width(),
                    container.height() / view.height());
        }
        RectF rectF = new RectF();
        scratchMatrix.setScale(scaleOffset.scale, scaleOffset.scale, view.centerX(), view.centerY());
        scratchMatrix.mapRect(rectF, view);
        if (rectF.width() < container.width()) {
            scaleOffset.dx += container.centerX() - rectF.centerX();
        } else if (rectF.left > container.left) {
            scaleOffset.dx += container.left - rectF.left;
        } else if (rectF.right < container.right) {
            scaleOffset.dx += container.right - rectF.right;
        }
        if (rectF.height() < container.height()) {
            scaleOffset.dy += container.centerY() - rectF.centerY();
        } else if (rectF.top > container.top) {
            scaleOffset.dy += container.top - rectF.top;
        } else if (rectF.bottom < container.bottom) {
            scaleOffset.dy += container.bottom - rectF.bottom;
        }
        return scaleOffset;
    }

    /**
     * Returns number when it is a power of two and otherwise the next one up: 4 gives 4 and 5
     * gives 8. The loop halves number to find the highest power of two at or below it. An input of
     * 0 or a negative number skips the loop and returns 2, and inputs above 2^30 shift into
     * Integer.MIN_VALUE.
     */
    public static int nextPowerOfTwo(int number) {
        int power = 1;
        int remaining = number;
        while (remaining > 1) {
            power <<= 1;
            remaining >>= 1;
        }
        if (power == number) {
            return power;
        } else {
            return power << 1;
        }
    }

}
