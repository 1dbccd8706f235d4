/*
 * Binds the eleven views of TopUpRebateAty's chat layout into the activity's package-visible
 * fields by resource id, and clears them again in unbind. Each field is looked up as a required
 * view and cast to its declared type, so the layout must contain every id.
 */
package com.mitanor.market.mvp.impl.view.aty;

import com.mitanor.market.R;

public class TopUpRebateAty$$ViewBinder<T extends TopUpRebateAty> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent, naming the field from the description string,
   * and castView fails on a type mismatch. Binding stops at the first failure, leaving any earlier
   * fields already set.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = finder.castView((android.view.View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.appBar = finder.castView((android.view.View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    target.errorView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.errorView, "field 'errorView'"), R.id.errorView, "field 'errorView'");
    target.loadingView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'"), R.id.loadingView, "field 'loadingView'");
    // Here the id (list) and the field name (listView) differ.
    target.listView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.list, "field 'listView'"), R.id.list, "field 'listView'");
    target.contentView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.contentView, "field 'contentView'"), R.id.contentView, "field 'contentView'");
    target.btnImage = finder.castView((android.view.View) finder.findRequiredView(source, R.id.btn_image, "field 'btnImage'"), R.id.btn_image, "field 'btnImage'");
    target.editContext = finder.castView((android.view.View) finder.findRequiredView(source, R.id.edit_context, "field 'editContext'"), R.id.edit_context, "field 'editContext'");
    target.btnSend = finder.castView((android.view.View) finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'"), R.id.btn_send, "field 'btnSend'");
    target.fabHelp = finder.castView((android.view.View) finder.findRequiredView(source, R.id.fab_help, "field 'fabHelp'"), R.id.fab_help, "field 'fabHelp'");
    target.coordinatorLayout = finder.castView((android.view.View) finder.findRequiredView(source, R.id.coordinator_layout, "field 'coordinatorLayout'"), R.id.coordinator_layout, "field 'coordinatorLayout'");
  }

  /**
   * Dropping every reference lets the views be collected after ButterKnife.unbind runs in the
   * activity's onDestroy.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.appBar = null;
    target.errorView = null;
    target.loadingView = null;
    target.listView = null;
    target.contentView = null;
    target.btnImage = null;
    target.editContext = null;
    target.btnSend = null;
    target.fabHelp = null;
    target.coordinatorLayout = null;
  }
}
