/*
 * Declares the typed view fields and the two bindable variables for the item_rv_uploader_followed
 * layout, plus static factories that bind an existing view or inflate the layout. The
 * non-deprecated entry points (bind, inflate, inflateDefault) pass DataBindingUtil's default
 * component to the component-taking variants. Those variants call ViewDataBinding's bind or
 * inflateInternal with this layout id and cast the result. Subclasses supply setItemData and
 * setItemPosition, and the getters here simply return mItemData and mItemPosition, so a setter
 * must store into those fields for the getters to see the value.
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

public abstract class ItemRvUploaderFollowedBinding extends ViewDataBinding {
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

  @NonNull
  public final TextView tvNumInvisible;

  /**
   * This is an Integer rather than an int, so it can be null; getItemPosition returns null until a
   * value is stored.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public UpExpertInfo mItemData;

  /**
   * The view arguments arrive from the subclass's binding array in a fixed order. _localFieldCount
   * is passed through unchanged to ViewDataBinding.
   */
  public ItemRvUploaderFollowedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ShapeableImageView idIvImg, TextView idTvFollow, TextView idTvFollowNum,
      TextView idTvName, TextView idTvNumInvisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.ivImg = idIvImg;
    this.tvFollow = idTvFollow;
    this.tvFollowNum = idTvFollowNum;
    this.tvName = idTvName;
    this.tvNumInvisible = idTvNumInvisible;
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
  public static ItemRvUploaderFollowedBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from item_rv_uploader_followed, because bind returns
    // whatever binding belongs to the view's own layout.
    return (ItemRvUploaderFollowedBinding)bind(component, view, R.layout.item_rv_uploader_followed);
  }

  public static ItemRvUploaderFollowedBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUploaderFollowedBinding inflateWithComponentAndRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root and attachToRoot are passed straight through, so the caller decides whether the
    // inflated row joins a parent immediately.
    return (ItemRvUploaderFollowedBinding)inflateInternal(inflater, R.layout.item_rv_uploader_followed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvUploaderFollowedBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view. The layout params from the XML
    // are not resolved against any parent.
    return (ItemRvUploaderFollowedBinding)inflateInternal(inflater, R.layout.item_rv_uploader_followed, null, false, component);
  }

  @NonNull
  public static ItemRvUploaderFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponentAndRoot(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUploaderFollowedBinding inflateDefault(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
