/*
 * Fills the activities item views from an AppActivities object. setItemData stores the object,
 * sets dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags under
 * this object's lock, reads the title, creation text, label and dates text, formats the dates
 * through a string resource, and writes the four TextViews. The constructor maps five views,
 * clears their tags and calls invalidateAll, so the first pass binds everything even before any
 * data is set.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvAppActivitiesBindingImpl extends ItemRvAppActivitiesBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvAppActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ItemRvAppActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root layout, 1 the type, 2 the title, 3 the dates and 4 the time. The super
    // call receives them in its own parameter order.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.activitiesLayout.setTag(null);
    this.datesText.setTag(null);
    this.timeText.setTag(null);
    this.titleText.setTag(null);
    this.typeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit. Together with the itemData bit 0x1 it forms the 0x3 mask
      // checked in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 95 is accepted here. Any other id, including 96, returns false and leaves the
    // binding unchanged.
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.AppActivities) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.mitanor.market.repository.entry.AppActivities ItemData) {
    this.itemData = ItemData;
    synchronized(this) {
      // Example: after construction the flags are 0x2. This OR makes them 0x3, which passes the
      // 0x3 test on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen in one lock, so a setItemData that arrives mid-pass keeps its
      // bit for the following rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.AppActivities itemData = this.itemData;
    java.lang.String itemDataTitleLite = null;
    java.lang.String itemDataCreatedAtText = null;
    java.lang.String itemDataLabel = null;
    java.lang.String datesTextResourcesGetStringDetailActivitiesOverTimeItemDataDatesText = null;
    java.lang.String itemDataDatesText = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null itemData all four values stay null, and the views are still written with
        // them.
        if (itemData != null) {
          // read itemData.titleLite
          itemDataTitleLite = itemData.getTitleLite();
          // read itemData.createdAtText
          itemDataCreatedAtText = itemData.getCreatedAtText();
          // read itemData.label
          itemDataLabel = itemData.getLabel();
          // read itemData.datesText
          itemDataDatesText = itemData.getDatesText();
        }


        // read datesText.getResources().getString(R.string.detail_activities_over_time, itemData.datesText)
        datesTextResourcesGetStringDetailActivitiesOverTimeItemDataDatesText = datesText.getResources().getString(R.string.detail_activities_over_time, itemDataDatesText);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.datesText, datesTextResourcesGetStringDetailActivitiesOverTimeItemDataDatesText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemDataCreatedAtText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDataTitleLite);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, itemDataLabel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
