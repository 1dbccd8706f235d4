/*
 * Evaluates value < number across Integer, Short, Byte, Long, Float, Double and numeric String
 * inputs, returning a boxed Boolean as Object. The Object overload converts value to a primitive
 * by its runtime type and calls the matching overload. That overload branches on the runtime type
 * of number and relies on Java numeric promotion for the comparison. Unsupported types on either
 * side end in UnsupportedOperationException, with the same dispatch as GreaterThanOperator and the
 * operator reversed.
 */
package app.compare;

public class LessThanOperator {

    public static Object lessThan(Object value, Number number) {
        // Short and Byte are read through intValue(), so they share the int overload.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return lessThan(((Number) value).intValue(), number);
        } else if (value instanceof Long) {
            return lessThan(((Long) value).longValue(), number);
        } else if (value instanceof Float) {
            return lessThan(((Float) value).floatValue(), number);
        } else if (value instanceof Double) {
            return lessThan(((Double) value).doubleValue(), number);
        } else if (value instanceof String) {
            // "1e2" parses to 100f, so lessThan("1e2", 150L) compares 100f < 150L after promoting
            // the long to float and yields true. Unparsable text is rethrown as
            // UnsupportedOperationException.
            try {
                return lessThan(Float.parseFloat((String) value), number);
            } catch (NumberFormatException e) {
                throw new UnsupportedOperationException(value.getClass().getName() + "This type of addition operation is not supported");
            }
        } else {
            throw new UnsupportedOperationException(value.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    public static Object lessThan(int value, Number operand) {
        // The operand type decides the promotion: int against long compares as long, and int
        // against double compares as double, so lessThan(3, 3.5) yields true.
        if (operand instanceof Integer || operand instanceof Short || operand instanceof Byte) {
            return value < operand.intValue();
        } else if (operand instanceof Long) {
            return value < operand.longValue();
        } else if (operand instanceof Float) {
            return value < operand.floatValue();
        } else if (operand instanceof Double) {
            return value < operand.doubleValue();
        } else {
            throw new UnsupportedOperationException(operand.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    public static Object lessThan(long value, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return value < number.intValue();
        } else if (number instanceof Long) {
            return value < number.longValue();
        } else if (number instanceof Float) {
            // The long is converted to float first, so 16777217L < 16777217f compares 16777216f
            // with 16777216f and yields false.
            return value < number.floatValue();
        } else if (number instanceof Double) {
            return value < number.doubleValue();
        } else {
            throw new UnsupportedOperationException(number.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    public static Object lessThan(float value, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return value < number.intValue();
        } else if (number instanceof Long) {
            return value < number.longValue();
        } else if (number instanceof Float) {
            return value < number.floatValue();
        } else if (number instanceof Double) {
            return value < number.doubleValue();
        } else {
            throw new UnsupportedOperationException(number.getClass().getName() + "This type of addition operation is not supported");
        }
    }

    public static Object lessThan(double value, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return value < number.intValue();
        } else if (number instanceof Long) {
            return value < number.longValue();
        } else if (number instanceof Float) {
            return value < number.floatValue();
        } else if (number instanceof Double) {
            return value < number.doubleValue();
        } else {
            // Number types outside the four boxed checks, such as BigDecimal, reach this branch.
            throw new UnsupportedOperationException(number.getClass().getName() + "This type of addition operation is not supported");
        }
    }
}
