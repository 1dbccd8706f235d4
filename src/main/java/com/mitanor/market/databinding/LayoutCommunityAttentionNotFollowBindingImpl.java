/*
 * Locates the seven views of the "not following" layout and exposes them through the superclass
 * fields. It binds no variables. mapBindings fills a 7-slot array, in which slot 0 is the root
 * SmartRefreshLayout and slots 1 to 6 come from sViewsWithIds. A single dirty bit exists only so
 * that the rebind cycle runs once and is then cleared by executeBindings, which writes nothing to
 * the views.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LayoutCommunityAttentionNotFollowBindingImpl extends LayoutCommunityAttentionNotFollowBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 6, and slot 0 is kept for the root view.
        sViewsWithIds.put(R.id.idLlContent, 1);
        sViewsWithIds.put(R.id.idIvNoMsgNotFollow, 2);
        sViewsWithIds.put(R.id.idTvDescNotFollow, 3);
        sViewsWithIds.put(R.id.idTvDescNotFollow01, 4);
        sViewsWithIds.put(R.id.idRvRecommend, 5);
        sViewsWithIds.put(R.id.idTvToTopic, 6);
    }

    public LayoutCommunityAttentionNotFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutCommunityAttentionNotFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so the slots are read out of order.
        // Slot 0, the root, becomes srlNotFollow.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[0]
            , (MediumBoldTextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Clears the root's tag once it has been located.
        this.srlNotFollow.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and requests a rebind. The resulting executeBindings only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has one dirty bit, and no variable ever sets it.
                mDirtyFlags = 0x1L;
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
        // Returns true for any variable id without storing a value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags only, and no view property is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
