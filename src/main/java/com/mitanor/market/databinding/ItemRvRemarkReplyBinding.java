/*
 * Exposes the views of the item_rv_remark_reply layout and two bindable values, a RemarkReply and
 * a reply count, for one reply row. Instances come from the static inflate and bind helpers, which
 * all end in ViewDataBinding.inflateInternal or bind with R.layout.item_rv_remark_reply. Values
 * then go in through the abstract setters and come out through getters that return the stored
 * fields. The row also carries its own RecyclerView, repliesView, whose adapter and layout manager
 * are not set anywhere in this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RemarkReply;

public abstract class ItemRvRemarkReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final PartRemarkListImgsBinding imagesPart;

  @NonNull
  public final IncludeCommonUserDiscussionMoreBinding userPart;

  /**
   * This is only a reference to the list view. Whoever binds the row must give it an adapter and a
   * layout manager before it shows anything.
   */
  @NonNull
  public final RecyclerView repliesView;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView ipRegionText;

  @NonNull
  public final TextView remarkContentText;

  @NonNull
  public final TextView remarkDateText;

  @NonNull
  public final TextView replyDescText;

  @NonNull
  public final View lineView;

  @Bindable
  public RemarkReply mReply;

  /**
   * Because this is a boxed Integer it can be null, so code reading it must check for null before
   * auto-unboxing.
   */
  @Bindable
  public Integer mReplyCount;

  /**
   * Argument order must follow the field assignments below. Several parameters share the TextView
   * type, so a misordering compiles without error.
   */
  public ItemRvRemarkReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, PartRemarkListImgsBinding idIRemarkImgs,
      IncludeCommonUserDiscussionMoreBinding idIUser, RecyclerView idRvReply,
      TextView idTvDeviceName, TextView idTvIpRegion, TextView idTvRemarkContent,
      TextView idTvRemarkDate, TextView idTvReplyDesc, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.imagesPart = idIRemarkImgs;
    this.userPart = idIUser;
    this.repliesView = idRvReply;
    this.deviceNameText = idTvDeviceName;
    this.ipRegionText = idTvIpRegion;
    this.remarkContentText = idTvRemarkContent;
    this.remarkDateText = idTvRemarkDate;
    this.replyDescText = idTvReplyDesc;
    this.lineView = idVLine;
  }

  /**
   * The body comes from a concrete subclass. getReplyCount and getReply just return mReplyCount
   * and mReply, which stay null until they are assigned.
   */
  public abstract void setReplyCount(@Nullable Integer replyCount);

  public abstract void setReply(@Nullable RemarkReply reply);

  @Nullable
  public Integer getReplyCount() {
    return mReplyCount;
  }

  @Nullable
  public RemarkReply getReply() {
    return mReply;
  }

  @Deprecated
  public static ItemRvRemarkReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvRemarkReplyBinding)bind(component, view, R.layout.item_rv_remark_reply);
  }

  @Deprecated
  @NonNull
  public static ItemRvRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is built detached and its root layout_ attributes
    // get no parent LayoutParams. Prefer the overload that takes the parent.
    return (ItemRvRemarkReplyBinding)inflateInternal(inflater, R.layout.item_rv_remark_reply, null, false, component);
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent() in place of an explicit component, then
   * delegates to the deprecated overload.
   */
  public static ItemRvRemarkReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvRemarkReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvRemarkReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvRemarkReplyBinding)inflateInternal(inflater, R.layout.item_rv_remark_reply, root, attachToRoot, component);
  }
}
