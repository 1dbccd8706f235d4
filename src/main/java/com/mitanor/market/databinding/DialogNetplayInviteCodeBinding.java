/*
 * Declares the typed handle for the invite-code dialog layout: eight final view references plus
 * static factories that inflate or bind that layout. Every inflate overload ends in
 * inflateInternal with R.layout.dialog_netplay_invite_code. The overloads without a component
 * argument fill in DataBindingUtil's default component. The concrete subclass gets the views from
 * its bindings array and passes them to the constructor, which only copies them into fields under
 * new names.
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

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;

public abstract class DialogNetplayInviteCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView copyCodeText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final MyMediumBoldTextView codeText;
    @NonNull
    public final TextView flowText;
    @NonNull
    public final TextView stepsText;
    @NonNull
    public final MyMediumBoldTextView titleText;
    @NonNull
    public final View divider;

    public DialogNetplayInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView idIvClose
            , android.widget.TextView idTvCancel
            , com.mitanor.common.widget.MyMediumBoldTextView idTvCode
            , android.widget.TextView idTvCopyCode
            , android.widget.TextView idTvFlow
            , android.widget.TextView idTvSteps
            , com.mitanor.common.widget.MyMediumBoldTextView idTvTitle
            , android.view.View idVDivider
    ) {
        // _localFieldCount tells the base class how many observable local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter names follow the layout ids, while the fields use descriptive names; for
        // example, idIvClose is stored in closeIcon. The subclass passes its views in this
        // parameter order, so the two must stay in step.
        this.closeIcon = idIvClose;
        this.cancelText = idTvCancel;
        this.codeText = idTvCode;
        this.copyCodeText = idTvCopyCode;
        this.flowText = idTvFlow;
        this.stepsText = idTvSteps;
        this.titleText = idTvTitle;
        this.divider = idVDivider;
    }

    @NonNull
    public static DialogNetplayInviteCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogNetplayInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is not attached and gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogNetplayInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Passes a null root with attachToRoot false, which matches the one-argument form above.
        return ViewDataBinding.<DialogNetplayInviteCodeBinding>inflateInternal(inflater,
                R.layout.dialog_netplay_invite_code, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogNetplayInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // attachToRoot controls whether the inflated view is added to root or only sized against
        // it.
        return ViewDataBinding.<DialogNetplayInviteCodeBinding>inflateInternal(inflater,
                R.layout.dialog_netplay_invite_code, root, attachToRoot, component);
    }

    public static DialogNetplayInviteCodeBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogNetplayInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result to this layout's binding type, looked up by the layout id.
        return (DialogNetplayInviteCodeBinding) bind(component, view, R.layout.dialog_netplay_invite_code);
    }
}
