/*
 * Concrete binding for the app-update item layout, where the count text view is the only view
 * driven by data. setMsgNum stores the count, raises bit 2 and requests a rebind, while
 * invalidateAll raises bit 3. executeBindings snapshots and clears the flags under the lock. When
 * either bit is set, it shows the count view only for a positive count and writes the count as
 * text. itemData and itemPosition are stored without raising any flag.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvMineAppUpdateBindingImpl extends ItemRvMineAppUpdateBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // The views found by id fill slots 2 to 7. Slots 0 and 1, the root and the count view, are not
    // listed here, and the array is sized 8 below.
    sViewsWithIds.put(R.id.idClActivities, 2);
    sViewsWithIds.put(R.id.idTvActivitiesTitle, 3);
    sViewsWithIds.put(R.id.idTvActivitiesSummary, 4);
    sViewsWithIds.put(R.id.idClAppUpdate, 5);
    sViewsWithIds.put(R.id.idTvUpdateTitle, 6);
    sViewsWithIds.put(R.id.idTvUpdateSummary, 7);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  public ItemRvMineAppUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public ItemRvMineAppUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, not slot order. For example, slot 5 is
    // the app-update layout, slot 4 is the activities summary and slot 1 is the count view.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
        );
    // The two views located outside sViewsWithIds, the count view and the root, have their tags
    // reset to null after mapping.
    this.tvNum.setTag(null);
    // The root layout is kept only in this class, because the parent declares no field for it.
    this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.clRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 96, 95 and 113 are accepted and any other id returns false. A value of the wrong type
    // fails its cast with ClassCastException.
    if (96 == variableId) {
      setItemPosition((Integer) variable);
    }
    else if (95 == variableId) {
      setItemData((com.mitanor.market.viewmodel.rv.item.mine.ItemMineAppUpdate) variable);
    }
    else if (113 == variableId) {
      setMsgNum((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.mine.ItemMineAppUpdate ItemData) {
    this.itemData = ItemData;
  }
  @Override
  public void setItemPosition(@Nullable Integer ItemPosition) {
    this.itemPosition = ItemPosition;
  }
  @Override
  public void setMsgNum(@Nullable Integer MsgNum) {
    this.msgNum = MsgNum;
    synchronized(this) {
      // Bit 2 lies inside the 0xc mask tested in executeBindings, so a count change alone
      // refreshes the count view.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(113);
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
      // Copying and zeroing inside the lock means a count set during this pass raises bit 2 again
      // and gets a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String msgNumJavaLangString = null;
    java.lang.Integer msgNum = this.msgNum;
    boolean msgNumBooleanFalseMsgNum0 = false;

    // For msgNum 3 the view is visible and shows "3", and for 0 it is hidden and shows "0". A null
    // msgNum unboxes to 0, so the view is hidden, while the concatenation gives the text "null".
    if ((dirtyFlags & 0xcL) != 0) {

        // read msgNum > 0
        msgNumBooleanFalseMsgNum0 = (androidx.databinding.ViewDataBinding.safeUnbox(msgNum) > 0);
        // read msgNum + ""
        msgNumJavaLangString = msgNum + "";
    }
    if ((dirtyFlags & 0xcL) != 0) {
      CommonBindingAdapter.setVisible(this.tvNum, msgNumBooleanFalseMsgNum0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, msgNumJavaLangString);
    }
  }
  // dirty flag: bit 2 = message count changed, bit 3 = full rebind requested
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
