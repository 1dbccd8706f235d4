/*
 * Fills one app cell from an AppJson: name, icon, watermark badge, formatted size and score, plus
 * an included game-label layout. Setting itemData raises a dirty bit and schedules a rebind.
 * executeBindings later snapshots and clears the bits under the lock, reads the item's fields
 * once, pushes them into the views through binding adapters, and then runs the included binding.
 * The label is tracked as local field 0, so its changes arrive through onFieldChange and raise
 * their own bit. Presenter and position are only stored.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ItemRvHomeDiscountRecommendChildBindingImpl extends ItemRvHomeDiscountRecommendChildBinding {

    /**
     * Sized 11 to match the slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Declares that root slot 0 holds one include, layout_game_label, whose binding is placed
        // at index 6.
        sIncludes.setIncludes(0
                , new String[]{"layout_game_label"}
                , new int[]{6}
                , new int[]{R.layout.layout_game_label});
        // Views located by id get indices 7 to 10; with the include at 6 and the tagged views 0 to
        // 5, all 11 slots are filled.
        sViewsWithIds.put(R.id.idTvAppTitle, 7);
        sViewsWithIds.put(R.id.idSTitleEnd, 8);
        sViewsWithIds.put(R.id.idIvTypePlace, 9);
        sViewsWithIds.put(R.id.idIvType, 10);
    }

    public ItemRvHomeDiscountRecommendChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeDiscountRecommendChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included label binding, and the casts fix
        // which slot feeds each base field; for example, slot 6 becomes includeGameLabel and slot
        // 1 becomes sivAppIcon.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.Space) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the binding tags on the tag-located views once they have been mapped.
        this.clRoot.setTag(null);
        // Registers the include as a child binding, so it takes part in this binding's rebinds.
        setContainedBinding(this.includeGameLabel);
        this.ivGameMod.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppPlayedNum.setTag(null);
        this.tvAppScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-invalidate bit; executeBindings tests 0x12, so this forces the
            // item-data block just as setItemData's 0x2 does.
            mDirtyFlags = 0x10L;
        }
        // Invalidates the include too, so a full refresh also redraws the label layout.
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are clear.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes by variable id: 95 to itemData, 97 to presenter and 96 to position. Any other id
        // returns false, telling the caller this layout does not take it.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        } else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        } else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // ORing keeps bits raised by other pending changes until executeBindings consumes them
            // all at once.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable presenter2.Marker presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included label observes the same lifecycle.
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
        // Only fieldId 0 raises bit 0x1; any other field id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear happen together under the lock, so a setter running during
            // binding raises bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataWatermarkUrl = null;
        java.lang.String appHelperFormatFileSizeItemDataBytes = null;
        float itemDataScore = 0f;
        java.lang.String itemDataLogo = null;
        java.lang.String itemDataName = null;
        java.lang.String stringValueOfItemDataScore = null;
        boolean ivGameModEmptyItemDataWatermarkUrl = false;
        long itemDataBytes = 0;
        com.mitanor.market.repository.entry.AppJson itemData = mItemData;

        // 0x12 joins the item-data bit and the full-invalidate bit. A label-only change (0x1)
        // skips this block, and only the include is re-executed.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null item every field keeps its default (bytes 0, score 0f, strings
                // null), so the score text becomes "0.0" and the watermark badge is hidden.
                if (itemData != null) {
                    // read itemData.bytes
                    itemDataBytes = itemData.getBytes();
                    // read itemData.watermarkUrl
                    itemDataWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.score
                    itemDataScore = itemData.getScore();
                    // read itemData.name
                    itemDataName = itemData.getName();
                }


                // read AppHelper.formatFileSize(itemData.bytes)
                appHelperFormatFileSizeItemDataBytes = com.mitanor.market.utils.AppHelper.formatFileSize(itemDataBytes);
                // read TextUtils.isEmpty(itemData.watermarkUrl)
                ivGameModEmptyItemDataWatermarkUrl = android.text.TextUtils.isEmpty(itemDataWatermarkUrl);


                // read ("") + (itemData.score)
                stringValueOfItemDataScore = ("") + (itemDataScore);
        }

        if ((dirtyFlags & 0x12L) != 0) {

                // The badge shows only for a non-empty watermark URL; the score text is the float
                // concatenated to an empty string, so 4.5f shows as 4.5.
                binding.CommonBindingAdapter.setVisible(this.ivGameMod, !ivGameModEmptyItemDataWatermarkUrl);
                binding.CommonBindingAdapter.loadImage(this.ivGameMod, itemDataWatermarkUrl, null);
                binding.CommonBindingAdapter.loadImage(this.sivAppIcon, itemDataLogo, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, itemDataName);
                // Despite the view's name, this text is AppHelper.formatFileSize of the item's
                // byte count.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppPlayedNum, appHelperFormatFileSizeItemDataBytes);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppScore, stringValueOfItemDataScore);
        }
        // Sits outside the flag checks, so the include's own pending changes are applied on every
        // pass.
        executeBindingsOn(includeGameLabel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
