/*
 * Fills a home new-app list row from an AppJson entry and keeps the nested game-label binding in
 * step. setItem stores the entry, sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears the bits under the lock, derives display values only when the entry bit or the
 * full-invalidate bit is set, writes them to the views, and always runs the nested binding.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also act on the nested binding, so the
 * row and its label are redrawn and observed together.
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

import binding.CommonBindingAdapter;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

/**
 * 首页-新应用-列表Item
 */


public class ItemRvHomeNewAppListBindingImpl extends ItemRvHomeNewAppListBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView watermarkImage;

    static {
        // Thirteen slots cover every bound view; slot 6, the label container, includes the
        // game-label layout, whose binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(6
            , new String[] {"layout_game_label"}
            , new int[] {9}
            , new int[] {R.layout.layout_game_label});
        // These views are reached by id instead of by tag: the title in slot 10, the title end
        // space in slot 11 and the star image in slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 10);
        sViewsWithIds.put(R.id.idSTitleEnd, 11);
        sViewsWithIds.put(R.id.idIvAppStar, 12);
    }

    public ItemRvHomeNewAppListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemRvHomeNewAppListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Views found through binding tags have those tags cleared after mapping; the title, title
        // end and star are found by id and are skipped.
        this.clLabel.setTag(null);
        this.clRoot.setTag(null);
        this.downloadButton.setTag(null);
        setContainedBinding(this.gameLabel);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.appUpdateTime.setTag(null);
        this.evaluateNum.setTag(null);
        this.gameType.setTag(null);
        this.watermarkImage = (ImageView) bindings[2];
        this.watermarkImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means full invalidation; it lies inside the 0x12 mask tested by
                // executeBindings, so every view is rewritten.
                mDirtyFlags = 0x10L;
        }
        gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (95 == variableId) {
            setItem((AppJson) variable);
        }
        else if (97 == variableId) {
            setPresenter((Marker) variable);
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
    public void setItem(@Nullable AppJson Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 marks a new entry; together with 0x10 it forms the 0x12 mask that gates all
            // view updates.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onGameLabelChange((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the nested binding reported a general change. It sets bit 0x1, which lies
     * outside the 0x12 mask, so the next pass only reruns the nested binding and leaves this row's
     * views untouched.
     */
    public final boolean onGameLabelChange(LayoutGameLabelBinding GameLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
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
        // Bits are copied and cleared under the same lock the setters use, so a setter running
        // during the pass sets bits for the next pass and none are lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJson item = mItem;
        String downloadUrlOrId = null;
        String name = null;
        String watermark = null;
        String icon = null;
        List<ClassifyInfo> categories = null;
        String score = null;
        String appTypeName = null;
        String bytes = null;
        boolean categoriesNull = false;
        boolean watermarkVisible = false;

        // Entry fields are read only when the entry changed or everything was invalidated. With a
        // null entry every field keeps its default, so size and score are formatted from zero and
        // name, icon and watermark stay null.
        if ((dirtyFlags & 0x12L) != 0) {
                downloadUrlOrId = DownloadUrlUtils.getDownloadUrlOrId(item);

                int itemAppType = 0;
                float itemScore = 0.0F;
                long itemBytes = 0L;
                if (item != null) {
                    categories = item.getCategories();
                    itemBytes = item.getBytes();
                    watermark = item.getWatermarkUrl();
                    icon = item.getLogo();
                    itemScore = item.getScore();
                    itemAppType = item.getType();
                    name = item.getName();
                }

                categoriesNull = categories == null;
                bytes = AppHelper.formatFileSize(itemBytes);
                boolean watermarkEmpty = TextUtils.isEmpty(watermark);
                score = NumberFormatter.format(itemScore, "#0.0");
                appTypeName = GameTypeUtils.getGameTypeName(itemAppType);
            // Records in the local flags whether categories were null: 0x40 if null, 0x20 if a
            // list, which the size check below depends on.
            if((dirtyFlags & 0x12L) != 0) {
                if(categoriesNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                watermarkVisible = !watermarkEmpty;
        }
        // the game type is shown when the app has no categories
        boolean categoriesEmpty = (dirtyFlags & 0x20L) != 0 && (categories != null ? categories.size() : 0) == 0;
        // Worked cases: null categories give true because categoriesNull wins; an empty list sets
        // 0x20 with size 0, also giving true; a list of three sets 0x20 but has size 3, giving
        // false.
        boolean gameTypeVisible = (dirtyFlags & 0x12L) != 0 ? (categoriesNull ? true : categoriesEmpty) : false;
        if ((dirtyFlags & 0x12L) != 0) {
            this.downloadButton.setTag(downloadUrlOrId);
            ImageView iconView = this.appIcon;
            CommonBindingAdapter.loadImage(iconView, icon,
                    AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appName, name);
            TextViewBindingAdapter.setText(this.appUpdateTime, bytes);
            TextViewBindingAdapter.setText(this.evaluateNum, score);
            CommonBindingAdapter.setVisible(this.gameType, gameTypeVisible);
            TextViewBindingAdapter.setText(this.gameType, appTypeName);
            // The watermark image is shown only for a non-empty watermark URL, and unlike the icon
            // it has no fallback drawable.
            CommonBindingAdapter.setVisible(this.watermarkImage, watermarkVisible);
            CommonBindingAdapter.loadImage(this.watermarkImage, watermark, null);
        }
        // Runs on every pass, including one triggered only by bit 0x1, so label changes appear
        // without rewriting this row.
        executeBindingsOn(gameLabel);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
