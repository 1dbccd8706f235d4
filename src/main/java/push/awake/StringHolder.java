/*
 * Immutable wrapper around one string; the no-argument constructor stores an empty string, not
 * null.
 */
package push.awake;

public final class StringHolder {
    public final String value;

    public StringHolder() {
        this("");
    }

    public StringHolder(String value) {
        this.value = value;
    }
}
