/*
 * Assigns the view with id list in an UninstallActivity's layout to its recyclerView field,
 * failing through the finder if that view is absent or not a RecyclerView. The field is cleared on
 * unbind.
 */
package com.mitanor.market.mvp.impl.view.aty;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class UninstallActivity$$ViewBinder<T extends UninstallActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.list, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.list, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
