/*
 * Copies an app item's fields onto the hot-recommendation row and forwards work to an included
 * label binding. Setters and label changes set bits in mDirtyFlags under the object lock and then
 * call requestRebind. executeBindings takes and clears those bits, and it touches this row's own
 * views only when the item-data bit or the full-invalidate bit is set. The label binding is
 * invalidated, checked for pending work and executed along with this one, so the two behave as a
 * single binding.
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
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.utils.AppHelper;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvHomeHotRecommendChildBindingImpl extends ItemRvHomeHotRecommendChildBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a label change, bit 2 new item data and bit 8 a full invalidate. The starting
     * value of -1 marks everything dirty until the constructor's invalidateAll sets it to 8.
     */
    public long mDirtyFlags = -1L;

    public ItemRvHomeHotRecommendChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemRvHomeHotRecommendChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from mapBindings: 0 is the root, 1 to 6 are the tagged views, 7 is the
        // included label and 8 is the title view found by id.
        super(bindingComponent, root, 1, (ConstraintLayout)bindings[0], (LayoutGameLabelBinding)bindings[7], (ImageView)bindings[3], (ImageView)bindings[2], (ImageView)bindings[1], (TextView)bindings[6], (MediumBoldTextView)bindings[5], (TextView)bindings[4], (TextView)bindings[8]);
        // Clears the layout tags that mapBindings used to find each view; the title view was
        // located by its id, so it is left alone.
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.appLabel);
        this.appBadge.setTag(null);
        this.appType.setTag(null);
        this.appIcon.setTag(null);
        this.appOpenTime.setTag(null);
        this.appScore.setTag(null);
        this.gameName.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        // Invalidating the label as well makes a full refresh redraw the included layout, not just
        // this row's own views.
        this.appLabel.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.appLabel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch(variableId) {
            case 95:
                this.setItemData((AppJsonOfficial)variable);
                break;
            case 96:
                this.setItemPosition((Integer)variable);
                break;
            default:
                return false;
        }

        return true;
    }

    @Override
    public void setItemData(@Nullable AppJsonOfficial ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Sets bit 2, which executeBindings tests with mask 10, before scheduling the rebind.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setItemPosition(@Nullable Integer ItemPosition) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so a position
        // change on its own updates no view.
        this.mItemPosition = ItemPosition;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.appLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the included label, the only observed field, since the constructor
        // passes a count of 1.
        return onChangeAppLabel((LayoutGameLabelBinding) object, fieldId);
    }

    public final boolean onChangeAppLabel(LayoutGameLabelBinding IdIAppLabel, int fieldId) {
        // Only field id 0 sets bit 1. Bit 1 on its own fails the mask in executeBindings, so it
        // leads only to the label being executed again.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        String name = null;
        String formattedSize = null;
        String watermarkUrl = null;
        String badgeUrl = null;
        String logo = null;
        String scoreStr = null;
        boolean watermarkOk = false;
        boolean badgeOk = false;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a setter running during this
            // pass sets fresh bits and gets its own rebind rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AppJsonOfficial itemData = this.mItemData;
        // Mask 10 is bits 2 and 8. After setItemData the flags are 2, and 2 & 10 = 2, so the views
        // update. After only a label change the flags are 1, and 1 & 10 = 0, so the views are
        // skipped.
        long itemDataDirty = dirtyFlags & 10L;
        if (itemDataDirty != 0L) {
            long bytes = 0L;
            float score = 0.0F;
            // With null item data the defaults stay: bytes 0, score 0.0 and null strings. The
            // images then get null URLs and the score shows 0.0.
            if (itemData != null) {
                bytes = itemData.getBytes();
                watermarkUrl = itemData.getWatermarkUrl();
                badgeUrl = itemData.getBadgeUrl();
                logo = itemData.getLogo();
                score = itemData.getScore();
                name = itemData.getName();
            }

            formattedSize = AppHelper.formatFileSize(bytes);
            boolean watermarkOkTemp = TextUtils.isEmpty(watermarkUrl);
            boolean badgeOkTemp = TextUtils.isEmpty(badgeUrl);
            // Float concatenation, so a score of 4 is shown as 4.0 and a score of 4.5 as 4.5.
            scoreStr = "" + score;
            watermarkOk = !watermarkOkTemp;
            badgeOk = !badgeOkTemp;
        }

        if (itemDataDirty != 0L) {
            CommonBindingAdapter.setVisible(this.appBadge, badgeOk);
            CommonBindingAdapter.setVisible(this.appType, watermarkOk);
            CommonBindingAdapter.loadRoundedImageFit(this.appType, watermarkUrl, null, 0.0F, null);
            // The icon receives the icon_default drawable and the dp_12 dimension as extra
            // arguments, where the watermark above receives null and 0.
            CommonBindingAdapter.loadRoundedImageFit(this.appIcon, logo, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default), this.appIcon.getResources().getDimension(R.dimen.dp_12), null);
            TextViewBindingAdapter.setText(this.appOpenTime, formattedSize);
            TextViewBindingAdapter.setText(this.appScore, scoreStr);
            TextViewBindingAdapter.setText(this.gameName, name);
        }

        // Runs on every pass, so the label's own pending changes are applied even when this row's
        // views are skipped.
        executeBindingsOn(this.appLabel);
    }

    static {
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{7}, new int[]{R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvGameTitle, 8);
    }
}
