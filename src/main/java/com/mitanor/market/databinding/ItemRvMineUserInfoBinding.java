/*
 * Connects the item_rv_mine_user_info row to a User object. The static factories either inflate
 * that layout or wrap a view already inflated from it. The constructor receives the layout's views
 * once and keeps each one in a final field. The user goes in through setUser and comes back out of
 * the @Bindable mUser field through getUser. The one- and three-argument factories add
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal and bind with this layout id.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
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

public abstract class ItemRvMineUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView level;

  @NonNull
  public final ImageView sex;

  @NonNull
  public final Space nameEnd;

  @NonNull
  public final MediumBoldTextView name;

  @NonNull
  public final TextView personal;

  @NonNull
  public final TextView typeVerify;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userName;

  /**
   * Stays null until a user is set. It is public, but assigning it directly only changes what
   * getUser returns, because no binding code runs on a plain field write.
   */
  @Bindable
  public User mUser;

  /**
   * Each id-prefixed view parameter is stored under a shorter field name, for example idIvUserImg
   * goes to avatar and idTvName goes to name. Swapping two arguments of the same type would still
   * compile but would wire the wrong views.
   */
  public ItemRvMineUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ShapeableImageView idIvUserImg, ImageView idIvUserLevel,
      ImageView idIvUserSex, Space idSNameEnd, MediumBoldTextView idTvName,
      TextView idTvPersonal, TextView idTvTypeVerify, TextView idTvUserLevel,
      TextView idTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.avatar = idIvUserImg;
    this.level = idIvUserLevel;
    this.sex = idIvUserSex;
    this.nameEnd = idSNameEnd;
    this.name = idTvName;
    this.personal = idTvPersonal;
    this.typeVerify = idTvTypeVerify;
    this.userLevel = idTvUserLevel;
    this.userName = idTvUserName;
  }

  /**
   * Abstract here, so storing the user and refreshing the row is left to the implementing
   * subclass. Null is accepted.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ItemRvMineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with no parent and attachToRoot false. The root's layout
    // parameters are therefore not resolved against any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineUserInfoBinding>inflateInternal(inflater, R.layout.item_rv_mine_user_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvMineUserInfoBinding>inflateInternal(inflater, R.layout.item_rv_mine_user_info, root, attachToRoot, component);
  }

  /**
   * Use this overload when the parent is known. With attachToRoot false the parent only supplies
   * layout parameters, and the caller still adds the view.
   */
  @NonNull
  public static ItemRvMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a hierarchy inflated from item_rv_mine_user_info. The cast in the
   * component overload assumes the binding returned for that layout is this type.
   */
  public static ItemRvMineUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMineUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvMineUserInfoBinding)bind(component, view, R.layout.item_rv_mine_user_info);
  }
}
