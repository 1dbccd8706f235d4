/*
 * Binds one row of the item_app_detail_activities layout, made of a RelativeLayout root and four
 * TextViews, to an AppActivities entry. The static factories either inflate that layout through
 * ViewDataBinding.inflateInternal or attach to an already inflated view through
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The data object is supplied through setActivities after
 * the binding is created.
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

public abstract class ItemAppDetailActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView statusText;

  /**
   * Bindable marks this field as a layout variable. It starts null, so getActivities returns null
   * until setActivities or a direct assignment stores an entry.
   */
  @Bindable
  public AppActivities activities;

  public ItemAppDetailActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView titleText, TextView timeText, TextView contentText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.timeText = timeText;
    this.contentText = contentText;
    this.statusText = statusText;
  }

  /**
   * Declared abstract, and nothing in this class sets the field, so a concrete subclass must
   * implement this setter.
   */
  public abstract void setActivities(@Nullable AppActivities activities);

  @Nullable
  public AppActivities getActivities() {
    return activities;
  }

  @NonNull
  public static ItemAppDetailActivitiesBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewDefault(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailActivitiesBinding inflateViewDefault(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach set to false, so the root gets no LayoutParams from a
    // parent and the caller must place the view itself.
    return ViewDataBinding.<ItemAppDetailActivitiesBinding>inflateInternal(inflater, R.layout.item_app_detail_activities, null, false, component);
  }

  @NonNull
  public static ItemAppDetailActivitiesBinding inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailActivitiesBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAppDetailActivitiesBinding>inflateInternal(inflater, R.layout.item_app_detail_activities, parent, attachToParent, component);
  }

  public static ItemAppDetailActivitiesBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDetailActivitiesBinding bindView(@NonNull View view,
      @Nullable Object component) {
    return (ItemAppDetailActivitiesBinding) ViewDataBinding.bind(component, view, R.layout.item_app_detail_activities);
  }
}
