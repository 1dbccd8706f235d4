/*
 * Fills a horizontal game row from an item whose newGame is an observable holder of app data, and
 * keeps the included label binding in step. Setting the item data marks bit 0x4 and requests a
 * rebind. executeBindings then re-registers the newGame holder as local field 0, reads its current
 * app, and writes the logo, watermark, name, score, formatted size and download URL or id to the
 * views. When the holder later changes, onFieldChange sets bit 0x1, so the next pass re-reads it
 * without the item being set again. Invalidation, pending checks, the lifecycle owner and each
 * pass are forwarded to the label binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemNewGameRecommendSamllStyle;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

public class ItemRvNewAppHorOnlineBindingImpl extends ItemRvNewAppHorOnlineBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are 10 binding slots: the layout_game_label include sits at slot 7 under the root
        // at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{7}, new int[]{R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        // game_title and divider are found by id only, at slots 8 and 9, and receive no bound
        // values.
        sViewsWithIds.put(R.id.game_title, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public ItemRvNewAppHorOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 matches the slot count set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvNewAppHorOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 is the newGame holder and local field 1 is the label binding. The views at
        // slots 8 and 9 are not tag-cleared below because nothing is bound to them.
        super(bindingComponent, root, 2
                , (View) bindings[9]
                , (ShapeableImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (DownloadProgressButton) bindings[6]
                , (LayoutGameLabelBinding) bindings[7]
        );
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.gameSize.setTag(null);
        this.gameDownloadButton.setTag(null);
        // Links the label binding as a child of this one, so it follows this binding's rebinds.
        setContainedBinding(this.gameLabel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone passes the 0x25 mask. The child is invalidated too, so both rows refresh.
            mDirtyFlags = 0x20L;
        }
        gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own bits are
        // clear.
        if (gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 95 is the item data, 97 the presenter and 96 the position. Only the item data raises
        // a dirty bit; the other two are just stored.
        if (95 == variableId) {
            setItemData((ItemNewGameRecommendSamllStyle) variable);
        } else if (97 == variableId) {
            setItemPresenter((Marker) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemNewGameRecommendSamllStyle ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the newGame holder registered in executeBindings, and slot 1 is the label
        // binding. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDataNewGame((ObservableField<AppJson>) object, fieldId);
            case 1 :
                return onChangeGameLabel((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemDataNewGame(ObservableField<AppJson> ItemDataNewGame, int fieldId) {
        // Only fieldId 0, the whole-object change, is handled. Any other field id returns false
        // and marks nothing dirty.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGameLabel(LayoutGameLabelBinding GameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // 0x2 is outside the 0x25 mask, so a label change updates none of this
                    // binding's views; only executeBindingsOn(gameLabel) acts on it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Position and presenter are stored for the getters without setting dirty bits or
        // triggering a rebind.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemDataNewGameWatermarkUrlIsEmpty = false;
        ObservableField<AppJson> itemDataNewGame = null;
        java.lang.String itemDataNewGameWatermarkUrlMItemDataNewGet = null;
        java.lang.String numConvertStringItemDataNewGameGetScore = null;
        java.lang.String itemDataNewGameLogo = null;
        float itemDataNewGameScore = 0f;
        AppJson itemDataNewGameGet = null;
        long itemDataNewGameBytes = 0;
        java.lang.String itemDataNewGameName = null;
        java.lang.String strSizeItemDataNewGameGetBytes = null;
        java.lang.String itemDataNewGameDownloadUrl = null;
        ItemNewGameRecommendSamllStyle itemData = mItemData;

        // 0x25 combines the full-refresh bit 0x20, the item data bit 0x4 and the newGame holder
        // bit 0x1.
        if ((dirtyFlags & 0x25L) != 0) {

                if (itemData != null) {
                    // read itemData.newGame
                    itemDataNewGame = itemData.getNewGame();
                }
                // Called on every pass, even with a null holder, so the listener always follows
                // the item's current holder.
                updateRegistration(0, itemDataNewGame);

                if (itemDataNewGame != null) {
                    // read itemData.newGame.get()
                    itemDataNewGameGet = itemDataNewGame.get();
                }

                // read DownloadUrlUtils.getDownloadUrlOrId(itemData.newGame.get())
                itemDataNewGameDownloadUrl = DownloadUrlUtils.getDownloadUrlOrId(itemDataNewGameGet);

                // With no app, score stays 0f and bytes stays 0. The score text then becomes
                // "0.0", because float concatenation prints one decimal; a score of 4.5f gives
                // "4.5".
                if (itemDataNewGameGet != null) {
                    // read itemData.newGame.get().logo
                    itemDataNewGameLogo = itemDataNewGameGet.getLogo();
                    // read itemData.newGame.get().score
                    itemDataNewGameScore = itemDataNewGameGet.getScore();
                    // read itemData.newGame.get().watermarkUrl
                    itemDataNewGameWatermarkUrlMItemDataNewGet = itemDataNewGameGet.getWatermarkUrl();
                    // read itemData.newGame.get().bytes
                    itemDataNewGameBytes = itemDataNewGameGet.getBytes();
                    // read itemData.newGame.get().name
                    itemDataNewGameName = itemDataNewGameGet.getName();
                }

                // read (itemData.newGame.get().score) + ("")
                numConvertStringItemDataNewGameGetScore = (itemDataNewGameScore) + ("");
                // read TextUtils.isEmpty(itemData.newGame.get().watermarkUrl)
                itemDataNewGameWatermarkUrlIsEmpty = TextUtils.isEmpty(itemDataNewGameWatermarkUrlMItemDataNewGet);
                // read AppHelper.formatFileSize(itemData.newGame.get().bytes)
                strSizeItemDataNewGameGetBytes = AppHelper.formatFileSize(itemDataNewGameBytes);
            }
        if ((dirtyFlags & 0x25L) != 0) {
            CommonBindingAdapter.loadImage(this.gameIcon, itemDataNewGameLogo, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            // The watermark view is shown only when the watermark URL is non-empty.
            CommonBindingAdapter.setVisible(this.gameMod, !itemDataNewGameWatermarkUrlIsEmpty);
            CommonBindingAdapter.loadImage(this.gameMod, itemDataNewGameWatermarkUrlMItemDataNewGet, (android.graphics.drawable.Drawable)null);
            TextViewBindingAdapter.setText(this.gameName, itemDataNewGameName);
            TextViewBindingAdapter.setText(this.gameScoreNum, numConvertStringItemDataNewGameGetScore);
            TextViewBindingAdapter.setText(this.gameSize, strSizeItemDataNewGameGetBytes);
            // The download URL or id is stored as the button's tag rather than shown as text.
            this.gameDownloadButton.setTag(itemDataNewGameDownloadUrl);
        }
        // The child label is rebound on every pass, even when none of this binding's bits matched
        // the mask.
        executeBindingsOn(gameLabel);
    }
    // dirty flags: 0x1L itemData.newGame, 0x2L game label, 0x4L itemData, 0x20L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
