package app.compare;

/**
 * Remainder of two numbers with Java's promotion: double if either is a Double, else float if either is a
 * Float, else long if either is a Long, else int.
 */
public final class ModuloOperator {
    private ModuloOperator() {
    }

    public static Number calculate(Number left, Number right) {
        if (left instanceof Double || right instanceof Double) {
            return left.doubleValue() % right.doubleValue();
        } else if (left instanceof Float || right instanceof Float) {
            return left.floatValue() % right.floatValue();
        } else if (left instanceof Long || right instanceof Long) {
            return left.longValue() % right.longValue();
        }
        return left.intValue() % right.intValue();
    }
}
