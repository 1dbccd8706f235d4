/*
 * Declares the abstract data-binding contract for the item_rv_game_update row. It holds final
 * references to the row's views and three bindable variables: position, item and presenter. Their
 * setters are left to a concrete subclass. The static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The shorter overloads of each pair fill in DataBindingUtil.getDefaultComponent() as the
 * component. A caller first gets an instance from one of these factories, then assigns variables
 * through the setters so the subclass can refresh the views.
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public abstract class ItemRvGameUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DownloadProgressButton dpbGame;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final ImageView ivGameUpdate;

  @NonNull
  public final ConstraintLayout llName;

  @NonNull
  public final MaterialTextView mtvGameDesc;

  @NonNull
  public final MaterialTextView mtvGameDescPlace;

  @NonNull
  public final MaterialTextView mtvGameName;

  @NonNull
  public final MaterialTextView mtvGameSign;

  @NonNull
  public final MaterialTextView mtvGameSize;

  @NonNull
  public final MaterialTextView mtvGameUpdate;

  @NonNull
  public final MaterialTextView mtvGameVersion;

  @NonNull
  public final MaterialTextView mtvNewVersion;

  @NonNull
  public final Space sNameLeft;

  @NonNull
  public final ShapeableImageView sivGameIcon;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvIgnored;

  /**
   * Bindable variables are plain public fields, and the getters below simply return them. Writes
   * should go through the abstract setters, because assigning a field directly skips whatever
   * dirty marking the subclass performs in its setter.
   */
  @Bindable
  public Integer position;

  @Bindable
  public AppJson item;

  @Bindable
  public Marker presenter;

  /**
   * Each view arrives already resolved and cast by the subclass. This constructor only stores them
   * and passes the component, root view and local field count on to ViewDataBinding; the views are
   * assumed non-null, as their annotations declare.
   */
  public ItemRvGameUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, DownloadProgressButton dpbGame, ImageView ivGameMod,
      ImageView ivGameUpdate, ConstraintLayout llName, MaterialTextView mtvGameDesc,
      MaterialTextView mtvGameDescPlace, MaterialTextView mtvGameName, MaterialTextView mtvGameSign,
      MaterialTextView mtvGameSize, MaterialTextView mtvGameUpdate,
      MaterialTextView mtvGameVersion, MaterialTextView mtvNewVersion, Space sNameLeft,
      ShapeableImageView sivGameIcon, TextView tvGameTitle, TextView tvIgnored) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.dpbGame = dpbGame;
    this.ivGameMod = ivGameMod;
    this.ivGameUpdate = ivGameUpdate;
    this.llName = llName;
    this.mtvGameDesc = mtvGameDesc;
    this.mtvGameDescPlace = mtvGameDescPlace;
    this.mtvGameName = mtvGameName;
    this.mtvGameSign = mtvGameSign;
    this.mtvGameSize = mtvGameSize;
    this.mtvGameUpdate = mtvGameUpdate;
    this.mtvGameVersion = mtvGameVersion;
    this.mtvNewVersion = mtvNewVersion;
    this.sNameLeft = sNameLeft;
    this.sivGameIcon = sivGameIcon;
    this.tvGameTitle = tvGameTitle;
    this.tvIgnored = tvIgnored;
  }

  /**
   * Implementations decide whether setting the item schedules a rebind of the views.
   */
  public abstract void setItem(@Nullable AppJson setItem);

  @Nullable
  public Integer getPosition() {
    return this.position;
  }

  public abstract void setPosition(@Nullable Integer setPosition);

  @Nullable
  public AppJson getItem() {
    return this.item;
  }

  @Nullable
  public Marker getPresenter() {
    return this.presenter;
  }

  public abstract void setPresenter(@Nullable Marker setPresenter);

  @NonNull
  public static ItemRvGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the deprecated four-argument overload called with the default component.
    // Keeping one path means both overloads inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding attached to it. The type argument assumes this layout id is bound to
    // this class.
    return ViewDataBinding.<ItemRvGameUpdateBinding>inflateInternal(inflater, R.layout.item_rv_game_update, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvGameUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvGameUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout_* parameters are not resolved against a
    // container. The caller must add the returned root view somewhere itself.
    return ViewDataBinding.<ItemRvGameUpdateBinding>inflateInternal(inflater, R.layout.item_rv_game_update, null, false, component);
  }

  public static ItemRvGameUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvGameUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind locates or creates the binding for an existing view using this layout
    // id. The cast holds only if the view was inflated from item_rv_game_update.
    return (ItemRvGameUpdateBinding)bind(component, view, R.layout.item_rv_game_update);
  }
}
