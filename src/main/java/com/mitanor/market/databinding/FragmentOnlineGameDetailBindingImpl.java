/*
 * Binds an online-game detail screen to an AppDetailVM. On each pass it reads the view model's
 * detail info and hide-reservation flag, then sets the title texts, cover, logo and watermark
 * images, video and event-header visibility, the download buttons' tags and the second download
 * button's visibility. Observable inputs are registered as local fields 1 and 3, and the two
 * included layouts take ids 0 and 2. Their change callbacks set bits in mDirtyFlags, and
 * executeBindings snapshots and clears those bits to decide which blocks to recompute. The detail
 * info is handed to the included top layout, and both included bindings are executed at the end of
 * every pass, after this binding's own views.
 */
package com.mitanor.market.databinding;


import app.storage2.DateTimeUtils;
import binding.CommonBindingAdapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.EventInfo;
import com.mitanor.market.utils.DownloadUrlUtils;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM;

import java.util.List;

public class FragmentOnlineGameDetailBindingImpl extends FragmentOnlineGameDetailBinding {

    /**
     * Records, for the 34 bound slots, which views hold include tags: the views at indices 8 and
     * 10 each contain one included layout, whose bindings land in slots 13 and 14.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(34);
        includedLayouts.setIncludes(8, new String[]{"layout_online_game_detail_top"}, new int[]{13}, new int[]{R.layout.layout_online_game_detail_top});
        includedLayouts.setIncludes(10, new String[]{"part_tablayout_viewpager"}, new int[]{14}, new int[]{R.layout.part_tablayout_viewpager});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_view, 15);
        viewIdMap.put(R.id.appbar, 16);
        viewIdMap.put(R.id.ctl, 17);
        viewIdMap.put(R.id.txt_game_title, 18);
        viewIdMap.put(R.id.txt_placeholder, 19);
        viewIdMap.put(R.id.txt_game_tips, 20);
        viewIdMap.put(R.id.idIvEventMore, 21);
        viewIdMap.put(R.id.id, 22);
        viewIdMap.put(R.id.idTvRecommend, 23);
        viewIdMap.put(R.id.idTvFocus, 24);
        viewIdMap.put(R.id.idTvShare, 25);
        viewIdMap.put(R.id.toolbar, 26);
        viewIdMap.put(R.id.idClTlParent, 27);
        viewIdMap.put(R.id.app_detail_toolbar_subtitle, 28);
        viewIdMap.put(R.id.idIvMore, 29);
        viewIdMap.put(R.id.idVMore, 30);
        viewIdMap.put(R.id.idAibPublish, 31);
        viewIdMap.put(R.id.idVBottom, 32);
        viewIdMap.put(R.id.idTvRestartDownload, 33);
    }

    // Dirty bits: 0x1 tab part, 0x2 detail info, 0x4 top part, 0x8 reservation flag, 0x10 view model, 0x40 invalidate all
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 34-element array using the include and id
     * tables above, then this delegates to the array constructor.
     */
    public FragmentOnlineGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includedLayouts, viewIdMap));
    }

    /**
     * Passes 4 as the local field count, matching the four ids onFieldChange handles; each slot is
     * cast to the view type the base class expects, so slot order must agree with both static
     * tables.
     */
    public FragmentOnlineGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (android.widget.TextView) bindings[28]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[9]
                , (com.google.android.material.appbar.AppBarLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[17]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[12]
                , (com.mitanor.market.widget.JzvdStdVolume) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[11]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.HorizontalScrollView) bindings[8]
                , (com.mitanor.market.databinding.PartTablayoutViewpagerBinding) bindings[14]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[29]
                , (com.mitanor.market.databinding.LayoutOnlineGameDetailTopBinding) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[25]
                , (android.view.View) bindings[32]
                , (android.view.View) bindings[30]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
                , (androidx.appcompat.widget.Toolbar) bindings[26]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[19]
        );
        // Clears the binding tags that mapBindings matched on these views; the two included
        // bindings are attached with setContainedBinding instead.
        this.boldTitleText.setTag(null);
        this.contentLayout.setTag(null);
        this.downloadButton.setTag(null);
        this.videoPlayer.setTag(null);
        this.headerLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.secondDownloadButton.setTag(null);
        this.coverImage.setTag(null);
        this.tagScrollView.setTag(null);
        setContainedBinding(this.tabViewPagerPart);
        setContainedBinding(this.topPart);
        this.nameText.setTag(null);
        this.iconShapeImage.setTag(null);
        this.previewImage.setTag(null);
        this.titleText2.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit, so the first pass computes every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 alone makes every mask test in executeBindings pass,
            // because both 0x52 and 0x5a contain it.
            mDirtyFlags = 0x40L;
        }
        // The included layouts keep their own dirty flags, so they are invalidated too or they
        // would skip their next pass.
        topPart.invalidateAll();
        tabViewPagerPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or either included binding still has
            // unprocessed flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topPart.hasPendingBindings()) {
            return true;
        }
        if (tabViewPagerPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the two known variable ids; 210 matches the id that setAppDetailVM
        // announces through notifyPropertyChanged.
        if (24 == variableId) {
            setBackgroundDrawable((ColorDrawable) variable);
        } else if (210 == variableId) {
            setAppDetailVM((AppDetailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBackgroundDrawable(@Nullable ColorDrawable Drawable) {
        // Only stores the drawable; unlike setAppDetailVM it sets no dirty bit and requests no
        // rebind.
        this.mBackgroundDrawable = Drawable;
    }

    @Override
    public void setAppDetailVM(@Nullable AppDetailVM AppDetailVM) {
        // Bit 0x10 makes the next pass re-read the info field and hide flag from the new view
        // model and re-register listeners on them.
        this.mAppDetailVM = AppDetailVM;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so they share this binding's lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        topPart.setLifecycleOwner(lifecycleOwner);
        tabViewPagerPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id: 1 and 3 are registered in executeBindings, while 0 and 2
        // carry the included layout bindings. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTabLayout((com.mitanor.market.databinding.PartTablayoutViewpagerBinding) object, fieldId);
            case 1:
                return onChangeInfo((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AppDetailInfo>) object, fieldId);
            case 2:
                return onChangeTopLayout((com.mitanor.market.databinding.LayoutOnlineGameDetailTopBinding) object, fieldId);
            case 3:
                return onChangeBooleanField((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTabLayout(PartTablayoutViewpagerBinding TabLayout, int fieldId) {
        // Only a fieldId of 0 marks the bit and reports the change; any other property id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeInfo(androidx.databinding.ObservableField<AppDetailInfo> Info, int fieldId) {
        // Bit 0x2 is in both masks 0x52 and 0x5a, so an info change recomputes every info-derived
        // view and the reservation check.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTopLayout(LayoutOnlineGameDetailTopBinding TopLayout, int fieldId) {
        // Neither 0x4 nor the tab layout's 0x1 is in any mask executeBindings tests, so these
        // changes alone update none of this binding's views; they only keep hasPendingBindings
        // true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBooleanField(androidx.databinding.ObservableBoolean BooleanField, int fieldId) {
        // Bit 0x8 is in 0x5a but not 0x52, so a hide-reservation change recomputes only the second
        // download button's visibility, not the info-driven views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock, so a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppDetailVM appDetailVM = mAppDetailVM;
        ObservableField<AppDetailInfo> infoField;
        AppDetailInfo info;
        boolean hasInfo;
        boolean hasEvents;
        boolean hasVideo;
        boolean reservationAllowed;
        String downloadTag;
        String cover;
        String watermarkUrl;
        List<EventInfo> events;
        String logo;
        String name;

        // 0x5a covers invalidate-all, a new view model, a new info value and a hide-reservation
        // change. Bits 0x80 and above are not inputs but markers set during this pass to record
        // which branch each derived value took.
        if ((dirtyFlags & 0x5aL) != 0) {
            if ((dirtyFlags & 0x52L) != 0) {
                // A null view model is treated as no info: every derived value becomes null or
                // false, so the texts and images are cleared.
                if (appDetailVM != null) {
                    infoField = appDetailVM.getAppDetail();
                } else {
                    infoField = null;
                }
                // Registering the field under id 1 makes a later set on it call onChangeInfo and
                // mark 0x2.
                updateRegistration(1, infoField);
                if (infoField != null) {
                    info = infoField.get();
                } else {
                    info = null;
                }
                hasInfo = info != null;
                // The result is taken from info even when info is null, and it becomes the tag of
                // both download buttons.
                downloadTag = DownloadUrlUtils.getDownloadUrlOrId(info);
                if ((dirtyFlags & 0x52L) != 0) {
                    if (hasInfo) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                String video;
                if (info != null) {
                    cover = info.getCover();
                    watermarkUrl = info.getWatermarkUrl();
                    events = info.getEvents();
                    video = info.getVideo();
                    logo = info.getLogo();
                    name = info.getName();
                } else {
                    cover = null;
                    watermarkUrl = null;
                    events = null;
                    video = null;
                    logo = null;
                    name = null;
                }
                hasEvents = events != null;
                if ((dirtyFlags & 0x52L) != 0) {
                    if (hasEvents) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // A video string that is null or empty hides the player.
                hasVideo = !TextUtils.isEmpty(video);
            } else {
                infoField = null;
                info = null;
                hasInfo = false;
                hasEvents = false;
                hasVideo = false;
                downloadTag = null;
                cover = null;
                watermarkUrl = null;
                events = null;
                logo = null;
                name = null;
            }
            ObservableBoolean hideReservation;
            if (appDetailVM != null) {
                hideReservation = appDetailVM.getHideReservation();
            } else {
                hideReservation = null;
            }
            updateRegistration(3, hideReservation);
            // A null hide flag counts as not hidden, so reservationAllowed is true whenever the
            // view model is missing.
            reservationAllowed = !(hideReservation != null ? hideReservation.get() : false);
            if ((dirtyFlags & 0x5aL) != 0) {
                if (reservationAllowed) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            infoField = null;
            info = null;
            hasInfo = false;
            hasEvents = false;
            hasVideo = false;
            reservationAllowed = false;
            downloadTag = null;
            cover = null;
            watermarkUrl = null;
            events = null;
            logo = null;
            name = null;
        }

        boolean reservation;
        // Re-reads info from the view model because the first block skips it when only 0x8 is
        // dirty; without this, a hide-flag change would read reservation from a null info.
        if ((dirtyFlags & 0x10000L) != 0) {
            if (appDetailVM != null) {
                infoField = appDetailVM.getAppDetail();
            }
            updateRegistration(1, infoField);
            if (infoField != null) {
                info = infoField.get();
            }
            if (info != null) {
                reservation = info.isReservation();
            } else {
                reservation = false;
            }
        } else {
            reservation = false;
        }

        // The watermark shows only when info exists and its URL is non-empty; events need a
        // non-null list with at least one item. Example: a list of two events sets showEvents and
        // then bit 0x400, which builds the text from the first event.
        boolean showWatermark = (dirtyFlags & 0x1000L) != 0 ? !TextUtils.isEmpty(watermarkUrl) : false;
        boolean showEvents = (dirtyFlags & 0x4000L) != 0 && (events != null ? events.size() : 0) > 0;

        if ((dirtyFlags & 0x52L) != 0) {
            if (!hasInfo) {
                showWatermark = false;
            }
            if (!hasEvents) {
                showEvents = false;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                if (showEvents) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            showWatermark = false;
            showEvents = false;
        }

        if ((dirtyFlags & 0x5aL) != 0) {
            // reservation stays true only when the hide flag is off and info reports a
            // reservation; that sets 0x40000, which gates the download URL check below.
            if (!reservationAllowed) {
                reservation = false;
            }
            if ((dirtyFlags & 0x5aL) != 0) {
                if (reservation) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            reservation = false;
        }

        boolean hasDownloadUrl;
        // This is the same re-read as above, for the same reason. A null or empty download URL
        // counts as none.
        if ((dirtyFlags & 0x40000L) != 0) {
            if (appDetailVM != null) {
                infoField = appDetailVM.getAppDetail();
            }
            updateRegistration(1, infoField);
            if (infoField != null) {
                info = infoField.get();
            }
            hasDownloadUrl = !TextUtils.isEmpty(info != null ? info.getDownloadUrl() : null);
        } else {
            hasDownloadUrl = false;
        }

        String eventText;
        // This is reached only when showEvents was true, so the list has at least one item and
        // get(0) stays in range.
        if ((dirtyFlags & 0x400L) != 0) {
            EventInfo firstEvent;
            if (events != null) {
                firstEvent = events.get(0);
            } else {
                firstEvent = null;
            }
            // startAt is multiplied by 1000 before formatting; for example, 90 becomes 90000 ms. A
            // missing first event gives 0, and string concatenation then appends the literal text
            // null after the fixed label.
            long startAt;
            String content;
            if (firstEvent != null) {
                content = firstEvent.getContent();
                startAt = firstEvent.getStartAt();
            } else {
                startAt = 0L;
                content = null;
            }
            // start time is in seconds
            eventText = DateTimeUtils.formatMillisWith(startAt * 1000L, DateTimeUtils.DATE_PATTERN) + "   \u5927\u4e8b\u4ef6\uff1a" + content;
        } else {
            eventText = null;
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // When the events header is hidden, the text becomes empty rather than null, which
            // clears any previous event text.
            if (!showEvents) {
                eventText = "";
            }
        } else {
            eventText = null;
        }

        if ((dirtyFlags & 0x5aL) != 0) {
            // The URL check counts only while reservation holds; its result sets 0x100, which
            // gates reading isReservationDown.
            if (!reservation) {
                hasDownloadUrl = false;
            }
            if ((dirtyFlags & 0x5aL) != 0) {
                if (hasDownloadUrl) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            hasDownloadUrl = false;
        }

        boolean reservationDown;
        if ((dirtyFlags & 0x100L) != 0) {
            if (appDetailVM != null) {
                infoField = appDetailVM.getAppDetail();
            }
            updateRegistration(1, infoField);
            if (infoField != null) {
                info = infoField.get();
            }
            // Only the value 1 counts as true; a missing info gives 0.
            reservationDown = (info != null ? info.getIsReservationDown() : 0) == 1;
        } else {
            reservationDown = false;
        }

        long reservationFlags = dirtyFlags & 0x5aL;
        // Example: hide flag off, isReservation true, a non-empty download URL and
        // isReservationDown 1 make the second download button visible; if any one of them fails,
        // the button is hidden.
        boolean showReservationDownload = reservationFlags != 0 && hasDownloadUrl && reservationDown;

        // Info-derived views are written only when 0x52 matched, so a hide-flag change alone
        // leaves them untouched.
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(this.boldTitleText, name);
            this.downloadButton.setTag(downloadTag);
            CommonBindingAdapter.setVisible(this.videoPlayer, hasVideo);
            CommonBindingAdapter.setVisible(this.headerLayout, showEvents);
            this.secondDownloadButton.setTag(downloadTag);
            ImageView coverView = this.coverImage;
            // The cover and logo fall back to placeholder drawables, while the watermark image
            // gets none.
            CommonBindingAdapter.loadImage(coverView, cover,
                    AppCompatResources.getDrawable(coverView.getContext(), R.drawable.ic_app_detail_place_holder));
            // Hands the info to the top layout; its views update when executeBindingsOn runs it
            // below.
            this.topPart.setDetailInfo(info);
            TextViewBindingAdapter.setText(this.nameText, eventText);
            ImageView logoView = this.iconShapeImage;
            CommonBindingAdapter.loadImage(logoView, logo,
                    AppCompatResources.getDrawable(logoView.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.previewImage, showWatermark);
            CommonBindingAdapter.loadImage(this.previewImage, watermarkUrl, null);
            TextViewBindingAdapter.setText(this.titleText2, name);
        }
        // This also runs for 0x8 alone, which is why the second button's visibility is set outside
        // the info block.
        if (reservationFlags != 0) {
            CommonBindingAdapter.setVisible(this.secondDownloadButton, showReservationDownload);
        }
        // The included bindings run after this binding's own views, so the top layout sees the
        // info just passed to it.
        ViewDataBinding.executeBindingsOn(topPart);
        ViewDataBinding.executeBindingsOn(tabViewPagerPart);
    }
}
