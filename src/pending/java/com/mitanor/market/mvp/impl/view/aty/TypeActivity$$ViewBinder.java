/*
 * Fills a TypeActivity's sub-type flow layout, app list and coordinator content layout from the
 * ids their @Bind annotations name, and nulls all three on unbind. Each lookup fails through the
 * finder when its view is missing or of another type, so bind must run after setContentView.
 */
package com.mitanor.market.mvp.impl.view.aty;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.ui.FlowLayout;
import com.mitanor.market.ui.RecyclerRefListView;

public class TypeActivity$$ViewBinder<T extends TypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.sub_type_layout, "field 'subTypeLayout'");
        target.subTypeLayout = (FlowLayout) finder.castView(view, R.id.sub_type_layout, "field 'subTypeLayout'");
        view = (View) finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = (RecyclerRefListView) finder.castView(view, R.id.list, "field 'list'");
        view = (View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = (CoordinatorLayout) finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    }

    @Override
    public void unbind(T target) {
        target.subTypeLayout = null;
        target.list = null;
        target.contentLayout = null;
    }
}
