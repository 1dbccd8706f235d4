/*
 * Fills the ranking row's views from an AppJson and keeps the nested label binding in step.
 * setAppJson stores the value, sets a dirty bit and asks for a rebind. executeBindings later takes
 * and clears the bits under a lock, reads the logo, name and watermark URL, and pushes them into
 * the icon, name and type views. It then runs the nested binding. Every read or write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

public class ItemRvOnlineRankingBindingImpl extends ItemRvOnlineRankingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six view slots. Slot 0, the root, includes layout_game_label into slot 4, and
        // the title view found by id takes slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[]{"layout_game_label"},
            new int[]{4},
            new int[]{R.layout.layout_game_label});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idGameTitle, 5);
    }

    public ItemRvOnlineRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemRvOnlineRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Binding tags are cleared only on views reached through them; gameTitle, found by id, is
        // left alone.
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameName.setTag(null);
        setContainedBinding(this.includeGameLabel);
        this.appTypeView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the row binds even before
        // setAppJson is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones initial value with only the
                // full-invalidation bit 0x4.
                mDirtyFlags = 0x4L;
        }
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
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 95 is recognised. Any other id returns false, so the caller learns that the
        // variable does not belong to this layout.
        if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable AppJson AppJson) {
        this.mAppJson = AppJson;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGameLabel((com.mitanor.market.databinding.LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the nested binding counts. It sets bit 0x1, which the 0x6 mask in
     * executeBindings ignores, so the row's own views are not redone and only executeBindingsOn
     * refreshes the label.
     */
    public final boolean onChangeIncludeGameLabel(LayoutGameLabelBinding IncludeGameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a setter called during this pass
            // marks work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJson appJson = mAppJson;
        java.lang.String appJsonWatermarkUrl = null;
        java.lang.String appJsonLogo = null;
        boolean appJsonWatermarkUrlIsEmpty = false;
        java.lang.String appJsonName = null;

        // Mask 0x6 matches a new AppJson (0x2) or a full invalidation (0x4). With a null AppJson
        // every string stays null, TextUtils.isEmpty returns true and the type image is hidden.
        if ((dirtyFlags & 0x6L) != 0) {



                if (appJson != null) {
                    // read appJson.watermarkUrl
                    appJsonWatermarkUrl = appJson.getWatermarkUrl();
                    // read appJson.logo
                    appJsonLogo = appJson.getLogo();
                    // read appJson.name
                    appJsonName = appJson.getName();
                }


                // read TextUtils.isEmpty(appJson.watermarkUrl)
                appJsonWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(appJsonWatermarkUrl);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CommonBindingAdapter.loadImage(this.gameIcon, appJsonLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameName, appJsonName);
            CommonBindingAdapter.setVisible(this.appTypeView, !appJsonWatermarkUrlIsEmpty);
            CommonBindingAdapter.loadImage(this.appTypeView, appJsonWatermarkUrl, ((android.graphics.drawable.Drawable)null));
        }
        // The nested label binding runs on every pass, whichever bits were set.
        executeBindingsOn(includeGameLabel);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeGameLabel
        flag 1 (0x2L): appJson
        flag 2 (0x4L): null
    flag mapping end*/
}
