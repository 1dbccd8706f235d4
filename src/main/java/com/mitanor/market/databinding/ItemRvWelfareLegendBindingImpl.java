/*
 * Implements the legend item binding by recording pending work in a bit mask and applying the
 * AppJson item's logo, name and watermark to views when that mask calls for it. setItem and
 * invalidateAll set bits and request a rebind, and the two included bindings report their changes
 * through onFieldChange, which sets further bits. executeBindings reads and clears the mask under
 * the object lock, updates views, then always runs the included bindings. Position and presenter
 * are stored but never make the binding dirty.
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
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.imageview.ShapeableImageView;

import presenter2.Marker;

/**
 * Meaning of the dirty bits: 1 label binding changed, 2 properties binding changed, 8 item
 * replaced, 32 everything invalidated. Only 8 and 32 drive this class's own view updates.
 */
public class ItemRvWelfareLegendBindingImpl extends ItemRvWelfareLegendBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slot layout: 0 root, 1 icon, 2 watermark image, 3 name, 4 and 5 the included layouts, 6
        // the title view.
        IncludedLayouts includedLayouts = new IncludedLayouts(7);
        sIncludes = includedLayouts;
        // Both includes sit directly under slot 0 and are stored in slots 4 and 5, matching the
        // casts in the second constructor.
        includedLayouts.setIncludes(0, new String[]{"layout_game_label", "layout_game_properties"}, new int[]{4, 5}, new int[]{R.layout.layout_game_label, R.layout.layout_game_properties});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The title view is found by its R.id and put in slot 6; no binding code here writes to
        // it.
        sparseIntArray.put(R.id.game_title, 6);
    }

    public ItemRvWelfareLegendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated root and fills 7 slots according to the two static
        // tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvWelfareLegendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 is for the two included bindings, which onFieldChange sees as
        // local fields 0 and 1.
        super(bindingComponent, root, 2, (ShapeableImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[6], (LayoutGameLabelBinding) bindings[4], (LayoutGamePropertiesBinding) bindings[5], (ImageView) bindings[2]);
        // invalidateAll below overwrites this all-ones value with 32, so the first pass refreshes
        // all views.
        this.mDirtyFlags = -1L;
        // Once the views are located, their tags are set back to null.
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameName.setTag(null);
        // Each included binding gets this binding as its containing binding.
        setContainedBinding(this.includeGameLabel);
        setContainedBinding(this.includeGameProperties);
        this.ivGameMod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.mitanor.market.databinding.ItemRvWelfareLegendBinding
    public void setItem(@Nullable AppJson item) {
        // The item is stored before its dirty bit is set, so executeBindings reads the new value
        // after taking the mask.
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // 95 matches the id that setVariable routes to setItem.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 96, 95 and 97 route to position, item and presenter. Any other id returns false as
        // not handled, and a value of the wrong type fails its cast.
        if (96 == variableId) {
            setPosition((Integer) variable);
            return true;
        } else if (95 == variableId) {
            setItem((AppJson) variable);
            return true;
        } else if (97 != variableId) {
            return false;
        } else {
            setPresenter((Marker) variable);
            return true;
        }
    }

    @Override // com.mitanor.market.databinding.ItemRvWelfareLegendBinding
    public void setPosition(@Nullable Integer position) {
        // Stores the value and nothing else, so changing only the position redraws nothing.
        this.mPosition = position;
    }

    @Override // com.mitanor.market.databinding.ItemRvWelfareLegendBinding
    public void setPresenter(@Nullable Marker presenter) {
        // The presenter is stored without setting any dirty bit or requesting a rebind.
        this.mPresenter = presenter;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the label binding and 1 the properties binding; other ids return false.
        if (localFieldId == 0) {
            return onGameLabelChanged((LayoutGameLabelBinding) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onGamePropertiesChanged((LayoutGamePropertiesBinding) object, fieldId);
    }

    public final boolean onGameLabelChanged(LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
        // Only whole-object changes (fieldId 0) set bit 1. A true result makes ViewDataBinding
        // schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onGamePropertiesChanged(LayoutGamePropertiesBinding IncludeGameProperties, int fieldId) {
        // Same as the label handler, setting bit 2 instead.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String item;
        boolean apply;
        String item2;
        String item3;
        synchronized (this) {
            // Reading and zeroing the mask together under the setters' lock keeps any bit set
            // during the updates below for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AppJson appJson = this.mItem;
        String str = null;
        boolean z = false;
        // 40 = 8 | 32. A properties-only change sets 2, and 2 & 40 = 0, so these views are left
        // alone.
        if ((dirtyFlags & 40) != 0) {
            // With no item, logo, name and watermark are all null and the mod image ends up
            // hidden.
            if (appJson != null) {
                item3 = appJson.getWatermarkUrl();
                item = appJson.getLogo();
                item2 = appJson.getName();
            } else {
                item3 = null;
                item = null;
                item2 = null;
            }
            // TextUtils.isEmpty is true for null or empty, so only a non-empty watermark URL shows
            // the mod image.
            apply = !TextUtils.isEmpty(item3);
            z = apply;
            str = item3;
        } else {
            item2 = null;
            item = null;
            apply = false;
        }
        if ((40 & dirtyFlags) != 0) {
            // The logo URL is passed together with icon_default as the third argument.
            CommonBindingAdapter.loadImage(this.gameIcon, item, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.gameName, item2);
            CommonBindingAdapter.setVisible(this.ivGameMod, z);
            // loadImage still receives the watermark URL when the view is hidden, with null as the
            // third argument.
            CommonBindingAdapter.loadImage(this.ivGameMod, str, null);
        }
        // Runs both included bindings on every pass regardless of this mask.
        executeBindingsOn(this.includeGameLabel);
        executeBindingsOn(this.includeGameProperties);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 32 replaces the mask rather than being ORed in; it alone passes the 40 test in
            // executeBindings.
            this.mDirtyFlags = 32;
        }
        this.includeGameLabel.invalidateAll();
        this.includeGameProperties.invalidateAll();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work here or in either included binding counts; the children are queried
            // after the lock is released.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return this.includeGameProperties.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includeGameLabel.setLifecycleOwner(lifecycleOwner);
        this.includeGameProperties.setLifecycleOwner(lifecycleOwner);
    }
}
