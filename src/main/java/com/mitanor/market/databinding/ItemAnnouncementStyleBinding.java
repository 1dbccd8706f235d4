/*
 * Holds typed references to the three views of the announcement layout and offers static ways to
 * inflate that layout or attach to a view that is already inflated. Every inflate overload ends in
 * inflateInternal with R.layout.item_announcement_style, and every bind overload ends in the base
 * class bind with the same layout id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ItemAnnouncementStyleBinding extends ViewDataBinding {
  @NonNull
  public final ViewFlipper announcementFlipper;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * The views are stored once here in final fields, so a binding never switches to other views.
   */
  public ItemAnnouncementStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewFlipper idAnnouncementFlipper, ImageView idIcAnnouncement, LinearLayout idLlRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementFlipper = idAnnouncementFlipper;
    this.icon = idIcAnnouncement;
    this.layoutRoot = idLlRoot;
  }

  @NonNull
  public static ItemAnnouncementStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnnouncementStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnnouncementStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the new view detached, and without a parent the
    // root's layout params from the XML are not applied.
    return ViewDataBinding.<ItemAnnouncementStyleBinding>inflateInternal(inflater, R.layout.item_announcement_style, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAnnouncementStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to that parent.
    return ViewDataBinding.<ItemAnnouncementStyleBinding>inflateInternal(inflater, R.layout.item_announcement_style, root, attachToRoot, component);
  }

  public static ItemAnnouncementStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnnouncementStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_announcement_style, because the base bind
    // picks the binding class from that layout id.
    return (ItemAnnouncementStyleBinding)bind(component, view, R.layout.item_announcement_style);
  }
}
