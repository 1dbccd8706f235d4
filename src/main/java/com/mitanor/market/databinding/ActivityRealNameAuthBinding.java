/*
 * Declares the binding for the activity_real_name_auth layout. It holds final references to the
 * layout's views, assigned once in the constructor, plus a bindable RealNameAuthVM whose setter a
 * concrete subclass must supply. The static methods either bind an existing view or inflate the
 * layout. Each one delegates to ViewDataBinding and casts the result, and the variants without a
 * component argument pass DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.RealNameAuthVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityRealNameAuthBinding extends ViewDataBinding {

    @NonNull
    public final EditText etIdNumber;
    @NonNull
    public final EditText etRealName;
    @NonNull
    public final ShapeableImageView ivIdImage;
    @NonNull
    public final MaterialTextView mtvSubmit;
    @NonNull
    public final TextView tvIdDesc01;
    @NonNull
    public final TextView tvIdDesc02;
    @NonNull
    public final MediumBoldTextView tvIdImage;
    @NonNull
    public final MediumBoldTextView tvIdNumber;
    @NonNull
    public final MediumBoldTextView tvRealName;
    @NonNull
    public final MediumBoldTextView tvTitle;
    @NonNull
    public final View vLine;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public RealNameAuthVM vm;

    /**
     * Passes the local field count, the number of observable slots, to the base class. Each view
     * argument is stored into its matching final field.
     */
    public ActivityRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText idEtIDNumber
            , EditText idEtRealName, ShapeableImageView idIvIDImage, MaterialTextView idMtvSubmit
            , TextView idTvIDDesc01, TextView idTvIDDesc02, MediumBoldTextView idTvIDImage
            , MediumBoldTextView idTvIDNumber, MediumBoldTextView idTvRealName, MediumBoldTextView idTvTitle
            , View idVLine, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etIdNumber = idEtIDNumber;
        this.etRealName = idEtRealName;
        this.ivIdImage = idIvIDImage;
        this.mtvSubmit = idMtvSubmit;
        this.tvIdDesc01 = idTvIDDesc01;
        this.tvIdDesc02 = idTvIDDesc02;
        this.tvIdImage = idTvIDImage;
        this.tvIdNumber = idTvIDNumber;
        this.tvRealName = idTvRealName;
        this.tvTitle = idTvTitle;
        this.vLine = idVLine;
        this.toolbar = toolbar;
    }

    @Deprecated
    public static ActivityRealNameAuthBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view. The cast assumes the view was inflated from
        // activity_real_name_auth.
        return (ActivityRealNameAuthBinding) ViewDataBinding.bind(component, view, R.layout.activity_real_name_auth);
    }

    public static ActivityRealNameAuthBinding bindView(@NonNull View view) {
        // Same as bindViewWithComponent, using the default binding component.
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRealNameAuthBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRealNameAuthBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityRealNameAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_name_auth, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRealNameAuthBinding inflateIntoWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root and attachToRoot values are passed through to inflateInternal unchanged.
        return (ActivityRealNameAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_name_auth, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRealNameAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateIntoWithComponent, using the default binding component.
        return inflateIntoWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public RealNameAuthVM getVm() {
        return this.vm;
    }

    /**
     * Implemented by the concrete binding, which decides how setting the view model updates the
     * views.
     */
    public abstract void setVm(@Nullable RealNameAuthVM Vm);
}
