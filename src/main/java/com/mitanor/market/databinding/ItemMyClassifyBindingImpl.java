/*
 * Concrete binding for item_my_classify. The constructor collects the layout's views into an array
 * indexed by sViewsWithIds, passes them to the base class and requests a first rebind. All pending
 * work is kept as bits in mDirtyFlags, which is always read and written under the binding's own
 * lock. invalidateAll sets the flags, hasPendingBindings tests them and executeBindings clears
 * them. The item arrives through setVariable or setItem and is held in mItem. executeBindings
 * writes nothing to the views and only clears the flags.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.classify.ItemMyClassify;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemMyClassifyBindingImpl extends ItemMyClassifyBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.add_classify, 2);
    sViewsWithIds.put(R.id.idRv, 3);
  }

  /**
   * Starting at -1 sets every bit, so the binding counts as pending from the moment it is created,
   * before invalidateAll narrows the flags to 0x2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public ItemMyClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 4 covers the root at index 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemMyClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (RecyclerView) bindings[3]
      , (MediumBoldTextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag records this binding on the root view, so a later bind on the same view can find
    // it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps this write from interleaving with the read in hasPendingBindings and the
    // clear in executeBindings.
    synchronized(this) {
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
    // Only variable id 95 is recognised; any other id returns false, which tells the caller
    // nothing was applied.
    if (95 == variableId) {
      setItem((ItemMyClassify) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ItemMyClassify Item) {
    // Only the reference is stored, and getItem hands it back.
    this.mItem = Item;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate, so a rebind only resets the pending flags to zero.
      mDirtyFlags = 0;
    }
  }
}
