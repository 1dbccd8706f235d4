/*
 * Fills one collection card from a CollectionInfo: title, cover, app count, play count, follower
 * count, a public or hidden icon and label, and the visibility of the edit text. setCollectionInfo
 * sets dirty bit 0x1 and invalidateAll sets 0x8, and executeBindings writes views only when one of
 * these is present. During a pass it adds more bits (0x10 to 0x800) to its local copy of the mask
 * to record which branch of the hidden or shown decision applies, and these bits decide whether
 * the edit text is offered. Position and presenter are stored without a rebind, and no observable
 * fields are tracked.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public class ItemRvCollectionBindingImpl extends ItemRvCollectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts. The ids mapped to slots 9 to 11 are the root layout, the
     * background view and the source text, which are found by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x8.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idClRoot, 9);
        sViewsWithIds.put(R.id.idVBg, 10);
        sViewsWithIds.put(R.id.idMtvCollectionSource, 11);
    }

    public ItemRvCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-entry array. The CardView in slot 0 is the layout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemRvCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, because nothing in this layout is observed.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[9]
                , (CardView) bindings[0]
                , (ImageView) bindings[2]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[5]
                , (MaterialTextView) bindings[6]
                , (MaterialTextView) bindings[11]
                , (MaterialTextView) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (View) bindings[10]
        );
        // Only the tagged views are cleared. rootLayout, bgView and collectionSourceText were
        // found by id and are left untouched.
        this.cardView.setTag(null);
        this.collectionTypeIcon.setTag(null);
        this.collectionNameText.setTag(null);
        this.collectionNumText.setTag(null);
        this.playedNumText.setTag(null);
        this.gameFollowsText.setTag(null);
        this.collectionIcon.setTag(null);
        this.collectionTypeNameText.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCollectionInfo(@Nullable CollectionInfo collectionInfo) {
        this.mCollectionInfo = collectionInfo;
        synchronized (this) {
            // Marks the collection views dirty, then notifies property 95 and schedules a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        // Stored only; no dirty bit is set and no rebind is requested.
        this.mPosition = position;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CollectionInfo collectionInfo = this.mCollectionInfo;
        // 0x9 combines the collectionInfo bit 0x1 and the invalidate bit 0x8.
        long collectionInfoDirty = dirtyFlags & 0x9L;
        String collectionInfoGetTitle = null;
        // This is the edit-visibility value used in the hidden branch, so a hidden collection
        // always shows the edit text.
        boolean editVisibleWhenHidden = true;
        int collectionInfoGetIsShow = 0;
        String collectionInfoGetCover;
        String favNumText;
        String appsNumText;
        boolean isHidden;
        Drawable typeIconDrawable;
        String typeNameText;
        String playedNumValue;
        if (collectionInfoDirty != 0L) {
            int collectionInfoGetPlayCount;
            int collectionInfoGetFavNum;
            int collectionInfoGetSpecialsCount;
            if (collectionInfo != null) {
                // read collectionInfo.getPlayCount()
                collectionInfoGetPlayCount = collectionInfo.getPlayCount();
                // read collectionInfo.getCover()
                collectionInfoGetCover = collectionInfo.getCover();
                // read collectionInfo.getFavNum()
                collectionInfoGetFavNum = collectionInfo.getFavNum();
                // read collectionInfo.getSpecialsCount()
                collectionInfoGetSpecialsCount = collectionInfo.getSpecialsCount();
                // read collectionInfo.getTitle()
                collectionInfoGetTitle = collectionInfo.getTitle();
                // read collectionInfo.getIsShow()
                collectionInfoGetIsShow = collectionInfo.getIsShow();
            } else {
                // A null collection binds empty text, zero counts and isShow 0. That reads as
                // hidden, so the edit text becomes visible.
                collectionInfoGetCover = null;
                collectionInfoGetTitle = null;
                collectionInfoGetPlayCount = 0;
                collectionInfoGetFavNum = 0;
                collectionInfoGetSpecialsCount = 0;
                collectionInfoGetIsShow = 0;
            }
            // read playedNumText.getResources().getString(R.string.collection_played_num, collectionInfo.getPlayCount())
            playedNumValue = playedNumText.getResources().getString(R.string.collection_played_num, Integer.valueOf(collectionInfoGetPlayCount));
            // The follower count is shown as a bare number; for example, 12 becomes "12".
            favNumText = "" + collectionInfoGetFavNum;
            // read collectionNumText.getResources().getString(R.string.collection_apps_num, collectionInfo.getSpecialsCount())
            appsNumText = collectionNumText.getResources().getString(R.string.collection_apps_num, Integer.valueOf(collectionInfoGetSpecialsCount));
            // an isShow of 0 marks the collection as hidden
            isHidden = collectionInfoGetIsShow == 0;
            // Records the branch in local bits: hidden adds 0x20, 0x80 and 0x800, and not hidden
            // adds 0x10, 0x40 and 0x400. The not-hidden bit 0x400 gates the isShown check below.
            if (collectionInfoDirty != 0L) {
                if (isHidden) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            // Picks one of two fixed labels for the type-name text, depending on isHidden.
            typeNameText = isHidden ? "\u9690\u85cf" : "\u516c\u5f00";
            // The icon follows the same choice: ic_collection_private when hidden,
            // ic_collection_public otherwise.
            typeIconDrawable = AppCompatResources.getDrawable(this.collectionTypeIcon.getContext(), isHidden ? R.drawable.ic_collection_private : R.drawable.ic_collection_public);
        } else {
            // With neither 0x1 nor 0x8 set, nothing is computed and the views are not written.
            favNumText = null;
            appsNumText = null;
            playedNumValue = null;
            typeNameText = null;
            collectionInfoGetCover = null;
            typeIconDrawable = null;
            isHidden = false;
        }
        // This check runs only on the not-hidden path. isShown needs isShow to be exactly 1, so a
        // value such as 2 is neither hidden nor shown.
        long shownDirty = dirtyFlags & 0x400L;
        boolean isShown;
        if (shownDirty != 0L) {
            isShown = collectionInfoGetIsShow == 1;
            if (shownDirty != 0L) {
                if (isShown) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            isShown = false;
        }
        // Status is read only when the shown bit 0x200 is set. A null collection counts as status
        // 0.
        boolean statusNotOne = (dirtyFlags & 0x200L) != 0L && (collectionInfo != null ? collectionInfo.getStatus() : 0) != 1;
        // Worked cases for the edit flag that follows: isShow 0 gives visible; isShow 1 with
        // status 0 gives visible; isShow 1 with status 1 gives not visible; isShow 2 gives not
        // visible, because it is neither 0 nor 1.
        long bindDirty = dirtyFlags & 0x9L;
        // editing is offered for hidden collections, or for shown ones whose status is not 1
        boolean editVisible = bindDirty != 0L
                ? (isHidden ? editVisibleWhenHidden : ((0x400L & dirtyFlags) == 0L || !isShown ? false : statusNotOne))
                : false;
        // Every view is written in one pass whenever 0x1 or 0x8 is set, so a null collection
        // clears the texts and the icon.
        if (bindDirty != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.collectionTypeIcon, typeIconDrawable);
            TextViewBindingAdapter.setText(this.collectionNameText, collectionInfoGetTitle);
            TextViewBindingAdapter.setText(this.collectionNumText, appsNumText);
            TextViewBindingAdapter.setText(this.playedNumText, playedNumValue);
            TextViewBindingAdapter.setText(this.gameFollowsText, favNumText);
            ImageView iconView = this.collectionIcon;
            // icon_default is the placeholder while the cover loads, and it is also used when the
            // cover is null.
            CommonBindingAdapter.loadImage(iconView, collectionInfoGetCover, AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.collectionTypeNameText, typeNameText);
            // The edit text is the only view whose visibility changes here.
            CommonBindingAdapter.setVisible(this.editText, editVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits matter, because there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so earlier bits are replaced by the full-refresh bit 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 95, 97 and 96 map to collection info, presenter and position. Any other id returns
        // false.
        if (95 == variableId) {
            setCollectionInfo((CollectionInfo) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable Marker presenter) {
        // Stored only. executeBindings never reads the presenter, so changing it needs no rebind.
        this.mPresenter = presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, there is never a change to react to.
        return false;
    }
}
