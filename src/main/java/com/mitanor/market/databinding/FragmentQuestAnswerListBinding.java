/*
 * Gives typed access to the views of the fragment_quest_answer_list layout and holds one bindable
 * QuestAnswerListVM. Each static inflate and bind factory passes the default binding component,
 * unless one is given, to ViewDataBinding's inflateInternal or bind with this layout id, and casts
 * the result to this type. A subclass fills the five final view fields once in its constructor and
 * implements setViewModel, which is the only writer of mViewModel shown here.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.question.QuestAnswerListVM;

public abstract class FragmentQuestAnswerListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadioButton rbAnswer;

  @NonNull
  public final RadioButton rbQuest;

  @NonNull
  public final RadioGroup rgQuestAnswer;

  @NonNull
  public final TextView tvMyAnswer;

  /**
   * Null until the subclass's setViewModel stores a value; getViewModel returns whatever was
   * stored last.
   */
  @Bindable
  public QuestAnswerListVM mViewModel;

  /**
   * The subclass passes the views it looked up in the inflated layout; _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  public FragmentQuestAnswerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, RadioButton rbAnswer, RadioButton rbQuest,
      RadioGroup rgQuestAnswer, TextView tvMyAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.rbAnswer = rbAnswer;
    this.rbQuest = rbQuest;
    this.rgQuestAnswer = rgQuestAnswer;
    this.tvMyAnswer = tvMyAnswer;
  }

  public abstract void setViewModel(@Nullable QuestAnswerListVM viewModel);

  @Nullable
  public QuestAnswerListVM getViewModel() {
    return mViewModel;
  }

  /**
   * Yields a detached binding, because the two-argument overload inflates with a null parent and
   * attachToRoot false.
   */
  @NonNull
  public static FragmentQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; attachToRoot decides whether the inflated view is added to root, as with
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentQuestAnswerListBinding>inflateInternal(inflater, R.layout.fragment_quest_answer_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentQuestAnswerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentQuestAnswerListBinding>inflateInternal(inflater, R.layout.fragment_quest_answer_list, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one; the cast expects a view
   * inflated from fragment_quest_answer_list.
   */
  public static FragmentQuestAnswerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestAnswerListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentQuestAnswerListBinding)bind(bindingComponent, view, R.layout.fragment_quest_answer_list);
  }
}
