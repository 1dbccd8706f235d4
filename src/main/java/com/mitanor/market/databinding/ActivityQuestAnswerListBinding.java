/*
 * Holds typed references to the question-answer list screen's content frame, toolbar and title
 * views, plus the QuestAnswerListVM they are bound to. Static factories inflate
 * activity_quest_answer_list or attach to an already-inflated view, and each one ends in the
 * AndroidX data binding library, which builds the concrete subclass. The fields are filled once in
 * the constructor and never reassigned.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.question.QuestAnswerListVM;

public abstract class ActivityQuestAnswerListBinding extends ViewDataBinding {
  @NonNull public final FrameLayout contentFrame;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView title;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it as is, and it stays null until
   * a model is set.
   */
  @Bindable public QuestAnswerListVM mViewModel;

  /**
   * The local field count is how many observables the subclass may track at once; the three views
   * arrive already looked up by the library.
   */
  public ActivityQuestAnswerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, Toolbar toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.toolbar = toolbar;
    this.title = title;
  }

  /**
   * The concrete subclass stores the model, marks it dirty and schedules a rebind so the title
   * text is refreshed.
   */
  public abstract void setViewModel(@Nullable QuestAnswerListVM viewModel);

  @Nullable
  public QuestAnswerListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a detached tree, because the two-argument overload
    // passes a null parent and false for attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestAnswerListBinding>inflateInternal(inflater, R.layout.activity_quest_answer_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuestAnswerListBinding>inflateInternal(inflater, R.layout.activity_quest_answer_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ActivityQuestAnswerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestAnswerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityQuestAnswerListBinding)ViewDataBinding.bind(component, view, R.layout.activity_quest_answer_list);
  }
}
