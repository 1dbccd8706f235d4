/*
 * Binds a list-item layout of a LinearLayout root with a TextView and a RecyclerView inside it.
 * The view constructor builds a three-slot array with mapBindings, and the array constructor
 * passes the views to the parent and marks everything dirty. executeBindings just zeroes the
 * flags. setVariable accepts three variable ids and forwards them to setters that have empty
 * bodies.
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

public class ItemHomeWonderfulCollectionBindingImpl
  extends ItemHomeWonderfulCollectionBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Each key is a view id from the layout and each value is the array slot it fills, here slots 1
   * and 2, with slot 0 left for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Pending-work bits that start fully set at -1; hasPendingBindings reports true until
   * executeBindings writes 0.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(2131296526, 1);
    sViewsWithIds.put(2131296524, 2);
  }
  
  public ItemHomeWonderfulCollectionBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  public ItemHomeWonderfulCollectionBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 2 becomes the RecyclerView and slot 1 the TextView, per sViewsWithIds; passing 0 fields
    // means nothing is observed, so onFieldChange returns false.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // Clears the tag mapBindings used, then setRootTag links the root view back to this binding.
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
      // Bit 3 alone marks the binding dirty; requestRebind runs after the lock is released and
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
    // Ids 1, 3 and 4 cast the value to ItemBase, Integer or Marker and return true, and a
    // mismatched type throws ClassCastException; other ids return false.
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
  
  public void setItem(@Nullable ItemBase paramCollectionItemVM) {}
  
  public void setPosition(@Nullable Integer paramInteger) {}
}
