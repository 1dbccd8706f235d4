/*
 * Holds the seventeen views of the download-textures warning dialog: confirm and cancel texts, a
 * close image, four radio buttons, size and message texts, and several plain views. Static methods
 * inflate R.layout.dialog_group_download_textures_warn or bind a view that already exists. Each
 * overload without a component passes DataBindingUtil's default component to the matching overload
 * that takes one, and that overload calls ViewDataBinding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Every view field is final and set once in the constructor. There are no variables, so only the
 * view references are exposed.
 */
public abstract class DialogGroupDownloadTexturesWarnBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final ImageView closeImage;
    /**
     * The four radio buttons form two pairs, dlc and textures, each with a place variant. Nothing
     * in this class links their checked states.
     */
    @NonNull
    public final RadioButton dlcRadio;
    @NonNull
    public final RadioButton dlcPlaceRadio;
    @NonNull
    public final RadioButton texturesRadio;
    @NonNull
    public final RadioButton texturesPlaceRadio;
    @NonNull
    public final TextView dlcSizeText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView texturesSizeText;
    /**
     * The plain View fields carry no text; they are exposed only so callers can reach them.
     */
    @NonNull
    public final View dlcView;
    @NonNull
    public final View lineView;
    @NonNull
    public final View lineView1;
    @NonNull
    public final View lineView2;
    @NonNull
    public final View texturesView;
    @NonNull
    public final MediumBoldTextView titleText;

    /**
     * The seventeen views are assigned by position, so a subclass must pass them in exactly this
     * order. Parameter names follow ids and map to shorter fields: idCancelbtn becomes
     * cancelButton, idVLine1 becomes lineView1, and title becomes titleText.
     */
    public DialogGroupDownloadTexturesWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     TextView idCancelbtn, TextView idConfirmbtn, TextView idContent,
                                                     ImageView idIvClose, RadioButton idRbDlc, RadioButton idRbDlcPlace,
                                                     RadioButton idRbTextures, RadioButton idRbTexturesPlace,
                                                     TextView idTvDlcSize, TextView idTvMessage, TextView idTvTexturesSize,
                                                     View idVDlc, View idVLine, View idVLine1, View idVLine2,
                                                     View idVTextures, MediumBoldTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = idCancelbtn;
        this.confirmButton = idConfirmbtn;
        this.contentText = idContent;
        this.closeImage = idIvClose;
        this.dlcRadio = idRbDlc;
        this.dlcPlaceRadio = idRbDlcPlace;
        this.texturesRadio = idRbTextures;
        this.texturesPlaceRadio = idRbTexturesPlace;
        this.dlcSizeText = idTvDlcSize;
        this.messageText = idTvMessage;
        this.texturesSizeText = idTvTexturesSize;
        this.dlcView = idVDlc;
        this.lineView = idVLine;
        this.lineView1 = idVLine1;
        this.lineView2 = idVLine2;
        this.texturesView = idVTextures;
        this.titleText = title;
    }

    @NonNull
    public static DialogGroupDownloadTexturesWarnBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout becomes a child of root. With false, root
        // only supplies layout parameters.
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGroupDownloadTexturesWarnBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGroupDownloadTexturesWarnBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root element gets no parent-based layout parameters and
        // the caller attaches it.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGroupDownloadTexturesWarnBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                             @Nullable Object component) {
        return ViewDataBinding.<DialogGroupDownloadTexturesWarnBinding>inflateInternal(inflater,
                R.layout.dialog_group_download_textures_warn,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogGroupDownloadTexturesWarnBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                                         @Nullable Object component) {
        // When root is null, LayoutInflater ignores attachToRoot and returns a detached view.
        return ViewDataBinding.<DialogGroupDownloadTexturesWarnBinding>inflateInternal(inflater,
                R.layout.dialog_group_download_textures_warn,
                root, attachToRoot, component);
    }

    @Deprecated
    public static DialogGroupDownloadTexturesWarnBinding bindWithComponent(@NonNull View view,
                                                                          @Nullable Object component) {
        // The cast holds only when the view is the root of dialog_group_download_textures_warn.
        return (DialogGroupDownloadTexturesWarnBinding) bind(component, view, R.layout.dialog_group_download_textures_warn);
    }
}
