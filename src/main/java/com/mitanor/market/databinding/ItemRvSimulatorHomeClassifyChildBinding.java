/*
 * Holds typed references to the three views of the classify-child item layout, a root LinearLayout
 * with a logo image and a name text, plus the bindable tab and position values, and offers the
 * static ways to obtain a binding for that layout. The inflate overloads inflate
 * item_rv_simulator_home_classify_child through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the two setters and decides which of
 * them make the views refresh.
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
import com.mitanor.market.simulator.bean.Tab;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvSimulatorHomeClassifyChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final TextView tvName;

  /**
   * Returned by getTab; the subclass setTab assigns it and decides whether the views are rebound.
   */
  @Bindable
  public Tab mTab;

  /**
   * Kept next to the tab for the subclass; the implementation stores it without requesting any
   * rebind.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The views arrive already resolved from the inflated layout, in the order root, logo image,
   * name text.
   */
  public ItemRvSimulatorHomeClassifyChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clRoot, ShapeableImageView ivLogo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.tvName = tvName;
  }

  public abstract void setTab(@Nullable Tab tab);

  @Nullable
  public Tab getTab() {
    return mTab;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemRvSimulatorHomeClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters for it.
   */
  @NonNull
  @Deprecated
  public static ItemRvSimulatorHomeClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeClassifyChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_classify_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorHomeClassifyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  @Deprecated
  public static ItemRvSimulatorHomeClassifyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorHomeClassifyChildBinding>inflateInternal(inflater, R.layout.item_rv_simulator_home_classify_child, null, false, component);
  }

  public static ItemRvSimulatorHomeClassifyChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorHomeClassifyChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvSimulatorHomeClassifyChildBinding)bind(component, view, R.layout.item_rv_simulator_home_classify_child);
  }
}
