/*
 * Gives typed access to the views of the fragment_simulator_game_local_cheat_manager layout: a
 * FragmentContainerView, a LinearLayout, one CheckedTextView and two plain TextViews. Code gets a
 * binding either by inflating the layout or by binding a view already built from it. The short
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads,
 * which hand the layout id to ViewDataBinding. All five view references are final and are assigned
 * once in the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class FragmentSimulatorGameLocalCheatManagerBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fcvContent;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final CheckedTextView tvAll;

  /**
   * Typed as plain TextView, unlike tvAll, so no checked state is available on it.
   */
  @NonNull
  public final TextView tvCourse;

  @NonNull
  public final TextView tvCreate;

  /**
   * The subclass supplies these arguments already cast, in exactly this parameter order. The local
   * field count goes unchanged to ViewDataBinding.
   */
  public FragmentSimulatorGameLocalCheatManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView idFcvContent, LinearLayout idLlType,
      CheckedTextView idTvAll, TextView idTvCourse, TextView idTvCreate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContent = idFcvContent;
    this.llType = idLlType;
    this.tvAll = idTvAll;
    this.tvCourse = idTvCourse;
    this.tvCreate = idTvCreate;
  }

  @NonNull
  public static FragmentSimulatorGameLocalCheatManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach decision are passed through unchanged. Only the component is
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimulatorGameLocalCheatManagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The result is created without a parent and is not attached. The caller adds the root view to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameLocalCheatManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_local_cheat_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSimulatorGameLocalCheatManagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null and false here are what make the single-argument inflate return a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_game_local_cheat_manager, null, false, component);
  }

  public static FragmentSimulatorGameLocalCheatManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimulatorGameLocalCheatManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding found for this layout id to be of this class. Any other binding
    // class makes it throw ClassCastException.
    return (FragmentSimulatorGameLocalCheatManagerBinding)bind(component, view, R.layout.fragment_simulator_game_local_cheat_manager);
  }
}
