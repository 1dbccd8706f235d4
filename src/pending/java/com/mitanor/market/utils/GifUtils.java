/*
 * createGif decodes each image file into a bitmap, hands it to GifEncoder as a frame with a shared
 * delay and then finishes the file. Files that fail to decode are skipped. isBlank checks a bitmap
 * with two full pixel scans, one for a single colour and one for a transparent pixel.
 */
package com.mitanor.market.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GifUtils {
    public static void createGif(File[] imageFiles, File outputGif, int delayBetweenFrames) {
        // The stream is closed by try-with-resources even when encoding fails. An IOException is
        // only printed, so the caller cannot tell, and the file may be partly written.
        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outputGif))) {
            GifEncoder gifEncoder = new GifEncoder();
            gifEncoder.start(bufferedOutputStream);
            gifEncoder.setRepeat(0);
            gifEncoder.setDelay(delayBetweenFrames);
            for (File imageFile : imageFiles) {
                Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                if (bitmap != null) {
                    gifEncoder.addFrame(bitmap);
                    // The bitmap is recycled right after addFrame, so addFrame must be done with
                    // its pixels by the time it returns.
                    bitmap.recycle();
                }
            }
            gifEncoder.finish();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // true for a 32..256 px bitmap that is a single colour or has any fully transparent pixel
    public static boolean isBlank(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The size limits cap each scan at 256 by 256, which is 65,536 getPixel calls. Null or
        // out-of-range bitmaps return false.
        if (width < 32 || height < 32 || width > 256 || height > 256) {
            return false;
        }
        boolean allSame = true;
        int pixel = bitmap.getPixel(0, 0);
        for (int x = 0; x < width; x++) {
            int y = 0;
            while (true) {
                if (y >= height) {
                    break;
                } else if (pixel != bitmap.getPixel(x, y)) {
                    allSame = false;
                    break;
                } else {
                    y++;
                }
            }
            if (!allSame) {
                break;
            }
        }
        if (allSame) {
            return true;
        }
        boolean hasTransparent = false;
        for (int x = 0; x < width; x++) {
            int y = 0;
            while (true) {
                if (y < height) {
                    if ((bitmap.getPixel(x, y) & -16777216) == 0) {
                        hasTransparent = true;
                        break;
                    }
                    y++;
                } else {
                    break;
                }
            }
            if (hasTransparent) {
                return hasTransparent;
            }
        }
        return hasTransparent;
    }
}
