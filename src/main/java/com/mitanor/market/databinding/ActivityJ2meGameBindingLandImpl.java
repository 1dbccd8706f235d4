/*
 * Maps an inflated activity_j2me_game tree onto ActivityJ2meGameBinding in the same way as
 * ActivityJ2meGameBindingImpl: the same slot numbers, include, flag values and forwarding to
 * phonePad, line for line. mapBindings fills a 12-slot array. The constructor casts the slots into
 * the parent fields, clears the tags of the two framed containers, and links the pad binding.
 * Calls that invalidate, check, rebind or change the lifecycle owner are each applied to this
 * binding first and then to phonePad, so the pad never lags behind the screen around it.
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

public class ActivityJ2meGameBindingLandImpl extends ActivityJ2meGameBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The include sits under slot 1 and its binding lands in slot 2. Changing the slot numbers
    // here requires the same change to the casts in the constructor.
    sIncludes.setIncludes(1, 
                new String[] {"layout_j2me_phone_pad"},
                new int[] {2},
                new int[] {R.layout.layout_j2me_phone_pad});
    // These are id-only views with no binding expressions. They are located by id and stored at
    // the slot given.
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

  public ActivityJ2meGameBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 must cover every slot used here, 0 through 11. A smaller array would leave the higher
    // casts out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ActivityJ2meGameBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root container and slot 1 the phone pad container, so those two are the views
    // whose tags are cleared below.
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
    // Clears the view tag these containers carried in the layout, so a finished view does not keep
    // the marker the mapping step used.
    this.phonePadContainer.setTag(null);
    this.rootContainer.setTag(null);
    // Makes this binding the container of phonePad, so a rebind requested by the pad is carried
    // out through this binding.
    setContainedBinding(this.phonePad);
    setRootTag(root);
    // Schedules the first binding pass at once, so the pad is bound even if no one calls
    // invalidateAll later.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0x2 is the full-rebind marker listed in the mapping at the end of the class.
        mDirtyFlags = 0x2L;
    }
    phonePad.invalidateAll();
    // The pass runs later, not inside this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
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
    // The pad is given the same lifecycle owner right after this binding.
    phonePad.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only observed slot, which matches the count of 1 passed to the
        // parent constructor.
        return onChangePhonePad((com.mitanor.market.databinding.LayoutJ2mePhonePadBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangePhonePad(LayoutJ2mePhonePadBinding phonePad, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Only field id 0 sets flag 0x1. Other ids return false and schedule nothing.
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
      // No flag is read before clearing, because only the included pad has values to apply.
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
