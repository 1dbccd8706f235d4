/*
 * Holds the five views of the gift-claim dialog layout and offers static ways to inflate
 * R.layout.dialog_gift_get or bind a view that is already inflated. Each short overload fills in
 * DataBindingUtil's default component and delegates to the overload that takes a component. Those
 * overloads hand the work to ViewDataBinding.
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

/**
 * 礼包领取dialog
 */
public abstract class DialogGiftGetBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentText;
    @NonNull
    public final MediumBoldTextView enterGameText;
    @NonNull
    public final TextView getText;
    @NonNull
    public final MediumBoldTextView titleText;
    @NonNull
    public final View lineView;

    /**
     * The views are matched to the fields by position, so a subclass must pass them in exactly
     * this order. The parameter names follow view ids, while the field names are shorter, such as
     * idTvGet for getText.
     */
    public DialogGiftGetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView idTvContent, MediumBoldTextView idTvEnterGame, TextView idTvGet,
                                   MediumBoldTextView idTvTitle, View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = idTvContent;
        this.enterGameText = idTvEnterGame;
        this.getText = idTvGet;
        this.titleText = idTvTitle;
        this.lineView = idVLine;
    }

    @NonNull
    public static DialogGiftGetBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGiftGetBinding bindDefault(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogGiftGetBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The dialog's root element therefore gets no parent-based layout
        // parameters, and the caller attaches the view itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGiftGetBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        return ViewDataBinding.<DialogGiftGetBinding>inflateInternal(inflater,
                R.layout.dialog_gift_get,
                null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogGiftGetBinding inflateWithRoot(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object component) {
        // A null root makes LayoutInflater ignore attachToRoot.
        return ViewDataBinding.<DialogGiftGetBinding>inflateInternal(inflater,
                R.layout.dialog_gift_get,
                root, attachToRoot, component);
    }

    @Deprecated
    public static DialogGiftGetBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast assumes the view is the root of a dialog_gift_get layout.
        return (DialogGiftGetBinding) bind(component, view, R.layout.dialog_gift_get);
    }
}
