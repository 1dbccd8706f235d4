/*
 * Fills an item_rv_chinesization row from an AppJson: icon, optional watermark image, name, score,
 * summary, file size, update day and comment count. setAppJson sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears both under the lock. If either bit is
 * set, it derives every display string from the AppJson and writes all views in one block. Two
 * strings come from string resources with a format argument: the update day, and the comment
 * count, which is capped so counts over 99 show as "99+".
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppJson;
import com.luck.picture.lib.widget.MediumBoldTextView;

import app.storage2.DateTimeUtils;
import app.storage2.TextFormats;

public class ItemRvChinesizationBindingImpl extends ItemRvChinesizationBinding {

    /**
     * These three views have ids but no bound values. mapBindings finds them by id and stores them
     * at slots 9 to 11, while tagged views fill slots 0 to 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.game_layout, 9);
        sViewsWithIds.put(R.id.game_title, 10);
        sViewsWithIds.put(R.id.score_layout, 11);
    }
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = null;
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView commentText;

    public ItemRvChinesizationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, 0 through 11, cover the tagged views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ItemRvChinesizationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to the gameSzie parameter, which becomes gameSize, and slot 4 goes to
        // gameSummary.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[1]
            , (MediumBoldTextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[11]
            );
        this.gameIcon.setTag(null);
        this.gameMod.setTag(null);
        this.gameName.setTag(null);
        this.gameScoreNum.setTag(null);
        this.gameSummary.setTag(null);
        this.gameSize.setTag(null);
        // The root, time text and comment text are held only on this class. Slots 9 to 11 get no
        // setTag(null) because they were found by id.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText = (TextView) bindings[5];
        this.timeText.setTag(null);
        this.commentText = (TextView) bindings[6];
        this.commentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since bit 0x2 alone makes executeBindings refresh
                // every view.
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
        // Only id 95 is accepted; other ids return false, and a non-AppJson value fails the cast.
        if (95 == variableId) {
            setAppJson((AppJson) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppJson(@Nullable AppJson AppJson) {
        this.mAppJson = AppJson;
        synchronized(this) {
            // Bit 0x1 marks the variable change; the lock keeps it from being lost while
            // executeBindings clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear happens under one lock, so a setAppJson arriving mid-bind leaves a
            // new bit and causes a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJson appJson = mAppJson;
        // These defaults hold when appJson is null: comment count 0, score 0, size 0 bytes and no
        // strings, which also leaves the watermark view hidden.
        int appJsonCommentNum = 0;
        String appJsonName = null;
        boolean appJsonCommentNumGreaterThan99 = false;
        String appJsonScoreText = null;
        boolean appJsonWatermarkUrlNotEmpty = false;
        String timeTextString = null;
        String appJsonBytesText = null;
        String appJsonWatermarkUrl = null;
        String appJsonLogo = null;
        String appJsonRemark = null;

        if ((dirtyFlags & 0x3L) != 0) {
                long appJsonUpdatedAt = 0L;
                long appJsonBytes = 0L;
                float appJsonScore = 0f;

                if (appJson != null) {
                    // read appJson.updatedAt
                    appJsonUpdatedAt = appJson.getUpdatedAt();
                    // read appJson.commentNum
                    appJsonCommentNum = appJson.getCommentNum();
                    // read appJson.bytes
                    appJsonBytes = appJson.getBytes();
                    // read appJson.watermarkUrl
                    appJsonWatermarkUrl = appJson.getWatermarkUrl();
                    // read appJson.logo
                    appJsonLogo = appJson.getLogo();
                    // read appJson.score
                    appJsonScore = appJson.getScore();
                    // read appJson.remark
                    appJsonRemark = appJson.getRemark();
                    // read appJson.name
                    appJsonName = appJson.getName();
                }

                // read appJson.commentNum > 99
                appJsonCommentNumGreaterThan99 = appJsonCommentNum > 99;
                // TextFormats receives the raw byte count, and its result is the text gameSize
                // shows.
                appJsonBytesText = TextFormats.formatFileSizeShort(appJsonBytes);
                // TextUtils.isEmpty is true for both null and zero-length values, and either case
                // hides the watermark view.
                boolean appJsonWatermarkUrlEmpty = TextUtils.isEmpty(appJsonWatermarkUrl);
                // Concatenation uses Float's string form, so a score of 8 shows as "8.0" and 4.5
                // shows as "4.5".
                appJsonScoreText = "" + appJsonScore;
            if((dirtyFlags & 0x3L) != 0) {
                if(appJsonCommentNumGreaterThan99) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                appJsonWatermarkUrlNotEmpty = !appJsonWatermarkUrlEmpty;

                // read appJson.updatedAt * 1000
                String appJsonUpdatedAtDay = DateTimeUtils.formatDay(appJsonUpdatedAt * 1000L);
                // The formatted day is inserted into the home_chinesization_time string as its
                // only format argument.
                timeTextString = this.timeText.getResources().getString(R.string.home_chinesization_time, appJsonUpdatedAtDay);
        }
        String commentTextString = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // comment counts above 99 are shown as "99+"
                Object appJsonCommentNumText = appJsonCommentNumGreaterThan99 ? "99+" : Integer.valueOf(appJsonCommentNum);
                // The chosen value is the single argument to the home_chinesization_comment
                // string.
                commentTextString = this.commentText.getResources().getString(R.string.home_chinesization_comment, appJsonCommentNumText);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // icon_default is the placeholder, and dp_14, read in pixels, is the corner
                // radius.
                CommonBindingAdapter.loadRoundedImageFit(this.gameIcon, appJsonLogo,
                        AppCompatResources.getDrawable(this.gameIcon.getContext(), R.drawable.icon_default),
                        this.gameIcon.getResources().getDimension(R.dimen.dp_14), null);
                // Visibility follows the same emptiness test. The watermark URL is then still
                // handed to the loader, with no placeholder and a radius of 0.
                CommonBindingAdapter.setVisible(this.gameMod, appJsonWatermarkUrlNotEmpty);
                CommonBindingAdapter.loadRoundedImageFit(this.gameMod, appJsonWatermarkUrl, null, 0f, null);
                TextViewBindingAdapter.setText(this.gameName, appJsonName);
                TextViewBindingAdapter.setText(this.gameScoreNum, appJsonScoreText);
                TextViewBindingAdapter.setText(this.gameSummary, appJsonRemark);
                TextViewBindingAdapter.setText(this.gameSize, appJsonBytesText);
                TextViewBindingAdapter.setText(this.timeText, timeTextString);
                // Every view is written under the one mask, so each field of a reused row is
                // overwritten with the new item's values or their defaults.
                TextViewBindingAdapter.setText(this.commentText, commentTextString);
        }
    }
}
