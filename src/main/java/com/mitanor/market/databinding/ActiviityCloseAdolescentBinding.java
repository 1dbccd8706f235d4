/*
 * Gives typed access to the views of the activiity_close_adolescent layout: an AppBarLayout, a
 * Toolbar, a MediumBoldTextView title, a summary TextView, a VerificationCode view and a
 * MaterialTextView. The constructor only stores the views it receives. The static bind and inflate
 * methods return an instance through ViewDataBinding, and each overload without a component
 * supplies DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that
 * accepts one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.VerificationCode;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActiviityCloseAdolescentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialTextView openAdolescent;

  @NonNull
  public final VerificationCode passwordText;

  @NonNull
  public final TextView summary;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * Parameters are named after the layout ids while the fields use other names, for example idITl
   * becomes appBar and idTvTitle becomes titleText; a subclass must pass the views in this order.
   */
  public ActiviityCloseAdolescentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout idITl, MaterialTextView idOpenAdolescent,
      VerificationCode idPassWordText, TextView idSummary, Toolbar idTl,
      MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = idITl;
    this.openAdolescent = idOpenAdolescent;
    this.passwordText = idPassWordText;
    this.summary = idSummary;
    this.toolbar = idTl;
    this.titleText = idTvTitle;
  }

  @Deprecated
  public static ActiviityCloseAdolescentBinding bind(@NonNull View view, @Nullable Object component)
  {
    // The binding looked up for activiity_close_adolescent is cast to this type, so the view must
    // belong to that layout.
    return (ActiviityCloseAdolescentBinding)bind(component, view, R.layout.activiity_close_adolescent);
  }

  public static ActiviityCloseAdolescentBinding bind(@NonNull View view) {
    // Uses the default component, which may be null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActiviityCloseAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActiviityCloseAdolescentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActiviityCloseAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root.
    return (ActiviityCloseAdolescentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activiity_close_adolescent, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActiviityCloseAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be the parent that receives the inflated layout.
    return (ActiviityCloseAdolescentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activiity_close_adolescent, root, attachToRoot, component);
  }
}
