/*
 * Declares the view handles and bindable variables for one newest-release list row: a root
 * constraint layout holding an app icon, name, title, update time, score, game type text, a
 * download button and an included game label binding. Callers get an instance through inflate or
 * bind, which resolve to a concrete subclass through the binding framework for layout
 * item_rv_newest_release. They then pass data in through setItemData, setItemPosition and
 * setItemPresenter, and the subclass turns those values into view updates. The getters return the
 * last value stored in the m-prefixed fields.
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
import com.mitanor.market.viewmodel.rv.item.home.ItemNewestRelease;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

/**
 * Views are final fields assigned once in the constructor, so they keep pointing at the inflated
 * row for the whole life of the binding.
 */
public abstract class ItemRvNewestReleaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout labelLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DownloadProgressButton downloadButton;

  /**
   * gameLabel is a nested binding for an included layout rather than a view; its own variables and
   * pending work are handled through that binding.
   */
  @NonNull
  public final LayoutGameLabelBinding gameLabel;

  @NonNull
  public final ImageView appStarImage;

  @NonNull
  public final Space titleEndSpace;

  @NonNull
  public final ShapeableImageView appIcon;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView appTitleText;

  @NonNull
  public final TextView updateTimeText;

  @NonNull
  public final MediumBoldTextView evaluateNumText;

  @NonNull
  public final TextView gameTypeText;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public ItemNewestRelease mItemData;

  @Bindable
  public Marker mItemPresenter;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register
   * listeners on. The view arguments are assigned by position, so they must arrive in the same
   * order as the fields they fill.
   */
  public ItemRvNewestReleaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout labelLayout, ConstraintLayout rootLayout,
      DownloadProgressButton downloadButton, LayoutGameLabelBinding gameLabel,
      ImageView appStarImage, Space titleEndSpace, ShapeableImageView appIcon, TextView appNameText,
      TextView appTitleText, TextView updateTimeText, MediumBoldTextView evaluateNumText,
      TextView gameTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelLayout = labelLayout;
    this.rootLayout = rootLayout;
    this.downloadButton = downloadButton;
    this.gameLabel = gameLabel;
    this.appStarImage = appStarImage;
    this.titleEndSpace = titleEndSpace;
    this.appIcon = appIcon;
    this.appNameText = appNameText;
    this.appTitleText = appTitleText;
    this.updateTimeText = updateTimeText;
    this.evaluateNumText = evaluateNumText;
    this.gameTypeText = gameTypeText;
  }

  /**
   * Abstract so the subclass decides whether storing a value also schedules a rebind.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable ItemNewestRelease itemData);

  @Nullable
  public ItemNewestRelease getItemData() {
    return mItemData;
  }

  public abstract void setItemPresenter(@Nullable Marker itemPresenter);

  @Nullable
  public Marker getItemPresenter() {
    return mItemPresenter;
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads below forward to these with
   * the default component from DataBindingUtil.
   */
  @Deprecated
  @NonNull
  public static ItemRvNewestReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemRvNewestReleaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_newest_release, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvNewestReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return (ItemRvNewestReleaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_newest_release, null, false, component);
  }

  @NonNull
  public static ItemRvNewestReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvNewestReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view that is already inflated; the cast assumes that view came from
   * item_rv_newest_release.
   */
  @Deprecated
  public static ItemRvNewestReleaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRvNewestReleaseBinding)bind(component, view, R.layout.item_rv_newest_release);
  }

  public static ItemRvNewestReleaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
