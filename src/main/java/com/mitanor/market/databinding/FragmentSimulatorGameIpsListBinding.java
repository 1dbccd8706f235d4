/*
 * Holds typed references to the views of fragment_simulator_game_ips_list and to the nested
 * binding of its included include_srl_common layout, plus one bindable variable, vm. Each static
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with that layout
 * id, supplying DataBindingUtil's default component when the caller gives none. The generated
 * subclass implements setVm to record vm, flag it dirty and request a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class FragmentSimulatorGameIpsListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is a nested binding rather than a View. The included layout's views and its vm are
   * reached through it.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvTopHint;

  @NonNull
  public final View vTop;

  /**
   * Written by the subclass in setVm. A direct assignment skips the dirty bit, so srlCommon would
   * keep its old vm.
   */
  @Bindable
  public SrlCommonVM vm;

  /**
   * Parameters are positional: the included binding comes second, and the views follow in field
   * order.
   */
  public FragmentSimulatorGameIpsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, IncludeSrlCommonBinding idISrl,
      MediumBoldTextView idTvTitle, TextView idTvTopHint, View idVTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.srlCommon = idISrl;
    this.tvTitle = idTvTitle;
    this.tvTopHint = idTvTopHint;
    this.vTop = idVTop;
  }

  /**
   * An implementation must store vm and schedule a rebind. The subclass copies vm into srlCommon
   * during executeBindings.
   */
  public abstract void setVm(@Nullable SrlCommonVM vm);

  @Nullable
  public SrlCommonVM getVm() {
    // Returns null until setVm has been given a value.
    return vm;
  }

  @NonNull
  public static FragmentSimulatorGameIpsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorGameIpsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation as above, keeping the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameIpsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout joins root only when attachToRoot is true. A null root means the XML root's
    // layout params are dropped.
    return ViewDataBinding.<FragmentSimulatorGameIpsListBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_ips_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameIpsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentSimulatorGameIpsListBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_ips_list, null, false, component);
  }

  public static FragmentSimulatorGameIpsListBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulatorGameIpsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from this layout id.
    return (FragmentSimulatorGameIpsListBinding)bind(component, view, R.layout.fragment_simulator_game_ips_list);
  }
}
