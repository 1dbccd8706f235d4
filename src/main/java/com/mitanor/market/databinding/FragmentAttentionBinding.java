/*
 * Gives typed access to the views of the fragment_attention layout and holds a bindable
 * SrlCommonVM that a concrete subclass passes on to its included refresh layout. Callers get an
 * instance from inflateView, which inflates R.layout.fragment_attention, or from bindView, which
 * wraps a view already inflated from that layout. Both use the default binding component. The view
 * fields are set once in the constructor and stay fixed. Only vm changes afterwards, through
 * setVm, whose implementation decides how the new value reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class FragmentAttentionBinding extends ViewDataBinding {
  @NonNull
  public final Group groupFailed;

  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final ImageView ivNoNet;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvNoNet;

  /**
   * setVm in the subclass assigns this and also schedules a rebind. Writing the public field
   * directly skips that step, so the views keep showing the old model.
   */
  @Bindable
  public SrlCommonVM vm;

  /**
   * Views arrive positionally from the subclass, so swapping two parameters of the same type, such
   * as the two Space views, would bind the wrong views without a compile error.
   */
  public FragmentAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupFailed, IncludeSrlCommonBinding includeSrlCommon, ImageView ivNoNet,
      Space spaceBottom, Space spaceTop, TextView tvNoNet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupFailed = groupFailed;
    this.includeSrlCommon = includeSrlCommon;
    this.ivNoNet = ivNoNet;
    this.spaceBottom = spaceBottom;
    this.spaceTop = spaceTop;
    this.tvNoNet = tvNoNet;
  }

  public abstract void setVm(@Nullable SrlCommonVM vm);

  @Nullable
  public SrlCommonVM getVm() {
    return vm;
  }

  @NonNull
  public static FragmentAttentionBinding inflateView(@NonNull LayoutInflater inflater) {
    // Has no parent, so no parent layout params are applied and the root stays detached.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAttentionBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAttentionBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionBinding>inflateInternal(inflater, R.layout.fragment_attention, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAttentionBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAttentionBinding>inflateInternal(inflater, R.layout.fragment_attention, null, false, component);
  }

  /**
   * The view must come from fragment_attention, because the result is cast to this binding type.
   */
  public static FragmentAttentionBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttentionBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed along so the lookup produces a binding for this layout; the cast
    // relies on that match.
    return (FragmentAttentionBinding)bind(component, view, R.layout.fragment_attention);
  }
}
