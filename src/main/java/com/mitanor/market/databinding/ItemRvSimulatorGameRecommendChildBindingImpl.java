/*
 * Binds one ranked entry of a simulator game recommendation list: a position number and an
 * AppJsonSimulator whose logo and name fill an image and a title. Setters store a value, set its
 * bit in mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots
 * and clears those bits and updates only the views whose inputs changed. The position drives a
 * second text view that shows the one-based rank, in green for the first three entries and in
 * another color otherwise. The constructor ends with invalidateAll so the first pass writes every
 * view.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonSimulator;

public class ItemRvSimulatorGameRecommendChildBindingImpl extends ItemRvSimulatorGameRecommendChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // idTvPosition is mapped to slot 4 of the bindings array so mapBindings finds that view by
        // its id; it has no expression, so its tag is not reset below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvPosition, 4);
    }

    // bit 0: position, bit 1: simulator, bit 2: full rebind
    public long mDirtyFlags = -1L;

    public ItemRvSimulatorGameRecommendChildBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                        @NonNull View root) {
        // mapBindings fills a five-slot array with the root and its child views, and the
        // three-argument constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemRvSimulatorGameRecommendChildBindingImpl(DataBindingComponent bindingComponent,
                                                        View root,
                                                        Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // Tags that were used to locate bound views are reset to null once the views are held in
        // fields.
        this.clRoot.setTag(null);
        this.ivLogo.setTag(null);
        this.tvTitle.setTag(null);
        // Slot 1 is kept in a field declared in this class rather than passed to the base
        // constructor.
        this.tvPosition2 = (android.widget.TextView) bindings[1];
        this.tvPosition2.setTag(null);
        setRootTag(root);
        // The first executeBindings sees the full-rebind bit and fills every view before any
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 2 alone matches both the 0x5 and 0x6 masks in
            // executeBindings, so any pending bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the flags start at -1
            // and are then set to the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 96 or 95 returns false, telling the caller this binding does not own
        // that variable; a value of the wrong type throws ClassCastException.
        if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (95 == variableId) {
            setSimulator((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized (this) {
            // The lock keeps this OR from interleaving with executeBindings, which reads and
            // zeroes the flags under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setSimulator(@Nullable AppJsonSimulator Simulator) {
        this.mSimulator = Simulator;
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
        // Snapshot and clear happen in one locked step, so a setter that runs during the rest of
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = this.mPosition;
        boolean positionGetValue = false;
        java.lang.String simulatorLogo = null;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        java.lang.String simulatorName = null;
        int tvPosition2AndroidColorBlackTvPosition2AndroidColorGreen = 0;
        java.lang.String positionInt1 = null;
        AppJson simulator = this.mSimulator;

        // Runs when the position changed or a full rebind is pending; safeUnbox turns a null
        // position into 0. Example: position 2 gives the text "3 " and the green color, while
        // position 3 gives "4 " and the other color.
        if ((dirtyFlags & 0x5L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
            positionInt1 = (androidxDatabindingViewDataBindingSafeUnboxPosition + 1) + " ";
            // the first three entries are highlighted
            positionGetValue = androidxDatabindingViewDataBindingSafeUnboxPosition < 3;
            if ((dirtyFlags & 0x5L) != 0) {
                if (positionGetValue) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        // A null simulator leaves logo and name null, and those nulls are still pushed to the
        // views below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (simulator != null) {
                simulatorLogo = simulator.getLogo();
                simulatorName = simulator.getName();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            if (positionGetValue) {
                // The color is resolved through the view's own resources.
                tvPosition2AndroidColorBlackTvPosition2AndroidColorGreen = getColorFromResource(this.tvPosition2, R.color.green_31BC63);
            } else {
                tvPosition2AndroidColorBlackTvPosition2AndroidColorGreen = getColorFromResource(this.tvPosition2, R.color.black_3);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // The logo is loaded with icon_default as its drawable argument and a corner size from
            // dp_6; the title takes the name.
            CommonBindingAdapter.loadRoundedImageFit(this.ivLogo, simulatorLogo, AppCompatResources.getDrawable(this.ivLogo.getContext(), R.drawable.icon_default), this.ivLogo.getResources().getDimension(R.dimen.dp_6), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, simulatorName);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition2, positionInt1);
            this.tvPosition2.setTextColor(tvPosition2AndroidColorBlackTvPosition2AndroidColorGreen);
        }
    }

    @NonNull
    public final TextView tvPosition2;
}
