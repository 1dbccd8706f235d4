/*
 * Implements the archive fragment binding: it maps 13 views, with an included include_srl_common
 * layout, and drives three bound targets from two variables and two observables. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then reads
 * only the groups whose bits are set. It re-registers listeners on whichever observables archiveVm
 * currently exposes, and updates the incentive image, the no-data scroll view and the included
 * binding. invalidateAll sets one bit that matches every mask.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveIncentiveInfo;
import com.mitanor.market.viewmodel.fragment.appDetail.AppDetailArchiveVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class FragmentAppDetailArchiveBindingImpl extends FragmentAppDetailArchiveBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots: 0 is the root ConstraintLayout, 1 the incentive image, 2 the nested scroll view,
        // 3 the include, and 4 to 12 the views with ids listed below.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"include_srl_common"}, new int[]{3}, new int[]{R.layout.include_srl_common});
        // Views reached through this id map are only exposed as fields; no expression in
        // executeBindings writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.archivePrompt, 4);
        sViewsWithIds.put(R.id.archiveHot, 5);
        sViewsWithIds.put(R.id.archiveNew, 6);
        sViewsWithIds.put(R.id.archiveSearch, 7);
        sViewsWithIds.put(R.id.archiveMine, 8);
        sViewsWithIds.put(R.id.idSpace, 9);
        sViewsWithIds.put(R.id.idTvDescImage, 10);
        sViewsWithIds.put(R.id.idTvDesc01, 11);
        sViewsWithIds.put(R.id.idTvDesc02, 12);
    }

    /**
     * Bits: 0x1 included binding, 0x2 isShowLocalArchive, 0x4 incentive info, 0x8 srlCommonVm,
     * 0x10 archiveVm, 0x20 invalidate all; 0x40 and 0x80 are set inside executeBindings from the
     * incentive status.
     */
    public long mDirtyFlags = -1L;

    public FragmentAppDetailArchiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds));
    }

    public FragmentAppDetailArchiveBindingImpl(DataBindingComponent bindingComponent,
                                               View root,
                                               Object[] bindings
    ) {
        // Each slot is cast to the base constructor's parameter order; for example, bindings[5] is
        // archiveHot because R.id.archiveHot maps to 5. The local field count of 3 covers local
        // field ids 0 to 2.
        super(bindingComponent, root, 3, (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7],
                (ImageView) bindings[1], (ConstraintLayout) bindings[0], (IncludeSrlCommonBinding) bindings[3],
                (NestedScrollView) bindings[2], (Space) bindings[9], (TextView) bindings[11],
                (TextView) bindings[12], (ImageView) bindings[10]);
        // Tags are cleared only on slots 0, 1 and 2, the views that mapBindings found by tag
        // rather than by id.
        this.idArchiveIncentive.setTag(null);
        this.idClRoot.setTag(null);
        setContainedBinding(this.includeSrlCommon);
        this.idNsvNoData.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm) {
        this.srlCommonVm = srlCommonVm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    public void setArchiveVm(@Nullable AppDetailArchiveVM archiveVm) {
        this.archiveVm = archiveVm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // 21 is the id that setVariable routes here; 185 goes to setSrlCommonVm.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSrlCommon((IncludeSrlCommonBinding) object, fieldId);
            case 1:
                // Ids 1 and 2 are the registrations made by updateRegistration in executeBindings.
                return onChangeIsShowLocalArchive((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeArchiveIncentiveInfo((ObservableField<ArchiveIncentiveInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeSrlCommon(IncludeSrlCommonBinding SrlCommon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass re-read the boolean and update idNsvNoData.
     */
    public final boolean onChangeIsShowLocalArchive(ObservableBoolean isShowLocalArchive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 makes the next pass re-read the incentive info and update the image's visibility and
     * source.
     */
    public final boolean onChangeArchiveIncentiveInfo(ObservableField<ArchiveIncentiveInfo> archiveIncentiveInfo,
                                                      int fieldId
    ) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (185 == variableId) {
            setSrlCommonVm((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        } else if (21 == variableId) {
            setArchiveVm((com.mitanor.market.viewmodel.fragment.appDetail.AppDetailArchiveVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SrlCommonVM srlCommonVm = this.srlCommonVm;
        AppDetailArchiveVM archiveVm = this.archiveVm;
        // These defaults hold when archiveVm or its observables are null: no image URL, and a
        // false visibility flag and status.
        String archiveIncentiveImages = null;
        int archiveIncentiveVisibility = 0;
        boolean archiveVmIsShowLocalArchiveGet = false;
        ObservableBoolean archiveVmIsShowLocalArchive = null;
        ObservableField<ArchiveIncentiveInfo> archiveVmArchiveIncentiveInfo = null;
        ArchiveIncentiveInfo archiveIncentiveInfo = null;
        boolean archiveIncentiveStatus = false;

        // 0x36 combines both observable bits, archiveVm and invalidate all; a change that only
        // sets 0x8 or 0x1 skips all view model reads.
        if ((dirtyFlags & 0x36L) != 0) {
            // 0x32 is 0x2, 0x10 or 0x20, meaning the show-local flag or its owner changed.
            if ((dirtyFlags & 0x32L) != 0) {
                if (archiveVm != null) {
                    // read archiveVm.isShowLocalArchive
                    archiveVmIsShowLocalArchive = archiveVm.getShowLocalArchive();
                }
                // Points local field 1 at the observable returned now, so replacing archiveVm
                // moves the listener to the new observable.
                updateRegistration(1, archiveVmIsShowLocalArchive);

                if (archiveVmIsShowLocalArchive != null) {
                    // read archiveVm.isShowLocalArchive.get()
                    archiveVmIsShowLocalArchiveGet = archiveVmIsShowLocalArchive.get();
                }
            }
            // 0x34 is 0x4, 0x10 or 0x20, meaning the incentive info or its owner changed.
            if ((dirtyFlags & 0x34L) != 0) {
                if (archiveVm != null) {
                    // read archiveVm.archiveIncentiveInfo
                    archiveVmArchiveIncentiveInfo = archiveVm.getIncentiveInfo();
                }
                // Local field 2 now tracks the current incentive ObservableField, and later set
                // calls on it reach onChangeArchiveIncentiveInfo.
                updateRegistration(2, archiveVmArchiveIncentiveInfo);

                if (archiveVmArchiveIncentiveInfo != null) {
                    // read archiveVm.archiveIncentiveInfo.get()
                    archiveIncentiveInfo = archiveVmArchiveIncentiveInfo.get();
                }

                // With a null info, images stays null and status stays false, so the image ends up
                // hidden.
                if (archiveIncentiveInfo != null) {
                    // read archiveVm.archiveIncentiveInfo.get().getImages()
                    archiveIncentiveImages = archiveIncentiveInfo.getImages();
                    // read archiveVm.archiveIncentiveInfo.get().isStatus()
                    archiveIncentiveStatus = archiveIncentiveInfo.isStatus();
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (archiveIncentiveStatus) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                // For example, status true gives View.VISIBLE, while false or a missing info gives
                // View.GONE.
                archiveIncentiveVisibility = archiveIncentiveStatus ? View.VISIBLE : View.GONE;
            }
        }

        if ((dirtyFlags & 0x34L) != 0) {
            this.idArchiveIncentive.setVisibility(archiveIncentiveVisibility);
            // Loads the image URL into the view; icon_default_mid is passed as the fallback
            // drawable, and images may be null.
            CommonBindingAdapter.loadImage(this.idArchiveIncentive, archiveIncentiveImages, AppCompatResources.getDrawable(idArchiveIncentive.getContext(), R.drawable.icon_default_mid));
        }
        // 0x28 is 0x8 or 0x20, so only setSrlCommonVm or invalidateAll pushes the view model into
        // the include.
        if ((dirtyFlags & 0x28L) != 0) {
            this.includeSrlCommon.setVm(srlCommonVm);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // With archiveVm null, the flag stays false, which is what gets passed to setVisible.
            CommonBindingAdapter.setVisible(this.idNsvNoData, archiveVmIsShowLocalArchiveGet);
        }
        // Always flushes the included binding, whatever bits this binding had.
        executeBindingsOn(includeSrlCommon);
    }

    @Override
    public boolean hasPendingBindings() {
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 matches the 0x36, 0x32, 0x34 and 0x28 masks, so a full pass reads and writes
            // everything.
            mDirtyFlags = 0x20L;
        }
        includeSrlCommon.invalidateAll();
        requestRebind();
    }
}
