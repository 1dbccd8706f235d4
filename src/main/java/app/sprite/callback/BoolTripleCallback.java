/*
 * Single-method event callback taking three ints and a boolean.
 */
package app.sprite.callback;

public interface BoolTripleCallback {
    void onEvent(int k1, int v1, int k2, boolean b);
}
