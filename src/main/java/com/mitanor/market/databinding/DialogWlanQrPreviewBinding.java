/*
 * Gives typed access to the views of the dialog_wlan_qr_preview layout: two images, a content
 * container and two text views. It also offers static factories that inflate the layout or attach
 * to an existing view. Every path passes R.layout.dialog_wlan_qr_preview to the library, which
 * creates the concrete subclass, and that subclass fills the final fields once through the
 * constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

/**
 * Binding for the dialog_wlan_qr_preview layout.
 */
public abstract class DialogWlanQrPreviewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView qrCodeImage;
    @NonNull
    public final LinearLayout qrContentLayout;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView addressCopyText;

    /**
     * Stores the views found by the subclass. _localFieldCount is passed on to ViewDataBinding to
     * size its observed-field table.
     */
    public DialogWlanQrPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView idIvClose, ImageView idIvQrCode, LinearLayout idLlQrContent
            , TextView idTvAddress, TextView idTvAddressCopy
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = idIvClose;
        this.qrCodeImage = idIvQrCode;
        this.qrContentLayout = idLlQrContent;
        this.addressText = idTvAddress;
        this.addressCopyText = idTvAddressCopy;
    }

    /**
     * Uses the default component. root may be null, but then attachToRoot must be false to be
     * meaningful.
     */
    @NonNull
    public static DialogWlanQrPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so container layout parameters are applied only once the view is
     * added.
     */
    @NonNull
    public static DialogWlanQrPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWlanQrPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Asks the library for the binding registered to this layout and passes the component on
        // to it.
        return ViewDataBinding.<DialogWlanQrPreviewBinding>inflateInternal(inflater, R.layout.dialog_wlan_qr_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogWlanQrPreviewBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Equivalent to the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<DialogWlanQrPreviewBinding>inflateInternal(inflater, R.layout.dialog_wlan_qr_preview, null, false, component);
    }

    @Deprecated
    public static DialogWlanQrPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the library's general ViewDataBinding result to this type.
        return (DialogWlanQrPreviewBinding) bind(component, view, R.layout.dialog_wlan_qr_preview);
    }

    public static DialogWlanQrPreviewBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
