/*
 * Binds the game-played list item. The constructor maps ten inflated views into a slot array, by
 * tag and through the static id table, passes them to the base binding and marks a full refresh.
 * executeBindings takes and clears the dirty mask under a lock. Only when the full-refresh bit is
 * set does it load the logo image, with a drawable from a fixed numeric resource id. setVariable
 * accepts ids 3, 1 and 4 and returns false for any other id.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvGamePlayedBindingImpl extends ItemRvGamePlayedBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each entry sends the view with that id to the given slot of the array built in the
        // constructor. Slots 0 and 1 are left to the two tagged views, the root and the logo,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.categoryTabLayout, 2);
        sViewsWithIds.put(R.id.tvTag, 3);
        sViewsWithIds.put(R.id.appBarView, 4);
        sViewsWithIds.put(R.id.llAppBarContent, 5);
        sViewsWithIds.put(R.id.toolbarTitleText, 6);
        sViewsWithIds.put(R.id.toolbarTagTV, 7);
        sViewsWithIds.put(R.id.toolbarTagDesTV, 8);
        sViewsWithIds.put(R.id.toolbarInfoRbTV, 9);
    }

    public ItemRvGamePlayedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, matching indices 0 to 9 cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvGamePlayedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (android.widget.Space) bindings[6]
                , (android.widget.Space) bindings[3]
                , (com.mitanor.common.widget.ShapedImageView) bindings[1]
                );
        // Clears the tags the layout left on the two tagged views once they have been mapped.
        this.root.setTag(null);
        this.logoImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the only bit executeBindings tests, so this replaces any earlier flags
            // with just that bit before scheduling a rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (1 == variableId) {
            setLargeItem((com.mitanor.market.repository.entry.LargeItem) variable);
        } else if (4 == variableId) {
            setHandler((presenter2.Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
    }

    public void setLargeItem(@Nullable com.mitanor.market.repository.entry.LargeItem LargeItem) {
    }

    public void setHandler(@Nullable presenter2.Marker Handler) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a bit set by another thread
            // after this point survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor mDirtyFlags is 0x8, and 0x8 & 0x8 is nonzero, so the logo
        // is loaded. A later pass with no new invalidation finds 0 and changes nothing.
        if ((dirtyFlags & 0x8L) != 0) {
            // only the placeholder logo is bound here
            binding.CommonBindingAdapter.loadImage(this.logoImage, "", getDrawableFromResource(this.logoImage, 2131230918));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
