package app.compare;

/**
 * Numeric equality across number types: 1 equals 1L and 1.0f.
 */
public final class EqualOperator {
    private EqualOperator() {
    }

    public static boolean isEqual(Number left, Number right) {
        if (left instanceof Double || right instanceof Double || left instanceof Float || right instanceof Float) {
            return left.doubleValue() == right.doubleValue();
        }
        return left.longValue() == right.longValue();
    }
}
