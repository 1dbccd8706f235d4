/*
 * Concrete binding that copies the ad title from AppDetailInfo into adTitle. setAppInfo stores the
 * value, sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2 and is called from the
 * constructor, so the first executeBindings always writes the title. executeBindings reads and
 * clears the flags under the lock and, when either bit is set, passes getAdShowTitle() to
 * TextViewBindingAdapter.setText, or passes null when appInfo is null.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class LayoutAppDetailAdBindingImpl extends LayoutAppDetailAdBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only two ids are mapped here: adTitle in slot 1 is not listed, and slot 0 is the root
    // ConstraintLayout.
    sViewsWithIds.put(R.id.idTvAdGameMore, 2);
    sViewsWithIds.put(R.id.app_detail_ad_rv, 3);
  }

  public LayoutAppDetailAdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots are filled: root, title, more text and list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public LayoutAppDetailAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (MediumBoldTextView) bindings[1]
        );
    this.adLayout.setTag(null);
    // adTitle, the view that executeBindings writes to, has its tag cleared just as the root's is.
    this.adTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    String name = null;
// Example: with flags 0x3 and appInfo null, name stays null and setText receives null.
if ((dirtyFlags & 0x3L) != 0 && appInfo != null) {
		name = appInfo.getAdShowTitle();
}
if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.adTitle, name);
}
  }
}
