/*
 * Implements the tab row binding by filling the icon and name from the current TabInfo. It
 * refreshes only when the TabInfo changes or a full refresh is requested. setTabInfo sets bit 0x1,
 * notifies property id 68 and asks for a rebind. invalidateAll, which the constructor also runs,
 * sets the full-refresh bit 0x8. executeBindings takes and clears the mask and, if either bit is
 * set, hands the logo and name to CommonBindingAdapter.loadImage and
 * TextViewBindingAdapter.setText.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.repository.entry.choiceness.TabInfo;

import presenter2.Marker;

public class ItemRvTabBindingImpl extends ItemRvTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes or id lookups are needed. All three views are found through the tags
        // mapBindings reads: root at 0, icon at 1, name at 2.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRvTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means TabInfo is not observed. Edits inside an existing TabInfo do not
        // refresh the row until setTabInfo or invalidateAll is called again.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 68, 69 and 70 select tabInfo, position and presenter, and an unknown id returns
        // false. A value of the wrong type throws ClassCastException from the cast.
        if (68 == variableId) {
            setTabInfo((TabInfo) variable);
        }
        else if (69 == variableId) {
            setPosition((Integer) variable);
        }
        else if (70 == variableId) {
            setPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabInfo(@Nullable TabInfo TabInfo) {
        this.mTabInfo = TabInfo;
        // The lock keeps this OR from racing with executeBindings swapping the mask out.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {
        // Stores the value without setting a bit or requesting a rebind, so changing it alone
        // updates nothing on screen.
        this.mPosition = Position;
    }
    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock keeps a bit set mid-pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabInfoLogo = null;
        java.lang.String tabInfoName = null;
        com.mitanor.market.repository.entry.choiceness.TabInfo tabInfo = mTabInfo;

        // 0x9 is the tabInfo bit 0x1 plus the full-refresh bit 0x8. After setTabInfo the mask is
        // 0x1, and 0x1 & 0x9 is nonzero, so the fields are read.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null TabInfo both strings stay null, and the views below receive null,
                // which empties the text.
                if (tabInfo != null) {
                    // read tabInfo.logo
                    tabInfoLogo = tabInfo.getLogo();
                    // read tabInfo.name
                    tabInfoName = tabInfo.getName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Runs under the same mask test, so the views are updated on every pass that read the
            // values, nulls included.
            CommonBindingAdapter.loadImage(this.icon, tabInfoLogo, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, tabInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
