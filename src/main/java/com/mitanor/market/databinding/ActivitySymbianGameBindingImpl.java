/*
 * Binds the Symbian game screen. It maps 25 slots from the inflated tree into the base class's
 * fields, hosts the included phone pad as a nested binding, and keeps a dirty-flag word. The only
 * observed local field is the phone pad binding, whose change with field id 0 sets bit 0x1 through
 * onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the phone pad as well, so the nested binding is refreshed, queried and
 * lifecycle-bound together with this one. No view property is set from data.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

public class ActivitySymbianGameBindingImpl extends ActivitySymbianGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks everything pending until invalidateAll in the constructor resets it to 0b10.
     */
    public long dirtyFlags = -1L;

    static {
        // 25 slots, one per bindings index: slot 0 is the root, slot 1 holds the include's
        // container, and slot 2 receives the included phone pad binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The layout_j2me_phone_pad include sits inside the view at slot 1
        // (symbianPhonePadContainer), and its binding lands in slot 2.
        sIncludes.setIncludes(1, new String[]{"layout_j2me_phone_pad"},
                new int[]{2},
                new int[]{R.layout.layout_j2me_phone_pad});
        sViewsWithIds = new SparseIntArray();
        // Each remaining view with an id gets a fixed slot from 3 to 24. The constructor casts by
        // these same slots, so both places must change together.
        sViewsWithIds.put(R.id.idSymbianSurface, 3);
        sViewsWithIds.put(R.id.idSymbianKeyboard, 4);
        sViewsWithIds.put(R.id.idSymbianLoading, 5);
        sViewsWithIds.put(R.id.idIvLoadingCover, 6);
        sViewsWithIds.put(R.id.idIvLoadingCoverLayer, 7);
        sViewsWithIds.put(R.id.idSblvLoadingBrand, 8);
        sViewsWithIds.put(R.id.idSymbianLoadingText, 9);
        sViewsWithIds.put(R.id.idSymbianErrorGroup, 10);
        sViewsWithIds.put(R.id.idSymbianErrorText, 11);
        sViewsWithIds.put(R.id.idSymbianRetry, 12);
        sViewsWithIds.put(R.id.idIvPause, 13);
        sViewsWithIds.put(R.id.idClUnzip, 14);
        sViewsWithIds.put(R.id.idIvCover, 15);
        sViewsWithIds.put(R.id.idIvCoverLayer, 16);
        sViewsWithIds.put(R.id.idTvDesc, 17);
        sViewsWithIds.put(R.id.idSblvUnzipBrand, 18);
        sViewsWithIds.put(R.id.idSStart, 19);
        sViewsWithIds.put(R.id.idPbUnzip, 20);
        sViewsWithIds.put(R.id.idSEnd, 21);
        sViewsWithIds.put(R.id.idTvLoadingDesc, 22);
        sViewsWithIds.put(R.id.idTvProgress, 23);
        sViewsWithIds.put(R.id.idTvSymbianFps, 24);
    }

    public ActivitySymbianGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public ActivitySymbianGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one local observable field, the phone pad (local id 0). Slots are cast in
        // the base constructor's parameter order, not in index order; for example, clUnzip comes
        // from slot 14 and ivPause from slot 13.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (android.view.View) bindings[16]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.ImageButton) bindings[13]
                , (android.widget.ProgressBar) bindings[20]
                , (android.widget.Space) bindings[21]
                , (android.widget.Space) bindings[19]
                , (com.mitanor.market.widget.SimulatorBrandLoadingView) bindings[8]
                , (com.mitanor.market.widget.SimulatorBrandLoadingView) bindings[18]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (com.mitanor.market.widget.DotsProgress) bindings[9]
                , (com.mitanor.market.databinding.LayoutJ2mePhonePadBinding) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.Button) bindings[12]
                , (android.view.TextureView) bindings[3]
                , (com.mitanor.market.widget.DotsProgress) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
        );
        this.clRoot.setTag(null);
        // Links the nested phone pad binding to this one as its containing binding.
        setContainedBinding(this.symbianPhonePad);
        this.symbianPhonePadContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2; bit 0x1 is set separately by onPhonePadChanged.
            dirtyFlags = 0b10;
        }
        // Invalidating the nested binding as well means its views are also rebound on the next
        // pass.
        symbianPhonePad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the phone pad counts as pending here even when this binding's own flags
        // are zero.
        if (symbianPhonePad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the nested binding observes under the same lifecycle as
        // this one.
        symbianPhonePad.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPhonePadChanged((LayoutJ2mePhonePadBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onPhonePadChanged(LayoutJ2mePhonePadBinding PhonePad, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; other ids return false and leave the
        // flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being inspected, since no view here reads data; the
            // phone pad is still executed so its own pending bindings run.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(symbianPhonePad);
    }
}
