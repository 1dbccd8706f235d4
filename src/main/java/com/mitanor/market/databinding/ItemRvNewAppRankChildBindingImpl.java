/*
 * Binds one AppJson item to a ranking row: an icon, a name, a formatted file size, a score, a game
 * type name, a watermark image and a download button tagged with a URL or id. Setters mark bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings takes and clears the
 * bits, reads the item once and pushes the derived values to the views. It also uses two extra
 * bits in its local copy of the flags to decide, from the item's category list, whether the game
 * type label shows. The included label binding is invalidated, observed and executed together with
 * this row.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import binding.CommonBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.utils.GameTypeUtils;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

public class ItemRvNewAppRankChildBindingImpl extends ItemRvNewAppRankChildBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the constructor's array; slot 6, clLabel, includes
        // layout_game_label, whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(6, 
            new String[] {"layout_game_label"},
            new int[] {9},
            new int[] {R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 12 are filled by view id and carry no bound expression.
        sViewsWithIds.put(R.id.idTvAppTitle, 10);
        sViewsWithIds.put(R.id.idSTitleEnd, 11);
        sViewsWithIds.put(R.id.idIvAppStar, 12);
    }
    // views
    @NonNull
    public final ImageView ivWatermark;

    /**
     * Bit 0x1 follows label changes, 0x2 follows setItemData and 0x10 follows invalidateAll; 0x20
     * and 0x40 appear only in the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ItemRvNewAppRankChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemRvNewAppRankChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects at that position; slot 0 is
        // the root, and the 1 counts one observed field, the label.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (DownloadProgressButton) bindings[8]
            , (LayoutGameLabelBinding) bindings[9]
            , (ImageView) bindings[12]
            , (Space) bindings[11]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (MediumBoldTextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.clLabel.setTag(null);
        this.clRoot.setTag(null);
        this.dpbGame.setTag(null);
        setContainedBinding(this.includeGameLabel);
        this.sivAppIcon.setTag(null);
        this.tvAppName.setTag(null);
        this.tvAppUpdateTime.setTag(null);
        this.tvEvaluateNum.setTag(null);
        this.tvGameType.setTag(null);
        // Assigned after super because the base constructor has no parameter for it.
        this.ivWatermark = (ImageView) bindings[2];
        this.ivWatermark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 97 goes to setPresenter, 95 to setItemData and 96 to setPosition; any other id
        // returns false.
        if (97 == variableId) {
            setPresenter((Marker) variable);
        }
        else if (95 == variableId) {
            setItemData((AppJson) variable);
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
    public void setPresenter(@Nullable Marker Presenter) {
        // setPresenter and setPosition only store their value and request no rebind.
        this.mPresenter = Presenter;
    }
    @Override
    public void setItemData(@Nullable AppJson ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings recompute every value derived from the item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer ItemPosition) {
        this.mPosition = ItemPosition;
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
                return onChangeIncludeGameLabel((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeGameLabel(LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        // Only field id 0 of the label marks the row dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets a setter that runs during binding set new bits
        // and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJson itemData = this.mItemData;
        java.lang.String downUrl = null;
        List<ClassifyInfo> dataCategories = null;
        java.lang.String name = null;
        boolean categoriesNull = false;
        java.lang.String appSize = null;
        java.lang.String appScore = null;
        java.lang.String gameType = null;
        boolean watermarkVisible = false;
        java.lang.String watermarkUrl = null;
        java.lang.String icon = null;

        // 0x2: item data changed, 0x10: full rebind
        if ((dirtyFlags & 0x12L) != 0) {
                // Called before the null check, so it receives the item even when it is null.
                downUrl = DownloadUrlUtils.getDownloadUrlOrId(itemData);
                int type = 0;
                float score = 0.0f;
                long bytes = 0;
                // With a null item, bytes, score and type stay 0, the strings stay null and the
                // category list counts as missing.
                if (itemData != null) {
                    dataCategories = itemData.getCategories();
                    bytes = itemData.getBytes();
                    watermarkUrl = itemData.getWatermarkUrl();
                    icon = itemData.getLogo();
                    score = itemData.getScore();
                    type = itemData.getType();
                    name = itemData.getName();
                }
                categoriesNull = dataCategories == null;
                appSize = AppHelper.formatFileSize(bytes);
                boolean watermarkEmpty = TextUtils.isEmpty(watermarkUrl);
                appScore = NumberFormatter.format(score, "#0.0");
                gameType = GameTypeUtils.getGameTypeName(type);
                if((dirtyFlags & 0x12L) != 0) {
                    if(categoriesNull) {
                            // The local flags record which category case applies: 0x40 when the
                            // list is null and 0x20 when it exists, so the size check below runs
                            // only on a real list.
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                watermarkVisible = !watermarkEmpty;
        }
        // the game type is shown only when there are no categories
        boolean categoriesEmpty = (dirtyFlags & 0x20L) != 0 && (dataCategories != null ? dataCategories.size() : 0) == 0;
        // Worked cases: a null list sets 0x40 and shows the type; an empty list sets 0x20 with
        // size 0 and also shows it; a list of two hides it.
        boolean gameTypeVisible = (dirtyFlags & 0x12L) != 0 && (categoriesNull || categoriesEmpty);
        if ((dirtyFlags & 0x12L) != 0) {
            // The button carries downUrl as its tag, which replaces the null tag set in the
            // constructor.
            this.dpbGame.setTag(downUrl);

            CommonBindingAdapter.loadImage(this.sivAppIcon, icon, AppCompatResources.getDrawable(this.sivAppIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvAppName, name);
            // tvAppUpdateTime receives the size formatted from bytes, not a time.
            TextViewBindingAdapter.setText(this.tvAppUpdateTime, appSize);
            TextViewBindingAdapter.setText(this.tvEvaluateNum, appScore);

            CommonBindingAdapter.setVisible(this.tvGameType, gameTypeVisible);
            TextViewBindingAdapter.setText(this.tvGameType, gameType);

            // The watermark shows only for a non-empty URL; a null placeholder is passed because
            // an empty URL keeps the view hidden.
            CommonBindingAdapter.setVisible(this.ivWatermark, watermarkVisible);

            CommonBindingAdapter.loadImage(this.ivWatermark, watermarkUrl, (android.graphics.drawable.Drawable) null);
        }
        // The child's own pending bindings run on every pass, whatever this row's flags were.
        executeBindingsOn(includeGameLabel);
    }
}
