/*
 * Wires the remark publish layout into its binding. Static tables tell mapBindings which of the 16
 * array slots hold id-mapped views and which slot holds the included layout's child binding. The
 * child is registered as contained, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to it, so the pair rebinds as one. This binding has no
 * expressions of its own, so a rebind clears mDirtyFlags and then runs the child's bindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentBottomDailogUpResRemarkPublishBindingImpl extends FragmentBottomDailogUpResRemarkPublishBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bindings array
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The slot count 16 matches the mapBindings size below. setIncludes(0, ...) places the
        // child under the view at index 0, the root ConstraintLayout, and stores its binding at
        // index 1, built from R.layout.part_add_imgs.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"part_add_imgs"},
            new int[] {1},
            new int[] {R.layout.part_add_imgs});
        // Ids map to indexes 2 through 15. Index 0 is the root and index 1 the child binding, so
        // neither is listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idFlExpandContent, 2);
        sViewsWithIds.put(R.id.idRv, 3);
        sViewsWithIds.put(R.id.idNlEmoji, 4);
        sViewsWithIds.put(R.id.idTvRecentlyEmojiTitle, 5);
        sViewsWithIds.put(R.id.idRvRecentlyEmoji, 6);
        sViewsWithIds.put(R.id.idRvEmoji, 7);
        sViewsWithIds.put(R.id.idTvDesc, 8);
        sViewsWithIds.put(R.id.idTvReplySendInput, 9);
        sViewsWithIds.put(R.id.idEtRemark, 10);
        sViewsWithIds.put(R.id.idTvImageDesc, 11);
        sViewsWithIds.put(R.id.idIvEmoji, 12);
        sViewsWithIds.put(R.id.idIvImage, 13);
        sViewsWithIds.put(R.id.idIvGif, 14);
        sViewsWithIds.put(R.id.idIvEmojiDelete, 15);
    }

    public FragmentBottomDailogUpResRemarkPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentBottomDailogUpResRemarkPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for watching partAddImgs, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.widget.PLEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.clRoot.setTag(null);
        // Registers the child so that its changes come back through onFieldChange with local id 0.
        setContainedBinding(this.partAddImgs);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; 0x1 is set only by onChangePartAddImgs when the child
            // reports a change.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well keeps the included views from skipping this rebind.
        partAddImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partAddImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child binding runs under the same lifecycle as this one.
        partAddImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePartAddImgs(((com.mitanor.market.databinding.PartAddImgsBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangePartAddImgs(com.mitanor.market.databinding.PartAddImgsBinding IdIPostsAddImgs, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Any other id returns false and marks
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so a change the child reports during its own pass sets
        // new bits that are not wiped.
        executeBindingsOn(partAddImgs);
    }

    // Pending binding flags; all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
