/*
 * Connects the out-site-video forwarded-post layout to its typed view fields, with no data
 * variables. The constructor maps the view tree into five slots, hands them to the superclass and
 * calls invalidateAll. executeBindings just resets the dirty flag, so the views keep what the
 * layout set.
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
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;
import com.mitanor.market.widget.RichExpandableTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBindingImpl
        extends LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 belongs to the root. The four ids below fill slots 1 to 4 of the array
        // mapBindings builds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvForwardPostsUser, 1);
        sViewsWithIds.put(R.id.idTvForwardPostsTitle, 2);
        sViewsWithIds.put(R.id.idRtvForwardContent, 3);
        sViewsWithIds.put(R.id.idJsvVideoOutSiteForward, 4);
    }

    /**
     * -1 sets every bit, but invalidateAll in the constructor overwrites it with 1 straight away.
     */
    public long mDirtyFlags = -1L;

    public LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 5 is the array size: the root plus the four mapped ids. A larger slot value in the table
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public LayoutItemRvCommunityPostsForwardPostsOutSiteVideoBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4], the view with idJsvVideoOutSiteForward, becomes the player field. Slots 3,
        // 2 and 1 then follow in descending order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
                (JzvdStdVolumeOutSiteLink) bindings[4]
                , (RichExpandableTextView) bindings[3]
                , (MediumBoldTextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Removes the tag that inflation put on the root before setRootTag attaches this binding.
        this.clForwardPosts.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction or invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and the value is discarded.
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
            // With no variables to push into views, clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
