/*
 * Binds a history row with nine views purely as a view holder. An ID table numbers eight views
 * after the root, and the constructor passes them to the base class in its parameter order. The
 * item and position setters only store values, and executeBindings only clears the dirty flags, so
 * after construction nothing here changes any view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import presenter2.Marker;

public class ItemRvAppDmHistoryBindingImpl extends ItemRvAppDmHistoryBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views take slots 1 to 8 and the root takes slot 0. The constructor's casts depend on
        // these numbers, so changing one requires changing the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idSivGameIcon, 1);
        sViewsWithIds.put(R.id.idMtvGameName, 2);
        sViewsWithIds.put(R.id.idMtvGameDmDesc, 3);
        sViewsWithIds.put(R.id.idMtvGameSize, 4);
        sViewsWithIds.put(R.id.idPbGameDown, 5);
        sViewsWithIds.put(R.id.idIvDel, 6);
        sViewsWithIds.put(R.id.idMtvDownload, 7);
        sViewsWithIds.put(R.id.idVLineBottom, 8);
    }
    public long mDirtyFlags = -1L;

    public ItemRvAppDmHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRvAppDmHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: slot 6 goes second and slot 1
        // goes eighth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.root.setTag(null);
        setRootTag(root);
        // Leaves bit 0x4 set, so the binding reports pending work until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any ID other than 96 or 97 returns false.
        if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (97 == variableId) {
            setItem((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only. No rebind follows, so a new item does not redraw the row by itself.
     */
    @Override
    public void setItem(@Nullable Marker ItemPresenter) {
        this.mItem = ItemPresenter;
    }
    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        this.mPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; no view is touched.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
