/*
 * Completes the activity_posts_edit binding. mapBindings gathers the inflated views into a
 * six-slot array, and the constructor hands those slots to the abstract class's fields. A
 * dirty-flag word is set by invalidateAll and cleared by executeBindings, both under a lock on
 * this object. No field is observed and executeBindings writes nothing to views, so a binding pass
 * only resets the flags.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.PostsEditVM;

public class ActivityPostsEditBindingImpl extends ActivityPostsEditBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives the slot numbers that mapBindings uses. Slot 0 is read as the root ConstraintLayout in
   * the constructor and needs no entry here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.idTl, 1);
    sViewsWithIds.put(R.id.idTvTitle, 2);
    sViewsWithIds.put(R.id.idTvPublish, 3);
    sViewsWithIds.put(R.id.idVLine, 4);
    sViewsWithIds.put(R.id.idFcvContent, 5);
  }

  public ActivityPostsEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  public ActivityPostsEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the table above: idTvPublish maps to 3, so bindings[3] becomes publishText. A
    // local field count of 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (FragmentContainerView) bindings[5]
        , (Toolbar) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[4]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced by
    // 0x2 before any bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (136 == variableId) {
      setViewModel((PostsEditVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PostsEditVM ViewModel) {
    // Only stores the model; it sets no flag and requests no rebind.
    this.viewModel = ViewModel;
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
  // pending rebind flags; all bits set until the first bind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
