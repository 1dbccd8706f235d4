/*
 * Holds the typed views of the auto-search layout (the result list, and the empty-state image and
 * text) plus a bindable SearchAutoVM, and offers inflate and bind entry points. A concrete
 * subclass supplies setSearchAutoVM and the binding logic. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.search.SearchAutoVM;

public abstract class FragmentSearchAutoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView autoSearch;

  @NonNull
  public final ImageView idIvNoData;

  @NonNull
  public final TextView idTvNoData;

  /**
   * setSearchAutoVM stores its model here, and getSearchAutoVM reads it back.
   */
  @Bindable
  public SearchAutoVM mSearchAutoVM;

  /**
   * The views arrive already found by the subclass. _localFieldCount is the number of observable
   * slots the base class tracks.
   */
  public FragmentSearchAutoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView autoSearch, ImageView idIvNoData, TextView idTvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSearch = autoSearch;
    this.idIvNoData = idIvNoData;
    this.idTvNoData = idTvNoData;
  }

  public abstract void setSearchAutoVM(@Nullable SearchAutoVM searchAutoVM);

  @Nullable
  public SearchAutoVM getSearchAutoVM() {
    return mSearchAutoVM;
  }

  @NonNull
  public static FragmentSearchAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view with no parent and does not attach it.
    return ViewDataBinding.<FragmentSearchAutoBinding>inflateInternal(inflater, R.layout.fragment_search_auto, null, false, component);
  }

  @NonNull
  public static FragmentSearchAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent, attachToRoot decides whether the new view is added to that parent at once.
    return ViewDataBinding.<FragmentSearchAutoBinding>inflateInternal(inflater, R.layout.fragment_search_auto, root, attachToRoot, component);
  }

  public static FragmentSearchAutoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchAutoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_search_auto.
    return (FragmentSearchAutoBinding)bind(component, view, R.layout.fragment_search_auto);
  }
}
