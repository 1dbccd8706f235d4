/*
 * Fills the five tab slots of item_home_tab from the tabs list of the bound ItemHomeTab. setItem,
 * invalidateAll and list changes each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads tabs 0 to 4 from the list
 * and pushes each tab's logo, name and id into the matching icon and name views. The list is
 * registered as observable field 0, so adding or removing tabs reaches onFieldChange and marks the
 * binding dirty again without a new setItem call.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.viewmodel.rv.item.ItemHomeTab;

@SuppressWarnings("unchecked")
public class ItemHomeTabBindingImpl extends ItemHomeTabBinding  {

    /**
     * Both are null because the layout has no included layouts and no extra id-only views, so
     * mapBindings finds the views by their binding tags alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the tabs list changed, 0x2 that a new item was set, and 0x4 that everything
     * must be rebound. The initial -1 lasts only until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 covers the root ConstraintLayout at index 0 and the ten child views at indices 1
        // to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemHomeTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views alternate icon and name in the bindings array: index 1 is icon1, 2 is name1, 3 is
        // icon2, and so on up to 9 for icon5 and 10 for name5. The 1 is the single observable
        // field, the tabs list.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            );
        // Clearing the tags removes the binding markers that mapBindings read, which leaves the
        // name tags free for the tab ids set in executeBindings.
        this.icon1.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.icon5.setTag(null);
        this.name1.setTag(null);
        this.name2.setTag(null);
        this.name3.setTag(null);
        this.name4.setTag(null);
        this.name5.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // invalidateAll comes last, so the first rebind sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops other pending bits, since 0x4 alone already makes
        // executeBindings redo every view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check takes the same lock as the writers, so it sees a flag set on another
            // thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 is the same id that setItem passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller this binding has no such variable.
        if (95 == variableId) {
            setItem((ItemHomeTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemHomeTab Item) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is tracked, which is the tabs list registered in executeBindings; any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemTabs((ObservableList<TabInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemTabs(ObservableList<TabInfo> ItemTabs, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true tells ViewDataBinding to schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTabsListItem2Logo = null;
        String itemTabsListItem2Name = null;
        String itemTabsListItem1Logo = null;
        String itemTabsListItem1Name = null;
        int itemTabsListItem4Id = 0;
        int itemTabsListItem2Id = 0;
        int itemTabsListItem3Id = 0;
        int itemTabsListItem0Id = 0;
        int itemTabsListItem1Id = 0;
        String itemTabsListItem3Logo = null;
        String itemTabsListItem3Name = null;
        String itemTabsListItem0Logo = null;
        String itemTabsListItem0Name = null;
        ItemHomeTab item = mItem;
        ObservableList<TabInfo> itemTabs = null;
        String itemTabsListItem4Logo = null;
        String itemTabsListItem4Name = null;

        // 0x7 matches any of the three bits, so every kind of change reloads all five slots.
        if ((dirtyFlags & 0x7L) != 0) {
                if (item != null) {
                    itemTabs = item.getTabs();
                }
                // Registration runs even when itemTabs is null, which drops the listener on a
                // previously bound list so that its later changes no longer dirty this item.
                updateRegistration(0, itemTabs);
                TabInfo itemTabsListItem2 = null;
                TabInfo itemTabsListItem1 = null;
                TabInfo itemTabsListItem4 = null;
                TabInfo itemTabsListItem0 = null;
                TabInfo itemTabsListItem3 = null;

                // Every index goes through getFromList, which returns null when the index is out
                // of range.
                if (itemTabs != null) {
                    itemTabsListItem2 = getFromList(itemTabs, 2);
                    itemTabsListItem1 = getFromList(itemTabs, 1);
                    itemTabsListItem4 = getFromList(itemTabs, 4);
                    itemTabsListItem0 = getFromList(itemTabs, 0);
                    itemTabsListItem3 = getFromList(itemTabs, 3);
                }

                // A missing tab leaves its logo and name null and its id 0. For example, a list of
                // three tabs fills slots 1 to 3 and clears slots 4 and 5.
                if (itemTabsListItem2 != null) {
                    itemTabsListItem2Logo = itemTabsListItem2.getLogo();
                    itemTabsListItem2Name = itemTabsListItem2.getName();
                    itemTabsListItem2Id = itemTabsListItem2.getId();
                }
                if (itemTabsListItem1 != null) {
                    itemTabsListItem1Name = itemTabsListItem1.getName();
                    itemTabsListItem1Id = itemTabsListItem1.getId();
                    itemTabsListItem1Logo = itemTabsListItem1.getLogo();
                }
                if (itemTabsListItem4 != null) {
                    itemTabsListItem4Id = itemTabsListItem4.getId();
                    itemTabsListItem4Name = itemTabsListItem4.getName();
                    itemTabsListItem4Logo = itemTabsListItem4.getLogo();
                }
                if (itemTabsListItem0 != null) {
                    itemTabsListItem0Id = itemTabsListItem0.getId();
                    itemTabsListItem0Logo = itemTabsListItem0.getLogo();
                    itemTabsListItem0Name = itemTabsListItem0.getName();
                }
                if (itemTabsListItem3 != null) {
                    itemTabsListItem3Name = itemTabsListItem3.getName();
                    itemTabsListItem3Logo = itemTabsListItem3.getLogo();
                    itemTabsListItem3Id = itemTabsListItem3.getId();
                }
        }
        // This uses the same condition as the block above, so the views are written exactly when
        // their values were just recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            CommonBindingAdapter.loadImage(this.icon1, itemTabsListItem0Logo, null);
            CommonBindingAdapter.loadImage(this.icon2, itemTabsListItem1Logo, null);
            CommonBindingAdapter.loadImage(this.icon3, itemTabsListItem2Logo, null);
            CommonBindingAdapter.loadImage(this.icon4, itemTabsListItem3Logo, null);
            CommonBindingAdapter.loadImage(this.icon5, itemTabsListItem4Logo, null);
            // The id is boxed to an Integer and stored as the name view's tag, where it can be
            // read back from the view; an empty slot gets tag 0.
            this.name1.setTag(itemTabsListItem0Id);
            TextViewBindingAdapter.setText(this.name1, itemTabsListItem0Name);
            this.name2.setTag(itemTabsListItem1Id);
            TextViewBindingAdapter.setText(this.name2, itemTabsListItem1Name);
            this.name3.setTag(itemTabsListItem2Id);
            TextViewBindingAdapter.setText(this.name3, itemTabsListItem2Name);
            this.name4.setTag(itemTabsListItem3Id);
            TextViewBindingAdapter.setText(this.name4, itemTabsListItem3Name);
            this.name5.setTag(itemTabsListItem4Id);
            TextViewBindingAdapter.setText(this.name5, itemTabsListItem4Name);
        }
    }

}
