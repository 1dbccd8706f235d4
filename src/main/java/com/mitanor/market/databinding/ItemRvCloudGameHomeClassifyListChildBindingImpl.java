/*
 * Implements the classify item binding: the three views come from the binding tags in slots 0 to
 * 2, and a two-bit dirty mask records pending work. setItemData sets bit 0x1 and invalidateAll
 * sets bit 0x2, and both call requestRebind. executeBindings then copies the mask and clears it
 * under the lock, and it loads the item's cover into the image and its title into the text only
 * when either bit is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemRvCloudGameHomeClassifyListChildBindingImpl extends ItemRvCloudGameHomeClassifyListChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public ItemRvCloudGameHomeClassifyListChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root ConstraintLayout at 0, the cover at 1 and the name at 2, all found by
    // binding tag because sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemRvCloudGameHomeClassifyListChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // All three views were found by tag, so all three tags are cleared, the root included.
    this.rootLayout.setTag(null);
    this.coverImage.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing, because 0x2 already covers every view; the 0x3 mask in
      // executeBindings checks it.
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
    // 95: binding id of the itemData variable
    if (95 == variableId) {
      setItemData((com.mitanor.market.repository.entry.AppJson) variable);
    }
    else {
      // Returning false tells the caller that this binding has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets listeners of the itemData property see the change before the views are updated.
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the mask under the lock means a change made during this pass sets a new
    // bit and causes another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String ItemDataCover = null;
    com.mitanor.market.repository.entry.AppJson itemData = mItemData;
    java.lang.String ItemDataTitle = null;

    // Example: the first pass sees 0x2, and 0x2 & 0x3 is nonzero, so the views are written even
    // though itemData is still null.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item both strings stay null, and those nulls are still passed to the views
        // below.
        if (itemData != null) {
          // read itemData.cover
          ItemDataCover = itemData.getCover();
          // read itemData.title
          ItemDataTitle = itemData.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The title, not the name, fills nameText, and icon_default is passed along as the
      // placeholder.
      CommonBindingAdapter.loadImage(this.coverImage, ItemDataCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(coverImage.getContext(), R.drawable.icon_default));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ItemDataTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemData
      flag 1 (0x2L): null
    flag mapping end*/
}
