/*
 * Exposes the views of the dialog built from R.layout.dialog_juvenile_auth as public final fields,
 * which DialogJuvenileAuthBindingImpl fills once through the constructor. Static bind and inflate
 * methods return an instance. Each convenience method passes DataBindingUtil's default component
 * to a deprecated variant, which asks the library to bind or inflate the layout and casts the
 * result to this class.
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

public abstract class DialogJuvenileAuthBinding extends ViewDataBinding {
    @NonNull
    public final MediumBoldTextView tvCancel;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final MediumBoldTextView tvOk;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final MediumBoldTextView tvTitle;
    @NonNull
    public final View lineFirst;
    @NonNull
    public final View lineSecond;
    @NonNull
    public final View lineThird;

    /**
     * Eight views arrive in a fixed order. The bold text views for tvCancel, tvOk and tvTitle are
     * the first, third and fifth arguments, and the plain content and tips views are second and
     * fourth. idVLine, idVLine1 and idVLine2 fill lineFirst, lineSecond and lineThird.
     */
    public DialogJuvenileAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, MediumBoldTextView idTvCancel, TextView idTvContent, MediumBoldTextView idTvOk, TextView idTvTips, MediumBoldTextView idTvTitle, View idVLine, View idVLine1, View idVLine2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = idTvCancel;
        this.tvContent = idTvContent;
        this.tvOk = idTvOk;
        this.tvTips = idTvTips;
        this.tvTitle = idTvTitle;
        this.lineFirst = idVLine;
        this.lineSecond = idVLine1;
        this.lineThird = idVLine2;
    }

    @Deprecated
    public static DialogJuvenileAuthBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for view, and the cast relies on
        // the result being this class.
        return (DialogJuvenileAuthBinding) bind(component, view, R.layout.dialog_juvenile_auth);
    }

    public static DialogJuvenileAuthBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogJuvenileAuthBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogJuvenileAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogJuvenileAuthBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the new root view is returned
        // unattached.
        return (DialogJuvenileAuthBinding) inflateInternal(inflater, R.layout.dialog_juvenile_auth, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogJuvenileAuthBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters, and with attachToRoot true the inflated view
        // is also added to it.
        return (DialogJuvenileAuthBinding) inflateInternal(inflater, R.layout.dialog_juvenile_auth, root, attachToRoot, component);
    }
}
