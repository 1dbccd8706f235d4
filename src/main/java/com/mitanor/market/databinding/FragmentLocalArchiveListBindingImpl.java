/*
 * Binds the local archive list layout to a LocalArchiveListVM and a SrlCommonVM. Three
 * ObservableBoolean values from the list model drive the state switch and two visibility groups,
 * the second model goes to the included refresh-list binding, and a click on vPlace asks the list
 * model to filter. Setters and observable callbacks only raise bits in mDirtyFlags and request a
 * rebind. executeBindings takes the bits under the lock, re-registers the observables those bits
 * mark as possibly changed, reads their values and writes only the views whose masks match.
 */
package com.mitanor.market.databinding;

import app.callback.PositionClickListener;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.fragment.archive.LocalArchiveListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentLocalArchiveListBindingImpl extends FragmentLocalArchiveListBinding implements PositionClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: the root in slot 0 includes include_srl_common, and that layout's binding
        // goes to slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{5}, new int[]{R.layout.include_srl_common});
        // Views reached only by id are placed in slots 6 to 11; none of them receives a bound
        // value.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvSearch, 6);
        sViewsWithIds.put(R.id.idSpace, 7);
        sViewsWithIds.put(R.id.idIvSearch, 8);
        sViewsWithIds.put(R.id.idTvDesc, 9);
        sViewsWithIds.put(R.id.idTvDesc01, 10);
        sViewsWithIds.put(R.id.idTvDesc02, 11);
    }

    /**
     * Bits: 0x1 getIsShare() changed, 0x2 getHasData1() changed, 0x4 included binding changed, 0x8
     * getEmptyVisible() changed, 0x10 new list model, 0x20 new SrlCommonVM, 0x40 full rebind. -1
     * keeps every bit set until invalidateAll narrows the value.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public FragmentLocalArchiveListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentLocalArchiveListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four local ids in onFieldChange. Slot order differs from parameter
        // order: for example, showLocalArchiveGroup comes from slot 4 and supportArchiveGroup from
        // slot 1.
        super(bindingComponent, root, 4, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Group) bindings[4], (androidx.constraintlayout.widget.Group) bindings[1], (com.mitanor.market.databinding.IncludeSrlCommonBinding) bindings[5]
                , (android.widget.ImageView) bindings[8], (androidx.appcompat.widget.SwitchCompat) bindings[2], (android.widget.Space) bindings[7]
                , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6], (android.view.View) bindings[3]);
        // Only views that receive bound values have their tags reset; the id-only views in slots 6
        // to 11 are left as they are.
        this.clRoot.setTag(null);
        this.showLocalArchiveGroup.setTag(null);
        this.supportArchiveGroup.setTag(null);
        setContainedBinding(this.srlCommon);
        this.scState.setTag(null);
        this.vPlace.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // Runs after mCallback is assigned, so the first pass, which has 0x40 set, attaches a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // When no own bits are set, a dirty included binding still makes the layout pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return srlCommon.hasPendingBindings();
    }

    @Override
    public void setLocalArchiveListVM(@Nullable LocalArchiveListVM localArchiveListVM) {
        this.mLocalArchiveListVM = localArchiveListVM;
        synchronized (this) {
            // 0x10 is in every read mask (0x51, 0x52, 0x58), so a new list model re-reads all
            // three observables and refreshes the switch and both groups, but leaves the included
            // binding alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setSrlCommonVM(@Nullable SrlCommonVM srlCommonVM) {
        this.mSrlCommonVM = srlCommonVM;
        synchronized (this) {
            // 0x20 appears only in mask 0x60, so a new SrlCommonVM is forwarded to the included
            // binding without touching the list views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 99 and 185 match the ids the two setters notify; any other id returns false. A value
        // of the wrong type fails at the cast with ClassCastException.
        if (99 == variableId) {
            setLocalArchiveListVM((LocalArchiveListVM) variable);
        } else if (185 == variableId) {
            setSrlCommonVM((SrlCommonVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings: 0 is getIsShare(), 1
        // is getHasData1(), 3 is getEmptyVisible(), and 2 is the included binding.
        switch (localFieldId) {
            case 0:
                return onIsSupportArchiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onIsShowSupportArchiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onSrlCommonChanged((IncludeSrlCommonBinding) object, fieldId);
            case 3:
                return onIsShowLocalArchiveChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onIsSupportArchiveChanged(androidx.databinding.ObservableBoolean IsSupportArchive, int fieldId) {
        // Only field id 0 sets this observable's bit and returns true; other ids return false
        // without marking anything. The three handlers below follow the same rule with bits 0x2,
        // 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsShowSupportArchiveChanged(androidx.databinding.ObservableBoolean IsShowSupportArchive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSrlCommonChanged(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onIsShowLocalArchiveChanged(androidx.databinding.ObservableBoolean IsShowLocalArchive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 outright; every mask in executeBindings contains 0x40, so the next pass
            // rewrites every view and re-registers all three observables.
            mDirtyFlags = 0x40L;
        }
        srlCommon.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a change that arrives during this pass
        // queues bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean localArchiveListVMIsSupportArchive = false;
        boolean isShowSupportArchiveGet = false;
        boolean isShowLocalArchiveGet = false;
        boolean hideLocalArchive = false;
        // Models are copied to locals so that one pass works against a single model even if a
        // setter runs meanwhile.
        com.mitanor.market.viewmodel.fragment.archive.LocalArchiveListVM localArchiveListVM = mLocalArchiveListVM;
        androidx.databinding.ObservableBoolean isShowLocalArchive = null;
        com.mitanor.market.viewmodel.part.SrlCommonVM srlCommonVM = mSrlCommonVM;
        androidx.databinding.ObservableBoolean isShowSupportArchive = null;
        androidx.databinding.ObservableBoolean isSupportArchive = null;

        // 0x5b is the union of the three read masks below; the reads are skipped when only 0x4 or
        // 0x20 is set.
        if ((dirtyFlags & 0x5bL) != 0) {

            // 0x51 is 0x40 | 0x10 | 0x1: re-read on a full rebind, on a new list model, or when
            // this observable fires.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (localArchiveListVM != null) {
                        // read localArchiveListVM.isSupportArchive
                        isSupportArchive = localArchiveListVM.getIsShare();
                    }
                    // Registers the observable as local field 0 and replaces any earlier one. With
                    // a null model it passes null, so nothing stays registered and the switch
                    // value stays false.
                    updateRegistration(0, isSupportArchive);

                    if (isSupportArchive != null) {
                        // read localArchiveListVM.isSupportArchive.get()
                        localArchiveListVMIsSupportArchive = isSupportArchive.get();
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {

                    if (localArchiveListVM != null) {
                        // read localArchiveListVM.isShowSupportArchive
                        isShowSupportArchive = localArchiveListVM.getHasData1();
                    }
                    // Same pattern for local field 1; with a null model the group flag stays
                    // false.
                    updateRegistration(1, isShowSupportArchive);

                    if (isShowSupportArchive != null) {
                        // read localArchiveListVM.isShowSupportArchive.get()
                        isShowSupportArchiveGet = isShowSupportArchive.get();
                    }
            }
            if ((dirtyFlags & 0x58L) != 0) {

                    if (localArchiveListVM != null) {
                        // read localArchiveListVM.isShowLocalArchive
                        isShowLocalArchive = localArchiveListVM.getEmptyVisible();
                    }
                    // Same pattern for local field 3, the getEmptyVisible() observable.
                    updateRegistration(3, isShowLocalArchive);

                    if (isShowLocalArchive != null) {
                        // read localArchiveListVM.isShowLocalArchive.get()
                        isShowLocalArchiveGet = isShowLocalArchive.get();
                    }
                // The group gets the inverse of getEmptyVisible(). Example: with a null model the
                // read stays false, so hideLocalArchive becomes true.
                hideLocalArchive = !isShowLocalArchiveGet;
            }
        }

        // Each visibility write reuses its read mask, so a group is only updated in a pass that
        // also re-read its observable.
        if ((dirtyFlags & 0x58L) != 0) {
            CommonBindingAdapter.setVisible(this.showLocalArchiveGroup, hideLocalArchive);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            CommonBindingAdapter.setVisible(this.supportArchiveGroup, isShowSupportArchiveGet);
        }
        // Mask 0x60 forwards the model after setSrlCommonVM or on a full rebind.
        if ((dirtyFlags & 0x60L) != 0) {
                this.srlCommon.setVm(srlCommonVM);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scState, localArchiveListVMIsSupportArchive);
        }
        // Only a full rebind attaches the listener; mCallback is final, so later passes have
        // nothing to change.
        if ((dirtyFlags & 0x40L) != 0) {
            CommonBindingAdapter.setDebouncingClickListener(this.vPlace, this.mCallback);
        }
        // Runs the included binding's pending work in every pass.
        executeBindingsOn(srlCommon);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        srlCommon.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ignores both arguments. With no list model set, the click is dropped; otherwise filter()
     * runs on the model read at the moment of the click.
     */
    @Override
    public final void onItemClick(int position, android.view.View clickView) {
        // localize variables for thread safety
        // localArchiveListVM != null
        boolean localArchiveListVMJavaLangObjectNull = false;
        // localArchiveListVM
        com.mitanor.market.viewmodel.fragment.archive.LocalArchiveListVM localArchiveListVM = mLocalArchiveListVM;

        localArchiveListVMJavaLangObjectNull = (localArchiveListVM) != (null);
        if (localArchiveListVMJavaLangObjectNull) {
            localArchiveListVM.filter();
        }
    }

}
