/*
 * Fills an online-game classify app row from an AppJson: logo, name, formatted byte size, score,
 * and a watermark icon that shows only when a watermark URL exists. It also drives the nested
 * layout_game_label binding. setAppJson marks bit 0x2, a change reported by the nested binding
 * marks 0x1, and invalidateAll sets 0x10 and invalidates the nested binding too. executeBindings
 * reads and clears the flags under the object lock, updates the row views when 0x2 or 0x10 is set,
 * and then always runs the nested binding. The presenter and item position are only stored.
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
import com.mitanor.market.utils.AppHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import presenter2.Marker;

public class ItemRvWelfareOnlineGameClassifyAppBindingImpl extends ItemRvWelfareOnlineGameClassifyAppBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: slot 0 is the root, whose include of layout_game_label lands in slot 6, and
        // slot 7 is the title view found by id. Slots 1 to 5 are the other row views.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_game_label"},
                new int[]{6},
                new int[]{R.layout.layout_game_label});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvAppTitle, 7);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ItemRvWelfareOnlineGameClassifyAppBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings fills the eight-slot array from the root using the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemRvWelfareOnlineGameClassifyAppBindingImpl(DataBindingComponent bindingComponent,
                                                         View root, Object[] bindings) {
        // One local field: the nested label binding is watched as field 0, which onFieldChange
        // routes to onGameLabelChanged.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (LayoutGameLabelBinding) bindings[6]
                , (ImageView) bindings[2]
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (MediumBoldTextView) bindings[4]
                , (TextView) bindings[7]
        );
        // Bound views have their lookup tags cleared; the title view in slot 7 is found by id and
        // is not bound here.
        this.rootLayout.setTag(null);
        // Makes this binding the container of the nested label binding.
        setContainedBinding(this.includeGameLabel);
        this.gameModIcon.setTag(null);
        this.appIcon.setTag(null);
        this.appNameText.setTag(null);
        this.playedNumText.setTag(null);
        this.appScoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 95, 97 and 96 select the AppJson, the presenter and the position; any other id
        // returns false.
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
    public void setAppJson(@Nullable AppJson appJson) {
        this.mAppJson = appJson;
        // Bit 0x2 is set under the lock executeBindings uses to read and clear the flags, so an
        // AppJson set during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    /**
     * Only stores the presenter: no bit is set and no rebind is requested, and executeBindings
     * reads neither this nor the item position.
     */
    @Override
    public void setPresenter(@Nullable Marker presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGameLabelChanged((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 marks bit 0x1 and returns true so the change leads to a rebind; other field ids
     * are ignored. Bit 0x1 is outside the 0x12 mask, so it redraws no row view and only the nested
     * pass at the end does work.
     */
    public final boolean onGameLabelChanged(LayoutGameLabelBinding IdIncludeGameLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        this.mItemPosition = itemPosition;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean gamePlatformVisible = false;
        java.lang.String gamePlatformUrl = null;
        java.lang.String appIconUrl = null;
        java.lang.String appScoreTextAndroidString = null;
        long androidLongAppJsonBytes = 0;
        com.mitanor.market.repository.entry.AppJson appJson = mAppJson;
        float appNameTextAppJsonScore = 0;
        java.lang.String appNameTextPlayedNumTextAndroidStringAppJsonName = null;
        // Named like the playedNumText field, but it holds the formatted file size; the field
        // itself is reached as this.playedNumText.
        java.lang.String playedNumText = null;

        // Mask 0x12 is the AppJson bit 0x2 plus the full-refresh bit 0x10. With a null AppJson the
        // defaults stay: bytes 0 goes to formatFileSize, the null URL hides the watermark icon,
        // and score 0f becomes the text 0.0, while a score of 4.5f would show 4.5.
        if ((dirtyFlags & 0x12L) != 0) {
            // 获取实体类属性
            if (appJson != null) {
                // read appJson.bytes
                androidLongAppJsonBytes = appJson.getBytes();
                // read appJson.watermarkUrl
                gamePlatformUrl = appJson.getWatermarkUrl();
                // read appJson.logo
                appIconUrl = appJson.getLogo();
                // read appJson.score
                appNameTextAppJsonScore = appJson.getScore();
                // read appJson.name
                appNameTextPlayedNumTextAndroidStringAppJsonName = appJson.getName();
            }
            // read AppHelper.formatFileSize(appJson.bytes)
            playedNumText = AppHelper.formatFileSize(androidLongAppJsonBytes);
            // read !TextUtils.isEmpty(appJson.watermarkUrl)
            gamePlatformVisible = !TextUtils.isEmpty(gamePlatformUrl);
            // read String.valueOf(appJson.score)
            appScoreTextAndroidString = java.lang.String.valueOf(appNameTextAppJsonScore);
        }

        // The watermark icon's visibility and its image both come from the same watermarkUrl. The
        // logo load passes the icon_default drawable as its third argument.
        if ((dirtyFlags & 0x12L) != 0) {
            // 以此设置绑定视图中的数据
            CommonBindingAdapter.setVisible(this.gameModIcon, gamePlatformVisible);
            // 图片更新
            CommonBindingAdapter.loadImage(this.gameModIcon, gamePlatformUrl, null);
            // 图片更新 自定义失败图片
            CommonBindingAdapter.loadImage(this.appIcon, appIconUrl, AppCompatResources.getDrawable(this.appIcon.getContext(), R.drawable.icon_default));
            // 文本更新
            TextViewBindingAdapter.setText(this.appNameText, appNameTextPlayedNumTextAndroidStringAppJsonName);
            // 文本更新
            TextViewBindingAdapter.setText(this.playedNumText, playedNumText);
            // 文本更新
            TextViewBindingAdapter.setText(this.appScoreText, appScoreTextAndroidString);
        }
        // Runs outside the flag checks, so the nested label binding is executed on every pass,
        // including one started only by its own change.
        executeBindingsOn(includeGameLabel);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The row also counts as pending while the nested label binding still has work.
        if (includeGameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by 0x10, which the 0x12 mask
            // still covers for the row views. The nested binding is invalidated as well, so the
            // next pass refreshes it too.
            mDirtyFlags = 0x10L;
        }
        includeGameLabel.invalidateAll();
        requestRebind();
    }

    // 用于绑定生命周期 生命周期感知 保证在合适的生命周期更新这个绑定
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeGameLabel.setLifecycleOwner(lifecycleOwner);
    }
}
