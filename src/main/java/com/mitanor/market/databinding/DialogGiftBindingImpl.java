/*
 * Maps the dialog's views into an 8-slot array and hands them to the base class by index. With no
 * variables and no observed fields, dirtyFlags only records whether the single full-bind bit 1 is
 * pending, and executeBindings simply clears it.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.leto.game.fcm.R;

public class DialogGiftBindingImpl extends DialogGiftBinding {
  @Nullable
  public static final IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    includedLayouts = null;
    // Seven ids map to slots 1 to 7. Slot 0 is left for the root frame, and no layouts are
    // included.
    DialogGiftBindingImpl.viewIdMap.put(2131297813, 1);
    DialogGiftBindingImpl.viewIdMap.put(2131297245, 2);
    DialogGiftBindingImpl.viewIdMap.put(2131297246, 3);
    DialogGiftBindingImpl.viewIdMap.put(2131296477, 4);
    DialogGiftBindingImpl.viewIdMap.put(2131296464, 5);
    DialogGiftBindingImpl.viewIdMap.put(2131296474, 6);
    DialogGiftBindingImpl.viewIdMap.put(R.id.checkbox, 7);
  }

  public long dirtyFlags = -1;

  public DialogGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at index 0 plus the seven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, DialogGiftBindingImpl.includedLayouts, DialogGiftBindingImpl.viewIdMap));
  }

  public DialogGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
    // The slot order here decides which view goes into which field: slot 5 becomes iconImage and
    // slot 0 becomes frameContainer. If the id map changes, these indexes must change with it.
    super(bindingComponent, root, 0, (ImageView) objs[5], (View) objs[6], (TextView) objs[4],
            (CheckBox) objs[7], (FrameLayout) objs[0], (ImageView) objs[2], (TextView) objs[3],
            (LinearLayout) objs[1]);
    this.dirtyFlags = -1;
    this.frameContainer.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so clearing the flag is all that is needed for
      // hasPendingBindings to return false afterwards.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 marks a pending pass until executeBindings clears it.
      this.dirtyFlags = 1;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change is ever reported as handled.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
