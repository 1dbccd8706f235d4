/*
 * Abstract data binding base for the resource-reward dialog layout. It exposes the dialog's views
 * as final fields: two edit fields, three checked preset-amount views, an image, two spacers, four
 * text views and a divider. It also exposes one bindable view model. The constructor stores each
 * id-named view under a descriptive field name. The static bind and inflate overloads resolve the
 * default component, pass this layout id to the ViewDataBinding helpers, and cast the result. The
 * concrete subclass supplies setViewModel.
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
import com.mitanor.market.viewmodel.dialog.UpResRwardDialogVM;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Only the view model is bindable. All the view references are assigned once in the constructor.
 */
public abstract class DialogUpResRwardBinding extends ViewDataBinding {
    /**
     * Read by getViewModel. It is assigned through the subclass implementation of setViewModel.
     */
    @Bindable
    public UpResRwardDialogVM viewModel;

    /**
     * One edit field takes the amount and the other takes the praise reason.
     */
    @NonNull
    public final EditText amountEdit;
    @NonNull
    public final EditText praiseReasonEdit;
    @NonNull
    public final ShapeableImageView imageView;
    /**
     * The two spacers are paired with the praise-reason edit field, one on each side, going by
     * their ids.
     */
    @NonNull
    public final Space praiseReasonEndSpace;
    @NonNull
    public final Space praiseReasonStartSpace;
    /**
     * The three checked views are the fifty, ten and thirty preset-amount options, named after
     * their view ids.
     */
    @NonNull
    public final CheckedTextView amountFiftyText;
    @NonNull
    public final CheckedTextView amountTenText;
    @NonNull
    public final CheckedTextView amountThirtyText;
    /**
     * Text views for the cancel action, the description, the confirm action and the title.
     */
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView titleText;
    /**
     * A plain View used as the divider line.
     */
    @NonNull
    public final View lineView;

    /**
     * The parameters follow the alphabetical order of the view ids, not the order of the fields.
     * For example, idTvTitle (12th) comes before idVLine (13th).
     */
    public DialogUpResRwardBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText idEtAmount, EditText idEtPraiseReason, ShapeableImageView idIvImg, Space idSPraiseReasonEnd, Space idSPraiseReasonStart, CheckedTextView idTvAmountFifty, CheckedTextView idTvAmountTen, CheckedTextView idTvAmountThirty, TextView idTvCancel, TextView idTvDesc, TextView idTvOk, TextView idTvTitle, View idVLine) {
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
     * Uses the default component from DataBindingUtil, which may be null when none has been set.
     */
    public static DialogUpResRwardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUpResRwardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already-inflated view against the dialog_up_res_rward layout id and casts the
        // result to this type.
        return (DialogUpResRwardBinding)bind(component, view, R.layout.dialog_up_res_rward);
    }

    @NonNull
    public static DialogUpResRwardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent through the component overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUpResRwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then goes to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUpResRwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not attached
        // to anything.
        return (DialogUpResRwardBinding)inflateInternal(inflater, R.layout.dialog_up_res_rward, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogUpResRwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the detached variant above, and both go through
        // inflateInternal with this layout id.
        return (DialogUpResRwardBinding)inflateInternal(inflater, R.layout.dialog_up_res_rward, root, attachToRoot, component);
    }

    /**
     * Implemented by the generated subclass, which stores the value in the viewModel field.
     */
    public abstract void setViewModel(@Nullable UpResRwardDialogVM viewModel);

    @Nullable
    public UpResRwardDialogVM getViewModel() {
        // Returns whatever was last assigned to viewModel. This can be null before any view model
        // is set.
        return viewModel;
    }
}
