/*
 * Concrete binding for the video trimmer layout: the static table maps view ids to slots,
 * mapBindings walks the root view to fill a 12-slot array, and the constructor hands each slot to
 * the matching field of the parent class. Nothing is bound from data; the dirty flag only tracks
 * whether a rebind has been requested and not yet run.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class LayoutVideoTrimmerViewBindingImpl extends LayoutVideoTrimmerViewBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 to 11 come from this table, and slot 0 is the root itself. For example
    // idFlVideoFrame goes to slot 7, which the constructor casts to FrameLayout for flVideoFrame.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idSContent, 1);
    sViewsWithIds.put(R.id.idZVideo, 2);
    sViewsWithIds.put(R.id.idTvVideoShootTip, 3);
    sViewsWithIds.put(R.id.idRvVideoFrames, 4);
    sViewsWithIds.put(R.id.idIvPlayType, 5);
    sViewsWithIds.put(R.id.idVSpaceStart, 6);
    sViewsWithIds.put(R.id.idFlVideoFrame, 7);
    sViewsWithIds.put(R.id.idVSpaceEnd, 8);
    sViewsWithIds.put(R.id.idTvCancel, 9);
    sViewsWithIds.put(R.id.idIvVideoPlay, 10);
    sViewsWithIds.put(R.id.idTvFinish, 11);
  }

  /**
   * Starts at -1 and becomes 1 in the constructor's invalidateAll, so hasPendingBindings reports
   * true until the first executeBindings sets it to 0.
   */
  public long mDirtyFlags = -1L;

  public LayoutVideoTrimmerViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public LayoutVideoTrimmerViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.Space) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[6]
        , (com.mitanor.market.widget.ZVideoView) bindings[2]
        );
    // The root is both slot 0 and clRoot; its plain tag is cleared once mapping has read it, and
    // setRootTag then records this binding on the root so it can be found from the view later.
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }
}
