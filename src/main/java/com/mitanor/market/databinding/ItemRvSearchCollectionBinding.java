/*
 * Gives typed access to the search collection row layout, item_rv_search_collection. It holds five
 * views as final fields and three bindable variables (item, presenter and position), whose setters
 * a concrete subclass implements. Instances come from the static inflate or bind methods, which
 * all end in ViewDataBinding's inflateInternal or bind with this layout's resource id. The getters
 * only return what the last setter stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvSearchCollectionBinding extends ViewDataBinding {
  /**
   * Collection model whose title, cover and app count the subclass shows; a null model leaves the
   * title and image empty but still formats a count of 0.
   */
  @Bindable
  public CollectionInfo mItemData;

  @Bindable
  public Marker mPresenter;

  @Bindable
  public Integer mItemPosition;

  @NonNull
  public final ConstraintLayout idClRoot;

  @NonNull
  public final CardView idCv;

  @NonNull
  public final MaterialTextView idMtvCollectionName;

  @NonNull
  public final ImageView idSivCollectionIcon;

  @NonNull
  public final TextView idTvCollectionNum;

  /**
   * idCv and idClRoot are two distinct views; the subclass passes the CardView from slot 0 and the
   * ConstraintLayout from slot 4.
   */
  public ItemRvSearchCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, CardView idCv,
      MaterialTextView idMtvCollectionName, ImageView idSivCollectionIcon, TextView idTvCollectionNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idClRoot = idClRoot;
    this.idCv = idCv;
    this.idMtvCollectionName = idMtvCollectionName;
    this.idSivCollectionIcon = idSivCollectionIcon;
    this.idTvCollectionNum = idTvCollectionNum;
  }

  public abstract void setItemData(@Nullable CollectionInfo ItemData);

  @Nullable
  public CollectionInfo getItemData() {
    return mItemData;
  }

  public abstract void setPresenter(@Nullable Marker ItemPresenter);

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Variant with an explicit component; attachToRoot decides whether the row is added to root or
   * root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static ItemRvSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchCollectionBinding>inflateInternal(inflater, R.layout.item_rv_search_collection, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the row is not attached and its root layout parameters are not
   * resolved against a container.
   */
  @Deprecated
  @NonNull
  public static ItemRvSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSearchCollectionBinding>inflateInternal(inflater, R.layout.item_rv_search_collection, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast in the two-argument form assumes that
   * layout.
   */
  public static ItemRvSearchCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSearchCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvSearchCollectionBinding)bind(component, view, R.layout.item_rv_search_collection);
  }

  /**
   * Uses DataBindingUtil's default component, like the other non-deprecated overloads.
   */
  @NonNull
  public static ItemRvSearchCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvSearchCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
