/*
 * Binds one AppJson item to a grid cell. The item's logo, name, score and creation date go into
 * image and text views, and a watermark image is shown only when its URL is non-empty. setItem
 * sets bit 0x2 in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * flags under the lock and refreshes the item views only when bit 0x2 or the 0x8 full-invalidation
 * bit is set. The nested label layout is a contained binding observed as local field 0, so its
 * changes, pending state, lifecycle owner and bind passes all run through this binding.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;

import app.storage2.DateTimeUtils;

public class ItemRvHomeDiscountGridChildBindingImpl extends ItemRvHomeDiscountGridChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots: slot 6 holds the label layout included inside the root view in slot
        // 0, and slot 7 is the title view found only by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_game_label"}, new int[] {6},
                new int[] {R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvGameTitle, 7);
    }

    public ItemRvHomeDiscountGridChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeDiscountGridChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves one observed slot, used for the included label binding;
        // the array positions map 0 to the root, 1 to the app icon, 2 to the watermark image, 3 to
        // the name, 4 to the score and 5 to the open time.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag that mapBindings read to locate each view.
        this.clRoot.setTag(null);
        setContainedBinding(this.includeGameLabel);
        this.ivAppType.setTag(null);
        this.sivAppIcon.setTag(null);
        this.tvAppOpenTime.setTag(null);
        this.tvAppScore.setTag(null);
        this.tvGameName.setTag(null);
        setRootTag(root);
        // Queues the first pass so the views are filled before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xa mask that executeBindings checks, so the next pass
                // recomputes every item-derived view.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the label too, so a full rebind refreshes both layouts.
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included label also counts, since executeBindings runs it as well.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setItem((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (96 == variableId) {
            // setPosition only stores the value; executeBindings never reads the position, so this
            // needs no dirty bit.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.mitanor.market.repository.entry.AppJson Item) {
        this.mItem = Item;
        synchronized(this) {
            // A null item still sets the bit and triggers a pass that fills the views from
            // defaults.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings then share one lifecycle owner.
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included label binding registered by setContainedBinding.
                return onLayoutGameLabelChanged((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onLayoutGameLabelChanged(com.mitanor.market.databinding.LayoutGameLabelBinding LayoutGameLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is outside the 0xa mask, so a label change only reaches
                        // executeBindingsOn(includeGameLabel), not this item's own views.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setItem arriving during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemWatermarkUrlIsEmpty = false;
        float itemScore = 0f;
        java.lang.String itemWatermarkUrl = null;
        java.lang.String itemLogo = null;
        java.lang.String itemScoreText = null;
        java.lang.String itemOpenTimeText = null;
        long itemCreatedAt = 0;
        java.lang.String itemName = null;
        com.mitanor.market.repository.entry.AppJson item = this.mItem;

        if ((dirtyFlags & 0xaL) != 0) {

                // With a null item every field keeps its default: null strings, score 0f and
                // createdAt 0.
                if (item != null) {
                    itemWatermarkUrl = item.getWatermarkUrl();
                    itemLogo = item.getLogo();
                    itemScore = item.getScore();
                    itemCreatedAt = item.getCreatedAt();
                    itemName = item.getName();
                }

                itemWatermarkUrlIsEmpty = TextUtils.isEmpty(itemWatermarkUrl);
                // String concatenation gives Float's text form, e.g. 4.5f becomes "4.5" and 4f
                // becomes "4.0"; a null item shows "0.0".
                itemScoreText = (itemScore) + ("");
                // createdAt is in seconds
                itemOpenTimeText = (DateTimeUtils.formatMillisWith((itemCreatedAt)*1000, "yyyy-MM-dd")) + (" · 上线");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null or empty URL hides the watermark view; loadImage still receives the URL, with
            // no placeholder.
            CommonBindingAdapter.setVisible(this.ivAppType, !itemWatermarkUrlIsEmpty);
            CommonBindingAdapter.loadImage(this.ivAppType, itemWatermarkUrl, null);
            // The default icon drawable is passed as the placeholder argument for the logo.
            CommonBindingAdapter.loadImage(this.sivAppIcon, itemLogo, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppOpenTime, itemOpenTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppScore, itemScoreText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, itemName);
        }
        // Runs the label's own pending bindings after this item's views are set.
        executeBindingsOn(includeGameLabel);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
