/*
 * Declares the typed view holder for the fragment_official_game layout: the included SrlCommon
 * binding plus two bindable view model fields, which subclasses fill through the abstract setters.
 * The static bind and inflate overloads all end in ViewDataBinding's bind or inflateInternal with
 * that layout id. Overloads without a component argument pass DataBindingUtil's default component,
 * and the deprecated ones accept one explicitly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.home.OfficialGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentOfficialGameBinding extends ViewDataBinding {
  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @Bindable
  public OfficialGameVM officialGameVM;

  @Bindable
  public SrlCommonVM srlCommonVM;

  public FragmentOfficialGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeSrlCommonBinding includeSrlCommon) {
    // _localFieldCount is handed to the base class, which sizes its table of observed fields from
    // it; FragmentOfficialGameBindingImpl passes 1, for the include.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeSrlCommon = includeSrlCommon;
  }

  public abstract void setOfficialGameVM(@Nullable OfficialGameVM officialGameVM);

  @Nullable
  public OfficialGameVM getOfficialGameVM() {
    // Returns the stored field directly; it is null until a setter assigns it.
    return officialGameVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  @Deprecated
  public static FragmentOfficialGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOfficialGameBinding)bind(component, view, R.layout.fragment_official_game);
  }

  public static FragmentOfficialGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOfficialGameBinding)inflateInternal(inflater, R.layout.fragment_official_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfficialGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout's root LayoutParams are not applied and nothing is
    // attached.
    return (FragmentOfficialGameBinding)inflateInternal(inflater, R.layout.fragment_official_game, null, false, component);
  }
}
