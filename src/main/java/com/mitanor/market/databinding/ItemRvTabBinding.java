/*
 * Declares the binding for the item_rv_tab row: a root ConstraintLayout, a ShapeableImageView icon
 * and a name TextView. It also holds three bindable values: the TabInfo to show, the row position
 * and a Marker presenter. The getters return the fields directly and the setters are left to the
 * subclass. The inflate overloads pass R.layout.item_rv_tab to ViewDataBinding.inflateInternal and
 * the bind overloads pass it to ViewDataBinding.bind, defaulting the component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Feeds the icon and name in the subclass's executeBindings. A null value leaves both views
   * without content.
   */
  @Bindable
  public TabInfo mTabInfo;

  /**
   * Boxed, so it may be null; the subclass only stores it.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Stored by the subclass but not read by its executeBindings.
   */
  @Bindable
  public Marker mPresenter;

  /**
   * The three views are located before construction and fixed for the binding's life.
   */
  public ItemRvTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView icon, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.name = name;
  }

  public abstract void setTabInfo(@Nullable TabInfo tabInfo);

  @Nullable
  public TabInfo getTabInfo() {
    return mTabInfo;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemRvTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the parent supplies layout params while the caller
    // decides when to add the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the XML are not applied until the row is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvTabBinding>inflateInternal(inflater, R.layout.item_rv_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvTabBinding>inflateInternal(inflater, R.layout.item_rv_tab, null, false, component);
  }

  public static ItemRvTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from item_rv_tab.
    return (ItemRvTabBinding)bind(component, view, R.layout.item_rv_tab);
  }
}
