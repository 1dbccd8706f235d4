/*
 * Exposes the views of the dialog_wlan_invitation layout, including the binding of a nested QR
 * card layout, and offers static factories that inflate the layout or attach to an existing view.
 * Each factory passes R.layout.dialog_wlan_invitation to the library, which creates the concrete
 * subclass. That subclass finds the views, builds the nested card binding, and passes all of them
 * to this constructor once.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.MyMediumBoldTextView;
import com.mitanor.market.R;

/**
 * Binding for the dialog_wlan_invitation layout.
 */
public abstract class DialogWlanInvitationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView closeImage;
    /**
     * A binding of its own rather than a plain view. Its views are reached through its fields, and
     * its refreshes are driven by this binding's subclass.
     */
    @NonNull
    public final LayoutWlanQrCardBinding qrCodeLayout;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final MyMediumBoldTextView titleText;

    /**
     * Receives the located views and the nested card binding in one call. _localFieldCount tells
     * ViewDataBinding how many observed fields to track; the subclass passes 1 for the card.
     */
    public DialogWlanInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout idClRoot, ImageView idIvCloseInvitation, LayoutWlanQrCardBinding idLayoutQrCode
            , TextView idTvShareInvitation, MyMediumBoldTextView idTvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.closeImage = idIvCloseInvitation;
        this.qrCodeLayout = idLayoutQrCode;
        this.shareText = idTvShareInvitation;
        this.titleText = idTvTitle;
    }

    /**
     * Uses the default component. When attachToRoot is true, the inflated tree is added to root
     * right away.
     */
    @NonNull
    public static DialogWlanInvitationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWlanInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters are applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWlanInvitationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Defers to the library to create the registered binding for dialog_wlan_invitation,
        // handing the given component to it.
        return ViewDataBinding.<DialogWlanInvitationBinding>inflateInternal(inflater, R.layout.dialog_wlan_invitation, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogWlanInvitationBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<DialogWlanInvitationBinding>inflateInternal(inflater, R.layout.dialog_wlan_invitation, null, false, component);
    }

    @Deprecated
    public static DialogWlanInvitationBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the general ViewDataBinding that the library returns to this type.
        return (DialogWlanInvitationBinding) bind(component, view, R.layout.dialog_wlan_invitation);
    }

    public static DialogWlanInvitationBinding bind(@NonNull View view) {
        // Uses the default component to bind an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
