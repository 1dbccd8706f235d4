// Stand-in for the QQ OpenSDK (com.tencent.tauth:qqopensdk, not served): sign-in and share fail through the listener.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
