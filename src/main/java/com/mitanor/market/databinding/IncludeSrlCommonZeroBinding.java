/*
 * Declares the views and the bindable vm of the include_srl_common_zero layout, which has the same
 * four views as the plain variant: an empty-state image and text, a RecyclerView and a
 * SmartRefreshLayout. Each static inflate or bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with this layout id, filling in the default binding
 * component when none is given. The result is cast to this type. The concrete subclass implements
 * setVm and turns model changes into view updates.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class IncludeSrlCommonZeroBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout srlRefresh;
    @NonNull
    public final TextView tvNoData;
    @Bindable
    public SrlCommonVM vm;

    public IncludeSrlCommonZeroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView idIvNoData
        , RecyclerView idRv
        , SmartRefreshLayout idSrl
        , TextView idTvNoData
    ) {
        // The local field count passed here sizes the superclass's table of observed fields. The
        // subclass uses 2, for the two observables it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoData = idIvNoData;
        this.rvList = idRv;
        this.srlRefresh = idSrl;
        this.tvNoData = idTvNoData;
    }
    public abstract void setVm(@Nullable SrlCommonVM vm);

    @Nullable
    public SrlCommonVM getVm() {
        return vm;
    }

    @NonNull
    public static IncludeSrlCommonZeroBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the caller decides where the root
        // view goes.
        return inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeSrlCommonZeroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot matters only when root is non-null. When it is true, the inflated views are
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeSrlCommonZeroBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The layout id decides which binding class inflateInternal creates, which is why the cast
        // to this type holds.
        return (IncludeSrlCommonZeroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_srl_common_zero, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeSrlCommonZeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IncludeSrlCommonZeroBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_srl_common_zero, null, false, component);
    }

    /**
     * Wraps an already inflated view of this layout instead of inflating a fresh copy.
     */
    public static IncludeSrlCommonZeroBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeSrlCommonZeroBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (IncludeSrlCommonZeroBinding)bind(component, view, R.layout.include_srl_common_zero);
    }
}
