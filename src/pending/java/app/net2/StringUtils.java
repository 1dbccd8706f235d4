/*
 * String helpers for XML-style text: escaping of the five special characters, unescaping by
 * chained literal replacement, random alphanumeric strings from one shared Random, and Base642
 * text of bytes.
 */
package app.net2;

import java.util.Random;

public class StringUtils {
    /**
     * Entities are kept as char arrays so escapeXml appends them without building strings.
     */
    public static final char[] QUOT_CHARS = "&quot;".toCharArray();
    public static final char[] APOS_CHARS = "&apos;".toCharArray();
    public static final char[] AMP_CHARS = "&amp;".toCharArray();
    public static final char[] LT_CHARS = "&lt;".toCharArray();
    public static final char[] GT_CHARS = "&gt;".toCharArray();
    public static Random random;
    /**
     * Digits appear twice among the 72 characters, so each digit is drawn with probability 2/72
     * and each letter with 1/72.
     */
    public static char[] ALPHANUMERIC = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    public static final String replace(String source, String from, String to) {
        if (source == null) {
            return null;
        }
        int start = 0;
        // With no match the same source instance is returned without copying.
        int end = source.indexOf(from, 0);
        if (end >= 0) {
            char[] src = source.toCharArray();
            char[] replace = to.toCharArray();
            int length = from.length();
            StringBuilder buf = new StringBuilder(src.length);
            buf.append(src, 0, end).append(replace);
            start = end + length;
            while (true) {
                end = source.indexOf(from, start);
                if (end <= 0) {
                    // The tail after the last match is appended: replace("a-b-c", "-", "+") copies
                    // "a+", then "b+", then "c", giving "a+b+c".
                    return buf.append(src, start, src.length - start).toString();
                }
                buf.append(src, start, end - start).append(replace);
                start = end + length;
            }
        }
        return source;
    }

    static {
        random = new Random();
    }

    public static String randomString(int length) {
        if (length < 1) {
            // Lengths below 1 return null, not an empty string.
            return null;
        }
        char[] randBuffer = new char[length];
        for (int i = 0; i < randBuffer.length; i++) {
            randBuffer[i] = ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)];
        }
        return new String(randBuffer);
    }

    public static String escapeXml(String str) {
        if (str == null) {
            return null;
        }
        char[] buf = str.toCharArray();
        int begin = 0;
        int index = 0;
        int len = buf.length;
        // Capacity allows for 30% growth; StringBuilder expands further when needed.
        StringBuilder sb = new StringBuilder((int) (((double) len) * 1.3d));
        while (index < len) {
            char c = buf[index];
            // All five escaped characters sort at or below '>', so any larger char skips every
            // test and stays in the pending run.
            if (c <= '>') {
                if (c == '<') {
                    if (index > begin) {
                        sb.append(buf, begin, index - begin);
                    }
                    // begin marks the start of the pending unescaped run, copied in one append
                    // before each entity; "a<b" becomes "a", then "&lt;", then the tail "b".
                    begin = index + 1;
                    sb.append(LT_CHARS);
                } else if (c == '>') {
                    if (index > begin) {
                        sb.append(buf, begin, index - begin);
                    }
                    begin = index + 1;
                    sb.append(GT_CHARS);
                } else if (c == '&') {
                    // An ampersand already followed by exactly three digits and a semicolon, as in
                    // "&#039;", is left unescaped. Any other ampersand becomes "&amp;".
                    if (len <= index + 5 || buf[index + 1] != '#' || !Character.isDigit(buf[index + 2]) || !Character.isDigit(buf[index + 3]) || !Character.isDigit(buf[index + 4]) || buf[index + 5] != ';') {
                        if (index > begin) {
                            sb.append(buf, begin, index - begin);
                        }
                        begin = index + 1;
                        sb.append(AMP_CHARS);
                    }
                } else if (c == '\"') {
                    if (index > begin) {
                        sb.append(buf, begin, index - begin);
                    }
                    begin = index + 1;
                    sb.append(QUOT_CHARS);
                } else if (c == '\'') {
                    if (index > begin) {
                        sb.append(buf, begin, index - begin);
                    }
                    begin = index + 1;
                    sb.append(APOS_CHARS);
                }
            }
            index++;
        }
        // begin stays 0 only if nothing was escaped, so the original string is returned unchanged.
        if (begin == 0) {
            return str;
        }
        // Copies the run after the last escaped character.
        if (index > begin) {
            sb.append(buf, begin, index - begin);
        }
        return sb.toString();
    }

    /**
     * "&amp;" is decoded last. Decoding it first would let "&amp;lt;" end as "<" instead of
     * "&lt;".
     */
    public static final String unescapeXml(String string) {
        // A null input passes through every replace and comes back as null.
        return replace(replace(replace(replace(replace(string, "&lt;", "<"), "&gt;", ">"), "&quot;", "\""), "&apos;", "\'"), "&amp;", "&");
    }

    public static String bytesToString(byte[] data) {
        // Base642.encode's result is turned into a String through String.valueOf.
        return String.valueOf(Base642.encode(data));
    }
}
