/*
 * Dialog callback for a login record entry: on confirm it passes the stored handler and
 * LoginRecordDao to the static RecordItemHandler.onRecordConfirmed, and on cancel it hands this
 * callback to PlaybackUtils.ignoreCallback.
 */
package login;

import com.mitanor.market.dao.LoginRecordDao;
import com.mitanor.market.ui.fragment.auth.LoginRecordFragment;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class LoginRecordCallback implements AppDialogs.DialogCallback {
  public final LoginRecordFragment.RecordItemHandler fragment;

  public final LoginRecordDao loginRecordDao;

  public LoginRecordCallback(LoginRecordFragment.RecordItemHandler fragment, LoginRecordDao loginRecordDao) {
    this.fragment = fragment;
    this.loginRecordDao = loginRecordDao;
  }

  @Override public final void onConfirm() {
    LoginRecordFragment.RecordItemHandler.onRecordConfirmed(fragment, loginRecordDao);
  }

  @Override public void cancel() {
    PlaybackUtils.ignoreCallback(this);
  }
}
