/*
 * Connects AppActivity's view fields to widgets in an already-inflated layout, and disconnects
 * them afterwards. bind visits each field in turn: it looks the view up by its resource id in
 * source, then casts it to the field's declared type before assigning it. unbind sets those same
 * fields back to null. AppActivity calls ButterKnife.bind after setContentView and
 * ButterKnife.unbind in onDestroy, so the fields hold views only between those two calls.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class AppActivity$$ViewBinder <T extends AppActivity> implements ButterKnife.ViewBinder <T>
{
    @Override
    public void bind (final ButterKnife.Finder finder, final T target, Object source)
    {
        // view is reused as a scratch holder for every lookup. The cast target comes from the
        // field's declared type, so a layout whose id points at a different widget class fails at
        // the cast and not later in AppActivity.
        View view;
        // findRequiredView fails with an error if the id is absent from source. The quoted text
        // only appears in that error message and in a failed cast's message, so it must keep
        // naming the field it belongs to.
        view = finder.findRequiredView(source, R.id.app_detail_tab, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.app_detail_tab, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.app_detail_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.app_detail_pager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.app_detail_info_logo, "field 'appLogo'");
        target.appLogo = finder.castView(view, R.id.app_detail_info_logo, "field 'appLogo'");
        view = finder.findRequiredView(source, R.id.app_detail_info_title, "field 'appTitle'");
        target.appTitle = finder.castView(view, R.id.app_detail_info_title, "field 'appTitle'");
        view = finder.findRequiredView(source, R.id.app_detail_info_type, "field 'appType'");
        target.appType = finder.castView(view, R.id.app_detail_info_type, "field 'appType'");
        view = finder.findRequiredView(source,
                                       R.id.app_detail_info_download_num,
                                       "field 'appDownloadNum'");
        target.appDownloadNum = finder.castView(view,
                                                R.id.app_detail_info_download_num,
                                                "field 'appDownloadNum'");
        view = finder.findRequiredView(source, R.id.app_detail_info_version, "field 'appVer'");
        target.appVer = finder.castView(view, R.id.app_detail_info_version, "field 'appVer'");
        view = finder.findRequiredView(source, R.id.app_detail_info_size, "field 'appSize'");
        target.appSize = finder.castView(view, R.id.app_detail_info_size, "field 'appSize'");
        view = finder.findRequiredView(source, R.id.app_detail_info_date, "field 'appUpdateDate'");
        target.appUpdateDate = finder.castView(view,
                                               R.id.app_detail_info_date,
                                               "field 'appUpdateDate'");
        // appProperty is bound to the ViewStub itself, not to its inflated content. AppActivity
        // inflates it on first use, so the layout must keep this id on the stub.
        view = finder.findRequiredView(source, R.id.app_detail_info_property, "field 'appProperty'");
        target.appProperty = finder.castView(view,
                                             R.id.app_detail_info_property,
                                             "field 'appProperty'");
        view = finder.findRequiredView(source, R.id.app_detail_download_bar, "field 'downloadBar'");
        target.downloadBar = finder.castView(view, R.id.app_detail_download_bar, "field 'downloadBar'");
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = finder.castView(view, R.id.app_bar_layout, "field 'toolbarLayout'");
        view = finder.findRequiredView(source,
                                       R.id.app_detail_toolbar_title,
                                       "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view,
                                              R.id.app_detail_toolbar_title,
                                              "field 'toolbarTitle'");
        // The loading spinner is bound like the other views. AppActivity.showLoading toggles its
        // visibility against the pager.
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.app_detail_toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.app_detail_toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view,
                                               R.id.content_layout,
                                               "field 'contentLayout'");
    }

    /**
     * Clears exactly the eighteen fields that bind assigns, in the same order. A field added to
     * bind must also be added here, or the activity keeps a reference to that view after
     * onDestroy.
     */
    @Override
    public void unbind (T target)
    {
        target.tabLayout = null;
        target.viewPager = null;
        target.appLogo = null;
        target.appTitle = null;
        target.appType = null;
        target.appDownloadNum = null;
        target.appVer = null;
        target.appSize = null;
        target.appUpdateDate = null;
        target.appProperty = null;
        target.downloadBar = null;
        target.rlTop = null;
        target.toolbarLayout = null;
        target.toolbarTitle = null;
        target.loading = null;
        target.toolbar = null;
        target.appBar = null;
        target.contentLayout = null;
    }
}
