/*
 * Declares the view handles and bindable variables for a followed-user list row, plus static entry
 * points that build the row from the item_rv_personal_follow layout. Callers either inflate a new
 * row or bind a view that is already inflated. Both routes end in ViewDataBinding helpers that
 * return a concrete subclass, and that subclass implements the two setters that push itemData into
 * the views. The getters read the public fields directly.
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvPersonalFollowBinding extends ViewDataBinding {

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final TextView descText;

  /**
   * Public and mutable. Writing it directly sets no dirty flag, so assign it through setItemData
   * if the views should refresh.
   */
  @Bindable
  public User itemData;

  @Bindable
  public Integer itemPosition;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order fixes which view each final field holds. Callers must pass the views found
   * in the inflated layout in exactly this order.
   */
  public ItemRvPersonalFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ShapeableImageView idIvImg, TextView idTvDesc,
      TextView idTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.avatarImage = idIvImg;
    this.descText = idTvDesc;
    this.nameText = idTvName;
  }

  @Deprecated
  public static ItemRvPersonalFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout resource so the lookup resolves to this layout's binding. The cast assumes
    // the view was inflated from item_rv_personal_follow.
    return (ItemRvPersonalFollowBinding)bind(component, view, R.layout.item_rv_personal_follow);
  }

  public static ItemRvPersonalFollowBinding bind(@NonNull View view) {
    // Uses the process-wide default binding component from DataBindingUtil, which stays null
    // unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_rv_personal_follow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvPersonalFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemRvPersonalFollowBinding)inflateInternal(inflater, R.layout.item_rv_personal_follow, null, false, component);
  }

  @NonNull
  public static ItemRvPersonalFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row stays detached. With
    // true, the row is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvPersonalFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public User getItemData() {
    return this.itemData;
  }

  @Nullable
  public Integer getItemPosition() {
    return this.itemPosition;
  }

  /**
   * Implementations must store the value and schedule a rebind for the views to show it.
   */
  public abstract void setItemData(@Nullable User itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);
}
