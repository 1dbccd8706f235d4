/*
 * Binds the view with id R.id.list from the source into the fragment's recyclerRefListView field,
 * and clears that field again on unbind.
 */
package com.mitanor.market.mvp.impl.view.fm.app;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.ui.RecyclerRefListView;

public class AppCommentFm$$ViewBinder<T extends AppCommentFm> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is missing; the string
        // names the field in that error.
        view = finder.findRequiredView(source, R.id.list, "field 'recyclerRefListView'");
        target.recyclerRefListView = finder.castView(view, R.id.list, "field 'recyclerRefListView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerRefListView = null;
    }
}
