/*
 * Provides the typed handle for the item_remark_reply layout. Its views are the idClReplySend row,
 * the idEtReplyContent EditText, the idIvEmoji and idIvSelectedOfficial ImageViews and the
 * idTvReplySend TextView. Its three bindable variables are observables, two
 * ObservableField<String> and one ObservableInt, so callers can change their contents later
 * without calling a setter again. The setters are abstract, and the getters return the last object
 * stored, or null before any set. Instances come from the inflate overloads or bind, which end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract  class ItemRemarkReplyBinding extends ViewDataBinding {
    /**
     * The field holds the ObservableField object itself, so replacing that object requires calling
     * setReplyText again.
     */
    @Bindable
    public ObservableField<String> mReplyText;

    @Bindable
    public ObservableInt mStatusFlag;

    @Bindable
    public ObservableField<String> mReplyTip;

    @NonNull
    public final ConstraintLayout idClReplySend;

    @NonNull
    public final EditText idEtReplyContent;

    @NonNull
    public final ImageView idIvEmoji;

    @NonNull
    public final ImageView idIvSelectedOfficial;

    @NonNull
    public final TextView idTvReplySend;

    /**
     * Each view reference is final, so it stays the same for the whole life of the binding.
     */
    public ItemRemarkReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClReplySend, EditText idEtReplyContent, ImageView idIvEmoji, ImageView idIvSelectedOfficial, TextView idTvReplySend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idClReplySend = idClReplySend;
        this.idEtReplyContent = idEtReplyContent;
        this.idIvEmoji = idIvEmoji;
        this.idIvSelectedOfficial = idIvSelectedOfficial;
        this.idTvReplySend = idTvReplySend;
    }

    public abstract void setReplyText(@Nullable ObservableField<String> replyText);

    @Nullable
    public ObservableField<String> getReplyText() {
        return mReplyText;
    }

    public abstract void setStatusFlag(@Nullable ObservableInt statusFlag);

    @Nullable
    public ObservableInt getStatusFlag() {
        return mStatusFlag;
    }

    public abstract void setReplyTip(@Nullable ObservableField<String> replyTip);

    @Nullable
    public ObservableField<String> getReplyTip() {
        return mReplyTip;
    }

    @NonNull
    public static ItemRemarkReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRemarkReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRemarkReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemRemarkReplyBinding>inflateInternal(inflater, R.layout.item_remark_reply, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemRemarkReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRemarkReplyBinding>inflateInternal(inflater, R.layout.item_remark_reply, root, attachToRoot, component);
    }

    public static ItemRemarkReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRemarkReplyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRemarkReplyBinding)bind(component, view, R.layout.item_remark_reply);
    }
}
