/*
 * String lookup by key with a fallback default, implemented by ContextResourceLookup.
 */
package app.resources2;

public interface ResourceLookup {
    String getString4(String key, String defaultValue);
}
