/*
 * Wires a CommentActivity to its layout through Butter Knife. bind looks up each view by id,
 * stores five of them in the activity's fields, and attaches click listeners that call
 * cancelDialog and submit. unbind clears only the five view fields; the two click listeners stay
 * on their views. findRequiredView fails when an id is absent, and the description string names
 * the field or method in that error.
 */
package com.mitanor.market.ui.appdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mitanor.market.R;

// Generated code from Butter Knife. Do not modify!
public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_detail_download_bar_comment_app_logo, "field 'applogo'");
    // castView converts the found view to the field's declared type, using the same id and
    // description if the cast fails.
    target.applogo = finder.castView(view, R.id.app_detail_download_bar_comment_app_logo, "field 'applogo'");
    view = finder.findRequiredView(source, R.id.app_detail_download_bar_comment_app_name, "field 'appName'");
    target.appName = finder.castView(view, R.id.app_detail_download_bar_comment_app_name, "field 'appName'");
    view = finder.findRequiredView(source, R.id.app_detail_download_bar_comment_app_version, "field 'appVersion'");
    target.appVersion = finder.castView(view, R.id.app_detail_download_bar_comment_app_version, "field 'appVersion'");
    view = finder.findRequiredView(source, R.id.app_detail_download_bar_comment_star, "field 'starLayout'");
    target.starLayout = finder.castView(view, R.id.app_detail_download_bar_comment_star, "field 'starLayout'");
    view = finder.findRequiredView(source, R.id.app_detail_download_bar_comment_text, "field 'editText'");
    target.editText = finder.castView(view, R.id.app_detail_download_bar_comment_text, "field 'editText'");
    view = finder.findRequiredView(source, R.id.app_detail_download_bar_comment_cancel, "method 'cancelDialog'");
    // DebouncingOnClickListener drops clicks that arrive right after another debounced click, so a
    // double tap cannot cancel or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.app_detail_download_bar_comment_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the views after unbinding.
    target.applogo = null;
    target.appName = null;
    target.appVersion = null;
    target.starLayout = null;
    target.editText = null;
  }
}
