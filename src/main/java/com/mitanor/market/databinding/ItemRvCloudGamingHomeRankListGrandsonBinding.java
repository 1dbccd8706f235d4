/*
 * Exposes the views of the rank-list grandson row layout as public fields and holds its two
 * bindable inputs, a nullable position and an AppJson item. Instances come only through the static
 * bind and inflate helpers, which pass R.layout.item_rv_cloud_gaming_home_rank_list_grandson to
 * ViewDataBinding and cast the result to this type. The setters are abstract and the Impl subclass
 * turns them into view updates, while the getters return the last stored value.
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

public abstract class ItemRvCloudGamingHomeRankListGrandsonBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MiddleEllipsizeTextView tvName;

  /**
   * Unlike the child row, this number view is itself bound and shows the position-derived rank.
   */
  @NonNull
  public final MediumBoldTextView tvNum;

  /**
   * Stays null until setPosition runs; the Impl turns null into the text 01.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public AppJson mItemData;

  /**
   * Only stores the view references; it binds no data, and every view argument must be present for
   * the non-null fields.
   */
  public ItemRvCloudGamingHomeRankListGrandsonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivLogo, TextView tvDesc,
      MiddleEllipsizeTextView tvName, MediumBoldTextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Deprecated
  public static ItemRvCloudGamingHomeRankListGrandsonBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this grandson row layout.
    return (ItemRvCloudGamingHomeRankListGrandsonBinding)bind(component, view, R.layout.item_rv_cloud_gaming_home_rank_list_grandson);
  }

  /**
   * Uses the process-wide default binding component, as the inflate helpers do.
   */
  public static ItemRvCloudGamingHomeRankListGrandsonBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGamingHomeRankListGrandsonBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRvCloudGamingHomeRankListGrandsonBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_home_rank_list_grandson, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGamingHomeRankListGrandsonBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemRvCloudGamingHomeRankListGrandsonBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_home_rank_list_grandson, null, false, component);
  }

  @NonNull
  public static ItemRvCloudGamingHomeRankListGrandsonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGamingHomeRankListGrandsonBinding inflateDefault(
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
   * Returns the stored reference, so edits to the AppJson appear only after setItemData is called
   * again.
   */
  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }
}
