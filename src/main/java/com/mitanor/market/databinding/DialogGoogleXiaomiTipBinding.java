/*
 * Holds the tip dialog's title, description, image, no-remind checkbox and OK text. It also
 * provides static factories that inflate its tip layout or bind an already inflated view. The
 * overloads without a component pass DataBindingUtil's default component to the ones that take a
 * component, and those call ViewDataBinding to inflate or bind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * 提示布局
 */
public abstract class DialogGoogleXiaomiTipBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox noRemindCheck;
    @NonNull
    public final ImageView courseImage;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView okText;
    @NonNull
    public final MediumBoldTextView titleText;

    /**
     * The five views are assigned by position, so callers must keep this order. Parameter names
     * follow view ids and map to shorter fields, such as idCbNoRemind to noRemindCheck.
     */
    public DialogGoogleXiaomiTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           CheckBox idCbNoRemind, ImageView idIvCourse, TextView idTvDesc,
                                           TextView idTvOk, MediumBoldTextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noRemindCheck = idCbNoRemind;
        this.courseImage = idIvCourse;
        this.descText = idTvDesc;
        this.okText = idTvOk;
        this.titleText = idTvTitle;
    }

    @NonNull
    public static DialogGoogleXiaomiTipBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root or only takes layout
        // parameters from it.
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGoogleXiaomiTipBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGoogleXiaomiTipBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view itself, for
        // example as a dialog's content.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGoogleXiaomiTipBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        return ViewDataBinding.<DialogGoogleXiaomiTipBinding>inflateInternal(inflater,
                R.layout.dialog_google_xiaomi_tip,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogGoogleXiaomiTipBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot,
                                                               @Nullable Object component) {
        // If root is null, LayoutInflater ignores attachToRoot and the layout stays detached.
        return ViewDataBinding.<DialogGoogleXiaomiTipBinding>inflateInternal(inflater,
                R.layout.dialog_google_xiaomi_tip,
                root, attachToRoot, component);
    }

    @Deprecated
    public static DialogGoogleXiaomiTipBinding bindWithComponent(@NonNull View view,
                                                                @Nullable Object component) {
        // The cast holds only when the view is the root of this tip layout.
        return (DialogGoogleXiaomiTipBinding) bind(component, view, R.layout.dialog_google_xiaomi_tip);
    }
}
