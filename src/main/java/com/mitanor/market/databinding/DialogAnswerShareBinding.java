/*
 * Holds the nine view references of the dialog_answer_share layout, a copy row, link and quote
 * text views and five share entries, together with static factories for them. Each inflate or bind
 * call without a component argument adds DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload. That overload hands R.layout.dialog_answer_share to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass passes the views to the
 * constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class DialogAnswerShareBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout copyLayout;
    @NonNull
    public final TextView copyLink;
    @NonNull
    public final TextView resQuote;
    @NonNull
    public final TextView shareMore;
    @NonNull
    public final TextView shareQq;
    @NonNull
    public final TextView shareQqZone;
    @NonNull
    public final TextView shareWx;
    @NonNull
    public final TextView shareWxZone;
    /**
     * Typed only as View, so callers get the base view API without a cast.
     */
    @NonNull
    public final View quoteView;

    public DialogAnswerShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout copyLayout, TextView copyLink, TextView resQuote,
                                    TextView shareMore, TextView shareQq, TextView shareQqZone,
                                    TextView shareWx, TextView shareWxZone, View quoteView) {
        // The local field count goes straight to ViewDataBinding, which sizes its observed-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.copyLayout = copyLayout;
        this.copyLink = copyLink;
        this.resQuote = resQuote;
        this.shareMore = shareMore;
        this.shareQq = shareQq;
        this.shareQqZone = shareQqZone;
        this.shareWx = shareWx;
        this.shareWxZone = shareWxZone;
        this.quoteView = quoteView;
    }

    @NonNull
    public static DialogAnswerShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent argument, the view is built detached: the overload below passes a null
        // root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAnswerShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogAnswerShareBinding>inflateInternal(inflater, R.layout.dialog_answer_share, null, false, component);
    }

    @NonNull
    public static DialogAnswerShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Adds the default component and keeps the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAnswerShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root; otherwise root, if given, only
        // supplies layout parameters.
        return ViewDataBinding.<DialogAnswerShareBinding>inflateInternal(inflater, R.layout.dialog_answer_share, root, attachToRoot, component);
    }

    public static DialogAnswerShareBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static DialogAnswerShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view whose layout is dialog_answer_share, the id passed
        // here.
        return (DialogAnswerShareBinding)bind(component, view, R.layout.dialog_answer_share);
    }
}
