/*
 * Single no-argument refresh hook.
 */
package app.callback2;

public interface Refreshable {
    void refresh();
}
