/*
 * Fills the fragment_dialog_app_detail binding by finding eight views by id under a LinearLayout
 * root. There are no includes and no observed fields. setVm only stores the model. executeBindings
 * just clears the dirty flags and sets nothing on the views, so this binding serves as a holder
 * that gives direct access to the views.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class FragmentDialogAppDetailBindingImpl extends FragmentDialogAppDetailBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Null because this layout includes no other layouts.
    sIncludes = null;
    // Each view is found by R.id and placed in the slot given here. Slot 0 is left for the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.save_picture, 1);
    sViewsWithIds.put(R.id.share_qq, 2);
    sViewsWithIds.put(R.id.share_wx, 3);
    sViewsWithIds.put(R.id.share_wx_zone, 4);
    sViewsWithIds.put(R.id.share_qq_zone, 5);
    sViewsWithIds.put(R.id.share_more, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.feedback, 8);
  }
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public FragmentDialogAppDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentDialogAppDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no fields are observed, which is why onFieldChange always returns false. Each
    // slot is passed in the position of the matching constructor parameter, for example slot 7
    // goes to divider and slot 8 to feedback.
    super(bindingComponent, root, 0
      , (android.view.View) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tag left on the root after lookup.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues a pass. Since executeBindings only clears flags, this pass leaves the views as they
    // were inflated.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the invalidate bit, 0x2, so hasPendingBindings reports true until the next
        // pass.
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
    // 215 is the binding id of this layout's view model variable
    if (215 == variableId) {
      setVm((com.mitanor.market.viewmodel.dialog.DialogDEtailBottomVM) variable);
    }
    else {
      // An unknown id returns false, so a caller can tell this layout has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.mitanor.market.viewmodel.dialog.DialogDEtailBottomVM Vm) {
    // Only stores the model. No bit is set and no rebind is requested, so views are not updated
    // from it.
    this.mVm = Vm;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so every change report is ignored.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears the pending state so hasPendingBindings turns false. No view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
