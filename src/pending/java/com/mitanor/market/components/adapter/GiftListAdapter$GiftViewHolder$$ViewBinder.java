/*
 * Connects the six view fields of GiftListAdapter.GiftViewHolder, including the rounded app logo,
 * to the views with matching ids under a source, and detaches them again. bind finds each required
 * view and casts it to the field's type. unbind nulls the same six fields, so the holder no longer
 * references the views.
 */
package com.mitanor.market.components.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GiftListAdapter$GiftViewHolder$$ViewBinder<T extends GiftListAdapter.GiftViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only appears in the error raised when the id is missing or the view
    // cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.app_logo, "field 'appLogo'");
    target.appLogo = finder.castView(view, R.id.app_logo, "field 'appLogo'");
    view = finder.findRequiredView(source, R.id.gift_title, "field 'giftTitle'");
    target.giftTitle = finder.castView(view, R.id.gift_title, "field 'giftTitle'");
    view = finder.findRequiredView(source, R.id.gift_remain, "field 'giftRemain'");
    target.giftRemain = finder.castView(view, R.id.gift_remain, "field 'giftRemain'");
    view = finder.findRequiredView(source, R.id.gift_content, "field 'giftContent'");
    target.giftContent = finder.castView(view, R.id.gift_content, "field 'giftContent'");
    view = finder.findRequiredView(source, R.id.gift_get_button, "field 'giftGetButton'");
    target.giftGetButton = finder.castView(view, R.id.gift_get_button, "field 'giftGetButton'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    target.appLogo = null;
    target.giftTitle = null;
    target.giftRemain = null;
    target.giftContent = null;
    target.giftGetButton = null;
    target.progress = null;
  }
}
