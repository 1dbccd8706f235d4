/*
 * Declares the typed view handles and bindable variables for the search-like item layout and
 * leaves the three setters to a concrete subclass. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_search_like, so the object returned
 * is the binding the data binding runtime creates for that layout, cast to this type. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemSearchLike;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.callback.ItemCallback;

public abstract class ItemSearchLikeBinding extends ViewDataBinding {
  /**
   * The view handles are fixed once in the constructor, so callers can reach them directly instead
   * of searching the tree by id.
   */
  @NonNull
  public final TextView refreshView;

  @NonNull
  public final RecyclerView searchLikeRecycler;

  @NonNull
  public final MediumBoldTextView titleView;

  /**
   * The bindable fields are written by the subclass setters and read back by the getters below.
   */
  @Bindable
  public ItemSearchLike mViewModel;

  @Bindable
  public Integer mPosition;

  @Bindable
  public ItemCallback mExtra;

  public ItemSearchLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refreshView, RecyclerView searchLikeRecycler, MediumBoldTextView titleView) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshView = refreshView;
    this.searchLikeRecycler = searchLikeRecycler;
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable ItemSearchLike viewModel);

  @Nullable
  public ItemSearchLike getViewModel() {
    return mViewModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setExtra(@Nullable ItemCallback extra);

  @Nullable
  public ItemCallback getExtra() {
    return mExtra;
  }

  @NonNull
  public static ItemSearchLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches the view only when attachToRoot is true; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemSearchLikeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_like, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSearchLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean the view is inflated detached, and the caller must add it to a
    // hierarchy itself.
    return (ItemSearchLikeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_like, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view of item_search_like instead of inflating a new one.
   */
  public static ItemSearchLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchLikeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemSearchLikeBinding)bind(bindingComponent, view, R.layout.item_search_like);
  }
}
