/*
 * Binds an AppDetailInfo to a layout holding a title, a more link and a RecyclerView, and shows
 * the root layout only when the info's collection list has at least one entry. Setting the info or
 * invalidating sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates visibility. The view references are resolved
 * once, in the constructor, from the array built by mapBindings.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class LayoutAppDetailCollectionBindingImpl extends LayoutAppDetailCollectionBinding  {

    /**
     * No other layouts are included, so sIncludes stays null; sViewsWithIds gives each child view
     * that has an id its slot in the bindings array, with slot 0 left for the root.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idRelatedCollectionTitle, 1);
        sViewsWithIds.put(R.id.idRelatedCollectionMore, 2);
        sViewsWithIds.put(R.id.app_related_collection_rv, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LayoutAppDetailCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: the root plus the three children registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutAppDetailCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in the order RecyclerView, TextView, title. A local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Clearing the root tag and then calling invalidateAll leaves a first bind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means everything is stale. It replaces any earlier bits rather than
                // adding to them, and lies inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only this id is accepted. A value that is not an AppDetailInfo fails the cast with
        // ClassCastException, and any other id returns false so the caller can tell the variable
        // was not set here.
        if (15 == variableId) {
            setAppInfo((com.mitanor.market.repository.entry.AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppInfo(@Nullable com.mitanor.market.repository.entry.AppDetailInfo AppJson) {
        this.mAppInfo = AppJson;
        synchronized(this) {
            // Bit 0x1 marks the info as changed; it is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields observed, a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps any bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppDetailInfo appInfo = mAppInfo;
        java.util.List<com.mitanor.market.repository.entry.CollectionInfo> appInfoCollection = null;
        boolean appInfoCollectionSizeGt0Boolean = false;
        int appInfoCollectionSize = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (appInfo != null) {
                    // read appInfo.collection
                    appInfoCollection = appInfo.getCollection();
                }


                // A null info or a null collection both leave the size at 0, so the root ends up
                // hidden; for example, a collection of three entries gives 3 > 0 and the root is
                // shown.
                if (appInfoCollection != null) {
                    // read appInfo.collection.size()
                    appInfoCollectionSize = appInfoCollection.size();
                }


                // read appInfo.collection.size() > 0
                appInfoCollectionSizeGt0Boolean = (appInfoCollectionSize) > (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CommonBindingAdapter.setVisible(this.rootLayout, appInfoCollectionSizeGt0Boolean);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
