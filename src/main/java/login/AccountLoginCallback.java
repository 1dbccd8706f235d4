/*
 * Dialog callback for the account login fragment: confirming calls agreeAndLogin, and cancelling
 * passes this callback to PlaybackUtils.ignoreCallback without touching the fragment.
 */
package login;

import com.mitanor.market.ui.fragment.auth.AccountLoginFragment;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class AccountLoginCallback implements AppDialogs.DialogCallback {
  public final AccountLoginFragment fragment;

  public AccountLoginCallback(AccountLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onConfirm() {
    fragment.agreeAndLogin();
  }

  @Override public void cancel() {
    PlaybackUtils.ignoreCallback(this);
  }
}
