/*
 * Implements the hot entry binding. It collects the root LinearLayout and two child views, and
 * stores the item data, position and presenter passed in through setVariable or the setters. The
 * setters only store their values, and executeBindings clears the flags without touching any view.
 * The constructor's invalidateAll schedules one first pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityHotEntry;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public class ItemCommunityHotEntryBindingImpl extends ItemCommunityHotEntryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The root takes index 0, and these ids fill indices 1 and 2, matching the casts in the
    // constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvTitle, 1);
    sViewsWithIds.put(R.id.idRvContent, 2);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ItemCommunityHotEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the LinearLayout root and the two id-mapped children.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemCommunityHotEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (MediumBoldTextView) bindings[1]
        );
    // The root is held here because the base class takes only the two children.
    this.mboundView0 = (LinearLayout) bindings[0];
    // Resets the root's tag once mapBindings has located it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets a single bit in place of the all-ones start value, so hasPendingBindings returns true
      // until a pass clears it.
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

  // 95: item data, 96: item position, 97: item presenter
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An id other than the three handled below leaves this false and stores nothing.
    boolean variableSet = true;
    if (95 == variableId) {
      // A value of the wrong type for a known id throws ClassCastException at the cast.
      setItemData((ItemCommunityHotEntry) variable);
    }
    else if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else if (97 == variableId) {
      setItemPresenter((Marker) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable ItemCommunityHotEntry ItemData) {
    this.mItemData = ItemData;
  }
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.mItemPosition = ItemPosition;
  }
  @Override
  public void setItemPresenter(@Nullable Marker ItemPresenter) {
    this.mItemPresenter = ItemPresenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is read from the variables, so a pass only resets the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
