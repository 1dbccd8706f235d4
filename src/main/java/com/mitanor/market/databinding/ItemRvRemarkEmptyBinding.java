/*
 * Declares the three views and the bindable empty-state item for the remark empty layout. Static
 * entry points either inflate item_rv_remark_empty, detached or inside a parent, or bind a view
 * already inflated from it. Entry points without a component argument pass the default component
 * on, and a subclass supplies setRemarkEmpty.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;

public abstract class ItemRvRemarkEmptyBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout idCl;
    @NonNull
    public final ImageView idIvNoData;
    @NonNull
    public final TextView idTvNoData;
    /**
     * Written by the subclass's setRemarkEmpty and read back through getRemarkEmpty.
     */
    @Bindable
    public ItemRvRemarkEmpty mRemarkEmpty;

    /**
     * The three view fields are fixed here from the subclass's bindings array and are final, so
     * they are never reassigned.
     */
    public ItemRvRemarkEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idCl, ImageView idIvNoData, TextView idTvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCl = idCl;
        this.idIvNoData = idIvNoData;
        this.idTvNoData = idTvNoData;
    }

    public abstract void setRemarkEmpty(@Nullable ItemRvRemarkEmpty RemarkEmpty);

    @Nullable
    public ItemRvRemarkEmpty getRemarkEmpty() {
        return mRemarkEmpty;
    }

    @NonNull
    public static ItemRvRemarkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRemarkEmptyBinding inflateInRootWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                                     @Nullable Object component) {
        // root and attachToRoot are passed unchanged to inflation of item_rv_remark_empty.
        return inflateInternal(inflater, R.layout.item_rv_remark_empty, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvRemarkEmptyBinding inflateInRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflateInRootWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvRemarkEmptyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_rv_remark_empty, null, false, component);
    }

    @Deprecated
    public static ItemRvRemarkEmptyBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_rv_remark_empty, the layout id handed to bind.
        return (ItemRvRemarkEmptyBinding)bind(component, view, R.layout.item_rv_remark_empty);
    }

    public static ItemRvRemarkEmptyBinding bindView(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
