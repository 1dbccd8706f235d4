/*
 * Declares the binding base for the "other" title row of the attention-topic list: four view
 * references set once at construction, plus two bindable variables, the item position and an
 * ItemMyAttentionTopicTitleOther. Each static inflate and bind overload reduces to
 * ViewDataBinding.inflateInternal or bind with R.layout.item_rv_my_attention_topic_title_other.
 * The default DataBindingComponent is used unless one is passed. The concrete subclass implements
 * the abstract setters and decides whether a change triggers a rebind.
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
import com.mitanor.market.viewmodel.rv.item.community.ItemMyAttentionTopicTitleOther;
import com.luck.picture.lib.widget.MediumBoldTextView;

@SuppressWarnings("unchecked")
public abstract class ItemRvMyAttentionTopicTitleOtherBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Read through getItemPosition; written only through the subclass setter.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public ItemMyAttentionTopicTitleOther mItemData;

  /**
   * The views arrive already resolved by the subclass; _localFieldCount tells the base class how
   * many observable fields it may register.
   */
  public ItemRvMyAttentionTopicTitleOtherBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRootTitle, TextView idTvMore, TextView idTvSubTitle,
      MediumBoldTextView idTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRootTitle = idClRootTitle;
    this.tvMore = idTvMore;
    this.tvSubTitle = idTvSubTitle;
    this.tvTitle = idTvTitle;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable ItemMyAttentionTopicTitleOther itemData);

  @Nullable
  public ItemMyAttentionTopicTitleOther getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvMyAttentionTopicTitleOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout params; attachToRoot decides whether the inflated view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRvMyAttentionTopicTitleOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The framework inflates this layout id and builds the matching binding; the generic cast
    // assumes that binding is this class.
    return ViewDataBinding.<ItemRvMyAttentionTopicTitleOtherBinding>inflateInternal(inflater, R.layout.item_rv_my_attention_topic_title_other, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMyAttentionTopicTitleOtherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRvMyAttentionTopicTitleOtherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemRvMyAttentionTopicTitleOtherBinding>inflateInternal(inflater, R.layout.item_rv_my_attention_topic_title_other, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ItemRvMyAttentionTopicTitleOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRvMyAttentionTopicTitleOtherBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from item_rv_my_attention_topic_title_other; a view from
    // another layout yields a different binding type.
    return (ItemRvMyAttentionTopicTitleOtherBinding)bind(component, view, R.layout.item_rv_my_attention_topic_title_other);
  }
}
