/*
 * Declares the binding for the up-resource download row that has no collect action. It holds final
 * references to the row's views, bindable slots for the item, presenter and position, and static
 * factories. The concrete subclass supplies the setters and fills the views. Each factory resolves
 * to the item_rv_up_res_download_no_collect layout, either by inflating it or by binding an
 * existing view, and returns the result cast to this type. Callers set the item and position after
 * creation, and the subclass's rebind then pushes those values into the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.UpResInfo;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public abstract class ItemRvUpResDownloadNoCollectBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appVersion;

  /**
   * Written by the subclass's setItemData, which also marks the item dirty and schedules a rebind;
   * getItemData reads it back.
   */
  @Bindable
  public UpResInfo mItemData;

  @Bindable
  public Marker mPresenter;

  /**
   * No binding expression writes to this view; the subclass finds it by view id instead of by a
   * layout tag.
   */
  @NonNull
  public final TextView numInvisible;

  @Bindable
  public Integer mPosition;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView uploader;

  @NonNull
  public final View line;

  @NonNull
  public final DownloadProgressButton gameButton;

  /**
   * Only stores the view references that the subclass resolves from its bindings array, in the
   * order it passes them; _localFieldCount goes straight to the base class.
   */
  public ItemRvUpResDownloadNoCollectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      ShapeableImageView idSivAppIcon, TextView idTvAppName, TextView idTvAppSize,
      TextView idTvAppVersion, TextView idTvNumInvisible, TextView idTvUploader, View idVLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.gameButton = idDpbGame;
    this.appIcon = idSivAppIcon;
    this.appName = idTvAppName;
    this.appSize = idTvAppSize;
    this.appVersion = idTvAppVersion;
    this.numInvisible = idTvNumInvisible;
    this.uploader = idTvUploader;
    this.line = idVLine;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public UpResInfo getItemData() {
    return mItemData;
  }

  public abstract void setItemData(@Nullable UpResInfo itemData);

  @Deprecated
  public static ItemRvUpResDownloadNoCollectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this row layout; the cast depends on the base bind
    // returning this layout's binding.
    return (ItemRvUpResDownloadNoCollectBinding) bind(component, view, R.layout.item_rv_up_res_download_no_collect);
  }

  public static ItemRvUpResDownloadNoCollectBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResDownloadNoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the row layout id; attachToRoot decides whether the
    // inflated row is added to root.
    return (ItemRvUpResDownloadNoCollectBinding) inflateInternal(inflater, R.layout.item_rv_up_res_download_no_collect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResDownloadNoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvUpResDownloadNoCollectBinding) inflateInternal(inflater, R.layout.item_rv_up_res_download_no_collect, null, false, component);
  }

  @NonNull
  public static ItemRvUpResDownloadNoCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResDownloadNoCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }
}
