/*
 * Gives typed access to the two views of the item_classify_search layout, an EditText and a
 * MediumBoldTextView, and creates instances by inflating that layout or by binding a view already
 * inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the overload that takes one. That overload
 * hands the layout id to ViewDataBinding. The concrete subclass finds the views and passes them to
 * the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * 搜索模块
 */
public abstract class ItemClassifySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText idEdit;

  @NonNull
  public final MediumBoldTextView search;

  /**
   * Only stores the views the subclass found; the local field count goes to the base class
   * unchanged.
   */
  public ItemClassifySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText idEdit, MediumBoldTextView search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEdit = idEdit;
    this.search = search;
  }

  @NonNull
  public static ItemClassifySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemClassifySearchBinding>inflateInternal(inflater, R.layout.item_classify_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassifySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassifySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached, and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ItemClassifySearchBinding>inflateInternal(inflater, R.layout.item_classify_search, null, false, component);
  }

  public static ItemClassifySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassifySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the view must come from
    // item_classify_search for this cast to hold.
    return (ItemClassifySearchBinding)bind(component, view, R.layout.item_classify_search);
  }
}
