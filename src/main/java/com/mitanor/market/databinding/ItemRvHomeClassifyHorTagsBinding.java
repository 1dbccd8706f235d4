/*
 * Typed view references and two bindable variables, itemData and itemPosition, for the
 * item_rv_home_classify_hor_tags row, plus static factories that inflate or bind that layout.
 * Besides plain views it holds the binding of an included layout_game_label and a
 * DownloadProgressButton, so one row binding owns a nested binding. The subclass implements the
 * abstract setters and performs the view writes. Callers inflate or bind, then set itemData.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvHomeClassifyHorTagsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  /**
   * This is the binding object of the included label layout rather than a view; the subclass
   * registers it as a contained binding, so it rebinds and receives the lifecycle owner together
   * with this row.
   */
  @NonNull
  public final LayoutGameLabelBinding iAppLabel;

  @NonNull
  public final ImageView ivGameMod;

  /**
   * Found by id instead of by a binding tag, so the subclass never clears its tag; the same holds
   * for tvAppTitle and vLineBottom.
   */
  @NonNull
  public final Space sTitleEnd;

  @NonNull
  public final ShapeableImageView sivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppPlayedNum;

  @NonNull
  public final MediumBoldTextView tvAppScore;

  @NonNull
  public final TextView tvAppTitle;

  @NonNull
  public final View vLineBottom;

  /**
   * Unlike the child row, there is no presenter variable here, and the subclass setVariable
   * accepts only the item and position ids.
   */
  @Bindable
  public Integer itemPosition;

  @Bindable
  public AppJsonOfficial itemData;

  /**
   * Receives the views and the nested binding in the order the subclass constructor casts them out
   * of the mapped array.
   */
  public ItemRvHomeClassifyHorTagsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, DownloadProgressButton dpbGame,
      LayoutGameLabelBinding iAppLabel, ImageView ivGameMod, Space sTitleEnd,
      ShapeableImageView sivAppIcon, TextView tvAppName, TextView tvAppPlayedNum,
      MediumBoldTextView tvAppScore, TextView tvAppTitle, View vLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.iAppLabel = iAppLabel;
    this.ivGameMod = ivGameMod;
    this.sTitleEnd = sTitleEnd;
    this.sivAppIcon = sivAppIcon;
    this.tvAppName = tvAppName;
    this.tvAppPlayedNum = tvAppPlayedNum;
    this.tvAppScore = tvAppScore;
    this.tvAppTitle = tvAppTitle;
    this.vLineBottom = vLineBottom;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return itemPosition;
  }

  public abstract void setItemData(@Nullable AppJsonOfficial itemData);

  @Nullable
  public AppJsonOfficial getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemRvHomeClassifyHorTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument form with the default component, keeping the caller's root and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeClassifyHorTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeClassifyHorTagsBinding>inflateInternal(inflater, R.layout.item_rv_home_classify_hor_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHomeClassifyHorTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeClassifyHorTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<ItemRvHomeClassifyHorTagsBinding>inflateInternal(inflater, R.layout.item_rv_home_classify_hor_tags, null, false, component);
  }

  public static ItemRvHomeClassifyHorTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeClassifyHorTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast back to this type because ViewDataBinding.bind returns the base class.
    return (ItemRvHomeClassifyHorTagsBinding)bind(component, view, R.layout.item_rv_home_classify_hor_tags);
  }
}
