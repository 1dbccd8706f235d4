/*
 * Declares the typed binding for the item_vf_announcement layout, with a title TextView and a
 * details TextView as fields. Every factory method ends in inflateInternal or the base bind with
 * that layout id. The overloads without a component fill in DataBindingUtil's default one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemVfAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailsView;

  @NonNull
  public final TextView titleView;

  /**
   * The arguments are positional, details first and title second, so a subclass must pass its
   * views in that order or the two fields will hold each other's view.
   */
  public ItemVfAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailsView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsView = detailsView;
    this.titleView = titleView;
  }

  @NonNull
  public static ItemVfAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false keeps the new view out of root and uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVfAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVfAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemVfAnnouncementBinding) ViewDataBinding.<ItemVfAnnouncementBinding>inflateInternal(inflater, R.layout.item_vf_announcement, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVfAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemVfAnnouncementBinding) ViewDataBinding.<ItemVfAnnouncementBinding>inflateInternal(inflater, R.layout.item_vf_announcement, root, attachToRoot, component);
  }

  public static ItemVfAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVfAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_vf_announcement.
    return (ItemVfAnnouncementBinding)bind(component, view, R.layout.item_vf_announcement);
  }
}
