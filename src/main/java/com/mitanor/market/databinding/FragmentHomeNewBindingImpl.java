/*
 * Concrete binding for fragment_home_new that maps nine slots from the layout: slot 0 is the
 * coordinator root, slot 1 is the included toolbar, and slots 2 to 8 are views found by id. It
 * keeps the included toolbar in step with its own state. Setting BaseVM raises bit 0x2, a change
 * reported by the toolbar raises 0x1, and invalidateAll sets 0x4. executeBindings takes and clears
 * the bits under the lock and passes the view model to the toolbar when 0x2 or 0x4 is set, then
 * runs the toolbar's own bindings. Invalidation, pending-state checks and the lifecycle owner all
 * cascade to the toolbar.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import viewmodel.BaseVM;
public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
      // The include entry is keyed to slot 0, the root, and places the include_app_toolbar child
      // in slot 1 as a nested binding; the size of nine matches the count given to mapBindings.
      sIncludes = new ViewDataBinding.IncludedLayouts(9);
      sIncludes.setIncludes(0, 
          new String[] {"include_app_toolbar"},
          new int[] {1},
          new int[] {com.mitanor.market.R.layout.include_app_toolbar});
      // Each id-tagged view gets a fixed slot from 2 to 8, and these indexes must match the casts
      // in the constructor.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.behavior_rl, 2);
      sViewsWithIds.put(R.id.idClTabRoot, 3);
      sViewsWithIds.put(R.id.idSivTitle, 4);
      sViewsWithIds.put(R.id.idIvActivity, 5);
      sViewsWithIds.put(R.id.idTvActivity, 6);
      sViewsWithIds.put(R.id.idVpContent, 7);
      sViewsWithIds.put(R.id.idAibPublish, 8);
  }

  public FragmentHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; field 0 is the toolbar binding, whose changes
    // arrive through onFieldChange.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.mitanor.market.databinding.IncludeAppToolbarBinding) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[4]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        );
    this.coordinator.setTag(null);
    // Marks the toolbar binding as contained by this one, so its changes are reported back here.
    setContainedBinding(this.idITl);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    idITl.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (idITl.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (28 == variableId) {
          setBaseVM((BaseVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setBaseVM(@Nullable BaseVM BaseVM) {
    this.mBaseVM = BaseVM;
    synchronized(this) {
        // Raising only 0x2 is enough, because the 0x6 mask in executeBindings covers it.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIdITl((com.mitanor.market.databinding.IncludeAppToolbarBinding) object, fieldId);
        default:
            return false;
    }
  }
  public final boolean onChangeIdITl(IncludeAppToolbarBinding IdITl, int fieldId) {
    // Only field id 0 from the toolbar counts, and it sets 0x1, which the 0x6 mask in
    // executeBindings does not test, so the next pass runs the toolbar's bindings without passing
    // the view model again.
    if (fieldId == 0) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    idITl.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    BaseVM vm = mBaseVM;

    // For example, after only setBaseVM the flags are 0x2, and 0x2 & 0x6 is 0x2, so the toolbar
    // receives the view model; after only a toolbar change they are 0x1, 0x1 & 0x6 is 0, and this
    // step is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        this.idITl.setBaseVM(vm);
    }
    // Placed outside the mask check, so pending toolbar bindings execute on every pass.
    executeBindingsOn(idITl);
  }
  // pending-binding flags: 0x1L included toolbar changed, 0x2L view model set, 0x4L full invalidation
  public long mDirtyFlags = 0xffffffffffffffffL;
}
