/*
 * Declares the typed view handle for a bottom sheet made of text labels, a divider view and two
 * TimeWheelLayout pickers under a ConstraintLayout root. It declares no bindable variables, so
 * callers attach listeners and read the pickers directly through the final fields. Static
 * factories inflate or bind the layout resource, and the data binding runtime constructs the
 * concrete subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;

public abstract class DialogBottomNightTimeRangeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TimeWheelLayout twlEndTime;

  @NonNull
  public final TimeWheelLayout twlStartTime;

  @NonNull
  public final View vTitle;

  /**
   * Stores each located view once. The subclass passes 0 local fields because nothing in this
   * layout is observed.
   */
  public DialogBottomNightTimeRangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, TextView tvCancel, TextView tvEndTime,
      TextView tvOk, TextView tvStartTime, TextView tvTitle, TimeWheelLayout twlEndTime,
      TimeWheelLayout twlStartTime, View vTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvCancel = tvCancel;
    this.tvEndTime = tvEndTime;
    this.tvOk = tvOk;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.twlEndTime = twlEndTime;
    this.twlStartTime = twlStartTime;
    this.vTitle = vTitle;
  }

  @NonNull
  public static DialogBottomNightTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. attachToRoot controls whether the tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBottomNightTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view of this layout that is already inflated rather than inflating a new one.
   */
  public static DialogBottomNightTimeRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomNightTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogBottomNightTimeRangeBinding>inflateInternal(inflater, R.layout.dialog_bottom_night_time_range, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogBottomNightTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the resource and builds the matching binding instance.
    return ViewDataBinding.<DialogBottomNightTimeRangeBinding>inflateInternal(inflater, R.layout.dialog_bottom_night_time_range, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogBottomNightTimeRangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, so the result is cast to this type.
    return (DialogBottomNightTimeRangeBinding)bind(component, view, R.layout.dialog_bottom_night_time_range);
  }
}
