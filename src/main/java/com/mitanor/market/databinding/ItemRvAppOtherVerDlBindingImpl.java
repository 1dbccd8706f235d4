/*
 * Concrete binding for the other-version download row. It maps all fifteen views but binds no
 * expressions, so executeBindings only clears the dirty mask. The position and presenter setters
 * store their values without marking anything dirty or requesting a rebind. invalidateAll and
 * hasPendingBindings still follow the usual mask protocol, so the runtime schedules one pass and
 * sees it finish.
 */
package com.mitanor.market.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

import presenter2.Marker;

public class ItemRvAppOtherVerDlBindingImpl extends ItemRvAppOtherVerDlBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root takes slot 0 by its tag. The other fourteen views are found by id and take
        // slots 1 to 14, matching the casts in the constructor.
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
     * Every bit is set until the constructor's invalidateAll assigns 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAppOtherVerDlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fifteen slots: the root plus the fourteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        // Only stores the presenter; no view reads it, so no dirty bit or rebind follows.
        this.itemPresenter = ItemPresenter;
    }

    public ItemRvAppOtherVerDlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to handle.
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
        // Only the root was found by tag, so only its tag is cleared; the id-mapped views keep
        // theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // no bound expressions; only the dirty flags are cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings, since no setter sets a
            // bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 0x4 and requests a pass, and that pass only resets the mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 96 and 97 go to the position and presenter setters, and any other id returns false.
        // A value of the wrong type fails at its cast.
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Stored only, with no rebind; getItemPosition returns this value, possibly null.
        this.itemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
