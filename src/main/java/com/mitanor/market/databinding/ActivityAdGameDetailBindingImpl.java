/*
 * Binds the details of an ad game, held by an AdGameDetailVM, to the views of the game detail
 * screen. The constructor maps the inflated layout into a 31-slot array, passes the views to the
 * base class and queues a full rebind. setVm and changes to the view model's observable AdGameInfo
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads the info, app info and video objects with a null check at each level, and formats the age,
 * size and update day. It then writes the text, images, visibility and the download button's tag,
 * and every read or write of the flags happens under the object's own lock.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.viewmodel.activity.appDetail.AdGameDetailVM;

import app.storage2.DateTimeUtils;
import app.storage2.TextFormats;

public class ActivityAdGameDetailBindingImpl extends ActivityAdGameDetailBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots 14 to 30 for views that have an id but no binding expression; slots 0
     * to 13 hold the bound views, which mapBindings finds by their layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_view, 14);
        sViewsWithIds.put(R.id.appbar, 15);
        sViewsWithIds.put(R.id.ctl, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.idClTlParent, 18);
        sViewsWithIds.put(R.id.app_detail_toolbar_subtitle, 19);
        sViewsWithIds.put(R.id.idNsvContent, 20);
        sViewsWithIds.put(R.id.idClAppDesc, 21);
        sViewsWithIds.put(R.id.idAppDesTitle, 22);
        sViewsWithIds.put(R.id.idTvAppDescMore, 23);
        sViewsWithIds.put(R.id.idListGallery, 24);
        sViewsWithIds.put(R.id.id_tv_version, 25);
        sViewsWithIds.put(R.id.game_privacy, 26);
        sViewsWithIds.put(R.id.detail_permissions_num, 27);
        sViewsWithIds.put(R.id.app_detail_company_ll, 28);
        sViewsWithIds.put(R.id.app_detail_company_rv, 29);
        sViewsWithIds.put(R.id.idVBottom, 30);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.TextView tvSuitableAge;
    /**
     * tvSuitableAge, tvIcpNumber and tvUpdateTime are declared here rather than in the base class,
     * and the constructor assigns them from slots 10, 12 and 9.
     */
    @NonNull
    public final android.widget.TextView tvIcpNumber;
    @NonNull
    public final android.widget.TextView tvUpdateTime;

    /**
     * Builds the slot array with mapBindings, sized 31 to cover indexes 0 through 30, and hands it
     * to the array constructor.
     */
    public ActivityAdGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, INCLUDES, sViewsWithIds));
    }
    public ActivityAdGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches; slot 0 is the view model's
        // AdGameInfo field, which executeBindings registers. The other arguments cast array slots
        // to the view types the base class takes, in its parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (com.mitanor.market.widget.JzvdStdVolume) bindings[2]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.mitanor.market.widget.scrollview.InterceptNestedScrollView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[30]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that data binding used to find the views during mapping, which frees the
        // tag slot; the download button's tag is later reused to hold the APK URL.
        this.toolbarTitle.setTag(null);
        this.bottomLayout.setTag(null);
        this.companyName.setTag(null);
        this.downloadButton.setTag(null);
        this.gameVideo.setTag(null);
        this.appDesc.setTag(null);
        this.gameCover.setTag(null);
        this.appSize.setTag(null);
        this.logoImage.setTag(null);
        this.tvSuitableAge = (android.widget.TextView) bindings[10];
        this.tvSuitableAge.setTag(null);
        this.tvIcpNumber = (android.widget.TextView) bindings[12];
        this.tvIcpNumber.setTag(null);
        this.tvUpdateTime = (android.widget.TextView) bindings[9];
        this.tvUpdateTime.setTag(null);
        this.toolbarTitle.setTag(null);
        this.toolbarSubtitle.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        // Queues the first full bind, so the views get their defaults for missing data even before
        // a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the full-refresh bit, and the 0xb mask in
                // executeBindings includes it, so the next pass rewrites every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is queued that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches the generated variable ids: 215 goes to setVm and 25 to setBackground. Any
        // other id returns false, which tells the caller that this layout has no such variable.
        if (215 == variableId) {
            setVm((com.mitanor.market.viewmodel.activity.appDetail.AdGameDetailVM) variable);
        }
        else if (25 == variableId) {
            setBackground((android.graphics.drawable.ColorDrawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.mitanor.market.viewmodel.activity.appDetail.AdGameDetailVM ViewVM) {
        this.mVm = ViewVM;
        synchronized(this) {
            // Bit 0x2 records that the view model was replaced, so executeBindings reads
            // getAdGameInfo again and moves the slot-0 registration to the new field.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding about variable 215 before the rebind is scheduled.
        notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Override
    public void setBackground(@Nullable ColorDrawable BaColor) {
        // Only stores the drawable; it sets no dirty bit and requests no rebind.
        this.mBackground = BaColor;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot returns false and
                // triggers no rebind.
                return onChangeViewVMAdGameJson((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AdGameInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewVMAdGameJson(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AdGameInfo> ViewVMAdGameJson, int fieldId) {
        // fieldId 0 is the catch-all change id that an ObservableField sends from set. Returning
        // true after setting bit 0x1 tells the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<AdGameInfo> vmAdGameJson = null;
        AdGameInfo vmAdGameJsonGet = null;
        AdGameInfo.AppInfoDTO vmAppInfo = null;
        AdGameInfo.VideoDTO vmVideo = null;
        String vmApkUrl = null;
        String vmTitle = null;
        String vmIcon = null;
        int appInfoSuitableAge = 0;
        String appDetailCompanyNameText = null;
        long appInfoApkSize = 0;
        String appDetailName = null;
        String appInfoIcpNumber = null;
        String appInfoApkDesc = null;
        long appInfoUpdateTime = 0;
        String vmVideoUrl = null;
        String vmVideoCoverUrl = null;
        String appDetailAgeText = null;
        String appDetailSizeText = null;
        boolean gameVideoVisible = false;
        String appDetailUpdateTime = null;
        AdGameDetailVM vm = mVm;

        // 0xb combines 0x1 (AdGameInfo value changed), 0x2 (view model replaced) and 0x8 (full
        // refresh). Any one of them re-reads the whole chain, because every view here depends on
        // the same AdGameInfo.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.adGameJson
                    vmAdGameJson = vm.getAdGameInfo();
                }
                // Registers the field in slot 0 so its changes reach onFieldChange. When vm or its
                // field is null, null is passed and the slot's earlier listener is removed.
                updateRegistration(0, vmAdGameJson);

                if (vmAdGameJson != null) {
                    // read vm.adGameJson.get()
                    vmAdGameJsonGet = vmAdGameJson.get();
                }

                // Each level is read only when the level above is non-null, so a missing view
                // model, info, app info or video leaves the locals at null or 0 instead of
                // throwing.
                if (vmAdGameJsonGet != null) {
                    // read vm.adGameJson.get().apkUrl
                    vmApkUrl = vmAdGameJsonGet.getApkUrl();
                    // read vm.adGameJson.get().title
                    vmTitle = vmAdGameJsonGet.getTitle();
                    // read vm.adGameJson.get().appInfo
                    vmAppInfo = vmAdGameJsonGet.getAppInfo();
                    // read vm.adGameJson.get().icon
                    vmIcon = vmAdGameJsonGet.getIcon();
                    // read vm.adGameJson.get().video
                    vmVideo = vmAdGameJsonGet.getVideo();
                }

                // When appInfo is null the numeric fields stay 0. The age text then becomes "0",
                // the size is formatted from 0 and the update day is formatted from time 0.
                if (vmAppInfo != null) {
                    appInfoSuitableAge = vmAppInfo.getSuitableAge();
                    appDetailCompanyNameText = vmAppInfo.getIcpEntity();
                    appInfoApkSize = vmAppInfo.getApkSize();
                    appDetailName = vmAppInfo.getName();
                    appInfoIcpNumber = vmAppInfo.getIcpNumber();
                    appInfoApkDesc = vmAppInfo.getApkDesc();
                    appInfoUpdateTime = vmAppInfo.getUpdateTime();
                }

                if (vmVideo != null) {
                    // read vm.adGameJson.get().video.url
                    vmVideoUrl = vmVideo.getUrl();
                    // read vm.adGameJson.get().video.coverUrl
                    vmVideoCoverUrl = vmVideo.getCoverUrl();
                }

                appDetailAgeText = String.valueOf(appInfoSuitableAge);
                appDetailSizeText = TextFormats.formatFileSizeShort(appInfoApkSize);
                // Visibility depends only on the video URL: null or "" hides gameVideo, and any
                // non-empty string shows it even when the cover URL is missing.
                gameVideoVisible = !TextUtils.isEmpty(vmVideoUrl);
                // update time is in seconds
                appDetailUpdateTime = DateTimeUtils.formatDay(appInfoUpdateTime * 1000L);
        }
        // Uses the same mask as the read block, so the views are written only on passes that also
        // refreshed the locals; a pass with none of those bits leaves them untouched.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.gameName, appDetailName);
            TextViewBindingAdapter.setText(this.companyName, appDetailCompanyNameText);
            // The APK URL is stored as the view's tag rather than shown, and code handling the
            // button can read it back with getTag.
            this.downloadButton.setTag(vmApkUrl);
            CommonBindingAdapter.setVisible(this.gameVideo, gameVideoVisible);
            TextViewBindingAdapter.setText(this.appDesc, appInfoApkDesc);
            // loadImage gets a placeholder drawable fetched from resources on each pass; a null
            // cover URL is passed on as is.
            CommonBindingAdapter.loadImage(this.gameCover, vmVideoCoverUrl, AppCompatResources.getDrawable(this.gameCover.getContext(), R.drawable.ic_app_detail_place_holder));
            TextViewBindingAdapter.setText(this.appSize, appDetailSizeText);
            CommonBindingAdapter.loadImage(this.logoImage, vmIcon, AppCompatResources.getDrawable(this.logoImage.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.tvSuitableAge, appDetailAgeText);
            TextViewBindingAdapter.setText(this.tvIcpNumber, appInfoIcpNumber);
            TextViewBindingAdapter.setText(this.tvUpdateTime, appDetailUpdateTime);
            // The app name goes to both gameName and the toolbar title, while the toolbar subtitle
            // shows the ad's own title.
            TextViewBindingAdapter.setText(this.toolbarTitle, appDetailName);
            TextViewBindingAdapter.setText(this.toolbarSubtitle, vmTitle);
        }
    }

}
