/*
 * Declares the binding for the item_home_tab layout. It holds five icon ImageViews and five name
 * TextViews as final fields, plus the bound ItemHomeTab in mItem. A subclass supplies setItem and
 * updates the views. Callers get an instance through one of the static bind or inflate methods,
 * and all of them end in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.item_home_tab. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemHomeTab;

public abstract class ItemHomeTabBinding extends ViewDataBinding {
  /**
   * icon1 to icon5 pair with name1 to name5 by number, and each pair shows one tab slot, so the
   * layout offers exactly five slots.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name4;

  @NonNull
  public final TextView name5;

  /**
   * getItem reads this field, and setItem writes it and also schedules the rebind. Assigning the
   * public field directly skips that step, so the views would not refresh.
   */
  @Bindable
  public ItemHomeTab mItem;

  /**
   * The ten view arguments arrive as icon1 to icon5 and then name1 to name5. _localFieldCount is
   * the number of observable fields the subclass tracks, and ItemHomeTabBindingImpl passes 1.
   */
  public ItemHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idIvIcon1, ImageView idIvIcon2, ImageView idIvIcon3, ImageView idIvIcon4,
      ImageView idIvIcon5, TextView idTvName1, TextView idTvName2, TextView idTvName3,
      TextView idTvName4, TextView idTvName5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon1 = idIvIcon1;
    this.icon2 = idIvIcon2;
    this.icon3 = idIvIcon3;
    this.icon4 = idIvIcon4;
    this.icon5 = idIvIcon5;
    this.name1 = idTvName1;
    this.name2 = idTvName2;
    this.name3 = idTvName3;
    this.name4 = idTvName4;
    this.name5 = idTvName5;
  }

  public abstract void setItem(@Nullable ItemHomeTab item);

  @Nullable
  public ItemHomeTab getItem() {
    return mItem;
  }

  /**
   * Builds the binding for a view already inflated from R.layout.item_home_tab and casts the
   * result to this type.
   */
  @Deprecated
  public static ItemHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTabBinding)ViewDataBinding.bind(component, view, R.layout.item_home_tab);
  }

  public static ItemHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so no parent layout params apply until the
   * caller adds the root view to a container.
   */
  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemHomeTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab, null, false, component);
  }

  /**
   * root and attachToRoot mean the same as in LayoutInflater.inflate: with attachToRoot true the
   * inflated view is added to root.
   */
  @Deprecated
  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHomeTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
