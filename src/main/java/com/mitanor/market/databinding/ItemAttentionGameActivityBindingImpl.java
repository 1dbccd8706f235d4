/*
 * Concrete binding for the game activity row; the only value it derives is the AppJson it hands to
 * the included title binding. setItemData sets bit 0x2, a property change in the title binding
 * sets 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings clears these bits
 * under the lock and re-reads gameActivityInfo.app only for 0x2 or 0x4. It then always runs the
 * title binding's pending work. invalidateAll, hasPendingBindings and setLifecycleOwner also act
 * on the included binding, so the two stay in step.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.attention.AttentionGameActivityInfo;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameActivity;

@SuppressWarnings("all")
public class ItemAttentionGameActivityBindingImpl extends ItemAttentionGameActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots: include_attemtion_item_title sits inside slot 0 (the
        // root), its binding fills slot 1, and slots 2 and 3 are the views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"include_attemtion_item_title"}
            , new int[] {1}
            , new int[] { R.layout.include_attemtion_item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_rv, 2);
        sViewsWithIds.put(R.id.item_more, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ItemAttentionGameActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemAttentionGameActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the included title binding, which is observed as local
        // field 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[2]
            , (IncludeAttemtionItemTitleBinding) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the title binding as contained in this one, so a rebind it requests is routed
        // here.
        setContainedBinding(this.itemTitleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The title binding is invalidated too; otherwise a full refresh would leave its views on
        // old values.
        itemTitleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (itemTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setItemData((ItemAttentionGameActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both bindings share one lifecycle
        // owner.
        itemTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setItemData(@Nullable ItemAttentionGameActivity ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title binding; any other id leaves the flags alone
                // and returns false.
                return onItemTitleChanged((IncludeAttemtionItemTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onItemTitleChanged(IncludeAttemtionItemTitleBinding ItemTitle, int fieldId) {
        switch (fieldId) {
            // any property of the included title binding
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies outside the 0x6 mask used in executeBindings, so a change
                        // inside the title binding does not re-read appJson.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAttentionGameActivity itemData = mItemData;
        AppJson appJson = null;

        // For example, flags are 0x4 after construction and 0x6 after setItemData, and either
        // value passes. If itemData or its gameActivityInfo is null, appJson stays null and the
        // title binding is given null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (itemData != null) {
                    // read itemData.gameActivityInfo
                    AttentionGameActivityInfo itemDataGameActivityInfo = itemData.getGameActivityInfo();

                    if (itemDataGameActivityInfo != null) {
                        // read itemData.gameActivityInfo.app
                        appJson = itemDataGameActivityInfo.getApp();
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemTitleBinding.setAppJson(appJson);
        }
        // Runs on every pass, so the title binding's own pending changes, including those marked
        // by 0x1, are applied here.
        executeBindingsOn(itemTitleBinding);
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
