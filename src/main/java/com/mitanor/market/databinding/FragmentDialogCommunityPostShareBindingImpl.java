/*
 * Binds a share dialog layout that embeds a part_add_imgs layout, exposing its views and the
 * nested binding as typed fields. mapBindings fills 33 slots, including the nested binding at slot
 * 2. The constructor casts them, links the nested binding with setContainedBinding and marks
 * itself dirty. The nested binding is tracked as local field 0, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass through to it. A change
 * reported by it sets bit 0x1 of mDirtyFlags, while a full invalidation uses bit 0x2.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class FragmentDialogCommunityPostShareBindingImpl extends FragmentDialogCommunityPostShareBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 33 slots hold the root at 0, clRoot at 1, the include at 2, and mapped ids at 3 to
        // 32. setIncludes(1, ...) puts the part_add_imgs binding at index 2 inside the view at
        // index 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"part_add_imgs"},
            new int[] {2},
            new int[] {R.layout.part_add_imgs});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idTvDesc, 3);
        sViewsWithIds.put(R.id.idTvReplySendInput, 4);
        sViewsWithIds.put(R.id.idRvPostsContent, 5);
        sViewsWithIds.put(R.id.idTvImageDesc, 6);
        sViewsWithIds.put(R.id.idClPostsContent, 7);
        sViewsWithIds.put(R.id.idIvPostsCover, 8);
        sViewsWithIds.put(R.id.idIvVideoPlay, 9);
        sViewsWithIds.put(R.id.idTvPostsPublisher, 10);
        sViewsWithIds.put(R.id.idTvPostsTitle, 11);
        sViewsWithIds.put(R.id.idTvPostsContent, 12);
        sViewsWithIds.put(R.id.idGAnswer, 13);
        sViewsWithIds.put(R.id.idIvAnswerCover, 14);
        sViewsWithIds.put(R.id.idTvAnswerPublisher, 15);
        sViewsWithIds.put(R.id.idTvAnswerTitle, 16);
        sViewsWithIds.put(R.id.idTvAnswerContent, 17);
        sViewsWithIds.put(R.id.idIvImage, 18);
        sViewsWithIds.put(R.id.idIvTopic, 19);
        sViewsWithIds.put(R.id.idCbSelected, 20);
        sViewsWithIds.put(R.id.idTvForwardDesc, 21);
        sViewsWithIds.put(R.id.idGShare, 22);
        sViewsWithIds.put(R.id.idVLine, 23);
        sViewsWithIds.put(R.id.idTvShareDesc, 24);
        sViewsWithIds.put(R.id.idHsvBottom, 25);
        sViewsWithIds.put(R.id.idTvShareForward, 26);
        sViewsWithIds.put(R.id.idTvShareCopyLink, 27);
        sViewsWithIds.put(R.id.idTvShareQQ, 28);
        sViewsWithIds.put(R.id.idTvShareWx, 29);
        sViewsWithIds.put(R.id.idTvShareWxZone, 30);
        sViewsWithIds.put(R.id.idTvShareQQZone, 31);
        sViewsWithIds.put(R.id.idTvCancel, 32);
    }
    /**
     * Bit 0x1 marks a change in the nested binding and bit 0x2 a full invalidation. All bits start
     * set until the constructor's invalidateAll runs, and any nonzero value means a rebind is
     * pending.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;

    public FragmentDialogCommunityPostShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 must equal the sIncludes size and exceed the highest index, 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public FragmentDialogCommunityPostShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, index 0, which onFieldChange routes to the
        // nested binding. As in any cast here, a slot whose real type differs from its cast throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[25]
            , (com.mitanor.market.databinding.PartAddImgsBinding) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[16]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (com.mitanor.market.widget.RichExpandableTextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[27]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[23]
            );
        // clRoot hosts the included layout, and its tag is cleared once mapping has used it.
        this.clRoot.setTag(null);
        // Links the nested binding to this parent binding, so this must run after super has
        // received the nested binding from slot 2.
        setContainedBinding(this.iPostsAddImgs);
        // tvCancel at slot 32 is assigned after super returns rather than passed to it.
        this.tvCancel = (android.widget.TextView) bindings[32];
        // Slot 0 is the root view. setRootTag stores this binding on it so the binding can be
        // found from the view.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, then invalidates the nested binding as
                // well, so both rebind on the next scheduled pass.
                mDirtyFlags = 0x2L;
        }
        iPostsAddImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, even when this binding's own
        // flags are zero.
        if (iPostsAddImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding observes the same lifecycle owner as this one.
        iPostsAddImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, and any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePartAddImgs((com.mitanor.market.databinding.PartAddImgsBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePartAddImgs(com.mitanor.market.databinding.PartAddImgsBinding PartAddImgs, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the nested change in bit 0x1. Returning true reports that this
                    // binding needs a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Field ids other than 0 from the nested binding are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested pass, so a change that arrives during that pass
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work in the same pass as this one.
        executeBindingsOn(iPostsAddImgs);
    }
}
