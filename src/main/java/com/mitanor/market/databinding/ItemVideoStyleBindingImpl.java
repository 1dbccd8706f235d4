/*
 * Binds a video-style list item. Its views show the icon, mod badge and name taken from the
 * style's observable officialInfo field. A setter call, a change of that field, or invalidateAll
 * each set a bit in mDirtyFlags under the object lock and lead to a rebind. executeBindings then
 * takes a snapshot of those bits, reads the style through a null-guarded chain, and pushes the
 * results through CommonBindingAdapter and TextViewBindingAdapter. The watched field is
 * re-registered on every pass, so a style whose officialInfo field is swapped is still tracked.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;

public class ItemVideoStyleBindingImpl extends ItemVideoStyleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 10 are found by view id. Slots 0 to 3 (root, icon, mod badge and name) have
        // no entry here, which gives eleven slots in all.
        sViewsWithIds.put(R.id.idGameCov, 4);
        sViewsWithIds.put(R.id.idGameVideo, 5);
        sViewsWithIds.put(R.id.idBarrierTop, 6);
        sViewsWithIds.put(R.id.idVBottom, 7);
        sViewsWithIds.put(R.id.idVLineBottom, 8);
        sViewsWithIds.put(R.id.idGameTitle, 9);
        sViewsWithIds.put(R.id.idGameRemark, 10);
    }

    public ItemVideoStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemVideoStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that executeBindings uses
        // for officialInfo.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.mitanor.market.widget.JzvdStdVolume) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // Only the four views that executeBindings writes to have their tags cleared.
        this.rootLayout.setTag(null);
        this.gameIcon.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag bits are 0x1 when the officialInfo field changed, 0x2 when a new style was
                // set, and 0x4 for a full invalidation, and the mask 0x7 in executeBindings covers
                // all three.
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
        // Variable id 95 is the only one accepted. Other ids return false, and a value of another
        // type would fail the cast.
        if (95 == variableId) {
            setItemVideoStyle((com.mitanor.market.viewmodel.rv.item.choiceness.ItemVideoStyle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemVideoStyle(@Nullable com.mitanor.market.viewmodel.rv.item.choiceness.ItemVideoStyle ItemData) {
        this.mItemVideoStyle = ItemData;
        synchronized(this) {
            // The bit is set before the rebind request so that the coming pass sees this style as
            // dirty.
            mDirtyFlags |= 0x2L;
        }
        // This tells property-change listeners of the binding that id 95 changed, the same id that
        // setVariable accepts.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableField registered in executeBindings, and any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onItemDataChanged((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial>) object, fieldId);
        }
        return false;
    }
    public final boolean onItemDataChanged(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial> ItemDataInfo, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Any other field id leaves the flags
        // unchanged and reports no change.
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being written sets new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemDataOfficialInfoLogo = null;
        androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppJsonOfficial> itemVideoStyleOfficialInfo = null;
        com.mitanor.market.repository.entry.AppJson itemVideoStyleOfficialInfoGet = null;
        boolean itemVideoStyleOfficialInfoHasWatermarkUrl = false;
        java.lang.String itemVideoStyleOfficialInfoName = null;
        com.mitanor.market.viewmodel.rv.item.choiceness.ItemVideoStyle itemVideoStyle = mItemVideoStyle;
        java.lang.String itemVideoStyleOfficialInfoWatermarkUrl = null;

        // Any of the three bits triggers a full recompute, since every bound value comes from the
        // same chain.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read itemVideoStyle.officialInfo
                    itemVideoStyleOfficialInfo = (itemVideoStyle != null) ? itemVideoStyle.getOfficialInfo() : null;
                    // The current officialInfo field is registered as local field 0, so that later
                    // changes to it come back through onFieldChange with that id.
                    updateRegistration(0, itemVideoStyleOfficialInfo);

                    // read itemVideoStyle.officialInfo.get()
                    itemVideoStyleOfficialInfoGet = (itemVideoStyleOfficialInfo != null) ? itemVideoStyleOfficialInfo.get() : null;

                    // If the style, its field or the field's value is null, the logo, watermark
                    // url and name all stay null.
                    if (itemVideoStyleOfficialInfoGet != null) {
                        ItemDataOfficialInfoLogo = itemVideoStyleOfficialInfoGet.getLogo();
                        itemVideoStyleOfficialInfoWatermarkUrl = itemVideoStyleOfficialInfoGet.getWatermarkUrl();
                        itemVideoStyleOfficialInfoName = itemVideoStyleOfficialInfoGet.getName();
                    }

                    // the mod badge is shown only when a watermark url is set
                    itemVideoStyleOfficialInfoHasWatermarkUrl = !android.text.TextUtils.isEmpty(itemVideoStyleOfficialInfoWatermarkUrl);
        }
        // Example: a style with a null watermark url gives a false flag, and a url of "" is
        // treated the same way because TextUtils.isEmpty counts both as empty.
        if ((dirtyFlags & 0x7L) != 0) {

            // The logo url, which may be null, goes in with the icon_default drawable as the third
            // argument.
            CommonBindingAdapter.loadImage(this.gameIcon, ItemDataOfficialInfoLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.gameMod, itemVideoStyleOfficialInfoHasWatermarkUrl);
            // The watermark url is loaded even when it is empty, with no fallback drawable.
            CommonBindingAdapter.loadImage(this.gameMod, itemVideoStyleOfficialInfoWatermarkUrl, null);
            // With no data the name is null, and the adapter receives it as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, itemVideoStyleOfficialInfoName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
