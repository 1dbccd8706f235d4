/*
 * Ties the video forwarded-post layout to its typed fields without data variables. Construction
 * maps five view slots, passes them to the superclass, and marks the binding dirty.
 * executeBindings only resets that mark, so scheduled rebinds leave every view as inflated.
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

import com.mitanor.market.R;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.RichExpandableTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class LayoutItemRvCommunityPostsForwardPostsVideoBindingImpl
        extends LayoutItemRvCommunityPostsForwardPostsVideoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot values start at 1 because slot 0 of the mapped array is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvForwardPostsUser, 1);
        sViewsWithIds.put(R.id.idTvForwardPostsTitle, 2);
        sViewsWithIds.put(R.id.idRtvForwardContent, 3);
        sViewsWithIds.put(R.id.idJsvVideoForward, 4);
    }

    /**
     * All bits set at first. invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public LayoutItemRvCommunityPostsForwardPostsVideoBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Array size 5 covers the root in slot 0 plus the four ids mapped to slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public LayoutItemRvCommunityPostsForwardPostsVideoBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], the view with idJsvVideoForward, is passed as the player argument. The text
        // views follow from slot 3 down to slot 1.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (JzvdStdVolume) bindings[4]
                , (RichExpandableTextView) bindings[3]
                , (MediumBoldTextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Inflation left a tag on the root. Clearing it comes before setRootTag records this
        // binding there.
        this.clForwardPosts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library. hasPendingBindings stays true until that
        // runs.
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
        // No variables exist, so every id reports success without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags is all the rebind does.
            mDirtyFlags = 0;
        }
    }
}
