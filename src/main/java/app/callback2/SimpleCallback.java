/*
 * Two no-argument hooks, one for confirm and one for dismiss.
 */
package app.callback2;

public interface SimpleCallback {
    void onConfirm();

    void onDismiss();
}
