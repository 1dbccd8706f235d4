/*
 * Declares the view references and bindable variables for a system-message row, plus static
 * factories that inflate R.layout.item_rv_system_message or bind an existing view. This type only
 * stores the five views handed to its constructor and returns the three variables through getters.
 * The abstract setters and the rebind logic come from the subclass. The factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads.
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

import presenter2.Marker;

public abstract class ItemRvSystemMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivMsgState;

  @NonNull
  public final TextView tvMsgDate;

  @NonNull
  public final TextView tvMsgDesc;

  @NonNull
  public final TextView tvMsgTitle;

  @Bindable
  public Integer itemPosition;

  @Bindable
  public MsgList itemData;

  @Bindable
  public Marker itemPresenter;

  /**
   * The views arrive already found and cast by the subclass, in the order root, state icon, date,
   * description, title. The local field count is passed through to ViewDataBinding.
   */
  public ItemRvSystemMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ImageView idIvMsgState, TextView idTvMsgDate,
      TextView idTvMsgDesc, TextView idTvMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivMsgState = idIvMsgState;
    this.tvMsgDate = idTvMsgDate;
    this.tvMsgDesc = idTvMsgDesc;
    this.tvMsgTitle = idTvMsgTitle;
  }

  /**
   * The subclass implementation only stores the position and schedules no rebind.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemData(@Nullable MsgList itemData);

  @Nullable
  public MsgList getItemData() {
    return itemData;
  }

  /**
   * Like the position, the presenter is only stored by the subclass and is never read while
   * binding.
   */
  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return itemPresenter;
  }

  /**
   * With attachToRoot true, the row is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ItemRvSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSystemMessageBinding>inflateInternal(inflater, R.layout.item_rv_system_message, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the row gets no parent layout
   * parameters.
   */
  @NonNull
  public static ItemRvSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSystemMessageBinding>inflateInternal(inflater, R.layout.item_rv_system_message, null, false, component);
  }

  /**
   * view must be the root of an item_rv_system_message layout.
   */
  public static ItemRvSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout is of this type.
    return (ItemRvSystemMessageBinding)bind(component, view, R.layout.item_rv_system_message);
  }
}
