/*
 * Binds the fragment_my_games layout to a MyGamesVM and a SrlCommonVM. Two ObservableBoolean flags
 * from MyGamesVM drive the visibility of gSwitch and the checked state of scState. The SrlCommonVM
 * is handed to an included include_srl_common binding, and taps on vPlace go back to the VM
 * through onItemClick. Setters and observable callbacks only set bits in mDirtyFlags under the
 * object lock; executeBindings takes and clears those bits and redoes only the steps whose bits
 * are set.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

/**
 * Because this class is its own click callback, the listener built in the constructor reads the
 * current mMyGamesVM at tap time.
 */
public class FragmentMyGamesBindingImpl extends FragmentMyGamesBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits in slot 4 of the seven-slot array; the views found by id take slots 5
        // and 6.
        INCLUDES.setIncludes(0, new String[]{"include_srl_common"}, new int[]{4}, new int[]{R.layout.include_srl_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVBg, 5);
        sViewsWithIds.put(R.id.idTvDesc, 6);
    }

    // dirty bits: 0x1 isShowHideGamePlayed, 0x2 includeSrlCommon, 0x4 isHideGamePlayed,
    // 0x8 srlCommonVM, 0x10 myGamesVM, 0x20 invalidate all
    public long mDirtyFlags = -1L;
    /**
     * Built once in the constructor and attached to vPlace only on a full invalidate.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    public FragmentMyGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, sViewsWithIds));
    }

    public FragmentMyGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // There are three local fields: 0 is isShowHideGamePlayed, 1 is the include and 2 is
        // isHideGamePlayed, matching onFieldChange.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Group) bindings[1]
                , (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[4]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[3]
        );
        // Clears the binding tags that mapBindings used to find these views; tvDesc and vBg were
        // found by id instead.
        this.clRoot.setTag(null);
        this.gSwitch.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        this.scState.setTag(null);
        this.vPlace.setTag(null);
        setRootTag(root);
        // Must exist before binding runs, because the first pass (bit 0x20) attaches it to vPlace.
        mCallback0 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has bits set or the include has pending work of its
        // own.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSrlCommon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 185 and 116 select the two VM setters; any other id returns false.
        if (185 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (116 == variableId) {
            setMyGamesVM((com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        this.mSrlCommonVM = SrlCommonVM;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setMyGamesVM(@Nullable com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesVM MyGamesVM) {
        this.mMyGamesVM = MyGamesVM;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onIsShowHideGamePlayedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onSrlCommonChanged((com.mitanor.market.databinding.IncludeSrlCommonBinding) object, fieldId);
            case 2:
                return onIsHideGamePlayedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onIsShowHideGamePlayedChanged(androidx.databinding.ObservableBoolean IsShowHideGamePlayed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSrlCommonChanged(com.mitanor.market.databinding.IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsHideGamePlayedChanged(androidx.databinding.ObservableBoolean IsHideGamePlayed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSrlCommon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = this.mSrlCommonVM;
        androidx.databinding.ObservableBoolean isShowHideGamePlayedGet = null;
        boolean isShowHideGamePlayedGet_androidxDatabindingObservableBooleanGet = false;
        com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesVM myGamesVM = this.mMyGamesVM;
        androidx.databinding.ObservableBoolean isHideGamePlayedGet = null;
        boolean isHideGamePlayedGet_androidxDatabindingObservableBooleanGet = false;

        // 0x35 covers both flags' own bits (0x1 and 0x4), a new MyGamesVM (0x10) and a full
        // invalidate (0x20). A SrlCommonVM change (0x8) on its own skips both reads.
        if ((dirtyFlags & 0x35L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (myGamesVM != null) {
                        // read myGamesVM.isShowHideGamePlayed
                        isShowHideGamePlayedGet = myGamesVM.getShowHideGamePlayed();
                    }
                    // Re-registers slot 0 against the ObservableBoolean the VM returns now, so a
                    // later flip calls onFieldChange with localFieldId 0 and sets bit 0x1.
                    updateRegistration(0, isShowHideGamePlayedGet);


                    // With no VM or no observable, the flag stays false.
                    if (isShowHideGamePlayedGet != null) {
                        // read myGamesVM.isShowHideGamePlayed.get()
                        isShowHideGamePlayedGet_androidxDatabindingObservableBooleanGet = isShowHideGamePlayedGet.get();
                    }
            }

                if ((dirtyFlags & 0x34L) != 0) {

                        if (myGamesVM != null) {
                            // read myGamesVM.isHideGamePlayed
                            isHideGamePlayedGet = myGamesVM.getHideGamePlayed();
                        }
                        // Same for slot 2: later changes to this flag set bit 0x4.
                        updateRegistration(2, isHideGamePlayedGet);


                        if (isHideGamePlayedGet != null) {
                            // read myGamesVM.isHideGamePlayed.get()
                            isHideGamePlayedGet_androidxDatabindingObservableBooleanGet = isHideGamePlayedGet.get();
                        }
                }

        }
        // Example: toggling isHideGamePlayed sets only 0x4. Since 0x4 & 0x31 is 0, gSwitch is left
        // alone, while 0x4 & 0x34 is 0x4, so the switch below is updated.
        if ((0x31L & dirtyFlags) != 0) {

                CommonBindingAdapter.setVisible(this.gSwitch, isShowHideGamePlayedGet_androidxDatabindingObservableBooleanGet);
        }
        // 0x28 is 0x8 (new SrlCommonVM) or 0x20 (full invalidate).
        if ((dirtyFlags & 0x28L) != 0) {

                this.includeSrlCommon.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scState, isHideGamePlayedGet_androidxDatabindingObservableBooleanGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener never changes after construction, so it is attached only when the whole
            // binding is invalidated.
            CommonBindingAdapter.setDebouncingClickListener(this.vPlace, mCallback0);
        }
        // Runs on every pass, so the include applies its own pending changes, including a VM just
        // passed to setVm.
        executeBindingsOn(includeSrlCommon);
    }

    @Override
    public final void onItemClick(int position, android.view.View providerClick) {
        // localize variables for thread safety
        com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesVM myGamesVM = this.mMyGamesVM;
        boolean myGamesVMJavaLangObjectNull = false;



        // With no MyGamesVM set, the tap does nothing. scState shows a new state only after the
        // VM's isHideGamePlayed observable changes and bit 0x4 schedules a pass.
        myGamesVMJavaLangObjectNull = (myGamesVM) != (null);
        if (myGamesVMJavaLangObjectNull) {


            myGamesVM.toggleHideGamePlayed();
        }
    }
}
