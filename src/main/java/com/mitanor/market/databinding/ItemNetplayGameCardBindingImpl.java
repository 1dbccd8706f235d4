/*
 * Binds one game card row by loading an AppJsonSimulator's list cover into a rounded-top image and
 * writing its name into a text view. The constructor locates the views once through mapBindings,
 * then marks everything dirty. Each later setSimulator call raises a dirty bit and requests a
 * rebind. executeBindings reads and clears the flags under a lock, and writes the views only when
 * the data bit or the full-invalidate bit is set.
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

public class ItemNetplayGameCardBindingImpl extends ItemNetplayGameCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x4. Bit 0x2 marks a new simulator and 0x4 marks a full invalidate.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The two views that carry only an id go to slots 3 and 4. mapBindings is told there are 5
        // slots, so slots 0 to 2 are the tagged root, cover and name views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvRoomCount, 3);
        sViewsWithIds.put(R.id.idTvDesc, 4);
    }

    public ItemNetplayGameCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public ItemNetplayGameCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order differs from the parameter order, because slot 4 is passed before slots 2
        // and 3. Renumbering views in the layout must be matched here.
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // The layout-time binding tags are only needed by mapBindings to find the views, so they
        // are cleared once the views are held in fields.
        this.cardRoot.setTag(null);
        this.cover.setTag(null);
        this.name.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidate bit is set, and it falls inside executeBindings' 0x6 mask,
            // so the first pass writes both views even before any simulator is set.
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
            setRoomCount((Integer) variable);
        } else if (95 == variableId) {
            setSimulator((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRoomCount(@Nullable Integer RoomCount) {
            this.mRoomCount = RoomCount;
    }
    @Override
    public void setSimulator(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator Simulator) {
            this.mSimulator = Simulator;
        // The bit is set under the same lock executeBindings uses to take and clear the flags, so
        // a change made during a pass is kept for the next one.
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
        com.mitanor.market.repository.entry.AppJsonSimulator simulator = this.mSimulator;
        java.lang.String simulatorListCover = null;
        java.lang.String name = null;
        // Mask 0x6 is 0x2 (new simulator) or 0x4 (invalidate). Example: after construction the
        // flags are 0x4, and 0x4 & 0x6 = 4, so this branch runs. With a null simulator both
        // strings stay null, yet the views are still written.
        if ((dirtyFlags & 0x6L) != 0) {


                if (simulator != null) {
                    // read simulator.listCover
                    simulatorListCover = simulator.getListCover();
                    // read simulator.name
                    name = simulator.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The radius is the dp_7 dimension converted to pixels, only the top corners are
            // rounded, and icon_default_third is passed as the fallback drawable.
            CommonBindingAdapter.loadRoundedImageFit(this.cover, simulatorListCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.icon_default_third), this.cover.getResources().getDimension(R.dimen.dp_7), jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.TOP);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, name);
        }
    }
}
