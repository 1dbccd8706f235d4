/*
 * Abstract binding for the cloud-gaming hot-search entry row. It holds references to the root
 * layout, logo image, a position text view and a title text view, plus bindable position and
 * AppJson variables. The static factories all inflate or bind through ViewDataBinding with the
 * hot-entry layout resource and return the concrete subclass. Callers set both variables, because
 * the subclass builds the rank text from position and the logo and title from the entry.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public abstract class ItemRvCloudGamingSearchHotEntryChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the zero-based slot in the list; the subclass shows it plus one as the rank and treats
   * null as 0.
   */
  @Bindable
  public Integer mPosition;

  /**
   * Holds the entry whose logo and name fill the row; it is null until setData runs.
   */
  @Bindable
  public AppJson mData;

  /**
   * The views come from the subclass's resolved view array and are kept in final fields for the
   * life of the binding.
   */
  public ItemRvCloudGamingSearchHotEntryChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, ImageView ivLogo, TextView tvPosition,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setData(@Nullable AppJson data);

  @Nullable
  public AppJson getData() {
    return mData;
  }

  @NonNull
  public static ItemRvCloudGamingSearchHotEntryChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingSearchHotEntryChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the row is also
    // added to root.
    return ViewDataBinding.<ItemRvCloudGamingSearchHotEntryChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_search_hot_entry_child, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCloudGamingSearchHotEntryChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvCloudGamingSearchHotEntryChildBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.<ItemRvCloudGamingSearchHotEntryChildBinding>inflateInternal(inflater, R.layout.item_rv_cloud_gaming_search_hot_entry_child, null, false, component);
  }

  public static ItemRvCloudGamingSearchHotEntryChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvCloudGamingSearchHotEntryChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root inflated from the hot-entry layout for the cast to hold.
    return (ItemRvCloudGamingSearchHotEntryChildBinding)bind(component, view, R.layout.item_rv_cloud_gaming_search_hot_entry_child);
  }
}
