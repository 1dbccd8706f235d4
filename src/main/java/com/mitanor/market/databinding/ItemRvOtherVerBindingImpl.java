/*
 * Fills an other-version list row from an AppJson item: the name text, the logo image, a watermark
 * icon shown only when a watermark URL exists, and a category tag. setItemData sets bit 0x1 of
 * mDirtyFlags and the constructor's invalidateAll sets 0x4. executeBindings takes and clears those
 * bits, then derives further bits (0x8 to 0x400) in a local copy to choose which category checks
 * run. The tag shows the first category's name and is visible only when that name equals the
 * game_original or game_mod string resource.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;

import java.util.List;

public class ItemRvOtherVerBindingImpl extends ItemRvOtherVerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have IDs but no expressions, so mapBindings puts them in slots 5 to 7, after
        // slots 0 to 4 used by the root and the bound views.
        sViewsWithIds.put(R.id.idSName, 5);
        sViewsWithIds.put(R.id.idTvGameTitle, 6);
        sViewsWithIds.put(R.id.idIvArrow, 7);
    }

    public ItemRvOtherVerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRvOtherVerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find the bound views, registers this binding on the
        // root, and then schedules the first full bind.
        this.rootLayout.setTag(null);
        this.gameModIcon.setTag(null);
        this.gameIcon.setTag(null);
        this.gameNameText.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 already covers every expression; this also
                // replaces the all-ones start value of mDirtyFlags when the constructor calls it.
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
        // 95 selects the AppJson item and 96 the position; any other id returns false, telling the
        // caller the variable is not part of this layout.
        if (95 == variableId) {
            setItemData((AppJson) variable);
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
    public void setItemData(@Nullable AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value, with no dirty bit and no rebind. executeBindings never reads the
        // position, so changing it alone leaves the views as they are.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false: the local field count passed up is 0, so no observable field is
        // registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during the bind
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJson itemData = mItemData;
        List<ClassifyInfo> itemDataCategories = null;
        String itemDataWatermarkUrl = null;
        String itemDataLogo = null;
        String itemDataName = null;
        boolean itemDataNotNull = false;
        boolean categoriesNotEmpty = false;
        boolean watermarkUrlNotEmpty = false;
        ClassifyInfo firstCategory = null;
        String firstCategoryName = null;
        boolean tagCandidate = false;
        boolean isOriginal = false;
        boolean tagVisible = false;

        // 0x5: itemData changed or full rebind requested
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemData != null) {
                // read itemData.categories
                itemDataCategories = itemData.getCategories();
                // read itemData.watermarkUrl
                itemDataWatermarkUrl = itemData.getWatermarkUrl();
                // read itemData.logo
                itemDataLogo = itemData.getLogo();
                // read itemData.name
                itemDataName = itemData.getName();
            }
            itemDataNotNull = itemData != null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemDataNotNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // A null list counts as size 0; bit 0x10 or 0x8 then records whether a first category
            // exists.
            int categoriesSize = itemDataCategories != null ? itemDataCategories.size() : 0;
            categoriesNotEmpty = categoriesSize > 0;
            watermarkUrlNotEmpty = !TextUtils.isEmpty(itemDataWatermarkUrl);
            if ((dirtyFlags & 0x5L) != 0) {
                if (categoriesNotEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x10: categories are not empty, so the first one can be read
        if ((dirtyFlags & 0x10L) != 0) {
            // This block runs only when the list had at least one entry, so get(0) stays in range;
            // a null first entry leaves the name null.
            if (itemData != null) {
                itemDataCategories = itemData.getCategories();
            }
            if (itemDataCategories != null) {
                firstCategory = itemDataCategories.get(0);
            }
            if (firstCategory != null) {
                firstCategoryName = firstCategory.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The tag needs both a non-null item and a non-empty list; bit 0x400 enables the name
            // comparison below and 0x200 skips it.
            tagCandidate = itemDataNotNull ? categoriesNotEmpty : false;
            if ((dirtyFlags & 0x5L) != 0) {
                if (tagCandidate) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        // Holds the first category name, or an empty string for an empty list. It is null only
        // when no 0x5 bit is set, and in that case none of the setters below run.
        String tagValue = (dirtyFlags & 0x5L) != 0 ? (categoriesNotEmpty ? firstCategoryName : "") : null;
        if ((dirtyFlags & 0x400L) != 0) {
            if (itemData != null) {
                itemDataCategories = itemData.getCategories();
            }
            if (itemDataCategories != null) {
                firstCategory = itemDataCategories.get(0);
            }
            if (firstCategory != null) {
                firstCategoryName = firstCategory.getName();
            }
            // Example: a first category named exactly as the game_original string makes isOriginal
            // true and sets 0x100. The mod check is then skipped, and the tag becomes visible with
            // that name.
            isOriginal = TextUtils.equals(firstCategoryName, this.tagText.getResources().getString(R.string.game_original));
            if ((dirtyFlags & 0x400L) != 0) {
                if (isOriginal) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Compared against game_mod only when the name did not match game_original. A name that
        // matches neither leaves the tag hidden, although its text is still set below.
        boolean isMod = (dirtyFlags & 0x80L) != 0
                ? TextUtils.equals(firstCategoryName, this.tagText.getResources().getString(R.string.game_mod))
                : false;
        boolean isOriginalOrMod = (dirtyFlags & 0x400L) != 0 ? (isOriginal ? true : isMod) : false;
        if ((dirtyFlags & 0x5L) != 0 && tagCandidate) {
            tagVisible = isOriginalOrMod;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The views are updated only when the item changed or a full rebind was requested; the
            // logo call passes the icon_default drawable as its third argument.
            CommonBindingAdapter.setVisible(this.gameModIcon, watermarkUrlNotEmpty);
            CommonBindingAdapter.loadImage(this.gameModIcon, itemDataWatermarkUrl, null);
            CommonBindingAdapter.loadImage(this.gameIcon, itemDataLogo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.gameNameText, itemDataName);
            CommonBindingAdapter.setVisible(this.tagText, tagVisible);
            TextViewBindingAdapter.setText(this.tagText, tagValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
