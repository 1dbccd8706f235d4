/*
 * Holds references to the views of the item_rv_simulator_home_recent_child layout: a LinearLayout
 * container, a cover ImageView and a name TextView. It also holds the AppJsonSimulator item and
 * Integer position that the layout binds. Instances come from the static inflate methods, which
 * build the tree from the layout, or from bind, which wraps an existing tree; each returns this
 * type through ViewDataBinding. The two setters are abstract, so refreshing the views when a value
 * arrives is left to the concrete subclass, and the getters return whatever was last stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public abstract class ItemRvSimulatorHomeRecentChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  /**
   * Null until a position is set. It is a plain public field, so assigning it directly bypasses
   * setPosition.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Same rule as the position: assigning this field directly bypasses setItem and any refresh the
   * subclass ties to it.
   */
  @Bindable
  public AppJsonSimulator mItem;

  /**
   * Views arrive already located and are stored as given; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public ItemRvSimulatorHomeRecentChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clRoot, ImageView ivCover, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable AppJsonSimulator Item);

  @Nullable
  public AppJsonSimulator getItem() {
    return mItem;
  }

  @NonNull
  public static ItemRvSimulatorHomeRecentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout with an explicit component; with attachToRoot true the tree is added to
   * root.
   */
  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeRecentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeRecentChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_recent_child, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach, so the caller adds the returned root view itself.
   */
  @NonNull
  public static ItemRvSimulatorHomeRecentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorHomeRecentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeRecentChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_recent_child, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout; the cast in the two-argument form depends on
   * that.
   */
  public static ItemRvSimulatorHomeRecentChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeRecentChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorHomeRecentChildBinding)bind(component, view, R.layout.item_rv_simulator_home_recent_child);
  }
}
