/*
 * Concrete binding for action_msg_badge that finds its five views and tracks whether a rebind is
 * pending; it has no variables, observed fields or expressions to apply. The first constructor
 * collects the views with mapBindings and the second assigns them by array slot. It then calls
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings later only
 * clears that flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActionMsgBadgeBindingImpl extends ActionMsgBadgeBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array, so viewStart comes from slot 1 and
   * msgState from slot 4; slot 0 is not listed and is cast to the root ConstraintLayout below.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.idVStart, 1);
    sViewsWithIds.put(R.id.idIvMsgIcon, 2);
    sViewsWithIds.put(R.id.idVEnd, 3);
    sViewsWithIds.put(R.id.idIvMsgState, 4);
  }

  public ActionMsgBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 5 covers the root slot plus the four ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActionMsgBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[1]
        );
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.layoutRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting only bit 0x1 is enough for hasPendingBindings to report true until
        // executeBindings runs.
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
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
