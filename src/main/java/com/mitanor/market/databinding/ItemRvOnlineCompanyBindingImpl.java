/*
 * Shows a company's logo and name in a list row, taken from the company detail variable.
 * setCompanyDetail sets bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x4.
 * executeBindings takes and clears the flags under the object lock and rewrites both views when
 * either bit is set. The position variable is only stored. No observable fields are registered, so
 * edits inside the detail object show only after the setter or invalidateAll runs again.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.BrandRankDetail;

public class ItemRvOnlineCompanyBindingImpl extends ItemRvOnlineCompanyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // With no included layouts and no id map, mapBindings finds the three views by their tags.
        includedLayouts = null;
        viewIdMap = null;
    }

    public ItemRvOnlineCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container, logo and name at indexes 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public ItemRvOnlineCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Clearing the lookup tags leaves the views' tags free for other uses.
        this.companyLayout.setTag(null);
        this.companyLogo.setTag(null);
        this.companyName.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row is filled even before a detail is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x5 mask, so both views are refreshed on the next pass.
            dirtyFlags = 0x4L;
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
        // Id 95 maps to the company detail and 96 to the position; any other id returns false.
        if (95 == variableId) {
            setCompanyDetail((BrandRankDetail) variable);
        }
        else if (96 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompanyDetail(@Nullable BrandRankDetail CompanyDetail) {
        this.mCompanyDetail = CompanyDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // No bit is set here, so changing the position alone does not refresh the row.
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor passes 0 observable slots.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step keeps a change made during the pass
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BrandRankDetail mCompanyDetail = this.mCompanyDetail;
        java.lang.String mCompanyDetailGetLogo = null;
        java.lang.String mCompanyDetailGetName = null;

        // A null detail leaves the logo and name null, and both are still passed to the views
        // below.
        if ((dirtyFlags & 0x5L) != 0) {


                if (mCompanyDetail != null) {
                    // read mCompanyDetail.logo
                    mCompanyDetailGetLogo = mCompanyDetail.getLogo();
                    // read mCompanyDetail.name
                    mCompanyDetailGetName = mCompanyDetail.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CommonBindingAdapter.loadImage(this.companyLogo, mCompanyDetailGetLogo,
                    AppCompatResources.getDrawable(companyLogo.getContext(), R.drawable.icon_default));
            // Logo loading falls back to icon_default; the name goes through the library's text
            // adapter.
            TextViewBindingAdapter.setText(this.companyName, mCompanyDetailGetName);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): companyDetail
        flag mapping end*/
}
