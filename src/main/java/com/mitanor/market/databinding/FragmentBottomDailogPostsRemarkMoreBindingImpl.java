/*
 * Builds the concrete binding for the posts-remark-more layout. A static table numbers the nine
 * views that carry ids from 1 to 9, mapBindings collects them plus the root into a ten-entry
 * array, and the constructor hands each slot to the matching parent parameter. There are no
 * variables or expressions, so the dirty flag only records whether a rebind is pending between
 * invalidateAll and executeBindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentBottomDailogPostsRemarkMoreBindingImpl extends FragmentBottomDailogPostsRemarkMoreBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTvTop, 1);
    sViewsWithIds.put(R.id.idVLineTop, 2);
    sViewsWithIds.put(R.id.idTvRemark, 3);
    sViewsWithIds.put(R.id.idTvDel, 4);
    sViewsWithIds.put(R.id.idVLineDel, 5);
    sViewsWithIds.put(R.id.idTvComplain, 6);
    sViewsWithIds.put(R.id.idTvCopyLink, 7);
    sViewsWithIds.put(R.id.idVLineCopyLink, 8);
    sViewsWithIds.put(R.id.idTvCustomCopy, 9);
  }

  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * The flag starts at -1, with every bit set, so hasPendingBindings is true even before the
   * constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public FragmentBottomDailogPostsRemarkMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public FragmentBottomDailogPostsRemarkMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes its views in alphabetical order, so the slots arrive shuffled: complain is
    // slot 6 and comes first, while top is slot 1 and comes sixth.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The binding has no variable fields, so nothing is stored, and any id is answered with true.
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
