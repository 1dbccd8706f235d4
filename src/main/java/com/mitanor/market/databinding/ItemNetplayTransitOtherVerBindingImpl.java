/*
 * Fills a compact simulator tile by loading the AppJsonSimulator's logo into a cover with rounded
 * top corners and putting its name in a text view. The constructor maps the three tagged views,
 * clears their tags and invalidates everything. setData sets dirty bit 0x1, notifies observers and
 * requests a rebind. executeBindings takes and zeroes the flags under a lock, then writes both
 * views when bit 0x1 or 0x2 is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class ItemNetplayTransitOtherVerBindingImpl extends ItemNetplayTransitOtherVerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts fully dirty. Bit 0x1 marks new data and bit 0x2 marks a full invalidate.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // All three views carry binding tags, so no id-only map is needed and mapBindings is given
        // 3 slots.
        sViewsWithIds = null;
    }

    public ItemNetplayTransitOtherVerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public ItemNetplayTransitOtherVerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.clRoot.setTag(null);
        this.ivCover.setTag(null);
        this.tvName.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With only one variable, the invalidate bit is 0x2 instead of 0x4 as in the
            // two-variable cards.
            mDirtyFlags = 0x2L;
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
        // 95 is the generated BR id of the data variable
        if (95 == variableId) {
            setData((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator Data) {
            this.data = Data;
        synchronized (this) {
            // The bit is raised under the same lock executeBindings uses, so a change made while a
            // pass runs is applied on the next pass.
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJsonSimulator data = this.data;
        java.lang.String dataLogo = null;
        java.lang.String dataName = null;

        // Mask 0x3 covers data (0x1) and invalidate (0x2). Example: flags 0x2 after construction
        // give 0x2 & 0x3 = 2, so the views are written, with null strings if data is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.logo
                    dataLogo = data.getLogo();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This tile uses a larger dp_12 radius on the top corners and the icon_default
            // fallback. The name is set in the same pass so the logo and text stay in step.
            CommonBindingAdapter.loadRoundedImageFit(this.ivCover, dataLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default), this.ivCover.getResources().getDimension(R.dimen.dp_12), jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataName);
        }
    }
}
