/*
 * Single-method event callback taking three ints per call.
 */
package app.sprite.callback;

public interface IntTripleCallback {
    void onEvent(int i1, int i2, int i3);
}
