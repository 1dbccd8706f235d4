/*
 * Turns arbitrary objects into strings, booleans and numbers through their toString text, never
 * throwing. Null or unparsable input yields the caller's default, or 0, false or "" in the
 * one-argument forms, so callers cannot tell a bad value from a real default.
 */
package app.util2;

public class TypeConverter2 {
    // 安全获取对象的String值
    public static String toSafeString(Object value) {
        String result = "";
        try {
            // A null value throws here and falls back to "".
            result = value.toString();
        } catch (Exception ignored) {
        }
        return result;
    }

    public static boolean parseBoolean(Object value) {
        return parseBoolean(value, false);
    }

    /**
     * The match is exact and case-sensitive after trimming, so only "false" gives false; "FALSE",
     * "no", "0" and "" all give true.
     */
    public static boolean parseBoolean(Object value, boolean defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            final String trim = value.toString().trim();
            final String trim1 = trim.trim();
            // only false
            return !"false".equals(trim1);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int parseInt(Object value) {
        return parseInt(value, 0);
    }

    public static int parseInt(Object value, int defaultValue) { // 安全转换为Int
        if (value == null) {
            return defaultValue;
        }
        int num;
        try {
            final String trim = value.toString().trim();
            // A decimal is cut at its last dot and only the integer part is parsed: "12.7" gives
            // 12 and "-0.9" gives 0. An input such as "1.2.3" leaves "1.2", which fails and
            // returns the default, and ".5" leaves an empty string, which also falls back.
            if (trim.contains(".")) {
                String integerPart = trim.substring(0, trim.lastIndexOf("."));
                num = Integer.parseInt(integerPart);
            } else {
                num = Integer.parseInt(trim);
            }
        } catch (Exception ignored) {
            num = defaultValue;
        }
        return num;
    }

    public static long parseLong(Object value) {
        return parseLong(value, 0L);
    }

    public static long parseLong(Object value, long defaultValue) { // 安全转换为Long
        if (value == null) {
            return defaultValue;
        }
        long num;
        try {
            final String trim = value.toString().trim();
            if (trim.contains(".")) {
                // Same truncation as parseInt, only over the long range, so "9.99" gives 9.
                String integerPart = trim.substring(0, trim.lastIndexOf("."));
                num = Long.parseLong(integerPart);
            } else {
                num = Long.parseLong(trim);
            }
        } catch (Exception ignored) {
            num = defaultValue;
        }
        return num;
    }

    public static float parseFloat(Object value) {
        return parseFloat(value, 0L);
    }

    public static float parseFloat(Object value, long defaultValue) { // 安全转换为Float
        if (value == null) {
            return defaultValue;
        }
        float num;
        try {
            String trim = value.toString().trim();
            if (trim.contains(".")) {
                // Both branches do the same thing; Float.parseFloat accepts whole numbers and
                // decimals alike, such as "3" as 3.0.
                num = Float.parseFloat(trim);
            } else {
                num = Float.parseFloat(trim);
            }
        } catch (Exception e) {
            num = defaultValue;
        }
        return num;
    }

    public static double parseDouble(Object value) {
        return parseDouble(value, 0);
    }

    public static double parseDouble(Object value, int defaultValue) { // 安全转换为Double
        if (value == null) {
            return defaultValue;
        }
        double num;
        try {
            String trim = value.toString().trim();
            if (trim.contains(".")) {
                num = Double.parseDouble(trim);
            } else {
                num = Double.parseDouble(trim);
            }
        } catch (Exception e) {
            num = defaultValue;
        }
        return num;
    }

    // T：表示方法的返回类型（类型参数）
    // <T>：表示这是一个泛型方法，类型参数T紧跟在方法修饰符之后
    // T defaultValue：表示默认值的类型，它必须与返回类型 <T> 相同。
    public static <T> T valueOrDefault(Object value, T defaultValue) {
        // Because T is erased, the cast is not checked here; a value of the wrong type passes
        // through and fails only where the caller uses it as a T.
        return value == null ? defaultValue : (T) value;
    }
}
