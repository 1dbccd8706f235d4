/*
 * Declares the binding for the download-manager fragment layout, which holds the included
 * pull-to-refresh binding and a bindable DownloadMangerVM field. Its static inflate and bind entry
 * points all resolve to the fragment_download_manager layout. Storing a new model is left to the
 * subclass setter, which also marks it dirty, while the getter simply returns the field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.DownloadMangerVM;

public abstract class FragmentDownloadManagerBinding extends ViewDataBinding {

    /**
     * Current view model, null until set, and read by executeBindings in the subclass.
     */
    @Bindable
    public DownloadMangerVM mDownloadMangerVM;

    @NonNull
    public final IncludeSrlCommonBinding includeSrlCommon;

    /**
     * The include binding is passed in already created, so this constructor only keeps the
     * reference.
     */
    public FragmentDownloadManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IncludeSrlCommonBinding includeSrlCommon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSrlCommon = includeSrlCommon;
    }

    public abstract void setDownloadMangerVM(@Nullable DownloadMangerVM downloadMangerVM);

    @Nullable
    public DownloadMangerVM getDownloadMangerVM() {
        return mDownloadMangerVM;
    }

    @NonNull
    public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component and inflates with no parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentDownloadManagerBinding) inflateInternal(inflater, R.layout.fragment_download_manager, null, false, component);
    }

    @NonNull
    public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and attachToRoot decides whether the new view is also
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDownloadManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDownloadManagerBinding) inflateInternal(inflater, R.layout.fragment_download_manager, root, attachToRoot, component);
    }

    public static FragmentDownloadManagerBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDownloadManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentDownloadManagerBinding) bind(bindingComponent, view, R.layout.fragment_download_manager);
    }
}
