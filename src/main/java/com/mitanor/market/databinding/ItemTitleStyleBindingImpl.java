/*
 * Concrete binding for item_title_style that only locates views. The layout binds no expressions,
 * so a rebind just clears the dirty flag. sViewsWithIds puts title, sub_title and more at slots 1
 * to 3, mapBindings fills a four-slot array with the root at slot 0, and the constructor hands
 * those slots to the parent.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTitleStyleBindingImpl extends ItemTitleStyleBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings gets null here.
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.mitanor.market.R.id.title, 1);
    sViewsWithIds.put(com.mitanor.market.R.id.sub_title, 2);
    sViewsWithIds.put(com.mitanor.market.R.id.more, 3);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Has every bit set until the constructor calls invalidateAll, which lowers it to 1.
   */
  public long mDirtyFlags = -1L;

  public ItemTitleStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ItemTitleStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed. The slots are passed as 3, 2, 1 to match
    // the parent's order of moreView, subTitleView, titleView.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the mapping tag on the root before setRootTag stores this binding there.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any non-zero value makes hasPendingBindings true until executeBindings resets it to 0.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
