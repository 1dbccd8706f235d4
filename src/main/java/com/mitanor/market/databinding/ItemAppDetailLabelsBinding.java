/*
 * Declares the bindable state for the item_app_detail_labels layout: a ClassifyInfo value and the
 * appTag text view found in that layout. The static factories either inflate the layout,
 * optionally into a parent, or bind an existing view of it. Each path ends in
 * ViewDataBinding.inflateInternal or bind with this layout id and casts the result to this type.
 * setClassifyInfo is abstract, so a subclass decides how the value reaches appTag.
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
import com.mitanor.market.repository.entry.ClassifyInfo;

public abstract class ItemAppDetailLabelsBinding extends ViewDataBinding {
    // variables
    @Bindable
    public ClassifyInfo classifyInfo;
    /**
     * Assigned once in the constructor; it is the only view this binding exposes.
     */
    @NonNull
    public final TextView appTag;

    public ItemAppDetailLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView appTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appTag = appTag;
    }

    @Nullable
    public ClassifyInfo getClassifyInfo() {
        return this.classifyInfo;
    }

    /**
     * Subclasses store the value and refresh the view; writing the public classifyInfo field
     * directly does neither.
     */
    public abstract void setClassifyInfo(@Nullable ClassifyInfo classifyInfo);

    @NonNull
    public static ItemAppDetailLabelsBinding inflateWithDefault(@NonNull LayoutInflater inflater) {
        // Inflates with the default component, without a parent and without attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppDetailLabelsBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Throws ClassCastException if this layout resolves to a binding outside this type's
        // hierarchy.
        return (ItemAppDetailLabelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_detail_labels, null, false, component);
    }

    @NonNull
    public static ItemAppDetailLabelsBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root, which must then be
        // non-null.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAppDetailLabelsBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAppDetailLabelsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_app_detail_labels, root, attachToRoot, component);
    }

    public static ItemAppDetailLabelsBinding bind(@NonNull View view) {
        // Binds a view of this layout that is already inflated rather than creating one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAppDetailLabelsBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's layout maps to a subclass of this type.
        return (ItemAppDetailLabelsBinding) bind(component, view, R.layout.item_app_detail_labels);
    }

}
