/*
 * Concrete binding for the reward user list layout, which declares no variables, so binding only
 * keeps the dirty state in step with the library. The constructor maps the inflated views into a
 * three-slot array, hands them to the parent class and calls invalidateAll. That call marks the
 * binding dirty and requests a rebind, and executeBindings then only clears the flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.overlayavatarlayout.OverlayAvatarLayout;
import com.mitanor.market.R;

public class LayoutAnswerDetailRewardUserListBindingImpl extends LayoutAnswerDetailRewardUserListBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Gives slots 1 and 2 to the avatar layout and the more text, while slot 0 is read as the root
    // LinearLayout in the constructor below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idOalReward, 1);
    sViewsWithIds.put(R.id.idTvRewardMore, 2);
  }

  public LayoutAnswerDetailRewardUserListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public LayoutAnswerDetailRewardUserListBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (OverlayAvatarLayout) bindings[1]
        , (TextView) bindings[2]
        );
    this.rewardLayout.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1, so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
}
