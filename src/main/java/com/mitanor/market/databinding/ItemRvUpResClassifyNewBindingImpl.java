/*
 * Implements the classify item binding with a dirty-bit mask: setClassify sets 0x1, invalidateAll
 * sets 0x4, and each asks the framework for a rebind. When executeBindings runs, it takes and
 * clears the mask under the object's lock. If bit 0x1 or 0x4 was set, it writes the classify's
 * selected flag to the CheckedTextView and its name to both text views. Construction locates the
 * three views, clears their tags and forces a first full pass.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvUpResClassifyNewBindingImpl extends ItemRvUpResClassifyNewBinding {

  /**
   * Both are null: there are no included layouts, and all three views are found by their binding
   * tags alone.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemRvUpResClassifyNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ItemRvUpResClassifyNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // In the mapBindings array, index 0 is the root, 1 the parent classify text and 2 the checked
    // view; a local field count of 0 means no observables are watched, so onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (CheckedTextView) bindings[2]
        , (MediumBoldTextView) bindings[1]
        );
    this.rootLayout.setTag(null);
    this.classifyView.setTag(null);
    this.parentClassifyView.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting mask with 0x4, so the first executeBindings writes every
    // view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any id other than 95 or 96 returns false, and a value of the wrong type throws
    // ClassCastException.
    if (95 == variableId) {
      setClassify((WelfareOnlineGameClassify) variable);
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
  public void setClassify(@Nullable WelfareOnlineGameClassify Classify) {
    this.classify = Classify;
    synchronized(this) {
      // Example: after a pass clears the mask, this leaves 0x1; 0x1 & 0x5 is nonzero, so the next
      // pass rewrites all three views.
      mDirtyFlags |= 0x1L;
    }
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
    // Copy and zero under the lock, so a setter that runs during the view updates keeps its bit
    // for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WelfareOnlineGameClassify classify = this.classify;
    boolean classifySelected = false;
    String classifyNameClassifyNames = null;

    if ((dirtyFlags & 0x5L) != 0) {
                // A null classify leaves false and null, so the view is unchecked and both texts
                // are set from null.
                if (classify != null) {
                    // read classify.selected
                    classifySelected = classify.isSelected();
                    // read classify.name
                    classifyNameClassifyNames = classify.getName();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                  this.classifyView.setChecked(classifySelected);
                  TextViewBindingAdapter.setText(this.classifyView, classifyNameClassifyNames);
                  TextViewBindingAdapter.setText(this.parentClassifyView, classifyNameClassifyNames);
            }
    }
  }
  // dirty bits: 0x1 classify changed, 0x4 full rebind
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
