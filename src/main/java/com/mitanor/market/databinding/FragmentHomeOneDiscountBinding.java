/*
 * Declares the typed view handles and the single bindable BaseVM variable for the
 * fragment_home_one_discount layout, and offers static factories that inflate that layout or
 * attach to an existing view through the Android Data Binding library. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result to this type, so
 * callers get a concrete subclass such as FragmentHomeOneDiscountBindingImpl. The view fields are
 * final and filled once by the constructor. mBaseVM is written by the subclass's setBaseVM and
 * read back by getBaseVM.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import viewmodel.BaseVM;
public abstract class FragmentHomeOneDiscountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout behaviorRl;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final LinearLayout tabRoot;

  /**
   * A nested binding for the included toolbar layout rather than a View; its root view is reached
   * through toolbar.getRoot().
   */
  @NonNull
  public final IncludeAppToolbarBinding toolbar;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final ImageView activityBoxImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ScrollIndicatorView titleIndicator;

  @NonNull
  public final MediumBoldTextView activityText;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Public so the subclass can write it, but assigning it directly sets no dirty bit and requests
   * no rebind, so the toolbar would not receive the new value; go through setBaseVM.
   */
  @Bindable
  public BaseVM mBaseVM;

  /**
   * Parameter names differ from the fields they fill (idClActivity becomes activityLayout,
   * idVpContent becomes contentPager), and their order must match the casts the subclass applies
   * to its bindings array.
   */
  public FragmentHomeOneDiscountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout behaviorRl, ConstraintLayout idClActivity, CoordinatorLayout idClRoot,
      LinearLayout idClTabRoot, IncludeAppToolbarBinding idITl, ImageView idIvActivity,
      ImageView idIvActivityBox, ImageView idIvClose, ImageView idIvImage,
      ScrollIndicatorView idSivTitle, MediumBoldTextView idTvActivity, ViewPager idVpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.behaviorRl = behaviorRl;
    this.activityLayout = idClActivity;
    this.rootLayout = idClRoot;
    this.tabRoot = idClTabRoot;
    this.toolbar = idITl;
    this.activityImage = idIvActivity;
    this.activityBoxImage = idIvActivityBox;
    this.closeImage = idIvClose;
    this.image = idIvImage;
    this.titleIndicator = idSivTitle;
    this.activityText = idTvActivity;
    this.contentPager = idVpContent;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind, and that rebind hands it
   * on to the nested toolbar binding.
   */
  public abstract void setBaseVM(@Nullable BaseVM baseVM);

  @Nullable
  public BaseVM getBaseVM() {
    return mBaseVM;
  }

  @NonNull
  public static FragmentHomeOneDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeOneDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added to any ViewGroup;
    // the caller must attach it, for example by returning getRoot() from a fragment.
    return (FragmentHomeOneDiscountBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_home_one_discount, null, false, component);
  }

  @NonNull
  public static FragmentHomeOneDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; when attachToRoot is true, root
    // must be non-null to receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeOneDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (FragmentHomeOneDiscountBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_home_one_discount, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from fragment_home_one_discount; the result is cast to this
   * type, so the layout id passed below must match the view.
   */
  public static FragmentHomeOneDiscountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeOneDiscountBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentHomeOneDiscountBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home_one_discount);
  }
}
