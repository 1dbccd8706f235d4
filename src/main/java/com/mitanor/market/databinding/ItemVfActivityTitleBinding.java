/*
 * Declares the typed binding for the item_vf_activity_title layout and exposes its title TextView
 * as a field. Every factory method ends in either inflateInternal or the base bind with that
 * layout id. The shorter overloads only add DataBindingUtil's default component, and a subclass
 * does the actual view lookup.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemVfActivityTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * The subclass passes the TextView it found in the inflated tree, and _localFieldCount is the
   * number of observable fields that subclass watches.
   */
  public ItemVfActivityTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static ItemVfActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout goes into root only when attachToRoot is true; with false, root is used just for
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVfActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVfActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemVfActivityTitleBinding) ViewDataBinding.<ItemVfActivityTitleBinding>inflateInternal(inflater, R.layout.item_vf_activity_title, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVfActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemVfActivityTitleBinding) ViewDataBinding.<ItemVfActivityTitleBinding>inflateInternal(inflater, R.layout.item_vf_activity_title, root, attachToRoot, component);
  }

  public static ItemVfActivityTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVfActivityTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, and the cast assumes that view came from
    // item_vf_activity_title.
    return (ItemVfActivityTitleBinding)bind(component, view, R.layout.item_vf_activity_title);
  }
}
