/*
 * Binds the item_rv_app_dm_history layout. It uses the same Marker item and Integer position
 * variables as ItemRvAppDmBinding but has only nine views, lacking the app-type icon, title, tag
 * and spacer views. Construction stores the views handed in by the concrete subclass. The static
 * factories inflate or bind R.layout.item_rv_app_dm_history and cast the result, and the
 * non-deprecated ones fill in DataBindingUtil's default component. setItem and setPosition are
 * abstract, so their effect on the views lives in the subclass; getItem and getPosition return the
 * public fields as they currently stand.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public abstract class ItemRvAppDmHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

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
  public final ProgressBar downloadProgress;

  @NonNull
  public final ShapeableImageView gameIcon;

  @NonNull
  public final View bottomLine;

  @Bindable
  public Marker mItem;

  /**
   * This is a boxed Integer, so a position that was never set reads as null rather than 0. Callers
   * that unbox it must check first.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Arguments map to fields strictly by position, so reordering two TextView parameters compiles
   * yet binds the wrong views.
   */
  public ItemRvAppDmHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, ImageView idIvDel, TextView idMtvDownload, TextView idMtvGameDmDesc,
      MaterialTextView idMtvGameName, TextView idMtvGameSize, ProgressBar idPbGameDown,
      ShapeableImageView idSivGameIcon, View idVLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = idClRoot;
    this.deleteIcon = idIvDel;
    this.downloadText = idMtvDownload;
    this.gameDmDesc = idMtvGameDmDesc;
    this.gameName = idMtvGameName;
    this.gameSize = idMtvGameSize;
    this.downloadProgress = idPbGameDown;
    this.gameIcon = idSivGameIcon;
    this.bottomLine = idVLineBottom;
  }

  public abstract void setItem(@Nullable Marker item);

  @Nullable
  public Marker getItem() {
    return mItem;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Deprecated
  public static ItemRvAppDmHistoryBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ItemRvAppDmHistoryBinding)bind(component, view, R.layout.item_rv_app_dm_history);
  }

  public static ItemRvAppDmHistoryBinding bindView(@NonNull View view) {
    // getDefaultComponent returns whatever was last passed to DataBindingUtil.setDefaultComponent,
    // or null if it was never set.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDmHistoryBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent,
      @Nullable Object component) {
    // Passing the parent with attachToParent false gives the row the parent's layout parameters
    // without adding it to the parent.
    return (ItemRvAppDmHistoryBinding)inflateInternal(inflater, R.layout.item_rv_app_dm_history, root, attachToParent, component);
  }

  @NonNull
  public static ItemRvAppDmHistoryBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflateWithRootAndComponent(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppDmHistoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the view detached, with no parent, so the top view gets no layout parameters from
    // one.
    return (ItemRvAppDmHistoryBinding)inflateInternal(inflater, R.layout.item_rv_app_dm_history, null, false, component);
  }

  @NonNull
  public static ItemRvAppDmHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
