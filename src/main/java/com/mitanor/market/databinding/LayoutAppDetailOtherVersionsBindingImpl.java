/*
 * Implements the other-versions binding. The constructor locates the views once, changes are
 * recorded as bits in mDirtyFlags, and executeBindings turns them into view state on the next
 * rebind. setAppDetailInfo sets bit 0x1 and invalidateAll sets bit 0x2, and either one triggers
 * the only computation. That computation shows or hides the section container according to whether
 * the info's sameApps list has any entries. A null info or a null list counts as empty.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

public class LayoutAppDetailOtherVersionsBindingImpl extends LayoutAppDetailOtherVersionsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvOtherVersiontitle, 1);
        sViewsWithIds.put(R.id.idTvOtherVersionMore, 2);
        sViewsWithIds.put(R.id.idRvOtherVer, 3);
    }

    public LayoutAppDetailOtherVersionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array length: the root plus the three id-mapped views in slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailOtherVersionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields. AppDetailInfo is held as a plain variable and not
        // observed, which is why onFieldChange ignores every notification.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        // Clears the marker tag the layout put on the container once mapBindings has used it to
        // find the view.
        this.clOtherVersion.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the container's visibility is set from the still-null info
        // before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone already passes the 0x3 mask that
                // executeBindings checks.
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
        // Only variable id 15 is handled. Any other id returns false, telling the caller this
        // binding has no such variable.
        if (15 == variableId) {
            setAppDetailInfo((AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetailInfo(@Nullable AppDetailInfo AppDetailInfo) {
        this.mAppDetailInfo = AppDetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id 15, then schedules a rebind. The container itself
        // only changes when executeBindings runs.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. A setter call made during the pass therefore
        // sets the flags again and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppDetailInfo appDetailInfo = mAppDetailInfo;
        java.util.List<com.mitanor.market.repository.entry.AppJson> appDetailInfoSameApps = null;
        int appDetailInfoSameAppsSize = 0;
        boolean booleanVisibleAppDetailInfoSameAppsSizeInt0 = false;

        // Example: sameApps with three entries gives a size of 3 and true. A null list, or no info
        // at all, gives a size of 0 and false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appDetailInfo != null) {
                    // read appDetailInfo.sameApps
                    appDetailInfoSameApps = appDetailInfo.getSameApps();
                }


                // read appDetailInfo.sameApps.size()
                appDetailInfoSameAppsSize = (appDetailInfoSameApps != null) ? appDetailInfoSameApps.size() : 0;


                // read appDetailInfo.sameApps.size() > 0
                booleanVisibleAppDetailInfoSameAppsSizeInt0 = (appDetailInfoSameAppsSize) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when either the variable bit or the full-rebind bit is set, passing the
            // computed flag to CommonBindingAdapter.setVisible.
            CommonBindingAdapter.setVisible(this.clOtherVersion, booleanVisibleAppDetailInfoSameAppsSizeInt0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appDetailInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
