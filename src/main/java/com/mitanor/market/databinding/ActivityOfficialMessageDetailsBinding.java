package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

/**
 * Typed view holder for activity_official_message_details. The layout declares no variables, so
 * this class exposes only views.
 */
public abstract class ActivityOfficialMessageDetailsBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    public ActivityOfficialMessageDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityOfficialMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOfficialMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOfficialMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOfficialMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_official_message_details, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityOfficialMessageDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOfficialMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_official_message_details, root, attachToRoot, component);
    }
    public static ActivityOfficialMessageDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOfficialMessageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOfficialMessageDetailsBinding)bind(component, view, R.layout.activity_official_message_details);
    }
}
