/*
 * Binds the download-manager row layout only as a holder of its views. The fifteen views are
 * located through an ID-to-slot table and passed to the base constructor, and the item and
 * position setters just store their values. No setter marks anything dirty and executeBindings
 * only clears the flags, so the bound values never reach a view. After construction, nothing here
 * changes any view.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import presenter2.Marker;

public class ItemRvAppDmBindingImpl extends ItemRvAppDmBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array built by mapBindings; slot 0 is the root. The
        // casts in the constructor below rely on this numbering, so changing one requires changing
        // the other.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idSivGameIcon, 1);
        sViewsWithIds.put(R.id.idIvAppType, 2);
        sViewsWithIds.put(R.id.idSName, 3);
        sViewsWithIds.put(R.id.idMtvGameName, 4);
        sViewsWithIds.put(R.id.idMtvGameTitle, 5);
        sViewsWithIds.put(R.id.idTvTag, 6);
        sViewsWithIds.put(R.id.idSTop, 7);
        sViewsWithIds.put(R.id.idMtvGameDmDesc, 8);
        sViewsWithIds.put(R.id.idMtvGameSize, 9);
        sViewsWithIds.put(R.id.idSBottom, 10);
        sViewsWithIds.put(R.id.idPbGameDown, 11);
        sViewsWithIds.put(R.id.idIvDel, 12);
        sViewsWithIds.put(R.id.idMtvDownload, 13);
        sViewsWithIds.put(R.id.idVLineBottom, 14);
    }
    /**
     * All bits are set at first; invalidateAll replaces them with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAppDmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one more than the highest slot in the table, which covers the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemRvAppDmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the icon at slot 1 is passed thirteenth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.Space) bindings[10]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[14]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit only keeps hasPendingBindings true until the next pass, because
                // executeBindings reads no bits.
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
        // 96 and 97 are the only IDs this layout accepts; any other ID returns false.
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
     * Only stores the value into the inherited field. Nothing is notified and no rebind is
     * requested.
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
     * Clears pending state without touching any view, so hasPendingBindings returns false after
     * each pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
