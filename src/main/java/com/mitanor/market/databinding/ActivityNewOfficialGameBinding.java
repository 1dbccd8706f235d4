/*
 * Declares the typed view fields and bindable view-model slots for the activity_new_official_game
 * layout, plus the static entry points that inflate or bind it. The constructor only stores views
 * that a subclass has already located and cast. The three setters are abstract, so a subclass such
 * as ActivityNewOfficialGameBindingImpl supplies the dirty-flag and rebind logic. Every inflate
 * and bind overload ends in ViewDataBinding with R.layout.activity_new_official_game, using
 * DataBindingUtil's default component when none is passed.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.onlinegame.NewOfficialGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class ActivityNewOfficialGameBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clContent;

  /**
   * The included layouts are held as their own binding objects, not as views.
   */
  @NonNull
  public final IncludeSrlCommonBinding includeSrl;

  @NonNull
  public final IncludeAppToolbarCommonBinding includeToolbar;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLineMid;

  @Bindable
  public NewOfficialGameVM mVm;

  @Bindable
  public BaseVM mBaseVm;

  @Bindable
  public SrlCommonVM mSrlVm;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable slots the
   * subclass registers. The views arrive already cast.
   */
  public ActivityNewOfficialGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clContent, IncludeSrlCommonBinding includeSrl,
      IncludeAppToolbarCommonBinding includeToolbar, RecyclerView rvClassify,
      RecyclerView rvLabel, RecyclerView rvType, TextView tvClassify, TextView tvLabel,
      TextView tvType, View vLine, View vLineMid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.includeSrl = includeSrl;
    this.includeToolbar = includeToolbar;
    this.rvClassify = rvClassify;
    this.rvLabel = rvLabel;
    this.rvType = rvType;
    this.tvClassify = tvClassify;
    this.tvLabel = tvLabel;
    this.tvType = tvType;
    this.vLine = vLine;
    this.vLineMid = vLineMid;
  }

  @Nullable
  public NewOfficialGameVM getVm() {
    return mVm;
  }

  @Nullable
  public BaseVM getBaseVm() {
    return mBaseVm;
  }

  @Nullable
  public SrlCommonVM getSrlVm() {
    return mSrlVm;
  }

  /**
   * Abstract, so the implementation can mark its own dirty bit and request a rebind along with
   * storing the field.
   */
  public abstract void setVm(@Nullable NewOfficialGameVM vm);

  public abstract void setBaseVm(@Nullable BaseVM baseVm);

  public abstract void setSrlVm(@Nullable SrlCommonVM srlVm);

  @NonNull
  public static ActivityNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default component set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. The cast relies on this layout id producing
    // a subclass of this type.
    return (ActivityNewOfficialGameBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_new_official_game, null, false, component);
  }

  @NonNull
  public static ActivityNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewOfficialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root supplies layout parameters, and the view is added to root only when attachToRoot is
    // true.
    return (ActivityNewOfficialGameBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_new_official_game, root, attachToRoot, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ActivityNewOfficialGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewOfficialGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This bind is ViewDataBinding's static (component, view, layoutId) overload, not a recursive
    // call to the method above.
    return (ActivityNewOfficialGameBinding)bind(component, view, R.layout.activity_new_official_game);
  }
}
