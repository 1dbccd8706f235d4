/*
 * Declares the views and the single bindable AppJson of the app-search child row. Static factories
 * either inflate item_rv_community_app_search_child or bind to a view that already holds that
 * layout. Every factory ends in the base class's inflateInternal or bind with that layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * implements setJson and decides how the stored mJson reaches the views.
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCommunityAppSearchChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * This holds the binding of the included layout_game_label rather than a view, and the label's
   * own views are reached through it.
   */
  @NonNull
  public final LayoutGameLabelBinding includeGameLabel;

  @NonNull
  public final ImageView ivGameMod;

  @NonNull
  public final ImageView ivGameStar;

  @NonNull
  public final MediumBoldTextView mtvEvaluateNum;

  @NonNull
  public final MaterialTextView mtvGameName;

  @NonNull
  public final MaterialTextView mtvGameSize;

  @NonNull
  public final MaterialTextView mtvGameSummary;

  @NonNull
  public final MaterialTextView mtvGameTitle;

  @NonNull
  public final Space sBottom;

  @NonNull
  public final Space sTop;

  @NonNull
  public final ImageView sivGameIcon;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final View vLine;

  @Bindable
  public AppJson mJson;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding.
   */
  public ItemRvCommunityAppSearchChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLabel, ConstraintLayout clContent,
      LayoutGameLabelBinding includeGameLabel, ImageView ivGameMod, ImageView ivGameStar,
      MediumBoldTextView mtvEvaluateNum, MaterialTextView mtvGameName,
      MaterialTextView mtvGameSize, MaterialTextView mtvGameSummary,
      MaterialTextView mtvGameTitle, Space sBottom, Space sTop, ImageView sivGameIcon,
      TextView tvHandle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLabel = clLabel;
    this.clContent = clContent;
    this.includeGameLabel = includeGameLabel;
    this.ivGameMod = ivGameMod;
    this.ivGameStar = ivGameStar;
    this.mtvEvaluateNum = mtvEvaluateNum;
    this.mtvGameName = mtvGameName;
    this.mtvGameSize = mtvGameSize;
    this.mtvGameSummary = mtvGameSummary;
    this.mtvGameTitle = mtvGameTitle;
    this.sBottom = sBottom;
    this.sTop = sTop;
    this.sivGameIcon = sivGameIcon;
    this.tvHandle = tvHandle;
    this.vLine = vLine;
  }

  public abstract void setJson(@Nullable AppJson Json);

  @Nullable
  public AppJson getJson() {
    return mJson;
  }

  @Deprecated
  public static ItemRvCommunityAppSearchChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_community_app_search_child.
    return (ItemRvCommunityAppSearchChildBinding)bind(component, view, R.layout.item_rv_community_app_search_child);
  }

  public static ItemRvCommunityAppSearchChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCommunityAppSearchChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityAppSearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent and attachToParent false means the root's layout attributes are not
    // resolved against any parent.
    return (ItemRvCommunityAppSearchChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_app_search_child, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCommunityAppSearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent during inflation.
    return (ItemRvCommunityAppSearchChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_community_app_search_child, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRvCommunityAppSearchChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the layout params come from the parent while leaving
    // attachment to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
