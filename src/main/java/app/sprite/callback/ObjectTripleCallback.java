/*
 * Single-method event callback taking three Objects in one call.
 */
package app.sprite.callback;

public interface ObjectTripleCallback {
    void onEvent(Object k1, Object k2, Object k3);
}
