/*
 * Fills a brand-rank row's icon from the rank detail's logo. setRankDetail records the value, sets
 * bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears
 * the bits under the object lock and reloads the icon when either bit is set. No observable fields
 * are registered, so changes inside the detail object are not seen until the setter or
 * invalidateAll is called again.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandRankDetail;

public class ItemRvOnlineBrandRankBindingImpl extends ItemRvOnlineBrandRankBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // With no included layouts and no id map, mapBindings finds the single view by its tag.
        includedLayouts = null;
        viewIdMap = null;
    }

    public ItemRvOnlineBrandRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the icon at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    public ItemRvOnlineBrandRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (com.google.android.material.imageview.ShapeableImageView) bindings[0]);
        this.gameIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the icon is loaded on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls in the 0x3 mask tested by executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 95 is accepted; any other id returns false and changes nothing.
        if (95 == variableId) {
            setRankDetail((BrandRankDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRankDetail(@Nullable BrandRankDetail RankDetail) {
        this.mRankDetail = RankDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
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
        // The flags are copied and cleared together, so a setter running during the pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrandRankDetail mRankDetail = this.mRankDetail;
        java.lang.String mRankDetailGetLogo = null;

        // With a null detail the logo stays null and is still passed on below.
        if ((dirtyFlags & 0x3L) != 0) {


                if (mRankDetail != null) {
                    // read mRankDetail.logo
                    mRankDetailGetLogo = mRankDetail.getLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // icon_default is the fallback drawable passed along with the logo URL.
            CommonBindingAdapter.loadImage(this.gameIcon, mRankDetailGetLogo,
                    AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankDetail
        flag mapping end*/
}
