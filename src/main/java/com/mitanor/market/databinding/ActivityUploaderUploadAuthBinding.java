/*
 * Declares the typed view holder for the activity_uploader_upload_auth layout. The constructor
 * stores fifteen view references handed in by a subclass, and mViewModel holds the AssetsUploadVM
 * whose setter the subclass must supply. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_uploader_upload_auth. Every bind overload
 * ends in ViewDataBinding.bind with that same layout id. In both cases callers get back an
 * instance for this layout, typed as this class.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityUploaderUploadAuthBinding extends ViewDataBinding {

    @Bindable
    public AssetsUploadVM mViewModel;

    @NonNull
    public final ImageView ivUploadFront;

    @NonNull
    public final ImageView ivUploadHandHeld;

    @NonNull
    public final ImageView ivUploadReverse;

    @NonNull
    public final LinearLayout llIdCardFront;

    @NonNull
    public final LinearLayout llIdCardHandHeld;

    @NonNull
    public final LinearLayout llIdCardReverse;

    @NonNull
    public final NestedScrollView nsvContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvContactOfficial;

    @NonNull
    public final TextView tvFailReason;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final TextView tvTopDesc;

    @NonNull
    public final MediumBoldTextView tvTopDesc01;

    @NonNull
    public final MediumBoldTextView tvTopDesc02;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
     * The views arrive already cast from the mapped bindings array, and several share a type, so
     * the argument order must match the subclass's call exactly or views land in the wrong fields.
     */
    public ActivityUploaderUploadAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivUploadFront, ImageView ivUploadHandHeld, ImageView ivUploadReverse,
        LinearLayout llIdCardFront, LinearLayout llIdCardHandHeld, LinearLayout llIdCardReverse,
        NestedScrollView nsvContent, Toolbar toolbar, TextView tvContactOfficial, TextView tvFailReason,
        TextView tvSubmit, MediumBoldTextView tvTitle, TextView tvTopDesc,
        MediumBoldTextView tvTopDesc01, MediumBoldTextView tvTopDesc02) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUploadFront = ivUploadFront;
        this.ivUploadHandHeld = ivUploadHandHeld;
        this.ivUploadReverse = ivUploadReverse;
        this.llIdCardFront = llIdCardFront;
        this.llIdCardHandHeld = llIdCardHandHeld;
        this.llIdCardReverse = llIdCardReverse;
        this.nsvContent = nsvContent;
        this.toolbar = toolbar;
        this.tvContactOfficial = tvContactOfficial;
        this.tvFailReason = tvFailReason;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
        this.tvTopDesc = tvTopDesc;
        this.tvTopDesc01 = tvTopDesc01;
        this.tvTopDesc02 = tvTopDesc02;
    }

    /**
     * Implementations store the model and schedule a rebind, so views that read from it refresh on
     * the next pass.
     */
    public abstract void setViewModel(@Nullable AssetsUploadVM viewModel);

    @Nullable
    public AssetsUploadVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUploaderUploadAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view, using the default DataBindingComponent that
        // DataBindingUtil holds.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUploaderUploadAuthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the layout is added to root. With false, root only supplies
        // layout parameters, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUploaderUploadAuthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is passed through to inflateInternal untouched, together with this
        // screen's layout id.
        return ViewDataBinding.<ActivityUploaderUploadAuthBinding>inflateInternal(inflater, R.layout.activity_uploader_upload_auth, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityUploaderUploadAuthBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form, with no parent and no attaching.
        return ViewDataBinding.<ActivityUploaderUploadAuthBinding>inflateInternal(inflater, R.layout.activity_uploader_upload_auth, null, false, component);
    }

    public static ActivityUploaderUploadAuthBinding bind(@NonNull View view) {
        // Binds a view inflated elsewhere from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploaderUploadAuthBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The result of bind is cast to this type, so the view must come from
        // activity_uploader_upload_auth.
        return (ActivityUploaderUploadAuthBinding)bind(component, view, R.layout.activity_uploader_upload_auth);
    }
}
