/*
 * Fills the series card from a SimulatorHotSeriesInfo, pushing only its image URL into the cover
 * view with rounded top corners and a placeholder. The constructor finds the four views, clears
 * their layout tags and calls invalidateAll, so the first executeBindings writes the cover.
 * Afterwards setData sets dirty bit 0x2, notifies listeners and requests a rebind. executeBindings
 * swaps the flags to zero under a lock and redraws only if the data bit or the invalidate bit is
 * present.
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

public class ItemNetplaySeriesCardBindingImpl extends ItemNetplaySeriesCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts fully dirty. Bit 0x2 marks new data and bit 0x4 marks a full invalidate.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The room count and caption views have ids but no binding tags, so they are placed at
        // slots 2 and 3 of the 4-slot array.
        sViewsWithIds.put(R.id.idTvRoomCount, 2);
        sViewsWithIds.put(R.id.idTvCaption, 3);
    }

    public ItemNetplaySeriesCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ItemNetplaySeriesCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 (caption) is passed before slot 2 (room count) to match the parameter order of
        // the abstract constructor.
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.clRoot.setTag(null);
        this.ivCover.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidate bit, which lies inside the 0x6 mask, so the next pass loads
            // the cover whether or not data was set.
            mDirtyFlags = 0x4L;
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
        // 96 and 95 are the generated BR ids of the position and data variables
        if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (95 == variableId) {
            setData((com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
            this.position = Position;
    }
    @Override
    public void setData(@Nullable com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo Data) {
            this.data = Data;
        // The bit is raised under the lock that executeBindings holds when it takes and zeroes the
        // flags, so no update is lost between the two.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        com.mitanor.market.simulator.bean.SimulatorHotSeriesInfo data = this.data;
        java.lang.String dataImg = null;

        // Example: setData gives flags 0x2, and 0x2 & 0x6 = 2, so the image is read. If data is
        // null, dataImg stays null and the cover is still written.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.img
                    dataImg = data.getImg();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The fallback is icon_default and the radius is dp_7 in pixels, applied to the top
            // corners only.
            CommonBindingAdapter.loadRoundedImageFit(this.ivCover, dataImg, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_default), this.ivCover.getResources().getDimension(R.dimen.dp_7), jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
        }
    }
}
