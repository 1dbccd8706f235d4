/*
 * Binds one horizontal ranking row: it fills the icon, name, score, size, type, watermark and
 * download tag from the item's AppJson, and picks a rank badge from the row position. Setters
 * record which inputs changed as bits in mDirtyFlags and request a rebind. executeBindings takes
 * those bits and clears them under the lock, recomputes only the groups whose bits are set, then
 * rebinds the included game label. The constructor calls invalidateAll, so the first pass writes
 * every group.
 */
package com.mitanor.market.databinding;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.GameTypeUtils;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.viewmodel.rv.item.rank.ItemRvRankHor;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import localCheatFragment.NumberFormatter;

import presenter2.Marker;

import binding.CommonBindingAdapter;

public class ItemRvRankHorBindingImpl extends ItemRvRankHorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot table has 14 entries, the same count mapBindings uses. The game label layout is
        // included inside the view at slot 6, and its binding goes to slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(6, new String[]{"layout_game_label"}, new int[]{10}, new int[]{R.layout.layout_game_label});
        // Views that carry only an id and no bound expression go to slots 11 to 13: the title, the
        // title-end spacer and the star.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idMtvGameTitle, 11);
        sViewsWithIds.put(R.id.idSTitleEnd, 12);
        sViewsWithIds.put(R.id.idIvGameStar, 13);
    }

    /**
     * This is the watermark ImageView at slot 2. The superclass has no field for it, so this class
     * keeps its own reference.
     */
    @NonNull
    public final ImageView mboundView2;
    // Dirty bits: 0x1 included label, 0x2 item, 0x10 item position, 0x20 full rebind
    public long mDirtyFlags = -1L;

    public ItemRvRankHorBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // mapBindings walks the view tree once and fills a 14-slot array. The second constructor
        // then casts that array into typed views by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ItemRvRankHorBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Each index must match its view type, or the cast throws ClassCastException during
        // construction. A local field count of 1 reserves observer slot 0 for the included label.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[0], (DownloadProgressButton) bindings[8], (LayoutGameLabelBinding) bindings[10],
                (ImageView) bindings[13], (ImageView) bindings[9], (TextView) bindings[11], (Space) bindings[12],
                (ShapeableImageView) bindings[1], (MediumBoldTextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[7]);

        // Clears the tag that mapBindings read on each bound view once mapping is done.
        labelLayout.setTag(null);

        rootLayout.setTag(null);

        // Registers the included label as a child binding, so its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(gameLabel);

        setContainedBinding(gameLabel);

        rankView.setTag(null);

        ivGameIcon.setTag(null);

        tvEvaluateNum.setTag(null);

        tvGameName.setTag(null);

        tvGameSize.setTag(null);

        tvGameType.setTag(null);

        this.mboundView2 = (ImageView) bindings[2];

        this.mboundView2.setTag(null);
        // Links this binding to its root view so it can be found from that view later.
        setRootTag(root);
        // Marks every group dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids route to setters: 95 goes to the item, 4 to the adapter, 97 to the
        // presenter and 96 to the position. Any other id returns false. A value of the wrong type
        // throws ClassCastException in the cast.
        if (95 == variableId) {
            this.setItem((ItemRvRankHor) variable);
        } else if (4 == variableId) {
            this.setAdapter((BaseRecylerViewBindingAdapter) variable);
        } else if (97 == variableId) {
            this.setPresenter((Marker) variable);
        } else {
            if (96 != variableId) {
                return false;
            }
            this.setItemPosition((Integer) variable);
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the same lock the setters use. If none are
        // set, pending work in the included label still counts.
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the full-rebind bit. Both masks that executeBindings
            // tests (0x22 and 0x30) contain that bit, so every group is recomputed.
            mDirtyFlags = 32L;
        }
        // The included label is invalidated too, so it refreshes in the same pass.
        gameLabel.invalidateAll();
        requestRebind();
    }

    public final boolean onChangeIncludeLabel(LayoutGameLabelBinding includeLabel, int bindingFlag) {
        // Only fieldId 0 sets bit 0x1; any other field id is reported as unhandled. Bit 0x1 is in
        // neither mask that executeBindings tests, so a label change only leads to the label's own
        // rebind through executeBindingsOn.
        switch (bindingFlag) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ItemRvRankHor item) {
        // The item is stored before its bit is set, so any rebind scheduled afterwards reads the
        // new value.
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable BaseRecylerViewBindingAdapter adapter) {
        // The adapter and presenter are only stored. executeBindings reads neither, so setting
        // them sets no bit and requests no rebind.
        this.mAdapter = adapter;
    }

    @Override
    public void setPresenter(@Nullable Marker presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        this.mItemPosition = itemPosition;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the included label so both follow the same lifecycle.
        gameLabel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included label registered in the constructor. No other field is
        // observed.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLabel((LayoutGameLabelBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ItemRvRankHor item = mItem;
        Integer itemPosition = mItemPosition;
        int isSecond = 1;
        String watermarkUrl;
        String downloadTag;
        String scoreText;
        String sizeText;
        String typeText;
        boolean hasWatermark;
        String name;
        String logo;

        // The item group runs when the item bit 0x2 or the full-rebind bit is set. A null item or
        // null AppJson falls back to a score of 0, 0 bytes, type 0 and null strings.
        if ((dirtyFlags & 0x22L) != 0L) {
            AppJson appJson;
            if (item != null) {
                appJson = item.getAppJson();
            } else {
                appJson = null;
            }
            float score;
            long bytes;
            int type;
            if (appJson != null) {
                watermarkUrl = appJson.getWatermarkUrl();
                score = appJson.getScore();
                bytes = appJson.getBytes();
                name = appJson.getName();
                logo = appJson.getLogo();
                type = appJson.getType();
            } else {
                score = 0.0F;
                bytes = 0L;
                watermarkUrl = null;
                name = null;
                logo = null;
                type = 0;
            }
            // The download tag comes from getDownloadUrlOrId, which is called even when appJson is
            // null.
            downloadTag = DownloadUrlUtils.getDownloadUrlOrId(appJson);
            boolean watermarkEmpty = TextUtils.isEmpty(watermarkUrl);
            scoreText = NumberFormatter.format(score, "#0.0");
            sizeText = AppHelper.formatFileSize(bytes);
            typeText = GameTypeUtils.getGameTypeName(type);
            // The watermark counts as present only for a non-empty URL; both null and "" hide it.
            hasWatermark = !watermarkEmpty;
        } else {
            watermarkUrl = null;
            downloadTag = null;
            scoreText = null;
            sizeText = null;
            name = null;
            typeText = null;
            hasWatermark = false;
            logo = null;
        }
        // The position group runs when the position bit 0x10 or the full-rebind bit is set.
        long positionFlags = dirtyFlags & 0x30L;
        int position;
        int isFirst;
        boolean inTopThree;
        if (positionFlags != 0L) {
            // safeUnbox turns a null position into 0, so a row with no position is treated as
            // first.
            position = ViewDataBinding.safeUnbox(itemPosition);
            if (position == 0) {
                isFirst = 1;
            } else {
                isFirst = 0;
            }
            // Positions up to 2 keep the badge visible. For example, position 5 gives inTopThree
            // false and the badge is hidden.
            inTopThree = position <= 2;
            if (positionFlags != 0L) {
                // The internal bits 0x200 and 0x100 choose between the first-place branch and the
                // other-rank branch below.
                if (isFirst != 0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            position = 0;
            inTopThree = false;
            isFirst = 0;
        }

        // In the other-rank branch, isSecond starts at 1 and is cleared unless position is 1. So
        // position 1 gets ic_rank_list_02, and position 2 or any other non-zero position gets
        // ic_rank_list_03.
        long otherRankFlags = dirtyFlags & 0x100L;
        Drawable rankDrawable;
        if (otherRankFlags != 0L) {
            if (position != 1) {
                isSecond = 0;
            }
            if (otherRankFlags != 0L) {
                dirtyFlags |= isSecond != 0 ? 0x80L : 0x40L;
            }
            rankDrawable = AppCompatResources.getDrawable(rankView.getContext(),
                    isSecond != 0 ? R.drawable.ic_rank_list_02 : R.drawable.ic_rank_list_03);
        } else {
            rankDrawable = null;
        }
        // When the position group ran, position 0 replaces the drawable with ic_rank_list_01. When
        // it did not run, the drawable is set to null and the badge view is left as it was.
        long rankFlags = dirtyFlags & 0x30L;
        if (rankFlags != 0L) {
            if (isFirst != 0) {
                rankDrawable = AppCompatResources.getDrawable(rankView.getContext(), R.drawable.ic_rank_list_01);
            }
        } else {
            rankDrawable = null;
        }
        // The item-group views are written only when the item or full-rebind bit is set, so a
        // position-only change leaves them untouched.
        if ((dirtyFlags & 0x22L) != 0L) {
            this.downloadButton.setTag(downloadTag);
            ImageView iconView = this.ivGameIcon;
            CommonBindingAdapter.loadImage(iconView, logo,
                    AppCompatResources.getDrawable(iconView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvEvaluateNum, scoreText);
            TextViewBindingAdapter.setText(this.tvGameName, name);
            TextViewBindingAdapter.setText(this.tvGameSize, sizeText);
            TextViewBindingAdapter.setText(this.tvGameType, typeText);
            CommonBindingAdapter.setVisible(this.mboundView2, hasWatermark);
            // The watermark URL is loaded even when it is null, with no placeholder.
            CommonBindingAdapter.loadImage(this.mboundView2, watermarkUrl, null);
        }
        if (rankFlags != 0L) {
            // Example: position 1 gives isFirst 0, which sets bit 0x100; isSecond stays 1, so the
            // badge shows ic_rank_list_02 and is visible.
            CommonBindingAdapter.setVisible(this.rankView, inTopThree);
            ImageViewBindingAdapter.setImageDrawable(this.rankView, rankDrawable);
        }
        // The included label runs its own pending bindings at the end of every pass, whatever bits
        // this pass had.
        executeBindingsOn(gameLabel);
    }
}
