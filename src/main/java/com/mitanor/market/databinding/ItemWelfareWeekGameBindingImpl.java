/*
 * Implements the week-game item binding by recording pending work in a bit mask and applying it in
 * executeBindings. setItem and invalidateAll set bits and request a rebind, and a change to the
 * item's weekGameInfo observable field sets its own bit through onFieldChange, using the
 * registration made in executeBindings. executeBindings takes and clears the mask under a lock,
 * then walks item to weekGameInfo to get() to logo with a null check at each step. It loads that
 * logo into icon with a default drawable as the placeholder.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemWelfareWeekGameBindingImpl extends ItemWelfareWeekGameBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1 (all bits set) until the constructor's invalidateAll resets it; every access is
   * under synchronized(this) because setters and field callbacks write it while executeBindings
   * reads and clears it.
   */
  public long mDirtyFlags = -1L;

  public ItemWelfareWeekGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns an array with a single slot, holding the icon view that the other
    // constructor casts from index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public ItemWelfareWeekGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
        );
    this.icon.setTag(null);
    setRootTag(root);
    // Queues the first binding pass even if setItem is never called; with a null item the chain
    // yields a null logo, and loadImage receives null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4L;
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
      // 95 is the only variable id this binding accepts; any other id leaves the binding untouched
      // and returns false so the caller knows it was not set here.
      if (95 == variableId) {
        setItem((com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareWeekGame) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareWeekGame Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemWeekGameInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.choiceness.WeekGameInfo>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeItemWeekGameInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.choiceness.WeekGameInfo> ItemWeekGameInfo, int fieldId) {
    // Only fieldId 0, the whole-value change an ObservableField reports on set(), marks the
    // binding dirty; returning true tells the base class a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the mask under the lock means a change arriving during this pass sets
      // a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.choiceness.WeekGameInfo> itemWeekGameInfo = null;
    java.lang.String itemWeekGameInfoLogo = null;
    com.mitanor.market.repository.entry.choiceness.WeekGameInfo itemWeekGameInfoGet = null;
    com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareWeekGame item = mItem;

    // 0x7 covers all three bits, so any pending change, even only the observable field's, re-reads
    // the whole chain.
    if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.weekGameInfo
                    itemWeekGameInfo = item.getWeekGameInfo();
                }
                // Registers the current weekGameInfo field as local field 0 so its later set()
                // calls reach onFieldChange; passing null when there is no item removes the
                // listener from a previous field.
                updateRegistration(0, itemWeekGameInfo);


                if (itemWeekGameInfo != null) {
                    // read item.weekGameInfo.get()
                    itemWeekGameInfoGet = itemWeekGameInfo.get();
                }


                if (itemWeekGameInfoGet != null) {
                    // read item.weekGameInfo.get().logo
                    itemWeekGameInfoLogo = itemWeekGameInfoGet.getLogo();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A fresh placeholder Drawable is fetched from the icon's context on every pass.
        binding.CommonBindingAdapter.loadImage(this.icon, itemWeekGameInfoLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_default_third));
    }
  }
  /* flag mapping
      flag 0 (0x1L): item.weekGameInfo
      flag 1 (0x2L): item
      flag 2 (0x4L): null
    flag mapping end*/
}
