/*
 * Abstract binding for the similar-games section layout: it exposes the layout's RecyclerView and
 * a bindable AppDetailInfo, and offers static inflate and bind entry points that all resolve to
 * layout_app_detail_similar_games. The overloads without a component pass DataBindingUtil's
 * default component into the component-taking forms. Those forms create the concrete binding
 * through ViewDataBinding.inflateInternal or the inherited bind lookup. Subclasses supply
 * setAppDetail, which decides how a new value leads to a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

public abstract class LayoutAppDetailSimilarGamesBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so code holding the binding can attach an adapter
   * to this list view as soon as the binding exists.
   */
  @NonNull
  public final RecyclerView similarGamesRv;

  /**
   * Holds the last value given to setAppDetail; getAppDetail returns it directly, so it is null
   * until a value is set.
   */
  @Bindable
  public AppDetailInfo appDetail;

  /**
   * The RecyclerView parameter is stored under a different field name than its own; the subclass
   * passes the view it found for the layout's list id.
   */
  public LayoutAppDetailSimilarGamesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appDetailSimilarRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.similarGamesRv = appDetailSimilarRv;
  }

  public abstract void setAppDetail(@Nullable AppDetailInfo appDetail);

  @Nullable
  public AppDetailInfo getAppDetail() {
    return appDetail;
  }

  @NonNull
  public static LayoutAppDetailSimilarGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, then go through the
    // deprecated component-taking form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAppDetailSimilarGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppDetailSimilarGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAppDetailSimilarGamesBinding>inflateInternal(inflater, R.layout.layout_app_detail_similar_games, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutAppDetailSimilarGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned hierarchy is not attached to any
    // parent and takes no parent layout params.
    return ViewDataBinding.<LayoutAppDetailSimilarGamesBinding>inflateInternal(inflater, R.layout.layout_app_detail_similar_games, null, false, component);
  }

  public static LayoutAppDetailSimilarGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppDetailSimilarGamesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_app_detail_similar_games, since
    // bind looks up the binding for that layout id.
    return (LayoutAppDetailSimilarGamesBinding)bind(component, view, R.layout.layout_app_detail_similar_games);
  }
}
