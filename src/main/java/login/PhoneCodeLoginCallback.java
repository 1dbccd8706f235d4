/*
 * Dialog callback for the phone code login fragment: confirming calls autoCheckAndLogin on it, and
 * cancelling passes this callback to PlaybackUtils.ignoreCallback without touching the fragment.
 */
package login;

import com.mitanor.market.ui.fragment.auth.PhoneCodeLoginFragment;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;

public final class PhoneCodeLoginCallback implements AppDialogs.DialogCallback {
  public final PhoneCodeLoginFragment fragment;

  public PhoneCodeLoginCallback(PhoneCodeLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onConfirm() {
    fragment.autoCheckAndLogin();
  }

  @Override public void cancel() {
    PlaybackUtils.ignoreCallback(this);
  }
}
