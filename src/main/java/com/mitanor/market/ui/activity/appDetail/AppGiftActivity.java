/*
 * Lists the gift packs of one app, from which a user can open a pack's detail screen or claim it.
 * The app id from the intent goes to loadGifts in initData, and the list adapter reads
 * viewModel.getGifts(). Claiming needs sign-in and at least one of the pack's listed packages to
 * be installed; it then calls claimGift behind a loading page. A bus event tagged appDetailGiftSn,
 * delivered on the main thread, writes a new sn into every pack with a matching id. initView must
 * run before initData, which configures the part it builds.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.account.LoginHelper;
import viewmodel.BaseVM;
import app.storage2.ToastHelper;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityAppDetailWefareBinding;
import com.mitanor.market.databinding.ItemRvAppGiftBinding;
import com.mitanor.market.repository.entry.AppGift;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailWefareVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

/**
 * @Description: 应用详情之礼包
 */
public class AppGiftActivity extends BaseActivity<ActivityAppDetailWefareBinding, AppDetailWefareVM> {
    /**
     * Stays 0 when the intent carries no appId.
     */
    public int appId;
    public SrlCommonPart srlCommonPart;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appId = bundle.getInt("appId");
        }
    }

    @Override
    public void initData() {
        super.initData();
        binding.srlBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.srlBinding.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlBinding.tvNoData.setText("暂无礼包");
        // With refresh and load-more disabled, the list holds only what the single loadGifts call
        // returns.
        srlCommonPart.setMult(false)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvAppGiftBinding, BaseVM<?>, AppGift>(R.layout.item_rv_app_gift, viewModel.getGifts(), true) {

                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvAppGiftBinding> holder, AppGift appGift, int position) {
                        super.onBindItemView(holder, appGift, position);
                        ItemRvAppGiftBinding itemRvAppGiftBinding = holder.getBinding();
                        // One debouncer covers both the row and its receive text, and onGiftClick
                        // tells the two apart by view id.
                        ClickUtils.applySingleDebouncing(new View[]{itemRvAppGiftBinding.rootLayout, itemRvAppGiftBinding.receiveText}, view -> {
                            onGiftClick(appGift, view);
                        });
                    }

                    private void onGiftClick(AppGift appGift, View view) {
                        // idGiftReceive claims the pack and idGiftCl opens its detail screen; any
                        // other id does nothing.
                        switch (view.getId()) {
                            case R.id.idGiftReceive:
                                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                                    LoginHelper.getInstance().initLoginPage();
                                    return;
                                }
                                // The pack passes if any package in getSpeedVer() is installed.
                                // The loop stops at the first hit, and an empty list leaves the
                                // flag false, which shows the toast.
                                boolean isInstalled = false;
                                for (String packge : appGift.getApp().getSpeedVer()) {
                                    isInstalled = AppUtils.isAppInstalled(packge);
                                    if (isInstalled) {
                                        break;
                                    }
                                }
                                if (!isInstalled) {
                                    ToastHelper.showIfNotEmpty("未安装此应用,请先下载安装该App！！");
                                    return;
                                }
                                showLoadingPage();
                                // Both the id and the sn are sent; onEventBus can replace the sn
                                // stored on the pack.
                                AppGiftActivity.this.viewModel.claimGift(appGift.getId(),appGift.getSn());
                                break;
                            case R.id.idGiftCl:
                                Bundle bundle = new Bundle();
                                // The whole pack goes to GiftDetailActivity as a Parcelable under
                                // the key app_detail_gift.
                                bundle.putParcelable("app_detail_gift", appGift);
                                ActivityNavigator.startActivity(bundle, GiftDetailActivity.class);
                                break;
                        }
                    }
                })
                .attachBinding(binding.srlBinding);

        // The loading page covers the list until loadGifts answers.
        showLoadingPage();
        viewModel.loadGifts(appId);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbarBinding.toolbar, "礼包", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idITl);
        srlCommonPart = new SrlCommonPart<>(appContext, hostActivity, viewModel) {
            @Override
            public void onRefreshingChanged(boolean refreshing) {
                super.onRefreshingChanged(refreshing);
                if (refreshing) {
                    // binding here is the part's list binding. Removing the first decoration
                    // before adding a new one keeps refreshes from stacking spacers.
                    if (binding.rvList.getItemDecorationCount() > 0) {
                        binding.rvList.removeItemDecorationAt(0);
                    }
                    binding.rvList.addItemDecoration(new WonderfulSetDecoration(
                            null,
                            SizeUtils.dp2px(15.0F),
                            ContextCompat.getColor(context, R.color.grey_F8),
                            0));
                }
            }

            @Override
            public void onAllLoaded() {
                super.onAllLoaded();
                // The same swap runs once everything is loaded.
                if (binding.rvList.getItemDecorationCount() > 0) {
                    binding.rvList.removeItemDecorationAt(0);
                }
                binding.rvList.addItemDecoration(new WonderfulSetDecoration(
                        null,
                        SizeUtils.dp2px(15.0F),
                        ContextCompat.getColor(context, R.color.grey_F8),
                        0));
            }
        };
    }

    @Override
    public int getTitleId() {
        // Binds both layout variables to the view model as a side effect of returning the title
        // id.
        binding.setWefareVm(viewModel);
        binding.setSrlVm(viewModel);
        return 77;
    }

    @BusUtils.Bus(tag = "appDetailGiftSn", threadMode = BusUtils.ThreadMode.MAIN)
    public void onEventBus(Pair<Integer, String> info) {
        // A null event is ignored.
        if (info == null) {
            return;
        }
        // Every pack with the event's id gets the new sn, not only the first: an event (8, "s2")
        // updates each pack whose id is 8.
        for (int i = 0; i < viewModel.getGifts().size(); i++) {
            AppGift appGift = viewModel.getGifts().get(i);
            if (appGift.getId() == info.first) {
                appGift.setSn(info.second);
                // Writing the same object back at index i makes the list see a replacement at that
                // position, in addition to the field change.
                viewModel.getGifts().set(i, appGift);
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Enabled because this screen receives the appDetailGiftSn event in onEventBus.
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_detail_wefare;
    }
}
