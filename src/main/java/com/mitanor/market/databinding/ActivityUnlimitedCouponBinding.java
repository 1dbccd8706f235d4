/*
 * Gives typed access to the views of the activity_unlimited_coupon layout and to its
 * UnlimitedCouponVM variable. Every static inflate and bind method passes the default binding
 * component to ViewDataBinding, which returns the subclass that implements setViewModel. View
 * references are fixed in the constructor. mVm is the only mutable state: setViewModel writes it
 * and getViewModel reads it.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.onediscount.UnlimitedCouponVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityUnlimitedCouponBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTopDesc;

  @NonNull
  public final FragmentContainerView fcvContent;

  /**
   * rbRecharge and rbUnlimited are the two choices inside rgContent; fcvContent holds the fragment
   * shown beneath them.
   */
  @NonNull
  public final RadioButton rbRecharge;

  @NonNull
  public final RadioButton rbUnlimited;

  @NonNull
  public final RadioGroup rgContent;

  @NonNull
  public final Space sEnd;

  @NonNull
  public final Space sStart;

  @NonNull
  public final Toolbar tl;

  /**
   * tvDescDetail receives formatted text from a string resource in the Impl subclass, while tvDesc
   * has no binding.
   */
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescDetail;

  @NonNull
  public final TextView tvReceiveRecord;

  /**
   * MediumBoldTextView comes from the picture selector library; the Impl subclass binds the view
   * model's title to it.
   */
  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * The Impl subclass shows or hides these two markers according to the view model's type.
   */
  @NonNull
  public final View vLeftChecked;

  @NonNull
  public final View vRightChecked;

  @Bindable
  public UnlimitedCouponVM mVm;

  /**
   * _localFieldCount is how many observable slots the subclass can register; each view argument is
   * stored in the field of the same name.
   */
  public ActivityUnlimitedCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clTopDesc, FragmentContainerView fcvContent,
      RadioButton rbRecharge, RadioButton rbUnlimited, RadioGroup rgContent, Space sEnd, Space sStart,
      Toolbar tl, TextView tvDesc, TextView tvDescDetail, TextView tvReceiveRecord,
      MediumBoldTextView tvTitle, View vLeftChecked, View vRightChecked) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clTopDesc = clTopDesc;
    this.fcvContent = fcvContent;
    this.rbRecharge = rbRecharge;
    this.rbUnlimited = rbUnlimited;
    this.rgContent = rgContent;
    this.sEnd = sEnd;
    this.sStart = sStart;
    this.tl = tl;
    this.tvDesc = tvDesc;
    this.tvDescDetail = tvDescDetail;
    this.tvReceiveRecord = tvReceiveRecord;
    this.tvTitle = tvTitle;
    this.vLeftChecked = vLeftChecked;
    this.vRightChecked = vRightChecked;
  }

  /**
   * Implementations store the model, set its dirty bit and request a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable UnlimitedCouponVM viewModel);

  @Nullable
  public UnlimitedCouponVM getViewModel() {
    return mVm;
  }

  @NonNull
  public static ActivityUnlimitedCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToRoot false, so the root view is returned
    // detached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlimitedCouponBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlimitedCouponBinding>inflateInternal(inflater, R.layout.activity_unlimited_coupon, null, false, component);
  }

  @NonNull
  public static ActivityUnlimitedCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflateWithComponentAndRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnlimitedCouponBinding inflateWithComponentAndRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnlimitedCouponBinding>inflateInternal(inflater, R.layout.activity_unlimited_coupon, root, attachToRoot, component);
  }

  public static ActivityUnlimitedCouponBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_unlimited_coupon rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnlimitedCouponBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnlimitedCouponBinding) bind(component, view, R.layout.activity_unlimited_coupon);
  }
}
