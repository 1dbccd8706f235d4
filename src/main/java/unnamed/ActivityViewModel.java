package unnamed;

import viewmodel.BaseVM;

/**
 * Older-generation view model of a screen (written from its callers); reports results through
 * Callback.
 */
public class ActivityViewModel extends BaseVM {
    public Callback resultCallback;

    public interface Callback {
        void onResult(int code, String msg);
    }

    public interface ResultCallback {
        void onResult(int code, String msg);
    }

    public void setCallback(Callback callback) {
        this.resultCallback = callback;
    }
}
