/*
 * Typed holder for the item_online_brand_rank layout, whose only exposed view is a RecyclerView
 * and which declares no bindable variables. The inflate overloads build the tree from that layout
 * id, with or without a parent and attach flag, and the bind overloads wrap a view that already
 * exists. Overloads lacking a component argument forward DataBindingUtil's default component. The
 * deprecated four- and two-argument inflate forms are where the call reaches inflateInternal.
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

public abstract class ItemOnlineBrandRankBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public ItemOnlineBrandRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = idRv;
  }

  @NonNull
  public static ItemOnlineBrandRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOnlineBrandRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOnlineBrandRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach flag pass straight through, so with attachToRoot true the new
    // tree is added to root at once.
    return ViewDataBinding.<ItemOnlineBrandRankBinding>inflateInternal(inflater, R.layout.item_online_brand_rank, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemOnlineBrandRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it.
    return ViewDataBinding.<ItemOnlineBrandRankBinding>inflateInternal(inflater, R.layout.item_online_brand_rank, null, false, component);
  }

  public static ItemOnlineBrandRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOnlineBrandRankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOnlineBrandRankBinding)bind(component, view, R.layout.item_online_brand_rank);
  }
}
