/*
 * Declares the binding for the item_rv_other_ver layout. It holds final references to eight views
 * and two bindable variables: an AppJson item and an Integer position. Every static inflate and
 * bind method ends in ViewDataBinding with this layout's resource, and the shorter overloads
 * supply DataBindingUtil's default component. The setters are abstract, so a concrete subclass
 * must write mItemData and mItemPosition and turn them into view updates. The getters here only
 * read those fields back.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvOtherVerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final ImageView gameModIcon;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView gameTitleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space spaceName;

  @NonNull
  public final TextView tagText;

  /**
   * Set by the subclass's setItemData and returned unchanged by getItemData; it is null before any
   * item is bound.
   */
  @Bindable
  public AppJson mItemData;

  @Bindable
  public Integer mItemPosition;

  /**
   * Receives views already located by the subclass and stores each one in a final field. The
   * parameters come in a different order from the field declarations, so any reordering here must
   * be matched in the subclass call, or views land in the wrong fields.
   */
  public ItemRvOtherVerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idCl, ImageView idIvArrow, ImageView idIvGameMod, Space idSName,
      ShapeableImageView idSivGameIcon, TextView idTvGameName, TextView idTvGameTitle,
      TextView idTvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idCl;
    this.arrowIcon = idIvArrow;
    this.gameModIcon = idIvGameMod;
    this.spaceName = idSName;
    this.gameIcon = idSivGameIcon;
    this.gameNameText = idTvGameName;
    this.gameTitleText = idTvGameTitle;
    this.tagText = idTvTag;
  }

  public abstract void setItemData(@Nullable AppJson itemData);

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @NonNull
  public static ItemRvOtherVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the new root is returned detached and the
   * caller must add it to a container.
   */
  @NonNull
  public static ItemRvOtherVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvOtherVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvOtherVerBinding>inflateInternal(inflater, R.layout.item_rv_other_ver, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvOtherVerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvOtherVerBinding>inflateInternal(inflater, R.layout.item_rv_other_ver, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_rv_other_ver, using the default component.
   */
  public static ItemRvOtherVerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOtherVerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvOtherVerBinding)bind(component, view, R.layout.item_rv_other_ver);
  }
}
