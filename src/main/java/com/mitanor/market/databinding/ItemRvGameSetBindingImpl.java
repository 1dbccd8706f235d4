/*
 * Fills a game-set card from a CollectionInfo: title, cover image, play, favourite and app counts,
 * a status text and icon, and a tag whose visibility depends on isShow and status. setCollection
 * stores the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets 0x8.
 * executeBindings takes and clears the bits under the lock, then recomputes all written views only
 * when 0x1 or 0x8 is set. Position and listener never reach a view.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;

import presenter2.Marker;

public class ItemRvGameSetBindingImpl extends ItemRvGameSetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id at indices 9 to 11. Indices 0 to 8 hold the remaining views,
        // whose tags are cleared below, and mapBindings gets twelve slots.
        sViewsWithIds.put(R.id.idClRoot, 9);
        sViewsWithIds.put(R.id.idVBg, 10);
        sViewsWithIds.put(R.id.idMtvFailarmySource, 11);
    }

    public ItemRvGameSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemRvGameSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.mitanor.common.widget.ShapedImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        // Clears the tag on each view from index 0 to 8. The id-mapped views at 9 to 11 are left
        // alone.
        this.cardView.setTag(null);
        this.statusIcon.setTag(null);
        this.titleText.setTag(null);
        this.specialsText.setTag(null);
        this.playCountText.setTag(null);
        this.favNumText.setTag(null);
        this.coverImage.setTag(null);
        this.privateTag.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 requests a full refresh. executeBindings tests it together with 0x1
                // through the mask 0x9.
                mDirtyFlags = 0x8L;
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
        // The ids are 95 for collection, 97 for listener and 96 for position, the ids under which
        // the list adapters hand a row its item, presenter and position. Any other id returns false.
        if (95 == variableId) {
            setCollection((com.mitanor.market.repository.entry.CollectionInfo) variable);
        }
        else if (97 == variableId) {
            setListener((presenter2.Marker) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollection(@Nullable com.mitanor.market.repository.entry.CollectionInfo Collection) {
        this.mCollection = Collection;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings recompute the views.
            // notifyPropertyChanged(95) reports the change under the same id that setVariable uses
            // for this field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Stores only. Neither position nor listener sets a dirty bit, and executeBindings reads
        // neither of them.
        this.mPosition = position;
    }

    @Override
    public void setListener(@Nullable Marker listener) {
        this.mListener = listener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and zeroes the flags together under the lock. A setter that runs during the
            // rebind therefore sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectionInfo collection = mCollection;
        int collectionIsShow = 0;
        boolean isPrivate = false;
        String collectionCover = null;
        String collectionTitle = null;
        String favNumString = null;
        String specialsCountString = null;
        String playCountString = null;
        String statusTextString = null;
        Drawable statusIconDrawable = null;

        if ((dirtyFlags & 0x9L) != 0) {
            int collectionPlayCount = 0;
            int collectionFavNum = 0;
            int collectionSpecialsCount = 0;
            // With a null collection the counts stay 0 and the title and cover stay null. The
            // isShow value of 0 then makes the card private.
            if (collection != null) {
                collectionPlayCount = collection.getPlayCount();
                collectionCover = collection.getCover();
                collectionFavNum = collection.getFavNum();
                collectionSpecialsCount = collection.getSpecialsCount();
                collectionTitle = collection.getTitle();
                collectionIsShow = collection.getIsShow();
            }
            // Formats the count through a string resource; for example, a play count of 12 is
            // passed as the integer 12 to game_set_played_num.
            playCountString = this.playCountText.getResources().getString(R.string.game_set_played_num, Integer.valueOf(collectionPlayCount));
            // Concatenating with an empty string gives the count's decimal form, so 7 becomes "7".
            favNumString = "" + collectionFavNum;
            specialsCountString = this.specialsText.getResources().getString(R.string.game_set_apps_num, Integer.valueOf(collectionSpecialsCount));
            // a collection that is not shown counts as private
            isPrivate = collectionIsShow == 0;
            if (isPrivate) {
                // These bits record which branch was taken. Of them, only 0x400 is tested below,
                // and only the public branch sets it.
                dirtyFlags |= 0x20L | 0x80L | 0x800L;
            } else {
                dirtyFlags |= 0x10L | 0x40L | 0x400L;
            }
            // Picks one of two fixed labels depending on privacy, and the icon below follows the
            // same choice.
            statusTextString = isPrivate ? "\u9690\u85cf" : "\u516c\u5f00";
            statusIconDrawable = AppCompatResources.getDrawable(this.statusIcon.getContext(),
                    isPrivate ? R.drawable.ic_game_set_private : R.drawable.ic_game_set_public);
        }

        boolean collectionIsShown = false;
        // 0x400 is present only when the public branch ran in this pass, because neither the
        // setters nor invalidateAll set it. So getStatus is read only for a card whose isShow is
        // exactly 1.
        if ((dirtyFlags & 0x400L) != 0) {
            // This runs only for a non-private card, so isShow is non-zero here, and only an
            // isShow of exactly 1 sets 0x200.
            collectionIsShown = collectionIsShow == 1;
            if (collectionIsShown) {
                dirtyFlags |= 0x200L;
            } else {
                dirtyFlags |= 0x100L;
            }
        }

        // read collection.status != 1
        boolean collectionStatusNotOne = (dirtyFlags & 0x200L) != 0
                && (collection != null ? collection.getStatus() : 0) != 1;

        // shown for private collections, or for shown ones whose status is not 1
        boolean privateTagVisible = false;
        if ((dirtyFlags & 0x9L) != 0) {
            // For example, isShow 2 leaves the tag hidden, isShow 1 with status 3 shows it, and
            // isShow 1 with status 1 hides it.
            privateTagVisible = isPrivate
                    || ((dirtyFlags & 0x400L) != 0 && collectionIsShown && collectionStatusNotOne);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            // Views are written only in a pass that recomputed the values; otherwise each view
            // keeps what the last pass set.
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconDrawable);
            TextViewBindingAdapter.setText(this.titleText, collectionTitle);
            TextViewBindingAdapter.setText(this.specialsText, specialsCountString);
            TextViewBindingAdapter.setText(this.playCountText, playCountString);
            TextViewBindingAdapter.setText(this.favNumText, favNumString);
            ImageView coverImageView = this.coverImage;
            // Hands the cover string and the icon_default drawable to
            // CommonBindingAdapter.loadImage. The cover string is null when the collection is
            // null.
            CommonBindingAdapter.loadImage(coverImageView, collectionCover,
                    AppCompatResources.getDrawable(coverImageView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.privateTag, privateTagVisible);
            TextViewBindingAdapter.setText(this.statusText, statusTextString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
