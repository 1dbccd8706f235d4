/*
 * Holds typed references to the root ConstraintLayout, the included include_srl_common binding and
 * two text views of the fragment_my_games_update layout, plus the two view models that layout
 * reads. Every inflate and bind factory ends in the data-binding library with that one layout id,
 * and the result is cast to this type. The setters are abstract so a subclass such as
 * FragmentMyGamesUpdateBindingImpl can mark its views dirty and schedule a rebind when a view
 * model is assigned.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesUpdateVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentMyGamesUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final IncludeSrlCommonBinding srlBinding;

  @NonNull
  public final MaterialTextView mtvAllUpdate;

  @NonNull
  public final MaterialTextView mtvUpdateDesc;

  /**
   * Assign through setUpdateVM rather than writing this field directly, because only the setter
   * marks the views dirty and requests a rebind.
   */
  @Bindable
  public MyGamesUpdateVM mUpdateVM;

  @Bindable
  public SrlCommonVM mSrlVM;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  public FragmentMyGamesUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding srlBinding, MaterialTextView mtvAllUpdate,
      MaterialTextView mtvUpdateDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.srlBinding = srlBinding;
    this.mtvAllUpdate = mtvAllUpdate;
    this.mtvUpdateDesc = mtvUpdateDesc;
  }

  public abstract void setUpdateVM(@Nullable MyGamesUpdateVM updateVM);

  @Nullable
  public MyGamesUpdateVM getUpdateVM() {
    return mUpdateVM;
  }

  public abstract void setSrlVM(@Nullable SrlCommonVM srlVM);

  @Nullable
  public SrlCommonVM getSrlVM() {
    return mSrlVM;
  }

  @NonNull
  public static FragmentMyGamesUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyGamesUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyGamesUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyGamesUpdateBinding>inflateInternal(inflater, R.layout.fragment_my_games_update, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMyGamesUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached, so the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentMyGamesUpdateBinding>inflateInternal(inflater, R.layout.fragment_my_games_update, null, false, component);
  }

  public static FragmentMyGamesUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyGamesUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_my_games_update.
    return (FragmentMyGamesUpdateBinding)bind(component, view, R.layout.fragment_my_games_update);
  }
}
