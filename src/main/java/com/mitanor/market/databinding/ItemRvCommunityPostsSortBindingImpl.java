/*
 * Concrete binding for the sort row. The static id table tells mapBindings which views to collect
 * and at which array slot, and the constructor casts those slots into the base class's view
 * fields. Both setters only store their value, and executeBindings just clears the dirty mask, so
 * no view is written from position or item here.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvCommunityPostsSortBindingImpl extends ItemRvCommunityPostsSortBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array. Slot 0 is the root, so the five ids fill
    // slots 1 to 5, matching the casts in the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.idTvDesc, 1);
    sViewsWithIds.put(R.id.idClType, 2);
    sViewsWithIds.put(R.id.idTvDefault, 3);
    sViewsWithIds.put(R.id.idTvHot, 4);
    sViewsWithIds.put(R.id.idTvLatest, 5);
  }

  public ItemRvCommunityPostsSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five id-matched views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ItemRvCommunityPostsSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.CheckedTextView) bindings[3]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        , (android.widget.CheckedTextView) bindings[4]
        , (android.widget.CheckedTextView) bindings[5]
        );
    // Clears the lookup tag mapBindings used on the root now that the view is held in a field.
    this.rootLayout.setTag(null);
    // Stores this binding on the root so DataBindingUtil can find it from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones starting mask with 0x4, so hasPendingBindings reports true until
        // executeBindings runs.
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
    // Any id other than these two changes nothing and returns false, letting callers detect a
    // variable this layout does not take.
    if (95 == variableId) {
        setItem((com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsSort) variable);
    }
    else if (96 == variableId) {
        setPosition((java.lang.Integer) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.position = Position;
  }
  @Override
  public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.community.ItemRvCommunityPostsSort Item) {
    this.item = Item;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Resetting to 0 makes hasPendingBindings false; no view is updated in this pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
