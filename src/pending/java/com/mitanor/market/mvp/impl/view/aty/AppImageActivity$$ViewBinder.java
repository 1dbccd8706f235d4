/*
 * Connects AppImageActivity's pagerView field to the activity_app_images_pager view, failing with
 * an error that names the field if the view is missing or has the wrong type. unbind clears the
 * field again.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class AppImageActivity$$ViewBinder <T extends AppImageActivity> implements ButterKnife.ViewBinder <T>
{
    @Override
    public void bind (final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source,
                                       R.id.activity_app_images_pager,
                                       "field 'pagerView'");
        target.pagerView = finder.castView(view, R.id.activity_app_images_pager, "field 'pagerView'");
    }

    @Override
    public void unbind (T target)
    {
        target.pagerView = null;
    }
}
