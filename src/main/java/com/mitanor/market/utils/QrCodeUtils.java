/*
 * Encodes text into a QR code image with zxing's QRCodeWriter, turning each set module into one
 * colour and each unset module into another. The simple overload supplies defaults and delegates
 * to the styled one, which returns null for empty content, non-positive sizes or an encoding
 * failure, so callers must handle null.
 */
package com.mitanor.market.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtils {

    /**
     * @param content 网址 二维码內容
     * @param width   宽
     * @param height  高
     */
    @Nullable
    public static Bitmap createQrCode(String content, int width, int height) {
        // The defaults are UTF-8 text, the highest error correction level "H", a quiet-zone margin
        // of 4 modules, and opaque black on opaque white.
        return createQrCodeWithStyle(content, width, height, "UTF-8" /*编码*/, "H" /*容错等级*/, "4" /*边距*/, 0xFF000000 /*前景色*/, 0xFFFFFFFF /*背景色*/);
    }

    /**
     * 生成带样式的二维码
     *
     * @param content         内容
     * @param width           宽
     * @param height          高
     * @param characterSet    编码
     * @param errorCorrection 错误码
     * @param margin          边距
     * @param foregroundColor 前景颜色
     * @param backgroundColor 背景颜色
     */
    @Nullable
    public static Bitmap createQrCodeWithStyle(String content, int width, int height, @Nullable String characterSet, @Nullable String errorCorrection, @Nullable String margin, @ColorInt int foregroundColor, @ColorInt int backgroundColor) {
        if (TextUtils.isEmpty(content)) return null;
        // Zero or negative sizes return null.
        if (width <= 0 || height <= 0) return null;
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            // Hints are added only when given, so a null or empty option falls back to zxing's own
            // default for that setting.
            if (!TextUtils.isEmpty(characterSet))
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            if (!TextUtils.isEmpty(errorCorrection))
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            if (!TextUtils.isEmpty(margin))
                hints.put(EncodeHintType.MARGIN, margin);

            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);

            // The pixel array is row-major: for width 200, the module at x 5, y 2 lands at index 2
            // * 200 + 5 = 405.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = foregroundColor;
                    } else {
                        pixels[y * width + x] = backgroundColor;
                    }
                }
            }
            // ARGB_8888 keeps the alpha byte of the colour ints, so translucent foreground or
            // background colours are kept.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

}
