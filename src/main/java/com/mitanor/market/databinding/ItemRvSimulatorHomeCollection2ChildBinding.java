/*
 * Holds typed references to the four views of the collection2-child item layout, a cover image
 * plus name and subtitle texts inside a root LinearLayout, together with the bindable item and
 * position, and offers the static ways to obtain a binding for it. The inflate overloads inflate
 * item_rv_simulator_home_collection2_child through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from it. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the setters and decides which of them
 * cause a rebind.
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

public abstract class ItemRvSimulatorHomeCollection2ChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  /**
   * Located through its view id rather than a binding expression, so the binding never writes its
   * text.
   */
  @NonNull
  public final TextView tvSubTitle;

  /**
   * Returned by getItem; the subclass setItem assigns it and schedules the views to refresh.
   */
  @Bindable
  public AppJsonSimulator mItem;

  @Bindable
  public Integer mPosition;

  /**
   * Views arrive already resolved from the layout, in the order root, cover image, name text,
   * subtitle text.
   */
  public ItemRvSimulatorHomeCollection2ChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clRoot, ImageView ivCover, TextView tvName,
      TextView tvSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvSubTitle = tvSubTitle;
  }

  public abstract void setItem(@Nullable AppJsonSimulator item);

  @Nullable
  public AppJsonSimulator getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvSimulatorHomeCollection2ChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemRvSimulatorHomeCollection2ChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeCollection2ChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_collection2_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorHomeCollection2ChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static ItemRvSimulatorHomeCollection2ChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeCollection2ChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_collection2_child, null, false, component);
  }

  public static ItemRvSimulatorHomeCollection2ChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in has to come from item_rv_simulator_home_collection2_child for the cast to
   * this type to hold.
   */
  @Deprecated
  public static ItemRvSimulatorHomeCollection2ChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorHomeCollection2ChildBinding)bind(component, view, R.layout.item_rv_simulator_home_collection2_child);
  }
}
