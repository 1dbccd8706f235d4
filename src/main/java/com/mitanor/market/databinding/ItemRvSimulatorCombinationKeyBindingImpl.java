/*
 * Concrete combination-key binding that finds the row views and copies a
 * SimulatorCoreKeyboardInfo's skillset and label into two text views. setKeyboardInfo sets dirty
 * bit 0x1 and invalidateAll sets 0x2, and each of them schedules a rebind. executeBindings takes
 * and clears the bits under the lock and rewrites both texts when the 0x3 mask matches. The root
 * layout and the three icons are never written by binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo;

public class ItemRvSimulatorCombinationKeyBindingImpl extends ItemRvSimulatorCombinationKeyBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The three icons have ids but no binding expressions, so this table maps each id to its slot
    // in the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idIvEditor, 3);
    sViewsWithIds.put(R.id.idIvShare, 4);
    sViewsWithIds.put(R.id.idIvDelete, 5);
  }

  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRvSimulatorCombinationKeyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 is the root layout, 1 the name, 2 the key, and 3 to 5 are the icons from the id
    // table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemRvSimulatorCombinationKeyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes delete, editor, share, key and name in that order, which is why
    // the slots read 5, 3, 4, 2, 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.tvKey.setTag(null);
    this.tvName.setTag(null);
    // The base class has no field for the root layout, so this subclass keeps it as mboundView0.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only one variable takes a bit in this binding, so invalidate-all is 0x2 here rather than
        // 0x4.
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
    // Id 95, labelled itemData, routes to setKeyboardInfo, so a caller using that id must pass a
    // SimulatorCoreKeyboardInfo or the cast throws; any other id returns false.
    boolean variableSet = true;
    // 95: itemData
    if (95 == variableId) {
      setKeyboardInfo((com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setKeyboardInfo(@Nullable SimulatorCoreKeyboardInfo ItemData) {
    this.mKeyboardInfo = ItemData;
    synchronized(this) {
        // Bit 0x1 marks a keyboard-info change; after the constructor's 0x2 the flags become 0x3.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so changes inside the info object are not picked up until
    // the setter is called again.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags together under the lock means that a setter racing this pass
      // sets new bits and schedules another pass.
      mDirtyFlags = 0;
    }
    com.mitanor.market.repository.entry.SimulatorCoreKeyboardInfo keyboardInfo = mKeyboardInfo;
    java.lang.String keyboardInfoSkillset = null;
    java.lang.String keyboardInfoLabel = null;

    // 0x3 covers both bits, so either a new keyboard info or a full invalidation rewrites both
    // texts.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null keyboard info both text views are given null.
        if (keyboardInfo != null) {
            // read keyboardInfo.skillset
            keyboardInfoSkillset = keyboardInfo.getSkillset();
            // read keyboardInfo.label
            keyboardInfoLabel = keyboardInfo.getLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvKey, keyboardInfoSkillset);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, keyboardInfoLabel);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
