/*
 * Concrete binding for the online game-state row: it maps ten view slots and, when the state
 * changes, sets tvName from the state's title and passes a not-public flag with tvShare to
 * CommonBindingAdapter.setVisible. Bit 0x1 in mDirtyFlags marks a new state and 0x2 a full
 * invalidation, and executeBindings acts when either is pending. The other views are only exposed
 * as fields for callers to use.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.SimulatorGameState;

public class ItemRvSimulatorGameOnlineStateBindingImpl extends ItemRvSimulatorGameOnlineStateBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to bindings slots 3 to 9; slots 0 to 2 (root, tvName, tvShare) are not listed
    // here, and their tags are cleared in the constructor after mapping.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.idIvThumb, 3);
    sViewsWithIds.put(R.id.idSName, 4);
    sViewsWithIds.put(R.id.idTvAuthor, 5);
    sViewsWithIds.put(R.id.idTvModifyTime, 6);
    sViewsWithIds.put(R.id.idTvLoad, 7);
    sViewsWithIds.put(R.id.idTvExport, 8);
    sViewsWithIds.put(R.id.idTvDel, 9);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemRvSimulatorGameOnlineStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array length, covering slots 0 through 9 that the next constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ItemRvSimulatorGameOnlineStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow sViewsWithIds: for example idTvDel is 9, so bindings[9] fills the tvDel
    // parameter, and idTvLoad is 7, filling tvLoad.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Space) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.tvName.setTag(null);
    this.tvShare.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x2, which passes the 0x3 test, so tvName and tvShare are
        // refreshed on the next pass.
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
    // Id 95 is the only variable this layout accepts; any other id returns false, and a
    // non-SimulatorGameState value throws ClassCastException.
    if (95 == variableId) {
      setState((com.mitanor.market.simulator.bean.SimulatorGameState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setState(@Nullable SimulatorGameState State) {
    this.mState = State;
    synchronized(this) {
      // OR keeps a pending 0x2, so setting state right after invalidateAll still yields a full
      // refresh.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false since no observable fields are registered.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear happen under one lock so a bit set by setState after this read is kept
      // for the following pass.
      mDirtyFlags = 0;
    }
    int statePublic = 0;
    java.lang.String stateTitle = null;
    boolean stateNotPublic = false;
    com.mitanor.market.simulator.bean.SimulatorGameState state = mState;

    // 0x3 is 0x1 | 0x2, state changed or full invalidation. isPublic returns an int, and only 0
    // counts as not public: isPublic 0 gives true and 1 gives false. A null state leaves
    // statePublic at 0, so stateNotPublic becomes true and tvName gets a null title.
    if ((dirtyFlags & 0x3L) != 0) {



                if (state != null) {
                    // read state.title
                    stateTitle = state.getTitle();
                    // read state.isPublic()
                    statePublic = state.isPublic();
                }


        // read state.isPublic() == 0
        stateNotPublic = (statePublic) == (0);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, stateTitle);
            CommonBindingAdapter.setVisible(this.tvShare, stateNotPublic);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): state
      flag 1 (0x2L): null
    flag mapping end*/
}
