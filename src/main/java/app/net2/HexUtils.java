/*
 * Turns a byte range into uppercase hex text, two characters per byte, and reports the
 * HostConfig.enabled flag without consulting the context argument.
 */
package app.net2;

import android.content.Context;

public class HexUtils {
    public final static char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static boolean isEnabled(Context context) {
        return HostConfig.enabled;
    }

    public static String toHex(byte[] bytes, int offset, int length) {
        StringBuilder builder = new StringBuilder(length * 2);

        int i;
        for(i = 0; i < length; ++i) {
            // Masking with 255 turns a signed byte into 0..255, so -1 becomes 255 and prints "FF"
            // instead of indexing with a negative value.
            int value = bytes[offset + i] & 255;
            builder.append(HexUtils.HEX_DIGITS[value >> 4]).append(HexUtils.HEX_DIGITS[value & 15]);
        }

        return builder.toString();
    }
}
