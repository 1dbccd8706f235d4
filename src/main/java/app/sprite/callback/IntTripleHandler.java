/*
 * Single-method event handler taking three ints per call.
 */
package app.sprite.callback;

public interface IntTripleHandler {
    void onEvent(int k1, int v1, int k2);
}
