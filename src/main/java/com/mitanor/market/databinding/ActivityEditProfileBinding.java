/*
 * Declares the view fields and the two bindable variables of the edit-profile layout, plus static
 * helpers that either inflate that layout or attach to a view already inflated from it. The
 * constructor only stores the views it is handed. The setters for vm and baseVM are abstract, so
 * updating the screen depends on a subclass that marks bits dirty and schedules a rebind; the
 * getters just return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.EditProfileVM;

import viewmodel.BaseVM;
public abstract class ActivityEditProfileBinding extends ViewDataBinding {

    @NonNull
    public final EditText idEtProfile;
    @NonNull
    public final IncludeAppToolbarCommonBinding includeToolbar;
    @NonNull
    public final ImageView idIvBg;
    @NonNull
    public final ImageView idIvBgProfile;
    @NonNull
    public final Space idSBottom;
    @NonNull
    public final TextView idTvProfileHint;
    @NonNull
    public final TextView idTvPrompt;
    @NonNull
    public final TextView idTvPromptDesc;
    @NonNull
    public final TextView idTvSave;
    @NonNull
    public final View idVBottom;
    /**
     * Stored here so getVm can return it; the subclass's setVm assigns it and schedules a rebind.
     */
    @Bindable
    public EditProfileVM vm;
    @Bindable
    public BaseVM baseVM;

    /**
     * _localFieldCount sizes the slots for observables the subclass registers. Each view argument
     * comes from the subclass's mapped binding array.
     */
    public ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText idEtProfile, IncludeAppToolbarCommonBinding includeToolbar, ImageView idIvBg
            , ImageView idIvBgProfile, Space idSBottom, TextView idTvProfileHint, TextView idTvPrompt
            , TextView idTvPromptDesc, TextView idTvSave, View idVBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idEtProfile = idEtProfile;
        this.includeToolbar = includeToolbar;
        this.idIvBg = idIvBg;
        this.idIvBgProfile = idIvBgProfile;
        this.idSBottom = idSBottom;
        this.idTvProfileHint = idTvProfileHint;
        this.idTvPrompt = idTvPrompt;
        this.idTvPromptDesc = idTvPromptDesc;
        this.idTvSave = idTvSave;
        this.idVBottom = idVBottom;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_edit_profile and creates the binding for it; the cast
        // holds because the layout id decides which binding class is built.
        return (ActivityEditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditProfileBinding inflateSimple(@NonNull LayoutInflater inflater) {
        return inflateSimple(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflateSimple(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return (ActivityEditProfileBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }

    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view already inflated from activity_edit_profile instead of inflating a new
        // one.
        return (ActivityEditProfileBinding) ViewDataBinding.bind(component, view, R.layout.activity_edit_profile);
    }

    @Nullable
    public EditProfileVM getVm() {
        return vm;
    }

    public abstract void setVm(@Nullable EditProfileVM vm);

    @Nullable
    public BaseVM getBaseVM() {
        return baseVM;
    }

    /**
     * Setters stay abstract because updating a variable must also mark dirty bits that the
     * implementation holds.
     */
    public abstract void setBaseVM(@Nullable BaseVM baseVM);
}
