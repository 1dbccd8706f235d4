/*
 * Gives typed access to the views of the activity_unlimited_card_or_svip layout and to its
 * UnlimitedCardOrSvipVM variable. Every static inflate and bind method passes the default binding
 * component to ViewDataBinding's inflateInternal or bind, which returns an instance of a subclass
 * that implements setViewModel. The view references are set once in the constructor and are final.
 * mVm is the only mutable state: the subclass's setViewModel writes it and getViewModel reads it
 * back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.onediscount.UnlimitedCardOrSvipVM;

public abstract class ActivityUnlimitedCardOrSvipBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RadioButton rbCard;

  @NonNull
  public final RadioButton rbSvip;

  @NonNull
  public final RadioGroup rgContent;

  @NonNull
  public final Space sEnd;

  @NonNull
  public final Space sStart;

  @NonNull
  public final Toolbar tl;

  /**
   * vLeftChecked and vRightChecked are the two indicator views whose backgrounds the Impl subclass
   * switches according to the view model's type.
   */
  @NonNull
  public final View vLeftChecked;

  @NonNull
  public final View vRightChecked;

  @NonNull
  public final View vTopBg;

  @Bindable
  public UnlimitedCardOrSvipVM mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass can register listeners on; the
   * view arguments are stored directly, one field each.
   */
  public ActivityUnlimitedCardOrSvipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FragmentContainerView fcvContent, ImageView ivType, RadioButton rbCard,
      RadioButton rbSvip, RadioGroup rgContent, Space sEnd, Space sStart, Toolbar tl, View vLeftChecked,
      View vRightChecked, View vTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.fcvContent = fcvContent;
    this.ivType = ivType;
    this.rbCard = rbCard;
    this.rbSvip = rbSvip;
    this.rgContent = rgContent;
    this.sEnd = sEnd;
    this.sStart = sStart;
    this.tl = tl;
    this.vLeftChecked = vLeftChecked;
    this.vRightChecked = vRightChecked;
    this.vTopBg = vTopBg;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; a null model is accepted.
   */
  public abstract void setViewModel(@Nullable UnlimitedCardOrSvipVM viewModel);

  @Nullable
  public UnlimitedCardOrSvipVM getViewModel() {
    return mVm;
  }

  @NonNull
  public static ActivityUnlimitedCardOrSvipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the three-argument inflate with no parent and attachToRoot false, so the
    // returned root view has no layout parent yet.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlimitedCardOrSvipBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlimitedCardOrSvipBinding>inflateInternal(inflater, R.layout.activity_unlimited_card_or_svip, null, false, component);
  }

  @NonNull
  public static ActivityUnlimitedCardOrSvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflateWithComponentAndRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlimitedCardOrSvipBinding inflateWithComponentAndRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlimitedCardOrSvipBinding>inflateInternal(inflater, R.layout.activity_unlimited_card_or_svip, root, attachToRoot, component);
  }

  public static ActivityUnlimitedCardOrSvipBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_unlimited_card_or_svip instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnlimitedCardOrSvipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnlimitedCardOrSvipBinding) bind(component, view, R.layout.activity_unlimited_card_or_svip);
  }
}
