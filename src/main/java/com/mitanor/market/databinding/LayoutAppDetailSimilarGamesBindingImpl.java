/*
 * Shows or hides the similar-games section depending on whether the bound AppDetailInfo has any
 * recommended apps. setAppDetail sets a bit in mDirtyFlags under the object lock and requests a
 * rebind; invalidateAll replaces the flags with its own bit and also requests one. executeBindings
 * later takes and clears those bits in one locked step. If either bit (mask 0x3) was set, it
 * recomputes the list size and calls CommonBindingAdapter.setVisible on the root LinearLayout. No
 * observable fields are tracked, so changes made inside an AppDetailInfo are not picked up until
 * setAppDetail or invalidateAll runs again.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppJson;

import java.util.List;

public class LayoutAppDetailSimilarGamesBindingImpl extends LayoutAppDetailSimilarGamesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the list view's id to slot 1 of the bindings array; slot 0 is the root, which gives
        // the array size of 2 used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_detail_similar_rv, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutAppDetailSimilarGamesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 2-element array: index 0 with the root
        // layout and index 1 with the view registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailSimilarGamesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then stores this binding on the root so a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets visibility even if setAppDetail
        // is never called; with a null detail the section is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means rebind everything; it overwrites any pending bits, which loses nothing
            // because the 0x3 mask in executeBindings covers both bits.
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
        // Only variable id 15 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (15 == variableId) {
            setAppDetail((com.mitanor.market.repository.entry.AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppDetail(@Nullable com.mitanor.market.repository.entry.AppDetailInfo appDetail) {
        this.appDetail = appDetail;
        synchronized(this) {
            // Bit 0x1 records the detail change; OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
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
        // Copy-and-clear under the lock, so a setter running at the same time sets bits for the
        // next pass instead of having them wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppDetailInfo appDetail = this.appDetail;
        List<AppJson> appDetailRecommendApps = null;
        int appDetailRecommendAppsSize = 0;
        boolean hasRecommendApps = false;

        // Example: a recommendApps list of 3 items gives size 3 and hasRecommendApps true; a null
        // detail, a null list or an empty list all leave size 0 and hide the section.
        if ((dirtyFlags & 0x3L) != 0) {
                if (appDetail != null) {
                    // read appDetail.recommendApps
                    appDetailRecommendApps = appDetail.getRecommendApps();
                }
                if (appDetailRecommendApps != null) {
                    appDetailRecommendAppsSize = appDetailRecommendApps.size();
                }
                // the section is shown only when there are recommended apps
                hasRecommendApps = (appDetailRecommendAppsSize) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapter.setVisible(this.mboundView0, hasRecommendApps);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
