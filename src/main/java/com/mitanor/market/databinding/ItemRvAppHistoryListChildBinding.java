/*
 * Declares the views and bindable variables of the multi-version history child row, and the static
 * factories that inflate or attach its layout. The constructor takes view arguments whose names
 * differ from the fields and stores each into the matching field, so each final field holds one
 * view for the binding's lifetime. The position, item data and presenter are written by abstract
 * setters and read back by plain getters. Every inflate and bind overload ends at the
 * item_rv_app_history_list_child layout.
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
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvAppHistoryListChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton gameDownloadButton;

  @NonNull
  public final ImageView gameMod;

  @NonNull
  public final Space titleEnd;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final View line;

  /**
   * The bindable fields change only through the abstract setters; the getters just return them.
   */
  @Bindable
  public Integer mItemPosition;

  @Bindable
  public AppJsonMultiVer mItemData;

  @Bindable
  public Marker mItemPresenter;

  /**
   * The arguments map in order: idClRoot goes to rootLayout, idDpbGame to gameDownloadButton,
   * idIvGameMod to gameMod, idSTitleEnd to titleEnd, idSivAppIcon to appIcon, idTvAppDec to
   * appDesc, idTvAppName to appName, idTvAppTitle to appTitle, and idVLine to line.
   */
  public ItemRvAppHistoryListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      ImageView idIvGameMod, Space idSTitleEnd, ShapeableImageView idSivAppIcon, TextView idTvAppDec,
      TextView idTvAppName, TextView idTvAppTitle, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameDownloadButton = idDpbGame;
    this.gameMod = idIvGameMod;
    this.titleEnd = idSTitleEnd;
    this.appIcon = idSivAppIcon;
    this.appDesc = idTvAppDec;
    this.appName = idTvAppName;
    this.appTitle = idTvAppTitle;
    this.line = idVLine;
  }

  /**
   * Whether setting a value triggers a redraw is decided by the subclass that implements these
   * setters.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable AppJsonMultiVer itemData);

  @Nullable
  public AppJsonMultiVer getItemData() {
    return mItemData;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  @NonNull
  public static ItemRvAppHistoryListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppHistoryListChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvAppHistoryListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root or only takes root's layout params.
    return ViewDataBinding.<ItemRvAppHistoryListChildBinding>inflateInternal(inflater, R.layout.item_rv_app_history_list_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvAppHistoryListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false always yields a detached row.
    return ViewDataBinding.<ItemRvAppHistoryListChildBinding>inflateInternal(inflater, R.layout.item_rv_app_history_list_child, null, false, component);
  }

  public static ItemRvAppHistoryListChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppHistoryListChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_app_history_list_child, the layout id
    // passed to the lookup.
    return (ItemRvAppHistoryListChildBinding)bind(component, view, R.layout.item_rv_app_history_list_child);
  }
}
