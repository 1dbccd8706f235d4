/*
 * Declares the binding base for the editable title row: the same four views as the other title
 * row, plus a bindable item position and ItemMyAttentionTopicTitleWithEdit data. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_rv_my_attention_topic_title_with_edit. They take the default DataBindingComponent
 * when none is passed. The subclass implements the setters, where item data changes drive the
 * subtitle and the more-text views.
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
import com.mitanor.market.viewmodel.rv.item.community.ItemMyAttentionTopicTitleWithEdit;
import com.luck.picture.lib.widget.MediumBoldTextView;

@SuppressWarnings("unchecked")
public abstract class ItemRvMyAttentionTopicTitleWithEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRootTitle;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @Bindable
  public Integer mItemPosition;

  /**
   * Holds the observable labels that the subclass reads into tvMore and tvSubTitle.
   */
  @Bindable
  public ItemMyAttentionTopicTitleWithEdit mItemData;

  /**
   * _localFieldCount fixes how many observable fields the subclass can register; the Impl passes
   * 2.
   */
  public ItemRvMyAttentionTopicTitleWithEditBinding(Object _bindingComponent, View _root,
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

  public abstract void setItemData(@Nullable ItemMyAttentionTopicTitleWithEdit itemData);

  @Nullable
  public ItemMyAttentionTopicTitleWithEdit getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvMyAttentionTopicTitleWithEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRvMyAttentionTopicTitleWithEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The framework inflates this layout id and builds the matching subclass.
    return ViewDataBinding.<ItemRvMyAttentionTopicTitleWithEditBinding>inflateInternal(inflater, R.layout.item_rv_my_attention_topic_title_with_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMyAttentionTopicTitleWithEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemRvMyAttentionTopicTitleWithEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<ItemRvMyAttentionTopicTitleWithEditBinding>inflateInternal(inflater, R.layout.item_rv_my_attention_topic_title_with_edit, null, false, component);
  }

  public static ItemRvMyAttentionTopicTitleWithEditBinding bind(@NonNull View view) {
    // Wraps an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemRvMyAttentionTopicTitleWithEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from item_rv_my_attention_topic_title_with_edit.
    return (ItemRvMyAttentionTopicTitleWithEditBinding)bind(component, view, R.layout.item_rv_my_attention_topic_title_with_edit);
  }
}
