/*
 * Declares the abstract binding for a discussion row. It holds the row's views as final fields, an
 * included user binding, and two bindable variables: item position and item data. The setters are
 * left to a subclass, and the getters return the stored fields. Every inflate and bind entry point
 * resolves to the layout item_rv_posts_discussion_multi. The one-argument and three-argument
 * inflate forms supply the default binding component and delegate to the deprecated overloads that
 * take a component explicitly.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRvPostsDiscussion;
import com.mitanor.market.widget.RichExpandableTextView;

public abstract class ItemRvPostsDiscussionMultiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOneReply;

  /**
   * This is the binding of the included user layout, not a view; the subclass forwards
   * invalidation, pending checks, lifecycle owner and rebinding to it.
   */
  @NonNull
  public final IncludeCommonUserDiscussionMoreBinding includeUser;

  @NonNull
  public final RichExpandableTextView rtvContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Space sEndDesc;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvIpRegion;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * These fields are public and written by the subclass setters; outside code reads them through
   * the getters.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public ItemRvPostsDiscussion mItemData;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks. The views are
   * assigned in argument order, so callers must pass them in exactly this sequence.
   */
  public ItemRvPostsDiscussionMultiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clOneReply, IncludeCommonUserDiscussionMoreBinding includeUser,
      RichExpandableTextView rtvContent, RecyclerView rvImages, Space sEndDesc,
      TextView tvCreateDate, TextView tvDeviceName, TextView tvIpRegion, TextView tvLikeNum,
      TextView tvReplyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOneReply = clOneReply;
    this.includeUser = includeUser;
    this.rtvContent = rtvContent;
    this.rvImages = rvImages;
    this.sEndDesc = sEndDesc;
    this.tvCreateDate = tvCreateDate;
    this.tvDeviceName = tvDeviceName;
    this.tvIpRegion = tvIpRegion;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
  }

  /**
   * Left abstract so the subclass decides whether a new value triggers a rebind; the subclass here
   * only stores it.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * In the subclass this setter marks its dirty bit and requests a rebind, unlike the position
   * setter.
   */
  public abstract void setItemData(@Nullable ItemRvPostsDiscussion itemData);

  @Nullable
  public ItemRvPostsDiscussion getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvPostsDiscussionMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvPostsDiscussionMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvPostsDiscussionMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding; with attachToRoot false,
    // the root only supplies layout parameters.
    return ViewDataBinding.<ItemRvPostsDiscussionMultiBinding>inflateInternal(inflater, R.layout.item_rv_posts_discussion_multi, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvPostsDiscussionMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the returned root view is detached until the caller adds
    // it.
    return ViewDataBinding.<ItemRvPostsDiscussionMultiBinding>inflateInternal(inflater, R.layout.item_rv_posts_discussion_multi, null, false, component);
  }

  public static ItemRvPostsDiscussionMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvPostsDiscussionMultiBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for an already inflated view using this layout id, and the result
    // is cast to this class.
    return (ItemRvPostsDiscussionMultiBinding)bind(component, view, R.layout.item_rv_posts_discussion_multi);
  }
}
