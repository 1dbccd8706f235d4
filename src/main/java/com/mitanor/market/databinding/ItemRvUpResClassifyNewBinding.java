/*
 * Declares the binding for a list item whose layout holds a ConstraintLayout root, a
 * CheckedTextView and a MediumBoldTextView, with two bindable variables: a
 * WelfareOnlineGameClassify and an Integer position. The static inflate and bind methods are the
 * entry points. Each one passes this item's layout resource to the ViewDataBinding helpers and
 * casts the result. ItemRvUpResClassifyNewBindingImpl supplies the setters and copies the
 * classify's state into the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvUpResClassifyNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckedTextView classifyView;

  @NonNull
  public final MediumBoldTextView parentClassifyView;

  /**
   * Write this through setClassify, which also marks the binding dirty; assigning the public field
   * directly schedules no view refresh.
   */
  @Bindable
  public WelfareOnlineGameClassify classify;

  /**
   * setPosition only stores this value, and no view reads it in the subclass.
   */
  @Bindable
  public Integer position;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 and the three views
   * it pulled from the inflated layout.
   */
  public ItemRvUpResClassifyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, CheckedTextView idCtvClassify, MediumBoldTextView idTvParentClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.classifyView = idCtvClassify;
    this.parentClassifyView = idTvParentClassify;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  public abstract void setClassify(@Nullable WelfareOnlineGameClassify classify);

  @Nullable
  public WelfareOnlineGameClassify getClassify() {
    return classify;
  }

  @Deprecated
  public static ItemRvUpResClassifyNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one; the cast
    // depends on this layout resource mapping to this binding type.
    return (ItemRvUpResClassifyNewBinding)bind(component, view, R.layout.item_rv_up_res_classify_new);
  }

  public static ItemRvUpResClassifyNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResClassifyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvUpResClassifyNewBinding)inflateInternal(inflater, R.layout.item_rv_up_res_classify_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResClassifyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvUpResClassifyNewBinding)inflateInternal(inflater, R.layout.item_rv_up_res_classify_new, null, false, component);
  }

  @NonNull
  public static ItemRvUpResClassifyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null when none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResClassifyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
