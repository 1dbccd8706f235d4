/*
 * Dialog callback for the QQ login path: confirm calls LoginUtils.checkBoxesAndLoginQqStatic with
 * the stored activity, and cancel hands itself to PlaybackUtils.ignoreCallback.
 */
package app.login;

import android.app.Activity;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class QqLoginCallback implements AppDialogs.DialogCallback {
    /**
     * The activity is read again only when the user confirms.
     */
    public final Activity activity;

    public QqLoginCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        LoginUtils.checkBoxesAndLoginQqStatic(activity);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
