/*
 * Abstract data binding base for the unbind-phone dialog layout. It holds final references to the
 * content container, the included phone-auth binding, the submit text and two title texts, plus
 * two bindable view models. Each bind and inflate overload funnels into the ViewDataBinding
 * helpers with this layout id, filling in the default component when none is given. The view-model
 * setters are left to the concrete subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.BaseAuthCodeVM;
import com.mitanor.market.viewmodel.dialog.DialogUnbindPhoneVM;
import com.google.android.material.textview.MaterialTextView;

/**
 * Subclasses must implement both view-model setters. The getters only return the fields those
 * setters assign.
 */
public abstract class DialogUnbindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final PartPhoneAuthBinding authBinding;
    @NonNull
    public final MaterialTextView submitText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView emptyTitleText;
    /**
     * The dialog's own view model. It is read back by getViewModel and assigned by the subclass
     * setter.
     */
    @Bindable
    public DialogUnbindPhoneVM viewModel;
    /**
     * The auth-code view model. The subclass forwards it to the included auth binding.
     */
    @Bindable
    public BaseAuthCodeVM authCodeViewModel;

    /**
     * The id-named parameters are stored under descriptive field names. _localFieldCount tells the
     * base class how many observed objects the subclass tracks.
     */
    public DialogUnbindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClContent, PartPhoneAuthBinding idIAuth, MaterialTextView idMtvSubmit, TextView idTvTitle, TextView idTvTitleEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = idClContent;
        this.authBinding = idIAuth;
        this.submitText = idMtvSubmit;
        this.titleText = idTvTitle;
        this.emptyTitleText = idTvTitleEmpty;
    }

    public static DialogUnbindPhoneBinding bind(@NonNull View view) {
        // Uses the component set globally on DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUnbindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view against this layout id and casts the result to this type.
        return (DialogUnbindPhoneBinding) bind(component, view, R.layout.dialog_unbind_phone);
    }

    @NonNull
    public static DialogUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the root view
        // itself.
        return (DialogUnbindPhoneBinding) inflateInternal(inflater, R.layout.dialog_unbind_phone, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The three-argument inflate delegates here, so every inflate overload ends in
        // inflateInternal with the dialog_unbind_phone layout.
        return (DialogUnbindPhoneBinding) inflateInternal(inflater, R.layout.dialog_unbind_phone, root, attachToRoot, component);
    }

    /**
     * The implementation is expected to store the value and schedule a rebind, as the concrete
     * subclass does.
     */
    public abstract void setViewModel(@Nullable DialogUnbindPhoneVM viewModel);

    @Nullable
    public DialogUnbindPhoneVM getViewModel() {
        return viewModel;
    }

    /**
     * The implementation stores the value and passes it on to authBinding during executeBindings.
     */
    public abstract void setAuthCodeViewModel(@Nullable BaseAuthCodeVM authCodeViewModel);

    @Nullable
    public BaseAuthCodeVM getAuthCodeViewModel() {
        return authCodeViewModel;
    }
}
