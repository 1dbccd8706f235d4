package com.mitanor.market.mallstyle.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallTitle;

import unnamed.x;
import unnamed.y;

/**
 * Base binding for layout_mall_text155. It exposes the MallTitle variable, and the Impl class
 * supplies setTitle and the view writes.
 */
public abstract class LayoutMallText155Binding extends ViewDataBinding {
    @Bindable
    protected MallTitle mTitle;

    protected LayoutMallText155Binding(x _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The implementation marks the binding dirty and requests a rebind. Views update on the next
     * executeBindings, not immediately.
     */
    public abstract void setTitle(@Nullable MallTitle Title);


    @Nullable
    public MallTitle getTitle() {
        return mTitle;
    }


    @NonNull
    public static LayoutMallText155Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, y.eC());
    }

    @NonNull
    public static LayoutMallText155Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable x bindingComponent) {
        // Every inflate overload ends here with layout_mall_text155. The cast holds only while
        // that layout yields this binding type.
        return (LayoutMallText155Binding)y.a(inflater, R.layout.layout_mall_text155, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMallText155Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, y.eC());
    }

    @NonNull
    public static LayoutMallText155Binding inflate(@NonNull LayoutInflater inflater, @Nullable x bindingComponent) {
        // With a null root and attachToRoot false, the inflated view has no parent and no parent
        // layout params.
        return (LayoutMallText155Binding)y.a(inflater, R.layout.layout_mall_text155, null, false, bindingComponent);
    }

    public static LayoutMallText155Binding bind(@NonNull View view) {
        return bind(view, y.eC());
    }

    public static LayoutMallText155Binding bind(@NonNull View view, @Nullable x bindingComponent) {
        // The view must come from layout_mall_text155 for the cast to succeed.
        return (LayoutMallText155Binding)bind(bindingComponent, view, R.layout.layout_mall_text155);
    }
}
