/*
 * Declares the view fields and factory methods for the trading search layout and leaves the
 * binding logic to a subclass. The inflate overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads, which inflate R.layout.activity_trading_search.
 * bind attaches to a view already inflated from that layout. The view model is kept in a bindable
 * field that the subclass's setViewModel assigns.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.trading.TradingSearchVM;

public abstract class ActivityTradingSearchBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final EditText searchEditText;

  /**
   * Binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarBinding;

  @NonNull
  public final TextView noDataHint;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel.
   */
  @Bindable
  public TradingSearchVM mViewModel;

  /**
   * The local field count is how many observable slots the subclass registers; the views arrive
   * already cast from its binding array.
   */
  public ActivityTradingSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gameList, EditText searchEditText, IncludeAppToolbarCommonBinding toolbarBinding,
      TextView noDataHint, LinearLayout noDataLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameList = gameList;
    this.searchEditText = searchEditText;
    this.toolbarBinding = toolbarBinding;
    this.noDataHint = noDataHint;
    this.noDataLayout = noDataLayout;
  }

  public abstract void setViewModel(@Nullable TradingSearchVM mViewModel);

  @Nullable
  public TradingSearchVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityTradingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil currently holds, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTradingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTradingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_trading_search into root, attaching the result only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<ActivityTradingSearchBinding>inflateInternal(inflater, R.layout.activity_trading_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTradingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<ActivityTradingSearchBinding>inflateInternal(inflater, R.layout.activity_trading_search, null, false, component);
  }

  public static ActivityTradingSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradingSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for the given view; the cast assumes the view was inflated from
    // activity_trading_search.
    return (ActivityTradingSearchBinding)ViewDataBinding.bind(component, view, R.layout.activity_trading_search);
  }
}
