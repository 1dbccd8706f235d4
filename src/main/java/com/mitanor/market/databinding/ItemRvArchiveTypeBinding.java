/*
 * Declares a one-TextView row for archive types, plus static factories that inflate or bind its
 * layout. The convenience factories forward the default DataBindingComponent to deprecated
 * variants. Those call bind or inflateInternal with this layout id and cast the result. The row
 * exposes no bindable variable, only the view field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemRvArchiveTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView archiveTypeView;

    /**
     * Takes the single view found by the subclass.
     */
    public ItemRvArchiveTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idArchiveType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveTypeView = idArchiveType;
    }

    @Deprecated
    public static ItemRvArchiveTypeBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ItemRvArchiveTypeBinding) bind(component, view, R.layout.item_rv_archive_type);
    }

    public static ItemRvArchiveTypeBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvArchiveTypeBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRvArchiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvArchiveTypeBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and no attach, the view comes back detached and without parent layout
        // params.
        return (ItemRvArchiveTypeBinding) inflateInternal(inflater, R.layout.item_rv_archive_type, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRvArchiveTypeBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, layout params come from it, and attachToRoot decides whether the
        // view is added.
        return (ItemRvArchiveTypeBinding) inflateInternal(inflater, R.layout.item_rv_archive_type, root, attachToRoot, component);
    }
}
