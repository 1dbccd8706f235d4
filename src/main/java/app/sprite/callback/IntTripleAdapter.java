/*
 * Single-method event interface taking three ints per call.
 */
package app.sprite.callback;

public interface IntTripleAdapter {
    void onEvent(int k1, int v1, int k2);
}
