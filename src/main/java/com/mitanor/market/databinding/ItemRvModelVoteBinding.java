/*
 * Holds the views and bindable variables of the item_rv_model_vote layout, plus the static
 * factories that inflate or bind that layout. The four view fields are fixed at construction. The
 * position, LargeItem and Marker values sit in m-prefixed fields: their getters read the fields
 * directly, and their setters are left to a subclass. Every factory ends in inflateInternal or
 * bind with R.layout.item_rv_model_vote. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.mitanor.market.repository.entry.LargeItem;

import presenter2.Marker;

public abstract class ItemRvModelVoteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvModelVoteNum;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public LargeItem mItem;

  @Bindable
  public Marker mItemPresenter;

  /**
   * _localFieldCount goes to the base class, and the view arguments are stored as given. The
   * subclass passes them in the order it casts them from its bindings array.
   */
  public ItemRvModelVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivState, TextView tvModelName, TextView tvModelVoteNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivState = ivState;
    this.tvModelName = tvModelName;
    this.tvModelVoteNum = tvModelVoteNum;
  }

  /**
   * Abstract, so each subclass decides whether storing a position also schedules a rebind; the
   * getter below only reads the field.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItem(@Nullable LargeItem item);

  @Nullable
  public LargeItem getItem() {
    return mItem;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static ItemRvModelVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvModelVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvModelVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, which then only supplies
    // layout parameters.
    return ViewDataBinding.<ItemRvModelVoteBinding>inflateInternal(inflater, R.layout.item_rv_model_vote, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvModelVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvModelVoteBinding>inflateInternal(inflater, R.layout.item_rv_model_vote, null, false, component);
  }

  public static ItemRvModelVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvModelVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base bind choose the binding for view, and the result is cast
    // to this type.
    return (ItemRvModelVoteBinding)bind(component, view, R.layout.item_rv_model_vote);
  }
}
