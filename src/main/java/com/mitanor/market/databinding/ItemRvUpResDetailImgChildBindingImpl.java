/*
 * Implements the image item binding. It finds the root by binding tag and the cover and type views
 * by resource id, then keeps a dirty mask that executeBindings simply clears. setImageType and
 * setPosition only store their values, so this class does not drive what the views show.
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

import com.mitanor.market.R;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemRvUpResDetailImgChildBindingImpl extends ItemRvUpResDetailImgChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Indices 1 and 2 of the mapBindings array receive the cover image and the type text, matching
    // the casts in the next constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idImgCover, 1);
    sViewsWithIds.put(R.id.idImageType, 2);
  }

  public ItemRvUpResDetailImgChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemRvUpResDetailImgChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (ShapeableImageView) bindings[1]
        );
    // Only the root was found by tag, so only its tag is cleared.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The 0x4 value only makes hasPendingBindings true until the next executeBindings zeroes
        // it.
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
    // Here id 95 selects imageType and 96 selects position; other ids return false.
    if (95 == variableId) {
      setImageType((String) variable);
    }
    else if (96 == variableId) {
      setPosition((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.position = Position;
  }

  @Override
  public void setImageType(@Nullable String ImageType) {
    // No dirty bit is set and no rebind follows, so this call leaves the screen unchanged.
    this.imageType = ImageType;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing in this layout is bound, so only the dirty state is cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
