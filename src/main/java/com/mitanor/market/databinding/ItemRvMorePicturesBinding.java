/*
 * Holds the views and bindable variables of the item_rv_more_pictures layout, plus the factories
 * that create its binding. Besides a ConstraintLayout root and an ImageView, two fields are
 * ViewStubProxy wrappers whose stubs can be inflated later. The position and ItemData item are
 * kept in m-prefixed fields, with abstract setters and plain getters.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.mitanor.market.R;

import model.ItemData;

public abstract class ItemRvMorePicturesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ViewStubProxy vsImageNum;

  @NonNull
  public final ViewStubProxy vsImageType;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public ItemData mItem;

  /**
   * The subclass wraps ViewStubs from its bindings array in these proxies. The parameter order
   * puts vsImageNum before vsImageType.
   */
  public ItemRvMorePicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivCover, ViewStubProxy vsImageNum,
      ViewStubProxy vsImageType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.vsImageNum = vsImageNum;
    this.vsImageType = vsImageType;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * The setters are abstract, and the subclass stores the value without requesting a rebind.
   */
  public abstract void setItem(@Nullable ItemData item);

  @Nullable
  public ItemData getItem() {
    return mItem;
  }

  @NonNull
  @Deprecated
  public static ItemRvMorePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view stays unattached, and root is used only for layout
    // parameters.
    return ViewDataBinding.<ItemRvMorePicturesBinding>inflateInternal(inflater, R.layout.item_rv_more_pictures, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvMorePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvMorePicturesBinding>inflateInternal(inflater, R.layout.item_rv_more_pictures, null, false, component);
  }

  @NonNull
  public static ItemRvMorePicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
    // the deprecated variants above.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvMorePicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemRvMorePicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMorePicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for view, and the cast assumes view was inflated from
    // item_rv_more_pictures.
    return (ItemRvMorePicturesBinding)bind(component, view, R.layout.item_rv_more_pictures);
  }
}
