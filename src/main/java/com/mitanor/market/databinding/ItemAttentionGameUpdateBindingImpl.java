/*
 * Concrete binding for the game-update item. It shows how many followed games have updates by
 * writing a count sentence into numView. setItemData stores the item, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings reads the size of the update info's list and writes the
 * sentence when that bit or the full-refresh bit 0x2 is set. The RecyclerView and the "more" view
 * are located here but nothing is bound to them.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.attention.AttentionGameUpdateInfo;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameUpdate;

import java.util.List;

public class ItemAttentionGameUpdateBindingImpl extends ItemAttentionGameUpdateBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 are id-only views. Slot 0 is the root and slot 1 is the bound numView.
        sViewsWithIds.put(R.id.idRvGameUpdate, 2);
        sViewsWithIds.put(R.id.idGameUpdateMore, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemAttentionGameUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, filled by one walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAttentionGameUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // Only the two tagged views, numView and the root, have their binding tags cleared.
        this.numView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, inside the 0x3 mask.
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
        // Id 95 carries the item data. Any other id returns false.
        if (95 == variableId) {
            setItemData((ItemAttentionGameUpdate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemAttentionGameUpdate ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // 0x1 marks the item data as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock so a concurrent setItemData is picked up by the
            // next pass.
            mDirtyFlags = 0;
        }
        int updateInfoListSize = 0;
        AttentionGameUpdateInfo updateInfo = null;
        ItemAttentionGameUpdate itemData = mItemData;
        List<?> updateInfoList = null;
        String updateText = null;

        // Mask 0x3 runs this block on an item change or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item, null update info or null list leaves the size at 0.
                if (itemData != null) {
                    // read itemData.updateInfo
                    updateInfo = itemData.getUpdateInfo();
                }

                if (updateInfo != null) {
                    // read itemData.updateInfo.list
                    updateInfoList = updateInfo.getList();
                }
                if (updateInfoList != null) {
                    updateInfoListSize = updateInfoList.size();
                }

                // For example, a list of 3 entries gives 你关注的游戏有3款已更新, and any null in the chain
                // puts 0 in that place.
                String updateInfoListSizeText = ("你关注的游戏有") + (updateInfoListSize);
                updateText = (updateInfoListSizeText) + ("款已更新");
        }
        // numView is written only when the mask matched. Otherwise it keeps its previous text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.numView, updateText);
        }
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
