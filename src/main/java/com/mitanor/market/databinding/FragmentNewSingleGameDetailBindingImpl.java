/*
 * Data-binding class that fills a single-game detail screen from one AppDetailInfo object, shown
 * in a NestedScrollView with a top header and ten included section layouts. setAppDetail,
 * invalidateAll and the onChangeInclude* callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, derives the
 * name, logo, watermark, update-time text and category label, and pushes appDetail into every
 * child binding. The constructor, invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each visit all eleven child bindings, so a new included layout must be added to
 * each of them.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.ClassifyInfo;


import java.util.List;

public class FragmentNewSingleGameDetailBindingImpl extends FragmentNewSingleGameDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The view-binding array has 21 slots: indexes 0 to 18 hold views and include bindings
        // touched by bindings, and 19 and 20 hold the two id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Ten section layouts are included inside view 1, the LinearLayout, and their bindings go
        // to slots 9 to 18 in the order of these parallel arrays.
        sIncludes.setIncludes(1,
                new String[]{"layout_app_detail_help", "layout_app_detail_edit_desc", "layout_app_detail_qq_group", "layout_app_detail_game_intro",
                        "layout_app_detail_other_versions", "layout_app_detail_game_info", "layout_app_detail_ad", "layout_app_detail_related_games",
                        "layout_app_detail_collection", "layout_app_detail_similar_games"},
                new int[]{9, 10, 11, 12, 13, 14, 15, 16, 17, 18},
                new int[]{R.layout.layout_app_detail_help, R.layout.layout_app_detail_edit_desc, R.layout.layout_app_detail_qq_group,
                        R.layout.layout_app_detail_game_intro, R.layout.layout_app_detail_other_versions, R.layout.layout_app_detail_game_info,
                        R.layout.layout_app_detail_ad, R.layout.layout_app_detail_related_games, R.layout.layout_app_detail_collection,
                        R.layout.layout_app_detail_similar_games});
        // The header layout is included inside view 7, the HorizontalScrollView, and its binding
        // goes to slot 8.
        sIncludes.setIncludes(7,
                new String[]{"layout_single_game_detail_top"},
                new int[]{8},
                new int[]{R.layout.layout_single_game_detail_top});
        // These views get a slot only so they can be reached by id; no expression binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idVideoCover, 19);
        sViewsWithIds.put(R.id.txt_game_title, 20);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set, before the constructor's invalidateAll sets it to 0x1000.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentNewSingleGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills the 21-slot array that the other
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public FragmentNewSingleGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of local observed fields, matching the ids 0 to 10 that
        // onFieldChange handles; each cast below picks a slot from the array.
        super(bindingComponent, root, 11
                , (android.widget.HorizontalScrollView) bindings[7]
                , (com.mitanor.market.databinding.LayoutSingleGameDetailTopBinding) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (com.mitanor.market.widget.AppDetailVideoCover) bindings[19]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (com.mitanor.market.databinding.LayoutAppDetailAdBinding) bindings[15]
                , (com.mitanor.market.databinding.LayoutAppDetailCollectionBinding) bindings[17]
                , (com.mitanor.market.databinding.LayoutAppDetailEditDescBinding) bindings[10]
                , (com.mitanor.market.databinding.LayoutAppDetailGameInfoBinding) bindings[14]
                , (com.mitanor.market.databinding.LayoutAppDetailGameIntroBinding) bindings[12]
                , (com.mitanor.market.databinding.LayoutAppDetailHelpBinding) bindings[9]
                , (com.mitanor.market.databinding.LayoutAppDetailOtherVersionsBinding) bindings[13]
                , (com.mitanor.market.databinding.LayoutAppDetailQqGroupBinding) bindings[11]
                , (com.mitanor.market.databinding.LayoutAppDetailRelatedGamesBinding) bindings[16]
                , (com.mitanor.market.databinding.LayoutAppDetailSimilarGamesBinding) bindings[18]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
        );
        // Clears the tags the layout used to find bound views, so they no longer carry binding
        // markers.
        this.singleGameScroll.setTag(null);
        // Registering each included binding lets its changes reach onFieldChange and lets this
        // binding run its bindings.
        setContainedBinding(this.singleGameTop);
        this.tagText.setTag(null);
        this.logoImage.setTag(null);
        this.tagImage.setTag(null);
        setContainedBinding(this.adLayout);
        setContainedBinding(this.collectionLayout);
        setContainedBinding(this.editDescLayout);
        setContainedBinding(this.gameInfoLayout);
        setContainedBinding(this.gameIntroLayout);
        setContainedBinding(this.helpLayout);
        setContainedBinding(this.otherVersionsLayout);
        setContainedBinding(this.qqGroupLayout);
        setContainedBinding(this.relatedGamesLayout);
        setContainedBinding(this.similarGamesLayout);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.gameNameText.setTag(null);
        this.gameUpdateTimeText.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so the views are filled even if setAppDetail is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the 0x1000 bit alone already falls in the 0x1800 mask that
            // executeBindings tests, so it triggers a full refresh.
            mDirtyFlags = 0x1000L;
        }
        // Each child is invalidated too, so its own views rebuild on the next pass.
        singleGameTop.invalidateAll();
        helpLayout.invalidateAll();
        editDescLayout.invalidateAll();
        qqGroupLayout.invalidateAll();
        gameIntroLayout.invalidateAll();
        otherVersionsLayout.invalidateAll();
        gameInfoLayout.invalidateAll();
        adLayout.invalidateAll();
        relatedGamesLayout.invalidateAll();
        collectionLayout.invalidateAll();
        similarGamesLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read under the lock because setters on other threads change them under
            // the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in turn and the first one with pending work ends the search.
        if (singleGameTop.hasPendingBindings()) {
            return true;
        }
        if (helpLayout.hasPendingBindings()) {
            return true;
        }
        if (editDescLayout.hasPendingBindings()) {
            return true;
        }
        if (qqGroupLayout.hasPendingBindings()) {
            return true;
        }
        if (gameIntroLayout.hasPendingBindings()) {
            return true;
        }
        if (otherVersionsLayout.hasPendingBindings()) {
            return true;
        }
        if (gameInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (adLayout.hasPendingBindings()) {
            return true;
        }
        if (relatedGamesLayout.hasPendingBindings()) {
            return true;
        }
        if (collectionLayout.hasPendingBindings()) {
            return true;
        }
        if (similarGamesLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the binding id of the appDetail variable
        if (12 == variableId) {
            setAppDetail((com.mitanor.market.repository.entry.AppDetailInfo) variable);
        } else {
            // Any other id leaves the binding untouched and returns false, so the caller learns
            // the variable is not in this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppDetail(@Nullable com.mitanor.market.repository.entry.AppDetailInfo AppDetail) {
        // Sets 0x800, which lies in the 0x1800 mask, so the next executeBindings reads the new
        // object and pushes it to every section.
        this.mGameBean = AppDetail;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to all eleven children keeps their lifecycle-aware bindings tied
        // to this fragment's owner.
        super.setLifecycleOwner(lifecycleOwner);
        singleGameTop.setLifecycleOwner(lifecycleOwner);
        helpLayout.setLifecycleOwner(lifecycleOwner);
        editDescLayout.setLifecycleOwner(lifecycleOwner);
        qqGroupLayout.setLifecycleOwner(lifecycleOwner);
        gameIntroLayout.setLifecycleOwner(lifecycleOwner);
        otherVersionsLayout.setLifecycleOwner(lifecycleOwner);
        gameInfoLayout.setLifecycleOwner(lifecycleOwner);
        adLayout.setLifecycleOwner(lifecycleOwner);
        relatedGamesLayout.setLifecycleOwner(lifecycleOwner);
        collectionLayout.setLifecycleOwner(lifecycleOwner);
        similarGamesLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n owns dirty bit 1 << n. For example, case 7 (singleGameTop) sets 0x80 and case
        // 10 (includeAd) sets 0x400. Unknown ids return false.
        switch (localFieldId) {
            // Each case casts the object to the include type registered for that local field id.
            case 0:
                return onChangeIncludeOtherVersions((com.mitanor.market.databinding.LayoutAppDetailOtherVersionsBinding) object, fieldId);
            case 1:
                return onChangeIncludeRelatedGames((com.mitanor.market.databinding.LayoutAppDetailRelatedGamesBinding) object, fieldId);
            case 2:
                return onChangeIncludeQqGroup((com.mitanor.market.databinding.LayoutAppDetailQqGroupBinding) object, fieldId);
            case 3:
                return onChangeIncludeGameInfo((com.mitanor.market.databinding.LayoutAppDetailGameInfoBinding) object, fieldId);
            case 4:
                return onChangeIncludeGameIntro((com.mitanor.market.databinding.LayoutAppDetailGameIntroBinding) object, fieldId);
            case 5:
                return onChangeIncludeSimilarGames((com.mitanor.market.databinding.LayoutAppDetailSimilarGamesBinding) object, fieldId);
            case 6:
                return onChangeIncludeHelp((com.mitanor.market.databinding.LayoutAppDetailHelpBinding) object, fieldId);
            case 7:
                return onChangeIncludeTop((com.mitanor.market.databinding.LayoutSingleGameDetailTopBinding) object, fieldId);
            case 8:
                return onChangeIncludeCollection((com.mitanor.market.databinding.LayoutAppDetailCollectionBinding) object, fieldId);
            case 9:
                return onChangeIncludeEditDesc((com.mitanor.market.databinding.LayoutAppDetailEditDescBinding) object, fieldId);
            case 10:
                return onChangeIncludeAd((com.mitanor.market.databinding.LayoutAppDetailAdBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the bit; any other field id returns false and queues nothing.
     */
    public final boolean onChangeIncludeQqGroup(com.mitanor.market.databinding.LayoutAppDetailQqGroupBinding includeQqGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeRelatedGames(com.mitanor.market.databinding.LayoutAppDetailRelatedGamesBinding includeRelatedGames, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The parameter shadows the field of the same name; only the dirty bit is changed.
     */
    public final boolean onChangeIncludeTop(com.mitanor.market.databinding.LayoutSingleGameDetailTopBinding singleGameTop, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeOtherVersions(com.mitanor.market.databinding.LayoutAppDetailOtherVersionsBinding includeOtherVersions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeGameIntro(com.mitanor.market.databinding.LayoutAppDetailGameIntroBinding includeGameIntro, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeHelp(com.mitanor.market.databinding.LayoutAppDetailHelpBinding includeHelp, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeGameInfo(com.mitanor.market.databinding.LayoutAppDetailGameInfoBinding includeGameInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeEditDesc(com.mitanor.market.databinding.LayoutAppDetailEditDescBinding includeEditDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeSimilarGames(com.mitanor.market.databinding.LayoutAppDetailSimilarGamesBinding includeSimilarGames, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeAd(com.mitanor.market.databinding.LayoutAppDetailAdBinding includeAd, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIncludeCollection(com.mitanor.market.databinding.LayoutAppDetailCollectionBinding includeCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a copy and zeroing the field in one locked step means bits set while binding
            // runs are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppDetailInfo appDetail = this.mGameBean;
        // Nonzero when appDetail was set (0x800) or everything was invalidated (0x1000); changes
        // inside includes alone skip this block.
        long appDetailDirty = dirtyFlags & 0x1800L;
        boolean appDetailNotNull;
        boolean hasCategories;
        String detailUpdate;
        String appDetailWatermarkUrl;
        String appDetailName;
        String appDetailLogo;
        List categories;
        if (appDetailDirty != 0L) {
            long updatedAt;
            if (appDetail != null) {
                appDetailWatermarkUrl = appDetail.getWatermarkUrl();
                appDetailName = appDetail.getName();
                appDetailLogo = appDetail.getLogo();
                updatedAt = appDetail.getUpdatedAt();
                categories = appDetail.getCategories();
            } else {
                // With a null appDetail every value is null and the time is 0, but the update-time
                // text below is still built from it.
                updatedAt = 0L;
                appDetailWatermarkUrl = null;
                appDetailName = null;
                appDetailLogo = null;
                categories = null;
            }
            appDetailNotNull = appDetail != null;
            if (appDetailDirty != 0L) {
                if (appDetailNotNull) {
                    // Bits from 0x2000 upward are local to this pass; they record which branch was
                    // taken so the steps below can test them.
                    dirtyFlags = dirtyFlags | 0x400000L | 0x1000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200000L | 0x800000L;
                }
            }
            int categoriesSize = categories != null ? categories.size() : 0;
            // updatedAt is in seconds
            long updatedAtMillis = updatedAt * 1000L;
            hasCategories = categoriesSize > 0;
            if ((dirtyFlags & 0x1800L) != 0L) {
                if (hasCategories) {
                    // 0x4000 is set only when the list has at least one entry, which is what lets
                    // the block at 430 call get(0).
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            String updateTime = app.storage2.DateTimeUtils.formatMillisWith(updatedAtMillis, app.storage2.DateTimeUtils.DATE_PATTERN);
            // The formatted date is placed into the detail_update_time string resource.
            detailUpdate = gameUpdateTimeText.getResources().getString(R.string.detail_update_time, updateTime);
        } else {
            hasCategories = false;
            appDetailNotNull = false;
            detailUpdate = null;
            appDetailWatermarkUrl = null;
            appDetailName = null;
            categories = null;
            appDetailLogo = null;
        }
        // 0x1000000 is set only for a non-null appDetail, so the watermark is shown only when one
        // exists and its URL is not empty.
        boolean showWatermark = (dirtyFlags & 0x1000000L) != 0L ? !TextUtils.isEmpty(appDetailWatermarkUrl) : false;
        long categoryDirty = dirtyFlags & 0x1800L;
        boolean appDetailHasCategories;
        if (categoryDirty != 0L) {
            // Categories count only when appDetail exists; 0x10000 then starts the original check
            // and 0x8000 means no label.
            if (appDetailNotNull) {
                appDetailHasCategories = hasCategories;
            } else {
                appDetailHasCategories = false;
            }
            if (categoryDirty != 0L) {
                if (appDetailHasCategories) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            appDetailHasCategories = false;
        }
        ClassifyInfo firstCategory;
        String firstCategoryName;
        if ((dirtyFlags & 0x4000L) != 0L) {
            // The list is read again from appDetail; when appDetail is null the earlier value is
            // kept.
            categories = appDetail != null ? appDetail.getCategories() : categories;
            if (categories != null) {
                firstCategory = (ClassifyInfo) categories.get(0);
            } else {
                firstCategory = null;
            }
            if (firstCategory != null) {
                firstCategoryName = firstCategory.getName();
            } else {
                firstCategoryName = null;
            }
        } else {
            firstCategory = null;
            firstCategoryName = null;
        }
        String categoryText;
        if ((dirtyFlags & 0x1800L) != 0L) {
            // With no categories the label text is set to an empty string rather than null.
            categoryText = hasCategories ? firstCategoryName : "";
            if (!appDetailNotNull) {
                showWatermark = false;
            }
        } else {
            // Outside the 0x1800 case these values stay unused, since the view updates at 500 test
            // the same mask.
            showWatermark = false;
            categoryText = null;
        }
        long originalDirty = dirtyFlags & 0x10000L;
        boolean isOriginal;
        if (originalDirty != 0L) {
            if (appDetail != null) {
                categories = appDetail.getCategories();
            }
            if (categories != null) {
                firstCategory = (ClassifyInfo) categories.get(0);
            }
            firstCategoryName = firstCategory != null ? firstCategory.getName() : firstCategoryName;
            // Compares the first category name with the game_original string; 0x100000 marks a
            // match and 0x80000 a miss.
            isOriginal = TextUtils.equals(firstCategoryName, tagText.getResources().getString(R.string.game_original));
            if (originalDirty != 0L) {
                if (isOriginal) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            isOriginal = false;
        }
        // the category label is only shown for original or mod games
        boolean showCategory = (dirtyFlags & 0x80000L) != 0L
                ? TextUtils.equals(firstCategoryName, tagText.getResources().getString(R.string.game_mod)) : false;
        // A category that matched game_original is shown; without categories the label is always
        // hidden.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (isOriginal) {
                showCategory = true;
            }
        } else {
            showCategory = false;
        }
        long visibilityDirty = dirtyFlags & 0x1800L;
        int categoryVisibility;
        // Example: a first category equal to game_mod gives VISIBLE; any other name, or an empty
        // list, gives GONE with the text set to its name or "".
        if (visibilityDirty != 0L) {
            if (!appDetailHasCategories) {
                showCategory = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= showCategory ? 0x40000L : 0x20000L;
            }
            categoryVisibility = showCategory ? View.VISIBLE : View.GONE;
        } else {
            categoryVisibility = 0;
        }
        // View updates run only when appDetail or the whole binding changed; an include-only
        // change goes straight to the child passes at 520.
        if ((dirtyFlags & 0x1800L) != 0L) {
            singleGameTop.setAppDetail(appDetail);
            TextViewBindingAdapter.setText(tagText, categoryText);
            tagText.setVisibility(categoryVisibility);
            // The icon_default drawable is passed to the image loader together with the logo URL.
            CommonBindingAdapter.loadImage(logoImage, appDetailLogo, AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.icon_default));
            // Visibility is set before the load, so with no watermark URL the view is hidden and
            // null is passed on.
            CommonBindingAdapter.setVisible(tagImage, showWatermark);
            CommonBindingAdapter.loadImage(tagImage, appDetailWatermarkUrl, null);
            adLayout.setAppInfo(appDetail);
            collectionLayout.setAppInfo(appDetail);
            editDescLayout.setAppJson(appDetail);
            gameInfoLayout.setAppJson(appDetail);
            gameIntroLayout.setAppJson(appDetail);
            helpLayout.setAppDetailInfo(appDetail);
            otherVersionsLayout.setAppDetailInfo(appDetail);
            qqGroupLayout.setAppDetailInfo(appDetail);
            relatedGamesLayout.setAppDetailInfo(appDetail);
            similarGamesLayout.setAppDetail(appDetail);
            TextViewBindingAdapter.setText(gameNameText, appDetailName);
            TextViewBindingAdapter.setText(gameUpdateTimeText, detailUpdate);
        }
        // Children run after the values above were pushed into them, so they draw the new
        // appDetail in this same pass.
        executeBindingsOn(singleGameTop);
        executeBindingsOn(helpLayout);
        executeBindingsOn(editDescLayout);
        executeBindingsOn(qqGroupLayout);
        executeBindingsOn(gameIntroLayout);
        executeBindingsOn(otherVersionsLayout);
        executeBindingsOn(gameInfoLayout);
        executeBindingsOn(adLayout);
        executeBindingsOn(relatedGamesLayout);
        executeBindingsOn(collectionLayout);
        executeBindingsOn(similarGamesLayout);
    }
}
