/*
 * Binds one downloadable game row to its views, with the app data object as the only input that
 * schedules a refresh. Setting the app data marks bit 0x1 and requests a rebind. The presenter,
 * position and adapter setters only store their values. executeBindings later takes and clears the
 * dirty mask under the lock. It then derives the display values (halved score, formatted size,
 * game type name, download key and watermark visibility) and pushes them to the views. The
 * constructor must let mapBindings fill the view slots before invalidateAll marks everything for
 * the first bind.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import presenter2.Marker;

/**
 * The view fields and the variable fields it writes are inherited from the base binding class;
 * this class adds the dirty mask and the bind logic.
 */
public class ItemRvGameDownloadRbBindingImpl extends ItemRvGameDownloadRbBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expressions, so mapBindings puts them in slots
        // 8 to 10, after the expression-bound views in slots 0 to 7; that makes the 11 slots
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idSTop, 8);
        sViewsWithIds.put(R.id.idSBottom, 9);
        sViewsWithIds.put(R.id.idVLine, 10);
    }

    public ItemRvGameDownloadRbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRvGameDownloadRbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot mapBindings filled, in the order the base
        // constructor takes its views; for example, slot 7 is the download button and slot 1 the
        // icon.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.Space) bindings[9]
            , (android.widget.Space) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.view.View) bindings[10]
            );
        // Clears the tags the layout used to locate these views, so they do not linger; the
        // download button's tag is later reused to carry the download key.
        this.rbGameScore.setTag(null);
        this.clRoot.setTag(null);
        this.dpbGame.setTag(null);
        this.ivGameMod.setTag(null);
        this.mtvGameName.setTag(null);
        this.mtvGameSize.setTag(null);
        this.mtvGameType.setTag(null);
        this.sivGameIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means the whole layout is stale; the 0x11 mask in executeBindings
                // matches it as well as the app data bit 0x1.
                mDirtyFlags = 0x10L;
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
        // ids of the generated BR class
        boolean variableSet = true;
        // An unknown id leaves the value unused and returns false, so the caller can tell that
        // this layout has no such variable.
        if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
        }
        else if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setAdapter((com.mitanor.base.adapter.BaseRecylerViewBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson AppJson) {
        // The field is assigned before the bit is set, so the scheduled pass reads the new object.
        this.mAppJson = AppJson;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        // No dirty bit and no rebind, so changing the presenter alone never refreshes the views;
        // executeBindings does not read it.
        this.mPresenter = Presenter;
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public void setAdapter(@Nullable com.mitanor.base.adapter.BaseRecylerViewBindingAdapter Adapter) {
        this.mAdapter = Adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appJsonSize = null;
        java.lang.String appJsonWatermarkUrl = null;
        com.mitanor.market.repository.entry.AppJson appJson = this.mAppJson;
        long androidGetBytes = 0;
        java.lang.String appJsonLogo = null;
        java.lang.String appJsonDownloadUrlOrId = null;
        float appJsonScore = 0;
        java.lang.String androidCommonUtilsGetGameTypeByIdTypeGameAndroidName = null;
        int appJsonType = 0;
        java.lang.String appJsonName = null;
        boolean appJsonWatermarkUrlIsEmpty = false;
        com.mitanor.market.repository.entry.BfConfig.TypeBean.GameType androidCommonUtilsGetGameTypeByIdTypeGame = null;

        if ((dirtyFlags & 0x11L) != 0) {


                // With null app data every local keeps its default (0 bytes, null URLs, score 0,
                // type 0), so the size text is whatever formatting 0 bytes yields and the
                // watermark ends up hidden.
                if (appJson != null) {
                    // read appJson.bytes
                    androidGetBytes = appJson.getBytes();
                    // read appJson.watermarkUrl
                    appJsonWatermarkUrl = appJson.getWatermarkUrl();
                    // read appJson.logo
                    appJsonLogo = appJson.getLogo();
                    // read appJson.score
                    appJsonScore = appJson.getScore();
                    // read appJson.type
                    appJsonType = appJson.getType();
                    // read appJson.name
                    appJsonName = appJson.getName();
                }
            // read AppHelper.formatFileSize(androidGetBytes)
            appJsonSize = com.mitanor.market.utils.AppHelper.formatFileSize(androidGetBytes);
            // read TextUtils.isEmpty(appJsonWatermarkUrl)
            appJsonWatermarkUrlIsEmpty = android.text.TextUtils.isEmpty(appJsonWatermarkUrl);
            // read (appJsonScore) / (2.0f)
            appJsonScore = (appJsonScore) / (2.0f);
            // read DownloadUrlUtils.getDownloadUrlOrId(appJson)
            appJsonDownloadUrlOrId = com.mitanor.market.utils.DownloadUrlUtils.getDownloadUrlOrId(appJson);
        // read GameTypeUtils.getGameTypeById(appJsonType)
        androidCommonUtilsGetGameTypeByIdTypeGame = com.mitanor.market.utils.GameTypeUtils.getGameTypeById(appJsonType);
        // read !TextUtils.isEmpty(appJsonWatermarkUrl)
        appJsonWatermarkUrlIsEmpty = !appJsonWatermarkUrlIsEmpty;
        // read GameTypeUtils.getGameTypeById(appJsonType)?.name
        androidCommonUtilsGetGameTypeByIdTypeGameAndroidName = androidCommonUtilsGetGameTypeByIdTypeGame != null ? androidCommonUtilsGetGameTypeByIdTypeGame.getName() : null;
        }
        // Uses the same mask as the computation, so views are only written in a pass where their
        // values were recomputed.
        if ((dirtyFlags & 0x11L) != 0) {

            // The rating shows half the stored score; a score of 9 gives 4.5.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.rbGameScore, appJsonScore);
            // The download key is attached to the button as its tag rather than shown as text.
            this.dpbGame.setTag(appJsonDownloadUrlOrId);
            // The flag was inverted above, so the watermark view is visible only when the
            // watermark URL is non-empty.
            binding.CommonBindingAdapter.setVisible(this.ivGameMod, appJsonWatermarkUrlIsEmpty);
            binding.CommonBindingAdapter.loadImage(this.ivGameMod, appJsonWatermarkUrl, (android.graphics.drawable.Drawable)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameName, appJsonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameSize, appJsonSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mtvGameType, androidCommonUtilsGetGameTypeByIdTypeGameAndroidName);
            // Unlike the watermark call, this one passes the default icon drawable, resolved from
            // the icon view's own context, as the third argument.
            binding.CommonBindingAdapter.loadImage(this.sivGameIcon, appJsonLogo, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivGameIcon.getContext(), R.drawable.icon_default));
        }
    }
    // pending rebind bits: 0x1 app data changed, 0x10 everything invalidated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
