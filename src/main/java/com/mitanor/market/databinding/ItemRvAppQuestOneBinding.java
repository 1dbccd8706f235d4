/*
 * Abstract data-binding holder for the item_rv_app_quest_one layout. It keeps final references to
 * three views (the root ConstraintLayout, a title TextView and a plain View) and two bindable
 * variables, a CommunityPosts and an item position. Every bind and inflate overload ends in
 * ViewDataBinding's bind or inflateInternal with this layout id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The setters are abstract, so recording a value and
 * refreshing the views is left to the subclass.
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

public abstract class ItemRvAppQuestOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Public and written by the subclass setter, and the getter returns it as stored, null included.
   * Assigning the field directly skips whatever the setter does, such as flagging a rebind.
   */
  @Bindable
  public CommunityPosts mPosts;

  @Bindable
  public Integer mItemPosition;

  public ItemRvAppQuestOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  /**
   * Implementations store the value and may schedule a rebind, while getPosts only reads the field
   * back.
   */
  public abstract void setPosts(@Nullable CommunityPosts posts);

  @Nullable
  public CommunityPosts getPosts() {
    return mPosts;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Wraps a view already inflated from item_rv_app_quest_one instead of inflating a new one, and
   * the cast assumes the view came from that layout.
   */
  @Deprecated
  public static ItemRvAppQuestOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvAppQuestOneBinding)bind(component, view, R.layout.item_rv_app_quest_one);
  }

  public static ItemRvAppQuestOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and LayoutInflater returns the
   * new view without adding it to root.
   */
  @Deprecated
  @NonNull
  public static ItemRvAppQuestOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvAppQuestOneBinding)inflateInternal(inflater, R.layout.item_rv_app_quest_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvAppQuestOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view gets no layout parameters
    // from a parent.
    return (ItemRvAppQuestOneBinding)inflateInternal(inflater, R.layout.item_rv_app_quest_one, null, false, component);
  }

  @NonNull
  public static ItemRvAppQuestOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppQuestOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
