/*
 * Holds the view references, the two included bindings and the two view-model slots of the dialog
 * for second-level replies. One slot is for the reply view model and one for the shared list view
 * model, each written by an abstract setter in the subclass and read back by a plain getter. The
 * constructor only stores each argument in its field, in parameter order. The static inflate and
 * bind methods resolve the layout dialog_bottom_collection_two_reply. If no component is given,
 * they use DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.dialog.CollectionTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class DialogBottomCollectionTwoReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOneReply;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final EditText etReplyContent;

  /**
   * The binding of the included list layout, through which its own views and view model are
   * reached.
   */
  @NonNull
  public final IncludeSrlCommonBinding srlCommon;

  /**
   * The binding of a second included layout, kept apart from the list include.
   */
  @NonNull
  public final IncludeCommonUserDiscussionMoreBinding userDiscussion;

  @NonNull
  public final ImageView ivClose;

  /**
   * A Space takes up room but draws nothing.
   */
  @NonNull
  public final Space spaceEndDesc;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvIpRegion;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReplyContent;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvReplySend;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View, not a subclass, so only generic View methods apply to it.
   */
  @NonNull
  public final View vLineSrl;

  /**
   * The reply view model, null until setReplyVm runs, and getReplyVm returns it without copying.
   */
  @Bindable
  public CollectionTwoReplyVM mReplyVm;

  /**
   * The list view model, set apart from the reply view model, so the two can change on their own.
   */
  @Bindable
  public SrlCommonVM mSrlVm;

  public DialogBottomCollectionTwoReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clOneReply, LinearLayout clRoot,
      EditText etReplyContent, IncludeSrlCommonBinding srlCommon,
      IncludeCommonUserDiscussionMoreBinding userDiscussion, ImageView ivClose, Space spaceEndDesc,
      TextView tvCreateDate, TextView tvDeviceName, TextView tvIpRegion, TextView tvLikeNum,
      TextView tvReplyContent, TextView tvReplyNum, TextView tvReplySend, TextView tvTitle,
      View vLineSrl) {
    // The base class gets the observed-field count, and the fields below are filled strictly by
    // parameter position, so the caller must pass views in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOneReply = clOneReply;
    this.clRoot = clRoot;
    this.etReplyContent = etReplyContent;
    this.srlCommon = srlCommon;
    this.userDiscussion = userDiscussion;
    this.ivClose = ivClose;
    this.spaceEndDesc = spaceEndDesc;
    this.tvCreateDate = tvCreateDate;
    this.tvDeviceName = tvDeviceName;
    this.tvIpRegion = tvIpRegion;
    this.tvLikeNum = tvLikeNum;
    this.tvReplyContent = tvReplyContent;
    this.tvReplyNum = tvReplyNum;
    this.tvReplySend = tvReplySend;
    this.tvTitle = tvTitle;
    this.vLineSrl = vLineSrl;
  }

  /**
   * The subclass must store the value in mReplyVm and schedule a rebind, because getReplyVm reads
   * that field.
   */
  public abstract void setReplyVm(@Nullable CollectionTwoReplyVM replyVm);

  @Nullable
  public CollectionTwoReplyVM getReplyVm() {
    return mReplyVm;
  }

  /**
   * Likewise, the subclass must store the value in mSrlVm for getSrlVm to return it.
   */
  public abstract void setSrlVm(@Nullable SrlCommonVM srlVm);

  @Nullable
  public SrlCommonVM getSrlVm() {
    return mSrlVm;
  }

  @Deprecated
  @NonNull
  public static DialogBottomCollectionTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is inflated from this layout and bound, and it is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogBottomCollectionTwoReplyBinding>inflateInternal(inflater, R.layout.dialog_bottom_collection_two_reply, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomCollectionTwoReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomCollectionTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means layout parameters from a parent are not applied at inflation.
    return ViewDataBinding.<DialogBottomCollectionTwoReplyBinding>inflateInternal(inflater, R.layout.dialog_bottom_collection_two_reply, null, false, component);
  }

  @NonNull
  public static DialogBottomCollectionTwoReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBottomCollectionTwoReplyBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomCollectionTwoReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, since the lookup is keyed by its
    // layout id.
    return (DialogBottomCollectionTwoReplyBinding)bind(component, view, R.layout.dialog_bottom_collection_two_reply);
  }
}
