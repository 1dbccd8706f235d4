/*
 * Single-method event listener taking six ints in one call.
 */
package app.sprite.callback;

public interface IntSextupleListener {
    void onEvent(int k1, int v1, int k2, int v2, int k3, int v3);
}
