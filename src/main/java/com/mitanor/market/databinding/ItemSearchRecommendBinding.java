package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemSearchRecommendBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView appTitleView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recommendList;

  @NonNull
  public final android.view.View rootLayout;

  @NonNull
  public final android.widget.TextView titleView;

  protected ItemSearchRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView idAppTitleView,
      androidx.recyclerview.widget.RecyclerView idRecommendList,
      android.view.View idRootLayout,
      android.widget.TextView idTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitleView = idAppTitleView;
    this.recommendList = idRecommendList;
    this.rootLayout = idRootLayout;
    this.titleView = idTitleView;
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRecommendBinding>inflateInternal(inflater, R.layout.item_search_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRecommendBinding>inflateInternal(inflater, R.layout.item_search_recommend, null, false, component);
  }

  public static ItemSearchRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchRecommendBinding)bind(component, view, R.layout.item_search_recommend);
  }
}
