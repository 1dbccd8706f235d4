/*
 * Dialog callback that, on confirm, passes the activity it was built with to
 * LoginUtils.checkAndClickLogin; on cancel, it hands itself to PlaybackUtils.ignoreCallback
 * instead.
 */
package app.login;

import android.app.Activity;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class ClickLoginCallback implements AppDialogs.DialogCallback {
    /**
     * Kept only so onConfirm can pass it to the login check later.
     */
    public final Activity activity;

    public ClickLoginCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        LoginUtils.checkAndClickLogin(activity);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
