/*
 * Binds one row of an online app-update list. It reads the app record held in the row's observable
 * field and pushes the icon, name, update date, score, game type, watermark and download tag into
 * the row's views, and it also drives an included game-label layout. Setters and field-change
 * callbacks only set bits in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and refreshes only the views those bits cover. Bit 0x1
 * marks the app field, 0x2 the label layout, 0x4 the item data and 0x20 a full invalidation, while
 * 0x40 and 0x80 are set during a pass to choose how the categories are tested.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.GameTypeUtils;
import com.mitanor.market.viewmodel.rv.item.home.ItemOnlineAppUpdate;

import app.storage2.DateTimeUtils;

import java.util.List;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

import binding.CommonBindingAdapter;

public class ItemRvOnlineAppUpdateBindingImpl extends ItemRvOnlineAppUpdateBinding {

    /**
     * Tells mapBindings that binding slot 6 holds an included game-label layout, whose binding
     * goes into slot 9 of the 13 slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the title, spacer and star views by id to slots 10, 11 and 12 of the bindings array.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        includedLayouts.setIncludes(6, new String[]{"layout_game_label"},
                new int[]{9}, new int[]{R.layout.layout_game_label});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.idTvAppTitle, 10);
        viewIdMap.put(R.id.idSTitleEnd, 11);
        viewIdMap.put(R.id.idIvAppStar, 12);
    }

    @NonNull
    public final ImageView watermarkImage;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any pass runs.
     */
    public long dirtyFlags = -1L;

    public ItemRvOnlineAppUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 13 views and the included binding into one array indexed by slot, which the
        // other constructor casts field by field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
    }

    public ItemRvOnlineAppUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observable slots: slot 0 for the app field and slot 1 for the included
        // label binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (DownloadProgressButton) bindings[8]
                , (LayoutGameLabelBinding) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.Space) bindings[11]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.widget.TextView) bindings[7]
        );
        // Clearing the tags used to locate the views leaves them free for other uses, such as the
        // download tag set on the button in executeBindings.
        this.labelLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.downloadButton.setTag(null);
        // Makes the game-label binding a child of this one, so its changes and pending state are
        // seen through this binding.
        setContainedBinding(this.gameLabel);
        this.appIcon.setTag(null);
        this.appName.setTag(null);
        this.updateTime.setTag(null);
        this.evaluateNum.setTag(null);
        this.gameType.setTag(null);
        this.watermarkImage = (android.widget.ImageView) bindings[2];
        this.watermarkImage.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the row is filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone falls inside the 0x25 mask, so the next pass
            // recomputes every view.
            dirtyFlags = 0x20L;
        }
        // The included layout keeps its own flags, so it has to be invalidated separately.
        gameLabel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the included binding, since executeBindingsOn runs it as part of this
        // binding's pass.
        if (gameLabel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 95, 97 and 96 select the item data, presenter and position; any other id changes
        // nothing and returns false.
        boolean variableSet = true;
        if (95 == variableId) {
            setItemData((ItemOnlineAppUpdate) variable);
        } else if (97 == variableId) {
            setPresenter((Marker) variable);
        } else if (96 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemData(@Nullable ItemOnlineAppUpdate ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            // Bit 0x4 lies in the 0x25 mask, so the next pass rereads the app field from the new
            // item.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.mPosition = Position;
    }

    @Override
    public void setPresenter(@Nullable Marker Presenter) {
        // Like setPosition, stores the value without marking anything dirty.
        this.mPresenter = Presenter;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included label layout observes with the same lifecycle.
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or counted in the constructor; any
        // other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onAppJsonChanged((ObservableField<AppJson>) object, fieldId);
            case 1:
                return onLayoutGameLabelChanged((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onAppJsonChanged(ObservableField<AppJson> ObservableFieldAppJson, int fieldId) {
        // Only field id 0, a change of the whole value, counts; the resulting bit 0x1 makes the
        // next pass reread the app.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLayoutGameLabelChanged(LayoutGameLabelBinding LayoutGameLabel, int fieldId) {
        // Sets bit 0x2, which no mask in executeBindings tests; the label is refreshed through
        // executeBindingsOn instead.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during the
        // pass sets fresh bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemOnlineAppUpdate itemData = this.mItemData;
        List<ClassifyInfo> appJsonGetCategories = null;
        String appJsonGetWatermarkUrl = null;
        String downloadTag = null;
        String appJsonGetLogo = null;
        String appJsonGetName = null;
        String updateTimeText = null;
        String scoreText = null;
        String gameTypeName = null;
        boolean categoriesNull = false;
        boolean watermarkVisible = false;
        boolean categoriesEmpty = false;
        boolean gameTypeVisible = false;
        // 0x25 covers the app field (0x1), the item data (0x4) and a full invalidation (0x20); any
        // one of them forces every app-derived value to be recomputed.
        long dirtyFlagsAndL020 = dirtyFlags & 0x25L;
        if (dirtyFlagsAndL020 != 0) {
            ObservableField<AppJson> appField = null;
            AppJson appJson = null;
            float appJsonGetScore = 0f;
            long appJsonGetUpdatedAt = 0L;
            int appJsonGetType = 0;

            if (itemData != null) {
                appField = itemData.getAppField();
            }
            // Re-registers slot 0 on the current field, so a later set on that field calls
            // onAppJsonChanged. With no item data it registers null, and every value below stays
            // at its null or zero default.
            updateRegistration(0, appField);

            if (appField != null) {
                appJson = appField.get();
            }
            if (appJson != null) {
                appJsonGetWatermarkUrl = appJson.getWatermarkUrl();
                appJsonGetScore = appJson.getScore();
                appJsonGetUpdatedAt = appJson.getUpdatedAt();
                appJsonGetCategories = appJson.getCategories();
                appJsonGetName = appJson.getName();
                appJsonGetLogo = appJson.getLogo();
                appJsonGetType = appJson.getType();
            }

            // Called even when appJson is null.
            downloadTag = DownloadUrlUtils.getDownloadUrlOrId(appJson);
            boolean watermarkUrlEmpty = TextUtils.isEmpty(appJsonGetWatermarkUrl);
            scoreText = NumberFormatter.formatDecimal(appJsonGetScore, "#0.0");
            // updatedAt is in seconds
            long updatedAtMillis = appJsonGetUpdatedAt * 1000L;
            categoriesNull = appJsonGetCategories == null;
            gameTypeName = GameTypeUtils.getGameTypeName(appJsonGetType);

            // These bits go only into the local copy and choose whether the size check below runs:
            // 0x80 when the list is null, 0x40 when it exists.
            if ((dirtyFlags & 0x25L) != 0) {
                if (categoriesNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            watermarkVisible = !watermarkUrlEmpty;
            // Formats the millisecond value as yyyy-MM-dd and appends a fixed suffix; for example
            // 86400 seconds becomes 86400000 milliseconds before formatting, and with no app the
            // time is 0.
            updateTimeText = DateTimeUtils.formatMillisWith(updatedAtMillis, "yyyy-MM-dd") + " \u00b7 \u66f4\u65b0";
        }

        // Runs only for a non-null list; for example, two categories give size 2 and
        // categoriesEmpty false.
        if ((dirtyFlags & 0x40L) != 0) {
            int appJsonGetCategoriesSize = 0;
            if (appJsonGetCategories != null) {
                appJsonGetCategoriesSize = appJsonGetCategories.size();
            }
            categoriesEmpty = appJsonGetCategoriesSize == 0;
        }

        if (dirtyFlagsAndL020 != 0) {
            // the game type shows only when there are no categories
            if (categoriesNull) {
                gameTypeVisible = true;
            } else {
                // A null list shows the type, an empty list reaches here with categoriesEmpty true
                // and shows it, and a list of two categories hides it.
                gameTypeVisible = categoriesEmpty;
            }
        }

        // Every view below depends on the app record, so they all share the same 0x25 test.
        if ((dirtyFlags & 0x25L) != 0) {
            // Stores the download URL or id as the button's tag; with no app the tag is whatever
            // getDownloadUrlOrId returns for null.
            this.downloadButton.setTag(downloadTag);
            CommonBindingAdapter.loadImage(this.appIcon, appJsonGetLogo,
                    AppCompatResources.getDrawable(appIcon.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.appName, appJsonGetName);
            TextViewBindingAdapter.setText(this.updateTime, updateTimeText);
            TextViewBindingAdapter.setText(this.evaluateNum, scoreText);
            CommonBindingAdapter.setVisible(this.gameType, gameTypeVisible);
            TextViewBindingAdapter.setText(this.gameType, gameTypeName);
            // The watermark view is hidden when the URL is null or empty, and loadImage is given
            // no fallback for it.
            CommonBindingAdapter.setVisible(this.watermarkImage, watermarkVisible);
            CommonBindingAdapter.loadImage(this.watermarkImage, appJsonGetWatermarkUrl, null);
        }

        // Runs the included label binding on every pass, whatever bits were set.
        executeBindingsOn(gameLabel);
    }
}
