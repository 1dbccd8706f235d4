/*
 * Declares the typed view holder for the fragment_one_discount_game_classify layout: a
 * RecyclerView, a RadioGroup, three RadioButtons, a FragmentContainerView and one bindable
 * SrlCommonVM field. Subclasses assign the view model through the abstract setter, and the getter
 * reads the field back. The static bind and inflate overloads all funnel into ViewDataBinding's
 * bind or inflateInternal with this layout id. They fill in DataBindingUtil's default component
 * when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentOneDiscountGameClassifyBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final RadioButton rbDef;

  @NonNull
  public final RadioButton rbMaxDown;

  @NonNull
  public final RadioButton rbNewDown;

  @NonNull
  public final RadioGroup rgContent;

  @NonNull
  public final RecyclerView rvClassify;

  @Bindable
  public SrlCommonVM srlCommonVM;

  public FragmentOneDiscountGameClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fcvContent, RadioButton rbDef,
      RadioButton rbMaxDown, RadioButton rbNewDown, RadioGroup rgContent, RecyclerView rvClassify) {
    // The subclass resolves each view from the mapped layout and passes it in; this constructor
    // only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContent = fcvContent;
    this.rbDef = rbDef;
    this.rbMaxDown = rbMaxDown;
    this.rbNewDown = rbNewDown;
    this.rgContent = rgContent;
    this.rvClassify = rvClassify;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    // Null until setSrlCommonVM assigns it.
    return srlCommonVM;
  }

  @Deprecated
  public static FragmentOneDiscountGameClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOneDiscountGameClassifyBinding)bind(component, view, R.layout.fragment_one_discount_game_classify);
  }

  public static FragmentOneDiscountGameClassifyBinding bind(@NonNull View view) {
    // Routes to the deprecated overload with the default component, so both paths produce the same
    // binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOneDiscountGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOneDiscountGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout params are not applied and the
    // view is left detached.
    return (FragmentOneDiscountGameClassifyBinding)inflateInternal(inflater, R.layout.fragment_one_discount_game_classify, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOneDiscountGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOneDiscountGameClassifyBinding)inflateInternal(inflater, R.layout.fragment_one_discount_game_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOneDiscountGameClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
