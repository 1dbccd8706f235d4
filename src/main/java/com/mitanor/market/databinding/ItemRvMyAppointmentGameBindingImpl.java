/*
 * Binds one appointment-game row: an AppJson's name, remark, icon and watermark image are pushed
 * into the row's views. Setters record what changed as bits in mDirtyFlags under a lock and ask
 * for a rebind. executeBindings later takes and clears those bits; when the app bit or the
 * full-refresh bit is set, it reads the app once and writes all five view properties. The
 * constructor maps the inflated views into the bindings array, hands them to the superclass, then
 * invalidates everything so the first pass always runs.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public class ItemRvMyAppointmentGameBindingImpl extends ItemRvMyAppointmentGameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take slots 5 to 8 of the bindings array. Slots 0
        // to 4 hold the bound views, so the count of 9 passed to mapBindings covers both groups.
        sViewsWithIds.put(R.id.idSTop, 5);
        sViewsWithIds.put(R.id.idMtvDesc, 6);
        sViewsWithIds.put(R.id.idSBottom, 7);
        sViewsWithIds.put(R.id.idTvAppointed, 8);
    }

    public ItemRvMyAppointmentGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRvMyAppointmentGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            , (Space) bindings[7]
            , (Space) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[8]
            );
        // mapBindings found the bound views through their tags, so those tags are cleared once the
        // views sit in their fields.
        this.clRoot.setTag(null);
        this.ivGameMod.setTag(null);
        this.mtvGameName.setTag(null);
        this.mtvGameRemark.setTag(null);
        this.sivGameIcon.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. Assigning it drops a pending 0x2, which changes
                // nothing because the 0x6 mask in executeBindings treats both bits alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 96 maps to gameMode and id 95 to app. Any other id returns false, so the caller
            // learns this layout has no such variable.
            if (96 == variableId) {
                setGameMode((Integer) variable);
        }
        else if (95 == variableId) {
                setApp((AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameMode(@Nullable Integer GameMode) {
        this.gameMode = GameMode;
    }
    @Override
    public void setApp(@Nullable AppJson Item) {
        this.app = Item;
        synchronized(this) {
            // Bit 0x2 marks the app as changed. It is or-ed in so that a pending full refresh is
            // kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked block means a setter that runs during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJson item = this.app;
        boolean hasWaterMarkUrl = false;
        String appWaterMarkUrl = null;
        String appIcon = null;
        String appRemark = null;
        String appName = null;

        // Mask 0x6 is the app bit plus the full-refresh bit. With a null app every string stays
        // null and hasWaterMarkUrl stays false, so the texts are cleared and the watermark view is
        // hidden.
        if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.waterMarkUrl
                    appWaterMarkUrl = item.getWatermarkUrl();
                    // read item.logo
                    appIcon = item.getLogo();
                    // read item.remark
                    appRemark = item.getRemark();
                    // read item.name
                    appName = item.getName();
                }

                // the watermark is only shown when the app has one
                hasWaterMarkUrl = !TextUtils.isEmpty(appWaterMarkUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            CommonBindingAdapter.setVisible(this.ivGameMod, hasWaterMarkUrl);
            CommonBindingAdapter.loadImage(this.ivGameMod, appWaterMarkUrl, null);
            TextViewBindingAdapter.setText(this.mtvGameName, appName);
            TextViewBindingAdapter.setText(this.mtvGameRemark, appRemark);
            // The icon gets icon_default as its placeholder, while the watermark load above passes
            // no placeholder.
            CommonBindingAdapter.loadImage(this.sivGameIcon, appIcon, AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default));
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4 before any pass
     * runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
