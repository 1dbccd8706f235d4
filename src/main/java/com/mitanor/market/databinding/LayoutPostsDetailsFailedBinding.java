/*
 * Declares a container and two text views of layout_posts_details_failed, plus a bindable failText
 * string. Static factories inflate or bind that layout. The component-less factories use
 * DataBindingUtil.getDefaultComponent(), and the deprecated ones take a component and call
 * ViewDataBinding directly. setFailText is left to a subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class LayoutPostsDetailsFailedBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout clFailed;
    @NonNull
    public final TextView tvFailDesc;
    @NonNull
    public final TextView tvFailReason;
    /**
     * Backing field for getFailText; setFailText is the setter a subclass implements.
     */
    @Bindable
    public String failText;

    /**
     * Only stores the three view references; failText starts null.
     */
    public LayoutPostsDetailsFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout idClFailed, TextView idTvFailDesc, TextView idTvFailReason) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clFailed = idClFailed;
        this.tvFailDesc = idTvFailDesc;
        this.tvFailReason = idTvFailReason;
    }

    @Deprecated
    public static LayoutPostsDetailsFailedBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from layout_posts_details_failed.
        return (LayoutPostsDetailsFailedBinding) bind(component, view, R.layout.layout_posts_details_failed);
    }

    public static LayoutPostsDetailsFailedBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPostsDetailsFailedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPostsDetailsFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means no parent layout params are applied to the root.
        return (LayoutPostsDetailsFailedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_posts_details_failed, null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutPostsDetailsFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches to root only when attachToRoot is true.
        return (LayoutPostsDetailsFailedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_posts_details_failed, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutPostsDetailsFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getFailText() {
        return failText;
    }

    /**
     * Null is accepted by the signature.
     */
    public abstract void setFailText(@Nullable String failText);
}
