/*
 * Single-method event listener taking an int and a Number.
 */
package app.sprite.callback;

public interface IntNumberListener {
    void onEvent(int i, Number value);
}
