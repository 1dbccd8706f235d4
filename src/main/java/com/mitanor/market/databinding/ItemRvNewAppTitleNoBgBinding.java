/*
 * Exposes the two bound views of the item_rv_new_app_title_no_bg layout, the more text and the
 * title, plus the bindable item data and position. The static inflate and bind overloads all hand
 * this layout's id to ViewDataBinding, the shorter ones using DataBindingUtil's default component.
 * Both setters are abstract, so the subclass decides which one schedules a view refresh.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppTitleNoBg;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvNewAppTitleNoBgBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Assign through setItemData so the change is flagged; the title text and the more label's
   * visibility come from its TitleInfo.
   */
  @Bindable
  public ItemRvHomeNewAppTitleNoBg mItemData;

  /**
   * Kept for callers only; the rebind path in the implementation never reads it.
   */
  @Bindable
  public Integer mItemPosition;

  /**
   * Only two views reach this constructor; the root layout is kept by the implementation instead.
   */
  public ItemRvNewAppTitleNoBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMore, MediumBoldTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  public abstract void setItemData(@Nullable ItemRvHomeNewAppTitleNoBg itemData);

  @Nullable
  public ItemRvHomeNewAppTitleNoBg getItemData() {
    return mItemData;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    return mItemPosition;
  }

  @NonNull
  public static ItemRvNewAppTitleNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvNewAppTitleNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate forms end in inflateInternal with the no-bg layout id; root and
   * attachToRoot act as in LayoutInflater.inflate.
   */
  @NonNull
  @Deprecated
  public static ItemRvNewAppTitleNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvNewAppTitleNoBgBinding>inflateInternal(inflater, R.layout.item_rv_new_app_title_no_bg, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvNewAppTitleNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvNewAppTitleNoBgBinding>inflateInternal(inflater, R.layout.item_rv_new_app_title_no_bg, null, false, component);
  }

  public static ItemRvNewAppTitleNoBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvNewAppTitleNoBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_rv_new_app_title_no_bg.
    return (ItemRvNewAppTitleNoBgBinding)bind(component, view, R.layout.item_rv_new_app_title_no_bg);
  }
}
