/*
 * Binds a fixed grid of ten tab slots, each an icon and a name, to the first ten entries of an
 * observable tab list held by the row item. Setting the item or a full invalidate sets a dirty bit
 * and requests a rebind. executeBindings then re-registers a listener on the current list, reads
 * entries 0 through 9, and writes each entry's logo, name and id into slot k+1. A list change
 * reported through onFieldChange marks the binding dirty, and any dirty bit redraws all ten slots
 * together.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * State is the item in mTab plus mDirtyFlags bits: 0x1 list changed, 0x2 item replaced, 0x4 full
 * invalidate.
 */
public class ItemWelfareTabBindingImpl extends ItemWelfareTabBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts and no id-only views, so every entry mapBindings returns is a bound
        // view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public ItemWelfareTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 entries: index 0 is the root, odd indexes 1 to 19 hold the ten
        // ImageViews, and even indexes 2 to 20 hold the ten TextViews, in the order passed to the
        // super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public ItemWelfareTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for the tab list.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
        );
        // Clears the layout markers on all twenty views; the name views' tags are later reused to
        // hold tab ids.
        this.icon1.setTag(null);
        this.icon10.setTag(null);
        this.icon2.setTag(null);
        this.icon3.setTag(null);
        this.icon4.setTag(null);
        this.icon5.setTag(null);
        this.icon6.setTag(null);
        this.icon7.setTag(null);
        this.icon8.setTag(null);
        this.icon9.setTag(null);
        this.name1.setTag(null);
        this.name10.setTag(null);
        this.name2.setTag(null);
        this.name3.setTag(null);
        this.name4.setTag(null);
        this.name5.setTag(null);
        this.name6.setTag(null);
        this.name7.setTag(null);
        this.name8.setTag(null);
        this.name9.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate bit, so the first pass fills every slot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls within the 0x7 mask that gates all reading and writing, so a full
            // invalidate redraws all ten slots.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value that the constructor
            // replaces.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95: id of the item variable
        if (95 == variableId) {
            // Id 95 is the same id the SVip row uses for its item; here it sets the tab item. An
            // object of the wrong type throws ClassCastException.
            setTab((com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareTab) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTab(@Nullable com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareTab ItemData) {
        this.mTab = ItemData;
        synchronized (this) {
            // Bit 0x2 marks the item as replaced, so the next pass reads the list from the new
            // item and moves the listener to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, the tab list; any other id returns false.
                return onChangeTabList((androidx.databinding.ObservableList<com.mitanor.market.repository.entry.choiceness.TabInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTabList(androidx.databinding.ObservableList<com.mitanor.market.repository.entry.choiceness.TabInfo> ItemDataTabList, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1; returning true asks for a rebind,
        // which rereads all ten entries.
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copied and cleared under the lock, so a change arriving mid-pass sets new bits for a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.viewmodel.rv.item.welfare.ItemWelfareTab tab = this.mTab;
        // These starting values are what a slot gets when its entry is missing: null logo, null
        // name and id 0.
        java.lang.String tabTabListEightLogo = null;
        int tabTabListEightId = 0;
        java.lang.String tabTabListSixLogo = null;
        int tabTabListSixId = 0;
        java.lang.String tabTabListEightName = null;
        java.lang.String tabTabListSixName = null;
        java.lang.String tabTabListNineName = null;
        java.lang.String tabTabListNineLogo = null;
        int tabTabListNineId = 0;
        int tabTabListZeroId = 0;
        androidx.databinding.ObservableList<com.mitanor.market.repository.entry.choiceness.TabInfo> tabTabList = null;
        java.lang.String tabTabListZeroLogo = null;
        java.lang.String tabTabListZeroName = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabTabListEight = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabTabListSix = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabTabListNine = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabTabListZero = null;
        int tabTabListSevenId = 0;
        java.lang.String tabTabListTwoLogo = null;
        int tabTabListFourId = 0;
        java.lang.String tabTabListSevenName = null;
        java.lang.String tabTabListSevenLogo = null;
        int tabTabListTwoId = 0;
        java.lang.String tabTabListTwoName = null;
        java.lang.String tabTabListOneName = null;
        java.lang.String tabTabListFourName = null;
        java.lang.String tabTabListThreeLogo = null;
        java.lang.String tabTabListFiveLogo = null;
        java.lang.String tabTabListFourLogo = null;
        int tabTabListFiveId = 0;
        int tabTabListOneId = 0;
        java.lang.String tabTabListThreeName = null;
        java.lang.String tabTabListOneLogo = null;
        java.lang.String tabTabListFiveName = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabTabListOne = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabTabListSeven = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabTabListTwo = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabTabListFive = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabTabListFour = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabTabListThree = null;
        int tabTabListThreeId = 0;

        // 0x7 covers all three bits, so every pass that has work reads all ten entries; there is
        // no tracking per slot.
        if ((dirtyFlags & 0x7L) != 0) {


                // read tab.tabList
                tabTabList = (tab != null) ? tab.getTabInfos() : null;
                // Moves listener slot 0 to the current list, or drops it when the item or its list
                // is null, so later list changes reach onFieldChange with id 0.
                updateRegistration(0, tabTabList);



            // getFromList gives null for an index past the end of the list, so a list of fewer
            // than ten tabs leaves the missing entries null, as a null list leaves them all.
            if (tabTabList != null) {
                // read tab.tabList[8]
                tabTabListEight = getFromList(tabTabList, 8);
                // read tab.tabList[6]
                tabTabListSix = getFromList(tabTabList, 6);
                // read tab.tabList[9]
                tabTabListNine = getFromList(tabTabList, 9);
                // read tab.tabList[0]
                tabTabListZero = getFromList(tabTabList, 0);
                // read tab.tabList[7]
                tabTabListSeven = getFromList(tabTabList, 7);
                // read tab.tabList[2]
                tabTabListTwo = getFromList(tabTabList, 2);
                // read tab.tabList[1]
                tabTabListOne = getFromList(tabTabList, 1);
                // read tab.tabList[5]
                tabTabListFive = getFromList(tabTabList, 5);
                // read tab.tabList[4]
                tabTabListFour = getFromList(tabTabList, 4);
                // read tab.tabList[3]
                tabTabListThree = getFromList(tabTabList, 3);
            }


            // Each present entry supplies logo, id and name together; an absent one keeps the
            // defaults. The indexes are independent, so their order has no effect.
            if (tabTabListEight != null) {
                // read tab.tabList[8].logo
                tabTabListEightLogo = tabTabListEight.getLogo();
                // read tab.tabList[8].id
                tabTabListEightId = tabTabListEight.getId();
                // read tab.tabList[8].name
                tabTabListEightName = tabTabListEight.getName();
            }
            if (tabTabListSix != null) {
                // read tab.tabList[6].id
                tabTabListSixId = tabTabListSix.getId();
                // read tab.tabList[6].logo
                tabTabListSixLogo = tabTabListSix.getLogo();
                // read tab.tabList[6].name
                tabTabListSixName = tabTabListSix.getName();
            }
            // Index 9 feeds the tenth slot, icon10 and name10.
            if (tabTabListNine != null) {
                // read tab.tabList[9].id
                tabTabListNineId = tabTabListNine.getId();
                // read tab.tabList[9].logo
                tabTabListNineLogo = tabTabListNine.getLogo();
                // read tab.tabList[9].name
                tabTabListNineName = tabTabListNine.getName();
            }
            // Index 0 feeds slot 1 (icon1, name1); in general index k feeds slot k+1.
            if (tabTabListZero != null) {
                // read tab.tabList[0].id
                tabTabListZeroId = tabTabListZero.getId();
                // read tab.tabList[0].logo
                tabTabListZeroLogo = tabTabListZero.getLogo();
                // read tab.tabList[0].name
                tabTabListZeroName = tabTabListZero.getName();
            }
            if (tabTabListSeven != null) {
                // read tab.tabList[7].logo
                tabTabListSevenLogo = tabTabListSeven.getLogo();
                // read tab.tabList[7].id
                tabTabListSevenId = tabTabListSeven.getId();
                // read tab.tabList[7].name
                tabTabListSevenName = tabTabListSeven.getName();
            }
            if (tabTabListTwo != null) {
                // read tab.tabList[2].logo
                tabTabListTwoLogo = tabTabListTwo.getLogo();
                // read tab.tabList[2].name
                tabTabListTwoName = tabTabListTwo.getName();
                // read tab.tabList[2].id
                tabTabListTwoId = tabTabListTwo.getId();
            }
            if (tabTabListOne != null) {
                // read tab.tabList[1].name
                tabTabListOneName = tabTabListOne.getName();
                // read tab.tabList[1].logo
                tabTabListOneLogo = tabTabListOne.getLogo();
                // read tab.tabList[1].id
                tabTabListOneId = tabTabListOne.getId();
            }
            if (tabTabListFive != null) {
                // read tab.tabList[5].name
                tabTabListFiveName = tabTabListFive.getName();
                // read tab.tabList[5].logo
                tabTabListFiveLogo = tabTabListFive.getLogo();
                // read tab.tabList[5].id
                tabTabListFiveId = tabTabListFive.getId();
            }
            if (tabTabListFour != null) {
                // read tab.tabList[4].name
                tabTabListFourName = tabTabListFour.getName();
                // read tab.tabList[4].logo
                tabTabListFourLogo = tabTabListFour.getLogo();
                // read tab.tabList[4].id
                tabTabListFourId = tabTabListFour.getId();
            }
            if (tabTabListThree != null) {
                // read tab.tabList[3].name
                tabTabListThreeName = tabTabListThree.getName();
                // read tab.tabList[3].logo
                tabTabListThreeLogo = tabTabListThree.getLogo();
                // read tab.tabList[3].id
                tabTabListThreeId = tabTabListThree.getId();
            }
        }
        // Same mask as the read, so slots are written only after their values were recomputed;
        // outside it the locals still hold defaults and would blank every slot.
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a list of three tabs fills icon1 to icon3 from indexes 0 to 2, while icon4
            // to icon10 get a null logo with a null placeholder, so what they show rests on
            // loadImage's handling of null.
            binding.CommonBindingAdapter.loadImage(this.icon1, tabTabListZeroLogo, null);
            binding.CommonBindingAdapter.loadImage(this.icon10, tabTabListNineLogo, null);
            binding.CommonBindingAdapter.loadImage(this.icon2, tabTabListOneLogo, null);
            binding.CommonBindingAdapter.loadImage(this.icon3, tabTabListTwoLogo, null);
            binding.CommonBindingAdapter.loadImage(this.icon4, tabTabListThreeLogo, null);
            binding.CommonBindingAdapter.loadImage(this.icon5, tabTabListFourLogo, null);
            binding.CommonBindingAdapter.loadImage(this.icon6, tabTabListFiveLogo, null);
            binding.CommonBindingAdapter.loadImage(this.icon7, tabTabListSixLogo, null);
            binding.CommonBindingAdapter.loadImage(this.icon8, tabTabListSevenLogo, null);
            binding.CommonBindingAdapter.loadImage(this.icon9, tabTabListEightLogo, null);
            // The tab id is boxed to an Integer and stored as the name view's tag; a missing entry
            // stores 0.
            this.name1.setTag(tabTabListZeroId);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, and a
            // null name clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name1, tabTabListZeroName);
            // name10 pairs with index 9, the tenth entry, not with index 1.
            this.name10.setTag(tabTabListNineId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name10, tabTabListNineName);
            this.name2.setTag(tabTabListOneId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name2, tabTabListOneName);
            this.name3.setTag(tabTabListTwoId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name3, tabTabListTwoName);
            this.name4.setTag(tabTabListThreeId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name4, tabTabListThreeName);
            this.name5.setTag(tabTabListFourId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name5, tabTabListFourName);
            this.name6.setTag(tabTabListFiveId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name6, tabTabListFiveName);
            this.name7.setTag(tabTabListSixId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name7, tabTabListSixName);
            this.name8.setTag(tabTabListSevenId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name8, tabTabListSevenName);
            this.name9.setTag(tabTabListEightId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name9, tabTabListEightName);
        }
    }
}
