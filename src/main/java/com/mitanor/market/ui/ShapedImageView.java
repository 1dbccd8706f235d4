/*
 * Masks an image view to a rounded rectangle or a circle. Layout builds a RoundRectShape sized to
 * the view, then renders it into an alpha-only bitmap. Drawing paints that mask over the image
 * with DST_IN, so only image pixels under opaque mask pixels remain. shapeType 0 leaves the image
 * unmasked.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.mitanor.market.R;

import java.util.Arrays;

import androidx.appcompat.widget.AppCompatImageView;

public class ShapedImageView extends AppCompatImageView {

    private int             shapeType       = 0;
    private float           cornerRadius    = 0;
    private Shape           shape;
    private Paint           paint;
    private Bitmap          mask;

    public ShapedImageView(Context context) {
        super(context);
        initAttributes(null);
    }

    public ShapedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ShapedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }


    private void initAttributes(AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // A hardware layer gives the view its own buffer, so the DST_IN blend cuts only this
            // view's pixels and not what lies behind it.
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ShapedImageView);
            // Reads the first and second attributes of the ShapedImageView styleable as the shape
            // type and the corner radius, both defaulting to 0.
            shapeType = ta.getInt(0, 0);
            cornerRadius = ta.getDimension(1, 0);
            ta.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(0xFF000000);
        // DST_IN keeps the drawn image only where the mask has alpha, and scales it by that alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            switch (shapeType) {
                case 2:
                    // Type 2 turns the rectangle into a circle or pill: a 100×60 view gets radius
                    // 30.
                    cornerRadius = Math.min(getWidth(), getHeight()) / 2f;
                    break;
                default:
                    break;
            }
            // The radii are fixed when the shape is first built, except for type 2, which is rebuilt on each layout.
            if (shape == null || shapeType == 2) {
                float[] radius = new float[8];
                Arrays.fill(radius, cornerRadius);
                shape = new RoundRectShape(radius, null, null);
            }
            shape.resize(getWidth(), getHeight());
            if (shapeType != 0 && getWidth() > 0 && getHeight() > 0) {
                // A new bitmap is made on each size change for masked types. A zero width or
                // height is skipped, which leaves any earlier mask in place.
                mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
                shape.draw(new Canvas(mask), new Paint(Paint.ANTI_ALIAS_FLAG));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Restoring to the recorded count undoes the save and anything super.onDraw left on the
        // canvas stack.
        int count = canvas.getSaveCount();
        canvas.save();
        super.onDraw(canvas);
        switch (shapeType) {
            case 0:
                break;
            case 1:
            case 2:
                // Skipped until onLayout has built the mask.
                if (mask != null) {
                    canvas.drawBitmap(mask, 0, 0, paint);
                }
                break;
        }
        canvas.restoreToCount(count);
    }
}
