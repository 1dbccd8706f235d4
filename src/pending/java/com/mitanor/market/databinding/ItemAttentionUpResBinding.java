/*
 * Declares the binding for the item_attention_up_res layout. It holds final references to the
 * root, a content layout, the name and info text views, a logo image, and an included user-more
 * binding. It also holds two bindable values, an ItemAttentionUpRes item and an Integer position,
 * whose setters are abstract. Static inflate and bind factories create the binding or attach it to
 * an existing view. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one.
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
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionUpRes;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAttentionUpResBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView idIvLogo;

  @NonNull
  public final TextView idTvInfo;

  @NonNull
  public final TextView idTvName;

  /**
   * This is the binding of an included layout, not a plain view. The concrete class forwards
   * invalidation, the lifecycle owner and execution to it.
   */
  @NonNull
  public final IncludeCommonUserMoreBinding idUserMore;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  public ItemAttentionUpRes mItem;

  @Bindable
  public Integer mPosition;

  /**
   * Parameters arrive in the order in which the concrete constructor casts its bindings array.
   * Each is assigned exactly once here, which is why the fields can be final.
   */
  public ItemAttentionUpResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, IncludeCommonUserMoreBinding idUserMore,
      ConstraintLayout contentLayout, TextView idTvName, TextView idTvInfo,
      ShapeableImageView idIvLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.idUserMore = idUserMore;
    this.contentLayout = contentLayout;
    this.idTvName = idTvName;
    this.idTvInfo = idTvInfo;
    this.idIvLogo = idIvLogo;
  }

  /**
   * Implemented by the concrete binding, which also schedules a rebind; getItem only returns the
   * stored mItem.
   */
  public abstract void setItem(@Nullable ItemAttentionUpRes item);

  @Nullable
  public ItemAttentionUpRes getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemAttentionUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAttentionUpResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAttentionUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_attention_up_res and attaches it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemAttentionUpResBinding>inflateInternal(inflater, R.layout.item_attention_up_res, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAttentionUpResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAttentionUpResBinding>inflateInternal(inflater, R.layout.item_attention_up_res, null, false, component);
  }

  public static ItemAttentionUpResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttentionUpResBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view of that layout instead of inflating a new one.
    return (ItemAttentionUpResBinding)bind(component, view, R.layout.item_attention_up_res);
  }
}
