/*
 * Builds the concrete binding for the remark-more layout. A static table assigns slots to the
 * eleven views that carry ids, mapBindings fills a twelve-entry array from the root, and the
 * constructor reorders those slots into the parent's alphabetical parameter list. The root
 * LinearLayout sits in slot 0 and is held only here. There are no variables or expressions, so the
 * dirty flag simply records whether a rebind is pending between invalidateAll and executeBindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentBottomDailogRemarkMoreBindingImpl extends FragmentBottomDailogRemarkMoreBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slots run from the handle group at 1 to cancel at 11. Together with the root at
    // slot 0, the array passed to mapBindings has 12 entries.
    sViewsWithIds.put(R.id.idLlHandle, 1);
    sViewsWithIds.put(R.id.idTvEdit, 2);
    sViewsWithIds.put(R.id.idVLineEdit, 3);
    sViewsWithIds.put(R.id.idTvRemark, 4);
    sViewsWithIds.put(R.id.idVLineRemark, 5);
    sViewsWithIds.put(R.id.idTvDel, 6);
    sViewsWithIds.put(R.id.idVLineDel, 7);
    sViewsWithIds.put(R.id.idTvComplain, 8);
    sViewsWithIds.put(R.id.idLlCopy, 9);
    sViewsWithIds.put(R.id.idTvCustomCopy, 10);
    sViewsWithIds.put(R.id.idTvCancel, 11);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public FragmentBottomDailogRemarkMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public FragmentBottomDailogRemarkMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two group casts come first: llCopy is slot 9 and llHandle is slot 1. Cancel, at slot 11,
    // then leads the text items. Each cast must match the view's type in the layout, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag records this binding on the root so
    // DataBindingUtil can return it for that view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any non-zero value counts as pending, including the initial -1.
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
        // Only the flag is reset, because there is nothing to write into the views.
        mDirtyFlags = 0;
    }
  }
}
