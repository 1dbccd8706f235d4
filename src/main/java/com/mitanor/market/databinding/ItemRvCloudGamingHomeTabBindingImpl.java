/*
 * Binds an ItemRvCloudGamingTab to a row of four icon-and-name slots, filling slot n from element
 * n-1 of the tab's observable list of TabInfo. The dirty bits record why a rebind is needed: 0x1
 * when the observed list changes, 0x2 when a new tab is set, and 0x4 for a full invalidation.
 * setTab and the list listener only set bits and request a rebind. executeBindings later takes and
 * clears the bits, re-registers the list listener and writes the logo, id and name of each of the
 * first four entries into the views. Slots with no matching list entry get a null logo, a null
 * name and id 0.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.choiceness.TabInfo;
import com.mitanor.market.viewmodel.rv.item.cloudgaming.ItemRvCloudGamingTab;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvCloudGamingHomeTabBindingImpl extends ItemRvCloudGamingHomeTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        // Views that have an id but no binding expression go into slots 9 to 12 of the bindings
        // array. These follow the root and the eight bound views at slots 0 to 8.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.idS01, 9);
        sparseViewIds.put(R.id.idS02, 10);
        sparseViewIds.put(R.id.idS03, 11);
        sparseViewIds.put(R.id.idS04, 12);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set so the binding counts as pending; the constructor's invalidateAll
     * then replaces the value with 0x4.
     */
    public long dirtyFlags = -1L;

    public ItemRvCloudGamingHomeTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 13 slots: the root and the eight tagged icon and name views at 0 to 8, plus the
        // four id-only views from sparseViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sparseViewIds));
    }

    public ItemRvCloudGamingHomeTabBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Declares one local field, the tabs list that executeBindings registers as field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[11]
                , (View) bindings[12]
                , (MediumBoldTextView) bindings[2]
                , (MediumBoldTextView) bindings[4]
                , (MediumBoldTextView) bindings[6]
                , (MediumBoldTextView) bindings[8]
        );
        // Clears the binding tags the inflated layout placed on the views; tvName1 to tvName4
        // later hold the tab ids in their tags.
        this.ivIcon1.setTag(null);
        this.ivIcon2.setTag(null);
        this.ivIcon3.setTag(null);
        this.ivIcon4.setTag(null);
        this.tvName1.setTag(null);
        this.tvName2.setTag(null);
        this.tvName3.setTag(null);
        this.tvName4.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing, because 0x4 on its own already passes the 0x7 mask and
            // forces every view to be rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 95 is the only variable id accepted here; any other id returns false so the caller can
        // treat it as unknown.
        if (95 == variableId) {
            setTab((ItemRvCloudGamingTab) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTab(@Nullable ItemRvCloudGamingTab Tab) {
        this.mTab = Tab;
        synchronized (this) {
            // Bit 0x2 alone passes the 0x7 mask, so replacing the tab rebinds all four slots even
            // when the list contents are the same.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the tabs list registered by updateRegistration(0, ...) in
                // executeBindings.
                return onListChanged((ObservableList<TabInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onListChanged(ObservableList<TabInfo> tabs, int fieldId) {
        // The list listener reports changes with field id 0; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change that arrives during this pass
            // sets new bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemRvCloudGamingTab tab = mTab;
        ObservableList<TabInfo> tabTabs = null;
        TabInfo tabTabsGet0 = null;
        TabInfo tabTabsGet1 = null;
        TabInfo tabTabsGet2 = null;
        TabInfo tabTabsGet3 = null;
        int tabTabsIdGet0 = 0;
        int tabTabsIdGet1 = 0;
        int tabTabsIdGet2 = 0;
        int tabTabsIdGet3 = 0;
        String tabTabsLogoGet0 = null;
        String tabTabsLogoGet1 = null;
        String tabTabsLogoGet2 = null;
        String tabTabsLogoGet3 = null;
        String tabTabsNameGet0 = null;
        String tabTabsNameGet1 = null;
        String tabTabsNameGet2 = null;
        String tabTabsNameGet3 = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (tab != null) {
                tabTabs = tab.getTabs();
            }
            // Runs even when tabTabs is null, which drops the listener on a previous tab's list;
            // with a list present it listens so that additions and removals set bit 0x1.
            updateRegistration(0, tabTabs);

            if (tabTabs != null) {
                // getFromList returns null for indexes past the end of the list
                tabTabsGet3 = getFromList(tabTabs, 3);
                tabTabsGet1 = getFromList(tabTabs, 1);
                tabTabsGet2 = getFromList(tabTabs, 2);
                tabTabsGet0 = getFromList(tabTabs, 0);
            }

            // Example: with a two-element list, tabTabsGet2 and tabTabsGet3 stay null, so slots 3
            // and 4 keep id 0 and a null logo and name.
            if (tabTabsGet3 != null) {
                tabTabsIdGet3 = tabTabsGet3.getId();
                tabTabsLogoGet3 = tabTabsGet3.getLogo();
                tabTabsNameGet3 = tabTabsGet3.getName();
            }
            if (tabTabsGet1 != null) {
                tabTabsLogoGet1 = tabTabsGet1.getLogo();
                tabTabsNameGet1 = tabTabsGet1.getName();
                tabTabsIdGet1 = tabTabsGet1.getId();
            }
            if (tabTabsGet2 != null) {
                tabTabsIdGet2 = tabTabsGet2.getId();
                tabTabsLogoGet2 = tabTabsGet2.getLogo();
                tabTabsNameGet2 = tabTabsGet2.getName();
            }
            if (tabTabsGet0 != null) {
                tabTabsIdGet0 = tabTabsGet0.getId();
                tabTabsLogoGet0 = tabTabsGet0.getLogo();
                tabTabsNameGet0 = tabTabsGet0.getName();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CommonBindingAdapter.loadImage(this.ivIcon1, tabTabsLogoGet0, null);
            CommonBindingAdapter.loadImage(this.ivIcon2, tabTabsLogoGet1, null);
            CommonBindingAdapter.loadImage(this.ivIcon3, tabTabsLogoGet2, null);
            CommonBindingAdapter.loadImage(this.ivIcon4, tabTabsLogoGet3, null);
            // Each name view's tag holds the id of the entry it shows, boxed as an Integer, or 0
            // when the slot is empty.
            this.tvName1.setTag(tabTabsIdGet0);
            TextViewBindingAdapter.setText(this.tvName1, tabTabsNameGet0);
            this.tvName2.setTag(tabTabsIdGet1);
            TextViewBindingAdapter.setText(this.tvName2, tabTabsNameGet1);
            this.tvName3.setTag(tabTabsIdGet2);
            TextViewBindingAdapter.setText(this.tvName3, tabTabsNameGet2);
            this.tvName4.setTag(tabTabsIdGet3);
            TextViewBindingAdapter.setText(this.tvName4, tabTabsNameGet3);
        }
    }
}
