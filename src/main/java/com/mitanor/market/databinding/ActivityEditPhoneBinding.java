/*
 * Declares the view fields and view-model slots for the edit-phone layout and leaves the binding
 * logic to a concrete subclass. The constructor stores each view the subclass has mapped from the
 * layout. The two view models are read back through plain getters, while writes go through
 * abstract setters. The static inflate and bind overloads all resolve to the same layout resource,
 * and they take the default component from DataBindingUtil when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalcenter.EditPhoneVM;

import viewmodel.BaseVM;

public abstract class ActivityEditPhoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText authCodeEdit;
    @NonNull
    public final android.widget.EditText phoneEdit;
    @NonNull
    public final com.mitanor.market.databinding.IncludeAppToolbarCommonBinding includeToolbar;
    @NonNull
    public final android.widget.ImageView bgImage;
    @NonNull
    public final android.widget.Space bottomSpace;
    @NonNull
    public final android.widget.TextView authCodeText;
    @NonNull
    public final android.widget.TextView phoneTitleText;
    @NonNull
    public final android.widget.TextView promptText;
    @NonNull
    public final android.widget.TextView promptDescText;
    @NonNull
    public final android.widget.TextView saveText;
    @NonNull
    public final android.widget.TextView topHintText;
    @NonNull
    public final android.view.View authCodeLine;
    @NonNull
    public final android.view.View bottomLine;
    @NonNull
    public final android.view.View phoneLine;

    @Bindable public BaseVM mBaseVm;
    @Bindable public EditPhoneVM mEditPhoneVm;

    /**
     * _localFieldCount goes to the base class and sizes the observable slots the subclass may
     * register; the views arrive in the order the subclass mapped them.
     */
    public ActivityEditPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText idEtAuthCode
        , android.widget.EditText idEtPhone
        , com.mitanor.market.databinding.IncludeAppToolbarCommonBinding idITl
        , android.widget.ImageView idIvBg
        , android.widget.Space idSBottom
        , android.widget.TextView idTvAuthCode
        , android.widget.TextView idTvPhoneTitle
        , android.widget.TextView idTvPrompt
        , android.widget.TextView idTvPromptDesc
        , android.widget.TextView idTvSave
        , android.widget.TextView idTvTopHint
        , android.view.View idVAuthCodeLine
        , android.view.View idVBottom
        , android.view.View idVLinePhone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authCodeEdit = idEtAuthCode;
        this.phoneEdit = idEtPhone;
        this.includeToolbar = idITl;
        this.bgImage = idIvBg;
        this.bottomSpace = idSBottom;
        this.authCodeText = idTvAuthCode;
        this.phoneTitleText = idTvPhoneTitle;
        this.promptText = idTvPrompt;
        this.promptDescText = idTvPromptDesc;
        this.saveText = idTvSave;
        this.topHintText = idTvTopHint;
        this.authCodeLine = idVAuthCodeLine;
        this.bottomLine = idVBottom;
        this.phoneLine = idVLinePhone;
    }

    /**
     * Abstract, so each subclass decides how a new BaseVM marks its views for rebinding.
     */
    public abstract void setBaseVm(@Nullable BaseVM baseVm);
    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }

    public abstract void setEditPhoneVm(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.EditPhoneVM editPhoneVm);
    @Nullable
    public com.mitanor.market.viewmodel.activity.personalcenter.EditPhoneVM getEditPhoneVm() {
        return mEditPhoneVm;
    }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Root supplies layout parameters, and the view is added to it only when attachToRoot is
      // true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and without attaching, so the caller must add the root view
      // itself.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      return (ActivityEditPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_phone, null, false, component);
  }
  @Deprecated
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityEditPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_phone, root, attachToRoot, component);
  }
  public static ActivityEditPhoneBinding bind(@NonNull View view) {
      // For a view already inflated from this layout, using the default component.
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityEditPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on the given view and casts it to this type.
    return (ActivityEditPhoneBinding)bind(component, view, R.layout.activity_edit_phone);
  }
}
