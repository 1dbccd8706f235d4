/*
 * Declares the binding for a layout with three buttons (album, cancel, take photo) and a bindable
 * SelectPhotoVM variable. Every bindView and inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with the same layout resource. The result is whatever concrete binding the
 * library creates for that layout, cast to this type. The shorter overloads only supply
 * DataBindingUtil's default component. Subclasses decide how setViewModel stores the model and
 * schedules a rebind; getViewModel only returns the field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.SelectPhotoVM;

public abstract class FragmentBottomDialogSelectPhotoBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton albumButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton takePhotoButton;

    /**
     * Holds the last model passed to setViewModel; it stays null until then, and getViewModel
     * reads it back.
     */
    @Bindable
    public SelectPhotoVM viewModel;

    public FragmentBottomDialogSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton idAcbAlbum,
            AppCompatButton idAcbCancle,
            AppCompatButton idAcbTakePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.albumButton = idAcbAlbum;
        this.cancelButton = idAcbCancle;
        this.takePhotoButton = idAcbTakePhoto;
    }

    /**
     * Wraps a view already inflated from this layout; the cast succeeds only if the view really
     * came from that layout.
     */
    public static FragmentBottomDialogSelectPhotoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBottomDialogSelectPhotoBinding bindView(@NonNull View view,
            @Nullable Object component) {
        return (FragmentBottomDialogSelectPhotoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_bottom_dialog_select_photo);
    }

    @NonNull
    public static FragmentBottomDialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and, when attachToRoot is true, also becomes the parent of
     * the inflated tree.
     */
    @NonNull
    public static FragmentBottomDialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBottomDialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentBottomDialogSelectPhotoBinding) ViewDataBinding.<FragmentBottomDialogSelectPhotoBinding>inflateInternal(inflater, R.layout.fragment_bottom_dialog_select_photo, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentBottomDialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (FragmentBottomDialogSelectPhotoBinding) ViewDataBinding.<FragmentBottomDialogSelectPhotoBinding>inflateInternal(inflater, R.layout.fragment_bottom_dialog_select_photo, null, false, component);
    }

    /**
     * The concrete class stores the model, marks its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable SelectPhotoVM viewModel);

    @Nullable
    public SelectPhotoVM getViewModel() {
        return viewModel;
    }
}
