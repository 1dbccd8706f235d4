/*
 * Gives typed access to the views and variables of the fragment_mine layout. The static factories
 * inflate or bind that layout through ViewDataBinding and cast the result to this type, and the
 * constructor stores the view references it is handed. Three @Bindable fields hold a MineVM, a
 * BaseVM and an SrlCommonVM. The setters are abstract, so a concrete subclass decides how a new
 * value reaches the views, while each getter just returns the last stored field, which is null
 * until its setter has run. The factories without a component argument go through their component
 * overloads with DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.personalcenter.MineVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appBarSearch;

  @NonNull
  public final ImageView btnMenuDailySign;

  @NonNull
  public final ImageView btnMenuRight;

  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A ConstraintLayout Group, so a visibility set on it is applied to every view it references in
   * the layout.
   */
  @NonNull
  public final Group gMe;

  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final ImageView ivMineGuide;

  @NonNull
  public final ImageView ivMsgState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOk;

  @Bindable
  public MineVM mMineVM;

  /**
   * Typed as BaseVM rather than MineVM, so a caller of getMineInfo that needs a narrower type must
   * cast the result.
   */
  @Bindable
  public BaseVM mMineInfo;

  @Bindable
  public SrlCommonVM mSrlCommonVM;

  /**
   * Each view argument is copied to the same-named final field and never reassigned. The arguments
   * are positional and several share a type, like the four ImageViews, so swapping two of them
   * would still compile but point fields at the wrong views.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout appBarSearch, ImageView btnMenuDailySign, ImageView btnMenuRight,
      ImageView btnMessage, ConstraintLayout clRoot, Group gMe,
      IncludeSrlCommonBinding includeSrlCommon, ImageView ivMineGuide, ImageView ivMsgState,
      Toolbar toolbar, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarSearch = appBarSearch;
    this.btnMenuDailySign = btnMenuDailySign;
    this.btnMenuRight = btnMenuRight;
    this.btnMessage = btnMessage;
    this.clRoot = clRoot;
    this.gMe = gMe;
    this.includeSrlCommon = includeSrlCommon;
    this.ivMineGuide = ivMineGuide;
    this.ivMsgState = ivMsgState;
    this.toolbar = toolbar;
    this.tvOk = tvOk;
  }

  public abstract void setMineVM(@Nullable MineVM mineVM);

  @Nullable
  public MineVM getMineVM() {
    return mMineVM;
  }

  public abstract void setMineInfo(@Nullable BaseVM mineInfo);

  @Nullable
  public BaseVM getMineInfo() {
    return mMineInfo;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return mSrlCommonVM;
  }

  @Deprecated
  public static FragmentMineBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id given is fragment_mine; the component argument is
    // forwarded as given, including null.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters for the inflated root view.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflateWithoutRoot(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns an unattached view, and LayoutInflater then
    // drops the layout_ attributes on the XML root because there is no parent to build them for.
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }
}
