/*
 * Declares the binding for the app activities list item. It has a root RelativeLayout and four
 * TextViews as final fields, plus a bindable itemData of type AppActivities whose setter is
 * abstract and implemented by a subclass. All static inflate and bind overloads pass the
 * item_rv_app_activities layout id to the ViewDataBinding helpers. The overloads without a
 * component argument supply DataBindingUtil's default one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppActivities;

public abstract class ItemRvAppActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activitiesLayout;

  @NonNull
  public final TextView datesText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView typeText;

  @Bindable
  public AppActivities itemData;

  /**
   * The views are taken by position in this order: root layout, dates, time, title, type. The
   * parameter names differ from the field names they fill.
   */
  public ItemRvAppActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activitiesLy, TextView dates, TextView time, TextView title, TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesLayout = activitiesLy;
    this.datesText = dates;
    this.timeText = time;
    this.titleText = title;
    this.typeText = type;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setItemData(@Nullable AppActivities itemData);

  @Nullable
  public AppActivities getItemData() {
    return itemData;
  }

  @NonNull
  public static ItemRvAppActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRvAppActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false, so the caller must attach getRoot()
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRvAppActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppActivitiesBinding>inflateInternal(inflater, R.layout.item_rv_app_activities, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRvAppActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvAppActivitiesBinding>inflateInternal(inflater, R.layout.item_rv_app_activities, null, false, component);
  }

  public static ItemRvAppActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvAppActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the superclass finds for view and this layout id, cast to this type.
    return (ItemRvAppActivitiesBinding)bind(component, view, R.layout.item_rv_app_activities);
  }
}
