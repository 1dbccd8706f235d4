/*
 * Binds an inflated list-item layout made of a root LinearLayout, a TextView and a RecyclerView.
 * The two-argument constructor finds the views through mapBindings and passes them to the
 * three-argument constructor, which marks the binding dirty. executeBindings then clears that
 * state without touching any view. setVariable routes item, position and handler values to setters
 * that have empty bodies.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import presenter2.Marker;
import adapter.item.ItemBase;

public class ItemHomeNewGameBindingImpl
  extends ItemHomeNewGameBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Bit mask of pending work; -1 sets every bit, so a new binding reports pending work until
   * executeBindings stores 0.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(2131297902, 1);
    sViewsWithIds.put(2131297901, 2);
  }
  
  public ItemHomeNewGameBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  public ItemHomeNewGameBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 2 is cast to RecyclerView and slot 1 to TextView, matching the slot values in
    // sViewsWithIds; the 0 tells the parent that no observable fields are tracked, which fits
    // onFieldChange returning false.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // The root's layout tag is cleared once mapBindings has read it, and setRootTag then links the
    // root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only bit 3, which is enough to make hasPendingBindings true; requestRebind runs
      // outside the lock and schedules executeBindings.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // Ids 1, 3 and 4 are cast and handed to their setter and return true, and a value of the wrong
    // type throws ClassCastException; any other id returns false.
    if (1 == paramInt) {
      setItem((ItemBase)paramObject);
    } else if (3 == paramInt) {
      setPosition((Integer)paramObject);
    } else if (4 == paramInt) {
      setHandler((Marker)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  public void setHandler(@Nullable Marker paramCategoryInfo) {}
  
  public void setItem(@Nullable ItemBase paramNewGameItemVM) {}
  
  public void setPosition(@Nullable Integer paramInteger) {}
}
