/*
 * Declares the binding for one child row of an app collection list. Its final fields are a
 * checkbox, a root ConstraintLayout, a shapeable icon, title and description texts, a plain View
 * and a Space. It also has bindable itemPosition and itemData (AppCollectionInfo) fields whose
 * setters are abstract. The static inflate and bind overloads resolve to the ViewDataBinding
 * helpers with the item_rv_app_collection_list_child layout id, and they use DataBindingUtil's
 * default component where none is given. A caller inflates or binds, then sets the variables on
 * the returned instance.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppCollectionInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAppCollectionListChildBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView collectionIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View selectedView;

  @NonNull
  public final Space startSpace;

  /**
   * Read back by getItemPosition; only a subclass setter writes it.
   */
  @Bindable
  public Integer itemPosition;

  @Bindable
  public AppCollectionInfo itemData;

  /**
   * The seven views are assigned by position in this order: checkbox, root layout, icon, title,
   * description, selection view, start space. The parameter names stand as given and differ from
   * the field names.
   */
  public ItemRvAppCollectionListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox idCbSelected, ConstraintLayout idClRoot,
      ShapeableImageView idSivCollectionIcon, TextView idTvCollectionTitle, TextView idTvDesc,
      View idVSelected, Space isSStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectCheckBox = idCbSelected;
    this.rootLayout = idClRoot;
    this.collectionIcon = idSivCollectionIcon;
    this.titleText = idTvCollectionTitle;
    this.descText = idTvDesc;
    this.selectedView = idVSelected;
    this.startSpace = isSStart;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemData(@Nullable AppCollectionInfo itemData);

  @Nullable
  public AppCollectionInfo getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemRvAppCollectionListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload with the default component, so both paths end in
    // the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppCollectionListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAppCollectionListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppCollectionListChildBinding>inflateInternal(inflater, R.layout.item_rv_app_collection_list_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvAppCollectionListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters from a parent are not applied, and the caller
    // must add the root view itself.
    return ViewDataBinding.<ItemRvAppCollectionListChildBinding>inflateInternal(inflater, R.layout.item_rv_app_collection_list_child, null, false, component);
  }

  public static ItemRvAppCollectionListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppCollectionListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects view to come from this layout.
    return (ItemRvAppCollectionListChildBinding)bind(component, view, R.layout.item_rv_app_collection_list_child);
  }
}
