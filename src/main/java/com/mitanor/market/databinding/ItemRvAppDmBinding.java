/*
 * Binds the item_rv_app_dm row layout. It keeps final references to fifteen views, holds two
 * bindable variables (a Marker item and an Integer position), and offers static factories that
 * either inflate the layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's bind or inflateInternal with R.layout.item_rv_app_dm and casts the result to
 * this type. The setters are abstract, so the concrete subclass decides how a new item or position
 * reaches the views, while the getters only read the backing fields.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvAppDmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView appTypeIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView gameDmDesc;

  @NonNull
  public final MaterialTextView gameName;

  @NonNull
  public final TextView gameSize;

  @NonNull
  public final MaterialTextView gameTitle;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final Space nameSpace;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final View bottomLine;

  /**
   * Bindable marks this as a data-binding property. Because the field is public, writing it
   * directly bypasses setItem and whatever the concrete subclass does there.
   */
  @Bindable
  public Marker mItem;

  @Bindable
  public Integer mPosition;

  /**
   * Views are assigned by position, so the subclass must pass them in exactly this order. Swapping
   * two same-typed arguments, for example idMtvDownload and idMtvGameDmDesc, still compiles but
   * puts each TextView under the other's field.
   */
  public ItemRvAppDmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvAppType, ImageView idIvDel, TextView idMtvDownload,
      TextView idMtvGameDmDesc, MaterialTextView idMtvGameName, TextView idMtvGameSize,
      MaterialTextView idMtvGameTitle, ProgressBar idPbGameDown, Space idSBottom, Space idSName,
      Space idSTop, ShapeableImageView idSivGameIcon, TextView idTvTag, View idVLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = idClRoot;
    this.appTypeIcon = idIvAppType;
    this.deleteIcon = idIvDel;
    this.downloadText = idMtvDownload;
    this.gameDmDesc = idMtvGameDmDesc;
    this.gameName = idMtvGameName;
    this.gameSize = idMtvGameSize;
    this.gameTitle = idMtvGameTitle;
    this.downloadProgress = idPbGameDown;
    this.bottomSpace = idSBottom;
    this.nameSpace = idSName;
    this.topSpace = idSTop;
    this.gameIcon = idSivGameIcon;
    this.tagText = idTvTag;
    this.bottomLine = idVLineBottom;
  }

  public abstract void setItem(@Nullable Marker item);

  @Nullable
  public Marker getItem() {
    // Reads the field as it stands, which is null until something stores an item.
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Deprecated
  public static ItemRvAppDmBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on R.layout.item_rv_app_dm resolving to a subclass of this type when bind
    // builds the binding for the view.
    return (ItemRvAppDmBinding)bind(component, view, R.layout.item_rv_app_dm);
  }

  public static ItemRvAppDmBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDmBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true the inflated row is added to root. When it is false, root only
    // supplies layout parameters for the row's top view.
    return (ItemRvAppDmBinding)inflateInternal(inflater, R.layout.item_rv_app_dm, root, attachToParent, component);
  }

  @NonNull
  public static ItemRvAppDmBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateWithRootAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDmBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_* attributes on the row's top view have nothing to resolve
    // against. Using inflateWithRoot with the list as root and false keeps them.
    return (ItemRvAppDmBinding)inflateInternal(inflater, R.layout.item_rv_app_dm, null, false, component);
  }

  @NonNull
  public static ItemRvAppDmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
