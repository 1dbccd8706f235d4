/*
 * Binds one AppCollectionInfo entry to a list row holding a checkbox, cover icon, title, summary
 * text and spacer. setItemData stores the entry, sets dirty bit 0x1, notifies property 95 and asks
 * for a rebind. executeBindings later snapshots and clears the bits under the object lock, reads
 * the entry and its nested CollectionInfo, derives the visibility flag and summary string, and
 * writes all views in one pass. The constructor calls invalidateAll itself, so the first pass runs
 * even before any entry is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemRvAppCollectionListChildBindingImpl extends ItemRvAppCollectionListChildBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only idVSelected is found by its view id, at binding slot 6; slots 0 to 5 come from
        // layout tags, which is why only those views get their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idVSelected, 6);
    }

    public ItemRvAppCollectionListChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one per index 0 to 6 cast by the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRvAppCollectionListChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.widget.Space) bindings[2]
            );
        // Clears the tags mapBindings used to find each bound view, then tags the root with this
        // binding so it can be looked up from the view.
        this.selectCheckBox.setTag(null);
        this.rootLayout.setTag(null);
        this.collectionIcon.setTag(null);
        this.titleText.setTag(null);
        this.descText.setTag(null);
        this.startSpace.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone; executeBindings tests mask 0x5, so 0x4
                // & 0x5 = 0x4 is non-zero and every view is rewritten from the current entry.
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
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppCollectionInfo) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppCollectionInfo ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Only stores the position: it sets no dirty bit and requests no rebind, and
        // executeBindings never reads it, so a position change alone leaves the views as they are.
        this.itemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registers no observable fields (count 0); edits made
        // inside the entry object show only after setItemData or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during this pass sets
        // its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults below stand when the entry or its CollectionInfo is null: a null entry
        // binds as unchecked, type 0 so isDefaultType is true, isShow 0 so isPrivate is true, a
        // count of 0 and no cover or title.
        com.mitanor.market.repository.entry.AppCollectionInfo itemData = this.itemData;
        int itemDataCollectionInfoSpecialsCount = 0;
        boolean itemDataSelected = false;
        java.lang.String itemDataCollectionInfoCover = null;
        int itemDataCollectionInfoIsShow = 0;
        boolean isDefaultType = false;
        int itemDataType = 0;
        java.lang.String itemDataCollectionInfoTitle = null;
        com.mitanor.market.repository.entry.CollectionInfo itemDataCollectionInfo = null;
        boolean isPrivate = false;
        java.lang.String summaryText = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (itemData != null) {
                    // read itemData.selected
                    itemDataSelected = itemData.isSelected();
                    // read itemData.collectionInfo
                    itemDataCollectionInfo = itemData.getCollectionInfo();
                    // read itemData.type
                    itemDataType = itemData.getType();
                }


                if (itemDataCollectionInfo != null) {
                    // read itemData.collectionInfo.isShow
                    itemDataCollectionInfoIsShow = itemDataCollectionInfo.getIsShow();
                    // read itemData.collectionInfo.specialsCount
                    itemDataCollectionInfoSpecialsCount = itemDataCollectionInfo.getSpecialsCount();
                    // read itemData.collectionInfo.cover
                    itemDataCollectionInfoCover = itemDataCollectionInfo.getCover();
                    // read itemData.collectionInfo.title
                    itemDataCollectionInfoTitle = itemDataCollectionInfo.getTitle();
                }


            // type 0 shows the icon, summary and spacer
            isDefaultType = itemDataType == 0;


                // read itemData.collectionInfo.isShow == 0
                isPrivate = itemDataCollectionInfoIsShow == 0;
            // isPrivate holds only for isShow exactly 0; for example isShow 0 with specialsCount 3
            // builds a summary starting with the private label and carrying 3, while isShow 1 or
            // any other value takes the public label.
            if((dirtyFlags & 0x5L) != 0) {
                if(isPrivate) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // visibility label followed by the number of games
                summaryText = (((isPrivate ? "私密" : "公开") + " 共") + itemDataCollectionInfoSpecialsCount) + "款游戏";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, itemDataSelected);
            CommonBindingAdapter.setVisible(this.collectionIcon, isDefaultType);
            CommonBindingAdapter.loadImage(this.collectionIcon, itemDataCollectionInfoCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(collectionIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemDataCollectionInfoTitle);
            CommonBindingAdapter.setVisible(this.descText, isDefaultType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, summaryText);
            CommonBindingAdapter.setVisible(this.startSpace, isDefaultType);
        }
    }
    // 0x1L: itemData changed, 0x4L: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
