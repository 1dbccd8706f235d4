/*
 * Binds a horizontally scrolling row that holds four copies of an included ranking layout and
 * passes binding work on to them. Layout mapping fills a six-slot array: slot 0 is the root scroll
 * view, slot 1 the inner linear layout, and slots 2 to 5 the included bindings, which are watched
 * as local fields 0 to 3. A change in a child sets one bit of mDirtyFlags, and invalidateAll sets
 * bit 0x10. executeBindings clears every bit and then runs each child's pending bindings; this
 * binding holds no variables of its own.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ItemOnlineRankingStyleBindingImpl extends ItemOnlineRankingStyleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots cover the root, the linear layout and the four includes. The first argument of
        // setIncludes places the includes inside the view at slot 1, and the int array assigns
        // them slots 2 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
                , new String[]{"layout_online_ranking", "layout_online_ranking", "layout_online_ranking", "layout_online_ranking"}
                , new int[]{2, 3, 4, 5}
                , new int[]{R.layout.layout_online_ranking,
                        R.layout.layout_online_ranking,
                        R.layout.layout_online_ranking,
                        R.layout.layout_online_ranking});
        // No view here is mapped by its id alone, so no id table is needed.
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayoutCompat linearLayout;
    /**
     * Starts as -1, with every bit set; the constructor's call to invalidateAll narrows it to 0x10
     * before the first bind.
     */
    public long mDirtyFlags = -1L;

    public ItemOnlineRankingStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemOnlineRankingStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per included binding, matching the localFieldId cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
                , (LayoutOnlineRankingBinding) bindings[5]
                , (LayoutOnlineRankingBinding) bindings[3]
                , (HorizontalScrollView) bindings[0]
                , (LayoutOnlineRankingBinding) bindings[2]
                , (LayoutOnlineRankingBinding) bindings[4]
        );
        // Registering each include as contained means a rebind the child requests is scheduled
        // through this binding.
        setContainedBinding(this.appointRanking);
        setContainedBinding(this.downloadRanking);
        this.rootScrollView.setTag(null);
        setContainedBinding(this.newRanking);
        setContainedBinding(this.speedRanking);
        this.linearLayout = (LinearLayoutCompat) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the whole-refresh bit, kept apart from the per-child bits 0x1 to 0x8.
            mDirtyFlags = 0x10L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass also finds
        // their work pending.
        newRanking.invalidateAll();
        downloadRanking.invalidateAll();
        speedRanking.invalidateAll();
        appointRanking.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, even when this binding's own flags are clear.
        if (newRanking.hasPendingBindings()) {
            return true;
        }
        if (downloadRanking.hasPendingBindings()) {
            return true;
        }
        if (speedRanking.hasPendingBindings()) {
            return true;
        }
        if (appointRanking.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        newRanking.setLifecycleOwner(lifecycleOwner);
        downloadRanking.setLifecycleOwner(lifecycleOwner);
        speedRanking.setLifecycleOwner(lifecycleOwner);
        appointRanking.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the child; for example, a speedRanking change arrives as 2 and,
        // with fieldId 0, sets bit 0x4. Any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onNewRankingChanged((LayoutOnlineRankingBinding) object, fieldId);
            case 1 :
                return onDownloadRankingChanged((LayoutOnlineRankingBinding) object, fieldId);
            case 2 :
                return onSpeedRankingChanged((LayoutOnlineRankingBinding) object, fieldId);
            case 3 :
                return onAppointRankingChanged((LayoutOnlineRankingBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onNewRankingChanged(LayoutOnlineRankingBinding NewRanking, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the child dirty; every other field id is
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDownloadRankingChanged(LayoutOnlineRankingBinding DownloadRanking, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSpeedRankingChanged(LayoutOnlineRankingBinding SpeedRanking, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAppointRankingChanged(LayoutOnlineRankingBinding AppointRanking, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run, so a change that
            // arrives during the pass sets a fresh bit and is kept.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(newRanking);
        androidx.databinding.ViewDataBinding.executeBindingsOn(downloadRanking);
        androidx.databinding.ViewDataBinding.executeBindingsOn(speedRanking);
        androidx.databinding.ViewDataBinding.executeBindingsOn(appointRanking);
    }
    /* flag mapping
        flag 0 (0x1L): newRanking
        flag 1 (0x2L): downloadRanking
        flag 2 (0x4L): speedRanking
        flag 3 (0x8L): appointRanking
        flag 4 (0x10L): null
    flag mapping end*/
}
