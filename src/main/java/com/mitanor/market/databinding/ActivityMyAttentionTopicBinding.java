/*
 * Gives typed access to the activity_my_attention_topic views, whose toolbar and srl areas are
 * separate included bindings, and holds two bindable view models, srlVm and baseVm. The getters
 * read the fields, and storing and rebinding are left to the abstract setters. The static inflate
 * and bind methods all resolve to R.layout.activity_my_attention_topic. Where the caller passes no
 * component, they fill in DataBindingUtil's default one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityMyAttentionTopicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A nested binding of the include_srl_common layout; srlVm reaches it through that binding's own
   * setVm.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  /**
   * A nested binding of include_app_toolbar_common; baseVm reaches it through its setBaseVM.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @NonNull
  public final View vLine;

  /**
   * Writing this public field directly changes only what getSrlVm returns and requests no rebind.
   */
  @Bindable
  public SrlCommonVM srlVm;

  /**
   * Writing this public field directly changes only what getBaseVm returns and requests no rebind.
   */
  @Bindable
  public BaseVM baseVm;

  /**
   * Receives views that were already found; the two includes arrive as bindings rather than views,
   * and _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityMyAttentionTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl,
      IncludeAppToolbarCommonBinding idITl, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.includeSrl = idISrl;
    this.includeToolbar = idITl;
    this.vLine = idVLine;
  }

  public abstract void setSrlVm(@Nullable SrlCommonVM srlVm);

  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  @Nullable
  public SrlCommonVM getSrlVm() {
    return srlVm;
  }

  @Nullable
  public BaseVM getBaseVm() {
    return baseVm;
  }

  @NonNull
  public static ActivityMyAttentionTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate overloads take this route; component may be null.
    return ViewDataBinding.<ActivityMyAttentionTopicBinding>inflateInternal(inflater, R.layout.activity_my_attention_topic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyAttentionTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAttentionTopicBinding>inflateInternal(inflater, R.layout.activity_my_attention_topic, null, false, component);
  }

  public static ActivityMyAttentionTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAttentionTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_my_attention_topic layout for this cast to apply.
    return (ActivityMyAttentionTopicBinding)bind(component, view, R.layout.activity_my_attention_topic);
  }
}
