/*
 * Declares the typed binding for fragment_my_comments, which exposes no view fields and holds one
 * bindable MyCommentsVM reference whose setter a subclass implements. Instances come from inflate,
 * which inflates the layout resource, or from bind, which wraps a view already inflated from it.
 * The overloads without a component pass DataBindingUtil's default component.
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

public abstract class FragmentMyCommentsBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Returned as-is by getMyCommentsVM; it stays null until a setter stores a value.
   */
  @Bindable public com.mitanor.market.viewmodel.fragment.personalcenter.MyCommentsVM mMyCommentsVM;

  /**
   * Takes no view arguments, so a subclass keeps any views it needs in its own fields.
   */
  public FragmentMyCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setMyCommentsVM(@Nullable com.mitanor.market.viewmodel.fragment.personalcenter.MyCommentsVM MyCommentsVM);
  @Nullable
  public com.mitanor.market.viewmodel.fragment.personalcenter.MyCommentsVM getMyCommentsVM() {
    return mMyCommentsVM;
  }
  @NonNull
  public static FragmentMyCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMyCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMyCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root the inflater uses it for layout parameters, and it attaches the view
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentMyCommentsBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_my_comments, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static FragmentMyCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCommentsBinding>inflateInternal(inflater, com.mitanor.market.R.layout.fragment_my_comments, null, false, component);
  }
  public static FragmentMyCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMyCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_my_comments.
    return (FragmentMyCommentsBinding)bind(component, view, com.mitanor.market.R.layout.fragment_my_comments);
  }
}
