/*
 * Binds eleven views of the GiftDetailActivity layout to that activity's fields and clears them
 * again. bind looks up each view id in the given source through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it on the target. unbind nulls the same eleven
 * fields so the target no longer holds the views. bind has to run before the activity reads any of
 * these fields.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class GiftDetailActivity$$ViewBinder<T extends GiftDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView raises an error if the id is not in the source, and the quoted text names the
   * field in that error, so a layout without any one of these ids fails here.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_logo, "field 'appLogo'");
    target.appLogo = finder.castView(view, R.id.app_logo, "field 'appLogo'");
    view = finder.findRequiredView(source, R.id.gift_title, "field 'giftTitle'");
    target.giftTitle = finder.castView(view, R.id.gift_title, "field 'giftTitle'");
    view = finder.findRequiredView(source, R.id.gift_remain, "field 'giftRemain'");
    target.giftRemain = finder.castView(view, R.id.gift_remain, "field 'giftRemain'");
    view = finder.findRequiredView(source, R.id.gift_use, "field 'giftUse'");
    target.giftUse = finder.castView(view, R.id.gift_use, "field 'giftUse'");
    view = finder.findRequiredView(source, R.id.gift_get_button, "field 'giftGetButton'");
    target.giftGetButton = finder.castView(view, R.id.gift_get_button, "field 'giftGetButton'");
    view = finder.findRequiredView(source, R.id.txt_content, "field 'txtContent'");
    target.txtContent = finder.castView(view, R.id.txt_content, "field 'txtContent'");
    view = finder.findRequiredView(source, R.id.txt_limit, "field 'txtLimit'");
    target.txtLimit = finder.castView(view, R.id.txt_limit, "field 'txtLimit'");
    view = finder.findRequiredView(source, R.id.txt_method, "field 'txtMethod'");
    target.txtMethod = finder.castView(view, R.id.txt_method, "field 'txtMethod'");
    view = finder.findRequiredView(source, R.id.txt_tip, "field 'txtTip'");
    target.txtTip = finder.castView(view, R.id.txt_tip, "field 'txtTip'");
    view = finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'");
    target.rlHeader = finder.castView(view, R.id.rl_header, "field 'rlHeader'");
    // The id and the field name differ here: gift_detail_download_bar is bound to downloadBar.
    view = finder.findRequiredView(source, R.id.gift_detail_download_bar, "field 'downloadBar'");
    target.downloadBar = finder.castView(view, R.id.gift_detail_download_bar, "field 'downloadBar'");
  }

  /**
   * Clears exactly the fields set in bind, so a field added there needs its own line here too.
   */
  public void unbind(T target) {
    target.appLogo = null;
    target.giftTitle = null;
    target.giftRemain = null;
    target.giftUse = null;
    target.giftGetButton = null;
    target.txtContent = null;
    target.txtLimit = null;
    target.txtMethod = null;
    target.txtTip = null;
    target.rlHeader = null;
    target.downloadBar = null;
  }
}
