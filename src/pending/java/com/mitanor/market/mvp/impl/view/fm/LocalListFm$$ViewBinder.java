/*
 * Connects LocalListFm's recyclerView field to the view with id local_app_list and clears it on
 * unbind. A missing view fails at bind time, naming the field.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class LocalListFm$$ViewBinder<T extends LocalListFm> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.local_app_list, "field 'recyclerView'"), R.id.local_app_list, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
