/*
 * Binds a list-item layout whose LinearLayout root holds a single RecyclerView. The view
 * constructor runs mapBindings with two slots and passes the array on; the array constructor hands
 * the RecyclerView to the parent and flags the binding dirty. executeBindings clears the flags
 * without updating views. setVariable dispatches item, position and handler values to setters that
 * have empty bodies.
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

import presenter2.Marker;
import adapter.item.ItemBase;

public class ItemHomeRecommendBindingImpl
  extends ItemHomeRecommendBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * The one id here maps to slot 1, so the RecyclerView lands there and slot 0 holds the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Pending-work bit mask; -1 means every bit is set, so a new binding reports pending work until
   * executeBindings stores 0.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(2131297989, 1);
  }
  
  public ItemHomeRecommendBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Two slots, for the root and the RecyclerView; the array that results is passed to the other
    // constructor.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, sIncludes, sViewsWithIds));
  }
  
  public ItemHomeRecommendBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 1 is cast to RecyclerView as sViewsWithIds directs; the 0 field count means no
    // observables, consistent with onFieldChange returning false.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[1]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // Clears the root's layout tag after mapping, then setRootTag links the root view to this
    // binding.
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
      // Sets only bit 3 so hasPendingBindings returns true, then requestRebind outside the lock
      // schedules executeBindings.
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
    // Ids 1, 3 and 4 are cast and passed on and return true, and a wrong type throws
    // ClassCastException; every other id returns false.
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
  
  public void setItem(@Nullable ItemBase paramRecommendItemVM) {}
  
  public void setPosition(@Nullable Integer paramInteger) {}
}
