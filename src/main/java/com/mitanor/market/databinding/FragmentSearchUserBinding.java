/*
 * Typed binding for the user search fragment. It exposes the root ConstraintLayout, the nested
 * binding of the include_srl_common layout and one bindable view model slot. The setter is
 * abstract so the subclass can record the change and request a rebind, while the getter returns
 * the stored field. Bind and inflate overloads either take a component or fetch DataBindingUtil's
 * default one, and all reach the library with R.layout.fragment_search_user.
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
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentSearchUserBinding extends ViewDataBinding {
  @Bindable
  public SrlCommonVM mSrlCommonVM;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Created together with this binding; the subclass passes it the view model and the lifecycle
   * owner.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  public FragmentSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, IncludeSrlCommonBinding includeSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.includeSrl = includeSrl;
  }

  /**
   * Use this rather than assigning mSrlCommonVM, since only the setter marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @Deprecated
  public static FragmentSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchUserBinding)bind(component, view, R.layout.fragment_search_user);
  }

  public static FragmentSearchUserBinding bindDefault(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as calling inflate with DataBindingUtil's default component; the returned root has no
   * parent attached.
   */
  @NonNull
  public static FragmentSearchUserBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchUserBinding)inflateInternal(inflater, R.layout.fragment_search_user, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSearchUserBinding)inflateInternal(inflater, R.layout.fragment_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchUserBinding inflateDefault(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
