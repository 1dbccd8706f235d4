/*
 * Holds the views of the classify item layout (a plain View, a title and a RecyclerView) along
 * with a bindable ItemClassify value. The subclass implements setItemData, and getItemData reads
 * back the mItemData field. Static factories inflate item_classify or bind an existing view of it,
 * the plain ones forwarding to deprecated overloads with DataBindingUtil's default component.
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
import com.mitanor.market.viewmodel.rv.item.classify.ItemClassify;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView idRv;

  @NonNull
  public final View idVLineTop;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * Null until setItemData runs, either directly or through setVariable with the itemData id.
   */
  @Bindable
  public ItemClassify mItemData;

  /**
   * The subclass passes views in this parameter order, taking idRv from slot 3, idVLineTop from 1
   * and title from 2.
   */
  public ItemClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView idRv, View idVLineTop, MediumBoldTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRv = idRv;
    this.idVLineTop = idVLineTop;
    this.title = title;
  }

  /**
   * Implemented by the subclass, which stores the value into mItemData.
   */
  public abstract void setItemData(@Nullable ItemClassify itemData);

  @Nullable
  public ItemClassify getItemData() {
    return mItemData;
  }

  @Deprecated
  public static ItemClassifyBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return ((ItemClassifyBinding)bind(component, view, R.layout.item_classify));
  }

  public static ItemClassifyBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemClassifyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view itself.
    return ((ItemClassifyBinding)inflateInternal(inflater, R.layout.item_classify, null, false, component));
  }

  @Deprecated
  @NonNull
  public static ItemClassifyBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((ItemClassifyBinding)inflateInternal(inflater, R.layout.item_classify, root, attachToRoot, component));
  }

  @NonNull
  public static ItemClassifyBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
