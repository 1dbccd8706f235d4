/*
 * Evaluates value > operand for mixed numeric types and returns the answer as a boxed Boolean
 * typed as Object. The Object overload picks a primitive overload from the runtime type of value,
 * parsing a String as a float. That overload then picks the comparison from the runtime type of
 * operand, so Java's usual numeric promotion decides the precision. An unsupported type on either
 * side raises UnsupportedOperationException.
 */
package app.compare;

public class GreaterThanOperator {
    /**
     * 大于比较
     */
    public static Object greaterThan(Object value, Number operand) {
        // Byte and Short widen to int, so greaterThan((byte) 5, 3) goes through the int overload
        // and yields true.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return greaterThan(((Number) value).intValue(), operand);
        } else if (value instanceof Long) {
            return greaterThan(((Long) value).longValue(), operand);
        } else if (value instanceof Float) {
            return greaterThan(((Float) value).floatValue(), operand);
        } else if (value instanceof Double) {
            return greaterThan(((Double) value).doubleValue(), operand);
        } else if (value instanceof String) {
            // A String must parse as a float: "2.5" against Integer 2 becomes 2.5f > 2 and yields
            // true. Text such as "abc" makes parseFloat fail, and that is reported as
            // UnsupportedOperationException rather than NumberFormatException.
            try {
                return greaterThan(Float.parseFloat((String) value), operand);
            } catch (NumberFormatException e) {
                throw new UnsupportedOperationException(value.getClass().getName() + "This type of addition operation is not supported");
            }
        } else {
            throw new UnsupportedOperationException(value.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    public static Object greaterThan(int value, Number operand) {
        if (operand instanceof Integer || operand instanceof Short || operand instanceof Byte) {
            return value > operand.intValue();
        } else if (operand instanceof Long) {
            return value > operand.longValue();
        } else if (operand instanceof Float) {
            // The int is promoted to float, which holds 24 bits of precision, so 16777217 becomes
            // 16777216f and 16777217 > 16777216f yields false.
            return value > operand.floatValue();
        } else if (operand instanceof Double) {
            return value > operand.doubleValue();
        } else {
            // BigDecimal, BigInteger and any other Number outside the four boxed checks land here.
            throw new UnsupportedOperationException(operand.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    public static Object greaterThan(long value, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return value > number.intValue();
        } else if (number instanceof Long) {
            return value > number.longValue();
        } else if (number instanceof Float) {
            // The same float promotion applies as in the int overload, and the rounding is wider
            // for large long values.
            return value > number.floatValue();
        } else if (number instanceof Double) {
            return value > number.doubleValue();
        } else {
            throw new UnsupportedOperationException(number.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    public static Object greaterThan(float value, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return value > number.intValue();
        } else if (number instanceof Long) {
            return value > number.longValue();
        } else if (number instanceof Float) {
            return value > number.floatValue();
        } else if (number instanceof Double) {
            return value > number.doubleValue();
        } else {
            throw new UnsupportedOperationException(number.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    public static Object greaterThan(double value, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return value > number.intValue();
        } else if (number instanceof Long) {
            return value > number.longValue();
        } else if (number instanceof Float) {
            return value > number.floatValue();
        } else if (number instanceof Double) {
            return value > number.doubleValue();
        } else {
            throw new UnsupportedOperationException(number.getClass().getName() + "This type of addition operation is not supported");
        }
    }
}
