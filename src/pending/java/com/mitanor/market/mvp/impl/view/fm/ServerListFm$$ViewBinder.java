/*
 * Binds four views of a ServerListFm to its fields: an error text, a loading spinner, the recycler
 * list and the swipe-refresh container. It clears them again on unbind.
 */
package com.mitanor.market.mvp.impl.view.fm;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.ui.RecyclerRefListView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class ServerListFm$$ViewBinder<T extends ServerListFm> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view, with the quoted text naming the field in the error if
   * it is absent. castView then converts it to the field's type, such as TextView or
   * CircleProgressBar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.errorView = finder.castView(view, R.id.errorView, "field 'errorView'");
    view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.contentView, "field 'contentView'");
  }

  /**
   * Clearing all four references leaves the fragment holding no views after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.errorView = null;
    target.loadingView = null;
    target.list = null;
    target.contentView = null;
  }
}
