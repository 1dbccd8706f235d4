/*
 * Typed access to the views of the activity_up_res_search layout: root, search input, included
 * layout, search icon, toolbar and two plain views, plus two bindable model slots. An instance
 * comes from an inflate overload or bind, and each resolves against that layout resource and,
 * unless a component is given, DataBindingUtil's default component. The view references are final
 * and set once by the constructor. Any model change goes through the abstract setters, whose
 * behavior a subclass defines.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.upShare.UpResSearchVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

/**
 * Holds no change-tracking state of its own beyond the two model fields.
 */
public abstract class ActivityUpResSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Text entered here is not bound to a model at this level; callers read it directly.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final IncludeSrlCommonBinding includeSrlCommon;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so any view class in the layout fits this field.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vSearch;

  /**
   * Read with getUpResSearchVM; writes go through the abstract setter.
   */
  @Bindable
  public UpResSearchVM upResSearchVM;

  @Bindable
  public SrlCommonVM srlCommonVM;

  /**
   * Parameter order must match the subclass's super call, because each argument is assigned by
   * position to its field.
   */
  public ActivityUpResSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, EditText idEtSearch, IncludeSrlCommonBinding idISrl,
      ImageView idIvSearch, Toolbar idTl, View idVLine, View idVSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.etSearch = idEtSearch;
    this.includeSrlCommon = idISrl;
    this.ivSearch = idIvSearch;
    this.toolbar = idTl;
    this.vLine = idVLine;
    this.vSearch = idVSearch;
  }

  public abstract void setUpResSearchVM(@Nullable UpResSearchVM upResSearchVM);

  @Nullable
  public UpResSearchVM getUpResSearchVM() {
    return upResSearchVM;
  }

  public abstract void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM);

  @Nullable
  public SrlCommonVM getSrlCommonVM() {
    return srlCommonVM;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static ActivityUpResSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpResSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpResSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every overload ends here or in the two-argument form, with the layout fixed to
    // activity_up_res_search.
    return ViewDataBinding.<ActivityUpResSearchBinding>inflateInternal(inflater, R.layout.activity_up_res_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUpResSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpResSearchBinding>inflateInternal(inflater, R.layout.activity_up_res_search, null, false, component);
  }

  /**
   * The two-argument form casts the result, so the view must come from activity_up_res_search.
   */
  public static ActivityUpResSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpResSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpResSearchBinding)bind(component, view, R.layout.activity_up_res_search);
  }
}
