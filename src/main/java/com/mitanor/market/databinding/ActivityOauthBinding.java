/*
 * Declares the view fields and the bindable OauthVM and BaseVM slots for the activity_oauth
 * layout, plus the static helpers that inflate or bind it. A subclass locates the views and hands
 * them to the constructor, and it also implements the two abstract setters. The getters only
 * return what those setters stored. Every inflate and bind path passes R.layout.activity_oauth to
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.OauthVM;
import com.google.android.material.imageview.ShapeableImageView;

import viewmodel.BaseVM;
public abstract class ActivityOauthBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView civUserAvatar;

  /**
   * The included toolbar is held as its binding object, not as a view.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @NonNull
  public final TextView loginSure;

  @NonNull
  public final TextView txtUserName;

  /**
   * Null until the matching setter runs.
   */
  @Bindable
  public OauthVM mVm;

  @Bindable
  public BaseVM mBaseVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
   * subclass uses.
   */
  public ActivityOauthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView civUserAvatar, IncludeAppToolbarCommonBinding includeToolbar,
      TextView loginSure, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civUserAvatar = civUserAvatar;
    this.includeToolbar = includeToolbar;
    this.loginSure = loginSure;
    this.txtUserName = txtUserName;
  }

  @Nullable
  public OauthVM getVm() {
    return mVm;
  }

  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  /**
   * Abstract, so the subclass can store the model and also schedule its own rebind.
   */
  public abstract void setVm(@Nullable OauthVM vm);

  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The cast relies on this layout producing a
    // subclass of this type.
    return (ActivityOauthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_oauth, null,
        false, component);
  }

  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout parameters, and the view is added to root only when attachToRoot is
    // true.
    return (ActivityOauthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_oauth, root,
        attachToRoot, component);
  }

  public static ActivityOauthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOauthBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind(component, view, layoutId), not the overload above.
    return (ActivityOauthBinding)bind(component, view, R.layout.activity_oauth);
  }
}
