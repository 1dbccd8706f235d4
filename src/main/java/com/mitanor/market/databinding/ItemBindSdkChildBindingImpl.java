/*
 * Writes a formatted child-account label into sdkChildAccount. setItemData and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings clears those bits and, if either was
 * set, formats R.string.bind_sdk_child_name with the item's child name. childLine and gameList are
 * captured from the layout but never written by this class.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SdkChildAccountInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemBindSdkChildBindingImpl extends ItemBindSdkChildBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no binding expressions get fixed slots: child_line goes to index 2
    // and game_list to index 3, matching the casts in the three-argument constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.child_line, 2);
    sViewsWithIds.put(R.id.game_list, 3);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1L;

  public ItemBindSdkChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The four slots are 0 for the root LinearLayout, 1 for the account text and 2 and 3 for the
    // id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ItemBindSdkChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (RecyclerView) bindings[3]
        , (MediumBoldTextView) bindings[1]
        );
    // The root LinearLayout is kept only in this subclass, because the abstract parent has no
    // field for it.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.sdkChildAccount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2; no update is lost, because every change is tested
        // with the same 0x3 mask.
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
    boolean variableSet = true;
    // 95 is the only variable id handled; any other id reports false.
    if (95 == variableId) {
      setItemData((SdkChildAccountInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable SdkChildAccountInfo ItemData) {
    this.mItemData = ItemData;
    synchronized(this) {
      // ORed so that a pending full refresh (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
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
      mDirtyFlags = 0;
    }
    SdkChildAccountInfo itemData = mItemData;
    String childNameText = null;
    String itemDataChildName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (itemData != null) {
          // read itemData.childName
          itemDataChildName = itemData.getChildName();
        }
        // A null item does not skip the update: the string resource is still formatted, with a
        // null argument, so the view always gets new text.
        childNameText = this.sdkChildAccount.getResources().getString(R.string.bind_sdk_child_name, itemDataChildName);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.sdkChildAccount, childNameText);
    }
  }
}
