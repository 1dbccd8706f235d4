/*
 * Concrete binding that shows or hides the activity block depending on the app's notice list.
 * setAppInfo stores the AppDetailInfo, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. If either
 * bit is set, it counts appInfo's notices and passes the result to CommonBindingAdapter.setVisible
 * on activityLayout. onFieldChange returns false, so changes inside the same AppDetailInfo are
 * picked up only after another setAppInfo or invalidateAll.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppActivities;
import com.mitanor.market.repository.entry.AppDetailInfo;

import java.util.List;

public class LayoutAppDetailActivityBindingImpl extends LayoutAppDetailActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 4 go to the label, divider, flipper and end text, and the constructor reads them
    // back by slot, not in the parent's argument order.
    sViewsWithIds.put(R.id.idIvActivityLabel, 1);
    sViewsWithIds.put(R.id.idVDivider, 2);
    sViewsWithIds.put(R.id.idVfActivityTitle, 3);
    sViewsWithIds.put(R.id.idTvActivityEnd, 4);
  }

  public LayoutAppDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public LayoutAppDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (View) bindings[2]
        , (ViewFlipper) bindings[3]
        );
    this.activityLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 from setAppInfo is replaced, but 0x2 alone
        // still passes the 0x3 test in executeBindings.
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
    if (15 == variableId) {
      setAppInfo((AppDetailInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAppInfo(@Nullable AppDetailInfo AppJson) {
      this.mAppInfo = AppJson;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(15);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AppDetailInfo appInfo = mAppInfo;
    List<AppActivities> notices = null;
    boolean isVisible = false;
// Example: after construction and one setAppInfo the flags are 0x2 | 0x1 = 0x3. A null appInfo or
// an empty list then gives a size of 0, so isVisible stays false.
if ((dirtyFlags & 0x3L) != 0) {
	if(appInfo != null) {
		notices = appInfo.getNotices();
	}
	// the activity block is shown only when there are notices
	if ((notices != null ? notices.size() : 0) > 0) {
		isVisible = true;
	}
}
if ((dirtyFlags & 0x3L) != 0) {
        CommonBindingAdapter.setVisible(this.activityLayout, isVisible);
}
  }
}
