/*
 * Holds typed references to the icon, participation text and title text of one layout, plus the
 * bindable GameActivitieInfo value shown in them. Subclasses implement setActivitieInfo, and
 * getActivitieInfo returns the stored field, which is null until a value is set. The static
 * inflate and bind overloads all resolve to R.layout.item_app_detail_activitie and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.mitanor.market.repository.entry.GameActivitieInfo;

public abstract class ItemAppDetailActivitieBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView participation;

  @NonNull
  public final TextView title;

  @Bindable
  public GameActivitieInfo mActivitieInfo;

  public ItemAppDetailActivitieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idIcon, TextView idParticipation, TextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = idIcon;
    this.participation = idParticipation;
    this.title = idTitle;
  }

  /**
   * ItemAppDetailActivitieBindingImpl stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setActivitieInfo(@Nullable GameActivitieInfo activitieInfo);

  @Nullable
  public GameActivitieInfo getActivitieInfo() {
    return mActivitieInfo;
  }

  @NonNull
  public static ItemAppDetailActivitieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAppDetailActivitieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailActivitieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, then creates the binding for the new root.
    return ViewDataBinding.<ItemAppDetailActivitieBinding>inflateInternal(inflater, R.layout.item_app_detail_activitie, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAppDetailActivitieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppDetailActivitieBinding>inflateInternal(inflater, R.layout.item_app_detail_activitie, root, attachToRoot, component);
  }

  public static ItemAppDetailActivitieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppDetailActivitieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_app_detail_activitie and fails for any
    // other layout's binding.
    return (ItemAppDetailActivitieBinding)bind(component, view, R.layout.item_app_detail_activitie);
  }
}
