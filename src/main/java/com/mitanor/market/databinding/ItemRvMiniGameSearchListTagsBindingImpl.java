/*
 * Concrete binding for the search-list item that writes app data and a derived number into the
 * views. Each setter stores its value, sets its bit in mDirtyFlags, notifies listeners and
 * requests a rebind. executeBindings then takes and clears the flags and updates only the views
 * whose bits are set. The included game-label binding is treated as a child throughout: it is
 * observed as local field 0, invalidated, given the lifecycle owner, checked for pending work and
 * executed at the end of every pass.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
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
import com.mitanor.market.repository.entry.minigame.MiniGameAppInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class ItemRvMiniGameSearchListTagsBindingImpl extends ItemRvMiniGameSearchListTagsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots: slot 0 is the root and the include of layout_game_label fills slot
        // 5. Slots 6 and 7 are found by id below, while slots 1 to 4 (number, icon, name,
        // description) come from the layout's binding tags, which the constructor clears.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_game_label"}, new int[]{5}, new int[]{R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvToPlay, 6);
        sViewsWithIds.put(R.id.idVLineBottom, 7);
    }

    /**
     * Bits: 0x1 for a change in the included label, 0x2 for position, 0x4 for appInfo, 0x8 for a
     * full invalidate.
     */
    public long mDirtyFlags = -1L;

    public ItemRvMiniGameSearchListTagsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemRvMiniGameSearchListTagsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers the observed included binding.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (LayoutGameLabelBinding) bindings[5], (ShapeableImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (MediumBoldTextView) bindings[1], (TextView) bindings[6], (View) bindings[7]);
        // Clears the tags used to find views during mapping; toPlayText and bottomLine were found
        // by id and are not touched.
        this.rootLayout.setTag(null);
        // Links gameLabel as a child binding of this one.
        setContainedBinding(this.gameLabel);
        this.appIcon.setTag(null);
        this.appDesc.setTag(null);
        this.appName.setTag(null);
        this.numText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // zero.
        if (gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (96 == variableId) {
            setPosition((Integer) variable);
        } else if (95 == variableId) {
            setAppInfo((MiniGameAppInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        this.position = ItemPosition;
        // Sets bit 0x2 under the lock before requestRebind schedules the pass that reads it.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setAppInfo(@Nullable MiniGameAppInfo ItemData) {
        this.appInfo = ItemData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGameLabel((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeGameLabel(LayoutGameLabelBinding GameLabel, int fieldId) {
        // Only field id 0 counts as a change; returning true lets the base class schedule a
        // rebind. No branch in executeBindings tests 0x1, so such a pass only re-runs the included
        // binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appInfoIcon = null;
        java.lang.String appInfoDesc = null;
        java.lang.String appInfoName = null;
        com.mitanor.market.repository.entry.minigame.MiniGameAppInfo appInfo = this.appInfo;
        java.lang.String appInfoNumberJavaLangString = null;
        java.lang.Integer appInfoNumberJavaLangObjectNullAppInfoNumber2 = null;
        java.lang.Integer position = this.position;

        // 0xc is appInfo (0x4) or full invalidate (0x8); when appInfo is null the three strings
        // stay null and are still applied below.
        if ((dirtyFlags & 0xcL) != 0) {

            if (appInfo != null) {
                // read appInfo.icon
                appInfoIcon = appInfo.getIcon();
                // read appInfo.desc
                appInfoDesc = appInfo.getDesc();
                // read appInfo.name
                appInfoName = appInfo.getName();
            }
        }
        // 0xa is position (0x2) or full invalidate (0x8); safeUnbox turns null into 0, so position
        // 3 shows "7" and a null position shows "4".
        if ((dirtyFlags & 0xaL) != 0) {

            // read (position) + (4)
            appInfoNumberJavaLangObjectNullAppInfoNumber2 = (ViewDataBinding.safeUnbox(position)) + (4);


            // read ("") + ((position) + (4))
            appInfoNumberJavaLangString = ("" + (appInfoNumberJavaLangObjectNullAppInfoNumber2));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The icon URL is passed together with the icon_default drawable, resolved from the
            // icon view's context.
            CommonBindingAdapter.loadImage(this.appIcon, appInfoIcon, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appDesc, appInfoDesc);
            TextViewBindingAdapter.setText(this.appName, appInfoName);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.numText, appInfoNumberJavaLangString);
        }
        // Runs on every pass regardless of flags, so the included layout is bound as well.
        executeBindingsOn(gameLabel);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding follows the same lifecycle.
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both 0xc and 0xa, so the next pass rewrites every bound view; the
            // child binding is invalidated too.
            mDirtyFlags = 0x8L;
        }
        gameLabel.invalidateAll();
        requestRebind();
    }
}
