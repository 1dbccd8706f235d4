/*
 * Declares the view references for the dialog_adolescent layout and the static entry points that
 * inflate or bind it. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass
 * R.layout.dialog_adolescent to ViewDataBinding.inflateInternal, or to ViewDataBinding.bind when
 * an existing view is given. A subclass supplies the views through the constructor.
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

import com.mitanor.market.R;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogAdolescentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialTextView ivClose;
    @NonNull
    public final TextView settingAdolescent;
    @NonNull
    public final TextView summary;
    @NonNull
    public final MediumBoldTextView title;

    public DialogAdolescentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView icon, MaterialTextView ivClose, TextView settingAdolescent,
                                   TextView summary, MediumBoldTextView title) {
        // _localFieldCount is the number of observed fields the subclass tracks, passed unchanged
        // to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.ivClose = ivClose;
        this.settingAdolescent = settingAdolescent;
        this.summary = summary;
        this.title = title;
    }

    @NonNull
    public static DialogAdolescentBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent, so it goes through the overload below with a null root and
        // attachToRoot false, and the view comes back detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAdolescentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAdolescentBinding>inflateInternal(inflater, R.layout.dialog_adolescent, null, false, component);
    }

    @NonNull
    public static DialogAdolescentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Same as the parent-aware overload below, but with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAdolescentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                  boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and the view stays detached.
        return ViewDataBinding.<DialogAdolescentBinding>inflateInternal(inflater, R.layout.dialog_adolescent, root, attachToRoot, component);
    }

    public static DialogAdolescentBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static DialogAdolescentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is dialog_adolescent, which is the layout id
        // passed here.
        return (DialogAdolescentBinding)bind(component, view, R.layout.dialog_adolescent);
    }
}
