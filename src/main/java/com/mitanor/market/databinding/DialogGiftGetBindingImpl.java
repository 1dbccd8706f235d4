/*
 * Connects the gift-claim layout's views to DialogGiftGetBinding; there are no variables or
 * expressions to bind. The constructor finds the root and five id'd views through mapBindings.
 * invalidateAll sets a single bit, and executeBindings clears it without touching any view.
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
import com.luck.picture.lib.widget.MediumBoldTextView;

public class DialogGiftGetBindingImpl extends DialogGiftGetBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The layout has no includes. Slot 0 is the root and slots 1 to 5 are the id'd views, which
    // gives the size of 6 passed to mapBindings.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvTitle, 1);
    sViewsWithIds.put(R.id.idTvContent, 2);
    sViewsWithIds.put(R.id.idTvGet, 3);
    sViewsWithIds.put(R.id.idVLine, 4);
    sViewsWithIds.put(R.id.idTvEnterGame, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;

  public DialogGiftGetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogGiftGetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With a local field count of 0 nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (MediumBoldTextView) bindings[5]
        , (TextView) bindings[3]
        , (MediumBoldTextView) bindings[1]
        , (View) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // The pass this schedules only clears the flag, after which hasPendingBindings reports false.
    requestRebind();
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
