/*
 * Abstract binding for the item_rv_app_detail_remark_feed_ad layout, exposing its single
 * FrameLayout container view and one bindable ItemRvAppDetailRemarkFeedAd value. Inflate and bind
 * calls go through ViewDataBinding, which supplies the concrete subclass for that layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvAppDetailRemarkFeedAd;

public abstract class ItemRvAppDetailRemarkFeedAdBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Written only by the subclass setter and returned as is by getItemData; null until it is set.
   */
  @Bindable
  public ItemRvAppDetailRemarkFeedAd itemData;

  public ItemRvAppDetailRemarkFeedAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once; as a public final field it gives callers direct access to the container view
    // without a lookup.
    this.adContainer = adContainer;
  }

  public abstract void setItemData(@Nullable ItemRvAppDetailRemarkFeedAd itemData);

  @Nullable
  public ItemRvAppDetailRemarkFeedAd getItemData() {
    return this.itemData;
  }

  @NonNull
  public static ItemRvAppDetailRemarkFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAppDetailRemarkFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is returned detached.
    return ViewDataBinding.<ItemRvAppDetailRemarkFeedAdBinding>inflateInternal(inflater, R.layout.item_rv_app_detail_remark_feed_ad, null, false, component);
  }

  @NonNull
  public static ItemRvAppDetailRemarkFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAppDetailRemarkFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppDetailRemarkFeedAdBinding>inflateInternal(inflater, R.layout.item_rv_app_detail_remark_feed_ad, root, attachToRoot, component);
  }

  public static ItemRvAppDetailRemarkFeedAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppDetailRemarkFeedAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid because the layout id passed here selects this binding class.
    return (ItemRvAppDetailRemarkFeedAdBinding)ViewDataBinding.bind(component, view, R.layout.item_rv_app_detail_remark_feed_ad);
  }
}
