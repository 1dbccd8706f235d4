/*
 * Declares the view fields and the bindable vm of the include_srl_common layout: an empty-state
 * image and text, a RecyclerView and a SmartRefreshLayout. The static inflate and bind overloads
 * all end in ViewDataBinding.inflateInternal or bind with that layout id, and cast the result to
 * this type. They use the default binding component unless the caller passes one. Subclasses
 * supply setVm, which decides how a new view model reaches the views.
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

public abstract class IncludeSrlCommonBinding extends ViewDataBinding {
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

    public IncludeSrlCommonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView idIvNoData
        , RecyclerView idRv
        , SmartRefreshLayout idSrl
        , TextView idTvNoData
    ) {
        // _localFieldCount sizes the superclass's table of observed fields. The subclass passes 2,
        // one for each ObservableBoolean it watches.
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
    public static IncludeSrlCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is not attached to any container.
        return inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeSrlCommonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only has an effect when root is non-null. When it is true, the inflated
        // views are added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeSrlCommonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast holds because the layout id decides which binding class inflateInternal
        // creates.
        return (IncludeSrlCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_srl_common, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static IncludeSrlCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IncludeSrlCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_srl_common, null, false, component);
    }

    /**
     * Binds a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static IncludeSrlCommonBinding bind(@NonNull View view) {
        return bind(view,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeSrlCommonBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (IncludeSrlCommonBinding)bind(component, view, R.layout.include_srl_common);
    }
}
