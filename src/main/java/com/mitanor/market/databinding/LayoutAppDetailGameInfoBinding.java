/*
 * Declares the game-info binding, whose only view reference is the included version-information
 * binding, together with the bound AppDetailInfo. The subclass supplies setAppJson and forwards
 * the value down to the included binding. The static inflate and bind methods all resolve to
 * R.layout.layout_app_detail_game_info through the library's inflateInternal or bind, using the
 * default component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

public abstract class LayoutAppDetailGameInfoBinding extends ViewDataBinding {
    /**
     * This is the included layout's own binding, not a plain view; the subclass registers it as a
     * contained binding so it is rebound along with this one.
     */
    @NonNull
    public final LayoutAppVersionInformationBinding versionInformation;
    @Bindable
    public AppDetailInfo mAppJson;

    public LayoutAppDetailGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutAppVersionInformationBinding idVersionInformation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.versionInformation = idVersionInformation;
    }

    @Nullable
    public AppDetailInfo getAppJson() {
        return mAppJson;
    }

    public abstract void setAppJson(@Nullable AppDetailInfo appJson);

    @NonNull
    public static LayoutAppDetailGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutAppDetailGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_app_detail_game_info, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutAppDetailGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutAppDetailGameInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutAppDetailGameInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutAppDetailGameInfoBinding)bind(component, view, R.layout.layout_app_detail_game_info);
    }
    @Deprecated
    @NonNull
    public static LayoutAppDetailGameInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and with attachToRoot false, so the caller must add the root
        // view itself.
        return ViewDataBinding.<LayoutAppDetailGameInfoBinding>inflateInternal(inflater, R.layout.layout_app_detail_game_info, null, false, component);
    }
}
