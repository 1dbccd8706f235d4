/*
 * Wires the dialog_rich_loading views into DialogRichLoadingBinding and keeps only the dirty flag
 * that the rebind cycle needs. The constructor maps six slots, passes them to the base class,
 * clears the root's tag and calls invalidateAll. With no variables or expressions, executeBindings
 * only resets the flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class DialogRichLoadingBindingImpl extends DialogRichLoadingBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 0, the root ConstraintLayout, has no id entry; slots 1 to 5 are found by id.
    sViewsWithIds.put(R.id.idSStart, 1);
    sViewsWithIds.put(R.id.idPbLoading, 2);
    sViewsWithIds.put(R.id.idIvFailed, 3);
    sViewsWithIds.put(R.id.idTvLoading, 4);
    sViewsWithIds.put(R.id.idSEnd, 5);
  }

  public DialogRichLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public DialogRichLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts have to match the layout's view types; the two Space views come from slots 5 and 1,
    // end before start.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[2]
        , (android.widget.Space) bindings[5]
        , (android.widget.Space) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.layoutContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding sets.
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
    // Accepts any id and stores nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // There is nothing to write, so a pass only marks the binding as up to date.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
