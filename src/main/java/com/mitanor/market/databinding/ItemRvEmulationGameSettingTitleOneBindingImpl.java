/*
 * Writes the title of an ItemEmulationGameSettingTitleOne's SettingInfo into tvName. setItem and
 * invalidateAll set bits in mDirtyFlags while holding this object's lock and ask for a rebind;
 * executeBindings later takes and clears those bits and, when either is set, walks item to
 * settingInfo to title and writes the result. The constructor ends with invalidateAll, so the
 * first binding pass runs even if no item is ever set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingTitleOne;

public class ItemRvEmulationGameSettingTitleOneBindingImpl extends ItemRvEmulationGameSettingTitleOneBinding {
  /**
   * Null for both tells mapBindings this layout has no included layouts and no extra id-only views
   * to collect.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // bit 0: item changed, bit 1: everything invalidated
  public long mDirtyFlags = -1L;

  public ItemRvEmulationGameSettingTitleOneBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings collects the layout's two bound views into a two-slot array that the next
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ItemRvEmulationGameSettingTitleOneBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout and slot 1 the title view; the casts depend on that
    // order.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clearing the tags removes the markers mapBindings read, and setRootTag then records this
    // binding on the root so a later bind of that view can return it.
    this.clRoot.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing replaces any pending bits with the full-refresh bit;
      // executeBindings treats it the same as bit 0 because it tests the mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means executeBindings has not run since the last change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 95 is handled; any other id returns false and leaves mItem untouched, and a value of
    // another type would fail the cast.
    if (95 == variableId) {
      setItem((ItemEmulationGameSettingTitleOne) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemEmulationGameSettingTitleOne Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0 is set under the same lock executeBindings uses to read and clear the flags;
      // notifyPropertyChanged then alerts registered property callbacks before the rebind is
      // requested.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change is reported back.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags together means a setItem arriving during this pass leaves a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemSettingInfoTitle = null;
    com.mitanor.market.viewmodel.rv.item.simulator.ItemEmulationGameSettingTitleOne item = mItem;
    com.mitanor.market.emulation.setting.SettingInfo itemSettingInfo = null;

    // Example: after construction and a setItem the flags are 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is
    // nonzero, so the title is read; with flags 0 nothing is written.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null item or a null settingInfo leaves the title null, and tvName is then given null
        // text.
        if (item != null) {
          // read item.settingInfo
          itemSettingInfo = item.getSettingInfo();
        }


        if (itemSettingInfo != null) {
          // read item.settingInfo.title
          itemSettingInfoTitle = itemSettingInfo.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemSettingInfoTitle);
    }
  }
}
