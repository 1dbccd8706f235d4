/*
 * Declares the typed view holder for layout_mall_item156: three public view references and one
 * bindable MallTaskItem, plus static factories that inflate or bind that layout and cast the
 * result to this type. The concrete subclass supplies setTask and the code that copies task fields
 * into the views. Callers get an instance through inflate or bind, then call setTask to fill the
 * row.
 */
package com.mitanor.market.mallstyle.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.market.mallstyle.R;
import com.mitanor.market.mallstyle.mall.MallTaskItem;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class LayoutMallItem156Binding extends ViewDataBinding {
    @NonNull
    public final TextView btnDo;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView txtTitle;
    /**
     * Read back through getTask; the subclass's setTask writes it and marks the binding dirty, so
     * the views catch up only on the next rebind.
     */
    @Bindable
    protected MallTaskItem mTask;

    /**
     * The views arrive already resolved from the inflated hierarchy; i is handed straight to
     * ViewDataBinding, and the subclass passes 0.
     */
    protected LayoutMallItem156Binding(DataBindingComponent localx, View view, int i, TextView btnDo, ImageView icon, TextView txtTitle) {
        super(localx, view, i);
        this.btnDo = btnDo;
        this.icon = icon;
        this.txtTitle = txtTitle;
    }

    @Nullable
    public MallTaskItem getTask() {
        return this.mTask;
    }

    public abstract void setTask(@Nullable MallTaskItem mallTaskItem);

    @NonNull
    public static LayoutMallItem156Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallItem156Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent localx) {
        // Every overload that takes a root ends here; those without an DataBindingComponent pass DataBindingUtil.getDefaultComponent() instead.
        return (LayoutMallItem156Binding) DataBindingUtil.inflate(inflater, R.layout.layout_mall_item156, root, attachToRoot, localx);
    }

    @NonNull
    public static LayoutMallItem156Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMallItem156Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent localx) {
        // With a null parent and attachToRoot false, the root view comes back detached, and its
        // layout_ attributes have no parent to be resolved against.
        return (LayoutMallItem156Binding) DataBindingUtil.inflate(inflater, R.layout.layout_mall_item156, null, false, localx);
    }

    public static LayoutMallItem156Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutMallItem156Binding bind(@NonNull View view, @Nullable DataBindingComponent localx) {
        // Attaches this binding type to a view that was already inflated from layout_mall_item156,
        // using the layout id to pick the binding.
        return (LayoutMallItem156Binding) bind(localx, view, R.layout.layout_mall_item156);
    }
}
