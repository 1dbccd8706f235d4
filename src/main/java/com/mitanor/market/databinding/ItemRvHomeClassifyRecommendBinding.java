/*
 * Declares the view handles and the two bindable variables for the recommend-style classify row,
 * and leaves both variable setters abstract for a subclass to implement. Every inflate and bind
 * overload resolves to item_rv_home_classify_recommend. The overloads without a component argument
 * pass DataBindingUtil's default component, so callers normally use inflate(inflater),
 * inflate(inflater, parent, attach) or bind(view).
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

public abstract class ItemRvHomeClassifyRecommendBinding extends ViewDataBinding {

  /**
   * Nullable row position. It starts as null and is read back through getItemPosition; mItemData
   * below holds the item that the row displays.
   */
  @Bindable
  public Integer mItemPosition;
  // variables
  @Bindable
  public AppJsonOfficial mItemData;
  /**
   * Each view handle below is final, is set once in the constructor and is never replaced for the
   * life of the binding.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final DownloadProgressButton downloadButton;
  @NonNull
  public final ImageView watermarkImage;
  @NonNull
  public final Space titleEndSpace;
  @NonNull
  public final ShapeableImageView appIcon;
  @NonNull
  public final TextView appName;
  @NonNull
  public final TextView playedNumText;
  @NonNull
  public final TextView recommendText;
  @NonNull
  public final MediumBoldTextView scoreText;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View bottomLine;
  /**
   * Views are matched to fields by parameter position, for example idDpbGame to downloadButton and
   * idIvGameMod to watermarkImage. A subclass must pass them in this exact order, because swapping
   * two adjacent TextView arguments would still compile.
   */
  public ItemRvHomeClassifyRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout idClRoot, DownloadProgressButton idDpbGame,
      ImageView idIvGameMod, Space idSTitleEnd, ShapeableImageView idSivAppIcon,
      TextView idTvAppName, TextView idTvAppPlayedNum, TextView idTvAppRecommend,
      MediumBoldTextView idTvAppScore, TextView idTvAppTitle, View idVLineBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = idClRoot;
    this.downloadButton = idDpbGame;
    this.watermarkImage = idIvGameMod;
    this.titleEndSpace = idSTitleEnd;
    this.appIcon = idSivAppIcon;
    this.appName = idTvAppName;
    this.playedNumText = idTvAppPlayedNum;
    this.recommendText = idTvAppRecommend;
    this.scoreText = idTvAppScore;
    this.titleText = idTvAppTitle;
    this.bottomLine = idVLineBottom;
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeClassifyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_rv_home_classify_recommend into root when attachToRoot is true, and otherwise
    // uses root only as the parent for layout.
    return ViewDataBinding.<ItemRvHomeClassifyRecommendBinding>inflateInternal(inflater, R.layout.item_rv_home_classify_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvHomeClassifyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvHomeClassifyRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ItemRvHomeClassifyRecommendBinding>inflateInternal(inflater, R.layout.item_rv_home_classify_recommend, null, false, component);
  }

  @NonNull
  public static ItemRvHomeClassifyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvHomeClassifyRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated from this layout instead of inflating a new one, and
    // casts the result to this type.
    return (ItemRvHomeClassifyRecommendBinding)bind(component, view, R.layout.item_rv_home_classify_recommend);
  }

  public static ItemRvHomeClassifyRecommendBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public Integer getItemPosition() {
    // Returns whatever the last setItemPosition call stored, or null if it was never called.
    return mItemPosition;
  }

  /**
   * The subclass decides whether a position change triggers a rebind.
   */
  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public AppJsonOfficial getItemData() {
    return mItemData;
  }

  /**
   * The subclass owns the dirty-flag and rebind work that follows a new item.
   */
  public abstract void setItemData(@Nullable AppJsonOfficial itemData);
}
