/*
 * Holds typed references to the root and three child views of the item_rv_mine_not_login layout,
 * plus one bindable User value. The abstract setUser leaves it to the subclass whether a new value
 * causes a rebind, while getUser reads the field directly. Overloads without a component pass the
 * default one and end in the library call with this layout's id. Only that id makes the returned
 * cast valid.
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
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvMineNotLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView userImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final MediumBoldTextView nameText;

  /**
   * Bindable marks this as a layout variable. The subclass setUser writes it, and it may be null,
   * since getUser is declared Nullable.
   */
  @Bindable
  public User mUser;

  /**
   * The root ConstraintLayout arrives as rootLayout together with its children, so callers reach
   * the root through this field.
   */
  public ItemRvMineNotLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ShapeableImageView idIvUserImg, TextView idTvDesc,
      MediumBoldTextView idTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.userImage = idIvUserImg;
    this.descText = idTvDesc;
    this.nameText = idTvName;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @Deprecated
  public static ItemRvMineNotLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding from the layout id, so a view from another layout would fail
    // the cast.
    return (ItemRvMineNotLoginBinding)bind(component, view, R.layout.item_rv_mine_not_login);
  }

  public static ItemRvMineNotLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMineNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMineNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return (ItemRvMineNotLoginBinding)inflateInternal(inflater, R.layout.item_rv_mine_not_login, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvMineNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvMineNotLoginBinding)inflateInternal(inflater, R.layout.item_rv_mine_not_login, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMineNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument inflate with the same root
    // and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
