/*
 * Declares the six view references of the dialog_app_detail_update_history layout, a RecyclerView
 * and five text views, plus static helpers that create or attach the binding. The non-deprecated
 * inflate and bind overloads supply DataBindingUtil.getDefaultComponent() and call the deprecated
 * ones. The deprecated overloads pass R.layout.dialog_app_detail_update_history to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass provides the views through
 * the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class DialogAppDetailUpdateHistoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvUpdate;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvToUpdate;
    @NonNull
    public final TextView tvUpdateDateDesc;
    @NonNull
    public final TextView tvUpdateReasonDesc;

    public DialogAppDetailUpdateHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                               RecyclerView rvUpdate, TextView tvExit, TextView tvNoData,
                                               TextView tvToUpdate, TextView tvUpdateDateDesc,
                                               TextView tvUpdateReasonDesc) {
        // Passes the subclass's count of observed fields to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvUpdate = rvUpdate;
        this.tvExit = tvExit;
        this.tvNoData = tvNoData;
        this.tvToUpdate = tvToUpdate;
        this.tvUpdateDateDesc = tvUpdateDateDesc;
        this.tvUpdateReasonDesc = tvUpdateReasonDesc;
    }

    @NonNull
    public static DialogAppDetailUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached: the overload below is given a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAppDetailUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object component) {
        // Without a root, the inflated view has no parent layout parameters until it is added
        // somewhere.
        return ViewDataBinding.<DialogAppDetailUpdateHistoryBinding>inflateInternal(inflater, R.layout.dialog_app_detail_update_history, null, false, component);
    }

    @NonNull
    public static DialogAppDetailUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attach flag and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAppDetailUpdateHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot,
                                                              @Nullable Object component) {
        // attachToRoot true adds the view to root; false leaves it detached, with root, if given,
        // only supplying layout parameters.
        return ViewDataBinding.<DialogAppDetailUpdateHistoryBinding>inflateInternal(inflater, R.layout.dialog_app_detail_update_history, root, attachToRoot, component);
    }

    public static DialogAppDetailUpdateHistoryBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static DialogAppDetailUpdateHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from dialog_app_detail_update_history, the id
        // passed here.
        return (DialogAppDetailUpdateHistoryBinding)bind(component, view, R.layout.dialog_app_detail_update_history);
    }
}
