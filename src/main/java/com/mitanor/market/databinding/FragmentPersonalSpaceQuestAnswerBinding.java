/*
 * Declares the binding surface for the quest-answer layout: one root ConstraintLayout and a
 * bindable viewModel of type PersonalSpaceMyFollowedVM. Each inflateLayout and bindView overload
 * casts the result of inflateInternal or bind for fragment_personal_space_quest_answer to this
 * type. The concrete subclass for that layout therefore does the work, including the abstract
 * setViewModel.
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
import com.mitanor.market.viewmodel.fragment.personalspace.PersonalSpaceMyFollowedVM;

public abstract class FragmentPersonalSpaceQuestAnswerBinding extends ViewDataBinding {
  /**
   * Root view taken from slot 0 of the bindings array and passed in by the subclass constructor.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Returned by getViewModel; only the subclass setter writes it.
   */
  @Bindable
  public PersonalSpaceMyFollowedVM viewModel;

  public FragmentPersonalSpaceQuestAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
  }

  @Nullable
  public PersonalSpaceMyFollowedVM getViewModel() {
    return viewModel;
  }

  /**
   * The subclass decides whether setting the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable PersonalSpaceMyFollowedVM viewModel);

  @NonNull
  @Deprecated
  public static FragmentPersonalSpaceQuestAnswerBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // container itself.
    return (FragmentPersonalSpaceQuestAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_space_quest_answer, null, false, component);
  }

  @NonNull
  public static FragmentPersonalSpaceQuestAnswerBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // The non-deprecated overloads supply the default binding component and delegate to the
    // deprecated ones.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPersonalSpaceQuestAnswerBinding inflateLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentPersonalSpaceQuestAnswerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_personal_space_quest_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalSpaceQuestAnswerBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalSpaceQuestAnswerBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of inflating a new one; the cast expects the view to
    // come from this layout.
    return (FragmentPersonalSpaceQuestAnswerBinding)bind(component, view, R.layout.fragment_personal_space_quest_answer);
  }

  public static FragmentPersonalSpaceQuestAnswerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
}
