/*
 * Binds the activity_history_download_manager layout to code: it holds the toolbar and
 * include_srl_common sub-bindings, a divider view, and one bindable HistoryDownloadMangerVM. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and bind attaches
 * to a view already inflated from it. The setter is abstract;
 * ActivityHistoryDownloadManagerBindingImpl implements it and passes this single view model to
 * both includes.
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
import com.mitanor.market.viewmodel.fragment.personalcenter.HistoryDownloadMangerVM;

public abstract class ActivityHistoryDownloadManagerBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;
    @NonNull
    public final IncludeAppToolbarCommonBinding includeAppToolbarCommon;
    @Bindable
    public HistoryDownloadMangerVM historyDownloadVM;

    public ActivityHistoryDownloadManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeSrlCommonBinding includeSrlCommon, IncludeAppToolbarCommonBinding includeAppToolbarCommon,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = includeSrlCommon;
        this.includeAppToolbarCommon = includeAppToolbarCommon;
        this.divider = divider;
    }

    @NonNull
    public static ActivityHistoryDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the two-argument overload, so the view has no parent and is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHistoryDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHistoryDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies layout params and becomes the parent only when
        // attachToRoot is true.
        return (ActivityHistoryDownloadManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_history_download_manager, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityHistoryDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityHistoryDownloadManagerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_history_download_manager, null, false, component);
    }

    public static ActivityHistoryDownloadManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHistoryDownloadManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here ties the cast result to this class's own layout.
        return (ActivityHistoryDownloadManagerBinding)bind(component, view, R.layout.activity_history_download_manager);
    }

    public abstract void setHistoryDownloadVM(@Nullable HistoryDownloadMangerVM historyDownloadVM);

    @Nullable
    public HistoryDownloadMangerVM getHistoryDownloadVM() {
        // Returns null until a view model has been set.
        return historyDownloadVM;
    }
}
