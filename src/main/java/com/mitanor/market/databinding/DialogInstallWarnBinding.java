/*
 * Holds typed references to the views of the install warning dialog. It offers static ways to get
 * a binding for R.layout.dialog_install_warn, either from an existing view through bind or by
 * inflating the layout through inflate. The short forms fill in DataBindingUtil's default
 * component and delegate to the deprecated forms, which do the work through the library and cast
 * the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogInstallWarnBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final MediumBoldTextView tvCancel;
    @NonNull
    public final MediumBoldTextView tvOk;
    @NonNull
    public final View lineFirst;
    @NonNull
    public final View lineSecond;
    @NonNull
    public final View lineThird;
    @NonNull
    public final MediumBoldTextView title;

    /**
     * Parameter names follow view ids while the fields do not: idVLine, idVLine1 and idVLine2 fill
     * lineFirst, lineSecond and lineThird in that order, and idContent fills tvContent.
     */
    public DialogInstallWarnBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idContent, MediumBoldTextView idTvCancel, MediumBoldTextView idTvOk, View idVLine, View idVLine1, View idVLine2, MediumBoldTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContent = idContent;
        this.tvCancel = idTvCancel;
        this.tvOk = idTvOk;
        this.lineFirst = idVLine;
        this.lineSecond = idVLine1;
        this.lineThird = idVLine2;
        this.title = title;
    }

    @Deprecated
    public static DialogInstallWarnBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast depends on the library building this type for the given layout id, so view
        // should come from that layout.
        return (DialogInstallWarnBinding) bind(component, view, R.layout.dialog_install_warn);
    }

    public static DialogInstallWarnBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInstallWarnBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogInstallWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogInstallWarnBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachToRoot leave the inflated view detached, for the caller to
        // place.
        return (DialogInstallWarnBinding) inflateInternal(inflater, R.layout.dialog_install_warn, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogInstallWarnBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When a parent is given, its layout parameters apply to the inflated view, and
        // attachToRoot decides whether the view is also added as a child.
        return (DialogInstallWarnBinding) inflateInternal(inflater, R.layout.dialog_install_warn, root, attachToRoot, component);
    }
}
