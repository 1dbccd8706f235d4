/*
 * Declares the binding for item_feedback_problem. It holds one RadioButton and two bindable
 * variables: a ProblemTypeInfo item and its Integer position. The static bind and inflate
 * overloads resolve to ViewDataBinding with this layout id, using DataBindingUtil's default
 * component when none is given. The abstract setters leave rebind behaviour to the concrete
 * subclass, and the getters return the stored values.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ProblemTypeInfo;

public abstract class ItemFeedbackProblemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;
  /**
   * Returned unchanged by getItemPosition, null included.
   */
  @Bindable
  public Integer mItemPosition;
  /**
   * May be null, in which case the subclass sets null text on the radio button.
   */
  @Bindable
  public ProblemTypeInfo mItemData;

  public ItemFeedbackProblemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  @Deprecated
  public static ItemFeedbackProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for this layout id to this binding type.
    return (ItemFeedbackProblemBinding) bind(component, view, R.layout.item_feedback_problem);
  }

  public static ItemFeedbackProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeedbackProblemBinding>inflateInternal(inflater, R.layout.item_feedback_problem, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFeedbackProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so parent layout params are not applied.
    return ViewDataBinding.<ItemFeedbackProblemBinding>inflateInternal(inflater, R.layout.item_feedback_problem, null, false, component);
  }

  @NonNull
  public static ItemFeedbackProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedbackProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implemented in the subclass, where it only stores the value.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable ProblemTypeInfo itemData);

  @Nullable
  public ProblemTypeInfo getItemData() {
    return mItemData;
  }
}
