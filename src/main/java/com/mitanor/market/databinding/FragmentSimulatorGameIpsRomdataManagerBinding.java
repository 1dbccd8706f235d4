/*
 * Gives typed access to the views of the fragment_simulator_game_ips_romdata_manager layout: a
 * FragmentContainerView, a LinearLayout and two CheckedTextViews. Callers get an instance in one
 * of two ways: they inflate the layout with an inflate overload, or they wrap a view that is
 * already inflated with bind. The non-deprecated overloads only add DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass the layout id to ViewDataBinding. The
 * four view fields are final and are set once in the constructor, so they keep pointing at the
 * same views for the life of the binding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class FragmentSimulatorGameIpsRomdataManagerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final CheckedTextView tvIps;

  @NonNull
  public final CheckedTextView tvRomData;

  /**
   * The id-prefixed arguments arrive already cast by the subclass, in the order of this signature.
   * _localFieldCount is the number of observed fields and goes straight to ViewDataBinding.
   */
  public FragmentSimulatorGameIpsRomdataManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView idFcvContent, LinearLayout idLlType,
      CheckedTextView idTvIps, CheckedTextView idTvRomData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContent = idFcvContent;
    this.llType = idLlType;
    this.tvIps = idTvIps;
    this.tvRomData = idTvRomData;
  }

  @NonNull
  public static FragmentSimulatorGameIpsRomdataManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorGameIpsRomdataManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result has no parent and is not attached, so the caller must add its root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameIpsRomdataManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_ips_romdata_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameIpsRomdataManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false here is what makes the single-argument inflate return a detached
    // view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_ips_romdata_manager, null, false, component);
  }

  public static FragmentSimulatorGameIpsRomdataManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulatorGameIpsRomdataManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this class. A binding of any
    // other class would raise a ClassCastException here.
    return (FragmentSimulatorGameIpsRomdataManagerBinding)bind(component, view, R.layout.fragment_simulator_game_ips_romdata_manager);
  }
}
