/*
 * Base binding for the item_rv_footer layout, holding its root ConstraintLayout and content
 * TextView. Static inflate and bind factories all delegate to ViewDataBinding with
 * R.layout.item_rv_footer, filling in the default component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the two views; _localFieldCount tells the base class how many observable fields the
   * subclass tracks.
   */
  public ItemRvFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, TextView idTvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.tvContent = idTvContent;
  }

  @NonNull
  public static ItemRvFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the inflated view is returned detached.
    return ViewDataBinding.<ItemRvFooterBinding>inflateInternal(inflater, R.layout.item_rv_footer, null, false, bindingComponent);
  }

  @NonNull
  public static ItemRvFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies layout params; attachToRoot decides whether the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemRvFooterBinding>inflateInternal(inflater, R.layout.item_rv_footer, root, attachToRoot, bindingComponent);
  }

  public static ItemRvFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvFooterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view was inflated from item_rv_footer.
    return (ItemRvFooterBinding)bind(bindingComponent, view, R.layout.item_rv_footer);
  }
}
