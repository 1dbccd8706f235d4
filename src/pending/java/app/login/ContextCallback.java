/*
 * Dialog callback for the WeChat login path: confirm runs
 * LoginUtils.checkBoxesAndLoginWeChatStatic with the helper, activity and context it was built
 * with, and cancel passes itself to PlaybackUtils.ignoreCallback.
 */
package app.login;

import android.app.Activity;
import android.content.Context;

import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class ContextCallback implements AppDialogs.DialogCallback {
    public final Activity activity;
    public final LoginUtils helper;
    public final Context context;

    /**
     * The arguments are only stored here; nothing runs until the dialog reports a choice.
     */
    public ContextCallback(LoginUtils helper, Activity activity, Context context) {
        this.helper = helper;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onConfirm() {
        // The static method is given the stored helper as its first argument.
        LoginUtils.checkBoxesAndLoginWeChatStatic(this.helper, this.activity, this.context);
    }

    @Override
    public void cancel() {
        PlaybackUtils.ignoreCallback(this);
    }
}
