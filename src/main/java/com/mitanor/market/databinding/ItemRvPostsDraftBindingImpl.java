/*
 * Binds one draft list item. It stores the draft, position and action handler as variables, and on
 * rebind it copies the draft's logo, remark and update time into three views. Pending work is
 * tracked in the mDirtyFlags bit set under the object's lock: setDraftData sets bit 0x1,
 * invalidateAll sets 0x8, and executeBindings takes and clears the bits, then redraws only if
 * either bit was set. The constructor maps the layout into a nine-slot array, passes the views to
 * the parent class and calls invalidateAll, so the first pass draws the views.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.DraftBean;

import binding.CommonBindingAdapter;

import app.storage2.DateTimeUtils;

public class ItemRvPostsDraftBindingImpl extends ItemRvPostsDraftBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id is paired with its slot in the nine-entry bindings array that mapBindings fills;
        // slots 0 to 3 are not listed here and come from the views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idRetContent, 4);
        sViewsWithIds.put(R.id.idRvContent, 5);
        sViewsWithIds.put(R.id.idSLogo, 6);
        sViewsWithIds.put(R.id.idTvDesc, 7);
        sViewsWithIds.put(R.id.idIvDel, 8);
    }

    // state
    public long mDirtyFlags = -1L;

    public ItemRvPostsDraftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvPostsDraftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[8]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (com.mitanor.richeditor.RichTextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.Space) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[1]
        );
        // Tags are cleared before setRootTag stores this binding on the root view.
        this.root.setTag(null);
        this.logoImage.setTag(null);
        this.msgDateText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks the item dirty and schedules a rebind, so it is drawn once even if setDraftData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatch by numeric variable id; an unknown id changes nothing and returns false, so the
        // caller knows it was not handled.
        if (95 == variableId) {
            setDraftData((DraftBean) variable);
        } else if (97 == variableId) {
            setActionHandler((presenter2.Marker) variable);
        } else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDraftData(@Nullable DraftBean DraftData) {
        // Only this setter sets a dirty bit and requests a rebind; setPosition and
        // setActionHandler just store their value and never cause a redraw.
        this.mDraftData = DraftData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setActionHandler(@Nullable presenter2.Marker actionHandler) {
        this.mActionHandler = actionHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter running meanwhile leaves its bit
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String draftDataTabLogo = null;
        DraftBean draftData = this.mDraftData;
        java.lang.String draftDataRemark = null;
        java.lang.String draftDataUpdateTimeFormatWithYMD = null;
        long draftDataUpdateTime = 0;
        boolean draftDataRemarkIsNotEmpty = false;

        // Mask 0x9 covers the draft bit 0x1 and the invalidate bit 0x8; for example, after
        // setDraftData alone the flags are 0x1, 0x1 & 0x9 = 1, so the values are read.
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null draft the logo and remark stay null and the time stays 0, so the title
            // is hidden and 0 is still passed to the date formatter.
            if (draftData != null) {
                draftDataTabLogo = draftData.getTabLogo();
                draftDataRemark = draftData.getRemark();
                draftDataUpdateTime = draftData.getUpdateTime();
            }
            draftDataRemarkIsNotEmpty = !TextUtils.isEmpty(draftDataRemark);
            draftDataUpdateTimeFormatWithYMD = DateTimeUtils.formatMillisWith(draftDataUpdateTime, "yyyy-MM-dd");
        }
        if ((dirtyFlags & 0x9L) != 0) {
            CommonBindingAdapter.loadImage(this.logoImage, draftDataTabLogo,
                    AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.msgDateText, draftDataUpdateTimeFormatWithYMD);
            // An empty or null remark hides the title view, which still receives that remark as
            // its text on the next line.
            CommonBindingAdapter.setVisible(this.titleText, draftDataRemarkIsNotEmpty);
            TextViewBindingAdapter.setText(this.titleText, draftDataRemark);
        }
    }
}
