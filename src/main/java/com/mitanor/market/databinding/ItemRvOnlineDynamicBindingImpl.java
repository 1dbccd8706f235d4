/*
 * Fills one online-dynamic list row from an OnlineGameEventInfo: the event's content, and from its
 * app the name, logo, download tag, row visibility and watermark image. Setters record changes as
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits in one locked step, derives the display values, writes them into the views and
 * then runs the included game-label binding. Only itemData marks anything dirty; position and
 * presenter are stored without affecting any view.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.utils.DownloadUrlUtils;

public class ItemRvOnlineDynamicBindingImpl extends ItemRvOnlineDynamicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine view slots: slot 0 is the root, which holds the game-label include in slot 6, while
        // slots 7 and 8 are views found by id rather than by tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_game_label"},
            new int[] {6},
            new int[] {R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSTitleEnd, 7);
        sViewsWithIds.put(R.id.idGameTitle, 8);
    }

    public ItemRvOnlineDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the nine-slot array that the next
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemRvOnlineDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local field, the included label binding, and casts each slot to
        // its view type; these slot numbers must agree with the static tables above.
        super(bindingComponent, root, 1
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.mitanor.market.databinding.LayoutGameLabelBinding) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Space) bindings[7]
            );
        // Clears the lookup tags on views found by tag, leaving the tags free for later use such
        // as the download tag written in executeBindings; the title and spacer were found by id
        // and keep theirs.
        this.downloadGameButton.setTag(null);
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameName.setTag(null);
        this.gameRemark.setTag(null);
        setContainedBinding(this.includeGameLabel);
        this.gameModImage.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the views even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; executeBindings tests it together with the
                // itemData bit through the 0x12 mask, so a full refresh reruns every row
                // assignment.
                mDirtyFlags = 0x10L;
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
        // Pending work in the included layout also counts, so the answer covers both levels.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 96, 95 and 97 go to the matching setter, and any other id
        // returns false to show it was not accepted here.
        if (96 == variableId) {
            setItemPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setItemData((com.mitanor.market.repository.entry.online.OnlineGameEventInfo) variable);
        }
        else if (97 == variableId) {
            setItemPresenter((presenter2.Marker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemPosition(@Nullable java.lang.Integer ItemPosition) {
        // Stores the value only; no dirty bit is set and no rebind is requested, so it changes no
        // view.
        this.itemPosition = ItemPosition;
    }
    @Override
    public void setItemData(@Nullable com.mitanor.market.repository.entry.online.OnlineGameEventInfo ItemData) {
        // Assigns before setting the dirty bit, so the rebind requested below reads the new value.
        this.itemData = ItemData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers, then schedules executeBindings; since bits are OR-ed, several calls
        // before the pass runs are handled by a single pass.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setItemPresenter(@Nullable presenter2.Marker ItemPresenter) {
        // Like the position, kept only for the getter and triggers no rebind.
        this.itemPresenter = ItemPresenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes on the same lifecycle.
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included label binding; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeGameLabel(((com.mitanor.market.databinding.LayoutGameLabelBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeGameLabel(com.mitanor.market.databinding.LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the label sets bit 0x1; that bit lies outside the 0x12
            // mask, so no row assignment runs for it and only the final executeBindingsOn call
            // acts.
            case com.mitanor.market.BR._all: {
                synchronized(this) {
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
            // Copies and clears the flags in one locked step, so a setter running during binding
            // leaves its bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single item even if the setter runs
        // meanwhile.
        OnlineGameEventInfo itemData = this.itemData;
        java.lang.String itemDataContent = null;
        AppJson itemDataApp = null;
        boolean itemDataAppIsNull = false;
        boolean itemDataAppNotNull = false;
        java.lang.String downloadTag = null;
        java.lang.String appLogo = null;
        java.lang.String appName = null;
        int appId = 0;
        boolean appIdPositive = false;
        java.lang.String appWatermarkUrl = null;
        boolean appHasWatermark = false;
        boolean showGameMod = false;

        if ((dirtyFlags & 0x12L) != 0) {

                if (itemData != null) {
                    itemDataContent = itemData.getContent();
                    itemDataApp = itemData.getApp();
                }

                // Example: with itemData null, itemDataApp stays null, so there is no content,
                // appId stays 0, and the tag comes from getDownloadUrlOrId(null).
                itemDataAppIsNull = itemDataApp == null;
                itemDataAppNotNull = itemDataApp != null;
                downloadTag = DownloadUrlUtils.getDownloadUrlOrId(itemDataApp);
            // Records app presence as two bit pairs, 0x80/0x100 and 0x40/0x20, exactly one of each
            // set; these bits only steer the watermark steps below.
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataAppIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(itemDataAppNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                if (itemDataApp != null) {
                    appLogo = itemDataApp.getLogo();
                    appName = itemDataApp.getName();
                    appId = itemDataApp.getId();
                }

                // The row container shows only for a positive id: an app with id 0, a missing app
                // or a null item all hide it.
                appIdPositive = appId > 0;
        }

        // 0x80 and 0x40 are set only when the app exists, so the watermark URL is read only for a
        // non-null app.
        if ((dirtyFlags & 0xc0L) != 0) {

                if (itemDataApp != null) {
                    appWatermarkUrl = itemDataApp.getWatermarkUrl();
                }

            if((dirtyFlags & 0x40L) != 0) {
                    // isEmpty treats both null and an empty URL as no watermark, which keeps the
                    // mod image hidden.
                    appHasWatermark = !TextUtils.isEmpty(appWatermarkUrl);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // the mod mark shows only for an app with a watermark
                showGameMod = itemDataAppNotNull ? appHasWatermark : false;
                if (itemDataAppIsNull) {
                    // With no app, the watermark URL handed to loadImage for the mod image is set
                    // to an empty string.
                    appWatermarkUrl = "";
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Views are written only when the item changed or everything was invalidated; the
            // button's tag carries the value from getDownloadUrlOrId.
            this.downloadGameButton.setTag(downloadTag);
            CommonBindingAdapter.loadImage(this.gameIcon, appLogo, AppCompatResources.getDrawable(gameIcon.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.gameLayout, appIdPositive);
            TextViewBindingAdapter.setText(this.gameName, appName);
            TextViewBindingAdapter.setText(this.gameRemark, itemDataContent);
            // Visibility is set before the image load, and the mod image is loaded with no default
            // drawable.
            CommonBindingAdapter.setVisible(this.gameModImage, showGameMod);
            CommonBindingAdapter.loadImage(this.gameModImage, appWatermarkUrl, null);
        }
        // Runs the included binding on every pass, whatever bits were set, so label changes
        // recorded under 0x1 still reach its views.
        executeBindingsOn(includeGameLabel);
    }
    /**
     * Starts with every bit set, but the constructor ends in invalidateAll, which replaces it with
     * 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeGameLabel
        flag 1 (0x2L): itemData
        flag 4 (0x10L): null
        flag 5 (0x20L): itemData.app == null
        flag 6 (0x40L): itemData.app != null
        flag 7 (0x80L): itemData.app != null
        flag 8 (0x100L): itemData.app == null
    flag mapping end*/
}
