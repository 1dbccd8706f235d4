/*
 * Base binding for the task item layout. It exposes that layout's button text, icon and title
 * views, along with the MallTaskItem variable. Static inflate overloads without a component fall
 * back to DataBindingUtil's default one. Every factory resolves through
 * R.layout.layout_mall_item153, so the mapper returns LayoutMallItem153BindingImpl and the casts
 * hold. How the task reaches the views is decided by the subclass's setTask and executeBindings.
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

import com.mitanor.market.mallstyle.mall.MallTaskItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutMallItem153Binding extends ViewDataBinding {
    @NonNull
    public final TextView btnDo;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final TextView txtTitle;
    // variables
    @Bindable
    protected MallTaskItem mTask;

    /**
     * The subclass passes 0 for localFieldCount and fills btnDo, icon and txtTitle from its
     * bindings array at indices 3, 4 and 1.
     */
    protected LayoutMallItem153Binding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView btnDo
        , android.widget.ImageView icon
        , TextView txtTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnDo = btnDo;
        this.icon = icon;
        this.txtTitle = txtTitle;
    }
    public abstract void setTask(@Nullable MallTaskItem task);
    @Nullable
    public MallTaskItem getTask() {
        return mTask;
    }

    @NonNull
    public static LayoutMallItem153Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMallItem153Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view to root; root must be non-null in that case, as
        // with LayoutInflater.
        return (LayoutMallItem153Binding)DataBindingUtil.<LayoutMallItem153Binding>inflate(inflater, com.mitanor.market.mallstyle.R.layout.layout_mall_item153, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutMallItem153Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutMallItem153Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller attaches the returned root view.
        return (LayoutMallItem153Binding)DataBindingUtil.<LayoutMallItem153Binding>inflate(inflater, com.mitanor.market.mallstyle.R.layout.layout_mall_item153, null, false, bindingComponent);
    }
    public static LayoutMallItem153Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutMallItem153Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws IllegalArgumentException via the mapper if the view's tag belongs to another
        // layout, and a RuntimeException if it has no tag.
        return (LayoutMallItem153Binding)bind(bindingComponent, view, com.mitanor.market.mallstyle.R.layout.layout_mall_item153);
    }
}
