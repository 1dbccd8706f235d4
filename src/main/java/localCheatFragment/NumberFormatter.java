package localCheatFragment;

import java.text.DecimalFormat;

/**
 * Formats a number with a DecimalFormat pattern, e.g. 8f with "#0.0" gives "8.0".
 */
public class NumberFormatter {

    public static String format(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String formatRating(double value, String pattern) {
        return format(value, pattern);
    }

    public static String formatDecimal(double value, String pattern) {
        return format(value, pattern);
    }
}
