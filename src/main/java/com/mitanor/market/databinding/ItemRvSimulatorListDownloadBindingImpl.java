/*
 * Binds one downloadable simulator entry to its list row and drives an included game-label binding
 * alongside it. setItem stores the entry, sets bit 0x2 and requests a rebind. A change reported by
 * the included label sets bit 0x1 through onFieldChange. executeBindings takes and clears the
 * flags under the lock and rewrites the row views only when bit 0x2 or 0x8 is set; it then calls
 * executeBindingsOn for the label on every pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to the label as well.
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
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.utils.AppHelper;

public class ItemRvSimulatorListDownloadBindingImpl extends ItemRvSimulatorListDownloadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    static {
        // There are ten slots in all. Slot 3, the text container, holds an include of
        // layout_game_label whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3, 
            new String[] {"layout_game_label"},
            new int[] {6},
            new int[] {R.layout.layout_game_label});
        // These three views are found by id rather than by binding tag and fill slots 7 to 9, so
        // the constructor does not clear their tags.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.idGameTitle, 7);
        sViewIds.put(R.id.idDpbGame, 8);
        sViewIds.put(R.id.idVLineBottom, 9);
    }

    public ItemRvSimulatorListDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIds));
    }
    public ItemRvSimulatorListDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With a local field count of 1, the included label is the only observed field, and
        // onFieldChange treats it as local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        this.clRoot.setTag(null);
        this.clTextContainer.setTag(null);
        // Registers the label binding as contained by this one; its bindings then run from
        // executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.layoutGameLabel);
        this.ivGameMod.setTag(null);
        this.sivAppLogo.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppSize.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xa check in executeBindings, so every row view is
                // rewritten; the label is invalidated separately on the next line.
                mDirtyFlags = 0x8L;
        }
        layoutGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row counts as pending if either its own flags or the included label's bindings are
        // pending.
        if (layoutGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The label is a separate binding object, so it gets the same owner here explicitly.
        layoutGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (96 == variableId) {
            setItemPosition((Integer) variable);
        }
        else if (95 == variableId) {
            setItem((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        this.mItemPosition = ItemPosition;
    }
    @Override
    public void setItem(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelChanged((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLabelChanged(com.mitanor.market.databinding.LayoutGameLabelBinding Label, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true; any other field id leaves the flags
            // unchanged.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        long itemBytes = 0;
        java.lang.String itemLogo = null;
        boolean itemWatermarkCondition = false;
        java.lang.String itemLanguageDesc = null;
        java.lang.String itemWatermarkCondition1 = null;
        java.lang.String itemName = null;
        com.mitanor.market.repository.entry.AppJsonSimulator item = mItem;
        android.graphics.drawable.Drawable drawableIconDefaultLogo = null;
        java.lang.String itemWatermarkUrl = null;
        java.lang.String appHelperFormatFileSizeItemBytes = null;

        // 0xa = 0x2 | 0x8. Example: after a label-only change the flags are 0x1, and 0x1 & 0xa =
        // 0, so the row views are skipped while the label is still handled below.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null item leaves the strings null and itemBytes at 0, yet the size line and
                // the watermark check below are still computed from those values.
                if (item != null) {
                    // read item.bytes
                    itemBytes = item.getBytes();
                    // read item.watermarkUrl
                    itemWatermarkUrl = item.getWatermarkUrl();
                    // read item.languageDesc
                    itemLanguageDesc = item.getLanguageDesc();
                    // read item.logo
                    itemLogo = item.getLogo();
                    // read item.name
                    itemName = item.getName();
                }


                // read AppHelper.formatFileSize(item.bytes)
                appHelperFormatFileSizeItemBytes = AppHelper.formatFileSize(itemBytes);
                // read !TextUtils.isEmpty(item.watermarkUrl)
                itemWatermarkCondition = !TextUtils.isEmpty(itemWatermarkUrl);
                // read AppHelper.formatFileSize(item.bytes) + " · " + item.languageDesc
                itemWatermarkCondition1 = appHelperFormatFileSizeItemBytes + " · "
                    + itemLanguageDesc;

            // Both ImageViews are written on every rebind. The mod icon's visibility depends on a
            // non-empty watermark URL, and it gets no placeholder and a 0 dimension. The logo gets
            // icon_default and the dp_16 dimension.
            drawableIconDefaultLogo = AppCompatResources.getDrawable(sivAppLogo.getContext(), R.drawable.icon_default);
            binding.CommonBindingAdapter.setVisible(this.ivGameMod,itemWatermarkCondition);
            binding.CommonBindingAdapter.loadRoundedImageFit(this.ivGameMod, itemWatermarkUrl, null, 0.0F, null);
            binding.CommonBindingAdapter.loadRoundedImageFit(this.sivAppLogo, itemLogo, drawableIconDefaultLogo, sivAppLogo.getResources().getDimension(R.dimen.dp_16), null);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppName, itemName);
            // The size line joins the formatted byte size and the language description with a
            // middle dot; for example, size text S and language L give "S · L".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppSize, itemWatermarkCondition1);
        }
        // This call sits outside the dirty check, so the label is handed to executeBindingsOn on
        // every pass, including label-only changes.
        executeBindingsOn(layoutGameLabel);
    }
    // bit 0 (0x1L): layoutGameLabel changed, bit 1 (0x2L): item changed, bit 3 (0x8L): full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
