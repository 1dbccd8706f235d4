/*
 * Fills one full-style new-game recommendation row from an ItemNewGameRecommendStyle item. The
 * entry held in the item's observable newGame field supplies the cover, rounded icon, watermark,
 * name, score, size and a remark shown in a TextView with no id. Setting the item, or a change in
 * newGame, only sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits, recomputes every value when bit 0x1, 0x4 or 0x8 is set, writes the views and
 * runs the included label binding. The label binding shares this binding's lifecycle owner,
 * invalidation and pending-work check.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemNewGameRecommendStyle;

public class ItemNewGameRecommendStyleBindingImpl extends ItemNewGameRecommendStyleBinding {

    /**
     * A single include: under root slot 0, layout_game_label is placed in binding slot 8 of 10.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * game_title maps to slot 9; executeBindings never writes to it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{8}, new int[]{com.mitanor.market.R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_title, 9);
    }

    // 0x1: item's newGame field, 0x2: included label, 0x4: item
    public long mDirtyFlags = -1L;

    /**
     * TextView from slot 7 that shows the remark; it is not among the views passed to the base
     * constructor, so this class keeps it.
     */
    @NonNull
    public final TextView mboundView7;

    /**
     * Maps the view tree into 10 slots using the tables above, then delegates.
     */
    public ItemNewGameRecommendStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order differs from the small style: 0 is the RelativeLayout root, 1 the icon, 6 the
     * cover, 7 the remark view, 8 the included label and 9 the title. The 2 is the count of
     * observed local fields, matching onFieldChange.
     */
    public ItemNewGameRecommendStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[8]
        );
        // Clears the mapping tags on each bound view; the remark view gets the same treatment once
        // it is cast below.
        this.gameCover.setTag(null);
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.gameSize.setTag(null);
        setContainedBinding(this.includeGameLabel);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x8 so the first pass fills every view.
        invalidateAll();
    }

    /**
     * Sets only 0x8, which is part of the 0xd mask, invalidates the included label and schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    /**
     * True while either this binding or the label binding still has work pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 95 is accepted and routed to setItem; any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setItem((ItemNewGameRecommendStyle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item in mItem, sets bit 0x4, announces property 95 and schedules a rebind.
     */
    @Override
    public void setItem(@Nullable ItemNewGameRecommendStyle Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Keeps the label binding on the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the newGame field registered in executeBindings and 1 is the label binding;
     * any other number returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemData((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
            case 1:
                return onChangeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 sets 0x1, which is inside the 0xd mask, so a new entry in newGame refreshes every
     * view on the next pass.
     */
    public final boolean onChangeItemData(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 is outside the 0xd mask, so a label change leaves this binding's views alone; the label
     * refreshes itself through executeBindingsOn.
     */
    public final boolean onChangeGameLabel(LayoutGameLabelBinding GameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Locals start at null, zero or false, so a missing item, field or entry still gives each view
     * a defined value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a change that arrives during the pass
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> itemNewGame = null;
        boolean boolItemNewGameGetWatermarkUrlGetWatermarkUrlIsEmpty = false;
        java.lang.String stringFormatGetCoverGameCover = null;
        com.mitanor.market.viewmodel.rv.item.choiceness.ItemNewGameRecommendStyle item = mItem;
        com.mitanor.market.repository.entry.AppJson itemNewGameGet = null;
        java.lang.String itemNewGameName = null;
        java.lang.String stringFormatFormatFileSizeGetByte = null;
        long itemNewGameBytes = 0L;
        java.lang.String stringFormatGetLogoIcon = null;
        java.lang.String itemNewGameRemark = null;
        java.lang.String stringFormatGetScoreGet = null;
        float itemNewGameScore = 0.0F;
        java.lang.String stringFormatGetWatermarkUrlGet = null;

        // 0xd is 0x8 | 0x4 | 0x1; for example, after invalidateAll, 0x8 & 0xd = 0x8, which is
        // nonzero, so all values are recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item.newGame
                    itemNewGame = item.getNewGame();
                }
                // Points local field 0 at the current newGame field, or at null without an item,
                // so its later set() calls reach onChangeItemData.
                updateRegistration(0, itemNewGame);

                if (itemNewGame != null) {
                    // read item.newGame.get()
                    itemNewGameGet = itemNewGame.get();
                }

                // Without an entry, cover, logo, watermark, remark and name stay null, score stays
                // 0.0F and bytes 0L. The score is concatenated into text, so 3.5F shows "3.5" and
                // a missing entry shows "0.0".
                if (itemNewGameGet != null) {
                    // read item.newGame.get().getCover()
                    stringFormatGetCoverGameCover = itemNewGameGet.getCover();
                    // read item.newGame.get().getLogo()
                    stringFormatGetLogoIcon = itemNewGameGet.getLogo();
                    // read item.newGame.get().getScore()
                    itemNewGameScore = itemNewGameGet.getScore();
                    // read item.newGame.get().getWatermarkUrl()
                    stringFormatGetWatermarkUrlGet = itemNewGameGet.getWatermarkUrl();
                    // read item.newGame.get().getBytes()
                    itemNewGameBytes = itemNewGameGet.getBytes();
                    // read item.newGame.get().getRemark()
                    itemNewGameRemark = itemNewGameGet.getRemark();
                    // read item.newGame.get().getName()
                    itemNewGameName = itemNewGameGet.getName();
                }

                // read ("") + (item.newGame.get().getScore())
                stringFormatGetScoreGet = ("") + (itemNewGameScore);

                // read android.text.TextUtils.isEmpty(item.newGame.get().getWatermarkUrl())
                boolItemNewGameGetWatermarkUrlGetWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(stringFormatGetWatermarkUrlGet);

                // read !android.text.TextUtils.isEmpty(item.newGame.get().getWatermarkUrl())
                boolItemNewGameGetWatermarkUrlGetWatermarkUrlIsEmpty = !boolItemNewGameGetWatermarkUrlGetWatermarkUrlIsEmpty;
                 // Still called when the bytes are 0L because there is no entry.
                 stringFormatFormatFileSizeGetByte = com.mitanor.market.utils.AppHelper.formatFileSize(itemNewGameBytes);
        }
        // Same mask as the recompute block, so views are written exactly when their values were
        // recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            CommonBindingAdapter.loadImage(this.gameCover, stringFormatGetCoverGameCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameCover.getContext(), R.drawable.icon_default_third));
            // The corner radius comes from dp_12 through getDimension, which returns a float
            // already converted to pixels for the current display.
            CommonBindingAdapter.loadRoundedImageFit(this.gameIcon, stringFormatGetLogoIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default), this.gameIcon.getResources().getDimension(R.dimen.dp_12), null);
            // The flag is the negation of isEmpty, so it is true only for a non-null, non-empty
            // watermark URL.
            CommonBindingAdapter.setVisible(this.gameMod, boolItemNewGameGetWatermarkUrlGetWatermarkUrlIsEmpty);
            CommonBindingAdapter.loadImage(this.gameMod, stringFormatGetWatermarkUrlGet, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemNewGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScoreNum, stringFormatGetScoreGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSize, stringFormatFormatFileSizeGetByte);
            // The remark is written into the TextView that has no id, the one this class holds
            // itself.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemNewGameRemark);
        }
        // The label's bindings run on every pass, regardless of the dirty bits.
        executeBindingsOn(includeGameLabel);
    }
}
