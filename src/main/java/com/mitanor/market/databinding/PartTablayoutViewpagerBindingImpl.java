/*
 * Concrete binding for part_tablayout_viewpager, a layout with more than one top-level view, so it
 * works on an array of roots instead of a single root. It casts the mapped views into the
 * indicator and pager fields, tags every root with itself, and records pending work in
 * mDirtyFlags. setVariable routes one variable id to setViewModel. executeBindings only clears the
 * flags under the instance lock.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.part.TabVpagerVM;

public class PartTablayoutViewpagerBindingImpl extends PartTablayoutViewpagerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public PartTablayoutViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // mapBindings scans every view in roots and fills a 2-slot array; sViewsWithIds is null here,
    // so no id-based slots are added.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }
  public PartTablayoutViewpagerBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] becomes the binding's root view, while slot 0 is cast to ScrollIndicatorView and
    // slot 1 to ViewPager.
    super(bindingComponent, roots[0], 0
        , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[0]
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        );
    // Both views lose their inflation tags, and setRootTag(roots) then records this binding on
    // each root.
    this.scrollIndicator.setTag(null);
    this.contentPager.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only flag this class sets, and any nonzero value reads as pending.
        mDirtyFlags = 0x2L;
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
    // Only variable id 186 is accepted and passed to setViewModel; for any other id the method
    // returns false.
    if (186 == variableId) {
      setViewModel((TabVpagerVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable TabVpagerVM ViewModel) {
    // Only stores the model; it leaves mDirtyFlags and the views unchanged.
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
  // nonzero while bindings are pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
