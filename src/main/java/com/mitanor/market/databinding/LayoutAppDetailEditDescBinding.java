/*
 * Declares the view references and the bound AppDetailInfo for the edit-description layout, and
 * leaves setAppJson to a subclass that updates the views. Instances come from the static inflate
 * and bind methods. These all end in the data binding library's inflateInternal or bind with
 * R.layout.layout_app_detail_edit_desc, so each returned object is a binding for that layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutAppDetailEditDescBinding extends ViewDataBinding {
    @NonNull
    public final MediumBoldTextView warnTitle;
    @NonNull
    public final TextView redactText;
    @NonNull
    public final WebView redactWebView;
    /**
     * Holds whatever was last passed to setAppJson; getAppJson returns it as it is, null included.
     */
    @Bindable
    public AppDetailInfo mAppJson;

    /**
     * The views are stored as given; the constructor neither looks them up nor checks them.
     */
    public LayoutAppDetailEditDescBinding(Object _bindingComponent, View _root, int _localFieldCount, MediumBoldTextView appDetailInfoWarnTitle, TextView idTvAppDetailInfoRedact, WebView idWvAppDetailInfoRedact) {
        super(_bindingComponent, _root, _localFieldCount);
        this.warnTitle = appDetailInfoWarnTitle;
        this.redactText = idTvAppDetailInfoRedact;
        this.redactWebView = idWvAppDetailInfoRedact;
    }

    @Nullable
    public AppDetailInfo getAppJson() {
        return mAppJson;
    }

    /**
     * LayoutAppDetailEditDescBindingImpl stores the value, marks it dirty and schedules a rebind
     * instead of touching the views directly.
     */
    public abstract void setAppJson(@Nullable AppDetailInfo appJson);

    @NonNull
    public static LayoutAppDetailEditDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAppDetailEditDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_edit_desc, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAppDetailEditDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the overload below that passes
        // null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutAppDetailEditDescBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAppDetailEditDescBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutAppDetailEditDescBinding)bind(component, view, R.layout.layout_app_detail_edit_desc);
    }
    @Deprecated
    @NonNull
    public static LayoutAppDetailEditDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutAppDetailEditDescBinding>inflateInternal(inflater, R.layout.layout_app_detail_edit_desc, null, false, component);
    }
}
