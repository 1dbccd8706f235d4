/*
 * Binds the item layout that holds a single text view, exposed as moreText, with no variables.
 * Instances come from the inflateView overloads, which inflate that layout, or from bindView for a
 * view already inflated from it. Each path ends in inflateInternal or bind with the same layout
 * resource and, unless a component is given, the default binding component.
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

public abstract class ItemRvHomeNewAppMoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView moreText;

  /**
   * The text view argument is stored as moreText; the binding never sets its text, so content
   * comes from the layout or from callers.
   */
  public ItemRvHomeNewAppMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreText = idTvMore;
  }

  @NonNull
  public static ItemRvHomeNewAppMoreBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeNewAppMoreBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeNewAppMoreBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no container layout params until attached.
    return (ItemRvHomeNewAppMoreBinding)inflateInternal(inflater, R.layout.item_rv_home_new_app_more, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeNewAppMoreBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRvHomeNewAppMoreBinding)inflateInternal(inflater, R.layout.item_rv_home_new_app_more, root, attachToRoot, component);
  }

  public static ItemRvHomeNewAppMoreBinding bindView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeNewAppMoreBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvHomeNewAppMoreBinding)bind(component, view, R.layout.item_rv_home_new_app_more);
  }
}
