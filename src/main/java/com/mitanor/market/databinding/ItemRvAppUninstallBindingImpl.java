/*
 * Concrete binding for item_rv_app_uninstall whose variables are stored but never written to any
 * view by this class. The constructor maps the layout into six slots, with the root found by its
 * binding tag and five children by id. It passes them to the base constructor, clears the root tag
 * and calls invalidateAll. invalidateAll sets mDirtyFlags to 0x8 and requests a rebind, after
 * which executeBindings only resets the flags under the lock. The three setters assign their field
 * without flagging, notifying or requesting a rebind.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.utils.apk.BpkInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public class ItemRvAppUninstallBindingImpl extends ItemRvAppUninstallBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idCbSelected, 1);
        sViewsWithIds.put(R.id.idSivGameIcon, 2);
        sViewsWithIds.put(R.id.idMtvGameName, 3);
        sViewsWithIds.put(R.id.idMtvGameVersion, 4);
        // These slot numbers must match the indices read in the constructor below: 1 checkbox, 2
        // icon, 3 name, 4 version, 5 uninstall label. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.idMtvUninstall, 5);
    }

    public ItemRvAppUninstallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvAppUninstallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the indices
        // read 1, 0, 3, 4, 5, 2.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[5]
            , (ShapeableImageView) bindings[2]
            );
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with 0x8, and hasPendingBindings keeps
                // returning true until executeBindings clears it.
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
        // Ids 95, 96 and 97 route to the item data, position and presenter setters, and any other
        // id returns false.
        if (95 == variableId) {
            setItemData((BpkInfo) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable BpkInfo ItemData) {
        // Only stores the value. No dirty bit is set and no rebind is requested, so a row that is
        // already bound does not change on this call.
        this.mItemData = ItemData;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
