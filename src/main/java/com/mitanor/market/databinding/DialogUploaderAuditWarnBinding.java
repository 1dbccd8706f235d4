/*
 * Declares the view fields for the uploader audit warning dialog layout, along with the static
 * entry points that create a binding for it. The inflate overloads that take no component fill in
 * DataBindingUtil's default component and end in inflateInternal with
 * R.layout.dialog_uploader_audit_warn. bind wraps a view that is already inflated. The constructor
 * only stores the views it is handed, and locating them in the tree is left to the subclass that
 * calls it.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogUploaderAuditWarnBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final View contentBgView;

    @NonNull
    public final View lineView;

    @NonNull
    public final View lineView02;

    @NonNull
    public final ImageView topBgImage;

    @NonNull
    public final Space topSpace;

    @NonNull
    public final View topView;

    /**
     * Parameters come in id order, which differs from field order. For example, idIvTopBg goes to
     * topBgImage, idSTop goes to topSpace, and the last one, idVTop, goes to topView.
     */
    public DialogUploaderAuditWarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idIvTopBg, Space idSTop, TextView idTvCancel, TextView idTvMessage, TextView idTvOk,
      View idVBgContent, View idVLine, View idVLine02, View idVTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBgImage = idIvTopBg;
        this.topSpace = idSTop;
        this.cancelText = idTvCancel;
        this.messageText = idTvMessage;
        this.okText = idTvOk;
        this.contentBgView = idVBgContent;
        this.lineView = idVLine;
        this.lineView02 = idVLine02;
        this.topView = idVTop;
    }

    @NonNull
    public static DialogUploaderAuditWarnBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * viewGroup is the parent that supplies layout params, and bl says whether the new root is
     * attached to it at once.
     */
    @NonNull
    public static DialogUploaderAuditWarnBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
    ViewGroup viewGroup, boolean bl) {
        return inflate(layoutInflater, viewGroup, bl, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogUploaderAuditWarnBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable
    ViewGroup viewGroup, boolean bl, @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogUploaderAuditWarnBinding>inflateInternal(layoutInflater, R.layout.dialog_uploader_audit_warn, viewGroup, bl, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static DialogUploaderAuditWarnBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object bindingComponent) {
        // With no parent and no attach, the root gets no layout params from a container.
        return ViewDataBinding.<DialogUploaderAuditWarnBinding>inflateInternal(layoutInflater, R.layout.dialog_uploader_audit_warn, null, false, bindingComponent);
    }

    public static DialogUploaderAuditWarnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUploaderAuditWarnBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding to build for the view, and the result
        // is cast to this type.
        return (DialogUploaderAuditWarnBinding)bind(bindingComponent, view, R.layout.dialog_uploader_audit_warn);
    }
}
