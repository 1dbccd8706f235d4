/*
 * Exposes the views of the rank-list child row layout as public fields and holds its two bindable
 * inputs, a nullable position and an AppJson item. Instances come only through the static bind and
 * inflate helpers, which pass R.layout.item_rv_cloud_gaming_home_rank_list_child to
 * ViewDataBinding and cast the result, so this type and that layout must stay in step. The setters
 * are abstract and the Impl subclass turns them into view updates, while the getters return
 * whatever was last stored.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.widget.MiddleEllipsizeTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCloudGamingHomeRankListChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCategories;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MiddleEllipsizeTextView tvName;

  /**
   * Found by its id only and never given data; the rank number that users see is drawn by a
   * separate view kept in the Impl subclass.
   */
  @NonNull
  public final MediumBoldTextView tvNumInvisible;

  /**
   * Stays null until setPosition runs, and the Impl binds a null position as 0.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public AppJson mItemData;

  /**
   * Only stores the view references and binds no data; the non-null annotations on the fields mean
   * every view argument must be present.
   */
  public ItemRvCloudGamingHomeRankListChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivCover, TextView tvCategories,
      TextView tvDesc, MiddleEllipsizeTextView tvName, MediumBoldTextView tvNumInvisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.tvCategories = tvCategories;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNumInvisible = tvNumInvisible;
  }

  @Deprecated
  public static ItemRvCloudGamingHomeRankListChildBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this child row layout.
    return (ItemRvCloudGamingHomeRankListChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_home_rank_list_child);
  }

  public static ItemRvCloudGamingHomeRankListChildBinding bind(@NonNull View view) {
    // Uses the process-wide default binding component, the same one the inflate helpers below use.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGamingHomeRankListChildBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only sized against it.
    return (ItemRvCloudGamingHomeRankListChildBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_home_rank_list_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGamingHomeRankListChildBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemRvCloudGamingHomeRankListChildBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_home_rank_list_child, null, false, component);
  }

  @NonNull
  public static ItemRvCloudGamingHomeRankListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGamingHomeRankListChildBinding inflateDefault(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params in the XML are not applied.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemData(@Nullable AppJson ItemData);

  /**
   * Returns the stored reference itself, so changes to the AppJson show only after setItemData is
   * called again.
   */
  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }
}
