/*
 * Abstract binding for the dialog_bottom_detail_event layout. It holds the four views the layout
 * exposes and offers static inflate and bind entry points. Each entry point ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and the non-deprecated overloads
 * only add the default DataBindingComponent.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

/**
 * Subclasses pass the views through the constructor; the fields are final, so they stay fixed once
 * constructed.
 */
public abstract class DialogBottomDetailEventBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View ivDevice;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvUpdateTime;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * binding can register.
     */
    public DialogBottomDetailEventBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose, View ivDevice, RecyclerView rvContent, TextView tvUpdateTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivDevice = ivDevice;
        this.rvContent = rvContent;
        this.tvUpdateTime = tvUpdateTime;
    }

    @NonNull
    public static DialogBottomDetailEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static DialogBottomDetailEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBottomDetailEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogBottomDetailEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns its binding, typed by the
        // assignment.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_detail_event, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogBottomDetailEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_detail_event, null, false, component);
    }

    @Deprecated
    public static DialogBottomDetailEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_bottom_detail_event.
        return (DialogBottomDetailEventBinding) bind(component, view, R.layout.dialog_bottom_detail_event);
    }
}
