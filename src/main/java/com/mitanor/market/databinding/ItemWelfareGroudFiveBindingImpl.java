/*
 * Copies values from the item's first app, held in an observable AppJson field, into the text and
 * image views of item_welfare_groud_five, and drives the title and game-properties included
 * bindings. Changes enter through setItemData, invalidateAll or a change callback from the watched
 * field; each sets a bit in mDirtyFlags under a lock and asks for a rebind. executeBindings later
 * takes and clears the bits, recomputes and writes the views only when a bit in 0x19 is set, and
 * always runs the nested bindings last.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemRecommendGroupFive;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemWelfareGroudFiveBindingImpl extends ItemWelfareGroudFiveBinding {

    /**
     * There are 14 binding slots. Slot 0, the root, includes item_welfare_title into slot 8, and
     * slot 1, bigPictureView, includes layout_game_properties into slot 9, so mapBindings fills
     * those slots with nested bindings instead of views.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Views that are found by id but have no binding expression, mapped to slots 10 to 13.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Bit meanings: 0x1 is the watched AppJson field, 0x2 the title binding, 0x4 the
     * game-properties binding, 0x8 itemData set and 0x10 full invalidate. The constructor's
     * invalidateAll replaces the initial -1 with 0x10.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"item_welfare_title"}, new int[]{8},
                new int[]{R.layout.item_welfare_title});
        sIncludes.setIncludes(1, new String[]{"layout_game_properties"}, new int[]{9},
                new int[]{R.layout.layout_game_properties});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSTitleEnd, 10);
        sViewsWithIds.put(R.id.idBarrier, 11);
        sViewsWithIds.put(R.id.game_title, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }

    public ItemWelfareGroudFiveBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes,
                sViewsWithIds));
    }

    public ItemWelfareGroudFiveBindingImpl(DataBindingComponent bindingComponent,
                                            View root, Object[] bindings) {
        // Three local fields back watcher ids 0 to 2 in onFieldChange. The casts follow the slot
        // layout: 1 bigPictureView, 2 gameIcon, 3 idIvGameMod, 4 gameName, 5 gameScoreNum, 6
        // gameDownNum, 7 icon, 8 and 9 the nested bindings, 10 to 13 the id-only views.
        super(bindingComponent, root, 3,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[6],
                (ShapeableImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[12],
                (ShapeableImageView) bindings[7],
                (Barrier) bindings[11],
                (LayoutGamePropertiesBinding) bindings[9],
                (ImageView) bindings[3],
                (View) bindings[10],
                (RecyclerView) bindings[13],
                (ItemWelfareTitleBinding) bindings[8]);
        this.bigPictureView.setTag(null);
        this.gameDownNum.setTag(null);
        this.gameIcon.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.icon.setTag(null);
        // Links the included binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.idIncludeGameProperties);
        this.idIvGameMod.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough here, because 0x10 lies inside the 0x19 mask that makes
            // executeBindings re-read the whole item.
            mDirtyFlags = 16L;
        }
        // Nested bindings keep their own dirty state, so they are invalidated separately.
        titleLayout.invalidateAll();
        idIncludeGameProperties.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either nested binding also counts, since executeBindings runs them
        // too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        if (idIncludeGameProperties.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 95 is the id this class uses for itemData, the same id it passes to
        // notifyPropertyChanged. Any other id returns false, so the caller knows the variable was
        // not applied.
        if (95 == variableId) {
            setItemData((ItemRecommendGroupFive) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemRecommendGroupFive itemData) {
        this.mItemData = itemData;
        synchronized(this) {
            // Sets bit 0x8 under the same lock that executeBindings uses to read and reset the
            // flags, so the bit cannot be wiped between that read and reset.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that both included bindings use the same lifecycle owner as this one.
        titleLayout.setLifecycleOwner(lifecycleOwner);
        idIncludeGameProperties.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. In this class only index 0 is
        // registered, for the item's firstAppJson field.
        switch (localFieldId) {
            case 0 :
                return onAppJsonFieldChange((ObservableField<AppJson>) object, fieldId);
            case 1 :
                return onTitleLayoutFieldChange((ItemWelfareTitleBinding) object, fieldId);
            case 2 :
                return onGamePropertiesFieldChange((LayoutGamePropertiesBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onAppJsonFieldChange(ObservableField<AppJson> FirstAppJson, int fieldId) {
        // Field id 0 means the whole observable changed. Returning true makes the base class
        // request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleLayoutFieldChange(ItemWelfareTitleBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGamePropertiesFieldChange(LayoutGamePropertiesBinding IdIncludeGameProperties, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them in one locked step. A change that arrives during the
        // pass then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidUtilFormatFileSizeItemDataFirstAppJsonBytes = null;
        long itemDataFirstAppJsonBytes = 0;
        // Reads mItemData once, so the whole pass works on one item.
        ItemRecommendGroupFive itemData = mItemData;
        String itemDataFirstAppJsonWatermarkUrl = null;
        float itemDataFirstAppJsonScore = 0f;
        String itemDataFirstAppJsonCover = null;
        java.lang.String itemDataFirstAppJsonScoreJavaLangString = null;
        boolean trimEmptyItemDataFirstAppJsonWatermarkUrlBoolean = false;
        java.lang.String itemDataFirstAppJsonName = null;
        java.lang.String itemDataFirstAppJsonLogo = null;
        ObservableField<AppJson> itemDataFirstAppJsonField = null;
        AppJson itemDataFirstAppJson = null;

        // 0x19 is 0x1 | 0x8 | 0x10. A change only in a nested binding, 0x2 or 0x4, skips this
        // block and reaches just the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x19L) != 0) {

                if (itemData != null) {
                    // read itemData.firstAppJson
                    itemDataFirstAppJsonField = itemData.getFirstAppJson();
                }
                // Runs even when itemData is null, so the listener moves from the old item's field
                // to the new one. A null field leaves slot 0 watching nothing.
                updateRegistration(0, itemDataFirstAppJsonField);

                if (itemDataFirstAppJsonField != null) {
                    // read itemData.firstAppJson.get()
                    itemDataFirstAppJson = itemDataFirstAppJsonField.get();
                }

                // With no item or no AppJson the defaults stay: bytes 0, score 0f and null
                // strings. The views then get formatFileSize(0), the text 0.0 and a false
                // watermark flag. A score of 4.5f gives the text 4.5.
                if (itemDataFirstAppJson != null) {
                    // read itemData.firstAppJson.bytes
                    itemDataFirstAppJsonBytes = itemDataFirstAppJson.getBytes();
                    // read itemData.firstAppJson.name
                    itemDataFirstAppJsonName = itemDataFirstAppJson.getName();
                    // read itemData.firstAppJson.logo
                    itemDataFirstAppJsonLogo = itemDataFirstAppJson.getLogo();
                    // read itemData.firstAppJson.watermarkUrl
                    itemDataFirstAppJsonWatermarkUrl = itemDataFirstAppJson.getWatermarkUrl();
                    // read itemData.firstAppJson.score
                    itemDataFirstAppJsonScore = itemDataFirstAppJson.getScore();
                    // read itemData.firstAppJson.cover
                    itemDataFirstAppJsonCover = itemDataFirstAppJson.getCover();
                }


                // read AppHelper.formatFileSize(itemData.firstAppJson.bytes)
                androidUtilFormatFileSizeItemDataFirstAppJsonBytes = AppHelper.formatFileSize(itemDataFirstAppJsonBytes);
                // read TextUtils.isEmpty(itemData.firstAppJson.watermarkUrl)
                trimEmptyItemDataFirstAppJsonWatermarkUrlBoolean = TextUtils.isEmpty(itemDataFirstAppJsonWatermarkUrl);
                // read ("" + itemData.firstAppJson.score)
                itemDataFirstAppJsonScoreJavaLangString = ("" + itemDataFirstAppJsonScore);
                // read !TextUtils.isEmpty(itemData.firstAppJson.watermarkUrl)
                trimEmptyItemDataFirstAppJsonWatermarkUrlBoolean = trimEmptyItemDataFirstAppJsonWatermarkUrlBoolean ? false : true;
        }
        // Uses the same mask as the block above, so views are written only when their values were
        // just recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.gameDownNum, androidUtilFormatFileSizeItemDataFirstAppJsonBytes);
            // The fallback drawable is fetched from resources on every pass: icon_default for the
            // logo and icon_default_third for the cover.
            CommonBindingAdapter.loadImage(this.gameIcon, itemDataFirstAppJsonLogo,
                    AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.gameName, itemDataFirstAppJsonName);
            TextViewBindingAdapter.setText(this.gameScoreNum, itemDataFirstAppJsonScoreJavaLangString);
            CommonBindingAdapter.loadImage(this.icon, itemDataFirstAppJsonCover,
                    AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_default_third));
            // The visibility flag is !TextUtils.isEmpty(watermarkUrl), so a null or empty URL
            // yields false. The image is loaded from the same URL with no fallback drawable.
            CommonBindingAdapter.setVisible(this.idIvGameMod, trimEmptyItemDataFirstAppJsonWatermarkUrlBoolean);
            CommonBindingAdapter.loadImage(this.idIvGameMod, itemDataFirstAppJsonWatermarkUrl, null);
        }
        // These calls run on every pass, whatever bits were set, and each nested binding applies
        // whatever it has pending.
        executeBindingsOn(titleLayout);
        executeBindingsOn(idIncludeGameProperties);
    }
}
