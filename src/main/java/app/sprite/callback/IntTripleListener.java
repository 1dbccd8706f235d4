/*
 * Single-method event listener taking three ints per call.
 */
package app.sprite.callback;

public interface IntTripleListener {
    void onEvent(int k1, int v1, int k2);
}
