/*
 * Typed binding for the search result fragment layout, which exposes only its root
 * ConstraintLayout. Callers get an instance by inflating the layout through an inflate overload,
 * or by attaching to a view already inflated from it through bind. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Every path therefore ends in the library's bind or inflateInternal with
 * R.layout.fragment_search_result, and the result is cast to this type.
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

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  public FragmentSearchResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_search_result, since the
    // library picks the concrete binding class from that layout id.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }

  public static FragmentSearchResultBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchResultBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchResultBinding)inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSearchResultBinding)inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }
}
