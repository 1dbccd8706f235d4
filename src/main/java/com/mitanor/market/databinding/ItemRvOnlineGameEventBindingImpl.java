/*
 * Fills an event row from an OnlineGameEventInfo. The row shows the content text, a time line
 * joining startAtText and tip with a middle dot, the app's icon and name, and a download tag taken
 * from the app. setEventInfo sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings reads
 * the event and its app only when a bit in the mask 0x3 is set, then writes every bound view in
 * one batch.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;
import com.mitanor.market.utils.DownloadUrlUtils;

public class ItemRvOnlineGameEventBindingImpl extends ItemRvOnlineGameEventBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // idGameTitle is the only view with an id but no binding expression. It takes slot 6,
        // after the tagged views 0 to 5, which gives the 7 slots passed to mapBindings.
        sViewsWithIds.put(R.id.idGameTitle, 6);
    }

    public ItemRvOnlineGameEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemRvOnlineGameEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 4, 3, 1, 0, 2 and 6 must follow the superclass parameter order. A mismatched
        // view type throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // This clears the markers used to locate the tagged views. downloadButton's tag is set
        // again in executeBindings.
        this.downloadButton.setTag(null);
        this.gameEventText.setTag(null);
        this.gameEventTimeText.setTag(null);
        this.gameIcon.setTag(null);
        this.gameLayout.setTag(null);
        this.gameNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, and it falls inside the mask 0x3 tested by
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only id 95 is known to this layout. Any other id returns false, and a value that is not
        // an OnlineGameEventInfo throws ClassCastException.
        if (95 == variableId) {
            setEventInfo((com.mitanor.market.repository.entry.online.OnlineGameEventInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventInfo(@Nullable com.mitanor.market.repository.entry.online.OnlineGameEventInfo EventInfo) {
        this.mEventInfo = EventInfo;
        synchronized(this) {
            // Bit 0x1 marks eventInfo as stale, and requestRebind schedules executeBindings to
            // apply it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are watched.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared inside the lock, so changes made during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventInfoContent = null;
        com.mitanor.market.repository.entry.online.OnlineGameEventInfo eventInfo = mEventInfo;
        java.lang.String eventInfoStartAtText = null;
        java.lang.String appJsonDownuRLDOrID = null;
        java.lang.String eventInfoStartAtTextTip = null;
        java.lang.String eventInfoTip = null;
        java.lang.String appJsonLogo = null;
        com.mitanor.market.repository.entry.AppJson eventInfoApp = null;
        java.lang.String appJsonName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null eventInfo, content, app, startAtText and tip all stay null.
            if(eventInfo != null) {
                // read eventInfo.content
                eventInfoContent = eventInfo.getContent();
                // read eventInfo.app
                eventInfoApp = eventInfo.getApp();
                // read eventInfo.startAtText
                eventInfoStartAtText = eventInfo.getStartAtText();
                // read eventInfo.tip
                eventInfoTip = eventInfo.getTip();
            }


            // read DownloadUrlUtils.getDownloadUrlOrId(eventInfo.app)
            appJsonDownuRLDOrID = DownloadUrlUtils.getDownloadUrlOrId(eventInfoApp);
            if(eventInfoApp != null) {
                // read eventInfo.app.logo
                appJsonLogo = eventInfoApp.getLogo();
                // read eventInfo.app.name
                appJsonName = eventInfoApp.getName();
            }

            // read eventInfo.startAtText + "·" + eventInfo.tip
            eventInfoStartAtTextTip = eventInfoStartAtText + "\u00b7" + eventInfoTip;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.downloadButton.setTag(appJsonDownuRLDOrID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameEventText, eventInfoContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameEventTimeText, eventInfoStartAtTextTip);
            // icon_default is the placeholder passed with the logo, which may be null.
            CommonBindingAdapter.loadImage(this.gameIcon, appJsonLogo, AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gameNameText, appJsonName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
