/*
 * Implements the zero-coupon item binding, keeping its own dirty mask in step with the nested
 * title binding. setItem, invalidateAll and two observed sources (the title binding and the item's
 * zeroCouponInfo field) set bits and request a rebind. executeBindings clears the mask and follows
 * item to zeroCouponInfo to get() to cover with null checks. It loads the cover into icon when an
 * item-related bit is set, then runs the title binding's pending work. Invalidation, pending-state
 * checks and the lifecycle owner are also passed down to titleLayout, so the pair act as one
 * binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemWelfareZeroCouponBindingImpl extends ItemWelfareZeroCouponBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Three slots match the views the constructor reads: the root at 0, icon at 1 and the included
    // title binding at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Maps the item_welfare_title include inside view 0 to slot 2, so mapBindings puts that
    // layout's binding there rather than a plain view.
    sIncludes.setIncludes(0, 
            new String[] {"item_welfare_title"},
            new int[] {2},
            new int[] {com.mitanor.market.R.layout.item_welfare_title});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.RelativeLayout mboundView0;
  // variables
  public long mDirtyFlags = -1L;

  public ItemWelfareZeroCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemWelfareZeroCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: 0 for the title binding and 1 for the zeroCouponInfo observable, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (com.mitanor.market.databinding.ItemWelfareTitleBinding) bindings[2]
        );
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of titleLayout, so the nested binding's rebind requests go
    // through this one.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 forces the full pass; titleLayout is invalidated as well because its own mask is
        // separate from this one.
        mDirtyFlags = 0x8L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the nested binding counts as pending here, since executeBindings runs it.
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (95 == variableId) {
        setItem((com.mitanor.market.viewmodel.rv.item.welfare.ItemZeroCoupon) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.mitanor.market.viewmodel.rv.item.welfare.ItemZeroCoupon Item) {
    this.mItem = Item;
    synchronized(this) {
      // 0x4 falls inside the 0xe mask in executeBindings, so a new item always reloads the cover.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Handed down so the nested binding observes with the same owner as this one.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((com.mitanor.market.databinding.ItemWelfareTitleBinding) object, fieldId);
      case 1 :
        return onChangeItemZeroCouponInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.WelfareZeroCouponInfo>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleLayout(com.mitanor.market.databinding.ItemWelfareTitleBinding TitleLayout, int fieldId) {
    // Only fieldId 0 sets bit 0x1; other property ids reported by the title binding are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeItemZeroCouponInfo(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.WelfareZeroCouponInfo> ItemZeroCouponInfo, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<com.mitanor.market.repository.entry.WelfareZeroCouponInfo> itemZeroCouponInfo = null;
    java.lang.String itemZeroCouponInfoGetCover = null;
    com.mitanor.market.repository.entry.WelfareZeroCouponInfo itemZeroCouponInfoGet = null;
    com.mitanor.market.viewmodel.rv.item.welfare.ItemZeroCoupon item = mItem;

    // 0xe leaves out 0x1: when only the title binding changed (mask 0x1, and 0x1 & 0xe = 0), the
    // cover chain is neither read nor reloaded and only the nested pass below runs; after setItem
    // (0x4 & 0xe = 0x4) both run.
    if ((dirtyFlags & 0xeL) != 0) {



                if (item != null) {
                    // read item.zeroCouponInfo
                    itemZeroCouponInfo = item.getZeroCouponInfo();
                }
                // Moves the field-1 listener to the current zeroCouponInfo, or removes it when
                // there is no item.
                updateRegistration(1, itemZeroCouponInfo);


                if (itemZeroCouponInfo != null) {
                    // read item.zeroCouponInfo.get()
                    itemZeroCouponInfoGet = itemZeroCouponInfo.get();
                }


                if (itemZeroCouponInfoGet != null) {
                    // read item.zeroCouponInfo.get().cover
                    itemZeroCouponInfoGetCover = itemZeroCouponInfoGet.getCover();
                }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        binding.CommonBindingAdapter.loadImage(this.icon, itemZeroCouponInfoGetCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_default_third));
    }
    // Runs the title binding's pending bindings in the same pass, after this binding's own view is
    // set.
    executeBindingsOn(titleLayout);
  }
  /* flag mapping
      flag 0 (0x1L): titleLayout
      flag 1 (0x2L): item.zeroCouponInfo
      flag 2 (0x4L): item
      flag 3 (0x8L): null
    flag mapping end*/
}
