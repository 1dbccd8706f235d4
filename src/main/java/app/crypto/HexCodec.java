package app.crypto;

/**
 * Hexadecimal codec
 *
 */
public class HexCodec {
    /**
     * Convert hex string to byte array.
     *
     * @param hexString
     *            the hex string
     * @return byte array
     */
    public static byte[] fromHex(String hexString) {
        // A null input yields an empty array rather than an exception.
        if (hexString == null) {
            hexString = "";
        } else if (hexString.length() % 2 != 0) {
            // Odd lengths get a leading zero, so "abc" decodes to 0x0A, 0xBC.
            hexString = "0" + hexString;
        }
        byte[] result = new byte[hexString.length() / 2];

        int j = 0;
        for (int i = 0; i < hexString.length();) {
            char c1 = hexString.charAt(i++);
            char c2 = hexString.charAt(i++);

            result[j++] = (byte) (hexValue(c1) * 16 + hexValue(c2));
        }
        return result;
    }

    /**
     * Convert byte array to hex string.
     *
     * @param b
     *            byte array
     * @return hex string
     */
    public static String toHex(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuffer result = new StringBuffer(2 * b.length);
        for (int i = 0; i < b.length; i++) {
            // Maps signed bytes to 0..255, so -1 becomes "FF". Output digits are always uppercase.
            int x = (b[i] + 256) % 256;
            result.append(HEX_DIGITS.charAt((x / 16) & 0x0F));
            result.append(HEX_DIGITS.charAt(x % 16 & 0x0F));
        }
        return result.toString();
    }

    /**
     * Get the numeric value of a hex character 0..9 -> 0..9 a..f -> 10..15 A..F
     * -> 10..15
     *
     * @param c
     *            hex character
     * @return the numeric value of a hex character
     */
    public static int hexValue(final char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        // Any non-hex character aborts the whole decode. Partial results are never returned.
        throw new IllegalArgumentException(
                "Input string may only contain hex digits, but found '" + c
                        + "'");
    }

    /** Hex digits. */
    public final static String HEX_DIGITS = "0123456789ABCDEF";
}
