/*
 * Declares the view handles of the netplay room-password dialog, including a VerificationCode
 * input, plus a bindable AppJson item and the static factories for the
 * dialog_simulator_netplay_password layout. The constructor stores each view it receives in a
 * final field. Factories without a component argument forward to the overloads that take one,
 * supplying DataBindingUtil's default component. Setting the item is left abstract for an
 * implementing subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;
import com.mitanor.market.widget.VerificationCode;

/**
 * 联机房间密码弹框
 */
public abstract class DialogSimulatorNetplayPasswordBinding extends ViewDataBinding {
    @NonNull
    public final MyMediumBoldTextView cancelButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MyMediumBoldTextView confirmButton;
    @NonNull
    public final com.mitanor.common.widget.MyMediumBoldTextView titleText;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    /**
     * Password entry view; this class binds nothing into it.
     */
    @NonNull
    public final VerificationCode passwordInput;
    /**
     * Public and non-final; the abstract setAppJson below is the declared way to change it so that
     * a rebind can follow.
     */
    @Bindable
    public com.mitanor.market.repository.entry.AppJson appJson;

    /**
     * Parameters are positional, so any subclass call must pass the views in exactly this order.
     */
    public DialogSimulatorNetplayPasswordBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MyMediumBoldTextView idCancelbtn,
            ConstraintLayout idClRoot,
            MyMediumBoldTextView idConfirmbtn,
            MyMediumBoldTextView idTvTitle,
            View idVLine,
            View idVLine2,
            VerificationCode idVcPassword
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = idCancelbtn;
        this.rootLayout = idClRoot;
        this.confirmButton = idConfirmbtn;
        this.titleText = idTvTitle;
        this.line1 = idVLine;
        this.line2 = idVLine2;
        this.passwordInput = idVcPassword;
    }

    /**
     * Forwards to inflateWithRootAndComponent with the default component; if attachToRoot is
     * false, the parent only supplies layout parameters.
     */
    @NonNull
    public static DialogSimulatorNetplayPasswordBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and does not attach the result.
     */
    @NonNull
    public static DialogSimulatorNetplayPasswordBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and attach set to false to inflateInternal, so the caller must add the
     * returned root view itself.
     */
    @Deprecated
    @NonNull
    public static DialogSimulatorNetplayPasswordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        return ViewDataBinding.<DialogSimulatorNetplayPasswordBinding>inflateInternal(inflater, R.layout.dialog_simulator_netplay_password, null, false, component);
    }

    /**
     * The only inflate path that passes the caller's parent and attach flag through.
     */
    @Deprecated
    @NonNull
    public static DialogSimulatorNetplayPasswordBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogSimulatorNetplayPasswordBinding>inflateInternal(inflater, R.layout.dialog_simulator_netplay_password, root, attachToRoot, component);
    }

    /**
     * Binds an already inflated view tree of this layout using the default component.
     */
    public static DialogSimulatorNetplayPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library chooses the binding by the layout ID, and the result is cast to this type.
     */
    @Deprecated
    public static DialogSimulatorNetplayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogSimulatorNetplayPasswordBinding) ViewDataBinding.bind(component, view, R.layout.dialog_simulator_netplay_password);
    }

    /**
     * Left to the implementing subclass, which decides how the item reaches the views; null is
     * allowed.
     */
    public abstract void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson appJson);

    /**
     * Returns the value currently in the field, whether or not it has been bound yet.
     */
    @Nullable
    public com.mitanor.market.repository.entry.AppJson getAppJson() {
        return appJson;
    }
}
