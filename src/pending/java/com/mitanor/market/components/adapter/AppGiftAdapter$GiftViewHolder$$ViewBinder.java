/*
 * Connects the five view fields of AppGiftAdapter.GiftViewHolder to the views with matching ids
 * under a source, and detaches them again. bind finds each required view and casts it to the
 * field's type. unbind sets the same five fields back to null, so the holder stops referencing the
 * views.
 */
package com.mitanor.market.components.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class AppGiftAdapter$GiftViewHolder$$ViewBinder<T extends AppGiftAdapter.GiftViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only goes into the error raised when the id is missing or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.gift_title, "field 'giftTitle'");
    target.giftTitle = finder.castView(view, R.id.gift_title, "field 'giftTitle'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.gift_remain, "field 'giftRemain'");
    target.giftRemain = finder.castView(view, R.id.gift_remain, "field 'giftRemain'");
    view = finder.findRequiredView(source, R.id.gift_content, "field 'giftContent'");
    target.giftContent = finder.castView(view, R.id.gift_content, "field 'giftContent'");
    view = finder.findRequiredView(source, R.id.gift_get_button, "field 'giftGetButton'");
    target.giftGetButton = finder.castView(view, R.id.gift_get_button, "field 'giftGetButton'");
  }

  @Override
  public void unbind(T target) {
    target.giftTitle = null;
    target.progress = null;
    target.giftRemain = null;
    target.giftContent = null;
    target.giftGetButton = null;
  }
}
