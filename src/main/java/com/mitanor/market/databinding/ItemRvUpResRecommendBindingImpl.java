/*
 * Fills a recommended-app row from an AppJson: icon, name, watermark badge, score text, like and
 * reply labels, and the download control's tag. setAppJson records bit 0x2 and requests a rebind,
 * and changes in the included game-properties binding, watched as local field 0, record bit 0x1.
 * executeBindings takes the flags under the lock and reads the app once. It then adds temporary
 * bits 0x20 to 0x100, which pick the like and reply text according to whether the reservation
 * count is above zero. Finally it writes the views and runs the included binding. The presenter
 * and position are stored but not read while binding.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;

import presenter2.Marker;

public class ItemRvUpResRecommendBindingImpl extends ItemRvUpResRecommendBinding {

    /**
     * Twelve binding slots; the game-properties include sits in slot 8, under the root at slot 0.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0
                , new String[]{"layout_game_properties"}
                , new int[]{8}
                , new int[]{R.layout.layout_game_properties});
        // Views that only have ids get slots 9 to 11, which the constructor reads as the title
        // text, the end space and the answer-share text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 9);
        sViewsWithIds.put(R.id.idSTitleEnd, 10);
        sViewsWithIds.put(R.id.idTvAnswerShare, 11);
    }

    // 0x1: gameProperties, 0x2: appJson, 0x10: full rebind, 0x20..0x100: reservation branches
    public long mDirtyFlags = -1L;

    public ItemRvUpResRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 12-slot array that the other constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemRvUpResRecommendBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 is the single observed local field, the game-properties binding, which
        // onFieldChange sees as id 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[5]
                , (com.mitanor.market.databinding.LayoutGamePropertiesBinding) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Space) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
        );
        // Lookup tags are cleared on each mapped view that carried one.
        this.constraintRoot.setTag(null);
        this.downloadButton.setTag(null);
        setContainedBinding(this.gameProperties);
        this.gameModImage.setTag(null);
        this.appIcon.setTag(null);
        this.appNameText.setTag(null);
        this.likeNumText.setTag(null);
        this.replyNumText.setTag(null);
        this.uploaderNameText.setTag(null);
        setRootTag(root);
        // Begins with a full rebind so that the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 0x10 alone, the full-rebind bit, which executeBindings tests together with
            // 0x2.
            mDirtyFlags = 0x10L;
        }
        gameProperties.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is also pending while the included game-properties binding has changes not yet
            // applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameProperties.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public void setAppJson(@Nullable AppJson AppJson) {
        this.appJson = AppJson;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with id 95, the same id that setVariable maps to this variable, before
        // scheduling the rebind.
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts ids 95, 97 and 96; any other id leaves the binding untouched and returns false.
        if (95 == variableId) {
            setAppJson((AppJson) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout follows the same lifecycle.
        gameProperties.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGameProperties((com.mitanor.market.databinding.LayoutGamePropertiesBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeGameProperties(LayoutGamePropertiesBinding GameProperties, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, sets 0x1. The bit 0x1 alone
        // causes no view writes here, only the final executeBindingsOn.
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
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by a setter during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitanor.market.repository.entry.AppJson appJson = this.appJson;
        android.graphics.drawable.Drawable appJsonLogoAndroidxAppcompatContentResResourcesAppCompatResourcesGetDrawableAppJsonLogoAppJsonIdIvAppIconAndroidContextContext = null;
        java.lang.String appJsonWatermarkUrl = null;
        boolean appJsonReservationNumGt0 = false;
        java.lang.String appJsonName = null;
        java.lang.String downloadButtonAndroidTag = null;
        boolean TextUtilsIsEmptyAppJsonWatermarkUrl = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAppJsonScore = null;
        java.lang.String appJsonLogo = null;
        int appJsonReservationNum1 = 0;
        java.lang.String likeNum = null;
        float appJsonScore = 0;
        java.lang.String replyNum = null;

        // 0x12 means the app changed (0x2) or a full rebind is due (0x10).
        if ((dirtyFlags & 0x12L) != 0) {


            // read DownloadUrlUtils.getDownloadUrlOrId(appJson)
            downloadButtonAndroidTag = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(appJson);
            // With a null app the defaults stay: count 0, score 0 and null strings. So the score
            // text becomes "0.0" and the plain labels are chosen.
            if (appJson != null) {
                // read appJson.watermarkUrl
                appJsonWatermarkUrl = appJson.getWatermarkUrl();
                // read appJson.reservationNum
                appJsonReservationNum1 = appJson.getReservationNum();
                // read appJson.logo
                appJsonLogo = appJson.getLogo();
                // read appJson.score
                appJsonScore = appJson.getScore();
                // read appJson.name
                appJsonName = appJson.getName();
            }
            // read TextUtils.isEmpty(appJson.watermarkUrl)
            TextUtilsIsEmptyAppJsonWatermarkUrl = android.text.TextUtils.isEmpty(appJsonWatermarkUrl);
            // read appJson.reservationNum > 0
            appJsonReservationNumGt0 = appJsonReservationNum1 > 0;
            // read "" + appJson.score
            androidxDatabindingViewDataBindingSafeUnboxAppJsonScore = "" + appJsonScore;
            // The branch bits live only in the local copy. A count above zero adds 0x40 and 0x100,
            // otherwise 0x20 and 0x80 are added, so each pass decides afresh.
            if ((dirtyFlags & 0x12L) != 0) {
                if (appJsonReservationNumGt0) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // read appJson.reservationNum > 0 ? @string/str_answer_like : null
        likeNum = ((dirtyFlags & 0x100L) != 0) ? this.likeNumText.getResources().getString(R.string.str_answer_like, appJsonReservationNum1) : null;
        // read appJson.reservationNum > 0 ? @string/str_answer_reply : null
        replyNum = ((dirtyFlags & 0x40L) != 0) ? this.replyNumText.getResources().getString(R.string.str_answer_reply, appJsonReservationNum1) : null;
        // Worked case: a count of 3 sets 0x100 and 0x40, so likeNum and replyNum are
        // str_answer_like and str_answer_reply formatted with 3. A count of 0 leaves both null
        // above, and here they are replaced by the fixed labels.
        if ((dirtyFlags & 0x12L) != 0) {
            // without reservations the plain labels are shown
            if (!appJsonReservationNumGt0) {
                replyNum = "回复";
                likeNum = "赞";
            }
        } else {
            // When neither the app nor a full rebind is pending, the labels are not written, so
            // they are simply cleared.
            likeNum = null;
            replyNum = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The tag is what DownloadUrlUtils.getDownloadUrlOrId returns for the app, worked out
            // above even when the app is null.
            this.downloadButton.setTag(downloadButtonAndroidTag);
            // The badge's visibility flag is true only for a non-empty watermarkUrl, and the image
            // load is issued with a null placeholder either way.
            binding.CommonBindingAdapter.setVisible(this.gameModImage, !TextUtilsIsEmptyAppJsonWatermarkUrl);
            binding.CommonBindingAdapter.loadImage(this.gameModImage, appJsonWatermarkUrl, (android.graphics.drawable.Drawable) null);
            // The icon_default drawable is passed as the placeholder for the logo load.
            appJsonLogoAndroidxAppcompatContentResResourcesAppCompatResourcesGetDrawableAppJsonLogoAppJsonIdIvAppIconAndroidContextContext = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default);
            binding.CommonBindingAdapter.loadImage(this.appIcon, appJsonLogo, appJsonLogoAndroidxAppcompatContentResResourcesAppCompatResourcesGetDrawableAppJsonLogoAppJsonIdIvAppIconAndroidContextContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, appJsonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeNumText, likeNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyNumText, replyNum);
            // The score reaches uploaderNameText as "" plus a float; for example, 4.5 gives "4.5".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploaderNameText, androidxDatabindingViewDataBindingSafeUnboxAppJsonScore);
        }
        // Runs the included game-properties binding after this row's own views have been written.
        executeBindingsOn(gameProperties);
    }
}
