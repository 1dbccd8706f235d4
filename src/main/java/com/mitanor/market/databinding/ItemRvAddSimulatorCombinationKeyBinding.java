/*
 * Holds the TextView reference and the one bound KeyboardMappingInfo for a row built from
 * item_rv_add_simulator_combination_key, and offers static ways to obtain it. Callers either
 * inflate that layout or bind a view already inflated from it, and any path without an explicit
 * component uses DataBindingUtil's default component. The item setter is abstract, so a subclass
 * decides how a new value reaches the TextView; the getter only returns the stored field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.simulaotr.KeyboardMappingInfo;

public abstract class ItemRvAddSimulatorCombinationKeyBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor, so it refers to the same TextView for the whole
     * life of the binding.
     */
    @NonNull
    public final TextView tvBtn;

    @Bindable
    public KeyboardMappingInfo mItemData;

    public ItemRvAddSimulatorCombinationKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBtn = tvBtn;
    }

    public abstract void setItemData(@Nullable KeyboardMappingInfo ItemData);

    @Nullable
    public KeyboardMappingInfo getItemData() {
        return mItemData;
    }

    @NonNull
    public static ItemRvAddSimulatorCombinationKeyBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAddSimulatorCombinationKeyBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvAddSimulatorCombinationKeyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_add_simulator_combination_key, null, false, component);
    }

    @NonNull
    public static ItemRvAddSimulatorCombinationKeyBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static ItemRvAddSimulatorCombinationKeyBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvAddSimulatorCombinationKeyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_add_simulator_combination_key, root, attachToRoot, component);
    }
    
    /**
     * Only for a view already inflated from item_rv_add_simulator_combination_key; nothing is
     * inflated here.
     */
    public static ItemRvAddSimulatorCombinationKeyBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ItemRvAddSimulatorCombinationKeyBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvAddSimulatorCombinationKeyBinding)bind(component, view, R.layout.item_rv_add_simulator_combination_key);
    }
}
