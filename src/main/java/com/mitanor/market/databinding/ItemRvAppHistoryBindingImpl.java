/*
 * Fills an app-history row from an AppJson item: name, score, size, icon, a watermark image and
 * its visibility. An included game-label binding is nested inside the row. Only setItemData marks
 * the views dirty and requests a rebind; the presenter, position and adapter setters just store
 * their values. executeBindings snapshots the flags, derives the texts and image urls, updates the
 * views, and then runs the nested binding. invalidateAll and hasPendingBindings also pass through
 * to the nested binding.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public class ItemRvAppHistoryBindingImpl extends ItemRvAppHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: slot 6 is filled by the included layout_game_label on the root, and slots 7
        // to 9 are views found by id, since they carry no binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {6},
            new int[] {R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idCbSelected, 7);
        sViewsWithIds.put(R.id.game_title, 8);
        sViewsWithIds.put(R.id.idMtvGameInstall, 9);
    }

    public ItemRvAppHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRvAppHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included label binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (MediumBoldTextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (AppCompatCheckBox) bindings[7]
            , (ShapeableImageView) bindings[1]
            , (LayoutGameLabelBinding) bindings[6]
            , (MaterialTextView) bindings[9]
            );
        // The tagged views have their tags cleared; the id-mapped views at slots 7 to 9 are left
        // as they are.
        this.gameLayout.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.gameSize.setTag(null);
        this.idGameIcon.setTag(null);
        // Registering the nested binding lets it share this binding's lifecycle and rebind
        // scheduling.
        setContainedBinding(this.idIncludeGameLabel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; the nested binding is invalidated as well so both
                // redraw.
                mDirtyFlags = 0x20L;
        }
        idIncludeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row counts as pending while either its own flags or the nested label binding still
        // have work.
        if (idIncludeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are 95 for item data, 97 for the presenter, 96 for the position and 4 for the
        // adapter; any other id returns false.
        if (95 == variableId) {
            setItemData((AppJson) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((Marker) variable);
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

    /**
     * This setter only stores the value and sets no dirty bit, so changing the position alone does
     * not redraw the row.
     */
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemPresenter(@Nullable Marker ItemPresenter) {
        this.mItemPresenter = ItemPresenter;
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 marks the item data changed; it lies inside the 0x22 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so that its observers follow the row's lifecycle.
        idIncludeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIdIncludeGameLabel((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 sets bit 0x1 and reports the change as handled; any other field id returns
     * false.
     */
    public final boolean onChangeIdIncludeGameLabel(LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        // 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so changes made during this pass land in
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameSizeFmt = null;
        java.lang.String itemDataWatermarkUrl = null;
        AppJson itemData = mItemData;
        boolean gameModAndGameModVisibility = false;
        java.lang.String gameScoreNumS = null;
        java.lang.String itemDataLogo = null;
        float itemDataScore = 0f;
        long itemDataBytes = 0;
        java.lang.String itemDataName = null;

        if ((dirtyFlags & 0x22L) != 0) {

            // With null item data, bytes is 0, the urls are null and the score is 0.0, so the
            // watermark is hidden and the score text reads "0.0".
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
                gameSizeFmt = AppHelper.formatFileSize(itemDataBytes);


                // read !TextUtils.isEmpty(itemData.watermarkUrl)
                gameModAndGameModVisibility = !TextUtils.isEmpty(itemDataWatermarkUrl);
                // read ("") + (itemData.score)
                gameScoreNumS = ("") + (itemDataScore);
        }
        // The score is concatenated as a float, so 4.5f shows as "4.5" and 4f shows as "4.0". The
        // watermark is visible only when its url is non-empty.
        if ((dirtyFlags & 0x22L) != 0) {

            CommonBindingAdapter.setVisible(this.gameMod, gameModAndGameModVisibility);
            CommonBindingAdapter.loadImage(this.gameMod, itemDataWatermarkUrl, null);
            TextViewBindingAdapter.setText(this.gameName, itemDataName);
            TextViewBindingAdapter.setText(this.gameScoreNum, gameScoreNumS);
            TextViewBindingAdapter.setText(this.gameSize, gameSizeFmt);
            // The game icon falls back to the icon_default drawable, while the watermark image is
            // loaded with no placeholder.
            CommonBindingAdapter.loadImage(this.idGameIcon, itemDataLogo, AppCompatResources.getDrawable(this.idGameIcon.getContext(), R.drawable.icon_default));
        }
        // The nested binding runs after this row's own views have been updated.
        executeBindingsOn(idIncludeGameLabel);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
