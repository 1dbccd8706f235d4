/*
 * Holds typed references to the views of the activity_edit_upload layout plus the two view model
 * variables it binds, and offers static factories that give an instance either by inflating that
 * layout or by binding a view already inflated from it. Every factory ends in the base class
 * helpers bind or inflateInternal with R.layout.activity_edit_upload, and the forms without a
 * component argument supply DataBindingUtil.getDefaultComponent(). The two view model setters are
 * abstract, so a concrete subclass decides how storing a view model schedules the views to
 * refresh; the getters here return whatever those setters last stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import viewmodel.BaseVM;

public abstract class ActivityEditUploadBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView appLogo;

  @NonNull
  public final ConstraintLayout appContentLayout;

  @NonNull
  public final ConstraintLayout remarkLayout;

  @NonNull
  public final EditText appNameEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView remarkNumText;

  @NonNull
  public final MediumBoldTextView imageSizeText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView chineseText;

  @NonNull
  public final TextView classificationText;

  @NonNull
  public final TextView classificationHitText;

  @NonNull
  public final Space classificationSpace;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final TextView imageHitText;

  @NonNull
  public final TextView languageHitText;

  @NonNull
  public final View languageLine;

  @NonNull
  public final TextView networkText;

  @NonNull
  public final TextView networkHitText;

  @NonNull
  public final TextView noNetworkText;

  @NonNull
  public final View noNetworkLine;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View midBg;

  @NonNull
  public final RecyclerView picturesRv;

  /**
   * Base view model last handed to setBaseVm; it stays null until one is set, and a subclass reads
   * it when rebinding.
   */
  @Bindable
  public BaseVM mBaseVm;

  /**
   * Upload view model last handed to setAssetsUploadVm; it stays null until one is set.
   */
  @Bindable
  public AssetsUploadVM mAssetsUploadVm;

  /**
   * Stores each view already located by the caller, in a fixed order; many parameters share a type
   * such as TextView, so a caller passing views out of order would still compile but wire the
   * wrong widgets. _localFieldCount goes to the base class as the number of observable slots a
   * subclass may register.
   */
  public ActivityEditUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView IvAppLogo, ConstraintLayout idClAppContent, ConstraintLayout idClRemark,
      EditText idEtAppName, EditText idEtRemark, TextView idEtRemarkNum,
      MediumBoldTextView idImageSie, Toolbar idTl, TextView idTvAppName, TextView idTvAppVersion,
      TextView idTvChinese, TextView idTvClassification, TextView idTvClassificationHit,
      Space idTvClassificationSpace, TextView idTvEnglish, TextView idTvImageHit,
      TextView idTvLanguageHit, View idTvLanguageLine, TextView idTvNetWork, TextView idTvNetWorkHit,
      TextView idTvNoNetWork, View idTvNoNetWorkLine, TextView idTvSave,
      MediumBoldTextView idTvTitle, View idVMidBg, RecyclerView picturesChooseRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = IvAppLogo;
    this.appContentLayout = idClAppContent;
    this.remarkLayout = idClRemark;
    this.appNameEdit = idEtAppName;
    this.remarkEdit = idEtRemark;
    this.remarkNumText = idEtRemarkNum;
    this.imageSizeText = idImageSie;
    this.toolbar = idTl;
    this.appNameText = idTvAppName;
    this.appVersionText = idTvAppVersion;
    this.chineseText = idTvChinese;
    this.classificationText = idTvClassification;
    this.classificationHitText = idTvClassificationHit;
    this.classificationSpace = idTvClassificationSpace;
    this.englishText = idTvEnglish;
    this.imageHitText = idTvImageHit;
    this.languageHitText = idTvLanguageHit;
    this.languageLine = idTvLanguageLine;
    this.networkText = idTvNetWork;
    this.networkHitText = idTvNetWorkHit;
    this.noNetworkText = idTvNoNetWork;
    this.noNetworkLine = idTvNoNetWorkLine;
    this.saveText = idTvSave;
    this.titleText = idTvTitle;
    this.midBg = idVMidBg;
    this.picturesRv = picturesChooseRv;
  }

  /**
   * Abstract so the concrete binding can both store the view model and mark the views that depend
   * on it for refresh.
   */
  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  /**
   * Returns the field as stored, so it reflects only the last setter call and not any later state
   * inside the view model.
   */
  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  public abstract void setAssetsUploadVm(@Nullable AssetsUploadVM assetsUploadVm);

  @Nullable
  public AssetsUploadVM getAssetsUploadVm() {
    return mAssetsUploadVm;
  }

  @Deprecated
  public static ActivityEditUploadBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an inflated view against this layout and casts it; the
    // cast holds only if the view came from activity_edit_upload.
    return (ActivityEditUploadBinding)bind(component, view, R.layout.activity_edit_upload);
  }

  /**
   * Same as bindWithComponent but with the default component, so a caller needs no component of
   * its own.
   */
  public static ActivityEditUploadBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditUploadBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under the given parent; attachToRoot decides whether the new root is
    // added to root or only takes layout parameters from it.
    return inflateInternal(inflater, R.layout.activity_edit_upload, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEditUploadBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a root that is not attached to any view group.
    return inflateInternal(inflater, R.layout.activity_edit_upload, null, false, component);
  }

  @NonNull
  public static ActivityEditUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditUploadBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is detached like inflateWithComponent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
