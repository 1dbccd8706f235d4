/*
 * Interface fields are implicitly public static final, so these are constants that callers copy in
 * when compiled.
 */
package app.tags;

public interface ConfigKeys {
    int KEY_162 = 162;
    String DEFAULT_TEXT = "";
    int KEY_161 = 161;
    int KEY_178 = 178;
    int KEY_177 = 177;
}
