/*
 * Concrete binding for item_topic_announcement that only finds views and binds no expressions.
 * idTitle and idDetails map to slots 1 and 2, the root ConstraintLayout fills slot 0, and the
 * constructor passes the title and image to the parent. Rebinding clears mDirtyFlags and nothing
 * else.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public class ItemTopicAnnouncementBindingImpl extends ItemTopicAnnouncementBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Both views are collected by id because the layout gives them no binding expression.
    sViewsWithIds.put(com.mitanor.market.R.id.idTitle, 1);
    sViewsWithIds.put(com.mitanor.market.R.id.idDetails, 2);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Every bit is set until the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags = -1L;

  public ItemTopicAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemTopicAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slot 2 goes to the image and slot 1 to the title, following the parent's parameter order.
    // The local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[1]);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
      // A non-zero value keeps hasPendingBindings true until executeBindings resets it.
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
