/*
 * Declares the binding contract for the activity_answer_praise_list layout. It exposes the root
 * ConstraintLayout, the included srl common binding, a Toolbar, and title and summary TextViews.
 * It also holds two bindable models, an AnswerPraiseListVM and a SrlCommonVM. The inflate and bind
 * overloads all resolve to ViewDataBinding's inflateInternal or bind for that layout id, supplying
 * DataBindingUtil's default component when none is given. Both setters are abstract so the
 * subclass can flag which model changed and schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.question.AnswerPraiseListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class ActivityAnswerPraiseListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeSrlCommonBinding srlCommonBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  /**
   * Supplies the title shown in titleView and the praise count shown in summaryView. Set it
   * through setViewModel so the subclass marks it dirty.
   */
  @Bindable
  public AnswerPraiseListVM mViewModel;

  /**
   * Kept apart from mViewModel. The subclass forwards this model to the included srl binding
   * rather than to any view of this layout.
   */
  @Bindable
  public SrlCommonVM mCommonViewModel;

  public ActivityAnswerPraiseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, IncludeSrlCommonBinding srlCommonBinding, Toolbar toolbar,
      TextView summaryView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.srlCommonBinding = srlCommonBinding;
    this.toolbar = toolbar;
    this.summaryView = summaryView;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable AnswerPraiseListVM viewModel);

  @Nullable
  public AnswerPraiseListVM getViewModel() {
    return mViewModel;
  }

  public abstract void setCommonViewModel(@Nullable SrlCommonVM commonViewModel);

  @Nullable
  public SrlCommonVM getCommonViewModel() {
    return mCommonViewModel;
  }

  @NonNull
  public static ActivityAnswerPraiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAnswerPraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerPraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate and bind overload yields a binding for
    // activity_answer_praise_list only.
    return ViewDataBinding.<ActivityAnswerPraiseListBinding>inflateInternal(inflater, R.layout.activity_answer_praise_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerPraiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerPraiseListBinding>inflateInternal(inflater, R.layout.activity_answer_praise_list, null, false, component);
  }

  public static ActivityAnswerPraiseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerPraiseListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be inflated from this layout. The cast assumes ViewDataBinding.bind
    // returns this layout's binding for it.
    return (ActivityAnswerPraiseListBinding)bind(component, view, R.layout.activity_answer_praise_list);
  }
}
