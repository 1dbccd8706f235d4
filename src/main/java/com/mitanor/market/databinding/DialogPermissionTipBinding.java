/*
 * Keeps typed references to the views of dialog_permission_tip together with a bindable
 * PermissionInfo slot. The views arrive once through the constructor and never change. The
 * PermissionInfo reference is written by the abstract setPermissionInfo and returned as is by
 * getPermissionInfo, which gives null until a value is set. The static bind and inflate methods
 * route to ViewDataBinding with this layout id, supplying DataBindingUtil's default component when
 * the caller gives none.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PermissionInfo;

public abstract class DialogPermissionTipBinding extends ViewDataBinding {
  /**
   * This class neither reads nor stores the check box state, so whoever shows the layout must
   * query it directly.
   */
  @NonNull
  public final AppCompatCheckBox noRemindCheckBox;

  @NonNull
  public final ImageView noticeImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View lineView;

  /**
   * The single mutable field. Views that use it can only reflect it once it is non-null.
   */
  @Bindable
  public PermissionInfo mPermissionInfo;

  /**
   * Copies each view into its final field in parameter order. _localFieldCount passes through to
   * ViewDataBinding for its observer bookkeeping.
   */
  public DialogPermissionTipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox noRemindCheckBox, ImageView noticeImage,
      TextView cancelText, TextView contentText, TextView descText, TextView okText, TextView titleText,
      View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noRemindCheckBox = noRemindCheckBox;
    this.noticeImage = noticeImage;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.descText = descText;
    this.okText = okText;
    this.titleText = titleText;
    this.lineView = lineView;
  }

  /**
   * Abstract, so how the value is stored and when dependent views refresh belongs to the concrete
   * binding. Null is permitted.
   */
  public abstract void setPermissionInfo(@Nullable PermissionInfo permissionInfo);

  @Nullable
  public PermissionInfo getPermissionInfo() {
    return mPermissionInfo;
  }

  /**
   * Deprecated binding of an existing view with a caller-chosen component. The cast expects this
   * layout's binding.
   */
  @Deprecated
  public static DialogPermissionTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPermissionTipBinding)bind(component, view, R.layout.dialog_permission_tip);
  }

  public static DialogPermissionTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with the default component, so the caller decides where the root view goes.
   */
  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogPermissionTipBinding)inflateInternal(inflater, R.layout.dialog_permission_tip, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPermissionTipBinding)ViewDataBinding.<DialogPermissionTipBinding>inflateInternal(inflater, R.layout.dialog_permission_tip, root, attachToRoot, component);
  }

  /**
   * Inflates against a parent, optionally attaching, and delegates with the default component.
   */
  @NonNull
  public static DialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
