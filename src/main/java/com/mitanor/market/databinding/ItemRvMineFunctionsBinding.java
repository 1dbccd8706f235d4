/*
 * Holds typed references for the item_rv_mine_functions layout, exposing its one RecyclerView as
 * functionList. Static factories inflate the layout or bind an existing view. Those without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those overloads pass R.layout.item_rv_mine_functions to
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class ItemRvMineFunctionsBinding extends ViewDataBinding{

    @NonNull

    public final RecyclerView functionList;

    /**
     * In the implementation the list is also the root view, passed in as slot 0 of the mapped
     * bindings.
     */
    public ItemRvMineFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView idRvFunction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.functionList = idRvFunction;
    }


    @NonNull
    public static ItemRvMineFunctionsBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflateViewWithRootAndComponent(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    @NonNull
    public static ItemRvMineFunctionsBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {

        // attachToRoot decides whether the new tree is added to viewGroup or only takes layout
        // parameters from it.
        return ViewDataBinding.<ItemRvMineFunctionsBinding>inflateInternal(inflater, R.layout.item_rv_mine_functions, viewGroup, attachToRoot, component);

    }
    @NonNull
    public static ItemRvMineFunctionsBinding inflateViewOnly(@NonNull LayoutInflater inflater) {
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated

    @NonNull
    public static ItemRvMineFunctionsBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // A null parent with attachToRoot false inflates a detached tree, which leaves layout
        // parameters to be set when it is added somewhere.
        return ViewDataBinding.<ItemRvMineFunctionsBinding>inflateInternal(inflater, R.layout.item_rv_mine_functions, null, false, component);

    }
    public static ItemRvMineFunctionsBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvMineFunctionsBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvMineFunctionsBinding)bind(component, view, R.layout.item_rv_mine_functions);
    }
}
