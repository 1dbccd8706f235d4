/*
 * Gives typed access to the item_my_classify layout: an add-classify text view, a recycler view
 * and a bold title, plus one bindable ItemMyClassify item. Callers get an instance from inflate or
 * bind. These hand the layout id to ViewDataBinding, and the short forms use DataBindingUtil's
 * default component. The concrete subclass passes the views into the constructor and decides what
 * setItem does. getItem returns whatever was last stored in mItem, which is null until an item is
 * set.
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
import com.mitanor.market.viewmodel.rv.item.classify.ItemMyClassify;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemMyClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView addClassify;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumBoldTextView title;

  @Bindable
  public ItemMyClassify mItem;

  /**
   * The subclass passes the views in a fixed order, and the idRv argument is stored as
   * recyclerView, so callers reach the list under that name rather than its id.
   */
  public ItemMyClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addClassify, RecyclerView idRv, MediumBoldTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addClassify = addClassify;
    this.recyclerView = idRv;
    this.title = title;
  }

  /**
   * Each implementation decides whether storing the item also marks the binding dirty and
   * schedules a rebind.
   */
  public abstract void setItem(@Nullable ItemMyClassify item);

  @Nullable
  public ItemMyClassify getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMyClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads supply DataBindingUtil's default component, so they behave exactly like
    // the four-argument form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the item_my_classify layout resolves to this binding type; with
    // attachToRoot true the inflated root is also added to root.
    return (ItemMyClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the views are created detached, so the caller must add
    // the binding's root view to a parent itself.
    return (ItemMyClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_my_classify, null, false, component);
  }

  public static ItemMyClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps views that are already inflated, so the given view must be the root of an
    // item_my_classify layout.
    return (ItemMyClassifyBinding) ViewDataBinding.bind(component, view, R.layout.item_my_classify);
  }
}
