/*
 * Concrete binding for the banner item layout that keeps a dirty-bit word guarding rebinds.
 * Construction unpacks the one mapped view, clears its tag, tags the root and calls invalidateAll,
 * which sets bit 0x4 and asks for a rebind. executeBindings writes nothing to views and only
 * clears the bits again. setVariable routes id 96 to the position setter and id 97 to the
 * presenter setter.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import presenter2.Marker;

public class ItemOnlineBannerBindingImpl extends ItemOnlineBannerBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts at -1, with all bits set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public ItemOnlineBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the layout's single view into a one-slot array, which the other
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  public ItemOnlineBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Banner) bindings[0]
        );
    this.imageBanner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      // Any other id leaves every field untouched and returns false, telling the caller that the
      // variable does not belong to this layout.
      if (96 == variableId) {
          setItemPosition((java.lang.Integer) variable);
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
  public void setItemPresenter(@Nullable Marker ItemPresenter) {
      // Only stores the value; no dirty bit is set and no rebind is requested here.
      this.itemPresenter = ItemPresenter;
  }
  @Override
  public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
      this.itemPosition = ItemPosition;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so no observable is ever registered and there is nothing to react
    // to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
