/*
 * Keeps the group download row in step with itemData through a dirty bit mask. setItemData and the
 * included label binding set bits and request a rebind, and executeBindings later takes and clears
 * the mask and pushes the name, size text, logo and watermark into the views. Bit 0x8 marks a full
 * invalidation, 0x2 a new itemData and 0x1 a change in the included label. Only 0x8 and 0x2
 * rewrite this row's own views, while the label binding is executed on every pass.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.AppJsonSimulatorWithGroup;
import com.mitanor.market.utils.AppHelper;

public class ItemRvSimulatorGroupDownloadBindingImpl extends ItemRvSimulatorGroupDownloadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are eleven slots. Slot 0 is the root, which hosts the layout_game_label include in
        // slot 5, and slots 6 to 10 are found by view id. Slots 1 to 4 are the views that
        // executeBindings writes to.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{5}, new int[]{R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idCbSelected, 6);
        sViewsWithIds.put(R.id.idSTitleEnd, 7);
        sViewsWithIds.put(R.id.idGameTitle, 8);
        sViewsWithIds.put(R.id.idDpbGame, 9);
        sViewsWithIds.put(R.id.idVLineBottom, 10);
    }

    public long mDirtyFlags = -1L;

    public ItemRvSimulatorGroupDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemRvSimulatorGroupDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the label binding, which is why onFieldChange
        // answers only for localFieldId 0. Each cast depends on the slot numbers fixed in the
        // static block, so slot 9 must be the DownloadProgressButton.
        super(bindingComponent, root, 1
                , (AppCompatCheckBox) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (DownloadProgressButton) bindings[9]
                , (TextView) bindings[8]
                , (LayoutGameLabelBinding) bindings[5]
                , (ImageView) bindings[2]
                , (Space) bindings[7]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (View) bindings[10]
        );
        // Clears the tags of the mapped views and links the label binding as a contained binding
        // before the first invalidation.
        this.clRoot.setTag(null);
        setContainedBinding(this.includeGameLabel);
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
            // executeBindings tests against 0xa, which contains 0x8, so a full invalidation
            // rewrites every view even if itemData was never set.
            mDirtyFlags = 0x8L;
        }
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 95 matches the property id that setItemData announces, and 96 goes to
        // setItemPosition. Any other id returns false.
        if (95 == variableId) {
            setItemData((AppJsonSimulatorWithGroup) variable);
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
        this.itemPosition = ItemPosition;
    }

    @Override
    public void setItemData(@Nullable AppJsonSimulatorWithGroup ItemData) {
        this.itemData = ItemData;
        synchronized(this) {
            // Bits only accumulate here, so several setItemData calls made before the pending
            // rebind runs are applied in one executeBindings pass, using the latest itemData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludeGameLabel((LayoutGameLabelBinding) object, fieldId);
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true. Because 0x1 alone fails the 0xa test in
     * executeBindings, such a change reruns the label binding but not this row's views.
     */
    public final boolean onChangeIncludeGameLabel(LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
        // field id 0 stands for any change of the included binding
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask under the lock means a bit set by another thread lands
            // either in this pass or in the next one, so no change is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String appJsonSimulatorWatermarkUrl = null;
        String appJsonSimulatorName = null;
        String appJsonSimulatorLogo = null;
        String sizeAndLanguage = null;
        long appJsonSimulatorBytes = 0;
        String appJsonSimulatorLanguageDesc = null;
        AppJsonSimulatorWithGroup itemData = this.itemData;
        boolean hasWatermark = false;
        AppJsonSimulator appJsonSimulator = null;

        // For example, after only setItemData, 0x2 & 0xa = 0x2 and the values are recomputed.
        // After only a label change, 0x1 & 0xa = 0 and both blocks are skipped. A null itemData or
        // appJsonSimulator leaves the locals at null and 0.
        if ((dirtyFlags & 0xaL) != 0) {

                if (itemData != null) {
                    // read itemData.appJsonSimulator
                    appJsonSimulator = itemData.getAppJsonSimulator();
                }

                if (appJsonSimulator != null) {
                    // read appJsonSimulator.watermarkUrl
                    appJsonSimulatorWatermarkUrl = appJsonSimulator.getWatermarkUrl();
                    // read appJsonSimulator.bytes
                    appJsonSimulatorBytes = appJsonSimulator.getBytes();
                    // read appJsonSimulator.languageDesc
                    appJsonSimulatorLanguageDesc = appJsonSimulator.getLanguageDesc();
                    // read appJsonSimulator.logo
                    appJsonSimulatorLogo = appJsonSimulator.getLogo();
                    // read appJsonSimulator.name
                    appJsonSimulatorName = appJsonSimulator.getName();
                }

                // the watermark icon is shown only when a watermark url is present
                hasWatermark = !TextUtils.isEmpty(appJsonSimulatorWatermarkUrl);
                // Joins the formatted byte count and the language description with a middle dot to
                // form the single line shown in tvAppSize.
                sizeAndLanguage = AppHelper.formatFileSize(appJsonSimulatorBytes) + " · " + appJsonSimulatorLanguageDesc;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            CommonBindingAdapter.setVisible(this.ivGameMod, hasWatermark);
            CommonBindingAdapter.loadRoundedImageFit(this.ivGameMod, appJsonSimulatorWatermarkUrl, null, 0, null);
            // The logo load passes the icon_default drawable and the dp_16 size in the same two
            // positions where the watermark load passes null and 0.
            CommonBindingAdapter.loadRoundedImageFit(this.sivAppLogo, appJsonSimulatorLogo, AppCompatResources.getDrawable(this.sivAppLogo.getContext(), R.drawable.icon_default), this.sivAppLogo.getResources().getDimension(R.dimen.dp_16), null);
            TextViewBindingAdapter.setText(this.tvAppName, appJsonSimulatorName);
            TextViewBindingAdapter.setText(this.tvAppSize, sizeAndLanguage);
        }
        // This call sits outside the dirty check, so the label binding flushes its own pending
        // work on every pass.
        executeBindingsOn(includeGameLabel);
    }
}
