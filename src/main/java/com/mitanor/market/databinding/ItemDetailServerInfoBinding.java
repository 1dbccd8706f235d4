/*
 * Declares the binding for the server info item: a root linear layout, primary and secondary text
 * views, and one bindable AppServerJson. setServer is abstract and left to a subclass. The static
 * inflate and bind methods build the binding for R.layout.item_detail_server_info. The overloads
 * without a component argument forward DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppServerJson;

public abstract class ItemDetailServerInfoBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setServer and returned by getServer; it may be null.
   */
  @Bindable public AppServerJson mServer;

  @NonNull public final LinearLayout layoutRoot;

  @NonNull public final TextView textPrimary;

  @NonNull public final TextView textSecondary;

  /**
   * Views arrive already resolved from the inflated layout, in the order layout root, primary
   * text, secondary text.
   */
  public ItemDetailServerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutRoot, TextView textPrimary,
      TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  public abstract void setServer(@Nullable AppServerJson Server);

  @Nullable
  public AppServerJson getServer() {
    return mServer;
  }

  @NonNull
  public static ItemDetailServerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding. The result is added to root
    // only when attachToRoot is true; otherwise root only supplies layout params.
    return ViewDataBinding.<ItemDetailServerInfoBinding>inflateInternal(inflater, R.layout.item_detail_server_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDetailServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached.
    return ViewDataBinding.<ItemDetailServerInfoBinding>inflateInternal(inflater, R.layout.item_detail_server_info, null, false, component);
  }

  public static ItemDetailServerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailServerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from
    // item_detail_server_info.
    return (ItemDetailServerInfoBinding)bind(component, view, R.layout.item_detail_server_info);
  }
}
