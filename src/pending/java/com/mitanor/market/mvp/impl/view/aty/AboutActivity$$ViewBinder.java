/*
 * Connects the About screen's views to its fields: bind looks up four views by id in the given
 * source and casts each into its field, and unbind sets the same four fields back to null.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.ui.state.StateLinearLayout;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when an id is absent, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.version, "field 'version'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    view = finder.findRequiredView(source, R.id.main_page_link_layout, "field 'mainPageLayout'");
    target.mainPageLayout = finder.castView(view, R.id.main_page_link_layout, "field 'mainPageLayout'");
    view = finder.findRequiredView(source, R.id.layout_share_mitanor, "field 'layoutShareMitanor'");
    target.layoutShareMitanor = finder.castView(view, R.id.layout_share_mitanor, "field 'layoutShareMitanor'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override
  public void unbind(T target) {
    target.version = null;
    target.mainPageLayout = null;
    target.layoutShareMitanor = null;
    target.llContent = null;
  }
}
