/*
 * Exposes the root and four child views of the item_rv_mine_play layout, plus three bindable
 * values: a User, a handle string and a content string. The setters are abstract, so the subclass
 * decides which changes mark views for rebinding, and the getters read the fields directly. As
 * with the other items, every inflate and bind overload resolves to this layout's id, and the
 * overloads without a component use the default one.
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

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public abstract class ItemRvMinePlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView playTypeIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView handleText;

  /**
   * The three Bindable fields start as null and stay null until their setters run.
   */
  @Bindable
  public User mUser;

  @Bindable
  public String mHandleStr;

  @Bindable
  public String mContent;

  /**
   * Stores the parameters as given: idTvPlayContent becomes descText and idTvPlayDesc becomes
   * contentText, so the field names do not follow the view ids.
   */
  public ItemRvMinePlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvPlayType, TextView idTvPlayContent,
      TextView idTvPlayDesc, TextView idTvPlayHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.playTypeIcon = idIvPlayType;
    this.descText = idTvPlayContent;
    this.contentText = idTvPlayDesc;
    this.handleText = idTvPlayHandle;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @Deprecated
  public static ItemRvMinePlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_mine_play.
    return (ItemRvMinePlayBinding)bind(component, view, R.layout.item_rv_mine_play);
  }

  public static ItemRvMinePlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMinePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMinePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each overload ends here or in the two-argument inflate below, both with this layout's id.
    return (ItemRvMinePlayBinding)inflateInternal(inflater, R.layout.item_rv_mine_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMinePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvMinePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvMinePlayBinding)inflateInternal(inflater, R.layout.item_rv_mine_play, null, false, component);
  }

  /**
   * The subclass implementation marks this value dirty and requests a rebind, which its setUser
   * does not do.
   */
  public abstract void setHandleStr(@Nullable String handleStr);

  @Nullable
  public String getHandleStr() {
    return mHandleStr;
  }

  /**
   * Also marks its own dirty bit in the subclass, so a new content string reaches a view on the
   * next pass.
   */
  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }
}
