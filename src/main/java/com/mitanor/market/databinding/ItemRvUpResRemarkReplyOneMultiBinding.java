/*
 * Declares the typed handle for the item_rv_up_res_remark_reply_one_multi layout: the included
 * user binding, an image list, and the date, device, IP region, like count, reply text and reply
 * count views. Two bindable variables, an ItemRvUpResOneReply and an item position, are stored in
 * fields whose setters are abstract, so updating the views on change is left to a concrete
 * subclass. The static inflate and bind helpers create or attach the layout through
 * DataBindingUtil's default component, unless a component is passed to the deprecated overloads.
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
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResOneReply;
import com.mitanor.market.widget.SelectableFixedTextView;

public abstract class ItemRvUpResRemarkReplyOneMultiBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a view; it is the first field here, although the
   * constructor takes the container first.
   */
  @NonNull
  public final IncludeCommonUserDiscussionMoreBinding idIUser;

  @NonNull
  public final ConstraintLayout idClOneReply;

  @NonNull
  public final RecyclerView idRvImages;

  @NonNull
  public final Space idSEndDesc;

  @NonNull
  public final TextView idTvCreateDate;

  @NonNull
  public final TextView idTvDeviceName;

  @NonNull
  public final TextView idTvIpRegion;

  @NonNull
  public final TextView idTvLikeNum;

  @NonNull
  public final SelectableFixedTextView idTvReplyContent;

  @NonNull
  public final TextView idTvReplyNum;

  @Bindable
  public Integer mItemPosition;

  /**
   * Backing field for the oneReply variable, returned unchanged by getOneReply; it is null until a
   * setter stores a value.
   */
  @Bindable
  public ItemRvUpResOneReply mOneReply;

  /**
   * Parameters arrive in a different order from the field declarations; each is assigned by name,
   * so their order matters only to the subclass that calls this constructor.
   */
  public ItemRvUpResRemarkReplyOneMultiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClOneReply,
      IncludeCommonUserDiscussionMoreBinding idIUser, RecyclerView idRvImages, Space idSEndDesc,
      TextView idTvCreateDate, TextView idTvDeviceName, TextView idTvIpRegion, TextView idTvLikeNum,
      SelectableFixedTextView idTvReplyContent, TextView idTvReplyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idIUser = idIUser;
    this.idClOneReply = idClOneReply;
    this.idRvImages = idRvImages;
    this.idSEndDesc = idSEndDesc;
    this.idTvCreateDate = idTvCreateDate;
    this.idTvDeviceName = idTvDeviceName;
    this.idTvIpRegion = idTvIpRegion;
    this.idTvLikeNum = idTvLikeNum;
    this.idTvReplyContent = idTvReplyContent;
    this.idTvReplyNum = idTvReplyNum;
  }

  @Deprecated
  public static ItemRvUpResRemarkReplyOneMultiBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is created, so the cast relies on the view coming
    // from item_rv_up_res_remark_reply_one_multi.
    return (ItemRvUpResRemarkReplyOneMultiBinding) bind(component, view, R.layout.item_rv_up_res_remark_reply_one_multi);
  }

  public static ItemRvUpResRemarkReplyOneMultiBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResRemarkReplyOneMultiBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate; passing a parent with attachToRoot
    // false applies its layout params without adding the view to it.
    return (ItemRvUpResRemarkReplyOneMultiBinding) inflateInternal(inflater, R.layout.item_rv_up_res_remark_reply_one_multi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResRemarkReplyOneMultiBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied to the inflated root.
    return (ItemRvUpResRemarkReplyOneMultiBinding) inflateInternal(inflater, R.layout.item_rv_up_res_remark_reply_one_multi, null, false, component);
  }

  @NonNull
  public static ItemRvUpResRemarkReplyOneMultiBinding inflateWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry points differ from the deprecated ones only in supplying the
    // default component.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResRemarkReplyOneMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  /**
   * Abstract, so the subclass can pair storing the value with scheduling a rebind.
   */
  public abstract void setOneReply(@Nullable ItemRvUpResOneReply oneReply);

  @Nullable
  public Integer getItemPosition() {
    return this.mItemPosition;
  }

  @Nullable
  public ItemRvUpResOneReply getOneReply() {
    return this.mOneReply;
  }
}
