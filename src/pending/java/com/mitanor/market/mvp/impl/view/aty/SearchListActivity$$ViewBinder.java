/*
 * Binds SearchListActivity's result list, search box and submit view by id through ButterKnife,
 * failing with the quoted field name if any of them is missing. unbind nulls the same three fields
 * so the activity stops referencing those views.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class SearchListActivity$$ViewBinder<T extends SearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'recyclerRefListView'");
    target.recyclerRefListView = finder.castView(view, R.id.list, "field 'recyclerRefListView'");
    view = finder.findRequiredView(source, R.id.activity_search_edit_text, "field 'searchInput'");
    target.searchInput = finder.castView(view, R.id.activity_search_edit_text, "field 'searchInput'");
    view = finder.findRequiredView(source, R.id.activity_search_button, "field 'submit'");
    target.submit = finder.castView(view, R.id.activity_search_button, "field 'submit'");
  }

  @Override public void unbind(T target) {
    target.recyclerRefListView = null;
    target.searchInput = null;
    target.submit = null;
  }
}
