/*
 * Connects the item_rv_open_server layout to Java code. It holds ten view references, among them a
 * DownloadProgressButton, a Space and a MediumBoldTextView score field, plus one bindable
 * OpenServerInfo. The inflate overloads create the views from the layout, and bindView wraps a
 * view tree that already exists. Each overload without a component argument forwards
 * DataBindingUtil's default component. Only setServerInfo is left to a concrete subclass;
 * getServerInfo simply returns the public field.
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
import com.mitanor.market.repository.entry.OpenServerInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvOpenServerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton downloadButton;

  @NonNull
  public final ImageView gameModImage;

  /**
   * The layout's Space is kept as a reference too, even though a Space draws nothing. Code can
   * therefore read or change its size or visibility like any other view.
   */
  @NonNull
  public final Space titleEnd;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appPlayedNum;

  /**
   * The field type is MediumBoldTextView, not a plain TextView. Code that swaps this view in the
   * layout must keep a compatible class, or the reference passed in will not match.
   */
  @NonNull
  public final MediumBoldTextView appScore;

  @NonNull
  public final TextView appSummary;

  @NonNull
  public final TextView appTitle;

  /**
   * This is the only bindable value for this item. It stays null until setServerInfo runs or the
   * public field is assigned directly, and a direct assignment bypasses the subclass setter.
   */
  @Bindable
  public OpenServerInfo mServerInfo;

  /**
   * Each id-named parameter is copied into a final field. For example, idDpbGame becomes
   * downloadButton and idSTitleEnd becomes titleEnd. The argument order must match the order the
   * concrete subclass supplies.
   */
  public ItemRvOpenServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout idClRoot, DownloadProgressButton idDpbGame, ImageView idIvGameMod,
      Space idSTitleEnd, ShapeableImageView idSivAppIcon, TextView idTvAppName,
      TextView idTvAppPlayedNum, MediumBoldTextView idTvAppScore, TextView idTvAppSummary,
      TextView idTvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.downloadButton = idDpbGame;
    this.gameModImage = idIvGameMod;
    this.titleEnd = idSTitleEnd;
    this.appIcon = idSivAppIcon;
    this.appName = idTvAppName;
    this.appPlayedNum = idTvAppPlayedNum;
    this.appScore = idTvAppScore;
    this.appSummary = idTvAppSummary;
    this.appTitle = idTvAppTitle;
  }

  @Nullable
  public OpenServerInfo getServerInfo() {
    return mServerInfo;
  }

  /**
   * The subclass implements this setter. Any view update tied to the server info happens there,
   * not in this class.
   */
  public abstract void setServerInfo(@Nullable OpenServerInfo serverInfo);

  @NonNull
  public static ItemRvOpenServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvOpenServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvOpenServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_rv_open_server under root, attaching only when attachToRoot is true.
    // The binding returned already has its type, so the cast just narrows the declared type.
    return (ItemRvOpenServerBinding)ViewDataBinding.<ItemRvOpenServerBinding>inflateInternal(inflater, R.layout.item_rv_open_server, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvOpenServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the view detached, so the caller must add it to a parent.
    return (ItemRvOpenServerBinding)ViewDataBinding.<ItemRvOpenServerBinding>inflateInternal(inflater, R.layout.item_rv_open_server, null, false, component);
  }

  public static ItemRvOpenServerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvOpenServerBinding bindView(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of creating one. The view should come from this same
    // layout id.
    return (ItemRvOpenServerBinding)bind(component, view, R.layout.item_rv_open_server);
  }
}
