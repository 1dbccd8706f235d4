/*
 * Fills the community attention binding and keeps it in sync. The static tables place the two
 * include slots and the twelve id-bearing views at fixed indexes of a 16-slot array, and the
 * constructor casts those entries into the superclass fields. Setters and child-change callbacks
 * set bits in a 64-bit dirty mask and request a rebind. executeBindings then takes and clears the
 * mask under the lock, passes the two view models down to the included toolbar and list bindings,
 * and runs the bindings of each child, including the stub once it is inflated.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;
public class ActivityCommunityAttentionBindingImpl extends ActivityCommunityAttentionBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // 16 is the array length mapBindings also uses; include inside view 0 lands at index 2 and
    // include inside view 1 (clNormal) at index 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"include_app_toolbar_common"},
        new int[] {2},
        new int[] {R.layout.include_app_toolbar_common});
    sIncludes.setIncludes(1, 
        new String[] {"include_srl_common"},
        new int[] {3},
        new int[] {R.layout.include_srl_common});
    sViewsWithIds = new SparseIntArray();
    // Id-bearing views take indexes 4 through 15; each index must match the cast at the same
    // position in the three-argument constructor.
    sViewsWithIds.put(R.id.idClAttentionTopic, 4);
    sViewsWithIds.put(R.id.idTvDesc, 5);
    sViewsWithIds.put(R.id.idRvList, 6);
    sViewsWithIds.put(R.id.idIvAdd, 7);
    sViewsWithIds.put(R.id.idClMyAttention, 8);
    sViewsWithIds.put(R.id.idTvMyAttention, 9);
    sViewsWithIds.put(R.id.idClType, 10);
    sViewsWithIds.put(R.id.idTvAll, 11);
    sViewsWithIds.put(R.id.idTvGame, 12);
    sViewsWithIds.put(R.id.idTvPhone, 13);
    sViewsWithIds.put(R.id.idTvFriend, 14);
    sViewsWithIds.put(R.id.idVsNotFollow, 15);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityCommunityAttentionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view once and fills the array that the next constructor reads by
    // index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public ActivityCommunityAttentionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 local slots: slot 0 is the toolbar include and slot 1 the list include, matching the cases
    // in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[3]
        , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.CheckedTextView) bindings[11]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
        , (android.widget.CheckedTextView) bindings[14]
        , (android.widget.CheckedTextView) bindings[12]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[9]
        , (android.widget.CheckedTextView) bindings[13]
        , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[15])
        );
    // Clears the tag mapBindings used to find this id-less view.
    this.clNormal.setTag(null);
    // Makes this binding the container of each include so their rebinds are driven from here.
    setContainedBinding(this.srlCommon);
    setContainedBinding(this.toolbarCommon);
    // Lets the stub proxy attach its later-inflated layout to this binding.
    this.vsNotFollow.setContainingBinding(this);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass binds both view models.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed: 0x10 alone suffices because every mask in executeBindings
        // includes it.
        mDirtyFlags = 0x10L;
    }
    // Children are invalidated too, so a full refresh reaches the included layouts.
    toolbarCommon.invalidateAll();
    srlCommon.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts as pending for this binding.
    if (toolbarCommon.hasPendingBindings()) {
        return true;
    }
    if (srlCommon.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false so a caller can tell this layout lacks that variable.
    if (185 == variableId) {
      setSrlVM((SrlCommonVM) variable);
    }
    else if (28 == variableId) {
      setBaseVM((BaseVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSrlVM(@Nullable SrlCommonVM SrlVM) {
    // Order is store, set bit 0x8 under the lock, notify observers of this property, then schedule
    // the rebind.
    this.mSrlVM = SrlVM;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }
  @Override
  public void setBaseVM(@Nullable BaseVM BaseVM) {
    this.mBaseVM = BaseVM;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      toolbarCommon.setLifecycleOwner(lifecycleOwner);
      srlCommon.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarFieldChange((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
      case 1 :
        return onSrlFieldChange((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets a bit and returns true; other field ids report no change.
   */
  public final boolean onToolbarFieldChange(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding ToolbarCommon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSrlFieldChange(com.mitanor.market.databinding.IncludeSrlCommonBinding Srl, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock so a change arriving mid-pass sets fresh bits for the
      // next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BaseVM baseVM = mBaseVM;
    SrlCommonVM srlVM = mSrlVM;
    // 0x18 is srlVM (0x8) or invalidate-all (0x10); after only setSrlVM the mask is 0x8, so this
    // branch runs while 0x8 & 0x14 is 0 and the toolbar is skipped.
    if ((dirtyFlags & 0x18L) != 0) {

        this.srlCommon.setVm(srlVM);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        this.toolbarCommon.setBaseVM(baseVM);
    }
    // Children run even when no bit matched above, so their own pending changes flush with the
    // parent.
    executeBindingsOn(toolbarCommon);
    executeBindingsOn(srlCommon);
    // Null until the stub is inflated, so nothing runs for the not-follow view before then.
    if (this.vsNotFollow.getBinding() != null) {
        executeBindingsOn(vsNotFollow.getBinding());
    }
  }
  // dirty flags: 0x1 toolbar, 0x2 srl, 0x4 baseVM, 0x8 srlVM, 0x10 invalidate all
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
