/*
 * Pushes one AppJsonSimulator into the detail layout's views. Setting the model or calling
 * invalidateAll raises a bit in mDirtyFlags under the object's lock and asks the library for a
 * rebind. Later, executeBindings snapshots and clears those bits, reads the model, derives display
 * strings and visibility flags, and writes them to the views only when a model-related bit was
 * set. The static table gives id-only views their slots in the bindings array, and the constructor
 * casts that array's entries into the parent's fields. No observable fields are tracked, so a
 * change inside the model is shown only after setAppSimulator or invalidateAll is called again.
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
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.utils.AppHelper;

import app.storage2.DateTimeUtils;

public class FragmentSimulatorGameDetailBindingImpl extends FragmentSimulatorGameDetailBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view that has an id but no expression to its slot in the 42-entry bindings
        // array. Slots 12 to 41 come from this table; slot 0 is the root, and slots 1 to 11 are
        // the views executeBindings writes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idMediaBanner, 12);
        sViewsWithIds.put(R.id.idClHeaderText, 13);
        sViewsWithIds.put(R.id.txt_game_title, 14);
        sViewsWithIds.put(R.id.txt_game_language, 15);
        sViewsWithIds.put(R.id.app_detail_info_warn_title, 16);
        sViewsWithIds.put(R.id.idWvAppDetailInfoRedact, 17);
        sViewsWithIds.put(R.id.layoutGameIntro, 18);
        sViewsWithIds.put(R.id.idRvAppLable, 19);
        sViewsWithIds.put(R.id.idTvHint, 20);
        sViewsWithIds.put(R.id.idTvGameInfoTitle, 21);
        sViewsWithIds.put(R.id.idClSimulatorGameOtherInfo, 22);
        sViewsWithIds.put(R.id.idTvSimulatorGameVerDesc, 23);
        sViewsWithIds.put(R.id.idTvSimulatorGameSizeDesc, 24);
        sViewsWithIds.put(R.id.idTvSimulatorGameUpdateTimeDesc, 25);
        sViewsWithIds.put(R.id.idTvSimulatorGameAgeDesc, 26);
        sViewsWithIds.put(R.id.idTvSimulatorGamePrivacyDesc, 27);
        sViewsWithIds.put(R.id.idTvSimulatorGamePrivacy, 28);
        sViewsWithIds.put(R.id.idTvSimulatorGameRegionDes, 29);
        sViewsWithIds.put(R.id.idTvSimulatorGameCompanyDesc, 30);
        sViewsWithIds.put(R.id.idClOtherVersions, 31);
        sViewsWithIds.put(R.id.idTvOtherVersionsTitle, 32);
        sViewsWithIds.put(R.id.idTvOtherVersionsMore, 33);
        sViewsWithIds.put(R.id.idRvOtherVersions, 34);
        sViewsWithIds.put(R.id.idClAppDetailAd, 35);
        sViewsWithIds.put(R.id.idTvAppDetailAdTitle, 36);
        sViewsWithIds.put(R.id.idTvAdGameMore, 37);
        sViewsWithIds.put(R.id.app_detail_ad_rv, 38);
        sViewsWithIds.put(R.id.idClSameGames, 39);
        sViewsWithIds.put(R.id.idTvAppSameGameTitle, 40);
        sViewsWithIds.put(R.id.idRvSameGame, 41);
    }
    // 0x1: appSimulator changed, 0x2: everything invalidated
    public long mDirtyFlags = -1L;
    /**
     * Root of the layout, taken from slot 0; it is the only bound view without a field in the
     * parent class.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * Builds the bindings array from the root view with 42 slots, then delegates to the
     * array-based constructor.
     */
    public FragmentSimulatorGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot, and the argument order must follow the
     * parent constructor's parameters; for example, slot 11 becomes companyText and slot 10
     * becomes regionText. A local field count of 0 means no observable fields are registered.
     */
    public FragmentSimulatorGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (com.mitanor.market.widget.AppDetailMediaBanner) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[36]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[40]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.webkit.WebView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to locate these bound views, now that each view is
        // held in a field.
        this.appDesc.setTag(null);
        this.modIcon.setTag(null);
        this.ageText.setTag(null);
        this.companyText.setTag(null);
        this.regionText.setTag(null);
        this.sizeText.setTag(null);
        this.updateTimeText.setTag(null);
        this.versionText.setTag(null);
        this.logoImage.setTag(null);
        this.editDescLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        // Links the root view back to this binding. invalidateAll then queues a first full bind,
        // so the views are filled even if no model is ever set, exactly as for a null model.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags rather than ORing them. executeBindings treats the full-invalidate bit
     * like a model change, because it tests both bits with the mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. The read is locked, so it sees bits raised
     * by setAppSimulator or invalidateAll on other threads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 12 is recognised, and it routes to setAppSimulator; any other id returns
     * false. Passing a value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setAppSimulator((com.mitanor.market.repository.entry.AppJsonSimulator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is raised, so the next executeBindings reads the
     * new model. notifyPropertyChanged informs observers of the bindable property, and
     * requestRebind schedules the view update instead of running it at once.
     */
    @Override
    public void setAppSimulator(@Nullable com.mitanor.market.repository.entry.AppJsonSimulator AppDetail) {
        this.appSimulator = AppDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Returns false for every id, because the local field count is 0 and nothing inside the model
     * is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setAppSimulator call that races with this
        // pass then raises a fresh bit and schedules another bind instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppJsonSimulator appSimulator = this.appSimulator;
        // With neither bit set, the model is not read at all and the guard further down skips
        // every view write.
        long appSimulatorChanged = dirtyFlags & 0x3L;
        boolean hasGameRegion = false;
        String appSimulatorContent;
        String gameRegion;
        boolean hasGameSerial;
        String appSimulatorWatermarkUrl;
        String gameSerial;
        String restrictAgeText;
        boolean hasWatermark;
        boolean hasWarnHtml;
        String versionName;
        String appSimulatorName;
        String updateTimeString;
        String appSimulatorLogo;
        String fileSizeString;
        if (appSimulatorChanged != 0) {
            String appSimulatorWarnHtml;
            long appSimulatorBytes;
            AppJsonSimulator.SimulatorGameBean simulatorGameBean;
            int appSimulatorRestrictAge;
            long appSimulatorUpdatedAt;
            // A null model takes the zero and null defaults below, so the views are still bound
            // rather than left stale.
            if (appSimulator != null) {
                appSimulatorWatermarkUrl = appSimulator.getWatermarkUrl();
                simulatorGameBean = appSimulator.getSimulatorGameBean();
                appSimulatorName = appSimulator.getName();
                appSimulatorLogo = appSimulator.getLogo();
                appSimulatorUpdatedAt = appSimulator.getUpdatedAt();
                appSimulatorRestrictAge = appSimulator.getRestrictAge();
                appSimulatorWarnHtml = appSimulator.getWarnHtml();
                appSimulatorBytes = appSimulator.getBytes();
                appSimulatorContent = appSimulator.getContent();
            } else {
                appSimulatorUpdatedAt = 0L;
                appSimulatorBytes = 0L;
                appSimulatorRestrictAge = 0;
                appSimulatorContent = null;
                appSimulatorWatermarkUrl = null;
                simulatorGameBean = null;
                appSimulatorName = null;
                appSimulatorLogo = null;
                appSimulatorWarnHtml = null;
            }
            boolean watermarkUrlEmpty = TextUtils.isEmpty(appSimulatorWatermarkUrl);
            // updatedAt is in seconds
            long updatedAtMillis = appSimulatorUpdatedAt * 1000L;
            // An age of 18 becomes "18+". The conversion just above turns 86400 seconds into
            // 86400000 ms before formatDay receives it.
            restrictAgeText = appSimulatorRestrictAge + "+";
            boolean warnHtmlEmpty = TextUtils.isEmpty(appSimulatorWarnHtml);
            // The size text comes from AppHelper.formatFileSize applied to the raw byte count,
            // which is 0 for a null model.
            fileSizeString = AppHelper.formatFileSize(appSimulatorBytes);
            // Version, region and serial come from the nested simulator bean. When the bean is
            // null all three stay null, so serial and region later fall back to their placeholders
            // and the version text is null.
            if (simulatorGameBean != null) {
                versionName = simulatorGameBean.getVersionName();
                gameRegion = simulatorGameBean.getGameRegion();
                gameSerial = simulatorGameBean.getGameSerial();
            } else {
                gameSerial = null;
                versionName = null;
                gameRegion = null;
            }
            // A watermark URL or warn HTML that is null or empty makes these flags false, which
            // later hides modIcon or editDescLayout.
            hasWatermark = !watermarkUrlEmpty;
            updateTimeString = DateTimeUtils.formatDay(updatedAtMillis);
            hasWarnHtml = !warnHtmlEmpty;
            boolean gameRegionEmpty = TextUtils.isEmpty(gameRegion);
            boolean gameSerialEmpty = TextUtils.isEmpty(gameSerial);
            hasGameRegion = !gameRegionEmpty;
            hasGameSerial = !gameSerialEmpty;
            if (appSimulatorChanged != 0) {
                dirtyFlags |= hasGameRegion ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasGameSerial ? 0x20L : 0x10L;
            }
        } else {
            hasWatermark = false;
            hasWarnHtml = false;
            hasGameSerial = false;
            appSimulatorContent = null;
            appSimulatorWatermarkUrl = null;
            versionName = null;
            restrictAgeText = null;
            updateTimeString = null;
            fileSizeString = null;
            appSimulatorLogo = null;
            gameSerial = null;
            appSimulatorName = null;
            gameRegion = null;
        }
        long bindFlags = dirtyFlags & 0x3L;
        String gameSerialText;
        String gameRegionText;
        if (bindFlags != 0) {
            // TextUtils.isEmpty treats null and "" alike, so either yields the placeholder, while
            // a serial such as "A1" is shown as is; region follows the same rule with its own
            // placeholder.
            gameSerialText = !hasGameSerial ? "暂无" : gameSerial;
            gameRegionText = !hasGameRegion ? "未知" : gameRegion;
        } else {
            gameSerialText = null;
            gameRegionText = null;
        }
        // Every view write sits under this guard, so a pass with no model or invalidate bit leaves
        // all views untouched.
        if (bindFlags != 0) {
            TextViewBindingAdapter.setText(this.appDesc, appSimulatorContent);
            CommonBindingAdapter.setVisible(this.modIcon, hasWatermark);
            // The watermark URL is passed to loadRoundedImageFit whatever the visibility chosen on
            // the line above.
            CommonBindingAdapter.loadRoundedImageFit(this.modIcon, appSimulatorWatermarkUrl, null, 0f, null);
            TextViewBindingAdapter.setText(this.ageText, restrictAgeText);
            // The game serial is written into companyText, and the region into regionText.
            TextViewBindingAdapter.setText(this.companyText, gameSerialText);
            TextViewBindingAdapter.setText(this.regionText, gameRegionText);
            TextViewBindingAdapter.setText(this.sizeText, fileSizeString);
            TextViewBindingAdapter.setText(this.updateTimeText, updateTimeString);
            TextViewBindingAdapter.setText(this.versionText, versionName);
            // Loads the logo URL, with the icon_default drawable, resolved from the logo view's
            // own context, as the third argument.
            CommonBindingAdapter.loadImage(this.logoImage, appSimulatorLogo, AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.icon_default));
            CommonBindingAdapter.setVisible(this.editDescLayout, hasWarnHtml);
            TextViewBindingAdapter.setText(this.nameText, appSimulatorName);
        }
    }
}
