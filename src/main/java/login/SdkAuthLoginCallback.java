/*
 * Dialog callback for SDK authorization login. On confirm, the check box and share platform
 * captured at construction are handed back to the fragment's onAgreementChecked. On cancel, this
 * callback is passed to PlaybackUtils.ignoreCallback.
 */
package login;

import android.widget.CheckBox;

import com.mitanor.market.ui.fragment.auth.BaseSdkAuthLoginFragment;
import com.mitanor.market.widget.AppDialogs;
import com.mitanor.market.widget.PlaybackUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public final class SdkAuthLoginCallback implements AppDialogs.DialogCallback {
  public final BaseSdkAuthLoginFragment fragment;

  public final CheckBox checkBox;

  public final SHARE_MEDIA shareMedia;

  public SdkAuthLoginCallback(BaseSdkAuthLoginFragment fragment, CheckBox checkBox,
      SHARE_MEDIA shareMedia) {
    this.fragment = fragment;
    this.checkBox = checkBox;
    this.shareMedia = shareMedia;
  }

  @Override public final void onConfirm() {
    fragment.onAgreementChecked(checkBox, shareMedia);
  }

  @Override public void cancel() {
    PlaybackUtils.ignoreCallback(this);
  }
}
