/*
 * Single-method event callback taking a key string and a value string.
 */
package app.sprite.callback;

public interface StringPairCallback {
    void onEvent(String key, String value);
}
