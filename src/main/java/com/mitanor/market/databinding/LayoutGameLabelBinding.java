/*
 * Exposes a layout whose only named view is a RecyclerView, with static factories that inflate or
 * bind it. Overloads without a component argument delegate with
 * DataBindingUtil.getDefaultComponent(). The deprecated ones reach the library's inflateInternal
 * or bind with R.layout.layout_game_label and cast the result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public abstract class LayoutGameLabelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * idRvLabel is stored as recyclerView; no other view or variable is held.
   */
  public LayoutGameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idRvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = idRvLabel;
  }

  @Deprecated
  public static LayoutGameLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGameLabelBinding)bind(component, view, R.layout.layout_game_label);
  }

  public static LayoutGameLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGameLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root view to a container itself.
    return (LayoutGameLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_label, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutGameLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutGameLabelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_game_label, root, attachToRoot, component);
  }
}
