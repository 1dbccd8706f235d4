/*
 * Binds an ItemGameResercation to a reservation row showing icon, mod badge, name, score, summary
 * and size. setGameItem sets dirty bit 0x2 and requests a rebind. executeBindings clears
 * mDirtyFlags under the lock, takes the item's ObservableField of AppJson and registers it in
 * observer slot 0. When bit 0x1, 0x2 or 0x10 is set, it writes the AppJson values to the views. A
 * later set() on that field reaches onChangeItemDataAppJson, which sets bit 0x1 so the next pass
 * refreshes the row; click handler and position are stored but not read here.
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

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.rv.item.ItemGameResercation;

import app.storage2.TextFormats;

import presenter2.Marker;

public class ItemRvAdGameReservationBindingImpl extends ItemRvAdGameReservationBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts retroViewData;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        retroViewData = null;
        // The reservation view has an id but no data expression, so it sits in slot 7 and keeps
        // its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.reservation, 7);
    }

    /**
     * Dirty bits: 0x1 means the AppJson observable changed, 0x2 game item set, and 0x10 rebind
     * everything; the constructor replaces -1 with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ItemRvAdGameReservationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, retroViewData, sViewsWithIds));
    }

    public ItemRvAdGameReservationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: id 0 is the AppJson observable registered in executeBindings.
        super(bindingComponent, root, 1
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.gameSummary.setTag(null);
        this.gameSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 95 is the game item, 97 the click handler and 96 the position; other ids
        // return false.
        if (95 == variableId) {
            setGameItem((ItemGameResercation) variable);
        }
        else if (97 == variableId) {
            setClickHandler((Marker) variable);
        }
        else if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameItem(@Nullable ItemGameResercation ItemData) {
        // Only this setter dirties the binding and requests a rebind.
        this.mGameItem = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        this.mPosition = ItemPosition;
    }

    @Override
    public void setClickHandler(@Nullable Marker ItemPresenter) {
        this.mClickHandler = ItemPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemDataAppJson((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemDataAppJson(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> ItemDataAppJson, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJson> itemDataAppJson = null;
        java.lang.String itemDataAppJson1Logo = null;
        com.mitanor.market.viewmodel.rv.item.ItemGameResercation gameItem = mGameItem;
        long itemDataAppJson1Bytes = 0;
        boolean itemDataVisible = false;
        java.lang.String stringValueOfItemDataAppJson1Score = null;
        java.lang.String itemDataAppJson1WatermarkUrl = null;
        java.lang.String itemDataAppJson1Name = null;
        java.lang.String itemDataAppJson1BytesStringFormatFileSizeShortItemDataAppJson1Bytes = null;
        java.lang.String itemDataAppJson1Remark = null;
        com.mitanor.market.repository.entry.AppJson itemDataAppJson1 = null;
        float itemDataAppJson1Score = 0f;

        // 0x13 is 0x10 | 0x2 | 0x1. A null gameItem leaves itemDataAppJson null, and the
        // registration below then clears slot 0.
        if ((dirtyFlags & 0x13L) != 0) {

                    if (gameItem != null) {
                        // read gameItem.appJson
                        itemDataAppJson = gameItem.getAppJson();
                    }
            updateRegistration(0, itemDataAppJson);


            // read gameItem.appJson.get()
            itemDataAppJson1 = (itemDataAppJson != null) ? itemDataAppJson.get() : null;


            // read gameItem.appJson.get().watermarkUrl
            itemDataAppJson1WatermarkUrl = (itemDataAppJson1 != null) ? itemDataAppJson1.getWatermarkUrl() : null;
            // read gameItem.appJson.get().score
            itemDataAppJson1Score = (itemDataAppJson1 != null) ? itemDataAppJson1.getScore() : 0f;
            // read gameItem.appJson.get().bytes
            itemDataAppJson1Bytes = (itemDataAppJson1 != null) ? itemDataAppJson1.getBytes() : 0L;
            // read gameItem.appJson.get().name
            itemDataAppJson1Name = (itemDataAppJson1 != null) ? itemDataAppJson1.getName() : null;
            // read gameItem.appJson.get().logo
            itemDataAppJson1Logo = (itemDataAppJson1 != null) ? itemDataAppJson1.getLogo() : null;
            // read gameItem.appJson.get().remark
            itemDataAppJson1Remark = (itemDataAppJson1 != null) ? itemDataAppJson1.getRemark() : null;


                // The mod badge is visible only for a non-empty watermark URL; with no AppJson the
                // URL is null and the badge is hidden.
                itemDataVisible = !TextUtils.isEmpty(itemDataAppJson1WatermarkUrl);


                // read ("") + (itemDataAppJson1Score)
                stringValueOfItemDataAppJson1Score = ("") + (itemDataAppJson1Score);


                // read TextFormats.formatFileSizeShort(itemDataAppJson1Bytes)
                itemDataAppJson1BytesStringFormatFileSizeShortItemDataAppJson1Bytes = TextFormats.formatFileSizeShort(itemDataAppJson1Bytes);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The logo is loaded with icon_default, resolved from the icon's context, as the third
            // argument.
            CommonBindingAdapter.loadImage(this.gameIcon, itemDataAppJson1Logo, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.gameMod, itemDataVisible);
            // The watermark load runs even when the badge was just hidden, with a null third
            // argument.
            CommonBindingAdapter.loadImage(this.gameMod, itemDataAppJson1WatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemDataAppJson1Name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameScoreNum, stringValueOfItemDataAppJson1Score);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSummary, itemDataAppJson1Remark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameSize, itemDataAppJson1BytesStringFormatFileSizeShortItemDataAppJson1Bytes);
        }
    }
}
