/*
 * Binds an ItemGameDownload to a download-list row and forwards lifecycle, invalidation and
 * execution to the included game-label binding. setItemData sets dirty bit 0x4 and requests a
 * rebind. executeBindings then reads the item's ObservableField of AppJson and re-registers it in
 * observer slot 0, so a later set() on it returns through onFieldChange as bit 0x1. It then copies
 * watermark, score, size, name and logo into the views. Presenter, position and adapter are only
 * stored, and every pass ends by executing the include whatever bits were dirty.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemGameDownload;

import presenter2.Marker;

public class ItemRvAdGameDownloadBindingImpl extends ItemRvAdGameDownloadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view at binding index 6 (clLabel) includes layout_game_label, whose binding goes
        // into slot 8; 12 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(6
            , new String[] {"layout_game_label"}
            , new int[] {8}
            , new int[] {R.layout.layout_game_label});
        // These three views have ids but no data expressions, so they fill slots 9 to 11 and their
        // tags are not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idMtvGameTitle, 9);
        sViewsWithIds.put(R.id.idIvGameStar, 10);
        sViewsWithIds.put(R.id.idMtvGameSummary, 11);
    }

    /**
     * Dirty bits: 0x1 means the AppJson observable changed, 0x2 the included label binding
     * changed, 0x4 item data set, and 0x40 rebind everything.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAdGameDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemRvAdGameDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: id 0 is the AppJson observable and id 1 the included label
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[7]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (android.widget.ImageView) bindings[1]
        );
        this.clLabel.setTag(null);
        this.clRoot.setTag(null);
        this.dpbGame.setTag(null);
        // setContainedBinding links the include to this binding so it is handled as a child rather
        // than an independent root.
        setContainedBinding(this.includeGameLabel);
        this.ivGameMod.setTag(null);
        this.mtvEvaluateNum.setTag(null);
        this.mtvGameName.setTag(null);
        this.mtvGameSize.setTag(null);
        this.sivGameIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The include keeps its own dirty flags, so invalidating only this binding would leave the
        // label stale.
        this.includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the include counts as pending here even when this binding's own
        // flags are clear.
        if (this.includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids: 95 is item data, 97 presenter, 96 position and 4 adapter; unknown ids
        // return false.
        if (95 == variableId) {
            setItemData((ItemGameDownload) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (4 == variableId) {
            setAdapter((BaseRecylerViewBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemGameDownload ItemData) {
        // Only this setter dirties the binding; the other three setters store their value without
        // a rebind.
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setPresenter(@Nullable Marker ItemPresenter) {
        this.mPresenter = ItemPresenter;
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the include on the same lifecycle as this row.
        this.includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id from the constructor's count to its handler; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDataAppJson((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
            case 1 :
                return onChangeLayoutGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemDataAppJson(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemDataAppJson, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1; other field ids return false and
        // leave the views alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLayoutGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            float itemDataAppJson1Score = 0f;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> itemDataAppJson = null;
        java.lang.String itemDataAppJson1WatermarkUrl = null;
        com.mitanor.market.viewmodel.rv.item.ItemGameDownload itemData = mItemData;
        long itemDataAppJson1Bytes = 0;
        java.lang.String itemDataAppJson1Name = null;
        java.lang.String itemDataAppJson1Logo = null;
        com.mitanor.market.repository.entry.AppJson itemDataAppJson1 = null;

        // 0x45 is 0x40 | 0x4 | 0x1, so an item swap, an AppJson replacement or a full invalidate
        // rebuilds the row; bit 0x2 alone skips straight to the include. With no AppJson, score
        // becomes 0f, bytes 0 and every string null, and those defaults are still written.
        if ((dirtyFlags & 0x45L) != 0) {


            // read itemData.appJson
            itemDataAppJson = (itemData != null) ? itemData.getAppJson() : null;
            // Moves observer slot 0 to the current item's observable and drops the previous one;
            // with a null item or field the slot is cleared, and set() on the old field is no
            // longer heard.
            updateRegistration(0, itemDataAppJson);


            // read itemData.appJson.get()
            itemDataAppJson1 = (itemDataAppJson != null) ? itemDataAppJson.get() : null;


            // read itemData.appJson.get().watermarkUrl
            itemDataAppJson1WatermarkUrl = (itemDataAppJson1 != null) ? itemDataAppJson1.getWatermarkUrl() : null;
            // read itemData.appJson.get().score
            itemDataAppJson1Score = (itemDataAppJson1 != null) ? itemDataAppJson1.getScore() : 0f;
            // read itemData.appJson.get().bytes
            itemDataAppJson1Bytes = (itemDataAppJson1 != null) ? itemDataAppJson1.getBytes() : 0L;
            // read itemData.appJson.get().name
            itemDataAppJson1Name = (itemDataAppJson1 != null) ? itemDataAppJson1.getName() : null;
            // read itemData.appJson.get().logo
            itemDataAppJson1Logo = (itemDataAppJson1 != null) ? itemDataAppJson1.getLogo() : null;
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The button's tag holds whatever getDownloadUrlOrId returns for the current AppJson,
            // which can be null at this point.
            this.dpbGame.setTag(com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemDataAppJson1));
            // The mod badge is shown only for a non-empty watermark URL; the image load below
            // still runs, with a null third argument, when it is hidden.
            CommonBindingAdapter.setVisible(this.ivGameMod, !TextUtils.isEmpty(itemDataAppJson1WatermarkUrl));
            CommonBindingAdapter.loadImage(this.ivGameMod, itemDataAppJson1WatermarkUrl, null);
            // The score is formatted with the "#0.0" pattern rather than by string concatenation.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvEvaluateNum, localCheatFragment.NumberFormatter.format(itemDataAppJson1Score, "#0.0"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameName, itemDataAppJson1Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameSize, com.mitanor.market.utils.AppHelper.formatFileSize(itemDataAppJson1Bytes));
            // The logo gets icon_default as the third argument and the dp_16 dimension, converted
            // to pixels by getDimension, as the fourth.
            CommonBindingAdapter.loadRoundedImageFit(this.sivGameIcon, itemDataAppJson1Logo, androidx.appcompat.content.res.AppCompatResources.getDrawable(sivGameIcon.getContext(), R.drawable.icon_default), sivGameIcon.getResources().getDimension(R.dimen.dp_16), null);
        }
        // Runs the include's own bindings on every pass, outside the dirty-bit check.
        executeBindingsOn(includeGameLabel);
    }
}
