/*
 * Exposes the views of the dialog_zip_install_prompt layout, one image and three text views, and
 * offers static factories that inflate the layout or attach to an existing view. Each path gives
 * R.layout.dialog_zip_install_prompt to the library, which builds the concrete subclass, and that
 * subclass passes the found views to this constructor once.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

/**
 * Binding for the dialog_zip_install_prompt layout.
 */
public abstract class DialogZipInstallPromptBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final TextView authText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView titleText;

    /**
     * The last parameter comes from the view with id title. _localFieldCount is forwarded so that
     * ViewDataBinding can size its observed-field table.
     */
    public DialogZipInstallPromptBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, ImageView idIvBottom, TextView idTvAuth,
                                            TextView idTvDesc, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomImage = idIvBottom;
        this.authText = idTvAuth;
        this.descText = idTvDesc;
        this.titleText = title;
    }

    /**
     * Uses the default component. With attachToRoot false, root only provides layout parameters.
     */
    @NonNull
    public static DialogZipInstallPromptBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogZipInstallPromptBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogZipInstallPromptBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Lets the library build the binding registered to this layout, passing the component
        // along.
        return ViewDataBinding.<DialogZipInstallPromptBinding>inflateInternal(inflater, R.layout.dialog_zip_install_prompt, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogZipInstallPromptBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<DialogZipInstallPromptBinding>inflateInternal(inflater, R.layout.dialog_zip_install_prompt, null, false, component);
    }

    @Deprecated
    public static DialogZipInstallPromptBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the library's ViewDataBinding result to this type.
        return (DialogZipInstallPromptBinding) bind(component, view, R.layout.dialog_zip_install_prompt);
    }

    public static DialogZipInstallPromptBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
