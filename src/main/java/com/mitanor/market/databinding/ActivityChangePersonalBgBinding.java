/*
 * Exposes typed references to the activity_change_personal_bg layout's views and a bindable
 * ChangePersonalBgVM. Callers obtain an instance from the static factories, which inflate the
 * layout or bind an existing root through ViewDataBinding using that layout id. The overloads
 * without a component fill in DataBindingUtil's default component. The abstract setViewModel is
 * left to a subclass, and getViewModel returns the stored model.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.personalspace.ChangePersonalBgVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityChangePersonalBgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RecyclerView bgAppList;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final Space startSpace;

  /**
   * A plain Toolbar widget, so unlike screens with an included toolbar binding there is nothing to
   * forward to it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView customBtn;

  @NonNull
  public final MediumBoldTextView nameText;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView titleDesc;

  @Bindable
  public ChangePersonalBgVM viewModel;

  /**
   * The subclass constructor must cast its slots in exactly this parameter order, since each
   * argument lands in the field named beside it.
   */
  public ActivityChangePersonalBgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView idIvTop, RecyclerView idRvBgApp, Space idSEnd,
      Space idSStart, Toolbar idTl, TextView idTvCustom, MediumBoldTextView idTvName,
      TextView idTvSubmit, TextView idTvTitleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topImage = idIvTop;
    this.bgAppList = idRvBgApp;
    this.endSpace = idSEnd;
    this.startSpace = idSStart;
    this.toolbar = idTl;
    this.customBtn = idTvCustom;
    this.nameText = idTvName;
    this.submitBtn = idTvSubmit;
    this.titleDesc = idTvTitleDesc;
  }

  /**
   * A subclass stores the model and schedules a rebind; views are not touched until bindings
   * execute.
   */
  public abstract void setViewModel(@Nullable ChangePersonalBgVM viewModel);

  @Nullable
  public ChangePersonalBgVM getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static ActivityChangePersonalBgBinding bindWithComponent(@NonNull View root,
      @Nullable Object component) {
    // The cast holds only when the root came from activity_change_personal_bg.
    return ((ActivityChangePersonalBgBinding)(bind(component, root, R.layout.activity_change_personal_bg)));
  }

  public static ActivityChangePersonalBgBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePersonalBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangePersonalBgBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Produces a root with no parent and not attached; the caller adds it to a window or
    // container.
    return ((ActivityChangePersonalBgBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_personal_bg, null, false, component)));
  }

  @Deprecated
  @NonNull
  public static ActivityChangePersonalBgBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a parent and attachToRoot true, the inflated layout is added to that parent.
    return ((ActivityChangePersonalBgBinding)(ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_personal_bg, root, attachToRoot, component)));
  }

  @NonNull
  public static ActivityChangePersonalBgBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so inflateWithRoot and
    // inflateWithRootAndComponent produce identical bindings.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
