/*
 * Binds one AppJson game record to a list row: the download button's tag, the icon, a watermark
 * overlay, the name, the score and the file size. setAppJson stores the record, sets dirty bit 0x1
 * and asks for a rebind, and invalidateAll sets bit 0x8. executeBindings runs its work when either
 * bit is set, taking and clearing the flags under the object lock. extraInfo and gameNum are
 * accepted through setVariable, but no view reads them.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.market.R;
import com.mitanor.market.utils.DownloadUrlUtils;

import app.storage2.TextFormats;

import presenter2.Marker;

public class ItemRvOnlineGameDefaultStylesBindingImpl extends ItemRvOnlineGameDefaultStylesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The layout pulls in no other layouts through include tags, so there are no included
        // bindings to set up.
        sIncludes = null;
        // Views with an id but no binding expression get slots 7 to 10, after the tagged views 0
        // to 6. That makes 11 slots, the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_title, 7);
        sViewsWithIds.put(R.id.game_score_ll, 8);
        sViewsWithIds.put(R.id.game_remark, 9);
        sViewsWithIds.put(R.id.game_label, 10);
    }

    public ItemRvOnlineGameDefaultStylesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-slot array from binding tags and
        // from the id table above. The slot count must cover the highest index, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemRvOnlineGameDefaultStylesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the superclass parameters, so a view of another type
        // throws ClassCastException here. A local field count of 0 means no observable objects are
        // watched.
        super(bindingComponent, root, 0
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // These tags are the markers data binding used to find the views. Clearing them frees each
        // tag, and executeBindings sets downloadBtn's tag again.
        this.downloadBtn.setTag(null);
        this.icon.setTag(null);
        this.layout.setTag(null);
        this.name.setTag(null);
        this.scoreNum.setTag(null);
        this.size.setTag(null);
        // Ties this binding to its root view so later lookups for that view return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means refresh everything. executeBindings tests the mask 0x9, so this
                // bit alone starts a full bind even before any appJson is set.
                mDirtyFlags = 0x8L;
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
        // Routes by variable id: 95 is appJson, 97 is extraInfo and 96 is gameNum. An unknown id
        // returns false, so the caller learns this layout lacks that variable. A value of the
        // wrong type for its id throws ClassCastException at the cast.
        if (95 == variableId) {
            setAppJson((com.mitanor.market.repository.entry.AppJson) variable);
        }
        else if (97 == variableId) {
            setExtraInfo((Marker) variable);
        }
        else if (96 == variableId) {
            setGameNum((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable com.mitanor.market.repository.entry.AppJson AppJson) {
        this.mAppJson = AppJson;
        synchronized(this) {
            // Bit 0x1 marks appJson as stale. notifyPropertyChanged(95) tells observers of this
            // binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setExtraInfo(@Nullable Marker ExtraInfo) {
        // This only stores the value. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mExtraInfo, so no view changes.
        this.mExtraInfo = ExtraInfo;
    }
    @Override
    public void setGameNum(@Nullable java.lang.Integer GameNum) {
        // Like extraInfo, this is stored only; no dirty bit is set and executeBindings does not
        // read mGameNum.
        this.mGameNum = GameNum;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        long appJsonBytes = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh bits that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appJsonDownuRLDOrID = null;
        java.lang.String appJsonDownloadBytesText = null;
        boolean appJsonWatermarkUrlNotEmpty = false;
        float appJsonScore = 0f;
        java.lang.String appJsonWatermarkUrlJavaLangStringNull = null;
        java.lang.String appJsonLogoJavaLangStringNull = null;
        java.lang.String androidPropertyScoreNum = null;
        com.mitanor.market.repository.entry.AppJson appJson = mAppJson;
        java.lang.String appJsonName = null;

        // 0x9 combines the appJson bit 0x1 with the invalidate-all bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            // read appJson.downuRLDOrID
            appJsonDownuRLDOrID = DownloadUrlUtils.getDownloadUrlOrId(appJson);
            // With a null appJson, bytes stay 0, score stays 0f and the strings stay null. The row
            // then shows "0.0" as the score and the formatted size of 0 bytes.
            if(appJson != null) {
                // read appJson.bytes
                appJsonBytes = appJson.getBytes();
                // read appJson.watermarkUrl
                appJsonWatermarkUrlJavaLangStringNull = appJson.getWatermarkUrl();
                // read appJson.logo
                appJsonLogoJavaLangStringNull = appJson.getLogo();
                // read appJson.score
                appJsonScore = appJson.getScore();
                // read appJson.name
                appJsonName = appJson.getName();
            }


            // read TextFormats.formatFileSizeShort(appJson.bytes)
            appJsonDownloadBytesText = TextFormats.formatFileSizeShort(appJsonBytes);

            // read !TextUtils.isEmpty(appJson.watermarkUrl)
            appJsonWatermarkUrlNotEmpty = !TextUtils.isEmpty(appJsonWatermarkUrlJavaLangStringNull);

            // read "" + appJson.score
            androidPropertyScoreNum = "" + appJsonScore;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.downloadBtn.setTag(appJsonDownuRLDOrID);
            // The icon gets icon_default as its placeholder, resolved on every pass. The mod image
            // gets no placeholder.
            CommonBindingAdapter.loadImage(this.icon, appJsonLogoJavaLangStringNull, AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.mod, appJsonWatermarkUrlNotEmpty);
            CommonBindingAdapter.loadImage(this.mod, appJsonWatermarkUrlJavaLangStringNull, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, appJsonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreNum, androidPropertyScoreNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, appJsonDownloadBytesText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
