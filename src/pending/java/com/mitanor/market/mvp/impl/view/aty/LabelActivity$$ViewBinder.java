/*
 * Generated ButterKnife binder for LabelActivity: bind finds the required R.id.list view in
 * source, casts it to RecyclerRefListView and stores it on the target, and unbind clears that
 * field again.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.ui.RecyclerRefListView;

public class LabelActivity$$ViewBinder<T extends LabelActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.recyclerRefListView = ((RecyclerRefListView)finder.castView((View)finder.findRequiredView(source, R.id.list, "field 'recyclerRefListView'"), R.id.list, "field 'recyclerRefListView'"));
  }

  @Override
  public void unbind(T target)
  {
    target.recyclerRefListView = null;
  }
}
