/*
 * Binds a list-item layout with a LinearLayout root that holds a TextView and a RecyclerView.
 * Construction goes through mapBindings, then the array constructor, which hands the views to the
 * parent and flags the binding dirty. executeBindings only resets the flags. setVariable accepts
 * item, position and handler values, but the setters it calls do nothing with them.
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

public class ItemHomeOfficialGameBindingImpl
  extends ItemHomeOfficialGameBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Pending-work bits; starting at -1 makes hasPendingBindings true before any call, and
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(2131297923, 1);
    sViewsWithIds.put(2131297922, 2);
  }
  
  public ItemHomeOfficialGameBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  public ItemHomeOfficialGameBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The casts follow the slot numbers in sViewsWithIds, with the RecyclerView in slot 2 and the
    // TextView in slot 1; the 0 field count means nothing is observed, so onFieldChange has no
    // work.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // Clears the tag that mapBindings consumed, then setRootTag ties the root view back to this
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
      // Writes bit 3 under the lock so hasPendingBindings turns true; requestRebind is called
      // after the lock is released and schedules executeBindings.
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
    // Returns true for ids 1, 3 and 4 after casting to ItemBase, Integer or Marker, where a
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
  
  public void setItem(@Nullable ItemBase paramOfficialGameModel) {}
  
  public void setPosition(@Nullable Integer paramInteger) {}
}
