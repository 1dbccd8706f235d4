/*
 * Receives the result of UpResRepo's check for one share code and opens the watcher's exchange
 * dialog when the response succeeds and the activity is still alive. It holds the watcher, the
 * activity, the full clipboard text and the parsed code for that one request. Success and error
 * both release the repository's subscriptions.
 */
package com.mitanor.market.utils;

import android.annotation.SuppressLint;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.http.callback.ApiSubscriber;

import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;

public class ShareCodeExchangeCallback extends ApiSubscriber<Object> {
    private final ClipboardShareWatcher watcher;
    private final Activity activity;
    private final String content;
    private final String shareCode;

    public ShareCodeExchangeCallback(final ClipboardShareWatcher watcher, final Activity activity, final String content, final String shareCode) {
        this.watcher = watcher;
        this.activity = activity;
        this.content = content;
        this.shareCode = shareCode;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onData(BaseResponse<Object> data) {
        super.onData(data);
        // Released before the activity check, so it happens even when the dialog is not shown.
        ClipboardShareWatcher.getRepo(watcher).unDisposable();
        // The response can arrive after the user has left the screen, so nothing is shown on a
        // finishing or destroyed activity.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (data.isSuccess()) {
                ClipboardShareWatcher.forwardExchangeDialog(watcher, (FragmentActivity) activity, content, shareCode);
            }
        }
    }

    @Override
    public void onError(ApiException ae) {
        ClipboardShareWatcher.getRepo(watcher).unDisposable();
    }
}
