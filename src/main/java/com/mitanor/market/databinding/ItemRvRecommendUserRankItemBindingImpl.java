/*
 * Binds a RecommendRank and an item position into a rank row. The position plus four goes into
 * tvNum, and the rank's fan flag and a fixed type of 2 go into the included user binding, which is
 * then executed. Bits 0x2 and 0x4 mark position and rank, 0x8 a full refresh, and 0x1 a change
 * reported by the child; each setter marks its bit and requests a rebind. Pending state,
 * invalidation and the lifecycle owner all pass through to the child.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.RecommendRank;

public class ItemRvRecommendUserRankItemBindingImpl extends ItemRvRecommendUserRankItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots. The root in slot 0 holds the include_common_user_more layout in
        // slot 2, tvNumInvisible is found by id in slot 3, and slot 1 is left for tvNum.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_common_user_more"}, new int[]{2}, new int[]{R.layout.include_common_user_more});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvNumInvisible, 3);
    }
    // views
    @NonNull
    public final android.widget.TextView tvNum;

    public ItemRvRecommendUserRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvRecommendUserRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one local field, slot 0, is the included binding, which matches the case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.clRoot.setTag(null);
        // Registering the child lets its property changes arrive in onFieldChange.
        setContainedBinding(this.includeUser);
        this.tvNum = (android.widget.TextView) bindings[1];
        this.tvNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row also reports pending when only the child has unbound changes.
        if (includeUser.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also rebinds it.
        includeUser.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else if (95 == variableId) {
            setRank((RecommendRank) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRank(@Nullable RecommendRank ItemData) {
        this.mRank = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeUser((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeUser(com.mitanor.market.databinding.IncludeCommonUserMoreBinding IncludeUser, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 is in none of the masks in executeBindings, so a pass it triggers
                    // only runs executeBindingsOn for the child.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.RecommendRank rank = mRank;
        java.lang.String javaLangStringValueOfItemPosition = null;
        java.lang.Integer itemPosition = mItemPosition;
        int userIsFans = 0;
        boolean isFans = false;

        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null position into 0. Example: position 0 or null gives "4", and
            // position 6 gives "10".
            javaLangStringValueOfItemPosition = "" + (ViewDataBinding.safeUnbox(itemPosition) + 4);
        }
        // A null rank leaves the flag at 0, and only a value of exactly 1 gives true, so 2 or -1
        // also give false.
        if ((dirtyFlags & 0xcL) != 0) {
            if (rank != null) {
                // read rank.isFans
                userIsFans = rank.getIsFans();
            }
            // read rank.isFans == 1
            isFans = (userIsFans) == (1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeUser.setIsGoodAward(isFans);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The type is a constant, so it is set only on a full refresh.
            this.includeUser.setType(2);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, javaLangStringValueOfItemPosition);
        }
        // This runs last so the child binds with the values set on it above. It runs on every
        // pass, whatever bits were set.
        executeBindingsOn(includeUser);
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the child on the same lifecycle owner as this row.
        this.includeUser.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): includeUser
        flag 1 (0x2L): itemPosition
        flag 2 (0x4L): rank
        flag 3 (0x8L): null
    flag mapping end*/
}
