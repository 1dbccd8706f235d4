/*
 * Concrete binding for fragment_home_follow whose only bound view is the root ConstraintLayout, so
 * it has no included layouts and no views mapped by id. Pending work is tracked in mDirtyFlags:
 * construction and invalidateAll set a flag and request a rebind, executeBindings only clears the
 * flags, and hasPendingBindings reports whether any flag is still set. setVariable routes its one
 * known variable id to setHomeFollowVM, which stores the view model without raising a flag.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.viewmodel.fragment.home.HomeFollowVM;

public class FragmentHomeFollowBindingImpl extends FragmentHomeFollowBinding {
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = null;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentHomeFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings is asked for a single slot, which holds the root view at index 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public FragmentHomeFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag the layout left on the root before setRootTag records this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR replaces the all-ones starting value and leaves only the
        // 0x2 bit set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
      // Any other id returns false, so the caller learns that this binding has no such variable.
      if (86 == variableId) {
          setHomeFollowVM((HomeFollowVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setHomeFollowVM(@Nullable HomeFollowVM HomeFollowVM) {
    this.mHomeFollowVM = HomeFollowVM;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }

  // pending-binding flags; 0x2L marks a full invalidation
  public long mDirtyFlags = 0xffffffffffffffffL;
}
