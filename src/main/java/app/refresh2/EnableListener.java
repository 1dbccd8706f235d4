/*
 * Callback given two boolean flags, isRefresh and success, when enabled state changes.
 */
package app.refresh2;

public interface EnableListener {

    void onEnabledChanged(boolean isRefresh, boolean success);
}
