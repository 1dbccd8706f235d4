/*
 * Declares the typed data-binding handle for the part_add_imgs layout, whose only exposed view is
 * a RecyclerView. Every inflate overload funnels into the four-argument one, which inflates
 * R.layout.part_add_imgs through ViewDataBinding.inflateInternal, and both bind overloads end in
 * the base bind lookup for the same layout id. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class PartAddImgsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped view and never reassigned.
   */
  @NonNull
  public final RecyclerView rvImgs;

  public PartAddImgsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvImgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvImgs = rvImgs;
  }

  @NonNull
  public static PartAddImgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartAddImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent with attachToParent false leaves the inflated root detached, so the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false, bindingComponent);
  }

  @NonNull
  public static PartAddImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartAddImgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    // The layout id fixes which XML layout is inflated for this binding type.
    return ViewDataBinding.<PartAddImgsBinding>inflateInternal(inflater, R.layout.part_add_imgs, parent, attachToParent, bindingComponent);
  }

  public static PartAddImgsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartAddImgsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the base lookup returning a binding built for part_add_imgs.
    return (PartAddImgsBinding)bind(bindingComponent, view, R.layout.part_add_imgs);
  }
}
