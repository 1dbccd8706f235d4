/*
 * Binds AppGiftFm's recyclerRefListView to the view with id list found in the given source. The
 * view is cast to the field's type, and unbind sets the field back to null.
 */
package com.mitanor.market.mvp.impl.view.fm.app;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class AppGiftFm$$ViewBinder<T extends AppGiftFm> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder,final T target,Object source){
    View view;
    view = finder.findRequiredView(source,R.id.list,"field 'recyclerRefListView'");
    target.recyclerRefListView = finder.castView(view,R.id.list,"field 'recyclerRefListView'");
  }
  @Override
  public void unbind(T target){
    target.recyclerRefListView = null;
  }
}
