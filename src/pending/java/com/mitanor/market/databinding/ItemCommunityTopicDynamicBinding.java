/*
 * Declares the binding for a community topic dynamic list row. It exposes the root, the content
 * views and the divider views, along with two nested bindings of types PartRemarkListImgsBinding
 * and IncludeCommonUserMoreBinding. The row carries two bindable variables, its position and its
 * ItemCommunityTopicDynamic item, both nullable and each assigned only through an abstract setter
 * that a subclass implements. The inflate and bind methods resolve to the
 * item_community_topic_dynamic layout with the default or a given binding component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopicDynamic;
import com.mitanor.richeditor.RichTextView;

public abstract class ItemCommunityTopicDynamicBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final PartRemarkListImgsBinding includePartImgs;

  @NonNull
  public final IncludeCommonUserMoreBinding includeUserMore;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final RichTextView rtvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View vDividerTop;

  @NonNull
  public final View vDividerMid;

  @NonNull
  public final View vDividerBottom;

  @NonNull
  public final View vSpacer;

  /**
   * Boxed, so it is null until setPosition runs; code unboxing it must check for null first.
   */
  @Bindable
  public Integer mPosition;

  /**
   * The row's data; null until setItem is called.
   */
  @Bindable
  public ItemCommunityTopicDynamic mItem;

  /**
   * Views arrive already found by the subclass; the two includes are bindings rather than views,
   * so their own views are reached through them.
   */
  public ItemCommunityTopicDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, PartRemarkListImgsBinding includePartImgs,
      IncludeCommonUserMoreBinding includeUserMore, LinearLayoutCompat llContent,
      RichTextView rtvContent, TextView tvName, TextView tvTime, TextView tvFollow, TextView tvAction,
      TextView tvCount, View vDividerTop, View vDividerMid, View vDividerBottom, View vSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.includePartImgs = includePartImgs;
    this.includeUserMore = includeUserMore;
    this.llContent = llContent;
    this.rtvContent = rtvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvFollow = tvFollow;
    this.tvAction = tvAction;
    this.tvCount = tvCount;
    this.vDividerTop = vDividerTop;
    this.vDividerMid = vDividerMid;
    this.vDividerBottom = vDividerBottom;
    this.vSpacer = vSpacer;
  }

  /**
   * Position and item are set separately, and each setter is abstract so the subclass decides
   * which views each one refreshes.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItem(@Nullable ItemCommunityTopicDynamic item);

  @Nullable
  public ItemCommunityTopicDynamic getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommunityTopicDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For list rows, attachToRoot is normally false, since RecyclerView attaches the row view
   * itself; root then only supplies layout params.
   */
  @NonNull
  public static ItemCommunityTopicDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityTopicDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with the same layout id.
    return ViewDataBinding.<ItemCommunityTopicDynamicBinding>inflateInternal(inflater, R.layout.item_community_topic_dynamic, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCommunityTopicDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommunityTopicDynamicBinding>inflateInternal(inflater, R.layout.item_community_topic_dynamic, null, false, component);
  }

  /**
   * Binds over an existing row view from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ItemCommunityTopicDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityTopicDynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemCommunityTopicDynamicBinding)bind(component, view, R.layout.item_community_topic_dynamic);
  }
}
