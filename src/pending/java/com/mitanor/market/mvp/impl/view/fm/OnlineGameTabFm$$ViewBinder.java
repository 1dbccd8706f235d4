/*
 * Fills the five view fields of an OnlineGameTabFm from an inflated layout, and clears them again
 * when the view goes away. bind runs once per inflated view, and only after inflation. For each
 * field it looks the view up by resource id, casts it to the field's type and assigns it. unbind
 * must come after the view is destroyed; it nulls the same five fields so the fragment holds no
 * stale views.
 */
package com.mitanor.market.mvp.impl.view.fm;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.ui.SearchHeaderBar;

public class OnlineGameTabFm$$ViewBinder<T extends OnlineGameTabFm> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source; the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
        // castView converts the found view to the field's declared type; a type mismatch is
        // reported with the same field description.
        target.searchBar = finder.castView(view, R.id.search_bar, "field 'searchBar'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.type_tab, "field 'typeTab'");
        target.typeTab = finder.castView(view, R.id.type_tab, "field 'typeTab'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.app_list_pager, "field 'appListPager'");
        target.appListPager = finder.castView(view, R.id.app_list_pager, "field 'appListPager'");
    }

    @Override
    public void unbind(T target) {
        // After this, appListPager is null, which is the condition selectPage checks before
        // touching the pager.
        target.searchBar = null;
        target.toolbar = null;
        target.typeTab = null;
        target.appBar = null;
        target.appListPager = null;
    }

}
