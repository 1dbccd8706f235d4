/*
 * Concrete binding for the game-service item. It wires the root LinearLayout, an included title
 * layout and three id-only views, and forwards the item data into the title binding. setItemData
 * sets a dirty bit and schedules a rebind. executeBindings takes the app from the item's service
 * info, hands it to the title binding's setAppJson, then runs that child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the child, so parent and
 * child refresh and observe together.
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
import com.mitanor.market.repository.entry.attention.AttentionGameServiceInfo;
import com.mitanor.market.viewmodel.rv.item.attention.ItemAttentionGameService;

public class ItemAttentionGameServiceBindingImpl extends ItemAttentionGameServiceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. Slot 0, the root, includes include_attemtion_item_title, and that
        // layout's binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_attemtion_item_title"},
            new int[] {1},
            new int[] {R.layout.include_attemtion_item_title});
        sViewsWithIds = new SparseIntArray();
        // Slots 2–4 hold views with ids only. The second constructor casts them to TextView and
        // RecyclerView.
        sViewsWithIds.put(R.id.service_title, 2);
        sViewsWithIds.put(R.id.service_rv, 3);
        sViewsWithIds.put(R.id.item_more, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ItemAttentionGameServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemAttentionGameServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included title binding.
        super(bindingComponent, root, 1
            , (IncludeAttemtionItemTitleBinding) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child binding so its change events reach onFieldChange as local field 0.
        setContainedBinding(this.itemTitleBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, inside the 0x6 mask that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well; otherwise a full refresh would leave the title's views
        // unchanged.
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
        // Pending work in the child counts as pending work here.
        if (itemTitleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 is the item-data variable. Other ids return false.
        if (95 == variableId) {
            setItemData((ItemAttentionGameService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemAttentionGameService ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // 0x2 marks the item data as changed. Together with the full-refresh bit it forms the
            // mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the child's observers tied to the same lifecycle as the parent's.
        this.itemTitleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included title binding registered in the constructor.
            case 0 :
                return onItemTitleChange((IncludeAttemtionItemTitleBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onItemTitleChange(IncludeAttemtionItemTitleBinding ItemTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change id. It sets 0x1 and returns true so the base
            // class schedules a rebind. Other field ids are ignored.
            case 0: {
                synchronized(this) {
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
            // The flags are copied and cleared under the lock, so a concurrent setItemData raises
            // a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAttentionGameService itemData = mItemData;
        AppJson serviceInfoApp = null;
        AttentionGameServiceInfo serviceInfo = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null item or null service info leaves the app null, and that null is still
                // passed to setAppJson.
                if (itemData != null) {
                    // read itemData.serviceInfo
                    serviceInfo = itemData.getServiceInfo();
                }

                if (serviceInfo != null) {
                    // read itemData.serviceInfo.app
                    serviceInfoApp = serviceInfo.getApp();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The child receives the app, possibly null, on each item-data change or full refresh.
            this.itemTitleBinding.setAppJson(serviceInfoApp);
        }
        // Runs outside the mask, so the child's pending bindings are executed on every pass,
        // including a pass triggered only by the title's own change bit 0x1.
        executeBindingsOn(itemTitleBinding);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
