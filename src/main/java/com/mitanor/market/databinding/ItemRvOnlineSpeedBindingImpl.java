/*
 * Binds an online game event and its app into a list-item view that contains an included
 * game-label layout. Setters store a value and set bits in mDirtyFlags, and requestRebind
 * schedules executeBindings. executeBindings takes and clears the flags under the object lock.
 * When the event bit 0x2 or the full-invalidate bit 0x10 is set, it writes the event text, app
 * name, logo, watermark image and download tag into the views. The included label binding shares
 * this binding's lifecycle owner, invalidation and pending state, and it is executed at the end of
 * every pass.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.utils.DownloadUrlUtils;

import presenter2.Marker;

public class ItemRvOnlineSpeedBindingImpl extends ItemRvOnlineSpeedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a label change, 0x2 a new event and 0x10 a full invalidate; bits 0x20 to 0x100
     * are set only on the local copy in executeBindings. The all-ones start value is replaced by
     * 0x10 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        // Eight view slots are mapped: the root in slot 0 includes layout_game_label, whose
        // binding lands in slot 6, and idGameTitle is found by id into slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] { "layout_game_label" },
                new int[] { 6 },
                new int[] { R.layout.layout_game_label });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idGameTitle, 7);
    }

    public ItemRvOnlineSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemRvOnlineSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 covers the label binding, which onFieldChange receives as local field 0.
        super(bindingComponent, root, 1
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[6]
                , (android.widget.ImageView) bindings[2]
        );
        // The download button's tag is cleared here and later set to the download URL or id.
        this.downloadButton.setTag(null);
        this.gameContainer.setTag(null);
        this.eventText.setTag(null);
        this.gameIcon.setTag(null);
        this.nameText.setTag(null);
        setContainedBinding(this.labelBinding);
        this.modIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 instead of OR-ing drops any finer bits, because a full pass
                // covers them.
                mDirtyFlags = 0x10L;
        }
        labelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit or the label binding still has unbound
        // changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both bindings share one lifecycle owner.
        labelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its setter; any id other than 95, 97 or 96 changes nothing and
        // returns false.
        boolean variableSet = true;
            if (95 == variableId) {
                setGameEventInfo((OnlineGameEventInfo) variable);
            }
            else if (97 == variableId) {
                setSpeedInfo((Marker) variable);
            }
            else if (96 == variableId) {
                setPosition((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGameEventInfo(@Nullable OnlineGameEventInfo GameEventInfo) {
        // Stores the event, sets bit 0x2, notifies property 95 and schedules a rebind.
        this.mGameEventInfo = GameEventInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Position and speed info are only stored: they set no dirty bit, request no rebind, and
        // executeBindings reads neither.
        this.mPosition = Position;
    }

    @Override
    public void setSpeedInfo(@Nullable Marker SpeedInfo) {
        this.mSpeedInfo = SpeedInfo;
    }

    public final boolean onChangeLabelBinding(LayoutGameLabelBinding LabelBinding, int fieldId) {
            // Field id 0 sets bit 0x1 and returns true, which requests a rebind. Because 0x1 lies
            // outside the 0x12 mask, that pass runs only the label binding.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabelBinding(((LayoutGameLabelBinding) object), fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setter that runs during this pass marks
        // the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.online.OnlineGameEventInfo gameEventInfo = mGameEventInfo;
        java.lang.String gameEventInfoContent = null;
        java.lang.String appWatermarkUrl = null;
        java.lang.String appName = null;
        com.mitanor.market.repository.entry.AppJson app = null;
        java.lang.String appDownloadUrl = null;
        boolean appIsNull = false;
        boolean appIsNotNull = false;
        boolean watermarkNotEmpty = false;
        boolean watermarkVisible = false;
        java.lang.String appLogo = null;

        // A pass caused only by the label bit 0x1 skips this block and leaves every local at null
        // or false.
        if ((dirtyFlags & 0x12L) != 0) {
                if (gameEventInfo != null) {
                    gameEventInfoContent = gameEventInfo.getContent();
                    app = gameEventInfo.getApp();
                }

                appIsNull = app == null;
                appIsNotNull = app != null;

                // This is called even when app is null, and its result becomes the download
                // button's tag.
                appDownloadUrl = DownloadUrlUtils.getDownloadUrlOrId(app);
                // extra flag bits record which side of the app null check applies
                if ((dirtyFlags & 0x12L) != 0) {
                    if (appIsNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    if (appIsNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

            if (app != null) {
                appLogo = app.getLogo();
                appName = app.getName();
            }
        }

        // Bits 0x40 and 0x80 are both set only for a non-null app, so the watermark URL is read
        // only then. A null app sets 0x100 and 0x20 and skips this block.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (app != null) {
                appWatermarkUrl = app.getWatermarkUrl();
            }
            if ((dirtyFlags & 0x40L) != 0) {
                watermarkNotEmpty = !TextUtils.isEmpty(appWatermarkUrl);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // Example: an app with watermark "w.png" sets 0x80 and 0x40, so watermarkNotEmpty
                // is true and modIcon is shown. With a null app, visibility is false and the URL
                // becomes "", so modIcon is hidden and loadImage gets an empty string.
                watermarkVisible = (appIsNotNull) ? (watermarkNotEmpty) : (false);
                if (appIsNull) {
                    appWatermarkUrl = "";
                }
        }
        else {
            // This is reached only on a label-only pass, and the value goes unused because the
            // view block below is skipped too.
            appWatermarkUrl = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.downloadButton.setTag(appDownloadUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventText, gameEventInfoContent);
            // The logo falls back to icon_default; the watermark image below has no fallback
            // drawable.
            binding.CommonBindingAdapter.loadImage(this.gameIcon, appLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, appName);
            binding.CommonBindingAdapter.setVisible(this.modIcon, watermarkVisible);
            binding.CommonBindingAdapter.loadImage(this.modIcon, appWatermarkUrl, (android.graphics.drawable.Drawable)null);
        }
        // The label binding's own updates run after this item's views on every pass.
        executeBindingsOn(labelBinding);
    }
}
