/*
 * Binds an EventInfo to layout item_rv_event, exposing the content and time TextViews as fields
 * and keeping the bound event in mEvent. setEvent is abstract; a concrete subclass stores the
 * event and arranges the view refresh, while getEvent just reads mEvent. The static inflate and
 * bind overloads all target item_rv_event, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.EventInfo;

public abstract class ItemRvEventBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @Bindable
  public EventInfo mEvent;

  /**
   * Only the two text views are passed in; the root view is not a field here, so a subclass that
   * needs it keeps its own reference.
   */
  public ItemRvEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  /**
   * Implementations must assign mEvent, since getEvent reads only that field.
   */
  public abstract void setEvent(@Nullable EventInfo event);

  @Nullable
  public EventInfo getEvent() {
    return mEvent;
  }

  @NonNull
  public static ItemRvEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, returning a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRvEventBinding>inflateInternal(inflater, R.layout.item_rv_event, null, false, component);
  }

  @NonNull
  public static ItemRvEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; otherwise root only
    // provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRvEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRvEventBinding>inflateInternal(inflater, R.layout.item_rv_event, root, attachToRoot, component);
  }

  public static ItemRvEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRvEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_rv_event; the library's result is cast to this
    // type.
    return (ItemRvEventBinding) bind(component, view, R.layout.item_rv_event);
  }
}
