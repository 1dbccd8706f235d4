/*
 * Declares the two view fields and the bindable item for the system-props settings row, with
 * static helpers that inflate its layout or bind a view that is already inflated. Helpers without
 * a component argument pass DataBindingUtil's default component and forward to the component
 * variants. Those variants cast the result of ViewDataBinding.bind or inflateInternal to this
 * type. setItemData is abstract, so a subclass decides how a new item reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmuJavaSystemPropsSetting;

public abstract class ItemRvEmuJavaSystemPropsSettingBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView nameText;
    /**
     * Read by getItemData. It may be null.
     */
    @Bindable
    public ItemEmuJavaSystemPropsSetting itemData;

    /**
     * Only two views are kept as fields, and the local field count goes straight to
     * ViewDataBinding.
     */
    public ItemRvEmuJavaSystemPropsSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout idClRoot
            , TextView idTvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.nameText = idTvName;
    }

    /**
     * Wraps a view that is already inflated, using the default component. bind is told to expect
     * this row's layout resource.
     */
    public static ItemRvEmuJavaSystemPropsSettingBinding bind(@NonNull View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvEmuJavaSystemPropsSettingBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvEmuJavaSystemPropsSettingBinding) bind(component, view, R.layout.item_rv_emu_java_system_props_setting);
    }

    @NonNull
    public static ItemRvEmuJavaSystemPropsSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and with attach set to false, so the returned root is detached.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvEmuJavaSystemPropsSettingBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the row is added to root during inflation.
        return inflateWithComponentAndRoot(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvEmuJavaSystemPropsSettingBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding made for this layout resource.
        return (ItemRvEmuJavaSystemPropsSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emu_java_system_props_setting, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvEmuJavaSystemPropsSettingBinding inflateWithComponentAndRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvEmuJavaSystemPropsSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_emu_java_system_props_setting, root, attachToRoot, component);
    }

    /**
     * No storing is done in this class, so itemData changes only through a subclass's
     * implementation.
     */
    public abstract void setItemData(@Nullable ItemEmuJavaSystemPropsSetting itemData);

    @Nullable
    public ItemEmuJavaSystemPropsSetting getItemData() {
        return this.itemData;
    }
}
