/*
 * Exposes typed references to the views of R.layout.activity_personal_info, plus two bindable
 * variables: a BaseVM click handler and a PersonalInfoVM view model. The views come in repeated
 * groups. Topics such as name, age, phone, QQ and WX each have a TextView, often a matching Desc
 * or State TextView, and a vLine View, while four fields use MediumBoldTextView. The constructor
 * stores each view exactly once. The variables go through abstract setters whose behaviour the
 * concrete class supplies and are read back through getters that return the fields. Static
 * factories inflate the layout or bind an existing tree, defaulting to DataBindingUtil's default
 * component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.PersonalInfoVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;
/**
 * All view fields are final and annotated non-null, so none of them can be reassigned after
 * construction.
 */
public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  /**
   * ctvFemale and ctvMale are separate CheckedTextViews, so each keeps its own checked state and
   * nothing in this class makes them exclusive.
   */
  @NonNull
  public final CheckedTextView ctvFemale;

  @NonNull
  public final CheckedTextView ctvMale;

  /**
   * Holds the included toolbar layout's binding, not a View; its children are reached through that
   * binding's fields.
   */
  @NonNull
  public final IncludeAppToolbarCommonBinding toolbar;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final ShapeableImageView ivPersonalBg;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvAccountHit;

  @NonNull
  public final TextView tvAccountSafe;

  @NonNull
  public final TextView tvAccountSafeDesc;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeDesc;

  /**
   * tvBaseInfo, tvBindingInfo, tvSafeInfo and tvMyDeviceTitleDesc are typed MediumBoldTextView
   * rather than TextView, so changing one of them means changing the type here and in the
   * constructor.
   */
  @NonNull
  public final MediumBoldTextView tvBaseInfo;

  @NonNull
  public final MediumBoldTextView tvBindingInfo;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final TextView tvCertificationDesc;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailDesc;

  /**
   * tvEmailState, tvPhoneState, tvQQState and tvWXState form a parallel set beside tvEmail,
   * tvPhone, tvQQ and tvWX.
   */
  @NonNull
  public final TextView tvEmailState;

  @NonNull
  public final TextView tvHeadImg;

  @NonNull
  public final TextView tvModifyPhoneDesc;

  @NonNull
  public final TextView tvMyDevice;

  @NonNull
  public final TextView tvMyDeviceDesc;

  @NonNull
  public final MediumBoldTextView tvMyDeviceTitleDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvPersonalBg;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneState;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvProfileDesc;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvQQDesc;

  @NonNull
  public final TextView tvQQState;

  @NonNull
  public final MediumBoldTextView tvSafeInfo;

  @NonNull
  public final TextView tvSexDesc;

  @NonNull
  public final TextView tvShippingAddr;

  @NonNull
  public final TextView tvShippingAddrDesc;

  @NonNull
  public final TextView tvWX;

  @NonNull
  public final TextView tvWXDesc;

  @NonNull
  public final TextView tvWXState;

  /**
   * The eleven fields from vLineAccount to vLineWX are plain Views, so only View methods are
   * usable on them without a cast.
   */
  @NonNull
  public final View vLineAccount;

  @NonNull
  public final View vLineAge;

  @NonNull
  public final View vLineCertification;

  @NonNull
  public final View vLineHead;

  @NonNull
  public final View vLineName;

  @NonNull
  public final View vLinePersonalBg;

  @NonNull
  public final View vLinePhone;

  @NonNull
  public final View vLineProfile;

  @NonNull
  public final View vLineQQ;

  @NonNull
  public final View vLineSex;

  @NonNull
  public final View vLineWX;

  /**
   * Declared after the vLine fields and passed as the constructor's last argument; keep both
   * positions in step when editing.
   */
  @NonNull
  public final ImageView ivBgSex;

  /**
   * Public and non-final, so a direct write is possible, but it skips setClickHandler and whatever
   * that setter does on assignment.
   */
  @Bindable
  public BaseVM clickHandler;

  /**
   * The same rule as for clickHandler applies; the setter's annotation allows null.
   */
  @Bindable
  public PersonalInfoVM viewModel;

  /**
   * Takes 54 view arguments after the three binding arguments and assigns them to the 54 view
   * fields strictly by position. Most are TextViews or plain Views, so an argument swapped within
   * the same type compiles and quietly binds the wrong view.
   */
  public ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView idCtvFemale, CheckedTextView idCtvMale, IncludeAppToolbarCommonBinding idITl,
      ShapeableImageView idIvImg, ShapeableImageView idIvPersonalBg, NestedScrollView idSvContent,
      TextView idTvAccount, TextView idTvAccountDesc, TextView idTvAccountHit,
      TextView idTvAccountSafe, TextView idTvAccountSafeDesc, TextView idTvAge,
      TextView idTvAgeDesc, MediumBoldTextView idTvBaseInfo, MediumBoldTextView idTvBindingInfo,
      TextView idTvCertification, TextView idTvCertificationDesc, TextView idTvEmail,
      TextView idTvEmailDesc, TextView idTvEmailState, TextView idTvHeadImg,
      TextView idTvModifyPhoneDesc, TextView idTvMyDevice, TextView idTvMyDeviceDesc,
      MediumBoldTextView idTvMyDeviceTitleDesc, TextView idTvName, TextView idTvNameDesc,
      TextView idTvPersonalBg, TextView idTvPhone, TextView idTvPhoneState, TextView idTvProfile,
      TextView idTvProfileDesc, TextView idTvQQ, TextView idTvQQDesc, TextView idTvQQState,
      MediumBoldTextView idTvSafeInfo, TextView idTvSexDesc, TextView idTvShippingAddr,
      TextView idTvShippingAddrDesc, TextView idTvWX, TextView idTvWXDesc, TextView idTvWXState,
      View idVLineAccount, View idVLineAge, View idVLineCertification, View idVLineHead,
      View idVLineName, View idVLinePersonalBg, View idVLinePhone, View idVLineProfile,
      View idVLineQQ, View idVLineSex, View idVLineWX, ImageView ivBgSex) {
    // Must be the first statement; the binding component, root and local field count go to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ctvFemale = idCtvFemale;
    this.ctvMale = idCtvMale;
    this.toolbar = idITl;
    this.ivImg = idIvImg;
    this.ivPersonalBg = idIvPersonalBg;
    this.svContent = idSvContent;
    this.tvAccount = idTvAccount;
    this.tvAccountDesc = idTvAccountDesc;
    this.tvAccountHit = idTvAccountHit;
    this.tvAccountSafe = idTvAccountSafe;
    this.tvAccountSafeDesc = idTvAccountSafeDesc;
    this.tvAge = idTvAge;
    this.tvAgeDesc = idTvAgeDesc;
    this.tvBaseInfo = idTvBaseInfo;
    this.tvBindingInfo = idTvBindingInfo;
    this.tvCertification = idTvCertification;
    this.tvCertificationDesc = idTvCertificationDesc;
    this.tvEmail = idTvEmail;
    this.tvEmailDesc = idTvEmailDesc;
    this.tvEmailState = idTvEmailState;
    this.tvHeadImg = idTvHeadImg;
    this.tvModifyPhoneDesc = idTvModifyPhoneDesc;
    this.tvMyDevice = idTvMyDevice;
    this.tvMyDeviceDesc = idTvMyDeviceDesc;
    this.tvMyDeviceTitleDesc = idTvMyDeviceTitleDesc;
    this.tvName = idTvName;
    this.tvNameDesc = idTvNameDesc;
    this.tvPersonalBg = idTvPersonalBg;
    this.tvPhone = idTvPhone;
    this.tvPhoneState = idTvPhoneState;
    this.tvProfile = idTvProfile;
    this.tvProfileDesc = idTvProfileDesc;
    this.tvQQ = idTvQQ;
    this.tvQQDesc = idTvQQDesc;
    this.tvQQState = idTvQQState;
    this.tvSafeInfo = idTvSafeInfo;
    this.tvSexDesc = idTvSexDesc;
    this.tvShippingAddr = idTvShippingAddr;
    this.tvShippingAddrDesc = idTvShippingAddrDesc;
    this.tvWX = idTvWX;
    this.tvWXDesc = idTvWXDesc;
    this.tvWXState = idTvWXState;
    this.vLineAccount = idVLineAccount;
    this.vLineAge = idVLineAge;
    this.vLineCertification = idVLineCertification;
    this.vLineHead = idVLineHead;
    this.vLineName = idVLineName;
    this.vLinePersonalBg = idVLinePersonalBg;
    this.vLinePhone = idVLinePhone;
    this.vLineProfile = idVLineProfile;
    this.vLineQQ = idVLineQQ;
    this.vLineSex = idVLineSex;
    this.vLineWX = idVLineWX;
    // The only parameter without the id prefix, yet it is still matched purely by position like
    // the rest.
    this.ivBgSex = ivBgSex;
  }

  /**
   * Abstract, so the concrete binding class decides what setting the handler does; null is
   * accepted.
   */
  public abstract void setClickHandler(@Nullable BaseVM clickHandler);

  @Nullable
  public BaseVM getClickHandler() {
    return clickHandler;
  }

  /**
   * Abstract as well; passing null is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable PersonalInfoVM viewModel);

  @Nullable
  public PersonalInfoVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated tree against this layout's id with the given component; the
    // non-deprecated bind below still calls it.
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with no parent and attachToRoot false, so the root has
    // no parent-derived layout parameters until attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view should be the root of this layout; the default component is filled in.
   */
  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, the inflater can size the root from it even when attachToRoot is false.
    return (ActivityPersonalInfoBinding)inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPersonalInfoBinding)ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation for every overload ends in inflateInternal with this layout id, either here or in
    // the no-parent overload above.
    return (ActivityPersonalInfoBinding)ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }
}
