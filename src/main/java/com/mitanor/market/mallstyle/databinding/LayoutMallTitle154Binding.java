/*
 * Abstract binding for the layout_mall_title154 layout. It exposes the text view txtUrl as a
 * public field and holds the bound MallTitle. The inflate overloads without a component use
 * DataBindingUtil's default one, and every path reaches DataBindingUtil.inflate with this layout
 * id; bind attaches a binding to a view that already exists. LayoutMallTitle154BindingImpl passes
 * in txtUrl and implements setTitle.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallTitle;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutMallTitle154Binding extends ViewDataBinding {
    /**
     * Final and set once by the constructor; the subclass takes it from slot 2 of its bindings
     * array.
     */
    @NonNull
    public final TextView txtUrl;
    @Bindable
    protected MallTitle mTitle;

    /**
     * _localFieldCount is the number of observable fields tracked (0 from the subclass); txtUrl is
     * the view this class exposes publicly.
     */
    protected LayoutMallTitle154Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView txtUrl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtUrl = txtUrl;
    }

    /**
     * Implementations store the title and schedule a rebind.
     */
    public abstract void setTitle(@Nullable MallTitle Title);


    @Nullable
    public MallTitle getTitle() {
        return mTitle;
    }


    @NonNull
    public static LayoutMallTitle154Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallTitle154Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                    @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout id maps to this binding class.
        return (LayoutMallTitle154Binding)DataBindingUtil.inflate(inflater, R.layout.layout_mall_title154, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutMallTitle154Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallTitle154Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view is not attached to any parent and gets no layout params from one.
        return (LayoutMallTitle154Binding)DataBindingUtil.inflate(inflater, R.layout.layout_mall_title154, null, false, bindingComponent);
    }

    public static LayoutMallTitle154Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMallTitle154Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an existing view rather than inflating the layout again.
        return (LayoutMallTitle154Binding)bind(bindingComponent, view, R.layout.layout_mall_title154);
    }
}
