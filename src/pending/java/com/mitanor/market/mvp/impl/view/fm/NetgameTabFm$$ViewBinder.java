/*
 * Connects NetgameTabFm's list and search bar fields to the views with ids list and search_bar,
 * and nulls both on unbind. Either id missing from the layout fails at bind time, naming the
 * field.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class NetgameTabFm$$ViewBinder<T extends NetgameTabFm> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerRefListView = finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'recyclerRefListView'"), R.id.list, "field 'recyclerRefListView'");
    target.searchHeaderBar = finder.castView((View) finder.findRequiredView(source, R.id.search_bar, "field 'searchHeaderBar'"), R.id.search_bar, "field 'searchHeaderBar'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerRefListView = null;
    target.searchHeaderBar = null;
  }
}
