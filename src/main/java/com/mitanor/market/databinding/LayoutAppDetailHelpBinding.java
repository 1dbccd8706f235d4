/*
 * Declares the typed view fields and the bindable AppDetailInfo slot for the help layout, along
 * with the static entry points that create or attach a binding for that layout. Each inflate and
 * bind overload without a component argument passes the default component to its counterpart.
 * Those counterparts call the data-binding library with R.layout.layout_app_detail_help, so the
 * binding class the library picks for that layout does the view mapping. Subclasses implement the
 * abstract setter to store the info and schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

/**
 * The view fields are final and assigned once in the constructor, so a binding always points at
 * the views of the one layout instance it was built for.
 */
public abstract class LayoutAppDetailHelpBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHelpArrow;
    @NonNull
    public final ImageView ivHelpGoogle;
    @NonNull
    public final ImageView ivHelpVpn;
    @NonNull
    public final LinearLayout llHelpBody;
    @NonNull
    public final LinearLayout llHelpGoogle;
    @NonNull
    public final ConstraintLayout llHelpHeader;
    @NonNull
    public final LinearLayout llHelpRoot;
    @NonNull
    public final LinearLayout llHelpVpn;
    @NonNull
    public final TextView tvGoogle;
    @NonNull
    public final TextView tvGoogleDesc;
    /**
     * This field is typed as ImageView despite its tv prefix, so callers must treat it as an image
     * view, not a text view.
     */
    @NonNull
    public final ImageView tvHelpDesc;
    @NonNull
    public final TextView tvHelpGoogle;
    @NonNull
    public final TextView tvHelpVpn;
    @NonNull
    public final TextView tvVpn;
    @NonNull
    public final TextView tvVpnDesc;
    @Bindable
    public AppDetailInfo mAppDetailInfo;

    /**
     * _localFieldCount tells the base class how many observable sources the subclass tracks. The
     * help layout's subclass passes 0.
     */
    public LayoutAppDetailHelpBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView idIvHelpArrow, ImageView idIvHelpGoogle, ImageView idIvHelpVpn,
            LinearLayout idLlHelpBody, LinearLayout idLlHelpGoogle, ConstraintLayout idLlHelpHeader,
            LinearLayout idLlHelpRoot, LinearLayout idLlHelpVpn, TextView idTvGoogle, TextView idTvGoogleDesc,
            ImageView idTvHelpDesc, TextView idTvHelpGoogle, TextView idTvHelpVpn, TextView idTvVpn,
            TextView idTvVpnDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHelpArrow = idIvHelpArrow;
        this.ivHelpGoogle = idIvHelpGoogle;
        this.ivHelpVpn = idIvHelpVpn;
        this.llHelpBody = idLlHelpBody;
        this.llHelpGoogle = idLlHelpGoogle;
        this.llHelpHeader = idLlHelpHeader;
        this.llHelpRoot = idLlHelpRoot;
        this.llHelpVpn = idLlHelpVpn;
        this.tvGoogle = idTvGoogle;
        this.tvGoogleDesc = idTvGoogleDesc;
        this.tvHelpDesc = idTvHelpDesc;
        this.tvHelpGoogle = idTvHelpGoogle;
        this.tvHelpVpn = idTvHelpVpn;
        this.tvVpn = idTvVpn;
        this.tvVpnDesc = idTvVpnDesc;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind. The views change in a
     * later pass, not during this call.
     */
    public abstract void setAppDetailInfo(@Nullable AppDetailInfo AppJson);

    @Nullable
    public AppDetailInfo getAppDetailInfo() {
        return mAppDetailInfo;
    }

    @NonNull
    public static LayoutAppDetailHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent, so the returned root is not attached to any
        // ViewGroup.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAppDetailHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutAppDetailHelpBinding>inflateInternal(inflater, R.layout.layout_app_detail_help, null, false, component);
    }

    @NonNull
    public static LayoutAppDetailHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutAppDetailHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new layout is added to root immediately. With false, root
        // only supplies layout parameters.
        return ViewDataBinding.<LayoutAppDetailHelpBinding>inflateInternal(inflater, R.layout.layout_app_detail_help, root, attachToRoot, component);
    }

    public static LayoutAppDetailHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutAppDetailHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning the binding class for layout_app_detail_help,
        // so the view passed in has to be the root of that layout.
        return (LayoutAppDetailHelpBinding)bind(component, view, R.layout.layout_app_detail_help);
    }
}
