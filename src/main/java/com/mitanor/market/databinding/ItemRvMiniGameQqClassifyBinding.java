/*
 * Holds the single bound view of the item_rv_mini_game_qq_classify layout, a
 * MediumBoldCheckedTextView, together with two bindable variables: a nullable position and a
 * WelfareOnlineGameClassify entry. Each inflate or bind overload reaches ViewDataBinding with that
 * layout id, and the shorter overloads add DataBindingUtil's default component. The setters are
 * abstract, and the getters return whatever was last stored.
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

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.mitanor.market.widget.MediumBoldCheckedTextView;

public abstract class ItemRvMiniGameQqClassifyBinding extends ViewDataBinding {
  @NonNull
  public final MediumBoldCheckedTextView classifyView;

  @Bindable
  public Integer mItemPosition;

  @Bindable
  public WelfareOnlineGameClassify mItemData;

  /**
   * Only one view is passed, because the layout exposes a single bound view.
   */
  public ItemRvMiniGameQqClassifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MediumBoldCheckedTextView classifyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyView = classifyView;
  }

  public abstract void setItemPosition(@Nullable Integer itemPosition);

  @Nullable
  public Integer getItemPosition() {
    // The value may be null, either because it was never set or because it was set to null.
    return mItemPosition;
  }

  public abstract void setItemData(@Nullable WelfareOnlineGameClassify itemData);

  @Nullable
  public WelfareOnlineGameClassify getItemData() {
    return mItemData;
  }

  @NonNull
  public static ItemRvMiniGameQqClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMiniGameQqClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view is only measured against root's layout parameters and is
    // not added to it.
    return ViewDataBinding.<ItemRvMiniGameQqClassifyBinding>inflateInternal(inflater, R.layout.item_rv_mini_game_qq_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvMiniGameQqClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvMiniGameQqClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so nothing supplies layout parameters for the root yet.
    return ViewDataBinding.<ItemRvMiniGameQqClassifyBinding>inflateInternal(inflater, R.layout.item_rv_mini_game_qq_classify, null, false, component);
  }

  public static ItemRvMiniGameQqClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvMiniGameQqClassifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_rv_mini_game_qq_classify.
    return (ItemRvMiniGameQqClassifyBinding)bind(component, view, R.layout.item_rv_mini_game_qq_classify);
  }
}
