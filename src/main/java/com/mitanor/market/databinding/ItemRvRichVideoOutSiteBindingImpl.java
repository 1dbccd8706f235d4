/*
 * Writes the out-site rich video item from the bound ItemRichVideoOutSite. The cover image is
 * loaded from item.video.pic with a default drawable, and the title text is set from
 * item.video.title. The mDirtyFlags bit set, guarded by synchronizing on this, records what
 * changed. setItem and invalidateAll set bits and ask for a rebind, and executeBindings takes and
 * clears the bits before writing the views. Position and presenter are only stored and never reach
 * any view here.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichVideoOutSite;

import presenter2.Marker;

public class ItemRvRichVideoOutSiteBindingImpl extends ItemRvRichVideoOutSiteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The two icons have no tag, so they are found by resource id and placed at these indexes
        // of the array that mapBindings fills. Indexes 0 to 2 come from the tagged root, title and
        // cover.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idIvVideoType, 3);
        sViewsWithIds.put(R.id.idIvDel, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1;

    public ItemRvRichVideoOutSiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for indexes 0 to 4, which the three-argument
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvRichVideoOutSiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that were used to locate these three views. The icons were found by id,
        // so they have no tag to clear.
        this.rootLayout.setTag(null);
        this.videoCover.setTag(null);
        this.videoTitle.setTag(null);
        setRootTag(root);
        // Forces a first pass, so the cover and title are written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-refresh
            // bit.
            mDirtyFlags = 0x8L;
        }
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
        boolean variableSet = true;
        // Sends a value to its typed setter by numeric id. An unknown id returns false and changes
        // nothing, and a value of the wrong type fails at the cast.
        if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (95 == variableId) {
            setItem((ItemRichVideoOutSite) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable ItemRichVideoOutSite Item) {
        this.mItem = Item;
        synchronized (this) {
            // Marks the item as changed. For example, flags 0x0 become 0x2, and 0x2 & 0xa is
            // nonzero, so the next executeBindings rewrites the cover and title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value. It sets no bit and asks for no rebind, so calling only
        // setPosition leaves the views as they were.
        this.mPosition = Position;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a setter that runs meanwhile sets bits for the
            // following pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringVideoPic = null;
        java.lang.String javaLangStringVideoTitle = null;
        com.mitanor.market.viewmodel.rv.item.community.ItemRichVideoOutSite item = mItem;
        com.mitanor.market.repository.entry.OnlineVideo itemVideo = null;

        // only the item flag (0x2) and the full invalidation flag (0x8) affect these views
        if ((dirtyFlags & 0xaL) != 0) {

                if (item != null) {
                    // read item.video
                    itemVideo = item.getVideo();
                }

                // If the item or its video is null, both strings stay null and the views are still
                // written. loadImage then receives a null address with the icon_default_third
                // drawable, and setText receives null.
                if (itemVideo != null) {
                    // read item.video.pic
                    javaLangStringVideoPic = itemVideo.getPic();
                    // read item.video.title
                    javaLangStringVideoTitle = itemVideo.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            CommonBindingAdapter.loadImage(this.videoCover, javaLangStringVideoPic, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.videoCover.getContext(), R.drawable.icon_default_third));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTitle, javaLangStringVideoTitle);
        }
    }
}
