/*
 * Callbacks a view implements for success, loading states, messages and a loading page.
 */
package presenter2;

/**
 * interface for activity callback
 */
public interface ActivityCallback {

    void showSuccess(String message);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showLoadingPage();
}
