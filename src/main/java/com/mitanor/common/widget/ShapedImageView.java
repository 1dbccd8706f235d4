/*
 * Draws an image clipped to a rounded-rectangle or circle outline, with an optional solid border,
 * by compositing bitmap masks over the drawn image inside an offscreen layer. On layout it builds
 * RoundRectShape outlines for the current size and redraws the two mask bitmaps. Each draw then
 * paints the image, cuts the inner outline out of a full-size border-colour fill, and keeps only
 * the pixels under the shape mask, so the border is clipped to the outline as well. Shape setters
 * mark the view dirty and request layout, while stroke setters adjust the existing shapes and
 * invalidate. An optional extension writes into a shared path during layout, and that path is
 * erased from the picture on every draw.
 */
package com.mitanor.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.mitanor.common.R;

import java.util.Arrays;

public class ShapedImageView extends AppCompatImageView {

    /**
     * Called from onLayout with the measured width and height. Whatever it adds to clipPath is
     * erased from the picture in onDraw. The view never resets clipPath, so the implementation
     * decides whether to clear it first.
     */
    public interface ShapeExtension {
        void apply(Path clipPath, int width, int height);
    }

    /**
     * These values match the shape_mode attribute read in initAttributes. onDraw applies a shape
     * mask only for these two modes, and circle mode replaces radius at layout time.
     */
    public static final int SHAPE_MODE_RECT = 0x01;

    public static final int SHAPE_MODE_CIRCLE = 0x02;

    private int shapeMode = SHAPE_MODE_RECT;

    /**
     * Corner radius in pixels. In circle mode onLayout overwrites it with half the shorter side;
     * for example, a 200x120 view gets 60.
     */
    private float radius = 0;

    /**
     * Border colour used when the stroke_color attribute is absent; the border mask is filled with
     * exactly this colour and alpha.
     */
    private int strokeColor = 0x26000000;

    /**
     * Border thickness in pixels. A value of zero or less means no border is drawn, and the inner
     * stroke shape is inset by this amount on every side.
     */
    private float strokeWidth = 0;

    /**
     * Outline at the full view size; its filled alpha becomes shapeMask.
     */
    private Shape shape;

    /**
     * Uses the same radii as shape but is sized to the view minus twice strokeWidth. It is drawn
     * offset by strokeWidth to punch the interior out of the border fill, which leaves a ring
     * strokeWidth wide.
     */
    private Shape strokeShape;

    /**
     * Its DST_IN mode keeps the layer's existing pixels only where the drawn mask is opaque.
     */
    private Paint imagePaint;

    private Paint strokePaint;

    /**
     * Its DST_OUT mode erases the layer's pixels wherever the path is drawn.
     */
    private Paint clearPaint;

    private PorterDuffXfermode dstInMode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    private PorterDuffXfermode dstOutMode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    /**
     * Masks cached at the measured size. They are recycled on detach, and onDraw rebuilds them
     * when they are missing or recycled.
     */
    private Bitmap shapeMask;
    private Bitmap strokeMask;

    private ShapeExtension extension;
    private Path clipPath;

    /**
     * Forces onLayout to rebuild shapes and masks even when the bounds did not change.
     */
    private boolean shapeDirty;
    /**
     * If both roundTop and roundBottom are set, onLayout tests roundBottom first, so only the
     * bottom corners are rounded.
     */
    private boolean roundTop;
    private boolean roundBottom;

    public ShapedImageView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // The view renders into its own hardware layer, and the saveLayer and transfer-mode steps
        // in onDraw composite within it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
            shapeMode = a.getInt(R.styleable.ShapedImageView_shape_mode, SHAPE_MODE_RECT);
            roundTop = a.getBoolean(R.styleable.ShapedImageView_round_top, false);
            roundBottom = a.getBoolean(R.styleable.ShapedImageView_round_bottom, false);
            radius = a.getDimension(R.styleable.ShapedImageView_round_radius, 0);
            strokeWidth = a.getDimension(R.styleable.ShapedImageView_stroke_width, 0);
            strokeColor = a.getColor(R.styleable.ShapedImageView_stroke_color, strokeColor);
            a.recycle();
        }

        // The paints and their modes are set up once here, so onDraw allocates no Paint objects.
        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        imagePaint.setFilterBitmap(true);
        imagePaint.setColor(0xff000000);
        imagePaint.setXfermode(dstInMode);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setFilterBitmap(true);
        strokePaint.setColor(0xff000000);

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setFilterBitmap(true);
        clearPaint.setColor(0xff000000);
        clearPaint.setXfermode(dstOutMode);

        clipPath = new Path();
    }

    /**
     * Does nothing until the view has been measured. Otherwise it replaces the old mask with shape
     * filled opaque at full size, and it needs shape to have been created by onLayout. Only the
     * mask's alpha matters, because imagePaint uses DST_IN, so the fill colour just has to be
     * opaque.
     */
    private void buildShapeMask() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (width == 0 || height == 0) {
            return;
        }

        recycleBitmap(shapeMask);

        shapeMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(shapeMask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffff0000);

        shape.draw(canvas, paint);
    }

    /**
     * Fills the whole view with strokeColor. onDraw later erases the inset outline from this fill,
     * so the mask itself carries the border's colour and alpha.
     */
    private void buildStrokeMask() {
        if (strokeWidth <= 0) {
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (width == 0 || height == 0) {
            return;
        }

        recycleBitmap(strokeMask);

        strokeMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(strokeMask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(strokeColor);

        canvas.drawRect(new RectF(0, 0, width, height), paint);
    }

    /**
     * Accepts null and already-recycled bitmaps, so callers can free both masks without checking.
     */
    private void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Acts only when the mode or the radius actually changes. Dropping both shapes makes onLayout
     * rebuild them with new radii. The dirty flag makes that rebuild run even if the bounds stay
     * the same.
     */
    public void updateShape(int mode, float radius) {
        boolean modified = this.shapeMode != mode || this.radius != radius;

        if (modified) {
            shapeDirty = true;
            this.shapeMode = mode;
            this.radius = radius;

            this.shape = null;
            this.strokeShape = null;

            requestLayout();
        }
    }

    /**
     * A width change resizes the existing inner shape to the new inset; for example, a 100x80 view
     * with width 4 gives a 92x72 inner shape. A colour change refills strokeMask. When both the
     * old and the new widths are zero or less, nothing changes at all. If no mask exists yet,
     * onDraw builds it lazily.
     */
    public void updateStroke(int color, float width) {
        if (strokeWidth <= 0 && width <= 0) {
            return;
        }
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();

        if (strokeWidth != width) {
            strokeWidth = width;
            // the stroke shape only exists after the first layout
            if (strokeShape != null) {
                strokeShape.resize(w - strokeWidth * 2, h - strokeWidth * 2);
            }
            postInvalidate();
        }

        if (strokeColor != color) {
            strokeColor = color;
            buildStrokeMask();
            postInvalidate();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        recycleBitmap(shapeMask);
        recycleBitmap(strokeMask);
    }

    /**
     * Everything is drawn into one saved layer, so the transfer modes act only on this view's
     * pixels. The order is: image, border ring, erased extension path, then the DST_IN shape mask,
     * which clips the image and the border together. Keeping this order keeps the border inside
     * the outline.
     */
    @Override
    public void onDraw(Canvas canvas) {
        float saveY = 0;
        float saveX = 0;

        int clip = canvas.saveLayer(saveX, saveY, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        super.onDraw(canvas);

        // strokeShape is null until the first layout, so no border is drawn before that.
        if (strokeWidth > 0 && strokeShape != null) {
            if (strokeMask == null || strokeMask.isRecycled()) {
                buildStrokeMask();
            }

            // A nested layer confines the DST_OUT cut to the border fill, so the image underneath
            // is not erased. Restoring the layer composites the finished ring onto the image.
            int clearCount = canvas.saveLayer(saveX, saveY, getMeasuredWidth(), getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
            // strokePaint is reused below with DST_OUT, so its mode is cleared here for the plain
            // fill.
            strokePaint.setXfermode(null);
            if (strokeMask != null && !strokeMask.isRecycled()) {
                canvas.drawBitmap(strokeMask, saveX, saveY, strokePaint);
            }
            // Shifting by strokeWidth centres the inset inner shape. For example, with width 4 a
            // 92x72 shape drawn at (4,4) leaves a 4-pixel ring. The translation is undone when the
            // layer is restored.
            canvas.translate(strokeWidth, strokeWidth);
            strokePaint.setXfermode(dstOutMode);
            strokeShape.draw(canvas, strokePaint);
            canvas.restoreToCount(clearCount);
        }

        if (extension != null) {
            canvas.drawPath(clipPath, clearPaint);
        }

        // Any other mode value skips masking, and the image is then shown unclipped.
        if (shapeMode == SHAPE_MODE_CIRCLE || shapeMode == SHAPE_MODE_RECT) {
            if (shapeMask == null || shapeMask.isRecycled()) {
                buildShapeMask();
            }

            if (shapeMask != null && !shapeMask.isRecycled()) {
                canvas.drawBitmap(shapeMask, saveX, saveY, imagePaint);
            }
        }

        canvas.restoreToCount(clip);
    }

    /**
     * Rebuilds only when the bounds changed or a setter marked the view dirty. The eight radii are
     * x/y pairs for the top-left, top-right, bottom-right and bottom-left corners, so the first
     * four values are the top corners. For example, roundTop with radius 12 gives
     * {12,12,12,12,0,0,0,0}. When radius is 0 and shapes already exist, the old shapes are only
     * resized.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed || shapeDirty) {
            shapeDirty = false;
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();

            if (shapeMode == SHAPE_MODE_CIRCLE) {
                radius = Math.min(w, h) / 2f;
            }

            if (shape == null || radius != 0) {
                float[] anis = new float[8];

                if (roundBottom) {
                    anis = new float[8];
                    anis[0] = anis[1] = anis[2] = anis[3] = 0;
                    anis[4] = anis[5] = anis[6] = anis[7] = radius;
                } else if (roundTop) {
                    anis = new float[8];
                    anis[0] = anis[1] = anis[2] = anis[3] = radius;
                    anis[4] = anis[5] = anis[6] = anis[7] = 0;
                } else {
                    Arrays.fill(anis, radius);
                }

                shape = new RoundRectShape(anis, null, null);
                strokeShape = new RoundRectShape(anis, null, null);
            }

            shape.resize(w, h);
            // The inner shape is inset by strokeWidth on each side, matching the translation in
            // onDraw.
            strokeShape.resize(w - strokeWidth * 2, h - strokeWidth * 2);

            // The masks are rebuilt after resizing, so they always match the new size.
            buildStrokeMask();
            buildShapeMask();

            if (extension != null) {
                extension.apply(clipPath, w, h);
            }
        }
    }

    /**
     * Marking dirty and requesting layout makes onLayout call the new extension.
     */
    public void setExtension(ShapeExtension extension) {
        this.extension = extension;
        shapeDirty = true;

        requestLayout();
    }

    public void setShapeMode(int mode) {
        updateShape(mode, radius);
    }

    public void setShapeRadius(float radius) {
        updateShape(shapeMode, radius);
    }

    /**
     * Both stroke setters go through updateStroke, so its early return and its resize steps apply
     * to them.
     */
    public void setStrokeColor(int color) {
        updateStroke(color, strokeWidth);
    }

    public void setStrokeWidth(float width) {
        updateStroke(strokeColor, width);
    }
}
