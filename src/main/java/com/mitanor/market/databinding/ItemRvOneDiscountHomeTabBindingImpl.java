/*
 * Concrete binding for the home tab row. It keeps a bit set of pending changes, and
 * executeBindings turns the first three entries of the tab's observable list into icon tags and
 * loaded images. Setting the tab, editing the list or calling invalidateAll each set a bit and
 * lead to a rebind. executeBindings snapshots and clears the bits under the object's lock. It then
 * re-registers a listener on the current list, so later list edits come back through
 * onFieldChange.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.viewmodel.rv.item.onediscount.ItemRvOneDiscountHomeTab;

public class ItemRvOneDiscountHomeTabBindingImpl extends ItemRvOneDiscountHomeTabBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Bit 1 marks a list change, bit 2 a new tab and bit 4 a full invalidation. executeBindings
     * treats any of them (mask 7) the same way.
     */
    public long mDirtyFlags;

    public ItemRvOneDiscountHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: index 0 is the root LinearLayout and indexes 1 to 3 are the three
        // icons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemRvOneDiscountHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3]);
        // Every bit is set so nothing reads as clean before invalidateAll below replaces this
        // value with the full-invalidation bit.
        this.mDirtyFlags = -1;
        // Clears the binding tag read during mapping, which leaves the tag free for the tab id
        // written in executeBindings.
        this.ivIcon1.setTag(null);
        this.ivIcon2.setTag(null);
        this.ivIcon3.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 4 rather than OR-ing into them. Mask 7 includes 4, so the
            // next pass reloads all three icons.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 95 belongs to this layout. Any other id is refused with false.
        if (95 != variableId) {
            return false;
        }
        setTab((ItemRvOneDiscountHomeTab) variable);
        return true;
    }

    @Override
    public void setTab(@Nullable ItemRvOneDiscountHomeTab Tab) {
        this.mTab = Tab;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the tab list registered through updateRegistration in
                // executeBindings.
                return onTabListChanged((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onTabListChanged(ObservableList<TabInfo> ObservableTabList, int fieldId) {
        // Only a change reported with field id 0 marks the row dirty. Returning true lets the base
        // class schedule the rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        String tab2Logo;
        String tab0Logo;
        String tab1Logo;
        long dirtyFlags;
        int tab2Id;
        int tab0Id;
        int tab1Id;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemRvOneDiscountHomeTab Tab = this.mTab;
        if ((dirtyFlags & 7) != 0) {
            ObservableList<TabInfo> TabList = Tab != null ? Tab.getTabs() : null;
            // Moves the list listener to the current list, or drops it when the tab or its list is
            // null. Edits to a replaced list then stop marking this row dirty.
            updateRegistration(0, TabList);
            // A missing or null entry gives id 0 and a null logo.
            TabInfo tab = TabList != null && TabList.size() > 2 ? TabList.get(2) : null;
            TabInfo tab0 = TabList != null && TabList.size() > 0 ? TabList.get(0) : null;
            TabInfo tab1 = TabList != null && TabList.size() > 1 ? TabList.get(1) : null;
            if (tab != null) {
                tab2Logo = tab.getLogo();
                tab2Id = tab.getId();
            } else {
                tab2Logo = null;
                tab2Id = 0;
            }
            if (tab0 != null) {
                tab0Logo = tab0.getLogo();
                tab0Id = tab0.getId();
            } else {
                tab0Logo = null;
                tab0Id = 0;
            }
            if (tab1 != null) {
                tab1Logo = tab1.getLogo();
                tab1Id = tab1.getId();
            } else {
                tab1Logo = null;
                tab1Id = 0;
            }
        } else {
            tab2Logo = null;
            tab0Logo = null;
            tab1Logo = null;
            tab2Id = 0;
            tab0Id = 0;
            tab1Id = 0;
        }
        // List entries 0, 1 and 2 go to icons 1, 2 and 3, each getting the entry's id as an
        // Integer tag and the entry's logo. With a two-entry list, ivIcon3 gets tag 0 and
        // loadImage receives a null URL.
        if ((dirtyFlags & 7) != 0) {
            this.ivIcon1.setTag(Integer.valueOf(tab0Id));
            CommonBindingAdapter.loadImage(this.ivIcon1, tab0Logo, null);
            this.ivIcon2.setTag(Integer.valueOf(tab1Id));
            CommonBindingAdapter.loadImage(this.ivIcon2, tab1Logo, null);
            this.ivIcon3.setTag(Integer.valueOf(tab2Id));
            CommonBindingAdapter.loadImage(this.ivIcon3, tab2Logo, null);
        }
    }
}
