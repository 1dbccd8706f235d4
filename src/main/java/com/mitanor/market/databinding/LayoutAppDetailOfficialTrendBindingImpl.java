/*
 * Binds an AppDetailInfo to the official-trend layout, where the only bound effect is the
 * visibility of the root ConstraintLayout. The root is passed true only when getGameNewTop returns
 * a non-null, non-empty list. The setter and invalidateAll set bits in mDirtyFlags under the lock
 * and request a rebind, and executeBindings takes and clears them before reading the list and its
 * size. The title, the more link and the RecyclerView receive no values here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.GuidelineInfo;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

public class LayoutAppDetailOfficialTrendBindingImpl extends LayoutAppDetailOfficialTrendBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are views located by id. Slot 0 is the tagged root, kept in mboundView0.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idOfficialTrendTitle, 1);
        sViewsWithIds.put(R.id.idTvOfficialMore, 2);
        sViewsWithIds.put(R.id.idListGuide, 3);
    }

    /**
     * The root is kept as a typed field because the base class has no field for it. Its visibility
     * is the only thing executeBindings sets.
     */
    @NonNull
    public final ConstraintLayout mboundView0;

    public LayoutAppDetailOfficialTrendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailOfficialTrendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (MediumBoldTextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones start value to 0x2 so that the first pass evaluates the list.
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
        // Only variable id 15 is handled. Other ids return false.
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
        AppDetailInfo appDetailInfo = mAppDetailInfo;
        List<GuidelineInfo> appDetailInfoGameNewTop = null;
        int appDetailInfoGameNewTopSize = 0;
        boolean appDetailInfoGameNewTopNotEmpty = false;
        boolean appDetailInfoGameNewTopNotNull = false;
        boolean mboundView0Visible = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null appDetailInfo leaves the list null, and a null list later hides the root.
                if (appDetailInfo != null) {
                    appDetailInfoGameNewTop = appDetailInfo.getGameNewTop();
                }

                appDetailInfoGameNewTopNotNull = (appDetailInfoGameNewTop) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(appDetailInfoGameNewTopNotNull) {
                        // Bit 0x8 gates the size read below, so size() is never called on a null
                        // list.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if (((dirtyFlags & 0x8L) != 0)) {

                if (appDetailInfoGameNewTop != null) {
                    appDetailInfoGameNewTopSize = appDetailInfoGameNewTop.size();
                }

                // For example, a list of 3 items gives true, and an empty list gives size 0 and
                // false.
                appDetailInfoGameNewTopNotEmpty = (appDetailInfoGameNewTopSize) > (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // When the list is null, bit 0x8 was not set and the result is false without looking
            // at the size.
            mboundView0Visible = ((appDetailInfoGameNewTopNotNull) ? (appDetailInfoGameNewTopNotEmpty) : (false));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every new value or invalidation, so a later null or empty list hides the
            // section again after it was shown.
            CommonBindingAdapter.setVisible(this.mboundView0, mboundView0Visible);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appDetailInfo
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): appDetailInfo.gameNewTop == null
        flag 3 (0x8L): appDetailInfo.gameNewTop != null
    */
}
