/*
 * Declares the typed holder for the hot entry item layout: a content RecyclerView and a title
 * text, plus bindable slots for the item data, a Marker presenter and the item position.
 * Subclasses implement the three setters, and the getters return the public fields. The inflate
 * and bind overloads resolve R.layout.item_community_hot_entry through ViewDataBinding and cast
 * the result to this type. The shorter overloads supply DataBindingUtil's default component.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityHotEntry;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public abstract class ItemCommunityHotEntryBinding extends ViewDataBinding {
  /**
   * Public so the concrete subclass can write it directly in its setter; getItemData returns it
   * unchanged.
   */
  @Bindable
  public ItemCommunityHotEntry mItemData;

  @Bindable
  public Marker mItemPresenter;

  @Bindable
  public Integer mItemPosition;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final MediumBoldTextView titleText;

  public ItemCommunityHotEntryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView idRvContent, MediumBoldTextView idTvTitle) {
    // Only the two child views are held here; the subclass keeps the root view itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentList = idRvContent;
    this.titleText = idTvTitle;
  }

  public abstract void setItemData(@Nullable ItemCommunityHotEntry itemData);

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public ItemCommunityHotEntry getItemData() {
    return mItemData;
  }

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @NonNull
  public static ItemCommunityHotEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only resolves
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityHotEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails with ClassCastException if the layout resolves to another binding type.
    return (ItemCommunityHotEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_hot_entry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityHotEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommunityHotEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemCommunityHotEntryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_community_hot_entry, null, false, component);
  }

  public static ItemCommunityHotEntryBinding bind(@NonNull View view) {
    // Wraps an existing view, which must be the root of item_community_hot_entry.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommunityHotEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommunityHotEntryBinding) ViewDataBinding.bind(component, view, R.layout.item_community_hot_entry);
  }
}
