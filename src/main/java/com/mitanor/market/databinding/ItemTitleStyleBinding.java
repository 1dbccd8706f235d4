/*
 * Holds the three text views of the item_title_style layout (title, subtitle and "more") and
 * offers static factories that either inflate that layout or attach to a view that already exists.
 * Each factory without a component argument forwards to its deprecated twin using
 * DataBindingUtil's default component. That twin then calls inflateInternal or bind with
 * R.layout.item_title_style.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemTitleStyleBinding extends ViewDataBinding {
  @NonNull
  public final TextView moreView;

  @NonNull
  public final TextView subTitleView;

  @NonNull
  public final MediumBoldTextView titleView;

  /**
   * Only stores the view references; the subclass decides which mapped slot each one comes from.
   */
  public ItemTitleStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreView, TextView subTitleView, MediumBoldTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreView = moreView;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
  }

  /**
   * When attachToRoot is true the new view is added to root; when it is false, root only supplies
   * layout params.
   */
  @NonNull
  public static ItemTitleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTitleStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTitleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTitleStyleBinding>inflateInternal(inflater, R.layout.item_title_style, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static ItemTitleStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTitleStyleBinding>inflateInternal(inflater, R.layout.item_title_style, null, false, component);
  }

  public static ItemTitleStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from item_title_style, and the cast to this type relies on that.
   */
  @Deprecated
  public static ItemTitleStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTitleStyleBinding)bind(component, view, R.layout.item_title_style);
  }
}
