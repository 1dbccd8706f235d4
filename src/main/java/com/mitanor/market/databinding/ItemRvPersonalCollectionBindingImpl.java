/*
 * Fills a collection card from a CollectionInfo. Setting it marks bit 0x1 and requests a rebind.
 * executeBindings then reads the cover, title, favourite count, specials count and visibility
 * flag, and writes the cover image, name, follows count, apps-count text and a public-or-hidden
 * icon and label. The position and presenter setters only store their values. Flags are taken and
 * cleared under the object lock, and every view write is guarded by the 0x9 mask, so nothing is
 * redrawn on a pass where neither the item nor a full invalidation is pending.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import presenter2.Marker;

public class ItemRvPersonalCollectionBindingImpl extends ItemRvPersonalCollectionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.idClRoot, 7);
        sViewsWithIds.put(R.id.idVBg, 8);
    }

    public ItemRvPersonalCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 6 hold the views with binding expressions, and 7 and 8 hold the id-only
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRvPersonalCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass parameter order; for example, slot 5 is the
        // apps-count text and slot 6 the follows text.
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[6]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[3]
            , (View) bindings[8]
            );
        // The root layout and background view are skipped because they were mapped by id, not by
        // binding tag.
        this.appsNumText.setTag(null);
        this.cardView.setTag(null);
        this.typeIcon.setTag(null);
        this.nameText.setTag(null);
        this.followsText.setTag(null);
        this.iconImage.setTag(null);
        this.typeNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is this class's full-invalidate bit; together with 0x1 it forms the 0x9
                // mask used in executeBindings.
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
        // 95 routes to the CollectionInfo, 97 to the presenter and 96 to the position; any other
        // id returns false with nothing changed.
        if (95 == variableId) {
            setCollectionInfo((CollectionInfo) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollectionInfo(@Nullable CollectionInfo ItemData) {
        this.collectionInfo = ItemData;
        synchronized(this) {
            // Within this class, only this setter marks a bit and requests a rebind, so only
            // CollectionInfo changes redraw the card.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Stores the value without a dirty bit or a rebind request.
        this.itemPosition = ItemPosition;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.itemPresenter = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setter called during the bind
            // schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectionInfo collectionInfo = this.collectionInfo;
        String collectionInfoCover = null;
        String collectionInfoTitle = null;
        String favNumString = null;
        String appsNumString = null;
        String typeNameString = null;
        Drawable typeIconDrawable = null;

        if ((dirtyFlags & 0x9L) != 0) {
            int collectionInfoFavNum = 0;
            int collectionInfoSpecialsCount = 0;
            int collectionInfoIsShow = 0;

            // With a null CollectionInfo the counts stay 0 and the strings null, so the card shows
            // "0" follows, the apps text formatted with 0, and the hidden icon and label, because
            // isShow is 0.
            if (collectionInfo != null) {
                // read collectionInfo.cover
                collectionInfoCover = collectionInfo.getCover();
                // read collectionInfo.favNum
                collectionInfoFavNum = collectionInfo.getFavNum();
                // read collectionInfo.specialsCount
                collectionInfoSpecialsCount = collectionInfo.getSpecialsCount();
                // read collectionInfo.title
                collectionInfoTitle = collectionInfo.getTitle();
                // read collectionInfo.isShow
                collectionInfoIsShow = collectionInfo.getIsShow();
            }

            // read ("") + (collectionInfo.favNum)
            favNumString = "" + collectionInfoFavNum;
            // read @string/collection_apps_num with collectionInfo.specialsCount
            appsNumString = appsNumText.getResources().getString(R.string.collection_apps_num, Integer.valueOf(collectionInfoSpecialsCount));
            // read collectionInfo.isShow == 0
            boolean collectionInfoHidden = collectionInfoIsShow == 0;

            // The bits 0x10 to 0x80 record which side was chosen; none of them is tested later in
            // this method.
            if((dirtyFlags & 0x9L) != 0) {
                if(collectionInfoHidden) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // isShow 0 selects the first fixed label, and any other value selects the second.
                typeNameString = collectionInfoHidden ? "\u9690\u85cf" : "\u516c\u5f00";
                // read collectionInfo.isShow == 0 ? @drawable/ic_collection_private : @drawable/ic_collection_public
                typeIconDrawable = AppCompatResources.getDrawable(typeIcon.getContext(), collectionInfoHidden ? R.drawable.ic_collection_private : R.drawable.ic_collection_public);
        }
        // All six writes run together under the 0x9 mask, so they happen only on passes where the
        // values above were computed.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.appsNumText, appsNumString);
            ImageViewBindingAdapter.setImageDrawable(this.typeIcon, typeIconDrawable);
            TextViewBindingAdapter.setText(this.nameText, collectionInfoTitle);
            TextViewBindingAdapter.setText(this.followsText, favNumString);
            // The icon_default drawable is resolved on each pass and handed to loadImage together
            // with the cover string, which may be null.
            CommonBindingAdapter.loadImage(this.iconImage, collectionInfoCover, AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.typeNameText, typeNameString);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
