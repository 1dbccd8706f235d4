/*
 * Fills a game detail screen from one AppDetailInfo object. It writes the name, logo, watermark,
 * category tag, server line and event line into header views, and hands the same object to
 * fourteen included child bindings. setAppDetailInfo and invalidateAll set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings later snapshots and clears those bits,
 * derives every display value, and writes to the header views only when bit 0x4000 or 0x8000 was
 * set. Bits 0x1 to 0x2000 come from child changes through onFieldChange and cause no header update
 * on their own, since every pass ends by executing all fourteen children.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppServerJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.EventInfo;

import app.storage2.DateTimeUtils;

import java.util.List;

/**
 * Holds one AppDetailInfo in mAppDetailInfo and pushes it both into its own views and into each
 * included layout binding. All view writes happen in executeBindings; every other method only
 * marks or queries dirty state.
 */
public class FragmentBtGameDetailBindingImpl extends FragmentBtGameDetailBinding {

    /**
     * Describes where included layouts sit in the 31-slot binding array that mapBindings fills, so
     * each child binding lands at a fixed index that the constructor casts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 31 matches the slot count passed to mapBindings, covering indices 0 to 30 used
        // by the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // The welfare layout is included inside the view at slot 2 (mboundView2), and its child
        // binding is stored at slot 12.
        sIncludes.setIncludes(2, 
            new String[] {"layout_bt_welfare"},
            new int[] {12},
            new int[] {com.mitanor.market.R.layout.layout_bt_welfare});
        // Thirteen layouts are included inside the view at slot 1 (mboundView1), and their
        // bindings take slots 13 to 25 in the order of this name array; the constructor casts each
        // slot back to the matching binding type, so the two lists must stay aligned.
        sIncludes.setIncludes(1, 
            new String[] {"layout_app_detail_activity", "layout_app_detail_help", "layout_app_detail_edit_desc", "layout_app_detail_game_intro", "layout_app_detail_speed_versions", "layout_app_detail_official_trend", "layout_app_detail_vip", "layout_app_detail_other_versions", "layout_app_detail_game_info", "layout_app_detail_ad", "layout_app_detail_related_games", "layout_app_detail_collection", "layout_app_detail_similar_games"},
            new int[] {13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25},
            new int[] {com.mitanor.market.R.layout.layout_app_detail_activity,
                com.mitanor.market.R.layout.layout_app_detail_help,
                com.mitanor.market.R.layout.layout_app_detail_edit_desc,
                com.mitanor.market.R.layout.layout_app_detail_game_intro,
                com.mitanor.market.R.layout.layout_app_detail_speed_versions,
                com.mitanor.market.R.layout.layout_app_detail_official_trend,
                com.mitanor.market.R.layout.layout_app_detail_vip,
                com.mitanor.market.R.layout.layout_app_detail_other_versions,
                com.mitanor.market.R.layout.layout_app_detail_game_info,
                com.mitanor.market.R.layout.layout_app_detail_ad,
                com.mitanor.market.R.layout.layout_app_detail_related_games,
                com.mitanor.market.R.layout.layout_app_detail_collection,
                com.mitanor.market.R.layout.layout_app_detail_similar_games});
        // Views that have ids but no bound expressions are mapped to slots 26 to 30, so
        // mapBindings can find them by id and the constructor can hand them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mitanor.market.R.id.idVideoCover, 26);
        sViewsWithIds.put(com.mitanor.market.R.id.idClHeaderText, 27);
        sViewsWithIds.put(com.mitanor.market.R.id.txt_game_title, 28);
        sViewsWithIds.put(com.mitanor.market.R.id.idIvTopActive, 29);
        sViewsWithIds.put(com.mitanor.market.R.id.idListActivittie, 30);
    }
    // Bit flags marking which parts of the layout must be rebound
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * The container at slot 1 that hosts the thirteen included app-detail layouts.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    /**
     * The container at slot 2 that hosts the included welfare layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;

    /**
     * Builds the slot array from the inflated root with mapBindings, using the include and id
     * tables above, then delegates to the array constructor.
     */
    public FragmentBtGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot of the mapped array to its view or child-binding type and passes them to the
     * superclass in the order its constructor declares. The value 14 is passed alongside them, and
     * it matches the localFieldId cases 0 to 13 handled in onFieldChange.
     */
    public FragmentBtGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.mitanor.market.widget.AppDetailVideoCover) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.mitanor.market.databinding.LayoutAppDetailActivityBinding) bindings[13]
            , (com.mitanor.market.databinding.LayoutAppDetailAdBinding) bindings[22]
            , (com.mitanor.market.databinding.LayoutAppDetailCollectionBinding) bindings[24]
            , (com.mitanor.market.databinding.LayoutAppDetailEditDescBinding) bindings[15]
            , (com.mitanor.market.databinding.LayoutAppDetailGameInfoBinding) bindings[21]
            , (com.mitanor.market.databinding.LayoutAppDetailGameIntroBinding) bindings[16]
            , (com.mitanor.market.databinding.LayoutAppDetailHelpBinding) bindings[14]
            , (com.mitanor.market.databinding.LayoutAppDetailOfficialTrendBinding) bindings[18]
            , (com.mitanor.market.databinding.LayoutAppDetailOtherVersionsBinding) bindings[20]
            , (com.mitanor.market.databinding.LayoutAppDetailRelatedGamesBinding) bindings[23]
            , (com.mitanor.market.databinding.LayoutAppDetailSimilarGamesBinding) bindings[25]
            , (com.mitanor.market.databinding.LayoutAppDetailSpeedVersionsBinding) bindings[17]
            , (com.mitanor.market.databinding.LayoutAppDetailVipBinding) bindings[19]
            , (com.mitanor.market.databinding.LayoutBtWelfareBinding) bindings[12]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            );
        // Clears the tags that mapBindings used to locate the bound views, so the views carry no
        // leftover tag after binding.
        this.clEvent.setTag(null);
        this.tvEventContent.setTag(null);
        this.tvTag.setTag(null);
        this.imageLogo.setTag(null);
        this.imageTag.setTag(null);
        // Registers each of the fourteen included bindings as contained by this one, so their
        // rebinds are driven from this binding's passes.
        setContainedBinding(this.layoutActivity);
        setContainedBinding(this.layoutAd);
        setContainedBinding(this.layoutCollection);
        setContainedBinding(this.layoutEditDesc);
        setContainedBinding(this.layoutGameInfo);
        setContainedBinding(this.layoutGameIntro);
        setContainedBinding(this.layoutHelp);
        setContainedBinding(this.layoutOfficialTrend);
        setContainedBinding(this.layoutOtherVersions);
        setContainedBinding(this.layoutRelatedGames);
        setContainedBinding(this.layoutSimilarGames);
        setContainedBinding(this.layoutSpeedVersions);
        setContainedBinding(this.layoutVip);
        setContainedBinding(this.layoutWelfare);
        // The three container views are only kept as fields here, with their tags cleared;
        // executeBindings never writes to them.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.txtGameName.setTag(null);
        this.txtGameProperties.setTag(null);
        this.txtGameServer.setTag(null);
        this.txtGameTips.setTag(null);
        // setRootTag runs after every field is assigned, and invalidateAll then schedules the
        // first full pass. Without that call nothing would be bound until a variable was set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x8000, the "bind everything" bit that executeBindings treats
     * like a new AppDetailInfo. It then invalidates each child and requests a rebind, so every
     * layer is redrawn on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        layoutWelfare.invalidateAll();
        layoutActivity.invalidateAll();
        layoutHelp.invalidateAll();
        layoutEditDesc.invalidateAll();
        layoutGameIntro.invalidateAll();
        layoutSpeedVersions.invalidateAll();
        layoutOfficialTrend.invalidateAll();
        layoutVip.invalidateAll();
        layoutOtherVersions.invalidateAll();
        layoutGameInfo.invalidateAll();
        layoutAd.invalidateAll();
        layoutRelatedGames.invalidateAll();
        layoutCollection.invalidateAll();
        layoutSimilarGames.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this binding's own flags are nonzero or any one child has pending
     * work. Children are checked in a fixed order and the first hit returns, so later children are
     * not queried.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutWelfare.hasPendingBindings()) {
            return true;
        }
        if (layoutActivity.hasPendingBindings()) {
            return true;
        }
        if (layoutHelp.hasPendingBindings()) {
            return true;
        }
        if (layoutEditDesc.hasPendingBindings()) {
            return true;
        }
        if (layoutGameIntro.hasPendingBindings()) {
            return true;
        }
        if (layoutSpeedVersions.hasPendingBindings()) {
            return true;
        }
        if (layoutOfficialTrend.hasPendingBindings()) {
            return true;
        }
        if (layoutVip.hasPendingBindings()) {
            return true;
        }
        if (layoutOtherVersions.hasPendingBindings()) {
            return true;
        }
        if (layoutGameInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutAd.hasPendingBindings()) {
            return true;
        }
        if (layoutRelatedGames.hasPendingBindings()) {
            return true;
        }
        if (layoutCollection.hasPendingBindings()) {
            return true;
        }
        if (layoutSimilarGames.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 12, routing it to setAppDetailInfo. Any other id leaves state
     * untouched and returns false, so callers can tell the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setAppDetailInfo((com.mitanor.market.repository.entry.AppDetailInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new object first and then sets bit 0x4000, so the scheduled executeBindings reads
     * the new value. notifyPropertyChanged(12) tells observers of this binding about the change,
     * and requestRebind schedules the pass. Passing null is allowed and leads to the empty-state
     * texts in executeBindings.
     */
    @Override
    public void setAppDetailInfo(@Nullable com.mitanor.market.repository.entry.AppDetailInfo AppDetailInfo) {
        this.mAppDetailInfo = AppDetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Forwards the owner to every included binding after setting it here, so each child observes
     * with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutWelfare.setLifecycleOwner(lifecycleOwner);
        layoutActivity.setLifecycleOwner(lifecycleOwner);
        layoutHelp.setLifecycleOwner(lifecycleOwner);
        layoutEditDesc.setLifecycleOwner(lifecycleOwner);
        layoutGameIntro.setLifecycleOwner(lifecycleOwner);
        layoutSpeedVersions.setLifecycleOwner(lifecycleOwner);
        layoutOfficialTrend.setLifecycleOwner(lifecycleOwner);
        layoutVip.setLifecycleOwner(lifecycleOwner);
        layoutOtherVersions.setLifecycleOwner(lifecycleOwner);
        layoutGameInfo.setLifecycleOwner(lifecycleOwner);
        layoutAd.setLifecycleOwner(lifecycleOwner);
        layoutRelatedGames.setLifecycleOwner(lifecycleOwner);
        layoutCollection.setLifecycleOwner(lifecycleOwner);
        layoutSimilarGames.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the observer slot of a child binding (0 to 13) to its handler, and each handler sets
     * one low dirty bit. An unknown slot returns false, meaning the change is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSimilarGamesChanged((com.mitanor.market.databinding.LayoutAppDetailSimilarGamesBinding) object, fieldId);
            case 1 :
                return onOfficialTrendChanged((com.mitanor.market.databinding.LayoutAppDetailOfficialTrendBinding) object, fieldId);
            case 2 :
                return onOtherVersionsChanged((com.mitanor.market.databinding.LayoutAppDetailOtherVersionsBinding) object, fieldId);
            case 3 :
                return onRelatedGamesChanged((com.mitanor.market.databinding.LayoutAppDetailRelatedGamesBinding) object, fieldId);
            case 4 :
                return onWelfareChanged((com.mitanor.market.databinding.LayoutBtWelfareBinding) object, fieldId);
            case 5 :
                return onGameInfoChanged((com.mitanor.market.databinding.LayoutAppDetailGameInfoBinding) object, fieldId);
            case 6 :
                return onGameIntroChanged((com.mitanor.market.databinding.LayoutAppDetailGameIntroBinding) object, fieldId);
            case 7 :
                return onVipChanged((com.mitanor.market.databinding.LayoutAppDetailVipBinding) object, fieldId);
            case 8 :
                return onHelpChanged((com.mitanor.market.databinding.LayoutAppDetailHelpBinding) object, fieldId);
            case 9 :
                return onActivityChanged((com.mitanor.market.databinding.LayoutAppDetailActivityBinding) object, fieldId);
            case 10 :
                return onCollectionChanged((com.mitanor.market.databinding.LayoutAppDetailCollectionBinding) object, fieldId);
            case 11 :
                return onEditDescChanged((com.mitanor.market.databinding.LayoutAppDetailEditDescBinding) object, fieldId);
            case 12 :
                return onAdChanged((com.mitanor.market.databinding.LayoutAppDetailAdBinding) object, fieldId);
            case 13 :
                return onSpeedVersionsChanged((com.mitanor.market.databinding.LayoutAppDetailSpeedVersionsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler like this one reacts only to BR._all, which means the whole child changed, by
     * setting its own bit (here 0x1) and returning true. Any other field id returns false and sets
     * no bit. Each bit from 0x1 to 0x2000 belongs to exactly one child.
     */
    public final boolean onSimilarGamesChanged(LayoutAppDetailSimilarGamesBinding SimilarGames, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOfficialTrendChanged(LayoutAppDetailOfficialTrendBinding OfficialTrend, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOtherVersionsChanged(LayoutAppDetailOtherVersionsBinding OtherVersions, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRelatedGamesChanged(LayoutAppDetailRelatedGamesBinding RelatedGames, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onWelfareChanged(LayoutBtWelfareBinding Welfare, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGameInfoChanged(LayoutAppDetailGameInfoBinding GameInfo, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGameIntroChanged(LayoutAppDetailGameIntroBinding GameIntro, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVipChanged(LayoutAppDetailVipBinding Vip, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHelpChanged(LayoutAppDetailHelpBinding Help, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActivityChanged(LayoutAppDetailActivityBinding Activity, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCollectionChanged(LayoutAppDetailCollectionBinding Collection, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEditDescChanged(LayoutAppDetailEditDescBinding EditDesc, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAdChanged(LayoutAppDetailAdBinding Ad, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSpeedVersionsChanged(LayoutAppDetailSpeedVersionsBinding SpeedVersions, int fieldId) {
        if (fieldId == com.mitanor.market.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of being lost. After that only the local copy is
     * changed: the bits above 0xc000 added below act as branch markers recording which derived
     * values (first category, first server, first event, tag kind) must be computed. None of them
     * is ever written back to the field.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variable is read once into a local, so every value below comes from the same object
        // even if setAppDetailInfo runs concurrently.
        AppDetailInfo appDetailInfo = mAppDetailInfo;
        // The mask 0xc000 combines bit 0x4000 from setAppDetailInfo and bit 0x8000 from
        // invalidateAll; either one means the header views must be recomputed.
        long appDetailInfoDirty = dirtyFlags & 0xc000L;
        int hiddenVisibility = View.GONE;
        boolean showTag = true;
        boolean hasAppDetailInfo;
        boolean hasEvents;
        boolean hasServers;
        boolean hasCategories;
        List<AppServerJson> appDetailInfoServers;
        String appDetailInfoWatermarkUrl;
        String appDetailInfoName;
        String appDetailInfoLogo;
        int tipsVisibility;
        List<ClassifyInfo> appDetailInfoCategories;
        List<EventInfo> appDetailInfoEvents;
        int propertiesVisibility;
        if (appDetailInfoDirty != 0L) {
            boolean appDetailInfoModify;
            // With a null AppDetailInfo every extracted field becomes null and isModify is treated
            // as false, so the header shows its empty state.
            if (appDetailInfo != null) {
                appDetailInfoEvents = appDetailInfo.getEvents();
                appDetailInfoCategories = appDetailInfo.getCategories();
                appDetailInfoServers = appDetailInfo.getServers();
                appDetailInfoWatermarkUrl = appDetailInfo.getWatermarkUrl();
                appDetailInfoName = appDetailInfo.getName();
                appDetailInfoLogo = appDetailInfo.getLogo();
                appDetailInfoModify = appDetailInfo.isModify();
            } else {
                appDetailInfoModify = false;
                appDetailInfoEvents = null;
                appDetailInfoCategories = null;
                appDetailInfoServers = null;
                appDetailInfoWatermarkUrl = null;
                appDetailInfoName = null;
                appDetailInfoLogo = null;
            }
            if (appDetailInfoDirty != 0L) {
                // Records which isModify branch was taken as local marker bits; these markers are
                // not read again later in this method.
                if (appDetailInfoModify) {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x400000000L;
                }
            }
            // hasAppDetailInfo gates the watermark and the category tag: marker 0x80000000 set
            // here later allows the watermark check.
            hasAppDetailInfo = appDetailInfo != null;
            if ((dirtyFlags & 0xc000L) != 0L) {
                if (hasAppDetailInfo) {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x40000000L;
                }
            }
            // Only null checks here; emptiness of the event and server lists is tested further
            // down through the 0x8000000000 and 0x2000000 markers.
            hasEvents = appDetailInfoEvents != null;
            hasServers = appDetailInfoServers != null;
            // Tips and properties take opposite visibilities. For a modified app, tips are GONE
            // and properties VISIBLE; otherwise, including the null case, tips are VISIBLE and
            // properties GONE.
            tipsVisibility = appDetailInfoModify ? View.GONE : View.VISIBLE;
            propertiesVisibility = appDetailInfoModify ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0xc000L) != 0L) {
                if (hasEvents) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0xc000L) != 0L) {
                if (hasServers) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            // A null category list counts as size 0, so both null and empty give false. For
            // example, one category gives 1 > 0, so marker 0x20000 is set and the first name is
            // read below.
            hasCategories = (appDetailInfoCategories != null ? appDetailInfoCategories.size() : 0) > 0;
            if ((dirtyFlags & 0xc000L) != 0L) {
                if (hasCategories) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            // Nothing relevant is dirty, so every derived value gets a default; the view-writing
            // block below is skipped in this case anyway.
            hasAppDetailInfo = false;
            hasEvents = false;
            hasServers = false;
            hasCategories = false;
            propertiesVisibility = 0;
            tipsVisibility = 0;
            appDetailInfoServers = null;
            appDetailInfoWatermarkUrl = null;
            appDetailInfoCategories = null;
            appDetailInfoEvents = null;
            appDetailInfoName = null;
            appDetailInfoLogo = null;
        }
        long categoryTypeDirty = dirtyFlags & 0xc000L;
        // the tag is only shown for the original or mod category
        boolean checkCategoryType;
        // The tag needs both a non-null AppDetailInfo and at least one category. Marker 0x80000
        // then enables the original/mod comparison below.
        if (categoryTypeDirty != 0L) {
            if (hasAppDetailInfo) {
                checkCategoryType = hasCategories;
            } else {
                checkCategoryType = false;
            }
            if (categoryTypeDirty != 0L) {
                if (checkCategoryType) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
        } else {
            checkCategoryType = false;
        }
        ClassifyInfo firstCategory;
        String firstCategoryName;
        // Re-reads the categories from the object when marker 0x20000 is set. get(0) is reached
        // only after the size > 0 test above has passed.
        if ((dirtyFlags & 0x20000L) != 0L) {
            if (appDetailInfo != null) {
                appDetailInfoCategories = appDetailInfo.getCategories();
            }
            if (appDetailInfoCategories != null) {
                firstCategory = appDetailInfoCategories.get(0);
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
        boolean hasServerList;
        // A server line needs a non-null list (marker 0x2000000) with at least one entry. An empty
        // list gives false and later leads to the fallback server text.
        if ((0x2000000L & dirtyFlags) != 0L && (appDetailInfoServers != null ? appDetailInfoServers.size() : 0) > 0) {
            hasServerList = true;
        } else {
            hasServerList = false;
        }
        // Shows the watermark only for a non-null AppDetailInfo whose watermark URL is neither
        // null nor zero-length, per TextUtils.isEmpty.
        boolean showWatermark = (0x80000000L & dirtyFlags) != 0L ? !TextUtils.isEmpty(appDetailInfoWatermarkUrl) : false;
        boolean hasEventList;
        // Same rule as the server line: a non-null event list with at least one entry; otherwise
        // the event row is hidden and its text becomes empty.
        if ((0x8000000000L & dirtyFlags) != 0L && (appDetailInfoEvents != null ? appDetailInfoEvents.size() : 0) > 0) {
            hasEventList = true;
        } else {
            hasEventList = false;
        }
        long listDirty = dirtyFlags & 0xc000L;
        String categoryText;
        if (listDirty != 0L) {
            // The tag text is the first category's name, or "" when there are no categories.
            categoryText = hasCategories ? firstCategoryName : "";
            // These resets repeat the gating from the null checks so the final flags hold even
            // when the markers were not set. The results are then recorded as markers: 0x200000000
            // for a server line and 0x2000000000 for an event line, which select the text builders
            // below.
            if (!hasServers) {
                hasServerList = false;
            }
            if (!hasAppDetailInfo) {
                showWatermark = false;
            }
            if (!hasEvents) {
                hasEventList = false;
            }
            if (listDirty != 0L) {
                if (hasServerList) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0xc000L) != 0L) {
                if (hasEventList) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        } else {
            hasServerList = false;
            showWatermark = false;
            hasEventList = false;
            categoryText = null;
        }
        // Runs only when a tag can be shown (marker 0x80000). It compares the first category name
        // with the string resource game_original using TextUtils.equals, which accepts nulls. A
        // match sets 0x800000; a miss sets 0x400000, which triggers the mod comparison.
        long originalDirty = dirtyFlags & 0x80000L;
        boolean isOriginal;
        if (originalDirty != 0L) {
            List<ClassifyInfo> categories = appDetailInfo != null ? appDetailInfo.getCategories() : appDetailInfoCategories;
            if (categories != null) {
                firstCategory = categories.get(0);
            }
            firstCategoryName = firstCategory != null ? firstCategory.getName() : firstCategoryName;
            isOriginal = TextUtils.equals(firstCategoryName, tvTag.getResources().getString(R.string.game_original));
            if (originalDirty != 0L) {
                if (isOriginal) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        } else {
            isOriginal = false;
        }
        String serverText;
        // Builds the server text from the first server as a fixed prefix, then its formatted open
        // time, a space, its name and " >". This runs only when the list has at least one entry.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            AppServerJson firstServer;
            if (appDetailInfoServers != null) {
                firstServer = appDetailInfoServers.get(0);
            } else {
                firstServer = null;
            }
            String formatOpenTime;
            String serverName;
            if (firstServer != null) {
                formatOpenTime = firstServer.getFormatOpenTime();
                serverName = firstServer.getName();
            } else {
                serverName = null;
                formatOpenTime = null;
            }
            serverText = "\u5f00\u670d\u65f6\u95f4\uff1a" + formatOpenTime + " " + serverName + " >";
        } else {
            serverText = null;
        }
        String eventText;
        // Takes the first event, multiplies its startAt by 1000 to get milliseconds for
        // DateTimeUtils (for example, 90 becomes 90000), then appends a fixed label and the event
        // content. A null event uses startAt 0 and a null content.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            EventInfo firstEvent;
            if (appDetailInfoEvents != null) {
                firstEvent = appDetailInfoEvents.get(0);
            } else {
                firstEvent = null;
            }
            long startAt;
            String content;
            if (firstEvent != null) {
                startAt = firstEvent.getStartAt();
                content = firstEvent.getContent();
            } else {
                content = null;
                startAt = 0L;
            }
            // startAt is in seconds
            eventText = DateTimeUtils.formatDateTimeMillis(startAt * 1000L) + "   \u5927\u4e8b\u4ef6\uff1a" + content;
        } else {
            eventText = null;
        }
        long bindDirty = dirtyFlags & 0xc000L;
        // When the header is being rebound and there is no usable server entry, the server line
        // shows a fixed fallback message instead. A missing event list gives an empty event text.
        if (bindDirty != 0L) {
            if (!hasServerList) {
                serverText = "\u52a8\u6001\u5f00\u670d\uff1a\u6682\u65e0\u660e\u786e\u5f00\u670d\u4fe1\u606f\uff0c\u4ee5\u6e38\u620f\u5185\u4e3a\u51c6";
            }
            if (!hasEventList) {
                eventText = "";
            }
        } else {
            serverText = null;
            eventText = null;
        }
        // The mod comparison runs only when the original comparison failed (marker 0x400000),
        // matching the first category name against the game_mod string resource.
        boolean isMod = (dirtyFlags & 0x400000L) != 0L ? TextUtils.equals(firstCategoryName, tvTag.getResources().getString(R.string.game_mod))
                : false;
        // showTag starts as true, so an original category keeps it true, and any other category
        // takes the mod result. For example, a first category named like game_mod gives isOriginal
        // false, isMod true, and showTag true.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (!isOriginal) {
                showTag = isMod;
            }
        } else {
            showTag = false;
        }
        int tagVisibility;
        // The tag is forced hidden when the AppDetailInfo is null or has no categories, whatever
        // the comparisons gave. Hidden means GONE, so the tag takes no space.
        if (bindDirty != 0L) {
            if (!checkCategoryType) {
                showTag = false;
            }
            if (bindDirty != 0L) {
                dirtyFlags |= showTag ? 0x200000L : 0x100000L;
            }
            tagVisibility = showTag ? View.VISIBLE : hiddenVisibility;
        } else {
            tagVisibility = 0;
        }

        // Header views are written only when bit 0x4000 or 0x8000 was set. A pass started only by
        // a child change skips this block and just runs the children.
        if ((dirtyFlags & 0xc000L) != 0) {
            CommonBindingAdapter.setVisible(clEvent, hasEventList);
            TextViewBindingAdapter.setText(tvEventContent, eventText);
            TextViewBindingAdapter.setText(tvTag, categoryText);
            this.tvTag.setVisibility(tagVisibility);
            // Passes the logo URL, which may be null, and the icon_default drawable to the shared
            // image adapter; the watermark load below passes null for that extra drawable.
            CommonBindingAdapter.loadImage(imageLogo, appDetailInfoLogo,
                    AppCompatResources.getDrawable(imageLogo.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(imageTag, showWatermark);
            CommonBindingAdapter.loadImage(imageTag, appDetailInfoWatermarkUrl, null);
            // Hands the same AppDetailInfo (possibly null) to every included binding through each
            // one's own setter. Each setter marks that child dirty, so the executeBindingsOn calls
            // below bind it in this same pass.
            this.layoutActivity.setAppInfo(appDetailInfo);
            this.layoutAd.setAppInfo(appDetailInfo);
            this.layoutCollection.setAppInfo(appDetailInfo);
            this.layoutEditDesc.setAppJson(appDetailInfo);
            this.layoutGameInfo.setAppJson(appDetailInfo);
            this.layoutGameIntro.setAppJson(appDetailInfo);
            this.layoutHelp.setAppDetailInfo(appDetailInfo);
            this.layoutOfficialTrend.setAppDetailInfo(appDetailInfo);
            this.layoutOtherVersions.setAppDetailInfo(appDetailInfo);
            this.layoutRelatedGames.setAppDetailInfo(appDetailInfo);
            this.layoutSimilarGames.setAppDetail(appDetailInfo);
            this.layoutSpeedVersions.setAppDetail(appDetailInfo);
            this.layoutVip.setAppDetail(appDetailInfo);
            this.layoutWelfare.setAppDetailInfo(appDetailInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtGameName, appDetailInfoName);
            // The properties row and the server line share one visibility and show only for
            // modified apps, while the tips row takes the opposite state.
            this.txtGameProperties.setVisibility(propertiesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(txtGameServer, serverText);
            this.txtGameServer.setVisibility(propertiesVisibility);
            this.txtGameTips.setVisibility(tipsVisibility);
        }
        // Runs each child's pending bindings after the header. This happens on every pass, so
        // child changes reported through onFieldChange are applied here even when the header block
        // was skipped.
        executeBindingsOn(layoutWelfare);
        executeBindingsOn(layoutActivity);
        executeBindingsOn(layoutHelp);
        executeBindingsOn(layoutEditDesc);
        executeBindingsOn(layoutGameIntro);
        executeBindingsOn(layoutSpeedVersions);
        executeBindingsOn(layoutOfficialTrend);
        executeBindingsOn(layoutVip);
        executeBindingsOn(layoutOtherVersions);
        executeBindingsOn(layoutGameInfo);
        executeBindingsOn(layoutAd);
        executeBindingsOn(layoutRelatedGames);
        executeBindingsOn(layoutCollection);
        executeBindingsOn(layoutSimilarGames);
    }
}
