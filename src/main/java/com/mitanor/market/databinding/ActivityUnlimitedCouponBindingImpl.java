/*
 * Drives the coupon screen from an UnlimitedCouponVM with two observables. The type decides which
 * of vLeftChecked and vRightChecked is made visible, and the title fills tvTitle. Each source of
 * change has its own bit in mDirtyFlags: 0x1 type, 0x2 title, 0x4 view model, 0x8 full
 * invalidation. executeBindings uses masks so it reads and applies again only what those bits
 * affect. tvDescDetail is filled from a string resource parsed as HTML.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.onediscount.UnlimitedCouponVM;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ActivityUnlimitedCouponBindingImpl extends ActivityUnlimitedCouponBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids of views that have no binding expressions to slots 5 to 14; slots 0 to 4 are the root
   * and the bound views found by their tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starting with every bit set keeps the binding pending until the constructor's invalidateAll
   * sets exactly 0x8.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idTl, 5);
    sViewsWithIds.put(R.id.idTvReceiveRecord, 6);
    sViewsWithIds.put(R.id.idClTopDesc, 7);
    sViewsWithIds.put(R.id.idTvDesc, 8);
    sViewsWithIds.put(R.id.idRgContent, 9);
    sViewsWithIds.put(R.id.idRbUnlimited, 10);
    sViewsWithIds.put(R.id.idRbRecharge, 11);
    sViewsWithIds.put(R.id.idSStart, 12);
    sViewsWithIds.put(R.id.idSEnd, 13);
    sViewsWithIds.put(R.id.idFcvContent, 14);
  }

  public ActivityUnlimitedCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 15 slots, indexes 0 to 14.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public ActivityUnlimitedCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 2 gives slot 0 to Vm.type and slot 1 to Vm.title, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (ConstraintLayout) bindings[7]
        , (FragmentContainerView) bindings[14]
        , (RadioButton) bindings[11]
        , (RadioButton) bindings[10]
        , (RadioGroup) bindings[9]
        , (Space) bindings[13]
        , (Space) bindings[12]
        , (Toolbar) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (MediumBoldTextView) bindings[1]
        , (View) bindings[3]
        , (View) bindings[4]
        );
    this.clRoot.setTag(null);
    this.tvDescDetail.setTag(null);
    this.tvTitle.setTag(null);
    this.vLeftChecked.setTag(null);
    this.vRightChecked.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the only bit that re-sets the HTML description, so that text is written again
        // only on a full invalidation.
        mDirtyFlags = 0x8L;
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
      // Only id 198, the id setViewModel announces, is handled; other ids return false.
      if (198 == variableId) {
          setViewModel((UnlimitedCouponVM) variable);
      } else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UnlimitedCouponVM Vm) {
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(198);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeVmType((ObservableInt) object, fieldId);
        case 1 :
            // Slot 1 is only registered with Vm_title, so this cast matches what executeBindings
            // registers.
            return onChangeVmTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeVmType(ObservableInt VmType, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  public final boolean onChangeVmTitle(ObservableField<String> VmTitle, int fieldId) {
      // As with the type, field id 0 signals a whole-value set, and returning true asks for a
      // rebind.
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
    String vmTitleGet = null;
    int vmTypeGet = 0;
    boolean vmType0 = false;
    UnlimitedCouponVM Vm = mVm;
    ObservableInt Vm_type = null;
    boolean vmType1 = false;
    ObservableField<String> Vm_title = null;

    // Mask 0xd (0x1, 0x4, 0x8) leaves out title-only changes and 0xe (0x2, 0x4, 0x8) leaves out
    // type-only changes. Example: setting only the title gives 0x2, so the type block and the
    // visibility writes are skipped.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
                if (Vm != null) {
                    // read Vm.type
                    Vm_type = Vm.getType();
                }
                // Registering again on each pass follows a swapped view model's type object, or
                // stops listening when it is null.
                updateRegistration(0, Vm_type);

                // A null view model or type reads as 0, so vmType0 is true and vmType1 false; a
                // value such as 2 makes both false.
                if (Vm_type != null) {
                    // read Vm.type.get()
                    vmTypeGet = Vm_type.get();
                }

                // read Vm.type == 0
                vmType0 = (vmTypeGet) == (0);
                // read Vm.type == 1
                vmType1 = (vmTypeGet) == (1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (Vm != null) {
                    // read Vm.title
                    Vm_title = Vm.getTitle();
                }
                // Same registration rule as for type, on slot 1.
                updateRegistration(1, Vm_title);

                // A null view model, title object or title value leaves vmTitleGet null, and that
                // null is passed to setText.
                if (Vm_title != null) {
                    // read Vm.title.get()
                    vmTitleGet = Vm_title.get();
                }
        }
    }
    // The text comes only from a resource and does not depend on the view model, so it waits for
    // the 0x8 bit.
    if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.tvDescDetail, Html.fromHtml(tvDescDetail.getResources().getString(R.string.str_how_to_bind_game_account)));
    }
    if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, vmTitleGet);
    }
    // Both markers are updated together, so a type change never leaves one of them stale.
    if ((dirtyFlags & 0xdL) != 0) {
            CommonBindingAdapter.setVisible(this.vLeftChecked, vmType0);
            CommonBindingAdapter.setVisible(this.vRightChecked, vmType1);
    }
  }
}
