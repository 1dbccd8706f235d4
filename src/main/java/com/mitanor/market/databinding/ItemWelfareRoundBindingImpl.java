/*
 * Binds one welfare list entry to its layout. The constructor maps the inflated view tree into
 * fields, and invalidateAll then marks everything dirty and schedules a pass. setItemData stores
 * the item and sets a dirty bit; the item's observable AppJson field can also set bits through
 * onFieldChange. executeBindings reads the current AppJson, pushes its size, name, score and
 * images into the views, then runs the two included bindings. Pending work is tracked in the bit
 * set mDirtyFlags, which every reader and writer touches under this object's lock.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemWelfareRoundBindingImpl extends ItemWelfareRoundBinding {

    /**
     * Filled in the static block: the title layout goes into binding slot 8 inside view 0, and the
     * game-properties layout goes into slot 9 inside view 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views 10 to 13, which are found by id and kept as fields but receive no bound values.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Pending-update bits: 0x1 means the AppJson field changed, 0x2 the title binding changed, 0x4
     * the properties binding changed, 0x8 the item was replaced, and 0x10 means a full
     * invalidation. It starts with every bit set until the constructor's invalidateAll replaces it
     * with 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"item_welfare_title"}, new int[]{8}, new int[]{R.layout.item_welfare_title});
        sIncludes.setIncludes(1, new String[]{"layout_game_properties"}, new int[]{9}, new int[]{R.layout.layout_game_properties});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSTitleEnd, 10);
        sViewsWithIds.put(R.id.idBarrier, 11);
        sViewsWithIds.put(R.id.game_title, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    public ItemWelfareRoundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 14 views and include bindings by slot index,
        // which the other constructor casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ItemWelfareRoundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the slots in its own parameter order, not slot order; the 3 is the
        // number of observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[6], (com.google.android.material.imageview.ShapeableImageView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[12], (com.google.android.material.imageview.ShapeableImageView) bindings[7], (androidx.constraintlayout.widget.Barrier) bindings[11], (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[9], (android.widget.ImageView) bindings[3], (android.view.View) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[13], (com.mitanor.market.databinding.ItemWelfareTitleBinding) bindings[8]);
        // Clears the tag each bound view carried so mapBindings could find it, leaving the tag
        // free.
        this.bigPictureView.setTag(null);
        this.gameDownNum.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.icon.setTag(null);
        setContainedBinding(this.idIncludeGameProperties);
        this.idIvGameMod.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Schedules the first pass, so the views get filled even if setItemData is never called;
        // with a null item they show the empty defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: a full invalidation replaces narrower pending bits, since 0x10
            // alone already selects every refresh below.
            mDirtyFlags = 0x10L;
        }
        // The children keep their own dirty state, so they must be invalidated separately.
        titleLayout.invalidateAll();
        idIncludeGameProperties.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (idIncludeGameProperties.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 95 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (95 == variableId) {
            setItemData((com.mitanor.market.viewmodel.rv.item.welfare.ItemRound) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable com.mitanor.market.viewmodel.rv.item.welfare.ItemRound ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // OR keeps earlier bits; the rebind request schedules executeBindings, which reads
            // mItemData afresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
        idIncludeGameProperties.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration slots: 0 is the item's AppJson field, and
        // 1 and 2 are the included bindings. Unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeItemDataFirstAppJson((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
            case 1:
                return onChangeTitleLayout((com.mitanor.market.databinding.ItemWelfareTitleBinding) object, fieldId);
            case 2:
                return onChangeIdIncludeGameProperties((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeItemDataFirstAppJson(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemDataFirstAppJson, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleLayout(ItemWelfareTitleBinding TitleLayout, int fieldId) {
        // 0x2 is outside the 0x19 mask in executeBindings, so a title change refreshes only
        // through executeBindingsOn(titleLayout), not this binding's own views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIdIncludeGameProperties(LayoutGamePropertiesBinding IdIncludeGameProperties, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while the views are being set
        // adds a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float ItemDataFirstAppJsonGetScoreFloat = 0f;
        long ItemDataFirstAppJsonGetBytesLong = 0;
        com.mitanor.market.viewmodel.rv.item.welfare.ItemRound ItemData = mItemData;
        java.lang.String AppHelperFormatFileSizeItemDataFirstAppJsonGetBytesLongJavaLangString = null;
        java.lang.String ItemDataFirstAppJsonGetCoverJavaLangString = null;
        java.lang.String ItemDataFirstAppJsonGetNameJavaLangString = null;
        com.mitanor.market.repository.entry.AppJson ItemDataFirstAppJsonGet = null;
        java.lang.String ItemDataFirstAppJsonGetLogoJavaLangString = null;
        java.lang.String ItemDataFirstAppJsonGetWatermarkUrlJavaLangString = null;
        java.lang.String ItemDataFirstAppJsonGetScoreOnJavaLangString = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemDataFirstAppJson = null;
        boolean TextUtilsIsEmptyItemDataFirstAppJsonGetWatermarkUrl = false;

        // 0x19 is 0x1, 0x8 and 0x10 together. For example, setItemData alone leaves 0x8, and 0x8 &
        // 0x19 = 0x8, so the views refresh. A title change alone leaves 0x2, and 0x2 & 0x19 = 0,
        // so they are skipped.
        if ((dirtyFlags & 0x19L) != 0) {


            if (ItemData != null) {
                // read itemData.firstAppJson
                ItemDataFirstAppJson = ItemData.getFirstAppJson();
            }
            // Runs even with null: it moves the slot-0 listener to the current item's field or
            // drops it, so a replaced item's old field no longer marks this binding dirty.
            updateRegistration(0, ItemDataFirstAppJson);


            if (ItemDataFirstAppJson != null) {
                // read itemData.firstAppJson.get()
                ItemDataFirstAppJsonGet = ItemDataFirstAppJson.get();
            }

            // With no item or an empty field, every value keeps its default: bytes 0, score 0f,
            // strings null.
            if (ItemDataFirstAppJsonGet != null) {
                // read itemData.firstAppJson.get().bytes
                ItemDataFirstAppJsonGetBytesLong = ItemDataFirstAppJsonGet.getBytes();
                // read itemData.firstAppJson.get().name
                ItemDataFirstAppJsonGetNameJavaLangString = ItemDataFirstAppJsonGet.getName();
                // read itemData.firstAppJson.get().logo
                ItemDataFirstAppJsonGetLogoJavaLangString = ItemDataFirstAppJsonGet.getLogo();
                // read itemData.firstAppJson.get().watermarkUrl
                ItemDataFirstAppJsonGetWatermarkUrlJavaLangString = ItemDataFirstAppJsonGet.getWatermarkUrl();
                // read itemData.firstAppJson.get().score
                ItemDataFirstAppJsonGetScoreFloat = ItemDataFirstAppJsonGet.getScore();
                // read itemData.firstAppJson.get().cover
                ItemDataFirstAppJsonGetCoverJavaLangString = ItemDataFirstAppJsonGet.getCover();
            }


            // read AppHelper.formatFileSize(itemData.firstAppJson.get().bytes)
            AppHelperFormatFileSizeItemDataFirstAppJsonGetBytesLongJavaLangString = com.mitanor.market.utils.AppHelper.formatFileSize(ItemDataFirstAppJsonGetBytesLong);
            // read TextUtils.isEmpty(itemData.firstAppJson.get().watermarkUrl)
            TextUtilsIsEmptyItemDataFirstAppJsonGetWatermarkUrl = android.text.TextUtils.isEmpty(ItemDataFirstAppJsonGetWatermarkUrlJavaLangString);
            // read (itemData.firstAppJson.get().score) + ("")
            ItemDataFirstAppJsonGetScoreOnJavaLangString = (ItemDataFirstAppJsonGetScoreFloat) + ("");
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameDownNum, AppHelperFormatFileSizeItemDataFirstAppJsonGetBytesLongJavaLangString);
            CommonBindingAdapter.loadImage(this.gameIcon, ItemDataFirstAppJsonGetLogoJavaLangString, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, ItemDataFirstAppJsonGetNameJavaLangString);
            // Plain float-to-string: 4.5f shows "4.5", and the default 0f shows "0.0", so the text
            // is never empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScoreNum, ItemDataFirstAppJsonGetScoreOnJavaLangString);
            CommonBindingAdapter.loadImage(this.icon, ItemDataFirstAppJsonGetCoverJavaLangString, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_default_third));
            // the watermark is shown only when a watermark url is present
            CommonBindingAdapter.setVisible(this.idIvGameMod, !TextUtilsIsEmptyItemDataFirstAppJsonGetWatermarkUrl);
            CommonBindingAdapter.loadImage(this.idIvGameMod, ItemDataFirstAppJsonGetWatermarkUrlJavaLangString, null);
        }
        // Included bindings run on every pass, whatever bits were set, applying their own pending
        // changes.
        executeBindingsOn(titleLayout);
        executeBindingsOn(idIncludeGameProperties);
    }
}
