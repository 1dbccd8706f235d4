/*
 * Binds the forwarded-post item layout that has an image list to its views. No data variables are
 * involved. The constructor fills a five-slot array from the inflated view tree and passes the
 * typed views to the superclass. It then marks itself dirty. executeBindings only clears that
 * flag, so a rebind changes no view.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.widget.RichExpandableTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class LayoutItemRvCommunityPostsForwardPostsImagesBindingImpl extends LayoutItemRvCommunityPostsForwardPostsImagesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the array that mapBindings fills. Slot 0 holds the root, so
        // these four ids take slots 1 to 4. Every value must stay below the count of 5 passed in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvForwardPostsUser, 1);
        sViewsWithIds.put(R.id.idTvForwardPostsTitle, 2);
        sViewsWithIds.put(R.id.idRtvForwardContent, 3);
        sViewsWithIds.put(R.id.idRvImages, 4);
    }
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 1 before any
     * rebind runs.
     */
    public long mDirtyFlags = -1L;

    public LayoutItemRvCommunityPostsForwardPostsImagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutItemRvCommunityPostsForwardPostsImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. bindings[4], the view with idRvImages, is passed
        // second, and bindings[1], the user text, is passed last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RichExpandableTextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (MediumBoldTextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the tag left on the root by inflation before setRootTag stores this binding on
        // the root view.
        this.forwardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings. Until that runs, hasPendingBindings
        // reports true.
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
        // Nothing is stored. Any id reports success and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
