/*
 * Fills the five icon and name pairs of a discount-tab row from the first five TabInfo entries of
 * an item's tab list. setItemData and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits, reads the list through the item, registers it as observed field
 * 0, and writes each entry's logo, name and id into the matching views. Changing the observed list
 * calls onChangeTabList, which sets its own bit so the next pass rereads every entry. Bit 0x1 is a
 * list change, 0x2 a new item and 0x4 a full invalidation.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvHomeDiscountTab;

public class ItemOneDiscountTabBindingImpl extends ItemOneDiscountTabBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both tables are null, so every view reaches the bindings array through the layout's own
        // markers rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public ItemOneDiscountTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are the root at 0, then icon and name views alternating: icon 1 at 1, name
        // 1 at 2, and so on through name 5 at 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemOneDiscountTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed field 0 for the tab list. Odd slots go to
        // the icons and even slots to the names.
        super(bindingComponent, root, 1
              , (android.widget.ImageView) bindings[1]
              , (android.widget.ImageView) bindings[3]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.ImageView) bindings[7]
              , (android.widget.ImageView) bindings[9]
              , (android.widget.TextView) bindings[2]
              , (android.widget.TextView) bindings[4]
              , (android.widget.TextView) bindings[6]
              , (android.widget.TextView) bindings[8]
              , (android.widget.TextView) bindings[10]
        );
        this.ivIcon1.setTag(null);
        this.ivIcon2.setTag(null);
        this.ivIcon3.setTag(null);
        this.ivIcon4.setTag(null);
        this.ivIcon5.setTag(null);
        this.tvName1.setTag(null);
        this.tvName2.setTag(null);
        this.tvName3.setTag(null);
        this.tvName4.setTag(null);
        this.tvName5.setTag(null);
        // The parent class has no field for the root, so it is kept here.
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        // Starts the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone selects all work under mask 0x7, so overwriting earlier bits loses
            // nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 is the only id handled, and it is routed to setItemData. A value of another type
        // fails the cast, and any other id returns false.
        if (95 == variableId) {
            setItemData((ItemRvHomeDiscountTab) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemRvHomeDiscountTab itemData) {
        // The item is stored before the flag is set, so the coming pass reads the new item.
        this.item = itemData;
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
                return onChangeTabList((androidx.databinding.ObservableList<com.mitanor.market.repository.entry.choiceness.TabInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTabList(androidx.databinding.ObservableList<com.mitanor.market.repository.entry.choiceness.TabInfo> TabList, int fieldId) {
        // Only field id 0 counts as a change of the list.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x7, so changing the list rebinds all five tab pairs.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means updates that arrive during this pass set
            // fresh bits and cause another pass.
            mDirtyFlags = 0;
        }
        ItemRvHomeDiscountTab item = this.item;
        ObservableList<TabInfo> tabList = null;
        TabInfo tabInfo0 = null;
        TabInfo tabInfo1 = null;
        TabInfo tabInfo2 = null;
        TabInfo tabInfo3 = null;
        TabInfo tabInfo4 = null;
        int tabInfo0Id = 0;
        int tabInfo1Id = 0;
        int tabInfo2Id = 0;
        int tabInfo3Id = 0;
        int tabInfo4Id = 0;
        String tabInfo0Name = null;
        String tabInfo1Name = null;
        String tabInfo2Name = null;
        String tabInfo3Name = null;
        String tabInfo4Name = null;
        String tabInfo0Logo = null;
        String tabInfo1Logo = null;
        String tabInfo2Logo = null;
        String tabInfo3Logo = null;
        String tabInfo4Logo = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // A null item leaves tabList null, so every name and logo is null and every id tag is
            // 0.
            if (item != null) {
                // read item.tabList
                tabList = item.getTabs();
            }
            // Called even when tabList is null, so a previous list stops being observed while a
            // new one starts being observed.
            updateRegistration(0, tabList);

            // Indices 0 to 4 are read unconditionally, so a non-null list must hold at least five
            // entries. A null entry leaves its pair with null strings and id 0.
            if (tabList != null) {
                // read item.tabList.get(2)
                tabInfo2 = tabList.get(2);
                // read item.tabList.get(1)
                tabInfo1 = tabList.get(1);
                // read item.tabList.get(0)
                tabInfo0 = tabList.get(0);
                // read item.tabList.get(4)
                tabInfo4 = tabList.get(4);
                // read item.tabList.get(3)
                tabInfo3 = tabList.get(3);
            }

            // Entry k supplies the logo, name and id for icon k+1 and name k+1.
            if (tabInfo2 != null) {
                tabInfo2Logo = tabInfo2.getLogo();
                tabInfo2Name = tabInfo2.getName();
                tabInfo2Id = tabInfo2.getId();
            }
            if (tabInfo1 != null) {
                tabInfo1Name = tabInfo1.getName();
                tabInfo1Id = tabInfo1.getId();
                tabInfo1Logo = tabInfo1.getLogo();
            }
            if (tabInfo0 != null) {
                tabInfo0Id = tabInfo0.getId();
                tabInfo0Name = tabInfo0.getName();
                tabInfo0Logo = tabInfo0.getLogo();
            }
            if (tabInfo4 != null) {
                tabInfo4Id = tabInfo4.getId();
                tabInfo4Name = tabInfo4.getName();
                tabInfo4Logo = tabInfo4.getLogo();
            }
            if (tabInfo3 != null) {
                tabInfo3Name = tabInfo3.getName();
                tabInfo3Logo = tabInfo3.getLogo();
                tabInfo3Id = tabInfo3.getId();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Images load with no default drawable, which is passed as null.
            CommonBindingAdapter.loadImage(this.ivIcon1, tabInfo0Logo, null);
            CommonBindingAdapter.loadImage(this.ivIcon2, tabInfo1Logo, null);
            CommonBindingAdapter.loadImage(this.ivIcon3, tabInfo2Logo, null);
            CommonBindingAdapter.loadImage(this.ivIcon4, tabInfo3Logo, null);
            CommonBindingAdapter.loadImage(this.ivIcon5, tabInfo4Logo, null);
            // The tab id is kept as an Integer tag on the name view. For example, a tab with id 12
            // at index 0 leaves tvName1 tagged 12.
            this.tvName1.setTag(Integer.valueOf(tabInfo0Id));
            TextViewBindingAdapter.setText(this.tvName1, tabInfo0Name);
            this.tvName2.setTag(Integer.valueOf(tabInfo1Id));
            TextViewBindingAdapter.setText(this.tvName2, tabInfo1Name);
            this.tvName3.setTag(Integer.valueOf(tabInfo2Id));
            TextViewBindingAdapter.setText(this.tvName3, tabInfo2Name);
            this.tvName4.setTag(Integer.valueOf(tabInfo3Id));
            TextViewBindingAdapter.setText(this.tvName4, tabInfo3Name);
            this.tvName5.setTag(Integer.valueOf(tabInfo4Id));
            TextViewBindingAdapter.setText(this.tvName5, tabInfo4Name);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
