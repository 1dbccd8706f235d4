/*
 * Concrete binding for the update-description block. setAppDetail, or setVariable with id 15,
 * stores the detail, sets dirty bit 0 and requests a rebind. The later executeBindings pass
 * snapshots the flags and reads the update text once. It uses that text both for the container's
 * visible flag and for the description text. invalidateAll sets bit 1 instead, and either bit
 * recomputes both views.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class LayoutAppDetailUpdateDescBindingImpl extends LayoutAppDetailUpdateDescBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only views without a binding expression are listed. The container at slot 0 and the
    // description at slot 1 are found through their binding tags, giving mapBindings four slots.
    sViewsWithIds.put(R.id.idTvUpdateDescTitle, 2);
    sViewsWithIds.put(R.id.idTvDescMore, 3);
  }

  public LayoutAppDetailUpdateDescBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  public void setAppDetail(@Nullable AppDetailInfo AppDetail) {
    this.mAppDetail = AppDetail;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 15 is the same id that setVariable routes to setAppDetail, so listeners and setVariable
    // agree on the property.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setAppDetail arriving mid-pass sets a fresh bit
    // and schedules another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean updateDesEmpty = false;
    String updateDesText = null;
    String mAppDetailGetUpdateDes = null;
    AppJson mAppDetail = this.mAppDetail;

    // Mask 0x3 covers bit 0 (appDetail set) and bit 1 (invalidateAll). A null detail leaves the
    // text null, so updateDesEmpty becomes true.
    if ((dirtyFlags & 0x3L) != 0) {
        if (mAppDetail != null) {
          // read mAppDetail.updateDes
          mAppDetailGetUpdateDes = mAppDetail.getUpdateDes();
        }
        // read android.text.TextUtils.isEmpty(mAppDetail.updateDes)
        updateDesEmpty = TextUtils.isEmpty(mAppDetailGetUpdateDes);

        // replaceAll treats the pattern as a regex without special characters and replaces left to
        // right without overlap. So "a\n\n\nb" becomes "a\n\nb", not "a\nb".
        if (mAppDetailGetUpdateDes != null) {
          // read mAppDetail.updateDes.replaceAll("\n\n", "\n")
          updateDesText = mAppDetailGetUpdateDes.replaceAll("\n\n", "\n");
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // An empty string still reaches setText as "" while the container gets false. Any non-empty
      // text makes the flag true.
      CommonBindingAdapter.setVisible(this.descContainer, !updateDesEmpty);
      TextViewBindingAdapter.setText(this.updateDesc, updateDesText);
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

  public LayoutAppDetailUpdateDescBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (MediumBoldTextView) bindings[2]
        );
    this.descContainer.setTag(null);
    this.updateDesc.setTag(null);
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
