/*
 * Declares the binding for the include_rv_common layout, which exposes a single RecyclerView and
 * has no variables. Each static inflate overload and each bind method passes that layout id to
 * ViewDataBinding, using the default DataBindingComponent when none is given, and casts the result
 * to this type.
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

public abstract class IncludeRvCommonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView is final and set only here; the concrete subclass supplies it from the first slot
   * of its mapped views.
   */
  public IncludeRvCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = idRv;
  }

  @NonNull
  public static IncludeRvCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRvCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root to a container itself.
    return (IncludeRvCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_rv_common, null, false, component);
  }

  @NonNull
  public static IncludeRvCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the views are added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeRvCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeRvCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_rv_common, root, attachToRoot, component);
  }

  /**
   * Expects the root of an already inflated include_rv_common view and uses the default component.
   */
  public static IncludeRvCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRvCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeRvCommonBinding)bind(component, view, R.layout.include_rv_common);
  }
}
