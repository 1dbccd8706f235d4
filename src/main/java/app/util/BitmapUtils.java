/*
 * Bitmap and colour helpers that keep no state. Each method takes its inputs and returns a new
 * bitmap or colour, except the tinting helper, which changes the drawables it is given.
 * createViewSnapshot is the one combined path: it draws a view to an offscreen bitmap, passes that
 * through roundCorners, and centres the result on a canvas filled with a background colour.
 */
package app.util;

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

public class BitmapUtils {
    /**
     * Fades the image by rewriting the alpha of each pixel from the middle row down and returns a
     * new bitmap. A null input returns null.
     */
    public static Bitmap applyReflectionFade(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int middle = pixels.length / 2;
        int bw = bitmap.getWidth();
        for (int y = 0; y < (bitmap.getHeight() / 2) + 1; y++) {
            for (int x = 0; x < bw; x++) {
                // The scan starts one row above the middle. For an even height h it covers rows
                // h/2-1 through h-1.
                int i = (middle - bw) + (y * bw) + x;
                if (pixels[i] != 0) {
                    // Alpha falls linearly from 255 at y = 0 to 0 at y = h/2. With h = 100, y = 25
                    // gives (1 - 0.5) * 255 = 127.
                    int alpha = ((int) ((1.0f - (y / (((float) bitmap.getHeight()) / 2.0f))) * 255.0f)) << 24;
                    // The mask keeps the low 24 colour bits and replaces only the alpha byte.
                    // Pixels whose int value is zero are skipped above.
                    pixels[i] = (pixels[i] & 16777215) | alpha;
                }
            }
        }
        // ARGB_4444 keeps four bits per channel, so the fade is stored in 16 alpha steps.
        return Bitmap.createBitmap(pixels, bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);
    }

    /**
     * Returns an ARGB_8888 copy with its corners cut to the given pixel radius. On any exception
     * the input bitmap is returned unchanged.
     */
    public static Bitmap roundCorners(Bitmap bitmap, int radius) {
        try {
            Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-16777216);
            float cornerRadius = (float) radius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
            // SRC_IN keeps source pixels only where the rounded rectangle drawn above is opaque,
            // so this must come after the mask is drawn.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, paint);
            return createBitmap;
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Scales each RGB channel by 1 - amount and returns an opaque colour, dropping the input
     * alpha. A channel of 200 with amount 0.25 gives 150.
     */
    public static int darkenColor(int color, float amount) {
        float byFactor = 1.0f - amount;
        return Color.rgb(
                (int) Math.floor((double) (((float) ((color >> 16) & 255)) * byFactor)),
                (int) Math.floor((double) (((float) ((color >> 8) & 255)) * byFactor)),
                (int) Math.floor((double) (((float) (color & 255)) * byFactor)));
    }

    /**
     * Scales each channel by 1 + amount and caps it at 255. A channel of 200 with amount 0.5 gives
     * 300, capped to 255.
     */
    public static int lightenColor(int color, float amount) {
        float byFactor = amount + 1.0f;
        return Color.rgb(
                Math.min(255, (int) Math.floor((double) (((float) ((color >> 16) & 255)) * byFactor))),
                Math.min(255, (int) Math.floor((double) (((float) ((color >> 8) & 255)) * byFactor))),
                Math.min(255, (int) Math.floor((double) (((float) (color & 255)) * byFactor))));
    }

    /**
     * Each non-null compound drawable keeps its shape through its own alpha but takes the flat
     * colour. The drawables are changed in place.
     */
    public static void tintCompoundDrawables(TextView view, int color) {
        for (Drawable compoundDrawable : view.getCompoundDrawables()) {
            if (compoundDrawable != null) {
                compoundDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Renders the view at its current size, so it must already be laid out.
     */
    public static android.graphics.Bitmap createViewSnapshot(int width, int height, android.view.View view) {
       int viewWidth = view.getWidth();
       int viewHeight = view.getHeight();
       Paint paint = new Paint();
       Bitmap viewBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
       view.draw(new Canvas(viewBitmap));
       Bitmap newLongBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
       Canvas canvas = new Canvas(newLongBitmap);
       canvas.drawColor(view.getContext().getResources().getColor(R.color.grey_F8_fixed));
       // A 1000 px view on a 1080 px target gives (1080 - 1000) / 2 = 40. A view wider than the
       // target gets a negative offset and is cropped on both sides.
       int moveX = (width - viewWidth) / 2;
       int moveY = (height - viewHeight) / 2;
       // The 10 dp corner radius is converted to pixels for the display density.
       canvas.drawBitmap(roundCorners(viewBitmap, SizeUtils.dp2px(10.0F)), (float) moveX, (float) moveY, paint);
       canvas.save();
       canvas.restore();
       return newLongBitmap;
   }
}
