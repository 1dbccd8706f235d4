/*
 * Declares the typed view holder for one reply row: final references to its views, the included
 * user header binding, and two bindable variables, the reply and its position. The inflate and
 * bind factories pass the item_rv_collection_reply layout id to ViewDataBinding, which builds the
 * concrete binding and returns it typed as this class. The setters are abstract, so the concrete
 * binding decides whether a new value schedules a rebind, while the getters only return the last
 * stored value.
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
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

public abstract class ItemRvCollectionReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public Integer mPosition;

  @Bindable
  public CollectionReply mReply;

  /**
   * Binding of an included layout rather than a single view, so its own views are reached through
   * its fields.
   */
  @NonNull
  public final IncludeCommonUserDiscussionMoreBinding userBinding;

  /**
   * A nested list inside the reply row.
   */
  @NonNull
  public final RecyclerView replyList;

  @NonNull
  public final Space endSpace;

  @NonNull
  public final TextView createDateText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView ipRegionText;

  @NonNull
  public final TextView likeNumText;

  @NonNull
  public final ExpandableTextView replyContentText;

  @NonNull
  public final View lineView;

  /**
   * Stores each view already located from the inflated layout; these fields are final and are
   * never reassigned after construction.
   */
  public ItemRvCollectionReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot,
      IncludeCommonUserDiscussionMoreBinding idIUser, RecyclerView idRvReplyList, Space idSEndDesc,
      TextView idTvCreateDate, TextView idTvDeviceName, TextView idTvIpRegion,
      TextView idTvLikeNum, ExpandableTextView idTvReplyContent, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.userBinding = idIUser;
    this.replyList = idRvReplyList;
    this.endSpace = idSEndDesc;
    this.createDateText = idTvCreateDate;
    this.deviceNameText = idTvDeviceName;
    this.ipRegionText = idTvIpRegion;
    this.likeNumText = idTvLikeNum;
    this.replyContentText = idTvReplyContent;
    this.lineView = idVLine;
  }

  /**
   * Setting the position alone has no effect on the views here; any refresh depends on the
   * concrete binding.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setReply(@Nullable CollectionReply reply);

  @Nullable
  public CollectionReply getReply() {
    return mReply;
  }

  /**
   * Inflates a new row with the default component; with a root and attachToRoot false, the parent
   * supplies layout params without the view being added to it.
   */
  @NonNull
  public static ItemRvCollectionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCollectionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvCollectionReplyBinding>inflateInternal(inflater, R.layout.item_rv_collection_reply, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no parent layout params.
   */
  @NonNull
  public static ItemRvCollectionReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCollectionReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvCollectionReplyBinding>inflateInternal(inflater, R.layout.item_rv_collection_reply, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_rv_collection_reply; the cast in the component variant
   * assumes the view came from that layout.
   */
  public static ItemRvCollectionReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCollectionReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvCollectionReplyBinding)bind(component, view, R.layout.item_rv_collection_reply);
  }
}
