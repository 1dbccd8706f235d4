/*
 * Concrete binding for the screen layout. It collects all fifteen views that have ids in one pass,
 * casts each to the type the parent constructor expects, and keeps a dirty-flag long that the
 * framework reads before rebinding. The layout has no variables or observed fields, so
 * executeBindings just clears the flags and never touches a view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class FragmentSimulatorGameNdsScreenLayoutBindingImpl extends FragmentSimulatorGameNdsScreenLayoutBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Null because the layout has no included layouts.
    sIncludes = null;

    // Slots follow the order of these put calls, 1 to 15, starting with idMtvTitle. They do not
    // follow the order of the parent's parameters. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idMtvTitle, 1);
    sViewsWithIds.put(R.id.idTvDesc, 2);
    sViewsWithIds.put(R.id.idScOpen, 3);
    sViewsWithIds.put(R.id.idVOpen, 4);
    sViewsWithIds.put(R.id.idRgScreenLayout, 5);
    sViewsWithIds.put(R.id.idRbTopBottom, 6);
    sViewsWithIds.put(R.id.idRbBottomTop, 7);
    sViewsWithIds.put(R.id.idRbLeftRight, 8);
    sViewsWithIds.put(R.id.idRbRightLeft, 9);
    sViewsWithIds.put(R.id.idRbTop, 10);
    sViewsWithIds.put(R.id.idRbBottom, 11);
    sViewsWithIds.put(R.id.idRbHybridTop, 12);
    sViewsWithIds.put(R.id.idRbHybridBottom, 13);
    sViewsWithIds.put(R.id.idRbFlippedHybridTop, 14);
    sViewsWithIds.put(R.id.idRbFlippedHybridBottom, 15);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentSimulatorGameNdsScreenLayoutBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the array length: fifteen id slots plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  public FragmentSimulatorGameNdsScreenLayoutBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is read by slot. For example, rbBottom is the first RadioButton parameter, but
    // idRbBottom was put at 11, so it gets bindings[11]. rbTopBottom, the last RadioButton
    // parameter, gets bindings[6]. Reordering the put calls without updating these indexes would
    // hand the wrong views to the fields.
    super(bindingComponent, root, 0, (MediumBoldTextView) bindings[1]
        , (RadioButton) bindings[11]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[15]
        , (RadioButton) bindings[14]
        , (RadioButton) bindings[13]
        , (RadioButton) bindings[12]
        , (RadioButton) bindings[8]
        , (RadioButton) bindings[9]
        , (RadioButton) bindings[10]
        , (RadioButton) bindings[6]
        , (RadioGroup) bindings[5]
        , (Switch) bindings[3]
        , (TextView) bindings[2]
        , (View) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings read from the root. setRootTag then stores this binding on
    // the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used. hasPendingBindings reports true while any bit is set.
        mDirtyFlags = 0x1L;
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
      // Returns true for any variableId and keeps nothing.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
