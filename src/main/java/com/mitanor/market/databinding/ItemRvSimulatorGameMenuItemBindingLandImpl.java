/*
 * Same binding logic as ItemRvSimulatorGameMenuItemBindingImpl, but as a separate class for the
 * same layout resource: it maps a root LinearLayout and one CheckedTextView and mirrors the item's
 * title and selection onto that view. A change to the menu item sets dirty bit 0x1, invalidateAll
 * sets 0x8, and executeBindings acts only when one of them is pending. Position and presenter are
 * held for callers of the getters and take no part in refreshing views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.repository.entry.AppJsonSimulator;

import presenter2.Marker;

public class ItemRvSimulatorGameMenuItemBindingLandImpl extends ItemRvSimulatorGameMenuItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Both tables are null, so mapBindings uses no id lookups and returns only the root and the
    // CheckedTextView slots.
    sViewsWithIds = null;
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ItemRvSimulatorGameMenuItemBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 2 slots; index 0 is cast to LinearLayout and index 1 to CheckedTextView below,
    // so a layout with other view types there would throw ClassCastException.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemRvSimulatorGameMenuItemBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckedTextView) bindings[1]
        );
    // Tags used during mapping are reset to null before setRootTag marks the root, and
    // invalidateAll runs last so the first frame gets title and checked state.
    this.menuItemView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The constructor's call lands here after field initialisers ran, replacing the all-ones
        // initial value with just 0x8.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any bit remains, including 0x8 right after construction.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each known id dispatches to its typed setter and returns true; only id 95 leads to a rebind,
    // since the other two setters just store.
    if (95 == variableId) {
      setMenuItem((com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorMenuBean) variable);
    }
    else if (96 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (97 == variableId) {
      setPresenter((presenter2.Marker) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMenuItem(@Nullable AppJsonSimulator.SimulatorMenuBean MenuItem) {
    this.mMenuItem = MenuItem;
    synchronized(this) {
      // Bit 0x1 records that the menu item changed; notifyPropertyChanged then tells listeners and
      // requestRebind schedules executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    // No dirty bit is set here, and executeBindings never reads mPosition, so changing it leaves
    // the views untouched.
    this.mPosition = Position;
  }
  @Override
  public void setPresenter(@Nullable Marker Presenter) {
    this.mPresenter = Presenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no local observable fields are registered.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags together under the lock keeps a concurrent setter from
      // having its bit wiped after it was read.
      mDirtyFlags = 0;
    }
    boolean menuItemIsSelected = false;
    java.lang.String menuItemMenuItemTitle = null;
    com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorMenuBean menuItem = mMenuItem;

    // Worked case: right after construction the flags are 0x8, and 0x8 & 0x9 is non-zero, so title
    // and checked state are read; a null menu item leaves false and null.
    if ((dirtyFlags & 0x9L) != 0) {



                if (menuItem != null) {
                    // read menuItem.menuItemTitle
                    menuItemMenuItemTitle = menuItem.getMenuItemTitle();
                    // read menuItem.isSelected()
                    menuItemIsSelected = menuItem.isSelected();
                }
    }
    if ((dirtyFlags & 0x9L) != 0) {

            this.menuItemView.setChecked(menuItemIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuItemView, menuItemMenuItemTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
