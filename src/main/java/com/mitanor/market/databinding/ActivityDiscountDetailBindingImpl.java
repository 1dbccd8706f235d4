/*
 * Fills the discount account detail screen from DiscountDetailVM. executeBindings reads the
 * AccountDetailInfo held in the view model's observable field and takes the listing and its
 * AppJson out of it. It turns them into label strings, pushes them to the views, and hands the
 * click handler to the included toolbar binding. Setters, invalidateAll and the observable
 * listener only OR bits into mDirtyFlags and schedule a rebind; executeBindings later takes and
 * clears those bits and refreshes only the groups they cover. Pending checks, invalidation, the
 * lifecycle owner and execution are each forwarded to the included toolbar.
 */
package com.mitanor.market.databinding;

import app.storage2.DateTimeUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AccountDetailInfo;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.utils.DownloadUrlUtils;
import app.util.FormatUtils;
import com.mitanor.market.viewmodel.activity.trading.DiscountDetailVM;

import binding.CommonBindingAdapter;


import viewmodel.BaseVM;
public class ActivityDiscountDetailBindingImpl extends ActivityDiscountDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Allocates 27 binding slots; slot 13 receives the include_app_toolbar_common layout
        // included inside the root view held in slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"include_app_toolbar_common"}, new int[]{13}, new int[]{R.layout.include_app_toolbar_common});
        // Views that have an id but no binding expression are found by id and stored in slots 14
        // to 26, while slots 1 to 12 come from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idNsvContent, 14);
        sViewsWithIds.put(R.id.idTvGameTitle, 15);
        sViewsWithIds.put(R.id.idTvGameDevice, 16);
        sViewsWithIds.put(R.id.idTvInformationTitle, 17);
        sViewsWithIds.put(R.id.idTvInformationDevice, 18);
        sViewsWithIds.put(R.id.idTvAudit, 19);
        sViewsWithIds.put(R.id.idTvDevice, 20);
        sViewsWithIds.put(R.id.idTvMoreTitle, 21);
        sViewsWithIds.put(R.id.idCl, 22);
        sViewsWithIds.put(R.id.idRv, 23);
        sViewsWithIds.put(R.id.idIvNoData, 24);
        sViewsWithIds.put(R.id.idTvNoData, 25);
        sViewsWithIds.put(R.id.idClRecycle, 26);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * One bit per dirty source, as listed in the flag mapping at the end of the class; the
     * invalidateAll call in the constructor replaces the initial all-ones value with 0x10.
     */
    public long mDirtyFlags = -1L;

    public ActivityDiscountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 27-slot array that the other
        // constructor casts into typed fields.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ActivityDiscountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: 0 for the toolbar binding and 1 for the detail
        // observable, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (com.mitanor.market.download.widget.DownloadProgressButton) bindings[6]
                , (com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) bindings[13]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[23]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[17]
                , (android.widget.TextView) bindings[10]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[21]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[11]
        );
        // Clearing the tags removes the markers mapBindings relied on, which leaves dpbGame's tag
        // free for the download tag written in executeBindings.
        this.dpbGame.setTag(null);
        // Links the included toolbar binding to this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.ivLogo.setTag(null);
        this.mtvGameAccount.setTag(null);
        this.mtvGameNum.setTag(null);
        this.mtvGameScore.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvGameChild.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameZone.setTag(null);
        this.tvMoney.setTag(null);
        this.tvTime.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings fills every view and registers the
        // detail observable.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscountDetailVM viewModel = this.viewModel;
        BaseVM clickHandler = this.clickHandler;
        String childNameText = null;
        String downloadTag = null;
        String gameZoneText = null;
        boolean notSold = false;
        String appRemark = null;
        String appName = null;
        String sizeString = null;
        String publishTimeText = null;
        String appLogo = null;
        boolean sold = false;
        int money = 0;
        String scoreText = null;
        String createTimeText = null;
        String moneyText = null;

        // 0x16 covers the detail observable (0x2), the view model (0x4) and invalidateAll (0x10),
        // and any of them rebuilds every detail-driven view; for example, a setViewModel call
        // alone gives 0x4 & 0x16 = 0x4, so the block runs.
        long detailDirtyFlags = dirtyFlags & 0x16L;
        if (detailDirtyFlags != 0) {
            // read viewModel.detailInfoObservable
            ObservableField<AccountDetailInfo> viewModelDetailInfoObservable = viewModel != null ? viewModel.getDetailInfoObservable() : null;
            // Listens on the current observable under local field 1 and replaces any earlier one;
            // when the view model is missing this passes null and drops the listener.
            updateRegistration(1, viewModelDetailInfoObservable);

            // read viewModel.detailInfoObservable.get()
            AccountDetailInfo detailInfo = viewModelDetailInfoObservable != null ? viewModelDetailInfoObservable.get() : null;
            // read viewModel.detailInfoObservable.get().detail
            AccountRecycleInfo detail = detailInfo != null ? detailInfo.getDetail() : null;

            // Defaults used whenever the detail or its app is absent: numbers stay 0 and strings
            // stay null.
            long publishAt = 0;
            int orderMoney = 0;
            AppJson app = null;
            long childAt = 0;
            String childName = null;
            String gameZone = null;
            if (detail != null) {
                publishAt = detail.getPublishAt();
                orderMoney = detail.getOrderMoney();
                childName = detail.getChildName();
                app = detail.getApp();
                childAt = detail.getChildAt();
                gameZone = detail.getGameZone();
                money = detail.getMoney();
                sold = detail.isSold();
            }
            // Records exactly one of the two derived bits, so the buy-label step below runs only
            // for an unsold listing.
            if (sold) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }

            // read "小        号：" + viewModel.detailInfoObservable.get().detail.childName
            childNameText = "小        号：" + childName;
            // The download URL or id taken from the app object is stored as dpbGame's tag further
            // down.
            downloadTag = DownloadUrlUtils.getDownloadUrlOrId(app);
            // read "游戏区服：" + viewModel.detailInfoObservable.get().detail.gameZone
            gameZoneText = "游戏区服：" + gameZone;
            // read !viewModel.detailInfoObservable.get().detail.sold
            notSold = !sold;

            long appBytes = 0;
            float appScore = 0;
            if (app != null) {
                appBytes = app.getBytes();
                appRemark = app.getRemark();
                appName = app.getName();
                appLogo = app.getLogo();
                appScore = app.getScore();
            }
            // The timestamps are multiplied by 1000 before the date helpers, so they are held in
            // seconds; for example, publishAt 1,700,000,000 becomes 1,700,000,000,000 ms.
            String publishTime = DateTimeUtils.formatDateTimeMillis(publishAt * 1000L);
            // dayDiff turns the child account's creation time into a day count, which is later
            // formatted into the account_create_time string.
            Long createDays = DateTimeUtils.dayDiff(childAt * 1000L);
            // read viewModel.detailInfoObservable.get().detail.money + "元"
            moneyText = money + "元";
            sizeString = FormatUtils.formatFileSize(appBytes);
            // A score of 4.5f shows as 4.5, and with no app the score reads 0.0.
            scoreText = String.valueOf(appScore);
            // read "上架时间：" + publish time
            publishTimeText = "上架时间：" + publishTime;
            // The resource string takes two format arguments, the day count first and orderMoney
            // second.
            createTimeText = tvTime.getResources().getString(R.string.account_create_time, createDays, orderMoney);
        }
        String buyButtonText = null;
        // Set only when the detail block marked the listing unsold; money 30 gives the buy label
        // ending in (30元).
        if ((dirtyFlags & 0x20L) != 0) {
            // read "立即购买(" + viewModel.detailInfoObservable.get().detail.money + "元)"
            buyButtonText = "立即购买(" + money + "元)";
        }
        // read viewModel.detailInfoObservable.get().detail.sold ? "已出售" : buy button text
        String confirmText = detailDirtyFlags != 0 ? (sold ? "已出售" : buyButtonText) : null;
        if (detailDirtyFlags != 0) {
            // APIs
            dpbGame.setTag(downloadTag);
            // Hands the logo URL to the app's own image adapter together with the icon_default
            // drawable.
            CommonBindingAdapter.loadImage(ivLogo, appLogo, AppCompatResources.getDrawable(ivLogo.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(mtvGameAccount, appRemark);
            TextViewBindingAdapter.setText(mtvGameNum, sizeString);
            TextViewBindingAdapter.setText(mtvGameScore, scoreText);
            // The confirm button is turned off once the listing is sold.
            tvConfirm.setEnabled(notSold);
            TextViewBindingAdapter.setText(tvConfirm, confirmText);
            TextViewBindingAdapter.setText(tvCreateTime, publishTimeText);
            TextViewBindingAdapter.setText(tvGameChild, childNameText);
            TextViewBindingAdapter.setText(tvGameName, appName);
            TextViewBindingAdapter.setText(tvGameZone, gameZoneText);
            TextViewBindingAdapter.setText(tvMoney, moneyText);
            TextViewBindingAdapter.setText(tvTime, createTimeText);
        }
        // 0x18 is clickHandler (0x8) or invalidateAll (0x10), and the toolbar receives the handler
        // as its base view model.
        if ((dirtyFlags & 0x18L) != 0) {
            // clickHandler
            toolbar.setBaseVM(clickHandler);
        }
        // Runs the toolbar's own pending bindings on every pass, after its handler has been set
        // above.
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((com.mitanor.market.databinding.IncludeAppToolbarCommonBinding) object, fieldId);
            case 1:
                return onChangeViewModelDetailInfoObservable((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AccountDetailInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeToolbar(com.mitanor.market.databinding.IncludeAppToolbarCommonBinding Toolbar, int fieldId) {
        // Only fieldId 0, a change of the whole object, is handled; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelDetailInfoObservable(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AccountDetailInfo> ViewModelDetailInfoObservable, int fieldId) {
        // A whole-value change of the detail field sets bit 0x2, which falls inside the 0x16 mask
        // and so rebuilds the detail views.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the included toolbar's lifecycle-aware bindings use the same owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            setViewModel((com.mitanor.market.viewmodel.activity.trading.DiscountDetailVM) variable);
        } else if (28 == variableId) {
            setClickHandler((BaseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mitanor.market.viewmodel.activity.trading.DiscountDetailVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable BaseVM ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.detailInfoObservable
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): null
        flag 5 (0x20L): detail not sold
        flag 6 (0x40L): detail sold
    flag mapping end*/
}
