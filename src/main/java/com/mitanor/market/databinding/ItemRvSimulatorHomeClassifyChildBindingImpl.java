/*
 * Binds a Tab to the classify-child item views: setting the tab marks a dirty bit and requests a
 * rebind, and executeBindings later copies the tab's name into the text view and loads its icon
 * into the logo image. Pending work is kept in mDirtyFlags, guarded by synchronizing on the
 * binding, with bit 0x1 for the tab and bit 0x4 for a full invalidate. executeBindings takes and
 * clears the bits in one step and rebinds when either is set. Position is stored, but no binding
 * reads it.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvSimulatorHomeClassifyChildBindingImpl extends ItemRvSimulatorHomeClassifyChildBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemRvSimulatorHomeClassifyChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, one slot per bound view, in the order the super
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemRvSimulatorHomeClassifyChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout used to locate these views.
        this.clRoot.setTag(null);
        this.ivLogo.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if no tab is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests it together with the tab bit
                // 0x1 through the mask 0x5.
                mDirtyFlags = 0x4L;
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
        // 95 is the id setTab notifies with and 96 is the position id; any other id returns false,
        // telling the caller this layout has no such variable.
        if (95 == variableId) {
            setTab((com.mitanor.market.simulator.bean.Tab) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTab(@Nullable com.mitanor.market.simulator.bean.Tab Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        // Schedules executeBindings for later instead of running it inside the setter.
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change is reported as
        // needing a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setTab made during binding sets a fresh bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabName = null;
        java.lang.String tabLogo = null;
        com.mitanor.market.simulator.bean.Tab tab = mTab;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null tab, name and icon stay null, so the text is set to null and the
                // image adapter gets a null url along with the icon_default placeholder.
                if (tab != null) {
                    // read tab.name
                    tabName = tab.getName();
                    // read tab.logo
                    tabLogo = tab.getIcon();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Unlike the collection items, this call passes radius 0.0f and a null corner type.
            CommonBindingAdapter.loadRoundedImageFit(this.ivLogo, tabLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivLogo.getContext(), R.drawable.icon_default), 0.0f, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tabName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
