/*
 * Declares the view handles for the fragment_up_all_home layout and the static entry points that
 * create them. Each inflate and bind overload ends in the library's inflateInternal or bind,
 * called with that layout id, and the shorter overloads supply the default binding component. The
 * layout declares no variables, so the class exposes views only.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class FragmentUpAllHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout typeContainer;

  @NonNull
  public final FragmentContainerView contentContainer;

  @NonNull
  public final CheckedTextView defaultTab;

  @NonNull
  public final TextView descText;

  @NonNull
  public final CheckedTextView hotTab;

  @NonNull
  public final CheckedTextView latestTab;

  @NonNull
  public final View lineView;

  /**
   * The parameters named after layout ids are stored under other field names, for example idClType
   * becomes typeContainer, so a subclass has to pass the views in exactly this order.
   */
  public FragmentUpAllHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClType, FragmentContainerView idFcvContent, CheckedTextView idTvDefault,
      TextView idTvDesc, CheckedTextView idTvHot, CheckedTextView idTvLatest, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeContainer = idClType;
    this.contentContainer = idFcvContent;
    this.defaultTab = idTvDefault;
    this.descText = idTvDesc;
    this.hotTab = idTvHot;
    this.latestTab = idTvLatest;
    this.lineView = idVLine;
  }

  @NonNull
  public static FragmentUpAllHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpAllHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This ends in inflateInternal with no parent and attachToRoot false, so the caller attaches
    // the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpAllHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent root supplies layout parameters, and attachToRoot decides whether the inflated
    // tree is added to it.
    return ViewDataBinding.<FragmentUpAllHomeBinding>inflateInternal(inflater, R.layout.fragment_up_all_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpAllHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUpAllHomeBinding>inflateInternal(inflater, R.layout.fragment_up_all_home, null, false, component);
  }

  public static FragmentUpAllHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpAllHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of a fragment_up_all_home layout for this cast to hold.
    return (FragmentUpAllHomeBinding)bind(component, view, R.layout.fragment_up_all_home);
  }
}
