/*
 * Binds one app entry (an AppJsonOfficial) to a horizontal list row: icon, name, score, a remark
 * line, a watermark badge, a download button tag and an included label layout. Setters store the
 * item and set bits in mDirtyFlags, then request a rebind; executeBindings later copies and clears
 * those bits under a lock and refreshes only the views the bits select. Bit 0x2 marks new item
 * data, 0x8 marks a full invalidation and 0x1 marks a change reported by the included label
 * binding. The included appLabel binding is invalidated, given the lifecycle owner and executed
 * together with this one.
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
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

/**
 * Maps the ten view slots to the superclass fields and holds the binding logic for the item data.
 */
public class ItemRvNewAppHorTagsBindingImpl extends ItemRvNewAppHorTagsBinding  {

    /**
     * One included layout, layout_game_label, which sits under the root view (slot 0) and fills
     * slot 7 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, so they are only looked up: slots 8 and 9.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 10 matches the size of the bindings array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {7},
            new int[] {R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSTitleEnd, 8);
        sViewsWithIds.put(R.id.idTvAppTitle, 9);
    }

    public ItemRvNewAppHorTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 10-slot array whose indices match the
        // casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemRvNewAppHorTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the single one is appLabel, which
        // onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (DownloadProgressButton) bindings[6]
            , (LayoutGameLabelBinding) bindings[7]
            , (ImageView) bindings[2]
            , (Space) bindings[8]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (MediumBoldTextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Clears the tags used to find these views while mapping, so the views start untagged;
        // downloadButton is given its real tag later in executeBindings.
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        // Registers the included binding as a child, so its pending state and execution follow
        // this binding.
        setContainedBinding(this.appLabel);
        this.appLabel.getRoot().setTag(null);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appRemark.setTag(null);
        this.appScore.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views are filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones starting value; bit 0x8 is
                // part of the 0xa mask, so a full invalidation refreshes every item-driven view.
                mDirtyFlags = 0x8L;
        }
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
        // A pending change inside the included label also counts, because that binding runs from
        // this one's executeBindings.
        if (appLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so the caller knows this layout has no such variable.
        if (95 == variableId) {
            setItemData((AppJsonOfficial) variable);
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
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so a new position
        // alone does not refresh any view.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable AppJsonOfficial ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 is the item-data bit that executeBindings tests through the 0xa mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppLabelChanged((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 stands for a change to the whole included binding; returning true reports that
     * the change was handled and sets bit 0x1.
     */
    public final boolean onAppLabelChanged(LayoutGameLabelBinding AppLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included label gets the same owner, so any lifecycle-aware observers it holds follow
        // this row.
        super.setLifecycleOwner(lifecycleOwner);
        appLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter called during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJsonOfficial itemData = mItemData;
        boolean itemDataGetFettleEmpty = false;
        boolean itemDataGetWatermarkUrlNotEmpty = false;
        String downloadTag = null;
        String itemDataGetRemark = null;
        String itemDataGetFettle = null;
        String itemDataGetWatermarkUrl = null;
        float itemDataGetScore = 0f;
        String itemDataGetLogo = null;
        String itemDataGetName = null;
        String itemDataGetScoreString = null;

        // 0xa: itemData changed or everything invalidated
        if ((dirtyFlags & 0xaL) != 0) {

                // Runs even when itemData is null, so the button's tag is always set from the
                // helper's result.
                downloadTag = DownloadUrlUtils.getDownloadUrlOrId(itemData);

                if (itemData != null) {
                    itemDataGetFettle = itemData.getFettle();
                    itemDataGetWatermarkUrl = itemData.getWatermarkUrl();
                    itemDataGetLogo = itemData.getLogo();
                    itemDataGetScore = itemData.getScore();
                    itemDataGetName = itemData.getName();
                }

                itemDataGetFettleEmpty = TextUtils.isEmpty(itemDataGetFettle);
                itemDataGetWatermarkUrlNotEmpty = !TextUtils.isEmpty(itemDataGetWatermarkUrl);
                // For example, a score of 4.5 gives "4.5", and a null item leaves the score at 0
                // and gives "0.0".
                itemDataGetScoreString = "" + itemDataGetScore;
            // Bits 0x20 (fettle empty) and 0x10 (fettle present) exist only in this local copy and
            // decide whether the remark is fetched below.
            if((dirtyFlags & 0xaL) != 0) {
                if(itemDataGetFettleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // the remark is only needed when the fettle is empty
        if ((dirtyFlags & 0x20L) != 0) {
                if (itemData != null) {
                    itemDataGetRemark = itemData.getRemark();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // For example, an empty fettle with remark "Hot" shows "Hot"; a fettle of "New"
                // shows "New" and the remark is never read.
                itemDataGetFettle = ((itemDataGetFettleEmpty) ? (itemDataGetRemark) : (itemDataGetFettle));
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.downloadButton.setTag(downloadTag);
            // The badge is hidden when the watermark URL is null or empty, yet the image load is
            // still called with that value.
            CommonBindingAdapter.setVisible(this.appType, itemDataGetWatermarkUrlNotEmpty);
            CommonBindingAdapter.loadImage(this.appType, itemDataGetWatermarkUrl, null);
            ImageView appIconView = this.appIcon;
            // The default icon drawable is passed as a fallback image for the logo load.
            CommonBindingAdapter.loadImage(appIconView, itemDataGetLogo, AppCompatResources.getDrawable(appIconView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appName, itemDataGetName);
            TextViewBindingAdapter.setText(this.appRemark, itemDataGetFettle);
            TextViewBindingAdapter.setText(this.appScore, itemDataGetScoreString);
        }
        // The included label is executed on every pass, whatever bits are set here.
        executeBindingsOn(appLabel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
