/*
 * Declares the view references and the view-model slot for the download manager layout, plus
 * static factories that inflate or bind that layout and return the concrete binding. A subclass
 * implements setDownloadVM, which stores the model and schedules the rebinding, while the getter
 * only returns the stored field. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated overloads, which do the actual bind or inflate with
 * R.layout.activity_download_manager.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.DownloadMangerVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityDownloadManagerBinding extends ViewDataBinding {

    /**
     * Written by setDownloadVM in the implementation and read by its executeBindings; may be null.
     */
    @Bindable
    public DownloadMangerVM downloadVM;
    @NonNull
    public final FrameLayout frameAd;
    @NonNull
    public final Switch switchOpenFloating;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final MediumBoldTextView tvTitle;
    @NonNull
    public final View viewOpenFloating;

    /**
     * Receives the views already located by the implementation; _localFieldCount is the number of
     * observables that implementation may watch.
     */
    public ActivityDownloadManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             FrameLayout idAd, Switch idSOpenFloating, Toolbar idTl,
                                             TextView idTvDesc, MediumBoldTextView idTvTitle, View idVOpenFloating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameAd = idAd;
        this.switchOpenFloating = idSOpenFloating;
        this.toolbar = idTl;
        this.tvDesc = idTvDesc;
        this.tvTitle = idTvTitle;
        this.viewOpenFloating = idVOpenFloating;
    }

    public abstract void setDownloadVM(@Nullable DownloadMangerVM downloadVM);

    @Nullable
    public DownloadMangerVM getDownloadVM() {
        return downloadVM;
    }

    @Deprecated
    public static ActivityDownloadManagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for an existing view inflated from activity_download_manager.
        return (ActivityDownloadManagerBinding) bind(component, view, R.layout.activity_download_manager);
    }

    public static ActivityDownloadManagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params apply.
        return (ActivityDownloadManagerBinding) inflateInternal(inflater, R.layout.activity_download_manager, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
        return (ActivityDownloadManagerBinding) inflateInternal(inflater, R.layout.activity_download_manager, parent, attachToParent, _bindingComponent);
    }

    @NonNull
    public static ActivityDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Use this form when the result should be sized by, or added to, a parent view group.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
