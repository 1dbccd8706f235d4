/*
 * Binds the two views of an OnlineServerFm to its fields from a layout source, and clears them
 * again on unbind.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class OnlineServerFm$$ViewBinder<T extends OnlineServerFm> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, and the quoted text names the field in the error raised if the id is
   * absent. castView then converts the view to the field's declared type, RadioGroup or
   * FrameLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
    target.llTab = finder.castView(view, R.id.ll_tab, "field 'llTab'");
    view = finder.findRequiredView(source, R.id.app_list_pager, "field 'appListPager'");
    target.appListPager = finder.castView(view, R.id.app_list_pager, "field 'appListPager'");
  }

  /**
   * Nulling both references means the fragment holds no views after its view hierarchy is gone.
   */
  @Override public void unbind(T target) {
    target.llTab = null;
    target.appListPager = null;
  }
}
