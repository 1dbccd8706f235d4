/*
 * Shows an EventInfo as two texts: its content in tvContent and its start time, formatted by
 * DateTimeUtils.formatDay, in tvTime. Changes reach the views through mDirtyFlags: setEvent and
 * invalidateAll set bits under this object's lock and request a rebind, and executeBindings clears
 * them and rewrites both views when either bit is set. Unlike the parent's view fields, the root
 * ConstraintLayout is held here as clRoot.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.repository.entry.EventInfo;

import app.storage2.DateTimeUtils;

public class ItemRvEventBindingImpl extends ItemRvEventBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // bit 0: event changed, bit 1: everything invalidated
  public long mDirtyFlags = -1L;

  /**
   * Declared here because the abstract parent takes no root view; it is filled from slot 0.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  public ItemRvEventBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills three slots: the root and the two text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemRvEventBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is the content view and slot 1 the time view; the casts rely on this fixed order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.tvContent.setTag(null);
    this.tvTime.setTag(null);
    // clRoot can be assigned only after super returns, and it must be set before its tag is
    // cleared on the next line.
    this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with the full-refresh bit, which executeBindings handles like bit 0
      // through the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until executeBindings has consumed every pending bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 95 is accepted and cast to EventInfo; any other id returns false.
    if (95 == variableId) {
      setEvent((com.mitanor.market.repository.entry.EventInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEvent(@Nullable EventInfo Event) {
    this.mEvent = Event;
    synchronized(this) {
      // Bit 0 is set under the lock that executeBindings uses, then property callbacks are
      // notified before the rebind is requested.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change needs handling.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together keeps a setEvent made during this pass pending for
      // the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String eventContent = null;
    com.mitanor.market.repository.entry.EventInfo event = mEvent;
    java.lang.String eventStartAtJavaLangObjectNullEventStartAt = null;
    // Stays 0 when event is null, so formatDay(0L) still runs and tvTime receives whatever it
    // returns for 0, while tvContent gets null.
    long eventStartAt = 0;

    // Example: with startAt 90 the call formats 90 * 1000 = 90000 milliseconds; the 1000L operand
    // keeps the product in long arithmetic.
    if ((dirtyFlags & 0x3L) != 0) {



      if (event != null) {
        // read event.content
        eventContent = event.getContent();
        // read event.startAt
        eventStartAt = event.getStartAt();
      }


      // start time is stored in seconds, formatted from milliseconds
      eventStartAtJavaLangObjectNullEventStartAt = DateTimeUtils.formatDay(eventStartAt * 1000L);
    }
    // Both texts are written under one mask test, so content and time always change in the same
    // pass.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, eventContent);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, eventStartAtJavaLangObjectNullEventStartAt);
    }
  }
}
