/*
 * Concrete binding for activity_select_video_cover, a layout with no variables and no observed
 * fields. The constructor finds the eleven views with ids plus the root FrameLayout through
 * mapBindings, passes them to the base class and schedules one bind. executeBindings sets nothing
 * on the views; it only clears the dirty flag.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ActivitySelectVideoCoverBindingImpl extends ActivitySelectVideoCoverBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so the include table is null.
        sIncludes = null;
        // Slot 0 is kept for the root view; the ids take slots 1 to 11, which the constructor
        // casts to their view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idLlContent, 1);
        sViewsWithIds.put(R.id.idIvFrame, 2);
        sViewsWithIds.put(R.id.idRvVideoFrames, 3);
        sViewsWithIds.put(R.id.idTvCancel, 4);
        sViewsWithIds.put(R.id.idTvFinish, 5);
        sViewsWithIds.put(R.id.idClLoading, 6);
        sViewsWithIds.put(R.id.idSStart, 7);
        sViewsWithIds.put(R.id.idPbLoading, 8);
        sViewsWithIds.put(R.id.idIvFailed, 9);
        sViewsWithIds.put(R.id.idTvLoading, 10);
        sViewsWithIds.put(R.id.idSEnd, 11);
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivitySelectVideoCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivitySelectVideoCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.luck.picture.lib.photoview.PhotoView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared once the view has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and it marks a full rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id, and the result is true whatever the id.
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
            // With no expressions to evaluate, executing only resets the flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    ;
}
