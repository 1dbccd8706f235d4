/*
 * Concrete binding for the menu-item row, holding pending work as bits in mDirtyFlags and copying
 * the menu item's title and selected state onto the CheckedTextView. setMenuItem ORs in bit 0x1
 * and requests a rebind, and invalidateAll overwrites the flags with 0x8. executeBindings
 * snapshots and clears the bits under the object lock, then pushes values when either bit is
 * present. setPosition and setPresenter only store their argument, and executeBindings never reads
 * those fields.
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

public class ItemRvSimulatorGameMenuItemBindingImpl extends ItemRvSimulatorGameMenuItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // No included layouts and no id-only views, so the two slots the second constructor reads come
    // from the views mapBindings finds in the layout.
    sViewsWithIds = null;
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ItemRvSimulatorGameMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the length of the bindings array: slot 0 is the root LinearLayout, slot 1 the
    // CheckedTextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ItemRvSimulatorGameMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CheckedTextView) bindings[1]
        );
    // Clears the tags mapBindings read, then records this binding on the root and schedules the
    // first full bind through invalidateAll.
    this.menuItemView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x8 & 0x9 = 0x8 is non-zero,
        // so the next executeBindings still refreshes every view.
        mDirtyFlags = 0x8L;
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
    // An unknown id returns false so the caller can tell this layout has no such variable; a value
    // of the wrong type for a known id throws ClassCastException at the cast.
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
      // OR keeps any bits already pending, so a setter called after invalidateAll does not cancel
      // the full refresh.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    // Stored only: no bit is set and no rebind is requested, so the row's views do not change on
    // this call.
    this.mPosition = Position;
  }
  @Override
  public void setPresenter(@Nullable Marker Presenter) {
    this.mPresenter = Presenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the constructor passed a count of 0), so no field change
    // ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying then zeroing inside the lock means a bit a setter adds after this point survives
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean menuItemIsSelected = false;
    java.lang.String menuItemMenuItemTitle = null;
    com.mitanor.market.repository.entry.AppJsonSimulator.SimulatorMenuBean menuItem = mMenuItem;

    // 0x9 is 0x1 | 0x8, the menu-item bit and the invalidateAll bit; with a null menu item the
    // defaults stand, so the view ends up unchecked and its text is set from a null title.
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
