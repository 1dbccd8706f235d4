/*
 * Fills one list row from an AppJson item: icon, name, size, score, remark and an optional badge
 * image, plus a nested label binding for an included layout. Only setItemData sets a dirty bit and
 * requests a rebind; adapter, presenter and position are stored without touching the flags.
 * executeBindings copies and clears mDirtyFlags under the lock. It reads the item's fields once
 * when bit 0x2 or the invalidate bit 0x20 is set, pushes them into the views, and always ends by
 * running the nested binding's pending work.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;

public class ItemRvMineUpShareItemBindingImpl extends ItemRvMineUpShareItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all: the include sits inside the view in slot 6 and its binding goes
        // into slot 8; sViewsWithIds adds slots 9 to 14 for views that have ids only, which leaves
        // the lower slots for tagged views such as the root LinearLayout at 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(6, 
            new String[] {"layout_game_label"},
            new int[] {8},
            new int[] {R.layout.layout_game_label});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idClRoot, 9);
        sViewsWithIds.put(R.id.idSTop, 10);
        sViewsWithIds.put(R.id.idIvGameStar, 11);
        sViewsWithIds.put(R.id.idSBottom, 12);
        sViewsWithIds.put(R.id.idMtvGameSummary, 13);
        sViewsWithIds.put(R.id.idTvDetail, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemRvMineUpShareItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ItemRvMineUpShareItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included label binding,
        // which is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.Space) bindings[12]
            , (android.widget.Space) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // The mapped views carry binding tags from the layout; clearing them before setRootTag
        // leaves only the root tagged with this binding.
        this.clLabel.setTag(null);
        setContainedBinding(this.includeGameLabel);
        this.ivGameMod.setTag(null);
        this.mtvEvaluateNum.setTag(null);
        this.mtvGameName.setTag(null);
        this.mtvGameSize.setTag(null);
        this.sivGameIcon.setTag(null);
        this.tvDesc.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate bit and lies inside the 0x22 mask in executeBindings, so
                // a full invalidate rewrites every bound view even when no item data was ever set.
                mDirtyFlags = 0x20L;
        }
        // The nested binding keeps its own flags, so it has to be invalidated separately.
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, because executeBindings ends by
        // running it.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id with no match leaves variableSet false, which tells the caller that this layout
        // has no such variable.
        if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (97 == variableId) {
            setPresenter((presenter2.Marker) variable);
        }
        else if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 is one of the two bits in the 0x22 mask, so the next executeBindings
            // re-reads every item field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter) {
        // Only stores the value; no dirty bit or rebind follows, so a new adapter, presenter or
        // position does not by itself refresh the row.
        this.mAdapter = Adapter;
    }
    @Override
    public void setPresenter(@Nullable presenter2.Marker Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is outside the 0x22 mask, so it causes no rewrite of this row's
                    // views; the nested binding's own content is handled when it executes at the
                    // end of executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter that runs while the views
            // are being written sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        java.lang.String itemDataRemark = null;
        java.lang.String itemDataWatermarkUrl = null;
        java.lang.String AppHelperFormatFileSizeItemDataBytes = null;
        boolean boolean1 = false;
        boolean ivGameModVisible = false;
        com.mitanor.market.repository.entry.AppJson itemData = mItemData;
        java.lang.String itemDataLogo = null;
        java.lang.String itemDataName = null;
        java.lang.String ItemDataScoreNumberFormatterFormatItemDataScore3 = null;
        float itemDataScore1 = 0.0f;
        long itemDataBytes = 0;

        if ((dirtyFlags & 0x22L) != 0) {



                // With a null item every local keeps its default (null strings, score 0.0f, bytes
                // 0), so size and score are still formatted from zeros, and the badge stays hidden
                // because a null watermark counts as empty.
                if (itemData != null) {
                    // read itemData.watermarkUrl
                    itemDataWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.logo
                    itemDataLogo = itemData.getLogo();
                    // read itemData.score
                    itemDataScore1 = itemData.getScore();
                    // read itemData.remark
                    itemDataRemark = itemData.getRemark();
                    // read itemData.name
                    itemDataName = itemData.getName();
                    // read itemData.bytes
                    itemDataBytes = itemData.getBytes();
                }


                // read AppHelper.formatFileSize(itemData.bytes)
                AppHelperFormatFileSizeItemDataBytes = com.mitanor.market.utils.AppHelper.formatFileSize(itemDataBytes);
                // read TextUtils.isEmpty(itemData.watermarkUrl)
                boolean1 = android.text.TextUtils.isEmpty(itemDataWatermarkUrl);
                // read NumberFormatter.format((float)itemData.score, "#0.0")
                ItemDataScoreNumberFormatterFormatItemDataScore3 = localCheatFragment.NumberFormatter.format((float)itemDataScore1, "#0.0");


                // the mod badge is only shown when a watermark is set
                ivGameModVisible = !boolean1;
        }

        if ((dirtyFlags & 0x22L) != 0) {

            CommonBindingAdapter.setVisible(this.ivGameMod, ivGameModVisible);
            // loadImage runs even when the badge is hidden, with a null URL when the item is
            // missing and a null fallback drawable.
            CommonBindingAdapter.loadImage(this.ivGameMod, itemDataWatermarkUrl, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvEvaluateNum, ItemDataScoreNumberFormatterFormatItemDataScore3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameName, itemDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameSize, AppHelperFormatFileSizeItemDataBytes);
            // Unlike the badge, the icon gets icon_default passed as its fallback drawable.
            CommonBindingAdapter.loadImage(this.sivGameIcon, itemDataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(sivGameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, itemDataRemark);
        }
        // Sits outside the mask check, so the label binding is executed on every pass, including
        // one caused only by bit 0x1.
        executeBindingsOn(includeGameLabel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
