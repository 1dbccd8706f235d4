/*
 * Colour and bitmap helpers for drawing. Two functions scale an RGB colour darker or lighter. The
 * others build new bitmaps by fading the lower half, masking to rounded corners or snapshotting a
 * view onto a background. All methods are static and keep no state. createRoundedSnapshot draws
 * the view into its own bitmap, passes it through roundCorners, then centres the result on a w by
 * h canvas.
 */
package app.storage2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.common.R;

public class ImageEffects {
    /**
     * Scales each RGB channel by (1 - factor) and drops the input alpha, since Color.rgb always returns
     * an opaque color. With factor = 0.2, a channel of 200 becomes 160.
     */
    public static int darkenColor(int color, float factor) {
        float scale = 1.0f - factor;
        return Color.rgb((int) Math.floor(((float) ((color >> 16) & 255)) * scale), (int) Math.floor(((float) ((color >> 8) & 255)) * scale), (int) Math.floor(((float) (color & 255)) * scale));
    }

    /**
     * Fades the lower half: rows from about the middle get alpha falling linearly from 255 to 0 at
     * the bottom, and fully transparent pixels (value 0) are left alone. For height 100 and width
     * 10, the start index is 1000 / 2 - 10 = 490 (row 49). At i = 25 (row 74), alpha is (1 - 25 /
     * 50) * 255 = 127. Null returns null.
     */
    public static Bitmap applyFadeGradient(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int[] pixels = new int[(bitmap.getWidth() * bitmap.getHeight())];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int length = (pixels.length / 2) - bitmap.getWidth();
        int width = bitmap.getWidth();
        for (int i = 0; i < (bitmap.getHeight() / 2) + 1; i++) {
            for (int column = 0; column < width; column++) {
                int pixelIndex = length + (i * width) + column;
                if (pixels[pixelIndex] != 0) {
                    // The 0xFFFFFF mask keeps the pixel's RGB bits and replaces only its alpha
                    // byte.
                    pixels[pixelIndex] = (pixels[pixelIndex] & 0xFFFFFF) | (((int) ((1.0f - (((float) i) / (((float) bitmap.getHeight()) / 2.0f))) * 255.0f)) << 24);
                }
            }
        }
        // A new ARGB_4444 bitmap is built from the edited array, so colour depth drops to four
        // bits per channel. The input bitmap is not written to.
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
    }

    /**
     * Masks the bitmap with a rounded rectangle of radius cornerRadius. Any exception, including a null
     * input, returns the input unchanged.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int cornerRadius) {
        try {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            paint.setAntiAlias(true);
            // The output starts fully transparent, so anything outside the rounded shape stays
            // see-through.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xFF000000);
            float radius = (float) cornerRadius;
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // With SRC_IN, the bitmap is drawn only where the black rounded rectangle already has
            // alpha, which cuts off the corners.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
            return createBitmap;
        } catch (Exception unused) {
            return bitmap;
        }
    }

    /**
     * Sets an SRC_IN colour filter on each non-null compound drawable (left, top, right, bottom).
     * Each drawable keeps its shape but takes the given colour.
     */
    public static void tintCompoundDrawables(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Multiplies each channel by (1 + factor) and drops the input alpha. With factor = 0.5, a channel of 200
     * gives 300, which is capped to 255.
     */
    public static int lightenColor(int color, float factor) {
        float scale = factor + 1.0f;
        // Channels are capped at 255 so they do not spill into the neighbouring channel
        return Color.rgb(Math.min(255, (int) Math.floor(((float) ((color >> 16) & 255)) * scale)), Math.min(255, (int) Math.floor(((float) ((color >> 8) & 255)) * scale)), Math.min(255, (int) Math.floor(((float) (color & 255)) * scale)));
    }

    /**
     * The view must already have a width and height, because they size the snapshot, and
     * Bitmap.createBitmap throws on zero.
     */
    public static Bitmap createRoundedSnapshot(int w, int h, View v) {
        Context activity = v.getContext();
        Paint paint = new Paint();
        Bitmap bitmap = null;

        final Bitmap bit = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bit);
        v.draw(canvas);

        bitmap = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);

        // The background colour fills the whole output first, so the margin around the centred
        // snapshot shows it.
        canvas.drawColor(activity.getResources().getColor(R.color.grey_F8_fixed));

        // The offsets centre the snapshot: for w = 400 and a view 300 wide, x = 50. A view larger
        // than w or h gets a negative offset and is cropped. The corner radius is 10 dp converted
        // to pixels.
        canvas.drawBitmap(roundCorners(bit, SizeUtils.dp2px(10.0F) ), (w - v.getWidth()) / 2, (h - v.getHeight()) / 2, paint);
        canvas.save();
        canvas.restore();
        return bitmap;
    }
}
