/*
 * Concrete binding for the VIP section. setAppDetail, or setVariable with id 15, stores the
 * detail, sets dirty bit 0 and requests a rebind. executeBindings then snapshots and clears the
 * flags and counts the detail's VIP table entries. It passes whether that count is above zero to
 * CommonBindingAdapter.setVisible for the root layout. The recycler and title are only held as
 * references, and nothing here fills the recycler.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.VipTableJson;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

public class LayoutAppDetailVipBindingImpl extends LayoutAppDetailVipBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_vip_title, 1);
    sViewsWithIds.put(R.id.app_vip_rv, 2);
  }
  // views
  @NonNull
  public final LinearLayout rootLayout;

  public LayoutAppDetailVipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root LinearLayout at 0, the title at 1 and the recycler at 2, as set in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setAppDetail(@Nullable AppDetailInfo AppDetail) {
    this.mAppDetail = AppDetail;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 15 is the same id that setVariable routes to setAppDetail, so listeners and setVariable
    // agree on the changed property.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a detail set during this pass raises a new bit and
    // triggers another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AppDetailInfo mAppDetail = this.mAppDetail;
    List<VipTableJson> mAppDetailGetBtVipTable = null;
    boolean hasVipTable = false;
    int mAppDetailGetBtVipTableSize = 0;

    // A null detail and a null list both leave the size at 0, so the section gets false. For
    // example, a table of 3 entries gives 3 > 0, which is true, while an empty list gives false.
    if ((dirtyFlags & 0x3L) != 0) {
        if (mAppDetail != null) {
          // read mAppDetail.btVipTable
          mAppDetailGetBtVipTable = mAppDetail.getBtVipTable();
        }

        if (mAppDetailGetBtVipTable != null) {
          // read mAppDetail.btVipTable.size()
          mAppDetailGetBtVipTableSize = mAppDetailGetBtVipTable.size();
        }

        // read (mAppDetail.btVipTable.size()) > (0)
        hasVipTable = mAppDetailGetBtVipTableSize > 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      CommonBindingAdapter.setVisible(this.rootLayout, hasVipTable);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 differs from setAppDetail's bit 0, but the 0x3 mask in executeBindings accepts
        // either, so a full invalidation recomputes the visibility.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (15 == variableId) {
      setAppDetail((AppDetailInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public LayoutAppDetailVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (MediumBoldTextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's binding tag after mapBindings has used it. setRootTag then attaches this
    // binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): appDetail
      flag 1 (0x2L): null
    flag mapping end*/
}
