/*
 * Declares the typed handle for item_rv_mine_bottom. It exposes only its root ConstraintLayout and
 * declares no bindable values. The inflate and bind overloads route to ViewDataBinding with this
 * layout id, and use DataBindingUtil's default component when none is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvMineBottomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  public ItemRvMineBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root reference is fixed here and cannot be replaced afterwards.
    this.clRoot = idClRoot;
  }

  @NonNull
  public static ItemRvMineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineBottomBinding>inflateInternal(inflater, R.layout.item_rv_mine_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMineBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ItemRvMineBottomBinding>inflateInternal(inflater, R.layout.item_rv_mine_bottom, null, false, component);
  }

  public static ItemRvMineBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMineBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_rv_mine_bottom, because the result is cast to this type.
    return (ItemRvMineBottomBinding)bind(component, view, R.layout.item_rv_mine_bottom);
  }
}
