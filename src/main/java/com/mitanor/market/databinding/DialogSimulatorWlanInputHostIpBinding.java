/*
 * Holds the views of the dialog_simulator_wlan_input_host_ip layout as final fields and offers
 * static inflate and bind overloads that create or attach its binding. Every overload ends in
 * ViewDataBinding.inflateInternal or the inherited static bind with this layout id, after the
 * shorter forms fill in the default component. Unlike the other bindings here, this type declares
 * no bindable variable, so it exposes views only.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;

public abstract class DialogSimulatorWlanInputHostIpBinding extends ViewDataBinding {
    /**
     * Field names differ from the view ids, and the constructor parameter names give the ids. For
     * example, cancelButton receives idCancelbtn, and rootLayout receives idClRoot.
     */
    @NonNull
    public final MyMediumBoldTextView cancelButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MyMediumBoldTextView confirmButton;
    @NonNull
    public final EditText ipAddressEdit;
    @NonNull
    public final MyMediumBoldTextView titleText;
    @NonNull
    public final View firstLine;
    @NonNull
    public final View secondLine;

    /**
     * Order matters because the subclass passes views by position. Three parameters share the
     * MyMediumBoldTextView type, so a swap would compile but put the wrong button or title in a
     * field.
     */
    public DialogSimulatorWlanInputHostIpBinding(Object _bindingComponent, View _root, int _localFieldCount, MyMediumBoldTextView idCancelbtn, ConstraintLayout idClRoot, MyMediumBoldTextView idConfirmbtn, EditText idEtIpAddress, MyMediumBoldTextView idTvTitle, View idVLine, View idVLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = idCancelbtn;
        this.rootLayout = idClRoot;
        this.confirmButton = idConfirmbtn;
        this.ipAddressEdit = idEtIpAddress;
        this.titleText = idTvTitle;
        this.firstLine = idVLine;
        this.secondLine = idVLine2;
    }


    @NonNull
    public static DialogSimulatorWlanInputHostIpBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing the default component as an Object selects the two-argument overload, which
        // inflates without a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSimulatorWlanInputHostIpBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable android.view.ViewGroup root,
                                                                boolean attachToRoot) {
        // Fills in the default component for the four-argument overload.
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSimulatorWlanInputHostIpBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable android.view.ViewGroup root,
                                                                boolean attachToRoot,
                                                                @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. The cast relies on this
        // layout's binding class extending this one.
        return (DialogSimulatorWlanInputHostIpBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.dialog_simulator_wlan_input_host_ip, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogSimulatorWlanInputHostIpBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the returned root is not yet in any view
        // tree.
        return (DialogSimulatorWlanInputHostIpBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.dialog_simulator_wlan_input_host_ip, null, false, component);
    }

    public static DialogSimulatorWlanInputHostIpBinding bind(@NonNull View view) {
        // Defaults the component and defers to the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSimulatorWlanInputHostIpBinding bind(@NonNull View view,
                                                             @Nullable Object bindingComponent) {
        // Binds an existing view of this layout through the inherited static bind and casts the
        // result.
        return (DialogSimulatorWlanInputHostIpBinding) bind(bindingComponent, view, R.layout.dialog_simulator_wlan_input_host_ip);
    }
}
