/*
 * Binds an AppDetailInfo to the help layout by toggling the visibility of the whole root, a VPN
 * group, and a second group keyed on isNotGoogle. setAppDetailInfo and invalidateAll only set bits
 * in mDirtyFlags under the lock and request a rebind. executeBindings then takes and clears those
 * bits, reads isVpn and isNotGoogle once, and passes the results to
 * CommonBindingAdapter.setVisible. No observable fields are tracked, so only a new value or an
 * invalidation triggers a refresh.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;

public class LayoutAppDetailHelpBindingImpl extends LayoutAppDetailHelpBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. Slots 7 to 14 are views located by id and slots 0 to 6
        // are tagged views; mapBindings fills all 15 slots.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idLlHelpHeader, 7);
        sViewsWithIds.put(R.id.idTvHelpDesc, 8);
        sViewsWithIds.put(R.id.idIvHelpArrow, 9);
        sViewsWithIds.put(R.id.idLlHelpBody, 10);
        sViewsWithIds.put(R.id.idTvVpnDesc, 11);
        sViewsWithIds.put(R.id.idTvVpn, 12);
        sViewsWithIds.put(R.id.idTvGoogleDesc, 13);
        sViewsWithIds.put(R.id.idTvGoogle, 14);
    }

    public LayoutAppDetailHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the order of the base constructor's parameters, not slot order. For
        // example, ivHelpArrow comes from slot 9 and llHelpRoot from slot 0.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (ImageView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            );
        // Resets the binding tags to null on the tagged views, each of which executeBindings later
        // writes.
        this.ivHelpGoogle.setTag(null);
        this.ivHelpVpn.setTag(null);
        this.llHelpGoogle.setTag(null);
        this.llHelpRoot.setTag(null);
        this.llHelpVpn.setTag(null);
        this.tvHelpGoogle.setTag(null);
        this.tvHelpVpn.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value, so the first pass runs with only bit 0x2 set.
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
        // Accepts only variable id 15, the same id passed to notifyPropertyChanged below. Other
        // ids return false.
        if (15 == variableId) {
            setAppDetailInfo((AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetailInfo(@Nullable AppDetailInfo AppJson) {
        this.mAppDetailInfo = AppJson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean appDetailInfoIsGoogle = false;
        AppDetailInfo appDetailInfo = mAppDetailInfo;
        boolean appDetailInfoNotGoogle = false;
        boolean appDetailInfoIsVpn = false;
        boolean llHelpRootVisible = false;

        // The mask 0x3 covers a new value (0x1) or a full invalidation (0x2). With neither bit
        // set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null appDetailInfo leaves both values false. appDetailInfoIsGoogle then
                // becomes true, so the root and the ivHelpGoogle, llHelpGoogle and tvHelpGoogle
                // views are shown.
                if (appDetailInfo != null) {
                    appDetailInfoNotGoogle = appDetailInfo.isNotGoogle();
                    appDetailInfoIsVpn = appDetailInfo.isVpn();
                }

            if((dirtyFlags & 0x3L) != 0) {
                if(appDetailInfoIsVpn) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                appDetailInfoIsGoogle = !appDetailInfoNotGoogle;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the help block is shown when a VPN or Google services are needed
            llHelpRootVisible = appDetailInfoIsVpn ? true : appDetailInfoIsGoogle;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each group's icon, row and text are driven by one boolean, so they always share
            // visibility. When both booleans are true, both groups show.
            CommonBindingAdapter.setVisible(this.ivHelpGoogle, appDetailInfoIsGoogle);
            CommonBindingAdapter.setVisible(this.ivHelpVpn, appDetailInfoIsVpn);
            CommonBindingAdapter.setVisible(this.llHelpGoogle, appDetailInfoIsGoogle);
            CommonBindingAdapter.setVisible(this.llHelpRoot, llHelpRootVisible);
            CommonBindingAdapter.setVisible(this.llHelpVpn, appDetailInfoIsVpn);
            CommonBindingAdapter.setVisible(this.tvHelpGoogle, appDetailInfoIsGoogle);
            CommonBindingAdapter.setVisible(this.tvHelpVpn, appDetailInfoIsVpn);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appDetailInfo
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): appDetailInfo.isVpn is false
        flag 3 (0x8L): appDetailInfo.isVpn is true
    */
}
