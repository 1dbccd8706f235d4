/*
 * Declares the typed binding for the app list row with a type label. It holds view references,
 * including the binding of an included game label layout, and four bindable variables: simulator
 * data, adapter, presenter and position. The inflate and bind factories resolve the concrete class
 * through the layout item_rv_app_list_type. The setters are abstract, so which variables redraw
 * the row is decided by the subclass.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJsonSimulator;

import presenter2.Marker;

public abstract class ItemRvAppListTypeBinding extends ViewDataBinding {
    /**
     * The variables hold null until their abstract setters, implemented in the subclass, assign
     * them. The getters just return whatever was stored last.
     */
    @Bindable
    public Integer mItemPosition;
    @Bindable
    public AppJsonSimulator mSimulatorJson;
    @Bindable
    public BaseRecylerViewBindingAdapter mAdapter;
    @Bindable
    public Marker mItemPresenter;

  // Concrete view variables
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout idClLabel;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView idSivGameIcon;
  @NonNull
  public final com.luck.picture.lib.widget.MediumBoldTextView idTvEvaluateNum;
  @NonNull
  public final com.mitanor.market.download.widget.DownloadProgressButton idDpbGame;
  @NonNull
  public final android.widget.TextView idTvGameName;
  @NonNull
  public final android.widget.TextView idTvGameSize;
  @NonNull
  public final android.widget.TextView idTvGameTitle;
  @NonNull
  public final android.widget.TextView idTvGameType;
  @NonNull
  public final android.widget.ImageView idIvGameMod;
  @NonNull
  public final android.widget.ImageView idIvGameStar;
  /**
   * This holds a child binding for the included label layout, not a plain view. Its own variables
   * are set through that binding.
   */
  @NonNull
  public final com.mitanor.market.databinding.LayoutGameLabelBinding idIncludeGameLabel;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout idClRoot;

  /**
   * The parameter order differs from the field order, so a subclass must pass views in exactly
   * this sequence. Swapping two views of the same type would compile but bind the wrong view.
   */
  public ItemRvAppListTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout idClLabel, androidx.constraintlayout.widget.ConstraintLayout idClRoot, com.mitanor.market.download.widget.DownloadProgressButton idDpbGame, com.mitanor.market.databinding.LayoutGameLabelBinding idIncludeGameLabel, android.widget.ImageView idIvGameMod, android.widget.ImageView idIvGameStar, com.google.android.material.imageview.ShapeableImageView idSivGameIcon, com.luck.picture.lib.widget.MediumBoldTextView idTvEvaluateNum, android.widget.TextView idTvGameName, android.widget.TextView idTvGameSize, android.widget.TextView idTvGameTitle, android.widget.TextView idTvGameType
    ) {
      super(_bindingComponent, _root, _localFieldCount);
        this.idClLabel = idClLabel;
        this.idSivGameIcon = idSivGameIcon;
        this.idTvEvaluateNum = idTvEvaluateNum;
        this.idDpbGame = idDpbGame;
        this.idTvGameName = idTvGameName;
        this.idTvGameSize = idTvGameSize;
        this.idTvGameTitle = idTvGameTitle;
        this.idTvGameType = idTvGameType;
        this.idIvGameMod = idIvGameMod;
        this.idIvGameStar = idIvGameStar;
        this.idIncludeGameLabel = idIncludeGameLabel;
        this.idClRoot = idClRoot;
    }

    /**
     * The row's data is a simulator entry, not a plain AppJson like the sibling rows.
     */
    public abstract void setSimulatorJson(@Nullable AppJsonSimulator simulator);
    @Nullable
    public AppJsonSimulator getSimulatorJson() {
        return mSimulatorJson;
    }

    /**
     * The row keeps a reference to the list adapter as a bindable variable, alongside its own item
     * data.
     */
    public abstract void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter);
    @Nullable
    public BaseRecylerViewBindingAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setItemPresenter(@Nullable Marker itemPresenter);
    @Nullable
    public Marker getItemPresenter() {
        return mItemPresenter;
    }

    public abstract void setItemPosition(@Nullable Integer itemPosition);
    @Nullable
    public Integer getItemPosition() {
        return mItemPosition;
    }

    @NonNull
    public static ItemRvAppListTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRvAppListTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemRvAppListTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on item_rv_app_list_type mapping to this binding type.
        return (ItemRvAppListTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_list_type, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemRvAppListTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemRvAppListTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_list_type, null, false, component);
    }
    public static ItemRvAppListTypeBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvAppListTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails the cast if the view was not inflated from item_rv_app_list_type.
        return (ItemRvAppListTypeBinding)bind(component, view, R.layout.item_rv_app_list_type);
    }
}
