/*
 * Declares the view fields for the uploader share notice dialog, along with static inflate and
 * bind helpers. The dialog holds a WebView, a CheckBox, a message TextView, two MediumBoldTextView
 * labels and a divider view. Each helper without a component argument supplies DataBindingUtil's
 * default component and ends in inflateInternal or bind with
 * R.layout.dialog_uploader_share_notice. The constructor stores the views it is given and does no
 * lookups of its own.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogUploaderShareNoticeBinding extends ViewDataBinding {
    @NonNull
    public final WebView agreementWeb;

    @NonNull
    public final CheckBox noPromptCheck;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MediumBoldTextView okText;

    @NonNull
    public final MediumBoldTextView titleText;

    @NonNull
    public final View lineView02;

    /**
     * Arguments come in id order. For example, idNoPrompt goes to noPromptCheck, idTvTitle to
     * titleText and idWvAgreement to agreementWeb.
     */
    public DialogUploaderShareNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox idNoPrompt, TextView idTvMessage, MediumBoldTextView idTvOk, MediumBoldTextView idTvTitle,
      View idVLine02, WebView idWvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noPromptCheck = idNoPrompt;
        this.messageText = idTvMessage;
        this.okText = idTvOk;
        this.titleText = idTvTitle;
        this.lineView02 = idVLine02;
        this.agreementWeb = idWvAgreement;
    }

    @NonNull
    public static DialogUploaderShareNoticeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUploaderShareNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
    ViewGroup viewGroup, boolean bl) {
        // bl is the flag for attaching the new root to viewGroup right away.
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUploaderShareNoticeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
    ViewGroup viewGroup, boolean bl, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogUploaderShareNoticeBinding>inflateInternal(layoutInflater, R.layout.dialog_uploader_share_notice, viewGroup, bl, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogUploaderShareNoticeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, using the given component.
        return ViewDataBinding.<DialogUploaderShareNoticeBinding>inflateInternal(layoutInflater, R.layout.dialog_uploader_share_notice, null, false, bindingComponent);
    }

    public static DialogUploaderShareNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUploaderShareNoticeBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Casts what ViewDataBinding.bind builds for this layout id from an existing view.
        return (DialogUploaderShareNoticeBinding)bind(bindingComponent, view, R.layout.dialog_uploader_share_notice);
    }
}
