/*
 * Declares the typed view holder for the categories list item layout, exposing its one text view
 * and a bindable ClassifyInfo, while the concrete subclass decides how setting that value reaches
 * the view. Callers get an instance from one of the inflate overloads or from bind on an existing
 * view. The shorter overloads supply the default binding component, and every path ends in
 * ViewDataBinding with the item_rv_welfare_categories layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ClassifyInfo;

public abstract class ItemRvWelfareCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoriesName;

  /**
   * Holds the last value given to setClassifyInfo. The getter returns it as is, and it stays null
   * until something is set.
   */
  @Bindable
  public ClassifyInfo mClassifyInfo;

  /**
   * Receives the view already located for the layout, while _localFieldCount is handed straight to
   * the superclass.
   */
  public ItemRvWelfareCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView categoriesName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesName = categoriesName;
  }

  /**
   * Abstract so the subclass can both store the value and schedule a rebind of the text.
   */
  public abstract void setClassifyInfo(@Nullable ClassifyInfo ItemData);

  @Nullable
  public ClassifyInfo getClassifyInfo() {
    return mClassifyInfo;
  }

  @NonNull
  public static ItemRvWelfareCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvWelfareCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: when true the row is added to root at once,
    // and when false root only supplies layout parameters.
    return ViewDataBinding.<ItemRvWelfareCategoriesBinding>inflateInternal(inflater, R.layout.item_rv_welfare_categories, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvWelfareCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is created detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemRvWelfareCategoriesBinding>inflateInternal(inflater, R.layout.item_rv_welfare_categories, null, false, component);
  }

  public static ItemRvWelfareCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvWelfareCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the framework bind result, and the view must come from the categories item layout.
    return (ItemRvWelfareCategoriesBinding)bind(component, view, R.layout.item_rv_welfare_categories);
  }
}
