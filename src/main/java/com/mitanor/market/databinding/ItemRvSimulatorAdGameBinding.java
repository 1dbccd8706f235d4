/*
 * Binding surface for the ad-game list row. It keeps the row's root layout, download button, icon
 * and name views as final fields, and holds the row's position and AdGameInfo item in bindable
 * fields whose setters are abstract. Static factories either inflate item_rv_simulator_ad_game or
 * bind an already inflated view of it. A caller gets an instance from one of these factories, then
 * assigns itemData so that the next binding pass fills the views.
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
import com.mitanor.market.repository.entry.AdGameInfo;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvSimulatorAdGameBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Download button; each binding pass sets this view's tag to the item's APK URL.
   */
  @NonNull
  public final DownloadProgressButton dpbGame;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * Holds the row position; the setter is abstract, so whether a change refreshes anything depends
   * on the subclass.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public AdGameInfo mItemData;

  public ItemRvSimulatorAdGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, DownloadProgressButton dpbGame, ShapeableImageView sivGameIcon,
      TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.sivGameIcon = sivGameIcon;
    this.tvAppName = tvAppName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setItemData(@Nullable AdGameInfo itemData);

  @Nullable
  public AdGameInfo getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvSimulatorAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets its LayoutParams apply to the row root, and attachToRoot decides
    // whether the row is also added to that parent; the default binding component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this fixed layout and returns the binding created for it, typed as
    // this class.
    return ViewDataBinding.<ItemRvSimulatorAdGameBinding>inflateInternal(inflater, R.layout.item_rv_simulator_ad_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvSimulatorAdGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the row root gets no parent-derived LayoutParams
    // until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvSimulatorAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvSimulatorAdGameBinding>inflateInternal(inflater, R.layout.item_rv_simulator_ad_game, null, false, component);
  }

  public static ItemRvSimulatorAdGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvSimulatorAdGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (ItemRvSimulatorAdGameBinding) bind(component, view, R.layout.item_rv_simulator_ad_game);
  }
}
