/*
 * Binds the discussion reply bottom-dialog layout: a root ConstraintLayout, one included
 * image-picker binding and 35 views found by id. Mapping fills a 37-slot array that the second
 * constructor casts into the parent's fields. No variables or expressions are bound, so the state
 * is only the dirty-flag word. Every invalidate, pending check, lifecycle-owner change and
 * execution is passed on to the included binding, which is why it must be registered as a
 * contained binding at construction.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.BR;
import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Only the include is observed, so change handling reduces to a dirty flag and forwarding.
 */
public class FragmentBottomDailogDiscussionReplyBindingImpl extends FragmentBottomDailogDiscussionReplyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 37 binding slots. The include hangs under slot 0 (the root) and occupies
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, 
            new String[] {"part_add_imgs"},
            new int[] {1},
            new int[] {R.layout.part_add_imgs});
        // Views found by id take slots 2 to 36.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idFlExpandContent, 2);
        sViewsWithIds.put(R.id.idRv, 3);
        sViewsWithIds.put(R.id.idClAddCollectionArchive, 4);
        sViewsWithIds.put(R.id.idSCollection, 5);
        sViewsWithIds.put(R.id.idIvAddCollection, 6);
        sViewsWithIds.put(R.id.idTvAddCollection, 7);
        sViewsWithIds.put(R.id.idUpRes, 8);
        sViewsWithIds.put(R.id.idIvAddUpRes, 9);
        sViewsWithIds.put(R.id.idTvAddUpRes, 10);
        sViewsWithIds.put(R.id.idSArchive, 11);
        sViewsWithIds.put(R.id.idIvAddArchive, 12);
        sViewsWithIds.put(R.id.idTvAddArchive, 13);
        sViewsWithIds.put(R.id.idTvDesc, 14);
        sViewsWithIds.put(R.id.idTvReplySendInput, 15);
        sViewsWithIds.put(R.id.idRvPostsContent, 16);
        sViewsWithIds.put(R.id.idTvImageDesc, 17);
        sViewsWithIds.put(R.id.idHsvBottom, 18);
        sViewsWithIds.put(R.id.idIvImage, 19);
        sViewsWithIds.put(R.id.idIvGif, 20);
        sViewsWithIds.put(R.id.idIvTopic, 21);
        sViewsWithIds.put(R.id.idIvAddApp, 22);
        sViewsWithIds.put(R.id.idIvAddLink, 23);
        sViewsWithIds.put(R.id.idIvAddQuote, 24);
        sViewsWithIds.put(R.id.idCbSelected, 25);
        sViewsWithIds.put(R.id.idTvForwardDesc, 26);
        sViewsWithIds.put(R.id.idIvEmoji, 27);
        sViewsWithIds.put(R.id.idIvEmojiDelete, 28);
        sViewsWithIds.put(R.id.idNlEmoji, 29);
        sViewsWithIds.put(R.id.idRvEmoji, 30);
        sViewsWithIds.put(R.id.idRvRecentlyEmoji, 31);
        sViewsWithIds.put(R.id.idSBottom, 32);
        sViewsWithIds.put(R.id.idSTop, 33);
        sViewsWithIds.put(R.id.idTvAddApp, 34);
        sViewsWithIds.put(R.id.idTvAddLink, 35);
        sViewsWithIds.put(R.id.idTvRecentlyEmojiTitle, 36);
    }

    /**
     * Bit 0x1 marks a change reported by the included binding; bit 0x2 marks a full invalidation.
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentBottomDailogDiscussionReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots: the root, the include and 35 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    public FragmentBottomDailogDiscussionReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is passed: the included binding, which onFieldChange sees as id 0. The
        // array indexes must match the slots given in sIncludes and sViewsWithIds.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[25]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[2]
                , (HorizontalScrollView) bindings[18]
                , (PartAddImgsBinding) bindings[1]
                , (ImageView) bindings[22]
                , (ImageView) bindings[12]
                , (ImageView) bindings[6]
                , (ImageView) bindings[23]
                , (ImageView) bindings[24]
                , (ImageView) bindings[9]
                , (ImageView) bindings[27]
                , (ImageView) bindings[28]
                , (ImageView) bindings[20]
                , (ImageView) bindings[19]
                , (ImageView) bindings[21]
                , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[29]
                , (RecyclerView) bindings[3]
                , (RecyclerView) bindings[30]
                , (RecyclerView) bindings[16]
                , (RecyclerView) bindings[31]
                , (Space) bindings[11]
                , (Space) bindings[32]
                , (Space) bindings[5]
                , (Space) bindings[33]
                , (Space) bindings[8]
                , (TextView) bindings[34]
                , (TextView) bindings[13]
                , (TextView) bindings[7]
                , (TextView) bindings[35]
                , (TextView) bindings[10]
                , (MediumBoldTextView) bindings[14]
                , (TextView) bindings[26]
                , (TextView) bindings[17]
                , (MediumBoldTextView) bindings[36]
                , (TextView) bindings[15]
                );
        // Clears the tag that mapping read from the root view. setRootTag then attaches this
        // binding to the root.
        this.clRoot.setTag(null);
        // Without this the include would not report changes through onFieldChange, and could not
        // follow this binding's lifecycle owner.
        setContainedBinding(this.postsAddImgs);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any pending 0x1 bit is replaced by the full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full rebind also refreshes its views.
        postsAddImgs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings is what
        // drives it.
        if (postsAddImgs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared; any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData inside the include is observed against the same owner.
        postsAddImgs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0, the include registered in the constructor, is handled; any other id returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePartAddImgs((PartAddImgsBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangePartAddImgs(PartAddImgsBinding PartAddImgs, int fieldId) {
        // Only a whole-object change sets the flag; changes to single fields of the include are
        // ignored here.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared under the lock before work starts, so a change arriving meanwhile
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // This layout binds nothing itself; the only work is running the include's pending
        // bindings.
        executeBindingsOn(postsAddImgs);
    }
}
