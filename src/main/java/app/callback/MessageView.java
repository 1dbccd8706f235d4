/*
 * Surface for showing error or hint messages, resetting, hiding and closing.
 */
package app.callback;

public interface MessageView {
    void showError(String message);
    void showHint(String hint);
    void reset();
    void hide();
    void close();
}
