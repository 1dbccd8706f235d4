/*
 * Connects the inflated activity_j2me_game tree to the fields of ActivityJ2meGameBinding and keeps
 * the included phone pad binding in step. The short constructor has mapBindings fill a 12-slot
 * array from view tags, sIncludes and sViewsWithIds. The long constructor casts each slot into the
 * parent constructor and then calls invalidateAll. The layout binds no values of its own, so
 * mDirtyFlags only records that a pass is due. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also forward to phonePad, and onFieldChange marks a
 * pass due when phonePad reports a change.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ActivityJ2meGameBindingImpl extends ActivityJ2meGameBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The view in slot 1, the phone pad container, hosts an include of layout_j2me_phone_pad, and
    // that include's binding is placed in slot 2.
    sIncludes.setIncludes(1, 
                new String[] {"layout_j2me_phone_pad"},
                new int[] {2},
                new int[] {R.layout.layout_j2me_phone_pad});
    // These views are found only by android:id and are mapped to slots 3 to 11. Slot 0 is the
    // root, and slots 1 and 2 come from the include above.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idFlGameContainer, 3);
    sViewsWithIds.put(R.id.idLlJ2meDisplayableContainer, 4);
    sViewsWithIds.put(R.id.idFlPadContainer, 5);
    sViewsWithIds.put(R.id.idFlLoading, 6);
    sViewsWithIds.put(R.id.idIvLoadingCover, 7);
    sViewsWithIds.put(R.id.idIvLoadingCoverLayer, 8);
    sViewsWithIds.put(R.id.idSblvLoadingBrand, 9);
    sViewsWithIds.put(R.id.idTvLoading, 10);
    sViewsWithIds.put(R.id.idIvGamePause, 11);
  }

  public ActivityJ2meGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ActivityJ2meGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 means one observed local field, slot 0, which onFieldChange routes to phonePad. Each
    // bindings index must line up with the parent constructor's parameter order, for example
    // bindings[11] is the pause button.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[0]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[7]
      , (android.view.View) bindings[8]
      , (android.widget.LinearLayout) bindings[4]
      , (com.mitanor.market.databinding.LayoutJ2mePhonePadBinding) bindings[2]
      , (com.mitanor.market.widget.SimulatorBrandLoadingView) bindings[9]
      , (com.mitanor.market.widget.DotsProgress) bindings[10]
      );
    this.phonePadContainer.setTag(null);
    this.rootContainer.setTag(null);
    setContainedBinding(this.phonePad);
    // Attaches this binding to the root view so a later bind on that view finds it instead of
    // mapping again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the flag listed as null below, the full-rebind marker. Plain assignment replaces
        // the all-ones starting value rather than adding to it.
        mDirtyFlags = 0x2L;
    }
    phonePad.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included pad counts as pending here too, even when this binding's own
    // flags are clear.
    if (phonePad.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included pad observe lifecycle-aware data with the same owner
    // as this binding.
    phonePad.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePhonePad((com.mitanor.market.databinding.LayoutJ2mePhonePadBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePhonePad(LayoutJ2mePhonePadBinding phonePad, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Field id 0 sets flag 0x1. Returning true tells the caller a rebind must be scheduled.
          // Any other field id is ignored.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // The flags are cleared without being read, because no view here takes a bound value. Only
      // the pad's pending bindings are run.
      mDirtyFlags = 0;
    }
    executeBindingsOn(phonePad);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): phonePad
      flag 1 (0x2L): null
    flag mapping end*/
}
