/*
 * Declares the view fields and view-model slot for the include_game_dynamic_srl_common layout,
 * plus static inflate and bind entry points that create the binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal, and every bind overload ends in bind, both with that layout
 * id; the result is cast to this type. A concrete subclass fills the five final view fields
 * through the constructor. setViewModel is left abstract so the subclass can mark its own dirty
 * bits, while getViewModel just returns the stored field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class IncludeGameDynamicSrlCommonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView noDataText;

  @Bindable
  public SrlCommonVM mViewModel;

  /**
   * The subclass passes views in this parameter order; _localFieldCount is how many observables
   * the subclass may register.
   */
  public IncludeGameDynamicSrlCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idCl, ImageView idIvNoData, RecyclerView idRv,
      SmartRefreshLayout idSrl, TextView idTvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = idCl;
    this.noDataImage = idIvNoData;
    this.recyclerView = idRv;
    this.refreshLayout = idSrl;
    this.noDataText = idTvNoData;
  }

  public abstract void setViewModel(@Nullable SrlCommonVM viewModel);

  @Nullable
  public SrlCommonVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeGameDynamicSrlCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent set through DataBindingUtil, which may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGameDynamicSrlCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied and the
    // caller must add the root to a container.
    return (IncludeGameDynamicSrlCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_game_dynamic_srl_common, null, false, component);
  }

  @NonNull
  public static IncludeGameDynamicSrlCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated views are added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeGameDynamicSrlCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (IncludeGameDynamicSrlCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_game_dynamic_srl_common, root, attachToRoot, component);
  }

  /**
   * Takes the root of an already inflated view of this layout and uses the default component.
   */
  public static IncludeGameDynamicSrlCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeGameDynamicSrlCommonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeGameDynamicSrlCommonBinding)bind(component, view, R.layout.include_game_dynamic_srl_common);
  }
}
