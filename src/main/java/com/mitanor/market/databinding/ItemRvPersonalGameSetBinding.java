/*
 * Declares the typed handle for the item_rv_personal_game_set layout: nine final view references
 * and three bindable variables (number, collection and handler) whose setters a concrete subclass
 * supplies. The constructor only stores the views it is given. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload ends in the base bind, both keyed by that
 * layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvPersonalGameSetBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor. The subclass chooses which binding-array
   * slot supplies each one, not the declaration order.
   */
  @NonNull
  public final MaterialTextView appsNumText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView favNumText;

  @NonNull
  public final ShapedImageView coverImage;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Each bindable field keeps what its setter stored. The getters return it as is, which is null
   * until a setter runs.
   */
  @Bindable
  public Integer mNumber;

  @Bindable
  public CollectionInfo mCollection;

  @Bindable
  public Marker mHandler;

  public ItemRvPersonalGameSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView appsNumText, ConstraintLayout rootLayout, CardView cardView,
      ImageView statusIcon, MaterialTextView titleText, MaterialTextView favNumText,
      ShapedImageView coverImage, TextView statusText, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsNumText = appsNumText;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.favNumText = favNumText;
    this.coverImage = coverImage;
    this.statusText = statusText;
    this.backgroundView = backgroundView;
  }

  public abstract void setNumber(@Nullable Integer number);

  public abstract void setCollection(@Nullable CollectionInfo collection);

  public abstract void setHandler(@Nullable Marker handler);

  @Nullable
  public Integer getNumber() {
    return mNumber;
  }

  @Nullable
  public CollectionInfo getCollection() {
    return mCollection;
  }

  @Nullable
  public Marker getHandler() {
    return mHandler;
  }

  @NonNull
  public static ItemRvPersonalGameSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and the component overload, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvPersonalGameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalGameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is also added to root, and the call still returns the row's
    // binding rather than the parent.
    return ViewDataBinding.<ItemRvPersonalGameSetBinding>inflateInternal(inflater, R.layout.item_rv_personal_game_set, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalGameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvPersonalGameSetBinding>inflateInternal(inflater, R.layout.item_rv_personal_game_set, null, false, component);
  }

  public static ItemRvPersonalGameSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvPersonalGameSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_rv_personal_game_set, the layout id the
    // base bind resolves.
    return (ItemRvPersonalGameSetBinding)bind(component, view, R.layout.item_rv_personal_game_set);
  }
}
