/*
 * Declares the view fields and the factory methods for the dialog_storage_warn layout binding,
 * with a bindable AppUpdateDialogVM view model. The constructor copies six views into final fields
 * in parameter order. Its inflate and bind overloads fill in the default component and end at
 * ViewDataBinding.inflateInternal or at the inherited bind with this layout id. setViewModel is
 * abstract, so storing the model is left to a subclass, and getViewModel reads mViewModel.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.AppUpdateDialogVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class DialogStorageWarnBinding extends ViewDataBinding {
    /**
     * Field names differ from the view ids: topIcon takes idIcTop, and titleText02 takes
     * idTvTitle02, which is a MediumBoldTextView rather than a plain TextView.
     */
    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView okText;

    @NonNull
    public final TextView tipsText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MediumBoldTextView titleText02;

    /**
     * This is the bindable view model; it stays null until a subclass's setViewModel stores one.
     */
    @Bindable
    public AppUpdateDialogVM mViewModel;

    /**
     * Four TextView parameters sit next to each other, so a caller passing views by position must
     * keep this order or the fields get the wrong views.
     */
    public DialogStorageWarnBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView idIcTop, TextView idTvContent, TextView idTvOk, TextView idTvTips, TextView idTvTitle, MediumBoldTextView idTvTitle02) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topIcon = idIcTop;
        this.contentText = idTvContent;
        this.okText = idTvOk;
        this.tipsText = idTvTips;
        this.titleText = idTvTitle;
        this.titleText02 = idTvTitle02;
    }

    public abstract void setViewModel(@Nullable AppUpdateDialogVM viewModel);

    @Nullable
    public AppUpdateDialogVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static DialogStorageWarnBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing the default component as an Object selects the two-argument overload, which
        // inflates with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogStorageWarnBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable android.view.ViewGroup root,
                                                   boolean attachToRoot) {
        // Fills in the default component for the four-argument overload.
        return inflate(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogStorageWarnBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable android.view.ViewGroup root,
                                                   boolean attachToRoot,
                                                   @Nullable Object bindingComponent) {
        // Inflates this layout id, attaching it to root only when attachToRoot is true, then casts
        // the binding to this type.
        return (DialogStorageWarnBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.dialog_storage_warn, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogStorageWarnBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller must place the returned root
        // itself.
        return (DialogStorageWarnBinding) ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.dialog_storage_warn, null, false, component);
    }

    public static DialogStorageWarnBinding bind(@NonNull View view) {
        // Defaults the component and defers to the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStorageWarnBinding bind(@NonNull View view,
                                                @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout, through the inherited static bind, and
        // casts the result.
        return (DialogStorageWarnBinding) bind(bindingComponent, view, R.layout.dialog_storage_warn);
    }
}
