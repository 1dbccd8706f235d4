/*
 * Declares typed view fields for the share dialog layout and the static entry points that create a
 * binding for it. The bind methods attach to a view already inflated from
 * R.layout.dialog_guideline_detail_share, while the inflate methods inflate that layout first. The
 * non-deprecated methods supply DataBindingUtil's default component and forward to the deprecated
 * ones, which call the library's bind or inflateInternal and cast the result.
 * DialogGuidelineDetailShareBindingImpl fills the fields through the constructor.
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

public abstract class DialogGuidelineDetailShareBinding extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvShareMore;
    @NonNull
    public final TextView tvShareQq;
    @NonNull
    public final TextView tvShareQqZone;
    @NonNull
    public final TextView tvShareWx;
    @NonNull
    public final TextView tvShareWxZone;

    /**
     * Parameter names differ from the fields they fill: idTvCancel becomes tvCancel and shareQq
     * becomes tvShareQq. Callers must pass the views in exactly this order.
     */
    public DialogGuidelineDetailShareBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView idTvCancel, TextView shareMore, TextView shareQq, TextView shareQqZone, TextView shareWx, TextView shareWxZone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tvCancel = idTvCancel;
        this.tvShareMore = shareMore;
        this.tvShareQq = shareQq;
        this.tvShareQqZone = shareQqZone;
        this.tvShareWx = shareWx;
        this.tvShareWxZone = shareWxZone;
    }

    @Deprecated
    public static DialogGuidelineDetailShareBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for view, and the cast relies on
        // the result being this type.
        return (DialogGuidelineDetailShareBinding) bind(component, view, R.layout.dialog_guideline_detail_share);
    }

    public static DialogGuidelineDetailShareBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGuidelineDetailShareBinding inflateWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGuidelineDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGuidelineDetailShareBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root is not added to any view
        // group and the caller must place it.
        return (DialogGuidelineDetailShareBinding) inflateInternal(inflater, R.layout.dialog_guideline_detail_share, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogGuidelineDetailShareBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike inflateWithComponent, root is passed on, so the inflated view takes its layout
        // parameters from root and attachToRoot decides whether it is also added as a child.
        return (DialogGuidelineDetailShareBinding) inflateInternal(inflater, R.layout.dialog_guideline_detail_share, root, attachToRoot, component);
    }
}
