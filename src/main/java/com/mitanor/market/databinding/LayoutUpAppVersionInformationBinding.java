/*
 * Base binding for layout_up_app_version_information that holds three text views and one bindable
 * UpResDetailsInfo. Static factories inflate or bind the layout through ViewDataBinding, and the
 * default overloads pass DataBindingUtil.getDefaultComponent() on. Subclasses must implement
 * setUpResDetails, which in this layout stores the value and schedules a rebind, while
 * getUpResDetails just returns the field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.UpResDetailsInfo;

public abstract class LayoutUpAppVersionInformationBinding extends ViewDataBinding {
    @NonNull
    public final TextView extText;
    @NonNull
    public final TextView historyVersionText;
    @NonNull
    public final TextView permissionsText;
    /**
     * Holds the current details for the binding pass, null until the setter is called.
     */
    @Bindable
    public UpResDetailsInfo upResDetails;

    @Deprecated
    public static LayoutUpAppVersionInformationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast needs the view to come from layout_up_app_version_information.
        return (LayoutUpAppVersionInformationBinding) bind(component, view, R.layout.layout_up_app_version_information);
    }

    /**
     * The text views are taken in the order ext, permissions, history version, and the subclass
     * passes them in that order.
     */
    public LayoutUpAppVersionInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idTvAppExt, TextView idTvAppPermissions, TextView idTvHistoryVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extText = idTvAppExt;
        this.permissionsText = idTvAppPermissions;
        this.historyVersionText = idTvHistoryVersion;
    }

    public static LayoutUpAppVersionInformationBinding bindDefault(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutUpAppVersionInformationBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutUpAppVersionInformationBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach.
        return (LayoutUpAppVersionInformationBinding) inflateInternal(inflater, R.layout.layout_up_app_version_information, (ViewGroup) null, false, component);
    }

    @Deprecated
    @NonNull
    public static LayoutUpAppVersionInformationBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root may be null; attachToRoot decides whether the inflated view is added to it.
        return (LayoutUpAppVersionInformationBinding) inflateInternal(inflater, R.layout.layout_up_app_version_information, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutUpAppVersionInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The implementation must store the value, mark it dirty and request a rebind so the views
     * update.
     */
    public abstract void setUpResDetails(@Nullable UpResDetailsInfo upResDetailsInfo);

    @Nullable
    public UpResDetailsInfo getUpResDetails() {
        return this.upResDetails;
    }
}
