/*
 * Exposes the views of a four-slot tab strip as public fields, with an icon ImageView, an
 * indicator View and a MediumBoldTextView name in each slot, plus one bindable
 * ItemRvCloudGamingTab model. The static bind and inflate helpers pass
 * R.layout.item_rv_cloud_gaming_home_tab to ViewDataBinding and cast the result, so this type and
 * that layout must stay in step. setTab is abstract and the class binds no data itself, while
 * getTab only returns the stored field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingTab;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvCloudGamingHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  /**
   * The indicators are plain Views with no data of their own, one per slot in the same 1 to 4
   * order as the icons and names.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View indicator4;

  @NonNull
  public final MediumBoldTextView tvName1;

  @NonNull
  public final MediumBoldTextView tvName2;

  @NonNull
  public final MediumBoldTextView tvName3;

  @NonNull
  public final MediumBoldTextView tvName4;

  /**
   * Stays null until setTab is called.
   */
  @Bindable
  public ItemRvCloudGamingTab mTab;

  /**
   * Arguments are matched by position, so s01 to s04 become indicator1 to indicator4 and swapping
   * two arguments would silently swap the slots.
   */
  public ItemRvCloudGamingHomeTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon1, ImageView ivIcon2, ImageView ivIcon3,
      ImageView ivIcon4, View s01, View s02, View s03, View s04, MediumBoldTextView tvName1,
      MediumBoldTextView tvName2, MediumBoldTextView tvName3, MediumBoldTextView tvName4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.indicator1 = s01;
    this.indicator2 = s02;
    this.indicator3 = s03;
    this.indicator4 = s04;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
  }

  @Deprecated
  public static ItemRvCloudGamingHomeTabBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from the tab layout.
    return (ItemRvCloudGamingHomeTabBinding)bind(component, view, R.layout.item_rv_cloud_gaming_home_tab);
  }

  public static ItemRvCloudGamingHomeTabBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvCloudGamingHomeTabBinding inflateDefault(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params in the XML are not applied.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGamingHomeTabBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemRvCloudGamingHomeTabBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_home_tab, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRvCloudGamingHomeTabBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemRvCloudGamingHomeTabBinding)inflateInternal(inflater, R.layout.item_rv_cloud_gaming_home_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRvCloudGamingHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated strip is added to root or only sized against it.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setTab(@Nullable ItemRvCloudGamingTab Tab);

  @Nullable
  public ItemRvCloudGamingTab getTab() {
    // Returns the stored reference without copying it.
    return mTab;
  }
}
