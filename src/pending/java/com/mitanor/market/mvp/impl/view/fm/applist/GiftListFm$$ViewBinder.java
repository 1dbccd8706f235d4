/*
 * Binds the recycler list of a GiftListFm to its field as a required view cast to
 * RecyclerRefListView, and clears the field on unbind so the fragment holds no view afterwards.
 */
package com.mitanor.market.mvp.impl.view.fm.applist;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.ui.RecyclerRefListView;

public class GiftListFm$$ViewBinder<T extends GiftListFm> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
