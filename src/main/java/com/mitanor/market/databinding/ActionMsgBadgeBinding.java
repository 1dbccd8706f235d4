/*
 * Holds typed references to the views of the action_msg_badge layout: a ConstraintLayout root, two
 * ImageViews and two plain Views. The bind methods wrap a view that is already inflated, and the
 * inflate methods create the layout through ViewDataBinding.inflateInternal. Each overload without
 * a component passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes
 * one. A concrete subclass supplies the views to the constructor, which only stores them.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ActionMsgBadgeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ImageView msgIcon;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  /**
   * Views arrive in the alphabetical order of their layout ids, from idCl to idVStart, and each is
   * stored in its field; a subclass must keep this order because the two ImageView and the two
   * View parameters can be swapped without a compile error.
   */
  public ActionMsgBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idCl, ImageView idIvMsgIcon, ImageView idIvMsgState, View idVEnd,
      View idVStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = idCl;
    this.msgIcon = idIvMsgIcon;
    this.msgState = idIvMsgState;
    this.viewEnd = idVEnd;
    this.viewStart = idVStart;
  }

  @Deprecated
  public static ActionMsgBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The looked-up binding is cast to this type, so the view passed in must come from the
    // action_msg_badge layout.
    return (ActionMsgBadgeBinding)bind(component, view, R.layout.action_msg_badge);
  }

  public static ActionMsgBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionMsgBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionMsgBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionMsgBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the inflated root detached from any ViewGroup.
    return (ActionMsgBadgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_msg_badge, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActionMsgBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActionMsgBadgeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.action_msg_badge, root, attachToRoot, component);
  }
}
