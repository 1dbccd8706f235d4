/*
 * Binds the rankings layout by mapping thirteen view slots, passing them to the superclass fields,
 * and managing the included top-three binding. No variable is pushed from here, so executeBindings
 * only clears the dirty bits and runs the included binding's pending work. Invalidation, pending
 * checks and the lifecycle owner are relayed to the included binding so both stay in step.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentCloudgameMarketRankingsBindingImpl extends FragmentCloudgameMarketRankingsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

    static {
        // Thirteen slots: 0 is the root, 1 is the LinearLayoutCompat that holds the include
        // (setIncludes(1, ...)), 2 is the included top-three binding, and 3 to 12 are the ten id
        // views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1
                , new String[]{"item_cloudgame_market_rank_top3"}
                , new int[]{2}
                , new int[]{R.layout.item_cloudgame_market_rank_top3});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idLlTab, 3);
        sViewsWithIds.put(R.id.idTvTabTotal, 4);
        sViewsWithIds.put(R.id.idTvTabWeek, 5);
        sViewsWithIds.put(R.id.idNsvContent, 6);
        sViewsWithIds.put(R.id.idRvRank, 7);
        sViewsWithIds.put(R.id.idLMyRank, 8);
        sViewsWithIds.put(R.id.idIvAvatar, 9);
        sViewsWithIds.put(R.id.idTvNickname, 10);
        sViewsWithIds.put(R.id.idTvDuration, 11);
        sViewsWithIds.put(R.id.idTvMyRank, 12);
    }

    // 0x1: included layout changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    public FragmentCloudgameMarketRankingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the thirteen-slot array from the root in one walk, then delegates to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentCloudgameMarketRankingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order and follows the sViewsWithIds entries; for example,
        // ivAvatar comes from slot 9 and tvTabTotal from slot 4.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.ItemCloudgameMarketRankTop3Binding) bindings[2]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.clRoot.setTag(null);
        // Registers top3 as contained in this binding, so its rebinds are driven from here.
        this.setContainedBinding(this.top3);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        // Clears the wrapper's tag once its slot has been filled, as with clRoot above.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves a full rebind pending so the included binding is bound on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces any earlier bits; top3 is then invalidated too, so all its own values
            // are bound again.
            mDirtyFlags = 0x2L;
        }
        top3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside top3 counts as pending here, since it runs from this
        // executeBindings.
        if (top3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
        top3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTop3((com.mitanor.market.databinding.ItemCloudgameMarketRankTop3Binding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTop3(com.mitanor.market.databinding.ItemCloudgameMarketRankTop3Binding Top3, int fieldId) {
        // Only fieldId 0 sets the 0x1 bit and reports a change; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The bits are cleared without being read, since no value here depends on which change
            // occurred.
            mDirtyFlags = 0;
        }
        // All visible updates come from the included binding's pending work.
        executeBindingsOn(top3);
    }
}
