package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

/**
 * Info rows of the app detail page (history versions, feedback, privacy, company, permissions), included by fragment_app_detail.
 */
public abstract class IncludeAppDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView companyView;

  @NonNull
  public final android.widget.TextView feedbackView;

  @NonNull
  public final android.widget.TextView historyVersionView;

  @NonNull
  public final android.widget.TextView permissionsView;

  @NonNull
  public final android.widget.TextView privacyView;

  protected IncludeAppDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView companyView,
      android.widget.TextView feedbackView,
      android.widget.TextView historyVersionView,
      android.widget.TextView permissionsView,
      android.widget.TextView privacyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyView = companyView;
    this.feedbackView = feedbackView;
    this.historyVersionView = historyVersionView;
    this.permissionsView = permissionsView;
    this.privacyView = privacyView;
  }

  @NonNull
  public static IncludeAppDetailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<IncludeAppDetailInfoBinding>inflateInternal(inflater, R.layout.include_app_detail_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAppDetailInfoBinding bind(@NonNull View view) {
    return (IncludeAppDetailInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_app_detail_info);
  }
}
