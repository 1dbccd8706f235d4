/*
 * Declares the view handles and two bindable variables for the fragment_home_recommend layout: a
 * publish button, a nested IncludeSrlCommonBinding, a SrlCommonVM and a HomeRecommendVM. The
 * static factories inflate that layout or attach to an existing view through the Android Data
 * Binding library and cast the result to this type. Both setters are abstract, so a subclass
 * decides how a new value reaches the views. The getters only return the stored fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.home.HomeRecommendVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentHomeRecommendBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton publishButton;

  /**
   * A nested binding for the included layout rather than a View; its root view is reached through
   * commonLayout.getRoot().
   */
  @NonNull
  public final IncludeSrlCommonBinding commonLayout;

  /**
   * Public and written by the subclass's setter; direct assignment skips whatever dirty marking
   * and rebind that setter performs.
   */
  @Bindable
  public SrlCommonVM mCommonViewModel;

  @Bindable
  public HomeRecommendVM mViewModel;

  /**
   * idAibPublish fills publishButton and idISrl fills commonLayout; the argument order must match
   * what the subclass passes.
   */
  public FragmentHomeRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton idAibPublish, IncludeSrlCommonBinding idISrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.publishButton = idAibPublish;
    this.commonLayout = idISrl;
  }

  /**
   * Abstract, so how the value reaches the included layout is up to the subclass.
   */
  public abstract void setCommonViewModel(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getCommonViewModel() {
    return mCommonViewModel;
  }

  /**
   * Abstract like setCommonViewModel; getViewModel returns only what the subclass stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable HomeRecommendVM homeRecommendVM);

  @Nullable
  public HomeRecommendVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and not attached; the caller adds it to the hierarchy.
    return (FragmentHomeRecommendBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_home_recommend, null, false, component);
  }

  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; root must be non-null if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeRecommendBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_home_recommend, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from fragment_home_recommend, using the default component.
   */
  public static FragmentHomeRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeRecommendBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentHomeRecommendBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_home_recommend);
  }
}
