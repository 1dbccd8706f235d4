/*
 * Binds a gift row holder's five view fields by looking up each id in the source view and casting
 * it to the field's type, and clears them again. ButterKnife calls bind first and unbind later;
 * the quoted field name labels the failure when a required view is absent.
 */
package com.mitanor.market.components.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserGiftListAdapter$GiftViewHolder$$ViewBinder<T extends UserGiftListAdapter.GiftViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_logo, "field 'appLogo'");
    target.appLogo = finder.castView(view, R.id.app_logo, "field 'appLogo'");
    view = finder.findRequiredView(source, R.id.gift_title, "field 'giftTitle'");
    target.giftTitle = finder.castView(view, R.id.gift_title, "field 'giftTitle'");
    view = finder.findRequiredView(source, R.id.gift_sn, "field 'giftSn'");
    target.giftSn = finder.castView(view, R.id.gift_sn, "field 'giftSn'");
    view = finder.findRequiredView(source, R.id.gift_date, "field 'giftDate'");
    target.giftDate = finder.castView(view, R.id.gift_date, "field 'giftDate'");
    view = finder.findRequiredView(source, R.id.gift_get_button, "field 'giftGetButton'");
    target.giftGetButton = finder.castView(view, R.id.gift_get_button, "field 'giftGetButton'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.appLogo = null;
    target.giftTitle = null;
    target.giftSn = null;
    target.giftDate = null;
    target.giftGetButton = null;
  }
}
