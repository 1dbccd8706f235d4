/*
 * Keeps the card/SVIP screen's indicator views in step with the view model's observable type.
 * setViewModel, invalidateAll and changes to the registered type value each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, reads the
 * type once and restyles five views. Type 0 highlights the card side, type 1 the SVIP side, and
 * any other value neither. All reads and writes of mDirtyFlags happen inside synchronized(this).
 */
package com.mitanor.market.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.onediscount.UnlimitedCardOrSvipVM;

public class ActivityUnlimitedCardOrSvipBindingImpl extends ActivityUnlimitedCardOrSvipBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids of views that have no binding expressions to their slots 6 to 11 in the bindings
   * array; slots 0 to 5 hold the root and the bound views found by their tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a type change, 0x2 a replaced view model and 0x4 a full invalidation; starting
   * with every bit set keeps the binding pending until the constructor's invalidateAll replaces it
   * with 0x4.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idVTopBg, 6);
    sViewsWithIds.put(R.id.idTl, 7);
    sViewsWithIds.put(R.id.idSStart, 8);
    sViewsWithIds.put(R.id.idSEnd, 9);
    sViewsWithIds.put(R.id.idRgContent, 10);
    sViewsWithIds.put(R.id.idFcvContent, 11);
  }

  public ActivityUnlimitedCardOrSvipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 12 slots, indexes 0 to 11, covering the tagged views and the
    // ids listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  public ActivityUnlimitedCardOrSvipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves the single observable slot used for Vm.type; each cast
    // relies on the slot number matching that view's type in the layout.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0]
        , (FragmentContainerView) bindings[11]
        , (ImageView) bindings[5]
        , (RadioButton) bindings[1]
        , (RadioButton) bindings[2]
        , (RadioGroup) bindings[10]
        , (Space) bindings[9]
        , (Space) bindings[8]
        , (Toolbar) bindings[7]
        , (View) bindings[3]
        , (View) bindings[4]
        , (View) bindings[6]
        );
    // Clears the tags that were used to locate the bound views, once the fields hold them.
    this.clRoot.setTag(null);
    this.ivType.setTag(null);
    this.rbCard.setTag(null);
    this.rbSvip.setTag(null);
    this.vLeftChecked.setTag(null);
    this.vRightChecked.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views are styled even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing pending bits; 0x4 alone still falls inside the 0x7
        // mask that executeBindings checks.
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
      // Only variable id 197, the same id that setViewModel announces, is accepted; any other id
      // returns false, and an object of another type fails the cast with ClassCastException.
      if (197 == variableId) {
          setViewModel((UnlimitedCardOrSvipVM) variable);
      } else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UnlimitedCardOrSvipVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(197);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVmType((ObservableInt) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeVmType(ObservableInt VmType, int fieldId) {
      // Reacts only to field id 0, which an ObservableInt reports when its whole value is set;
      // returning true tells the base class that a rebind is needed.
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags in one locked step means a change that comes in during
        // this pass sets fresh bits for the next pass instead of being wiped out.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    UnlimitedCardOrSvipVM Vm = mVm;
    // Any of the three bits requires the type to be read again, so this one mask controls both the
    // reads here and the writes at the end.
    long vmDirtyFlags = dirtyFlags & 0x7L;
    float rbCardTextSize = 0;
    ObservableInt Vm_type = null;
    float rbSvipTextSize;
    Drawable vRightCheckedBackground;
    Drawable vLeftCheckedBackground;
    Drawable ivTypeDrawable;

    if (vmDirtyFlags != 0) {
                if (Vm != null) {
                    // read Vm.type
                    Vm_type = Vm.getType();
                }
                boolean vmType0 = false;
                // Registering again on every pass moves the listener to a new type object when the
                // view model is swapped; with null it stops listening.
                updateRegistration(0, Vm_type);
                int vmTypeGet = 0;
                // A null view model or a null type reads as 0, so the screen then shows the card
                // styling.
                if (Vm_type != null) {
                    // read Vm.type.get()
                    vmTypeGet = Vm_type.get();
                }
                boolean vmType1 = (vmTypeGet) == (1);
                if (vmTypeGet == 0) {
                    vmType0 = true;
                }
        if(vmDirtyFlags != 0) {
            if(vmType1) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x7L) != 0) {
            if(vmType0) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
        }
        // Example with type 1: vmType1 is true and vmType0 false, so rbSvip gets text_size_17,
        // rbCard text_size_15, vRightChecked ic_svip_unlimited, vLeftChecked
        // ic_up_res_remark_bottom_empty and ivType ic_disclaimer. With type 2, both sides get size
        // 15 and the empty drawable.
        Resources rbSvipGetResources = rbSvip.getResources();
            // read vmType1? @dimen/text_size_17 : @dimen/text_size_15
        rbSvipTextSize = ((vmType1) ? (rbSvipGetResources.getDimension(R.dimen.text_size_17)) : (rbSvipGetResources.getDimension(R.dimen.text_size_15)));
            // read vmType1? @drawable/ic_svip_unlimited : @drawable/ic_up_res_remark_bottom_empty
        vRightCheckedBackground = ((vmType1) ? (AppCompatResources.getDrawable(vRightChecked.getContext(), R.drawable.ic_svip_unlimited)) : (AppCompatResources.getDrawable(vRightChecked.getContext(), R.drawable.ic_up_res_remark_bottom_empty)));
            // read vmType0? @drawable/ic_card_unlimited : @drawable/ic_up_res_remark_bottom_empty
        vLeftCheckedBackground = ((vmType0) ? (AppCompatResources.getDrawable(vLeftChecked.getContext(), R.drawable.ic_card_unlimited)) : (AppCompatResources.getDrawable(vLeftChecked.getContext(), R.drawable.ic_up_res_remark_bottom_empty)));
            // read vmType0? @drawable/ic_coupon_history : @drawable/ic_disclaimer
        ivTypeDrawable = AppCompatResources.getDrawable(ivType.getContext(), (vmType0) ? R.drawable.ic_coupon_history : R.drawable.ic_disclaimer);
            // read vmType0? @dimen/text_size_17 : @dimen/text_size_15
        rbCardTextSize = ((vmType0) ? (rbCard.getResources().getDimension(R.dimen.text_size_17)) : (rbCard.getResources().getDimension(R.dimen.text_size_15)));
    } else {
        // Reached only when no bit is set; the writes below are guarded by the same mask, so these
        // placeholder values are never applied.
        vRightCheckedBackground = null;
        vLeftCheckedBackground = null;
        ivTypeDrawable = null;
        rbSvipTextSize = 0;
    }

    if ((dirtyFlags & 0x7L) != 0) {
        // Each value is applied every time any of the three bits is set, even when only the view
        // model object changed and the type did not.
        ImageViewBindingAdapter.setImageDrawable(this.ivType, ivTypeDrawable);
        TextViewBindingAdapter.setTextSize(this.rbCard, rbCardTextSize);
        TextViewBindingAdapter.setTextSize(this.rbSvip, rbSvipTextSize);
        ViewBindingAdapter.setBackground(this.vLeftChecked, vLeftCheckedBackground);
        ViewBindingAdapter.setBackground(this.vRightChecked, vRightCheckedBackground);
    }
  }
}
