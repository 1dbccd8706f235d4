/*
 * Declares typed fields for the views of dialog_community_answer_rward, together with a bindable
 * CommunityAnswerRwardDialogVM, and static factories that inflate that layout or bind an existing
 * view of it. The factories route through ViewDataBinding.inflateInternal or bind, which return
 * the concrete subclass. That subclass implements setDialogVm: it stores the view model in
 * dialogVm and schedules a rebind that pushes the model's observable values into the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.CommunityAnswerRwardDialogVM;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DialogCommunityAnswerRwardBinding extends ViewDataBinding {
    @NonNull
    public final EditText amountEdit;
    @NonNull
    public final EditText praiseReasonEdit;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final Space praiseReasonEndSpace;
    @NonNull
    public final Space praiseReasonStartSpace;
    @NonNull
    public final CheckedTextView amountFiftyText;
    @NonNull
    public final CheckedTextView amountTenText;
    @NonNull
    public final CheckedTextView amountThirtyText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View lineView;
    @Bindable
    public CommunityAnswerRwardDialogVM dialogVm;

    /**
     * Each view is stored in the order the subclass passes it from its bindings array. The two
     * EditTexts, two Spaces, three CheckedTextViews and four TextViews can each be swapped within
     * their type without a compile error, so the order must match.
     */
    public DialogCommunityAnswerRwardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText idEtAmount, EditText idEtPraiseReason,
            ShapeableImageView idIvImg, Space idSPraiseReasonEnd, Space idSPraiseReasonStart,
            CheckedTextView idTvAmountFifty, CheckedTextView idTvAmountTen,
            CheckedTextView idTvAmountThirty, TextView idTvCancel, TextView idTvDesc, TextView idTvOk,
            TextView idTvTitle, View idVLine) {
        // The subclass passes 5, one slot for each ObservableField of the view model that it
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEdit = idEtAmount;
        this.praiseReasonEdit = idEtPraiseReason;
        this.imageView = idIvImg;
        this.praiseReasonEndSpace = idSPraiseReasonEnd;
        this.praiseReasonStartSpace = idSPraiseReasonStart;
        this.amountFiftyText = idTvAmountFifty;
        this.amountTenText = idTvAmountTen;
        this.amountThirtyText = idTvAmountThirty;
        this.cancelText = idTvCancel;
        this.descText = idTvDesc;
        this.okText = idTvOk;
        this.titleText = idTvTitle;
        this.lineView = idVLine;
    }

    /**
     * The cast holds only for a view inflated from dialog_community_answer_rward.
     */
    @Deprecated
    public static DialogCommunityAnswerRwardBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (DialogCommunityAnswerRwardBinding) bind(component, view,
                R.layout.dialog_community_answer_rward);
    }

    /**
     * The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
     */
    public static DialogCommunityAnswerRwardBinding bindDefault(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    @NonNull
    public static DialogCommunityAnswerRwardBinding inflateDefault(
            @NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommunityAnswerRwardBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DialogCommunityAnswerRwardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_community_answer_rward, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogCommunityAnswerRwardBinding inflateWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return (DialogCommunityAnswerRwardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_community_answer_rward, root, attachToRoot, component);
    }

    /**
     * With attachToRoot true the tree is added to root; with false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static DialogCommunityAnswerRwardBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until setDialogVm has run.
     */
    @Nullable
    public CommunityAnswerRwardDialogVM getDialogVm() {
        return dialogVm;
    }

    /**
     * Passing null makes the next rebind empty both EditTexts and format the description with a
     * count of 0.
     */
    public abstract void setDialogVm(@Nullable CommunityAnswerRwardDialogVM dialogVm);
}
