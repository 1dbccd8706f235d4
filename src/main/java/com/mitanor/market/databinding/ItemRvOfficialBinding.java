/*
 * Declares the view handles and two bindable variables for an official-user list row: a selection
 * check box, an image, and name and description texts inside a root constraint layout. Instances
 * come from inflate or bind for layout item_rv_official, and the binding framework picks the
 * concrete subclass. Data is passed through the abstract setItemData and setItemPosition, whose
 * subclass versions decide how the views update.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.choiceness.OfficialUser;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views are final and assigned once in the constructor, so they always refer to the inflated row.
 */
public abstract class ItemRvOfficialBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox selectedCheckBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView itemImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public OfficialUser mItemData;

  /**
   * View arguments are assigned by position, so they must arrive in the same order as the fields
   * they fill.
   */
  public ItemRvOfficialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox selectedCheckBox, ConstraintLayout rootLayout,
      ShapeableImageView itemImage, TextView descText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedCheckBox = selectedCheckBox;
    this.rootLayout = rootLayout;
    this.itemImage = itemImage;
    this.descText = descText;
    this.nameText = nameText;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable OfficialUser itemData);

  @Nullable
  public OfficialUser getItemData() {
    return mItemData;
  }

  @Deprecated
  @NonNull
  public static ItemRvOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant that takes an explicit component; the overloads below supply
    // DataBindingUtil's default component.
    return (ItemRvOfficialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_official, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvOfficialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view to a parent.
    return (ItemRvOfficialBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_official, null, false, component);
  }

  @NonNull
  public static ItemRvOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOfficialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_official.
    return (ItemRvOfficialBinding)bind(component, view, R.layout.item_rv_official);
  }

  /**
   * Forwards with the default component from DataBindingUtil.
   */
  public static ItemRvOfficialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
