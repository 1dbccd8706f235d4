/*
 * Fills the DialogRemarkExplainBinding view fields from the inflated layout and renders the
 * message text. The constructor maps the views into a five-slot array, hands them to the base
 * class, and calls invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags under the lock and, when bit 0x1 was set, sets textMessage from an
 * HTML string resource. The layout has no variables or observable fields.
 */
package com.mitanor.market.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;

public class DialogRemarkExplainBindingImpl extends DialogRemarkExplainBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 4 are found by view id; slot 0, the root, and slot 1, textMessage, have no entry
    // here and are found by their binding tags.
    sViewsWithIds.put(R.id.idTvTitle, 2);
    sViewsWithIds.put(R.id.idCbNoRemind, 3);
    sViewsWithIds.put(R.id.idTvBack, 4);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public DialogRemarkExplainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public DialogRemarkExplainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from the parameter order: the checkbox is slot 3, back 4, message 1 and
    // title 2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the binding tags once the views are mapped.
    this.textMessage.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than adding to them; 0x1 is the bit executeBindings checks.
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
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copying and zeroing under the lock means a flag set while the views are being updated
        // below is kept for the next pass.
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // the message text is a styled HTML string resource
      TextViewBindingAdapter.setText(this.textMessage, Html.fromHtml(textMessage.getResources().getString(R.string.str_remark_explain_style)));
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
