/*
 * Listener with four no-argument hooks: start, dismiss, cancel and select.
 */
package app.callback2;

public interface PreviewListener {
    void onStart();

    void onDismiss();

    void onCancel();

    void onSelect();
}
