/*
 * Declares the typed binding for fragment_my_followed_contacts. It exposes the nested
 * include_srl_common binding, a SideBar and a plain top View as final fields, plus a bindable
 * SrlCommonVM reference whose setter the subclass implements. Instances are created through
 * inflate from the layout resource or through bind over an already inflated view. The overloads
 * without a component pass DataBindingUtil's default component. Refresh timing lives in the
 * setter, since the getter only returns the field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyFollowedContactsBinding extends ViewDataBinding {

  @NonNull 
  public final com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrlCommon;

  @NonNull 
  public final com.mitanor.common.widget.sidebar.SideBar sideBar;

  @NonNull 
  public final View lineTop;

  /**
   * Null until set; the subclass forwards it into includeSrlCommon during a binding pass.
   */
  @Bindable public com.mitanor.market.viewmodel.part.SrlCommonVM mSrlCommonVM;

  /**
   * The view arguments come in the order include, SideBar, then line view. The subclass passes
   * array slots 1, 3 and 2 in that order, so reordering here needs the matching change there.
   */
  public FragmentMyFollowedContactsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrlCommon
      , com.mitanor.common.widget.sidebar.SideBar sideBar
      , View lineTop
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
    this.sideBar = sideBar;
    this.lineTop = lineTop;
  }
  public abstract void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM);
  @Nullable
  public com.mitanor.market.viewmodel.part.SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }
  @NonNull
  public static FragmentMyFollowedContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMyFollowedContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMyFollowedContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflater uses it for layout parameters, and it attaches the view
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentMyFollowedContactsBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_my_followed_contacts, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static FragmentMyFollowedContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyFollowedContactsBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_my_followed_contacts, null, false, component);
  }
  public static FragmentMyFollowedContactsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMyFollowedContactsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view by this layout id; the cast holds only for a view
    // from fragment_my_followed_contacts.
    return (FragmentMyFollowedContactsBinding)bind(component, view, com.mitanor.market.R.layout.fragment_my_followed_contacts);
  }
}
