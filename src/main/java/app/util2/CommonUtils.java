/*
 * Small static helpers for null-safe emptiness and sign checks on arrays, strings and ints, for
 * counting format-like specifiers in a string, and for building an SRC_ATOP tint filter from a
 * color resource.
 */
package app.util2;

import android.content.Context;
import android.graphics.ColorFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {
    public static final int DEFAULT_INT = 0;

    public static boolean hasElements(int[] arr) {
        return arr != null && arr.length > 0;
    }

    public static ColorFilter createColorFilter(Context context, int colorId) {
        // The resource id is resolved to a color through the context, so the resulting tint
        // follows the current theme and configuration.
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, colorId), BlendModeCompat.SRC_ATOP);
    }

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    // 统计形如 "%...数字" 的片段出现次数
    public static int countFormatSpecifiers(String input) {
        // The greedy run backtracks to the last digit before the next '%', so "%1$s and %2$d"
        // gives matches "%1" and "%2" for a count of 2. A specifier with no digit, as in "%s", is
        // not counted.
        Pattern pattern = Pattern.compile("%[^%]*\\d");
        Matcher matcher = pattern.matcher(input);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    public static boolean isNonZero(int variable) { // 如果 variable 不为 0，返回 true，否则返回 false
        return variable != 0;
    }

    public static boolean isPositive(int variable) { // 如果 variable 大于 0，返回 true，否则返回 false
        return variable > 0;
    }
}
