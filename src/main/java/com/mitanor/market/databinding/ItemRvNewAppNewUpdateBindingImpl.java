/*
 * Binds one AppJson item to a list row that shows an icon, a name, a score, a formatted creation
 * date and a watermark image, which appears only when a watermark URL is present. setItemData
 * stores the item, sets a bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits, derives the display strings and pushes them
 * to the views. The included label layout is a child binding that is invalidated, observed and
 * executed alongside this one, so both refresh together.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.storage2.DateTimeUtils;

public class ItemRvNewAppNewUpdateBindingImpl extends ItemRvNewAppNewUpdateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the array the constructor unpacks; slot 0, the root, includes
        // layout_game_label, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {6},
            new int[] {R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        // idTvGameTitle is found by its id and put in slot 7; no expression binds it.
        sViewsWithIds.put(R.id.idTvGameTitle, 7);
    }

    /**
     * Bit 0x1 is set by label changes, 0x2 by setItemData and 0x8 by invalidateAll; every read and
     * write of these bits happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ItemRvNewAppNewUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRvNewAppNewUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included label, which onFieldChange
        // handles as field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (LayoutGameLabelBinding) bindings[6]
            , (ImageView) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[5]
            , (MediumBoldTextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        this.clRoot.setTag(null);
        setContainedBinding(this.appLabel);
        this.ivAppType.setTag(null);
        this.appIcon.setTag(null);
        this.tvAppOpenTime.setTag(null);
        this.tvAppScore.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its views are also rebound on a full rebind.
        appLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 goes to setItemData and 96 to setItemPosition; any other id returns false, so the
        // caller knows this layout has no such variable.
        if (95 == variableId) {
            setItemData((AppJson) variable);
        }
        else if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings recompute every value derived from the item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        appLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppLabel((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppLabel(LayoutGameLabelBinding IdIAppLabel, int fieldId) {
        // Only field id 0 marks the row dirty; any other field id from the child returns false and
        // changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appDownUrl = null;
        java.lang.String appIcon = null;
        java.lang.String appTime = null;
        float appScore = 0.0f;
        AppJson itemData = this.mItemData;
        java.lang.String appName = null;
        java.lang.String appStringScore = null;
        boolean boolappTypeviewVISIBLEviewGONE = false;
        long appUpdateTime = 0;

        // 0x2: item data changed, 0x8: full rebind
        if ((dirtyFlags & 0xaL) != 0) {
                // With a null item the strings stay null, the watermark hides, the score reads
                // "0.0" and the date is formatted from 0.
                if (itemData != null) {
                    appDownUrl = itemData.getWatermarkUrl();
                    appIcon = itemData.getLogo();
                    appScore = itemData.getScore();
                    appUpdateTime = itemData.getCreatedAt();
                    appName = itemData.getName();
                }
                boolappTypeviewVISIBLEviewGONE = !TextUtils.isEmpty(appDownUrl);
            // This is plain float concatenation: a score of 4.5f gives "4.5" and 4f gives "4.0",
            // with no rounding to a fixed number of digits.
            appStringScore = ("") + (appScore);
                // creation time is stored in seconds
                appTime = DateTimeUtils.formatMillisWith(appUpdateTime * 1000, "yyyy-MM-dd") + " · 上线";
        }
        // The views are touched only when the item changed or a full rebind is due; a label-only
        // change (0x1) skips this block.
        if ((dirtyFlags & 0xaL) != 0) {

            CommonBindingAdapter.setVisible(this.ivAppType, boolappTypeviewVISIBLEviewGONE);

            // A null placeholder is passed; an empty URL has already hidden this view on the line
            // above.
            CommonBindingAdapter.loadImage(this.ivAppType, appDownUrl, (android.graphics.drawable.Drawable) null);

            CommonBindingAdapter.loadImage(this.appIcon, appIcon, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppOpenTime, appTime);
            TextViewBindingAdapter.setText(this.tvAppScore, appStringScore);
            TextViewBindingAdapter.setText(this.tvGameName, appName);
        }
        // The child's own pending bindings run on every pass, whatever this row's flags were.
        executeBindingsOn(appLabel);
    }
}
