/*
 * Single-method event listener taking an int and an Object.
 */
package app.sprite.callback;

public interface IntObjectListener {
    void onEvent(int k1, Object v1);
}
