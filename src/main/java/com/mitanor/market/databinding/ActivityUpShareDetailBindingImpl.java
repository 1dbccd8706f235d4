/*
 * Implements the detail-screen binding by locating fifteen binding slots once and refreshing views
 * from a bit mask of dirty flags. The constructor maps the layout into an array, hands typed
 * entries to the superclass, links the toolbar include and calls invalidateAll, which leaves only
 * the full-rebind bit set. Setters and include change callbacks OR bits into mDirtyFlags under the
 * object lock; executeBindings takes and clears the mask in one locked step, then updates only the
 * views whose bits are present. Of the three variables, only baseVM sets a bit, so it alone
 * reaches the toolbar include after construction.
 */
package com.mitanor.market.databinding;

import localCheatFragment.NumberFormatter;
import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import viewmodel.BaseVM;

public class ActivityUpShareDetailBindingImpl extends ActivityUpShareDetailBinding  {

    /**
     * Describes the one include: inside the view at index 0, the layout include_app_toolbar_common
     * fills slot 3 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views found by id; slots 4 to 14 come from here, while
     * slots 0 to 3 are filled from layout tags and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
                , new String[]{"include_app_toolbar_common"}
                , new int[]{3}
                , new int[]{R.layout.include_app_toolbar_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVLine, 4);
        sViewsWithIds.put(R.id.idIvGameMod, 5);
        sViewsWithIds.put(R.id.idMtvGameName, 6);
        sViewsWithIds.put(R.id.idSTop, 7);
        sViewsWithIds.put(R.id.idIvGameStar, 8);
        sViewsWithIds.put(R.id.idVLineScore, 9);
        sViewsWithIds.put(R.id.idMtvGameSize, 10);
        sViewsWithIds.put(R.id.idSBottom, 11);
        sViewsWithIds.put(R.id.idMtvUpLabel, 12);
        sViewsWithIds.put(R.id.idDpbGame, 13);
        sViewsWithIds.put(R.id.idVLineDesc, 14);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityUpShareDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 15-entry array, which the private
        // constructor below casts entry by entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUpShareDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single case handled in onFieldChange;
        // mtvEvaluateNum comes from slot 2 and sivGameIcon from slot 1, the two tagged views.
        super(bindingComponent, root, 1
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[13]
            , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.Space) bindings[11]
            , (android.widget.Space) bindings[7]
            , (com.mitanor.common.widget.ShapedImageView) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[9]
            );
        // The tags used to find bound views are cleared once the views are mapped, so these views
        // no longer carry the binding markers.
        this.mtvEvaluateNum.setTag(null);
        this.sivGameIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar include as a child of this binding, so a rebind it requests goes
        // through this binding instead of running on its own.
        setContainedBinding(this.includeAppToolbar);
        // Tags the root with this binding so later lookups on the root view find this instance.
        setRootTag(root);
        // Runs last because it sets the full-rebind bit and schedules the first executeBindings,
        // which needs every field above already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x10 replaces the initial all-ones value and any pending
                // bits, since every branch of executeBindings also fires on 0x10.
                mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty flags apart from this mask, so it has to be invalidated
        // explicitly.
        includeAppToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the toolbar.
        if (includeAppToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so a caller can tell the variable
        // was ignored.
        boolean variableSet = true;
        if (130 == variableId) {
            setUpShareDetailVM((com.mitanor.market.viewmodel.activity.personalcenter.UpShareDetailVM) variable);
        }
        else if (121 == variableId) {
            setSrlCommonVM((com.mitanor.market.viewmodel.part.SrlCommonVM) variable);
        }
        else if (20 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpShareDetailVM(@Nullable com.mitanor.market.viewmodel.activity.personalcenter.UpShareDetailVM UpShareDetailVM) {
        // Only stores the model: no dirty bit is set and no rebind is requested, so no view
        // changes when this is called.
        this.upShareDetailVM = UpShareDetailVM;
    }
    @Override
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.baseVM = BaseVM;
        synchronized(this) {
            // 0x8 is the baseVM bit; executeBindings tests it inside the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers with the same id that setVariable maps to setBaseVM.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setSrlCommonVM(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM SrlCommonVM) {
        // Like setUpShareDetailVM, stores the model without marking anything dirty or requesting a
        // rebind.
        this.srlCommonVM = SrlCommonVM;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include; any other id is ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Id 0 is the id data binding uses for all properties; returning true lets the base
            // class schedule a rebind.
            case 0: {
                synchronized(this) {
                    // Bit 0x1 makes hasPendingBindings report true, but no branch in
                    // executeBindings tests it.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so anything it observes follows this screen's
        // lifecycle.
        includeAppToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a setter running during the update
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the check and the call below use one value even if setBaseVM
        // runs meanwhile.
        BaseVM baseVM = this.baseVM;

        // 0x18 is 0x8 | 0x10. After setBaseVM alone the mask is 0x8, and 0x8 & 0x18 is 0x8, so the
        // toolbar gets the new model; after invalidateAll the mask is 0x10 and this fires as well.
        if ((dirtyFlags & 0x18L) != 0) {
            includeAppToolbar.setBaseVM(baseVM);
        }
        // Only the full-rebind bit reaches here, so the score text and icon are written after
        // invalidateAll and never on a variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setText(mtvEvaluateNum, mtvEvaluateNum.getResources().getString(R.string.game_score_s, NumberFormatter.formatDecimal(8.91F, "#0.0")));
            CommonBindingAdapter.loadImage(sivGameIcon, "123", AppCompatResources.getDrawable(sivGameIcon.getContext(), R.drawable.icon_default));
        }
        // Runs the include's pending bindings after its variable is set above, so it binds the new
        // baseVM in this same pass.
        executeBindingsOn(includeAppToolbar);
    }
    // Dirty flags: 0x1 toolbar include, 0x8 baseVM, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
