/*
 * Abstract binding for the cloud-gaming search hint row. It holds references to the row's root
 * layout, logo image and two text views, and two bindable variables: a position and an AppJson
 * entry. Every static inflate and bind factory ends in a ViewDataBinding call with the same item
 * layout resource, so the object returned is the concrete subclass that implements the setters and
 * writes the entry into the views. Callers inflate first, then set data and optionally position;
 * the getters return whatever was last set.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.widget.MiddleEllipsizeTextView;

public abstract class ItemRvCloudGamingSearchHintListChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MiddleEllipsizeTextView tvName;

  /**
   * Holds the last value given to setPosition and stays null until a caller sets it.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Holds the entry shown by the row; it is null until setData runs, and a null entry leaves both
   * text views with null text.
   */
  @Bindable
  public AppJson mData;

  /**
   * The four views arrive already resolved from the inflated layout and are stored in final
   * fields, so they stay fixed for the life of the binding.
   */
  public ItemRvCloudGamingSearchHintListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivLogo, TextView tvDesc,
      MiddleEllipsizeTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable AppJson data);

  @Nullable
  public AppJson getData() {
    return mData;
  }

  @NonNull
  public static ItemRvCloudGamingSearchHintListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so this binding uses whatever DataBindingComponent
    // DataBindingUtil has registered globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingSearchHintListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters, which is the usual case for a list item.
    return ViewDataBinding.<ItemRvCloudGamingSearchHintListChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_search_hint_list_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCloudGamingSearchHintListChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingSearchHintListChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the row is detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemRvCloudGamingSearchHintListChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_search_hint_list_child, null, false, component);
  }

  public static ItemRvCloudGamingSearchHintListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGamingSearchHintListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this item layout, because the lookup is keyed by that layout
    // resource before the cast.
    return (ItemRvCloudGamingSearchHintListChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_search_hint_list_child);
  }
}
