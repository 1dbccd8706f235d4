/*
 * Binds GameTabFm's eight view fields to their ids in the fragment's root view and nulls all eight
 * on unbind. The eight are the tab strip, page pager, advert pager, search bar and its container,
 * download icon, app bar and toolbar. Every lookup is required, so a layout missing any of these
 * ids fails at bind time with that field's name.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.view.View;

import butterknife.ButterKnife;

import com.mitanor.market.R;

public class GameTabFm$$ViewBinder<T extends GameTabFm> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line pairs one id with one field. The field's declared type has to match the view's
    // class, or castView fails.
    target.gameTabs = finder.castView((View) finder.findRequiredView(source, R.id.type_tab, "field 'gameTabs'"), R.id.type_tab, "field 'gameTabs'");
    target.gamePager = finder.castView((View) finder.findRequiredView(source, R.id.app_list_pager, "field 'gamePager'"), R.id.app_list_pager, "field 'gamePager'");
    target.rollPagerView = finder.castView((View) finder.findRequiredView(source, R.id.advert_image_pager, "field 'rollPagerView'"), R.id.advert_image_pager, "field 'rollPagerView'");
    target.searchHeaderBar = finder.castView((View) finder.findRequiredView(source, R.id.search_bar, "field 'searchHeaderBar'"), R.id.search_bar, "field 'searchHeaderBar'");
    target.llSearchHeaderBar = finder.castView((View) finder.findRequiredView(source, R.id.search_header_bar, "field 'llSearchHeaderBar'"), R.id.search_header_bar, "field 'llSearchHeaderBar'");
    target.searchBarDownload = finder.castView((View) finder.findRequiredView(source, R.id.search_bar_download_count, "field 'searchBarDownload'"), R.id.search_bar_download_count, "field 'searchBarDownload'");
    target.appBar = finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Once cleared, the fields cannot be used until the next bind.
    target.gameTabs = null;
    target.gamePager = null;
    target.rollPagerView = null;
    target.searchHeaderBar = null;
    target.llSearchHeaderBar = null;
    target.searchBarDownload = null;
    target.appBar = null;
    target.toolbar = null;
  }
}
