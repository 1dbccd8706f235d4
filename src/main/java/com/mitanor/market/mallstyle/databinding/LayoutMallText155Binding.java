/*
 * Abstract binding for the layout_mall_text155 layout. It holds the bound MallTitle and provides
 * static factories to create or attach a binding. Each inflate overload that takes no component
 * uses DataBindingUtil's default one, and every path ends in DataBindingUtil.inflate with this
 * layout id; bind wraps a view that is already inflated. LayoutMallText155BindingImpl supplies
 * setTitle and the view updates.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallTitle;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutMallText155Binding extends ViewDataBinding {
    @Bindable
    protected MallTitle mTitle;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
     * 0.
     */
    protected LayoutMallText155Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the title, mark it dirty and ask for a rebind rather than touching
     * views at once.
     */
    public abstract void setTitle(@Nullable MallTitle Title);


    @Nullable
    public MallTitle getTitle() {
        return mTitle;
    }


    @NonNull
    public static LayoutMallText155Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component through to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallText155Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because this layout id maps to a binding of this class.
        return (LayoutMallText155Binding)DataBindingUtil.inflate(inflater, R.layout.layout_mall_text155, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMallText155Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallText155Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view comes back detached, and layout
        // params from a parent are not applied.
        return (LayoutMallText155Binding)DataBindingUtil.inflate(inflater, R.layout.layout_mall_text155, null, false, bindingComponent);
    }

    public static LayoutMallText155Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMallText155Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view that is already inflated instead of creating a new one.
        return (LayoutMallText155Binding)bind(bindingComponent, view, R.layout.layout_mall_text155);
    }
}
