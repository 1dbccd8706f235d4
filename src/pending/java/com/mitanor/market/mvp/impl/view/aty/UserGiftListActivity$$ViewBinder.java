/*
 * Connects the activity's list field to the view with id list on bind and clears it on unbind. A
 * missing view makes findRequiredView fail, naming the field.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class UserGiftListActivity$$ViewBinder<T extends UserGiftListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.list = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'list'"), R.id.list, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    target.list = null;
  }
}
