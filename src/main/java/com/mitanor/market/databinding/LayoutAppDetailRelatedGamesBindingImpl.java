/*
 * Implements the related-games binding. It hides or shows the whole root LinearLayout according to
 * whether the info's companyApps list has any entries. setAppDetailInfo sets dirty bit 0x1 and
 * invalidateAll sets 0x2. The next executeBindings run recomputes visibility whenever either bit
 * is set, treating a null info or a null list as empty.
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

public class LayoutAppDetailRelatedGamesBindingImpl extends LayoutAppDetailRelatedGamesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list has an id mapping, to slot 1. Slot 0 is the root, found through its layout
        // tag.
        sViewsWithIds.put(R.id.app_detail_company_rv, 1);
    }
    /**
     * Kept here because the base constructor takes no root view, yet executeBindings needs it to
     * toggle visibility.
     */
    @NonNull
    public final android.widget.LinearLayout llRoot;

    public LayoutAppDetailRelatedGamesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 2: the root in slot 0 and the list in slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailRelatedGamesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Taken from slot 0 after super() returns, since the field is declared in this subclass.
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // An initial pass hides the root while the info is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full rebind and satisfies the 0x3 check on its own.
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
        // Accepts only variable id 15. Other ids return false.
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
        // Fires the property change with id 15, then schedules executeBindings.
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
        // Clears the shared flags under the lock, so a change arriving mid-pass triggers its own
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.mitanor.market.repository.entry.AppJson> appDetailInfoCompanyApps = null;
        int appDetailInfoCompanyAppsSize = 0;
        com.mitanor.market.repository.entry.AppDetailInfo appDetailInfo = mAppDetailInfo;
        boolean booleanVisibleAppDetailInfoCompanyAppsSizeInt0 = false;

        // Example: companyApps with two entries gives true. An empty list, a null list or a null
        // info gives 0 and false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (appDetailInfo != null) {
                    // read appDetailInfo.companyApps
                    appDetailInfoCompanyApps = appDetailInfo.getCompanyApps();
                }


                // read appDetailInfo.companyApps.size()
                appDetailInfoCompanyAppsSize = (appDetailInfoCompanyApps != null) ? appDetailInfoCompanyApps.size() : 0;


                // read (appDetailInfo.companyApps.size()) > (0)
                booleanVisibleAppDetailInfoCompanyAppsSizeInt0 = (appDetailInfoCompanyAppsSize) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the visibility flag for the entire root to CommonBindingAdapter.setVisible, so
            // the list and whatever else is inside the root follow it together.
            CommonBindingAdapter.setVisible(this.llRoot, booleanVisibleAppDetailInfoCompanyAppsSizeInt0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appDetailInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
