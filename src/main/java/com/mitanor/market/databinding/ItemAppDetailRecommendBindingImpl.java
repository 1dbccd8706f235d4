/*
 * Shows one AppJson in a recommend item. The app's logo is loaded into the icon with a default
 * drawable, a watermark image is shown only when its URL is non-empty, and the app name goes into
 * a text view. Only setApp marks dirtyFlags and requests a rebind. setPosition and setCallback
 * just store their values, so they never cause executeBindings to run. executeBindings takes and
 * clears the flags under the lock and rewrites all three views when the app bit or the full-rebind
 * bit is set.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import app.callback.ItemCallback;

public class ItemAppDetailRecommendBindingImpl extends ItemAppDetailRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no views mapped by id, mapBindings fills all four slots from the layout's binding
        // tags.
        sViewsWithIds = null;
    }

    /**
     * Bit 0x2 means the app changed and bit 0x8 means a full rebind; executeBindings tests both
     * with mask 0xa.
     */
    private long dirtyFlags = -1;

    public ItemAppDetailRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAppDetailRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon, 2 the watermark, 3 the name and 0 the root layout, in the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.mitanor.common.widget.ShapedImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.imageIcon.setTag(null);
        this.imageWatermark.setTag(null);
        this.textName.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Three ids are routed: 56 to position, 55 to app and 57 to callback. Any other id returns
        // false.
        if (56 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (55 == variableId) {
            setApp((AppJson) variable);
        }
        else if (57 == variableId) {
            setCallback((ItemCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Sets no dirty bit and requests no rebind, so changing only the position redraws nothing.
        this.mPosition = Position;
    }

    @Override
    public void setApp(@Nullable AppJson App) {
        this.mApp = App;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable ItemCallback Callback) {
        // Same as setPosition: the callback is stored, but no view is touched.
        this.mCallback = Callback;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock keeps a concurrent setApp from losing its
        // bit.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppJson app = mApp;
        boolean mAppWatermarkUrlIsEmpty = false;
        java.lang.String appName = null;
        java.lang.String mAppWatermarkUrl = null;
        java.lang.String mAppLogo = null;

        // For example, after construction the flags are 0x8, and 0x8 & 0xa = 8. After only setApp
        // they are 0x2, and 0x2 & 0xa = 2. Either way the views are rewritten.
        if ((dirtyFlags & 0xaL) != 0) {
                    // A null app leaves logo, watermark URL and name null, so the watermark counts
                    // as empty.
                    if (app != null) {
                        // read mApp.watermarkUrl
                        mAppWatermarkUrl = app.getWatermarkUrl();
                        // read mApp.logo
                        mAppLogo = app.getLogo();
                        // read mApp.name
                        appName = app.getName();
                    }


                    // read mApp.watermarkUrl.empty
                    mAppWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(mAppWatermarkUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The icon passes R.drawable.icon_default, resolved with AppCompatResources from the
            // icon's context, as the third argument; the watermark passes null there.
            CommonBindingAdapter.loadImage(this.imageIcon, mAppLogo, AppCompatResources.getDrawable(this.imageIcon.getContext(), R.drawable.icon_default));
            // the watermark is only shown when the app has one
            CommonBindingAdapter.setVisible(this.imageWatermark, !mAppWatermarkUrlIsEmpty);
            // Visibility is set before loading, so an empty or null watermark URL gives setVisible
            // false, and loadImage still receives that URL.
            CommonBindingAdapter.loadImage(this.imageWatermark, mAppWatermarkUrl, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, appName);
        }
    }
}
