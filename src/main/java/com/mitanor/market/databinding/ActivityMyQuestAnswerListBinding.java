/*
 * Declares the binding contract for the activity_my_quest_answer_list layout. It holds the root
 * ConstraintLayout, the binding of the included app toolbar and a bindable MyQuestAnswerListVM.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. When the caller gives no component, DataBindingUtil's
 * default component is passed. Setting the view model is left abstract so the subclass can mark
 * its dirty state and schedule a rebind.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.question.MyQuestAnswerListVM;

public abstract class ActivityMyQuestAnswerListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeAppToolbarCommonBinding toolbarBinding;

  @Bindable
  public MyQuestAnswerListVM mViewModel;

  public ActivityMyQuestAnswerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, IncludeAppToolbarCommonBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(@Nullable MyQuestAnswerListVM viewModel);

  @Nullable
  public MyQuestAnswerListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMyQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyQuestAnswerListBinding>inflateInternal(inflater, R.layout.activity_my_quest_answer_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and with attachToRoot false. No parent layout params are applied,
    // and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityMyQuestAnswerListBinding>inflateInternal(inflater, R.layout.activity_my_quest_answer_list, null, false, component);
  }

  public static ActivityMyQuestAnswerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyQuestAnswerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMyQuestAnswerListBinding)bind(component, view, R.layout.activity_my_quest_answer_list);
  }
}
