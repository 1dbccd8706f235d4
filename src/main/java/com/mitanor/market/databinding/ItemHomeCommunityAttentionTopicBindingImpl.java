/*
 * Binds item_home_community_attention_topic by locating views only. Three child views are found by
 * id through sViewsWithIds and the root by its slot. With no expressions, executeBindings merely
 * clears the dirty flag set by invalidateAll.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemHomeCommunityAttentionTopicBindingImpl extends ItemHomeCommunityAttentionTopicBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array: the description text to 1, the list to 2 and the
   * add image to 3, with slot 0 left for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.idTvDesc, 1);
    sViewsWithIds.put(R.id.idRvList, 2);
    sViewsWithIds.put(R.id.idIvAdd, 3);
  }

  public ItemHomeCommunityAttentionTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 4 covers the root plus the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemHomeCommunityAttentionTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        , (RecyclerView) bindings[2]
        , (MediumBoldTextView) bindings[1]
        );
    // Only contentLayout's tag is cleared; the three id-mapped views keep theirs.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no variables, 0x1 is the only flag and stands for all.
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so clearing the flag is the entire pass and hasPendingBindings
      // becomes false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
