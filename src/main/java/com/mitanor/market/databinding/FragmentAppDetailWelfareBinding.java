/*
 * Holds typed references to the views of the fragment_app_detail_welfare layout and the
 * AppDetailWefareVM variable that the layout binds to. The views are three TextViews, each paired
 * with a RecyclerView. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that same layout id, so each returned object matches that layout. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take an explicit component. A caller inflates or binds first,
 * then passes a view model through setVm.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.appDetail.AppDetailWefareVM;

public abstract class FragmentAppDetailWelfareBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleOne;

  @NonNull
  public final RecyclerView listOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final RecyclerView listTwo;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final RecyclerView listThree;

  @Bindable
  public AppDetailWefareVM vm;

  /**
   * The view arguments are assigned once here and the fields are final, so the references stay
   * fixed for the life of the binding. _localFieldCount goes straight to the superclass.
   */
  public FragmentAppDetailWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleOne, RecyclerView listOne, TextView titleTwo, RecyclerView listTwo,
      TextView titleThree, RecyclerView listThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleOne = titleOne;
    this.listOne = listOne;
    this.titleTwo = titleTwo;
    this.listTwo = listTwo;
    this.titleThree = titleThree;
    this.listThree = listThree;
  }

  /**
   * This setter is abstract, so a concrete subclass decides what storing the view model does.
   * Writing the public vm field directly skips the setter.
   */
  public abstract void setVm(@Nullable AppDetailWefareVM vm);

  @Nullable
  public AppDetailWefareVM getVm() {
    return vm;
  }

  @NonNull
  public static FragmentAppDetailWelfareBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflateViewDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailWelfareBinding inflateViewDefault(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppDetailWelfareBinding>inflateInternal(inflater, R.layout.fragment_app_detail_welfare, null, false, component);
  }

  @NonNull
  public static FragmentAppDetailWelfareBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAppDetailWelfareBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppDetailWelfareBinding>inflateInternal(inflater, R.layout.fragment_app_detail_welfare, parent, attachToParent, component);
  }

  public static FragmentAppDetailWelfareBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDetailWelfareBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAppDetailWelfareBinding) ViewDataBinding.bind(component, view, R.layout.fragment_app_detail_welfare);
  }
}
