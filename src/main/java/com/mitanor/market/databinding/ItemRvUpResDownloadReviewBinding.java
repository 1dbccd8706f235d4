/*
 * Declares the binding for the up-resource row used in review lists. It holds final references to
 * the row's views, bindable slots for the item, presenter and position, and static factories. The
 * views include the exception prompt, the review, refuse, edit and delete text buttons, and their
 * divider lines. The concrete subclass implements the setters and fills the views from the item.
 * The factories resolve to the item_rv_up_res_download_review layout, either by inflating it or by
 * binding an existing view, and cast the result to this type.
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

public abstract class ItemRvUpResDownloadReviewBinding extends ViewDataBinding {
  /**
   * No binding expression writes to the exception prompt; the subclass finds it by view id.
   */
  @NonNull
  public final ConstraintLayout exceptionPrompt;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton gameButton;

  @NonNull
  public final ShapeableImageView appIcon;

  /**
   * Receives the item's file extension during binding.
   */
  @NonNull
  public final TextView appFormat;

  /**
   * Written by the subclass's setItemData, which also marks it dirty and schedules a rebind.
   */
  @Bindable
  public UpResInfo mItemData;

  @Bindable
  public Marker mPresenter;

  @NonNull
  public final TextView appName;

  /**
   * Stored by the subclass's setter, but no binding reads it.
   */
  @Bindable
  public Integer mPosition;

  @NonNull
  public final TextView appSize;

  @NonNull
  public final TextView appVersion;

  /**
   * The action buttons and their divider lines get no item values from binding; the subclass finds
   * them through its id table.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView editButton;

  @NonNull
  public final View editLine;

  @NonNull
  public final TextView exceptionCheck;

  @NonNull
  public final TextView refuseButton;

  @NonNull
  public final TextView reviewButton;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View reviewLine;

  /**
   * Receives the formatted upload date, with its label prefix in front.
   */
  @NonNull
  public final TextView uploaderTime;

  /**
   * Only stores the view references that the subclass resolves from its bindings array, in the
   * parameter order it passes them.
   */
  public ItemRvUpResDownloadReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClExceptionPrompt, ConstraintLayout idClRoot,
      DownloadProgressButton idDpbGame, ShapeableImageView idSivAppIcon, TextView idTvAppFormat,
      TextView idTvAppName, TextView idTvAppSize, TextView idTvAppVersion, TextView idTvDelete,
      TextView idTvEdit, TextView idTvExceptionCheck, TextView idTvRefuse, TextView idTvReview,
      TextView idTvUploaderTime, View idVEditLine, View idVLine, View idVLine1, View idVReviewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionPrompt = idClExceptionPrompt;
    this.rootLayout = idClRoot;
    this.gameButton = idDpbGame;
    this.appIcon = idSivAppIcon;
    this.appFormat = idTvAppFormat;
    this.appName = idTvAppName;
    this.appSize = idTvAppSize;
    this.appVersion = idTvAppVersion;
    this.deleteButton = idTvDelete;
    this.editButton = idTvEdit;
    this.exceptionCheck = idTvExceptionCheck;
    this.refuseButton = idTvRefuse;
    this.reviewButton = idTvReview;
    this.uploaderTime = idTvUploaderTime;
    this.editLine = idVEditLine;
    this.line = idVLine;
    this.line1 = idVLine1;
    this.reviewLine = idVReviewLine;
  }

  public abstract void setPresenter(@Nullable Marker presenter);

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public UpResInfo getItemData() {
    return mItemData;
  }

  public abstract void setItemData(@Nullable UpResInfo itemData);

  @Deprecated
  public static ItemRvUpResDownloadReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the review row layout; the cast depends on the base bind
    // returning this layout's binding.
    return (ItemRvUpResDownloadReviewBinding) bind(component, view, R.layout.item_rv_up_res_download_review);
  }

  public static ItemRvUpResDownloadReviewBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResDownloadReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the review row layout id; attachToRoot decides whether
    // the row is added to root.
    return (ItemRvUpResDownloadReviewBinding) inflateInternal(inflater, R.layout.item_rv_up_res_download_review, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvUpResDownloadReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRvUpResDownloadReviewBinding) inflateInternal(inflater, R.layout.item_rv_up_res_download_review, null, false, component);
  }

  @NonNull
  public static ItemRvUpResDownloadReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row comes back detached and its root layout params are not
    // resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvUpResDownloadReviewBinding inflate(@NonNull LayoutInflater inflater,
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
