/*
 * Same key-and-default string lookup shape as ResourceLookup, under the method name getString.
 */
package app.resources2;

public interface ResourceLookupAlt {
    String getString(String key, String defaultValue);
}
