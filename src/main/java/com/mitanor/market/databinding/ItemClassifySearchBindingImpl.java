/*
 * Concrete binding for item_classify_search. It locates the root LinearLayout and the two views
 * with ids and passes them to the abstract base. It tracks rebinding through mDirtyFlags. The
 * layout has no variables and no observed fields, so executeBindings only clears the flag that
 * invalidateAll set, and setVariable and onFieldChange change nothing.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * 搜索模块
 */
public class ItemClassifySearchBindingImpl extends ItemClassifySearchBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is taken by the root, so search is
   * slot 1 and idEdit slot 2.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.search, 1);
    sViewsWithIds.put(R.id.idEdit, 2);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  public ItemClassifySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size 3 covers the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemClassifySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields; the casts must follow the slots in sViewsWithIds, so a change to
    // one needs the same change to the other.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (MediumBoldTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view, where a later
    // bind on the same view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough with no variables; any non-zero value makes hasPendingBindings report
        // true until executeBindings runs.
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
    // Returns true for any id and discards the value, since there is no variable to store it in.
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public void executeBindings() {
    // Clearing under the same lock as invalidateAll keeps a concurrent invalidate from being half
    // seen.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
