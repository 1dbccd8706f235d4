/*
 * Holds typed references to a remark layout: a root ConstraintLayout, a nested binding for an
 * included user header, an image RecyclerView, a Space and six TextViews, plus the bindable
 * itemPosition and itemData. The static inflate and bind helpers all resolve to the
 * item_rv_up_res_remark_multi layout through ViewDataBinding. The object they return is a concrete
 * subclass that supplies the abstract setters and fills these views from an ItemRvUpResRemark.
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
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResRemark;

public abstract class ItemRvUpResRemarkMultiBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * A binding object for the included layout rather than a View; the parent pass sets its user and
   * then runs its bindings.
   */
  @NonNull
  public final IncludeCommonUserDiscussionMoreBinding includeUser;

  /**
   * No binding expression in ItemRvUpResRemarkMultiBindingImpl writes to rvImages, sEndDesc or
   * tvContent; only the count, date, device and region texts are filled.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final Space sEndDesc;

  @NonNull
  public final TextView tvContent;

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
   * Only stored: its setter requests no rebind, and no expression reads it.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public ItemRvUpResRemark mItemData;

  /**
   * All ten references are fixed at construction; the subclass passes 1 local field, which is the
   * observed header binding.
   */
  public ItemRvUpResRemarkMultiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, IncludeCommonUserDiscussionMoreBinding includeUser,
      RecyclerView rvImages, Space sEndDesc, TextView tvContent, TextView tvCreateDate,
      TextView tvDeviceName, TextView tvIpRegion, TextView tvLikeNum, TextView tvReplyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.includeUser = includeUser;
    this.rvImages = rvImages;
    this.sEndDesc = sEndDesc;
    this.tvContent = tvContent;
    this.tvCreateDate = tvCreateDate;
    this.tvDeviceName = tvDeviceName;
    this.tvIpRegion = tvIpRegion;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyNum = tvReplyNum;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable ItemRvUpResRemark itemData);

  @Nullable
  public ItemRvUpResRemark getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvUpResRemarkMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResRemarkMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvUpResRemarkMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If parent is given and attachToParent is false, the parent only provides layout parameters.
    return ViewDataBinding.<ItemRvUpResRemarkMultiBinding>inflateInternal(inflater, R.layout.item_rv_up_res_remark_multi, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvUpResRemarkMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a container, so the root receives no parent layout parameters.
    return ViewDataBinding.<ItemRvUpResRemarkMultiBinding>inflateInternal(inflater, R.layout.item_rv_up_res_remark_multi, null, false, component);
  }

  public static ItemRvUpResRemarkMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvUpResRemarkMultiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_rv_up_res_remark_multi, because bind picks the
    // binding class by that layout id.
    return (ItemRvUpResRemarkMultiBinding)bind(component, view, R.layout.item_rv_up_res_remark_multi);
  }
}
