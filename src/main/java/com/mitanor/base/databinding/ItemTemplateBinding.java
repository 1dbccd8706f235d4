/*
 * Abstract data-binding class for the item_template layout, holding its ConstraintLayout root and
 * four bindable variables: position, title, item view model and presenter. Getters return the
 * stored fields, the setters are left to ItemTemplateBindingImpl, and the inflate and bind
 * factories build instances from R.layout.item_template. Three of these variables, position,
 * itemVM and presenter, match BR ids that BaseMultItemRvBindingAdapter sets; item has no field
 * here.
 */
package com.mitanor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.R;

import presenter2.Marker;

import viewmodel.BaseVM;
public abstract class ItemTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Stored by the subclass setters and returned by the getters below; each stays null until set.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public String mTitle;

  @Bindable
  public BaseVM mItemVM;

  @Bindable
  public Marker mPresenter;

  public ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Declared abstract so the concrete subclass decides how each value is stored; setVariable
   * routes BR ids to these setters.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setItemVM(@Nullable BaseVM itemVM);

  @Nullable
  public BaseVM getItemVM() {
    return mItemVM;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  /**
   * Overloads without a component use DataBindingUtil's default component and then call the
   * deprecated overloads below.
   */
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateBinding>inflateInternal(inflater, R.layout.item_template, null, false, component);
  }

  public static ItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_template.
    return (ItemTemplateBinding)bind(component, view, R.layout.item_template);
  }
}
