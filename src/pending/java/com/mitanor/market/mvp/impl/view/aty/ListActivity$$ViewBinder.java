/*
 * Generated ButterKnife binder for ListActivity: bind finds four required views in source, casts
 * three of them to TabLayout, ViewPager and CheckBox, and assigns all four to the target's fields,
 * and unbind sets all four back to null.
 */
package com.mitanor.market.mvp.impl.view.aty;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class ListActivity$$ViewBinder<T extends ListActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.tabs = ((TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.type_tab, "field 'tabs'"), R.id.type_tab, "field 'tabs'"));
    target.pager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.app_list_pager, "field 'pager'"), R.id.app_list_pager, "field 'pager'"));
    target.checkBoxSelect = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.checkbox_select, "field 'checkBoxSelect'"), R.id.checkbox_select, "field 'checkBoxSelect'"));
    // No cast is needed here because viewAlpha is declared as a plain View.
    target.viewAlpha = ((View)finder.findRequiredView(source, R.id.view_alpha, "field 'viewAlpha'"));
  }

  @Override
  public void unbind(T target)
  {
    target.tabs = null;
    target.pager = null;
    target.checkBoxSelect = null;
    target.viewAlpha = null;
  }
}
