/*
 * Declares the typed handle for the item_rv_up_res_remark_reply layout: one final field per view
 * the layout exposes, plus two bindable variables, a nullable RemarkReply and an item position.
 * The static factories either inflate the layout or attach to an already inflated view, then cast
 * the result to this type. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one. The setters are abstract, so pushing data
 * into the views is left to a concrete subclass, while the getters return the stored fields
 * directly.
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
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.widget.SelectableFixedTextView;

public abstract class ItemRvUpResRemarkReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRemarkContent;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Binding of an included user layout, not a plain view, so its inner views are reached through
   * its own fields and variables.
   */
  @NonNull
  public final IncludeCommonUserDiscussionMoreBinding idIUser;

  @NonNull
  public final RecyclerView idRvImages;

  @NonNull
  public final RecyclerView idRvReply;

  @NonNull
  public final Space idSEndDesc;

  @NonNull
  public final TextView idTvDeviceName;

  @NonNull
  public final TextView idTvIpRegion;

  @NonNull
  public final TextView idTvLikeNum;

  @NonNull
  public final SelectableFixedTextView idTvRemarkContent;

  @NonNull
  public final TextView idTvRemarkDate;

  @NonNull
  public final TextView idTvReplyMore;

  /**
   * Backing field of the itemPosition variable; it is null until a setter stores a value, and
   * getItemPosition returns it as is.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public RemarkReply mRemarkReply;

  /**
   * Takes the views in a fixed order and stores each in the field of the same name;
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass tracks.
   */
  public ItemRvUpResRemarkReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRemarkContent, ConstraintLayout clRoot,
      IncludeCommonUserDiscussionMoreBinding idIUser, RecyclerView idRvImages,
      RecyclerView idRvReply, Space idSEndDesc, TextView idTvDeviceName, TextView idTvIpRegion,
      TextView idTvLikeNum, SelectableFixedTextView idTvRemarkContent, TextView idTvRemarkDate,
      TextView idTvReplyMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRemarkContent = clRemarkContent;
    this.clRoot = clRoot;
    this.idIUser = idIUser;
    this.idRvImages = idRvImages;
    this.idRvReply = idRvReply;
    this.idSEndDesc = idSEndDesc;
    this.idTvDeviceName = idTvDeviceName;
    this.idTvIpRegion = idTvIpRegion;
    this.idTvLikeNum = idTvLikeNum;
    this.idTvRemarkContent = idTvRemarkContent;
    this.idTvRemarkDate = idTvRemarkDate;
    this.idTvReplyMore = idTvReplyMore;
  }

  @Deprecated
  public static ItemRvUpResRemarkReplyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is created, so the cast holds as long as the view
    // was inflated from item_rv_up_res_remark_reply.
    return (ItemRvUpResRemarkReplyBinding) bind(component, view, R.layout.item_rv_up_res_remark_reply);
  }

  public static ItemRvUpResRemarkReplyBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResRemarkReplyBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; passing a parent with
    // attachToRoot false applies the parent's layout params without adding the view to it.
    return (ItemRvUpResRemarkReplyBinding) inflateInternal(inflater, R.layout.item_rv_up_res_remark_reply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResRemarkReplyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied to the root view.
    return (ItemRvUpResRemarkReplyBinding) inflateInternal(inflater, R.layout.item_rv_up_res_remark_reply, null, false, component);
  }

  @NonNull
  public static ItemRvUpResRemarkReplyBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResRemarkReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the subclass decides whether storing the value also schedules a rebind.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  public abstract void setRemarkReply(@Nullable RemarkReply remarkReply);

  @Nullable
  public Integer getItemPosition() {
    return this.mItemPosition;
  }

  @Nullable
  public RemarkReply getRemarkReply() {
    return this.mRemarkReply;
  }
}
