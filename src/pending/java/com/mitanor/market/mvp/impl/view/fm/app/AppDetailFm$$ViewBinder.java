/*
 * Connects the fragment's view fields to the views of an inflated layout and later releases them.
 * bind looks up each view by its resource ID, casts it to the field's declared type and stores it
 * on the target fragment. unbind sets the same fields back to null. The two methods cover the same
 * twenty-four fields, so a field added to one must also be added to the other.
 */
package com.mitanor.market.mvp.impl.view.fm.app;

import androidx.core.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.ui.FlowLayout;
import com.linearlistview.LinearListView;

/**
 * The type parameter lets the same binder fill any subclass of AppDetailFm, because it only
 * touches fields that the base fragment declares.
 */
public class AppDetailFm$$ViewBinder<T extends AppDetailFm> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup in a fixed order. The first view that is missing or has the wrong type stops
   * the whole bind, so the fields after it stay unset.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries the found view from findRequiredView
    // to the matching castView call.
    View view;
    // findRequiredView fails when the ID is absent from source. The quoted field description goes
    // into that error message so the failing field can be identified.
    view = (View) finder.findRequiredView(source, R.id.app_detail_info_des, "field 'des'");
    // castView checks that the found view really is the field's type and fails with the same
    // description if it is not. A layout change that swaps a widget class therefore shows up here.
    target.des = (TextView) finder.castView(view, R.id.app_detail_info_des, "field 'des'");
    view = (View) finder.findRequiredView(source, R.id.app_detail_info_no_google, "field 'desNoGoogle'");
    target.desNoGoogle = (TextView) finder.castView(view, R.id.app_detail_info_no_google, "field 'desNoGoogle'");
    view = (View) finder.findRequiredView(source, R.id.app_detail_update_des, "field 'updateDes'");
    target.updateDes = (TextView) finder.castView(view, R.id.app_detail_update_des, "field 'updateDes'");
    view = (View) finder.findRequiredView(source, R.id.app_detail_bt_vip, "field 'btVip'");
    target.btVip = (TextView) finder.castView(view, R.id.app_detail_bt_vip, "field 'btVip'");
    view = (View) finder.findRequiredView(source, R.id.app_detail_info_des_title, "field 'desTitle'");
    target.desTitle = (TextView) finder.castView(view, R.id.app_detail_info_des_title, "field 'desTitle'");
    view = (View) finder.findRequiredView(source, R.id.app_detail_update_des_title, "field 'updateDesTitle'");
    target.updateDesTitle = (TextView) finder.castView(view, R.id.app_detail_update_des_title, "field 'updateDesTitle'");
    view = (View) finder.findRequiredView(source, R.id.app_detail_bt_vip_title, "field 'btVipTitle'");
    target.btVipTitle = (TextView) finder.castView(view, R.id.app_detail_bt_vip_title, "field 'btVipTitle'");
    view = (View) finder.findRequiredView(source, R.id.vip_table_title, "field 'vipTableTitle'");
    target.vipTableTitle = (TextView) finder.castView(view, R.id.vip_table_title, "field 'vipTableTitle'");
    view = (View) finder.findRequiredView(source, R.id.rl_update_des, "field 'rlUpdateDes'");
    target.rlUpdateDes = (RelativeLayout) finder.castView(view, R.id.rl_update_des, "field 'rlUpdateDes'");
    view = (View) finder.findRequiredView(source, R.id.rl_bt_vip, "field 'rlBtVip'");
    target.rlBtVip = (RelativeLayout) finder.castView(view, R.id.rl_bt_vip, "field 'rlBtVip'");
    view = (View) finder.findRequiredView(source, R.id.rl_info_des, "field 'rlInfoDes'");
    target.rlInfoDes = (RelativeLayout) finder.castView(view, R.id.rl_info_des, "field 'rlInfoDes'");
    // The scrolling root is bound to the NestedScrollView type that this binder imports, so the
    // layout's widget class must match it.
    view = (View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = (NestedScrollView) finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = (View) finder.findRequiredView(source, R.id.app_detail_info_tags_layout, "field 'tagsLayout'");
    target.tagsLayout = (FlowLayout) finder.castView(view, R.id.app_detail_info_tags_layout, "field 'tagsLayout'");
    // This list later receives the gallery adapter. It must be bound before the fragment sets that
    // adapter.
    view = (View) finder.findRequiredView(source, R.id.linearlistView, "field 'linearListView'");
    target.linearListView = (LinearListView) finder.castView(view, R.id.linearlistView, "field 'linearListView'");
    // The table starts empty; the fragment adds one inflated row per VIP entry.
    view = (View) finder.findRequiredView(source, R.id.vip_table, "field 'vipTable'");
    target.vipTable = (TableLayout) finder.castView(view, R.id.vip_table, "field 'vipTable'");
    // The event title, time and image views come in three numbered slots. The fragment later puts
    // them into arrays by slot number, so slots 1 to 3 must stay in step across all three groups.
    view = (View) finder.findRequiredView(source, R.id.txt_info_event_title_1, "field 'txtInfoEventTitle1'");
    target.txtInfoEventTitle1 = (TextView) finder.castView(view, R.id.txt_info_event_title_1, "field 'txtInfoEventTitle1'");
    view = (View) finder.findRequiredView(source, R.id.txt_info_event_title_2, "field 'txtInfoEventTitle2'");
    target.txtInfoEventTitle2 = (TextView) finder.castView(view, R.id.txt_info_event_title_2, "field 'txtInfoEventTitle2'");
    view = (View) finder.findRequiredView(source, R.id.txt_info_event_title_3, "field 'txtInfoEventTitle3'");
    target.txtInfoEventTitle3 = (TextView) finder.castView(view, R.id.txt_info_event_title_3, "field 'txtInfoEventTitle3'");
    view = (View) finder.findRequiredView(source, R.id.txt_info_event_time_1, "field 'txtInfoEventTime1'");
    target.txtInfoEventTime1 = (TextView) finder.castView(view, R.id.txt_info_event_time_1, "field 'txtInfoEventTime1'");
    view = (View) finder.findRequiredView(source, R.id.txt_info_event_time_2, "field 'txtInfoEventTime2'");
    target.txtInfoEventTime2 = (TextView) finder.castView(view, R.id.txt_info_event_time_2, "field 'txtInfoEventTime2'");
    view = (View) finder.findRequiredView(source, R.id.txt_info_event_time_3, "field 'txtInfoEventTime3'");
    target.txtInfoEventTime3 = (TextView) finder.castView(view, R.id.txt_info_event_time_3, "field 'txtInfoEventTime3'");
    view = (View) finder.findRequiredView(source, R.id.image_info_event_1, "field 'imageInfoEvent1'");
    target.imageInfoEvent1 = (ImageView) finder.castView(view, R.id.image_info_event_1, "field 'imageInfoEvent1'");
    view = (View) finder.findRequiredView(source, R.id.image_info_event_2, "field 'imageInfoEvent2'");
    target.imageInfoEvent2 = (ImageView) finder.castView(view, R.id.image_info_event_2, "field 'imageInfoEvent2'");
    view = (View) finder.findRequiredView(source, R.id.image_info_event_3, "field 'imageInfoEvent3'");
    target.imageInfoEvent3 = (ImageView) finder.castView(view, R.id.image_info_event_3, "field 'imageInfoEvent3'");
  }

  /**
   * Clears every field that bind filled, so the fragment no longer holds views from a layout that
   * has been torn down.
   */
  @Override
  public void unbind(T target) {
    // Any code that runs after unbind and reads these fields will see null, not a stale view.
    target.des = null;
    target.desNoGoogle = null;
    target.updateDes = null;
    target.btVip = null;
    target.desTitle = null;
    target.updateDesTitle = null;
    target.btVipTitle = null;
    target.vipTableTitle = null;
    target.rlUpdateDes = null;
    target.rlBtVip = null;
    target.rlInfoDes = null;
    target.contentLayout = null;
    target.tagsLayout = null;
    target.linearListView = null;
    target.vipTable = null;
    target.txtInfoEventTitle1 = null;
    target.txtInfoEventTitle2 = null;
    target.txtInfoEventTitle3 = null;
    target.txtInfoEventTime1 = null;
    target.txtInfoEventTime2 = null;
    target.txtInfoEventTime3 = null;
    target.imageInfoEvent1 = null;
    target.imageInfoEvent2 = null;
    target.imageInfoEvent3 = null;
  }
}
