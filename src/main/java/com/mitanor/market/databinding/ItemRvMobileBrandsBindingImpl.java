/*
 * Concrete binding for the brand list item: it writes BrandBean's title into the one TextView. The
 * constructor maps one slot, clears its tag and calls invalidateAll, so the first executeBindings
 * sets the text. setBrand sets bit 0x1, reports id 95 and requests a rebind. setVariable accepts
 * only id 95, and mDirtyFlags is read and changed under the instance lock.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.BrandBean;

public class ItemRvMobileBrandsBindingImpl extends ItemRvMobileBrandsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // bit 0x1: brand changed, bit 0x2: full rebind
  public long mDirtyFlags = -1L;

  public ItemRvMobileBrandsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is mapped, because the root view is itself the brand TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public void setBrand(@Nullable BrandBean ItemData) {
    this.brand = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    // Asks the base to schedule executeBindings, which then sees bit 0x1.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A null brand leaves brandTitle null, and the text view is still set to null.
    BrandBean brand = this.brand;
    String brandTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
              if (brand != null) {
                    // read brand.title
                      brandTitle = brand.getTitle();
              }
    }
    // 0x3 combines the brand bit 0x1 and the full-rebind bit 0x2. For example, right after
    // construction the flags are 0x2, 0x2 & 0x3 is nonzero, and the text is set.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.brandsText, brandTitle);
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
  public void invalidateAll() {
    synchronized(this) {
        // Here full rebind is bit 0x2, not 0x4 as in the mini-game bindings, because this layout
        // has only one variable.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (95 == variableId) {
      setBrand((BrandBean) variable);
    }
    else {
      // Any id other than 95 is not handled, and the method returns false.
      variableSet = false;
    }
    return variableSet;
  }

  public ItemRvMobileBrandsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
    // Clears the tag that mapBindings used to find the view, then sets the root tag so the view
    // maps back to this binding.
    this.brandsText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        // The local field count is 0, so no change of an observed field is handled.
        return false;
    }
  }
}
