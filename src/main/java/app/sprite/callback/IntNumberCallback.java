/*
 * Single-method event callback taking an int and a Number.
 */
package app.sprite.callback;

public interface IntNumberCallback {
    void onEvent(int i, Number value);
}
