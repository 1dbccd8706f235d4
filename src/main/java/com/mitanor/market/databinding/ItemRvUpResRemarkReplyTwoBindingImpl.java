/*
 * Fills the avatar image of a RemarkReply row. Setting the reply marks bit 0x2 and schedules a
 * rebind; executeBindings then reads the reply's user avatar and loads it into idIvImg, with a
 * default drawable passed along. The other views are located for callers but are not bound to
 * anything.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;

public class ItemRvUpResRemarkReplyTwoBindingImpl extends ItemRvUpResRemarkReplyTwoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. The four id-only views take slots 2 to 5, leaving slot 0 for the
        // root and slot 1 for the image.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idSPlace, 2);
        sViewsWithIds.put(com.mitanor.market.R.id.idClReplyContent, 3);
        sViewsWithIds.put(com.mitanor.market.R.id.idTvRemarkContent, 4);
        sViewsWithIds.put(com.mitanor.market.R.id.idRvImages, 5);
    }

    public ItemRvUpResRemarkReplyTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * With 0 local fields nothing is observed, so onFieldChange never reports a change.
     */
    public ItemRvUpResRemarkReplyTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.Space) bindings[2]
            , (com.mitanor.market.widget.SelectableFixedTextView) bindings[4]
            );
        this.idClRoot.setTag(null);
        this.idIvImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 is the full-rebind bit, and it lies inside the 0x6 mask that executeBindings checks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.RemarkReply) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The position is only stored: it sets no bit and requests no rebind.
     */
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    /**
     * Bit 0x2 makes the next pass load the avatar again.
     */
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.RemarkReply ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String replyUserAvatar = null;
        // The flags are copied and zeroed under the lock, so a setter called during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.RemarkReply itemData = mItemData;

        long dataDirtyFlags = dirtyFlags & 0x6L;
        // A null reply or a null user gives a null avatar, which is still passed to loadImage
        // along with the default drawable.
        if (dataDirtyFlags != 0) {
            // read itemData.user
            com.mitanor.base.repository.User itemDataUser = (itemData != null) ? itemData.getUser() : null;
            // read itemData.user.avatar
            replyUserAvatar = (((itemDataUser) != null) ? itemDataUser.getAvatar() : null);
        }
        // Runs on a data bit or the full-invalidation bit; with neither set, the pass does
        // nothing.
        if (dataDirtyFlags != 0) {
            CommonBindingAdapter.loadImage(this.idIvImg, replyUserAvatar, AppCompatResources.getDrawable(idIvImg.getContext(), R.drawable.icon_default));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
