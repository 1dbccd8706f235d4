/*
 * Single-method event listener taking three Objects in one call.
 */
package app.sprite.callback;

public interface ObjectTripleListener {
    void onEvent(Object k1, Object v1, Object k2);
}
