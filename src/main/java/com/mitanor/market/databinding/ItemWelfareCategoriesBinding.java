/*
 * Declares the binding for item_welfare_categories: a ViewPagerHorizontalRecyclerView plus the
 * nested binding for an included title layout. Each static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_welfare_categories and casts the
 * result. They use either the caller's component or DataBindingUtil's default.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.recyclerview.ViewPagerHorizontalRecyclerView;

public abstract class ItemWelfareCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final ViewPagerHorizontalRecyclerView recyclerView;

  @NonNull
  public final ItemWelfareTitleBinding titleLayout;

  /**
   * Both fields are final and are set once here, from the objects that the subclass located.
   */
  public ItemWelfareCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPagerHorizontalRecyclerView recyclerView, ItemWelfareTitleBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
  }

  @Deprecated
  public static ItemWelfareCategoriesBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemWelfareCategoriesBinding)ViewDataBinding.bind(component, view, R.layout.item_welfare_categories);
  }

  public static ItemWelfareCategoriesBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated inflate. The component from getDefaultComponent is null when none has been
    // set.
    return inflateWithRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareCategoriesBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Goes through inflateWithComponent, so the root is inflated with no parent and is not
    // attached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareCategoriesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemWelfareCategoriesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_categories, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelfareCategoriesBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWelfareCategoriesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_categories, root, attachToRoot, component);
  }
}
