/*
 * Declares the typed view fields and the two bindable variables for the
 * item_rv_uploader_my_followed layout, with static factories that bind an existing view or inflate
 * the layout. The non-deprecated bind, inflate and inflateDefault supply DataBindingUtil's default
 * component to the component-taking variants. Those variants call ViewDataBinding's bind or
 * inflateInternal with this layout id and cast the result. Subclasses supply setItemData and
 * setItemPosition; the getters read mItemData and mItemPosition directly.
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
import com.mitanor.market.repository.entry.UpExpertInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvUploaderMyFollowedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ShapeableImageView ivImg;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvName;

  /**
   * This is an Integer, so it can be null; the getter returns whatever the subclass setter last
   * stored, which is null before any store.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public UpExpertInfo mItemData;

  /**
   * The five views are handed in by the subclass from its binding array. _localFieldCount goes
   * unchanged to ViewDataBinding.
   */
  public ItemRvUploaderMyFollowedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, ShapeableImageView idIvImg, TextView idTvFollow,
      TextView idTvFollowNum, TextView idTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivImg = idIvImg;
    this.tvFollow = idTvFollow;
    this.tvFollowNum = idTvFollowNum;
    this.tvName = idTvName;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getItemPosition() {
    return this.mItemPosition;
  }

  public abstract void setItemData(@Nullable UpExpertInfo ItemData);

  @Nullable
  public UpExpertInfo getItemData() {
    return this.mItemData;
  }

  @Deprecated
  public static ItemRvUploaderMyFollowedBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view inflated from item_rv_uploader_my_followed, because bind returns the
    // binding for the view's own layout.
    return (ItemRvUploaderMyFollowedBinding)bind(component, view, R.layout.item_rv_uploader_my_followed);
  }

  public static ItemRvUploaderMyFollowedBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUploaderMyFollowedBinding inflateWithComponentAndRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRvUploaderMyFollowedBinding)inflateInternal(inflater, R.layout.item_rv_uploader_my_followed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvUploaderMyFollowedBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view has no parent, and its XML layout
    // params are not resolved against one.
    return (ItemRvUploaderMyFollowedBinding)inflateInternal(inflater, R.layout.item_rv_uploader_my_followed, null, false, component);
  }

  @NonNull
  public static ItemRvUploaderMyFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentAndRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUploaderMyFollowedBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
