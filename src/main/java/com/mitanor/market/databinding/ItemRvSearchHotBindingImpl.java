/*
 * Binds a hot-search row from a SearchHostInfo: the logo is loaded into the icon view, and the
 * watermark URL both sets the type image's visibility and is loaded into it. setItemData sets bit
 * 0x2 and invalidateAll sets bit 0x4; executeBindings takes and clears the bits under lock and
 * applies values when either bit is set. The title view is found by id and gets no value here, and
 * setItemPosition only stores its argument.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.SearchHostInfo;

public class ItemRvSearchHotBindingImpl extends ItemRvSearchHotBinding  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title view is located by id into slot 3 of the four-slot bindings array rather than
        // by a binding tag, so it is not retagged below.
        sViewsWithIds.put(R.id.idTvAppTitle, 3);
    }

    public ItemRvSearchHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemRvSearchHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 icon, 2 type image and 3 title, and each cast matches the
        // superclass parameter in that position.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.appTypeView.setTag(null);
        this.appIconView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind once every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside the 0x6 mask, so a full invalidate rebinds from the current
                // item.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.SearchHostInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable SearchHostInfo ItemData) {
        this.searchHostInfo = ItemData;
        synchronized(this) {
            // Setting the bit under the lock used by the snapshot in executeBindings keeps a
            // change that arrives mid-bind for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields are registered, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together, so a bit set after this point waits for the
            // next bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appIconViewLogo = null;
        boolean appTypeViewVisible = false;
        com.mitanor.market.repository.entry.SearchHostInfo itemData = this.searchHostInfo;
        java.lang.String appTypeViewWatermarkUrl = null;

        // The mask 0x6 covers item bit 0x2 and invalidate bit 0x4; for example, after setItemData
        // alone, 0x2 & 0x6 = 0x2.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null item leaves both URLs null and visibility false, and those values are
                // still applied below.
                if (itemData != null) {
                    // read itemData.watermarkUrl
                    appTypeViewWatermarkUrl = itemData.getWatermarkUrl();
                    // read itemData.logo
                    appIconViewLogo = itemData.getLogo();
                }


                // read !TextUtils.isEmpty(itemData.watermarkUrl)
                appTypeViewVisible = !TextUtils.isEmpty(appTypeViewWatermarkUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes false when the watermark URL is null or empty.
            CommonBindingAdapter.setVisible(this.appTypeView, appTypeViewVisible);
            CommonBindingAdapter.loadImage(this.appTypeView, appTypeViewWatermarkUrl, null);
            android.widget.ImageView view = this.appIconView;
            // The icon loader receives the icon_default drawable resolved from the view's context;
            // the type image load above passes null instead.
            CommonBindingAdapter.loadImage(view, appIconViewLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), R.drawable.icon_default));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
