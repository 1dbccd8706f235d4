/*
 * Binds one AppJson to a game row. executeBindings reads the app's id, logo, watermark URL, name
 * and remark and pushes them into the icon, name, remark and watermark views, and it shows the
 * whole row only for a positive id. The row contains an included label layout (gameLabel)
 * registered as observed field 0. Invalidation, pending-state checks, the lifecycle owner and each
 * binding pass are all forwarded to that included binding. setApp stores the app, sets a bit in
 * mDirtyFlags under a lock and requests a rebind; executeBindings then takes and clears the bits
 * and updates the views they cover.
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

public class ItemRvOnlineNewGameDynamicBindingImpl extends ItemRvOnlineNewGameDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven view slots are mapped. Slot 0, the root, includes layout_game_label into slot 5,
        // and the title view is found by its id and placed in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{5}, new int[]{com.mitanor.market.R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idGameTitle, 6);
    }

    public ItemRvOnlineNewGameDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemRvOnlineNewGameDynamicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed field 0 for gameLabel, which onFieldChange
        // depends on.
        super(bindingComponent, root, 1
                , (ShapeableImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (LayoutGameLabelBinding) bindings[5]
                , (ImageView) bindings[2]
                );
        // Tags are cleared only on the views located during mapping; gameTitle was found by id and
        // keeps its own tag.
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameName.setTag(null);
        this.gameRemark.setTag(null);
        // Links gameLabel to this binding as its container; executeBindings later drives it
        // through executeBindingsOn.
        setContainedBinding(this.gameLabel);
        this.appTypeIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x10 is the full-invalidation bit, and it falls inside the 0x12 mask in
                // executeBindings, so every app-driven view is refreshed.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included label also counts, so a caller that waits on this row waits
        // for both bindings.
        if (gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 95, 97 and 96 are accepted. Any other id returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (95 == variableId) {
            setApp((AppJson) variable);
        }
        else if (97 == variableId) {
            setLabelData((Marker) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setApp(@Nullable AppJson App) {
        this.app = App;
        synchronized(this) {
            // Bit 0x2 marks the app as changed; when executeBindings sees it, it refreshes every
            // app view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setLabelData(@Nullable Marker LabelData) {
        // Only the field is stored here. No dirty bit is set and no rebind is requested, and the
        // same holds for setPosition.
        this.labelData = LabelData;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameLabel((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGameLabel(LayoutGameLabelBinding GameLabel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Bit 0x1 lies outside the 0x12 mask, so it
        // changes no view in this binding itself.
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
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appWatermarkUrl = null;
        java.lang.String appLogo = null;
        AppJson app = this.app;
        int appId = 0;
        boolean appIdGreaterThan0 = false;
        java.lang.String appName = null;
        java.lang.String appRemark = null;
        boolean idealStrParaAppWatermarkUrlIsNotEmpty = false;

        // Runs when the app changed (0x2) or after invalidateAll (0x10); for example, 0x10 & 0x12
        // = 0x10, which is non-zero.
        if ((dirtyFlags & 0x12L) != 0) {

                // With a null app the defaults stand: id 0 hides the row, the name and remark
                // become null, and the empty watermark URL hides the watermark icon.
                if (app != null) {
                    appId = app.getId();
                    appWatermarkUrl = app.getWatermarkUrl();
                    appLogo = app.getLogo();
                    appRemark = app.getRemark();
                    appName = app.getName();
                }

                // Only a positive id shows gameLayout; an id of 0 or below hides it.
                appIdGreaterThan0 = appId > 0;

                idealStrParaAppWatermarkUrlIsNotEmpty = !TextUtils.isEmpty(appWatermarkUrl);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // loadImage receives icon_default together with the logo URL, including when the logo
            // is null.
            CommonBindingAdapter.loadImage(this.gameIcon, appLogo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.gameLayout, appIdGreaterThan0);
            TextViewBindingAdapter.setText(this.gameName, appName);
            TextViewBindingAdapter.setText(this.gameRemark, appRemark);
            // The watermark icon is shown only for a non-empty URL, and the same URL is then
            // loaded into it.
            CommonBindingAdapter.setVisible(this.appTypeIcon, idealStrParaAppWatermarkUrlIsNotEmpty);
            CommonBindingAdapter.loadImage(this.appTypeIcon, appWatermarkUrl, null);
        }
        // The included label is bound on every pass, whether or not an app bit was set.
        executeBindingsOn(gameLabel);
    }
    /**
     * Every bit starts set; the invalidateAll call in the constructor then replaces the value with
     * 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
