package app.logic;

/**
 * Truth value of an expression result for && and ||.
 */
public final class Truthy {
    private Truthy() {
    }

    /**
     * null is false, a Boolean is itself, a number is true unless zero, a string is true unless
     * empty or "false"; any other value is true.
     */
    public static boolean isTrue(Object value) {
        if (value == null) {
            return false;
        } else if (value instanceof Boolean) {
            return (Boolean) value;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        } else if (value instanceof String) {
            String text = (String) value;
            return !text.isEmpty() && !"false".equalsIgnoreCase(text);
        }
        return true;
    }
}
