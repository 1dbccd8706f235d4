/*
 * Fills one small-style new-game recommendation row from an ItemNewGameRecommendSamllStyle item.
 * The entry held in the item's observable newGame field supplies the icon, watermark, name, score,
 * size and download tag. Setters and observer callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, recomputes every shown value when the
 * item, newGame or full-invalidate bit is set, and then lets the included game-label binding run
 * its own pass. The label binding shares this binding's lifecycle owner, its invalidation and its
 * pending-work check.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemNewGameRecommendSamllStyle;

import presenter2.Marker;

public class ItemNewGameRecommendSamllStyleBindingImpl extends ItemNewGameRecommendSamllStyleBinding {

    /**
     * Describes the single include: under root slot 0, layout_game_label is placed by mapBindings
     * into binding slot 7 of the 9 slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the game_title id to binding slot 8, which the constructor casts to TextView;
     * executeBindings never writes to it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{7}, new int[]{com.mitanor.market.R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_title, 8);
    }

    // 0x1: item's newGame field, 0x2: included label, 0x4: item
    public long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into 9 slots using the include and id tables above, then hands
     * the array to the three-argument constructor.
     */
    public ItemNewGameRecommendSamllStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Views arrive by slot: 0 is the ConstraintLayout root, 1 to 6 are the bound views, 7 is the
     * included label binding and 8 is the title. The 2 passed to super is the count of observed
     * local fields, matching onFieldChange cases 0 and 1.
     */
    public ItemNewGameRecommendSamllStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[7]
        );
        // Clears the tags the layout used for mapping; for downloadButton this matters because
        // executeBindings later stores the download URL or id as its tag.
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.gameSize.setTag(null);
        this.downloadButton.setTag(null);
        setContainedBinding(this.gameLabelBinding);
        setRootTag(root);
        // Until this call mDirtyFlags still holds its initial -1, all bits set; the full
        // invalidate makes the first pass fill every view.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with only 0x40, which lies inside the 0x45 mask in
     * executeBindings, so the next pass rewrites every view; the included label is invalidated too
     * before the rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        gameLabelBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending when either this binding has dirty bits or the included label binding
     * reports pending work; the lock covers only the read of the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameLabelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for an id this layout does not declare;
     * only 95, via setItem, marks anything dirty. A non-null value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (95 == variableId) {
            setItem((ItemNewGameRecommendSamllStyle) variable);
        } else if (97 == variableId) {
            setClickHandler((Marker) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the item, sets bit 0x4 so the next pass recomputes every value from it, announces
     * property 95 and schedules a rebind.
     */
    @Override
    public void setItem(@Nullable ItemNewGameRecommendSamllStyle Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Only stores the handler: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    @Override
    public void setClickHandler(@Nullable Marker ClickHandler) {
        this.clickHandler = ClickHandler;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
    }

    /**
     * Like the click handler and the position, the adapter is only stored in its field.
     */
    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        this.adapter = Adapter;
    }

    /**
     * Forwards the owner so the included label observes against the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameLabelBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches observer callbacks by local field number: 0 is the item's newGame ObservableField
     * registered in executeBindings, 1 is the included label binding, and any other number is
     * ignored.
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
     * Only fieldId 0 counts as a change; it sets bit 0x1, which is part of the 0x45 mask, and
     * returning true lets the framework schedule a rebind.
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
     * Bit 0x2 lies outside the 0x45 mask, so a label change rewrites none of this binding's views;
     * only the executeBindingsOn call at the end reaches the label.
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
     * Every local starts at null, zero or false, so a null item, newGame field or entry still
     * gives each view a defined value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> itemNewGame = null;
        java.lang.String itemNewGameName = null;
        java.lang.String stringFormatString = null;
        java.lang.String stringFormatGetScoreGet = null;
        float itemNewGameScore = 0.0F;
        java.lang.String stringFormatGetLogoIcon = null;
        java.lang.String stringFormatFormatFileSizeGetByte = null;
        long itemNewGameBytes = 0L;
        com.mitanor.market.repository.entry.AppJson itemNewGameGet = null;
        boolean boolItemNewGameGetWatermarkUrlGetWatermarkUrlIsEmpty = false;
        com.mitanor.market.viewmodel.rv.item.choiceness.ItemNewGameRecommendSamllStyle item = this.item;
        java.lang.String stringFormatGetWatermarkUrlGet = null;

        // The item bit 0x4, the newGame bit 0x1 or the invalidate bit 0x40 triggers a full
        // recompute; for example, after setItem, 0x4 & 0x45 = 0x4, which is nonzero.
        if ((dirtyFlags & 0x45L) != 0) {

                if (item != null) {
                    // read item.newGame
                    itemNewGame = item.getNewGame();
                }
                // Points local field 0 at the current newGame field, or at null when there is no
                // item, so a later set() on it comes back through onChangeItemData.
                updateRegistration(0, itemNewGame);

                // getDownloadUrlOrId below is called even when the field or its value is null, and
                // in that case it receives null.
                if (itemNewGame != null) {
                    // read item.newGame.get()
                    itemNewGameGet = itemNewGame.get();
                }
                // read DownloadUrlUtils.getDownloadUrlOrId(item.newGame.get())
                stringFormatString = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(itemNewGameGet);

                // Without an entry, logo, watermark and name stay null, score stays 0.0F and bytes
                // 0L. The score text is built by string concatenation, so 4.5F becomes "4.5" and a
                // missing entry shows "0.0".
                if (itemNewGameGet != null) {
                    // read item.newGame.get().getLogo()
                    stringFormatGetLogoIcon = itemNewGameGet.getLogo();
                    // read item.newGame.get().getScore()
                    itemNewGameScore = itemNewGameGet.getScore();
                    // read item.newGame.get().getWatermarkUrl()
                    stringFormatGetWatermarkUrlGet = itemNewGameGet.getWatermarkUrl();
                    // read item.newGame.get().getBytes()
                    itemNewGameBytes = itemNewGameGet.getBytes();
                    // read item.newGame.get().getName()
                    itemNewGameName = itemNewGameGet.getName();
                }

                // read ("") + (item.newGame.get().getScore())
                stringFormatGetScoreGet = ("") + (itemNewGameScore);

                // read android.text.TextUtils.isEmpty(item.newGame.get().getWatermarkUrl())
                boolItemNewGameGetWatermarkUrlGetWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(stringFormatGetWatermarkUrlGet);

                // read !android.text.TextUtils.isEmpty(item.newGame.get().getWatermarkUrl())
                boolItemNewGameGetWatermarkUrlGetWatermarkUrlIsEmpty = !boolItemNewGameGetWatermarkUrlGetWatermarkUrlIsEmpty;
                 // With no entry the bytes are 0L, so formatFileSize is still called and gameSize
                 // shows its result for zero.
                 stringFormatFormatFileSizeGetByte = com.mitanor.market.utils.AppHelper.formatFileSize(itemNewGameBytes);
        }
        // Same mask as the recompute block, so views are written exactly when their values were
        // recomputed; a pass with only 0x2 set leaves them untouched.
        if ((dirtyFlags & 0x45L) != 0) {

            // The default drawable is looked up from the icon's own context on each such pass.
            CommonBindingAdapter.loadImage(this.gameIcon, stringFormatGetLogoIcon, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // The flag holds the negated isEmpty result, so it is true only for a non-null,
            // non-empty watermark URL; a null or "" URL gives false.
            CommonBindingAdapter.setVisible(this.gameMod, boolItemNewGameGetWatermarkUrlGetWatermarkUrlIsEmpty);
            CommonBindingAdapter.loadImage(this.gameMod, stringFormatGetWatermarkUrlGet, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemNewGameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScoreNum, stringFormatGetScoreGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSize, stringFormatFormatFileSizeGetByte);
            // The download button gets no text here; the value from getDownloadUrlOrId is stored
            // as its view tag.
            this.downloadButton.setTag(stringFormatString);
        }
        // Runs the included label's pending bindings on every pass, whatever the dirty bits were.
        executeBindingsOn(gameLabelBinding);
    }
}
