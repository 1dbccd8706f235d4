/*
 * Binds DevActivity's list field. bind looks up the required view with id list in the source,
 * casts it and stores it on the target, and unbind clears the field. The quoted field name goes
 * into the error raised when the view is missing.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.ui.RecyclerRefListView;

public class DevActivity$$ViewBinder<T extends DevActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.list, "field 'recyclerRefListView'");
        target.recyclerRefListView = finder.castView(view, R.id.list, "field 'recyclerRefListView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerRefListView = null;
    }
}
