/*
 * Binds an AppDetailVM to the single-game detail screen and drives two included bindings: the top
 * section and the tab/view-pager part. Four observables are tracked as local fields: 0 is the tab
 * binding, 1 the view model's appDetail ObservableField, 2 its gameCollection ObservableBoolean
 * and 3 the top binding. onFieldChange routes each change to an onChange method that ORs in a
 * dirty bit, and setAppDetailVM ORs in 0x10. executeBindings takes and clears the bits, then
 * derives values in stages, where each stage adds a bit that unlocks a later stage. It then writes
 * the views and runs both included bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all pass through to the included bindings.
 */
package com.mitanor.market.databinding;


import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM;
import com.mitanor.market.widget.JzvdStdVolume;
import com.mitanor.market.widget.scrollview.InterceptNestedScrollView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

import java.util.List;

public class FragmentSingleGameDetailBindingImpl extends FragmentSingleGameDetailBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // There are 34 slots. The view in slot 8 hosts the top-section include, whose binding
        // lands in slot 13, and slot 10 hosts the tab/view-pager include, bound into slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(8, 
            new String[]{"layout_single_game_detail_top"},
            new int[]{13},
            new int[] {R.layout.layout_single_game_detail_top});
        sIncludes.setIncludes(10, 
            new String[]{"part_tablayout_viewpager"},
            new int[]{14},
            new int[] {R.layout.part_tablayout_viewpager});
        // Views referenced only by id take slots 15 to 33, matching the bindings indices the
        // constructor casts.
        sViewsWithIds.put(R.id.layout_view, 15);
        sViewsWithIds.put(R.id.appbar, 16);
        sViewsWithIds.put(R.id.ctl, 17);
        sViewsWithIds.put(R.id.txt_placeholder, 18);
        sViewsWithIds.put(R.id.txt_game_title, 19);
        sViewsWithIds.put(R.id.id, 20);
        sViewsWithIds.put(R.id.idTvRecommend, 21);
        sViewsWithIds.put(R.id.idTvFocus, 22);
        sViewsWithIds.put(R.id.idTvShare, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.idClTlParent, 25);
        sViewsWithIds.put(R.id.app_detail_toolbar_subtitle, 26);
        sViewsWithIds.put(R.id.idIvMore, 27);
        sViewsWithIds.put(R.id.idVMore, 28);
        sViewsWithIds.put(R.id.idNsvContent, 29);
        sViewsWithIds.put(R.id.idAibPublish, 30);
        sViewsWithIds.put(R.id.idVBottom, 31);
        sViewsWithIds.put(R.id.idTvRestartDownload, 32);
        sViewsWithIds.put(R.id.idFlContent, 33);
    }

    // 0x1: tab binding, 0x2: app info, 0x4: collection state, 0x8: top binding, 0x10: view model, 0x40: full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings collects the 34 views into the array that the next constructor unpacks.
     */
    public FragmentSingleGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    public FragmentSingleGameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, numbered 0 to 3 as in onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[26]
            , (MediumBoldTextView) bindings[9]
            , (AppBarLayout) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (CollapsingToolbarLayout) bindings[17]
            , (DownloadProgressButton) bindings[12]
            , (JzvdStdVolume) bindings[2]
            , (ConstraintLayout) bindings[20]
            , (AppCompatImageButton) bindings[30]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[25]
            , (DownloadProgressButton) bindings[11]
            , (FrameLayout) bindings[33]
            , (ImageView) bindings[1]
            , (HorizontalScrollView) bindings[8]
            , (PartTablayoutViewpagerBinding) bindings[14]
            , (ImageView) bindings[27]
            , (InterceptNestedScrollView) bindings[29]
            , (LayoutSingleGameDetailTopBinding) bindings[13]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[32]
            , (TextView) bindings[23]
            , (TextView) bindings[6]
            , (View) bindings[31]
            , (View) bindings[28]
            , (ShapeableImageView) bindings[3]
            , (ImageView) bindings[4]
            , (CoordinatorLayout) bindings[15]
            , (Toolbar) bindings[24]
            , (MediumBoldTextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[7]
            , (MediumBoldTextView) bindings[18]
            );
        this.toolbar.setTag(null);
        this.contentLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.idJzVideo.setTag(null);
        this.idClTop.getRoot().setTag(null);
        this.downloadButton.setTag(null);
        this.idIvEventMore.setTag(null);
        this.idFlContainer.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.idTablayoutViewpager);
        setContainedBinding(this.idClTop);
        this.txtGameTips.setTag(null);
        this.idIvLogo.setTag(null);
        this.idIvEvent.setTag(null);
        this.txtGameTitle.setTag(null);
        this.appDetailToolbarSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAppDetailVM(@Nullable AppDetailVM viewModel) {
        this.mAppDetailVM = viewModel;
        synchronized (this) {
            // Bit 0x10 falls under both the 0x52 and 0x56 masks, so a new view model recomputes
            // every derived value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    public final boolean onChangeAppInfo(ObservableField<AppDetailInfo> appInfoField, int fieldId) {
        // Only fieldId 0 marks the app info dirty; any other field id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeGameCollection(ObservableBoolean gameCollection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTabPagerBinding(PartTablayoutViewpagerBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTopBinding(LayoutSingleGameDetailTopBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing under the lock lets changes that arrive mid-pass set fresh bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AppDetailVM viewModel = this.mAppDetailVM;
        ObservableField<AppDetailInfo> appInfoField;
        AppDetailInfo appInfo;
        boolean hasInfo;
        String cover;
        boolean hasCategories;
        String updateTime;
        boolean notCollected;
        String downloadTag;
        String watermarkUrl;
        boolean hasVideo;
        String logo;
        List<ClassifyInfo> categories;
        String name;
        // Changes to only the included bindings (0x1, 0x8) skip this block; a change to the view
        // model, the app info or the collection state, or a full rebind, opens it.
        if ((dirtyFlags & 0x56L) != 0L) {
            // infoFlags covers full rebind, view model and app info, but not collection state.
            long infoFlags = dirtyFlags & 0x52L;
            if (infoFlags != 0L) {
                if (viewModel != null) {
                    appInfoField = viewModel.getAppDetail();
                } else {
                    appInfoField = null;
                }
                // Re-subscribes local field 1 to the current appDetail field so its later changes
                // reach onChangeAppInfo; a null field drops the subscription.
                updateRegistration(1, appInfoField);
                if (appInfoField != null) {
                    appInfo = appInfoField.get();
                } else {
                    appInfo = null;
                }
                // Computed before the null check, so getDownloadUrlOrId receives null when there
                // is no info.
                downloadTag = DownloadUrlUtils.getDownloadUrlOrId(appInfo);
                hasInfo = appInfo != null;
                if (infoFlags != 0L) {
                    if (hasInfo) {
                        // 0x40000 records that info exists, which later lets the watermark check
                        // run; 0x20000 and 0x80000 record its absence.
                        dirtyFlags |= 0x40000L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x80000L;
                    }
                }
                long updatedAt;
                String video;
                if (appInfo != null) {
                    cover = appInfo.getCover();
                    watermarkUrl = appInfo.getWatermarkUrl();
                    name = appInfo.getName();
                    updatedAt = appInfo.getUpdatedAt();
                    categories = appInfo.getCategories();
                    video = appInfo.getVideo();
                    logo = appInfo.getLogo();
                } else {
                    updatedAt = 0L;
                    cover = null;
                    watermarkUrl = null;
                    name = null;
                    categories = null;
                    video = null;
                    logo = null;
                }
                boolean videoEmpty = TextUtils.isEmpty(video);
                // A null list counts as zero categories.
                int categoryCount = categories != null ? categories.size() : 0;
                // updatedAt is in seconds
                long updatedAtMillis = updatedAt * 1000L;
                // hasVideo is true for any non-empty video string.
                hasVideo = !videoEmpty;
                hasCategories = categoryCount > 0;
                // 0x100 marks a non-empty category list and unlocks reading the first category
                // below; 0x80 marks an empty or missing list.
                if ((dirtyFlags & 0x52L) != 0L) {
                    if (hasCategories) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // For example, updatedAt 60 becomes 60000 ms before formatting, and the result
                // fills the detail_update_time string.
                String formattedTime = DateTimeUtils.formatDateTimeMillis(updatedAtMillis);
                updateTime = appDetailToolbarSubtitle.getResources().getString(R.string.detail_update_time, formattedTime);
            } else {
                hasInfo = false;
                hasVideo = false;
                hasCategories = false;
                appInfoField = null;
                appInfo = null;
                cover = null;
                updateTime = null;
                downloadTag = null;
                watermarkUrl = null;
                name = null;
                categories = null;
                logo = null;
            }
            ObservableBoolean gameCollection;
            if (viewModel != null) {
                gameCollection = viewModel.getGameCollection();
            } else {
                gameCollection = null;
            }
            updateRegistration(2, gameCollection);
            // A missing gameCollection counts as not collected.
            notCollected = !(gameCollection != null ? gameCollection.get() : false);
            if ((dirtyFlags & 0x56L) != 0L) {
                // 0x400000 (not collected) enables the reservation lookup in the next stage.
                dirtyFlags |= notCollected ? 0x400000L : 0x200000L;
            }
        } else {
            notCollected = false;
            hasInfo = false;
            hasCategories = false;
            hasVideo = false;
            appInfoField = null;
            appInfo = null;
            cover = null;
            updateTime = null;
            downloadTag = null;
            watermarkUrl = null;
            categories = null;
            name = null;
            logo = null;
        }
        boolean reservation;
        ClassifyInfo firstCategory;
        String categoryName;
        // Runs when the game is not collected or has categories. appInfo is fetched again because
        // a collection-only change (bit 0x4) skips the info branch above and leaves it null.
        if ((dirtyFlags & 0x400100L) != 0L) {
            if (viewModel != null) {
                appInfoField = viewModel.getAppDetail();
            }
            updateRegistration(1, appInfoField);
            if (appInfoField != null) {
                appInfo = appInfoField.get();
            }
            if ((dirtyFlags & 0x400000L) != 0L && appInfo != null) {
                reservation = appInfo.isReservation();
            } else {
                reservation = false;
            }
            // Reads the first category only when 0x100 is set; a pass unlocked by 0x400000 alone
            // leaves the name null.
            if ((0x100L & dirtyFlags) != 0L) {
                if (appInfo != null) {
                    categories = appInfo.getCategories();
                }
                if (categories != null) {
                    // Reached only under 0x100, which is set only when the list has at least one
                    // entry.
                    firstCategory = categories.get(0);
                } else {
                    firstCategory = null;
                }
                if (firstCategory != null) {
                    categoryName = firstCategory.getName();
                } else {
                    categoryName = null;
                }
            } else {
                firstCategory = null;
                categoryName = null;
            }
        } else {
            reservation = false;
            firstCategory = null;
            categoryName = null;
        }
        // The watermark shows only when info exists and its URL is non-empty.
        boolean showWatermark = (dirtyFlags & 0x40000L) != 0L ? !TextUtils.isEmpty(watermarkUrl) : false;
        long categoryFlags = dirtyFlags & 0x52L;
        boolean showCategory;
        if (categoryFlags != 0L) {
            // showCategory is true only when info exists and has categories; its bit 0x4000 gates
            // the original/mod category check.
            if (hasInfo) {
                showCategory = hasCategories;
            } else {
                showCategory = false;
            }
            if (categoryFlags != 0L) {
                if (showCategory) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            showCategory = false;
        }
        String categoryLabel;
        if ((dirtyFlags & 0x52L) != 0L) {
            // The tips text is the first category's name, or blank when there are no categories.
            categoryLabel = hasCategories ? categoryName : "";
            if (!hasInfo) {
                showWatermark = false;
            }
        } else {
            showWatermark = false;
            categoryLabel = null;
        }
        long collectionFlags = dirtyFlags & 0x56L;
        if (collectionFlags != 0L) {
            // A collected game never counts as a reservation; bit 0x1000000 then gates the
            // download URL check.
            if (!notCollected) {
                reservation = false;
            }
            if (collectionFlags != 0L) {
                if (reservation) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
        } else {
            reservation = false;
        }
        boolean hasDownloadUrl;
        boolean isOriginal;
        // Runs when a reservation is possible or categories are shown, fetching appInfo again for
        // the same reason as the earlier stage.
        if ((dirtyFlags & 0x1004000L) != 0L) {
            if (viewModel != null) {
                appInfoField = viewModel.getAppDetail();
            }
            updateRegistration(1, appInfoField);
            if (appInfoField != null) {
                appInfo = appInfoField.get();
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                hasDownloadUrl = !TextUtils.isEmpty(appInfo != null ? appInfo.getDownloadUrl() : null);
            } else {
                hasDownloadUrl = false;
            }
            long originalFlags = dirtyFlags & 0x4000L;
            if (originalFlags != 0L) {
                // Falls back to the list from the first stage when appInfo is null.
                List<ClassifyInfo> categoryList = appInfo != null ? appInfo.getCategories() : categories;
                if (categoryList != null) {
                    firstCategory = categoryList.get(0);
                }
                // Keeps the earlier name if no first category is found.
                categoryName = firstCategory != null ? firstCategory.getName() : categoryName;
                // Compares the first category's name with the game_original string; 0x1000 or
                // 0x800 records the outcome.
                isOriginal = TextUtils.equals(categoryName, txtGameTips.getResources().getString(R.string.game_original));
                if (originalFlags != 0L) {
                    if (isOriginal) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
            } else {
                isOriginal = false;
            }
        } else {
            isOriginal = false;
            hasDownloadUrl = false;
        }
        long reservationFlags = dirtyFlags & 0x56L;
        if (reservationFlags != 0L) {
            // A download URL counts only for a reservation; 0x400 then lets the
            // reservation-download flag be read.
            if (!reservation) {
                hasDownloadUrl = false;
            }
            if (reservationFlags != 0L) {
                if (hasDownloadUrl) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            hasDownloadUrl = false;
        }
        boolean showReservationDownload;
        // Reached only with 0x400, which needs both a reservation and a download URL.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (viewModel != null) {
                appInfoField = viewModel.getAppDetail();
            }
            updateRegistration(1, appInfoField);
            if (appInfoField != null) {
                appInfo = appInfoField.get();
            }
            // Only the value 1 from getIsReservationDown turns the button on; 0 is used when
            // appInfo is null.
            if ((appInfo != null ? appInfo.getIsReservationDown() : 0) == 1) {
                showReservationDownload = true;
            } else {
                showReservationDownload = false;
            }
        } else {
            showReservationDownload = false;
        }
        // When the name did not match game_original (0x800), it is compared with game_mod instead.
        boolean originalOrMod = (dirtyFlags & 0x800L) != 0L
                ? TextUtils.equals(categoryName, txtGameTips.getResources().getString(R.string.game_mod))
                : false;
        // The download button stays hidden unless this pass recomputed and a reservation with a
        // download URL exists.
        if ((dirtyFlags & 0x56L) == 0L || !hasDownloadUrl) {
            showReservationDownload = false;
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (isOriginal) {
                originalOrMod = true;
            }
        } else {
            originalOrMod = false;
        }
        long tagFlags = dirtyFlags & 0x52L;
        int postTagVisibility;
        if (tagFlags != 0L) {
            // The category tag shows only for an original or mod category, and only when
            // categories are displayed. Example: info is present and the first category matches
            // game_mod, so isOriginal is false, 0x800 runs the game_mod check, originalOrMod is
            // true and txtGameTips becomes VISIBLE.
            if (!showCategory) {
                originalOrMod = false;
            }
            if (tagFlags != 0L) {
                dirtyFlags |= originalOrMod ? 0x10000L : 0x8000L;
            }
            postTagVisibility = originalOrMod ? View.VISIBLE : View.GONE;
        } else {
            postTagVisibility = 0;
        }
        // View writes use the 0x52 mask, so a collection-only change updates nothing here and only
        // reaches the download button below.
        if ((0x52L & dirtyFlags) != 0L) {
            this.toolbar.setTitle(name);
            this.downloadButton.setTag(downloadTag);
            // The video player is shown only when the app has a non-empty video string.
            CommonBindingAdapter.setVisible(this.idJzVideo, hasVideo);
            this.downloadButton.setTag(downloadTag);
            ImageView coverView = this.coverImage;
            // The cover loads with the app detail placeholder; the logo below falls back to the
            // default icon, and the watermark has no placeholder.
            CommonBindingAdapter.loadImage(coverView, cover,
                    AppCompatResources.getDrawable(coverView.getContext(), R.drawable.ic_app_detail_place_holder));
            // Passes the info object to the included top binding, which executeBindingsOn(idClTop)
            // at the end of this method then renders.
            this.idClTop.setAppDetail(appInfo);
            TextViewBindingAdapter.setText(this.txtGameTips, categoryLabel);
            this.txtGameTips.setVisibility(postTagVisibility);
            ImageView logoView = this.idIvLogo;
            CommonBindingAdapter.loadImage(logoView, logo,
                    AppCompatResources.getDrawable(logoView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.idIvEvent, showWatermark);
            CommonBindingAdapter.loadImage(this.idIvEvent, watermarkUrl, null);
            TextViewBindingAdapter.setText(this.txtGameTitle, name);
            TextViewBindingAdapter.setText(this.appDetailToolbarSubtitle, updateTime);
        }
        if ((dirtyFlags & 0x56L) != 0L) {
            // Includes collection-only changes (bit 0x4), so collecting or uncollecting hides or
            // shows the button without rewriting the rest.
            CommonBindingAdapter.setVisible(this.downloadButton, showReservationDownload);
        }
        // Both included bindings run on every pass, whatever bits were set here.
        executeBindingsOn(idClTop);
        executeBindingsOn(idTablayoutViewpager);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending.
        if (idClTop.hasPendingBindings()) {
            return true;
        }
        if (idTablayoutViewpager.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 and drops other pending bits; 0x40 falls under both the 0x52 and 0x56
            // masks, so every stage still recomputes.
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so a full rebind also redraws the top section
        // and the tab part.
        idClTop.invalidateAll();
        idTablayoutViewpager.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeTopBinding((LayoutSingleGameDetailTopBinding) object, fieldId);
                }
                return onChangeGameCollection((ObservableBoolean) object, fieldId);
            }
            // The raw ObservableField cast matches the appDetail field registered as local field
            // 1.
            return onChangeAppInfo((ObservableField) object, fieldId);
        }
        return onChangeTabPagerBinding((PartTablayoutViewpagerBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives both included bindings the same lifecycle owner as this one.
        idClTop.setLifecycleOwner(lifecycleOwner);
        idTablayoutViewpager.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 210 sets the view model and 24 the drawable; any other id returns false so
        // the caller knows it was not applied here.
        if (210 == variableId) {
            setAppDetailVM((AppDetailVM) variable);
        } else {
            if (24 != variableId) {
                return false;
            }
            setDrawable((ColorDrawable) variable);
        }
        return true;
    }

    @Override
    public void setDrawable(@Nullable ColorDrawable drawable) {
        // Only stores the drawable; it sets no dirty bit and requests no rebind.
        colorDrawable = drawable;
    }
}
