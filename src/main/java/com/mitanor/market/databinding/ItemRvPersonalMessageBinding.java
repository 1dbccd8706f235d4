/*
 * Connects the item_rv_personal_message layout to Java code. It holds nine view references and
 * three bindable values: a nullable position, a MsgList message and a Marker status. Two icon
 * views and two date views are each exposed separately. The inflate overloads build the view tree,
 * while bindView wraps one that already exists; overloads without a component argument fall back
 * to DataBindingUtil's default component. The three setters are abstract, and the getters only
 * return the matching public fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.MsgList;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvPersonalMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView msgStateIcon;

  /**
   * This field is filled from the idIvMsgState02 parameter and held apart from msgStateIcon, so
   * either icon can be changed on its own.
   */
  @NonNull
  public final ImageView secondaryStateIcon;

  @NonNull
  public final TextView date;

  /**
   * This field is filled from idTvMsgDate02 and is separate from date, which comes from
   * idTvMsgDate.
   */
  @NonNull
  public final TextView secondaryDate;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  /**
   * The value is boxed and nullable, so "no position" is null, not 0.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public MsgList mMessage;

  /**
   * This is a third bindable value, separate from the message itself, so a status can be set or
   * cleared without replacing the MsgList.
   */
  @Bindable
  public Marker mMessageStatus;

  /**
   * Each view found in the layout goes into a final field, in parameter order. For example,
   * idIvImg becomes avatar and idTvUserName becomes userName. A caller that passes the arguments
   * in a different order would swap views silently.
   */
  public ItemRvPersonalMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ShapeableImageView idIvImg, ImageView idIvMsgState,
      ImageView idIvMsgState02, TextView idTvMsgDate, TextView idTvMsgDate02, TextView idTvMsgDesc,
      TextView idTvMsgTitle, TextView idTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.avatar = idIvImg;
    this.msgStateIcon = idIvMsgState;
    this.secondaryStateIcon = idIvMsgState02;
    this.date = idTvMsgDate;
    this.secondaryDate = idTvMsgDate02;
    this.desc = idTvMsgDesc;
    this.title = idTvMsgTitle;
    this.userName = idTvUserName;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public MsgList getMessage() {
    return mMessage;
  }

  @Nullable
  public Marker getMessageStatus() {
    return mMessageStatus;
  }

  /**
   * The three setters are abstract, so the concrete subclass controls how each value reaches the
   * views. Assigning the public fields directly skips that code.
   */
  public abstract void setMessage(@Nullable MsgList message);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setMessageStatus(@Nullable Marker messageStatus);

  @NonNull
  public static ItemRvPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvPersonalMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_rv_personal_message and attaches it to root only when attachToRoot is
    // true. The cast only narrows the declared type of the binding returned.
    return (ItemRvPersonalMessageBinding)ViewDataBinding.<ItemRvPersonalMessageBinding>inflateInternal(inflater, R.layout.item_rv_personal_message, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller must attach the resulting root view itself.
    return (ItemRvPersonalMessageBinding)ViewDataBinding.<ItemRvPersonalMessageBinding>inflateInternal(inflater, R.layout.item_rv_personal_message, null, false, component);
  }

  public static ItemRvPersonalMessageBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvPersonalMessageBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding around a view that is already inflated. That view should come from this
    // same layout id.
    return (ItemRvPersonalMessageBinding)bind(component, view, R.layout.item_rv_personal_message);
  }
}
