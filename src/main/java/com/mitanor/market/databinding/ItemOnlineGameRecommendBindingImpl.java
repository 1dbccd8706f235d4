/*
 * Binds a list-item layout in which a LinearLayout root holds a TextView and a RecyclerView. The
 * view constructor maps three slots with mapBindings, and the array constructor passes the views
 * to the parent and marks the binding dirty. executeBindings resets the flags without touching
 * views. setVariable sends item, position and handler values to setters whose bodies are empty.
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

public class ItemOnlineGameRecommendBindingImpl
  extends ItemOnlineGameRecommendBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Pending-work bits; -1 has every bit set, so hasPendingBindings is true until executeBindings
   * writes 0.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;
  
  static
  {
    sViewsWithIds.put(2131297991, 1);
    sViewsWithIds.put(2131297990, 2);
  }
  
  public ItemOnlineGameRecommendBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  public ItemOnlineGameRecommendBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slot 2 is cast to RecyclerView and slot 1 to TextView, as sViewsWithIds assigns; a field
    // count of 0 means no observables, matching onFieldChange returning false.
    super(paramDataBindingComponent, paramView, 0, (RecyclerView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    // Drops the layout tag after mapping, then setRootTag links the root view to this binding.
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
      // Only bit 3 is set, which makes hasPendingBindings true; requestRebind runs outside the
      // lock and schedules executeBindings.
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
    // Ids 1, 3 and 4 are cast and forwarded and return true, and a value of the wrong type throws
    // ClassCastException; all other ids return false.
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
  
  public void setItem(@Nullable ItemBase paramOnlineGameRecommendModel) {}
  
  public void setPosition(@Nullable Integer paramInteger) {}
}
