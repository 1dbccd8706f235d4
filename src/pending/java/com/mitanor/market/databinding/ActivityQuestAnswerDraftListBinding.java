/*
 * Declares the binding contract for the activity_quest_answer_draft_list layout. It holds the root
 * ConstraintLayout, the included srl common binding, a Toolbar, submit and title TextViews, a
 * divider View and one bindable QuestAnswerDraftListVM. Every inflate and bind overload resolves
 * to ViewDataBinding's inflateInternal or bind with this layout id. DataBindingUtil's default
 * component is used unless one is passed. setViewModel is abstract so the subclass can flag the
 * change, forward the model and schedule a rebind.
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
import com.mitanor.market.viewmodel.activity.question.QuestAnswerDraftListVM;

public abstract class ActivityQuestAnswerDraftListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeSrlCommonBinding srlCommonBinding;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TextView titleView;

  /**
   * Held only as a View reference, and no binding expression in the subclass writes to it.
   */
  @NonNull
  public final View dividerView;

  /**
   * executeBindings reads this for the title and the include, and the submit callback reads it at
   * click time. Write it through setViewModel so a rebind follows.
   */
  @Bindable
  public QuestAnswerDraftListVM mViewModel;

  public ActivityQuestAnswerDraftListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, IncludeSrlCommonBinding srlCommonBinding,
      Toolbar toolbar, TextView submitView, TextView titleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.srlCommonBinding = srlCommonBinding;
    this.toolbar = toolbar;
    this.submitView = submitView;
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  public abstract void setViewModel(@Nullable QuestAnswerDraftListVM viewModel);

  @Nullable
  public QuestAnswerDraftListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuestAnswerDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component. That overload inflates
    // with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestAnswerDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestAnswerDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestAnswerDraftListBinding>inflateInternal(inflater, R.layout.activity_quest_answer_draft_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQuestAnswerDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestAnswerDraftListBinding>inflateInternal(inflater, R.layout.activity_quest_answer_draft_list, null, false, component);
  }

  public static ActivityQuestAnswerDraftListBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component. The view must come from this layout for the cast
    // in the overload below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestAnswerDraftListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQuestAnswerDraftListBinding)bind(component, view, R.layout.activity_quest_answer_draft_list);
  }
}
