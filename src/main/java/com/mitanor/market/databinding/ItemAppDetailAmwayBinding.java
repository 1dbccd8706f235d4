/*
 * Holds typed references to a RelativeLayout root, a text view and a RecyclerView of one layout,
 * and offers static ways to inflate that layout or bind an existing view to it. The inflate
 * overloads end in inflateInternal with R.layout.item_app_detail_amway, and the bind overloads end
 * in the base bind with the same id. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class ItemAppDetailAmwayBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amwayLayout;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  public ItemAppDetailAmwayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout amwayLayout, TextView idTvMore, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amwayLayout = amwayLayout;
    this.moreText = idTvMore;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemAppDetailAmwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppDetailAmwayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailAmwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached, and its root layout params
    // are not applied.
    return ViewDataBinding.<ItemAppDetailAmwayBinding>inflateInternal(inflater, R.layout.item_app_detail_amway, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailAmwayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to that parent.
    return ViewDataBinding.<ItemAppDetailAmwayBinding>inflateInternal(inflater, R.layout.item_app_detail_amway, root, attachToRoot, component);
  }

  public static ItemAppDetailAmwayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDetailAmwayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_app_detail_amway.
    return (ItemAppDetailAmwayBinding)bind(component, view, R.layout.item_app_detail_amway);
  }
}
