/*
 * Single-method event callback taking an int and an Object.
 */
package app.sprite.callback;

public interface IntObjectCallback {
    void onEvent(int i1, Object o);
}
