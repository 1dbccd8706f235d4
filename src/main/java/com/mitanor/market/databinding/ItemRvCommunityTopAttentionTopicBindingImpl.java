/*
 * Binds the same block but has no variables: it only maps the five views into fields and keeps the
 * dirty-flag bookkeeping the base class expects. executeBindings just clears the flags, so every
 * visual change has to be made by the caller through the view fields.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;

public class ItemRvCommunityTopAttentionTopicBindingImpl extends ItemRvCommunityTopAttentionTopicBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The four non-root views are found by id into slots 1 to 4, and the root container takes slot
    // 0; the 5 passed to mapBindings is that array length.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idRvList, 1);
    sViewsWithIds.put(R.id.idIvDef, 2);
    sViewsWithIds.put(R.id.idBarrierLine, 3);
    sViewsWithIds.put(R.id.idVLine, 4);
  }

  // state tracking
  public long mDirtyFlags = -1L;

  public ItemRvCommunityTopAttentionTopicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ItemRvCommunityTopAttentionTopicBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Barrier) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[1]
        , (View) bindings[4]
        );
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag; it keeps hasPendingBindings true until the next executeBindings pass
      // clears it.
      mDirtyFlags = 0x1L;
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
    // This layout has no variables, yet any id is reported as set and the value is dropped.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing here depends on data, so the pass only resets the flags under the lock.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
