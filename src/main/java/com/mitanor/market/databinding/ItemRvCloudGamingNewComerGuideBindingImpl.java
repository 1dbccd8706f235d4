/*
 * Binds a CouponsInfo to the guide image. Setting it marks dirty bit 0x1 and requests a rebind,
 * and executeBindings then passes the info's logo to loadRoundedImageFit together with the
 * icon_default_third drawable and the dp_6 size. Bit 0x4 from invalidateAll forces the same call
 * on the first pass. The position variable is accepted and stored but is never read during
 * binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.choiceness.CouponsInfo;

public class ItemRvCloudGamingNewComerGuideBindingImpl extends ItemRvCloudGamingNewComerGuideBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIds;

    static {
        includedLayouts = null;
        sparseViewIds = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set and is replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ItemRvCloudGamingNewComerGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two slots: the root ConstraintLayout at 0 and the guide image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseViewIds));
    }

    public ItemRvCloudGamingNewComerGuideBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Uses zero local fields, because CouponsInfo is read once per pass and is not observed
        // for changes.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.guideImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Here id 95 carries the CouponsInfo and 96 carries the position; other ids return false.
        if (95 == variableId) {
            setCouponsInfo((CouponsInfo) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value; executeBindings never reads position, so no dirty bit or rebind
        // is requested.
        this.position = Position;

    }

    @Override
    public void setCouponsInfo(@Nullable CouponsInfo CouponsInfo) {
        this.couponsInfo = CouponsInfo;
        synchronized (this) {
            // 0x1 passes the 0x5 mask in executeBindings, so the logo is loaded again on the next
            // pass.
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
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change made during this pass
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String couponsInfoLogo = null;
        CouponsInfo couponsInfo = this.couponsInfo;

        // Mask 0x5 combines the coupon bit 0x1 with the full-invalidation bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {


            if (couponsInfo != null) {
                // read couponsInfo.logo
                couponsInfoLogo = couponsInfo.getLogo();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // When couponsInfo is null, the logo passed is null. The float argument is the dp_6
            // dimension, already converted to pixels by getDimension.
            CommonBindingAdapter.loadRoundedImageFit(this.guideImage, couponsInfoLogo, AppCompatResources.getDrawable(guideImage.getContext(), R.drawable.icon_default_third), this.guideImage.getResources().getDimension(R.dimen.dp_6), null);
        }
    }
}
