/*
 * Abstract binding for the item_rv_app_detail_question layout: it holds the three view handles and
 * the bindable CommunityPosts slot, and offers static factories that inflate or bind that layout.
 * Every inflate path ends in ViewDataBinding.inflateInternal with this layout id, and the variants
 * without a component argument pass DataBindingUtil.getDefaultComponent(). getCommunityPosts
 * returns whatever a subclass's setCommunityPosts last stored in mCommunityPosts.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;

public abstract class ItemRvAppDetailQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerCountView;

  @Bindable
  public CommunityPosts mCommunityPosts;

  @NonNull
  public final ConstraintLayout questionLayout;

  @NonNull
  public final TextView questionTitleView;

  public ItemRvAppDetailQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout questionLayout, TextView questionTitleView,
      TextView answerCountView) {
    // The local field count tells the base class how many observable slots to track; each subclass
    // passes its own count.
    super(_bindingComponent, _root, _localFieldCount);
    this.questionLayout = questionLayout;
    this.questionTitleView = questionTitleView;
    this.answerCountView = answerCountView;
  }

  @Nullable
  public CommunityPosts getCommunityPosts() {
    return this.mCommunityPosts;
  }

  public abstract void setCommunityPosts(@Nullable CommunityPosts communityPosts);

  @Deprecated
  @NonNull
  public static ItemRvAppDetailQuestionBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return (ItemRvAppDetailQuestionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_app_detail_question, null, false, component);
  }

  @NonNull
  public static ItemRvAppDetailQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppDetailQuestionBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDetailQuestionBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (ItemRvAppDetailQuestionBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_rv_app_detail_question, parent, attachToParent, component);
  }

  @Deprecated
  public static ItemRvAppDetailQuestionBinding bindView(@NonNull View root,
      @Nullable Object component) {
    // The cast succeeds only if root was inflated from item_rv_app_detail_question, because bind
    // is given this layout id to pick the binding.
    return (ItemRvAppDetailQuestionBinding) bind(component, root,
        R.layout.item_rv_app_detail_question);
  }

  public static ItemRvAppDetailQuestionBinding bindViewDefault(@NonNull View root) {
    return bindView(root, DataBindingUtil.getDefaultComponent());
  }
}
