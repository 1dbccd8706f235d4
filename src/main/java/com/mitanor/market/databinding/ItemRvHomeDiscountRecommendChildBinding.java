package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

/**
 * <p>This class holds all data variables that were marked as &lt;variable&gt; in the corresponding XML.</p>
 */
public abstract class ItemRvHomeDiscountRecommendChildBinding extends ViewDataBinding {
  /**
   * View references are filled once by the constructor from the mapped bindings array and are
   * final.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
  /**
   * Nested binding for the included label layout. The subclass observes it and forwards
   * invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final com.mitanor.market.databinding.LayoutGameLabelBinding includeGameLabel;
  @NonNull
  public final android.widget.ImageView ivGameMod;
  @NonNull
  public final android.widget.ImageView ivType;
  @NonNull
  public final android.widget.ImageView ivTypePlace;
  @NonNull
  public final android.widget.Space sTitleEnd;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView sivAppIcon;
  @NonNull
  public final android.widget.TextView tvAppName;
  @NonNull
  public final android.widget.TextView tvAppPlayedNum;
  @NonNull
  public final com.luck.picture.lib.widget.MediumBoldTextView tvAppScore;
  @NonNull
  public final android.widget.TextView tvAppTitle;

  /**
   * Data variables set through the abstract setters. The subclass decides which of them schedule a
   * rebind. Null is accepted for all three.
   */
  @Bindable
  public AppJson mItemData;
  @Bindable
  public Marker mPresenter;
  @Bindable
  public Integer mItemPosition;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. It is passed straight
   * to ViewDataBinding.
   */
  public ItemRvHomeDiscountRecommendChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout idClRoot,
      com.mitanor.market.databinding.LayoutGameLabelBinding idIncludeGameLabel,
      android.widget.ImageView idIvGameMod,
      android.widget.ImageView idIvType,
      android.widget.ImageView idIvTypePlace,
      android.widget.Space idSTitleEnd,
      com.google.android.material.imageview.ShapeableImageView idSivAppIcon,
      android.widget.TextView idTvAppName,
      android.widget.TextView idTvAppPlayedNum,
      com.luck.picture.lib.widget.MediumBoldTextView idTvAppScore,
      android.widget.TextView idTvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = idClRoot;
    this.includeGameLabel = idIncludeGameLabel;
    this.ivGameMod = idIvGameMod;
    this.ivType = idIvType;
    this.ivTypePlace = idIvTypePlace;
    this.sTitleEnd = idSTitleEnd;
    this.sivAppIcon = idSivAppIcon;
    this.tvAppName = idTvAppName;
    this.tvAppPlayedNum = idTvAppPlayedNum;
    this.tvAppScore = idTvAppScore;
    this.tvAppTitle = idTvAppTitle;
  }

  /**
   * Null binds the default values: empty texts and a hidden mod badge.
   */
  public abstract void setItemData(@Nullable AppJson ItemData);
  @Nullable
  public AppJson getItemData() {
    return mItemData;
  }

  public abstract void setPresenter(@Nullable Marker presenter);
  @Nullable
  public Marker getPresenter() {
    return mPresenter;
  }

  public abstract void setItemPosition(@Nullable Integer ItemPosition);
  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  /**
   * Inflates the binding layout; the DataBindingComponent is passed as an Object.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param parent The root view to be used as the parent of the inflated binding layout.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent parameter.
   * @param component The DataBindingComponent or null.
   */
  @Deprecated
  @NonNull
  public static ItemRvHomeDiscountRecommendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates item_rv_home_discount_recommend_child. The library picks the concrete binding for
    // that layout id. component may be null.
    return ViewDataBinding.<ItemRvHomeDiscountRecommendChildBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_recommend_child, parent, attachToParent, component);
  }

  /**
   * Inflates the binding layout without a parent; the DataBindingComponent is passed as an Object.
   * @param inflater The LayoutInflater used to inflate the binding layout.
   * @param component The DataBindingComponent or null.
   */
  @Deprecated
  @NonNull
  public static ItemRvHomeDiscountRecommendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRvHomeDiscountRecommendChildBinding>inflateInternal(inflater, R.layout.item_rv_home_discount_recommend_child, null, false, component);
  }

  /**
   * Passes the app-wide default DataBindingComponent, which may be null.
   */
  @NonNull
  public static ItemRvHomeDiscountRecommendChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvHomeDiscountRecommendChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view; the DataBindingComponent is passed as an Object.
   * @param view The view for which a binding should be created.
   * @param component The DataBindingComponent or null.
   */
  @Deprecated
  public static ItemRvHomeDiscountRecommendChildBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_rv_home_discount_recommend_child, otherwise the lookup or this
    // cast fails.
    return (ItemRvHomeDiscountRecommendChildBinding)bind(component, view, R.layout.item_rv_home_discount_recommend_child);
  }

  /**
   * Same as above with the default component.
   */
  public static ItemRvHomeDiscountRecommendChildBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

}
