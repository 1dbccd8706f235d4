package com.mitanor.market.ui.activity.appDetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.http.callback.ApiSubscriber;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityNewAppDetailBinding;
import com.mitanor.market.download.AppDetailDownloadHelper;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.AppInstallState;
import com.mitanor.market.ui.dialog.AppCollectionListBottomDialogFragment;
import com.mitanor.market.ui.dialog.AppDetailBottomDialogFragment;
import com.mitanor.market.ui.activity.other.AppRemarkPublishActivity;
import com.mitanor.market.ui.fragment.appDetail.AppDetailArchiveFragment;
import com.mitanor.market.ui.fragment.appDetail.AppDetailFragment;
import com.mitanor.market.ui.fragment.appDetail.AppDetailTradingFragment;
import com.mitanor.market.ui.fragment.appDetail.AppDetailWelfareFragment;
import com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment;
import com.mitanor.market.viewmodel.activity.appDetail.AppDetailVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.BaseTabAdapter;

/**
 * 应用详情: the app is loaded by the "appId" extra ("online_app_type" is the app type, "index" the
 * tab shown first). Tabs: 详情 0, 点评 1, then 存档 when the app shares archives, 福利, and 交易 when
 * it trades. The app info header lives in the 详情 tab; the download buttons at the bottom.
 */
public class AppDetailActivity extends BaseActivity<ActivityNewAppDetailBinding, AppDetailVM> {
    public int appId;
    public int appType;
    public int tabIndex;
    public AppDetailInfo appDetail;
    public ItemDownloadHelper downloadHelper;
    public AppDetailDownloadHelper appointHelper;
    public IndicatorViewPager indicatorViewPager;

    public static void launch(int appId, int appType) {
        start(AppDetailActivity.class, appId, appType);
    }

    public static void start(int appId, int appType) {
        launch(appId, appType);
    }

    public static void open(int appId, int appType) {
        launch(appId, appType);
    }

    public static void startDetail(int appId, int appType) {
        launch(appId, appType);
    }

    public static void start(Class<? extends Activity> cls, int appId, int appType) {
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appId);
        bundle.putInt("online_app_type", appType);
        ActivityUtils.startActivity(bundle, cls);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_app_detail;
    }

    // data binding variable id of the view model (ActivityNewAppDetailBindingImpl)
    @Override
    public int getTitleId() {
        return 215;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appId = extras.getInt("appId");
            appType = extras.getInt("online_app_type");
            tabIndex = extras.getInt("index");
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.backImage.setOnClickListener(v -> finish());
        binding.collectImage.setOnClickListener(v -> showCollectionDialog());
        binding.moreImage.setOnClickListener(v -> showMoreDialog());
        binding.publishButton.setOnClickListener(v -> publishRemark());
        binding.restartDownloadText.setOnClickListener(v -> {
            binding.restartDownloadText.setVisibility(View.GONE);
            downloadHelper.restartDownload(appDetail);
        });
        binding.publishButton.setVisibility(View.GONE);
        binding.restartDownloadText.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.saveBrowseHistory(appId);
        loadDetail();
    }

    public void loadDetail() {
        viewModel.requestDetail(appId, new ApiSubscriber<AppDetailInfo>() {
            @Override
            public void onData(BaseResponse<AppDetailInfo> response) {
                super.onData(response);
                if (!response.isSuccess() || response.getData() == null) {
                    showMessage(response.getMsg());
                    finish();
                    return;
                }
                bindDetail(response.getData());
            }
        });
    }

    public void bindDetail(AppDetailInfo detail) {
        appDetail = detail;
        viewModel.setAppDetail(detail);
        binding.skeleton.getRoot().setVisibility(View.GONE);
        binding.skeletonTabs.setVisibility(View.GONE);
        initTabs();
        downloadHelper = new ItemDownloadHelper();
        downloadHelper.bind(binding.downloadButton, detail, 100);
        appointHelper = new AppDetailDownloadHelper();
        appointHelper.bind(binding.appointButton, detail);
        // State 11 offers to download again.
        binding.restartDownloadText.setVisibility(downloadHelper.getAppState() == 11 ? View.VISIBLE : View.GONE);
    }

    public void initTabs() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        Bundle detailBundle = new Bundle();
        detailBundle.putParcelable("app_detail", appDetail);
        titles.add("详情");
        fragments.add(ProxyLazyFragment.lazy(AppDetailFragment.class, detailBundle));
        Bundle remarkBundle = new Bundle();
        remarkBundle.putParcelable("remark_detail", appDetail);
        remarkBundle.putInt("remark_type", 100);
        titles.add("点评");
        fragments.add(ProxyLazyFragment.lazy(AppDetailRemarkFragment.class, remarkBundle));
        if (appDetail.isShareArchive()) {
            titles.add("存档");
            fragments.add(ProxyLazyFragment.lazy(AppDetailArchiveFragment.class, detailBundle));
        }
        titles.add("福利");
        fragments.add(ProxyLazyFragment.lazy(AppDetailWelfareFragment.class, detailBundle));
        if (appDetail.isJiaoYi()) {
            Bundle tradingBundle = new Bundle();
            tradingBundle.putInt(AppDetailTradingFragment.GAME_ID_KEY, appDetail.getId());
            titles.add("交易");
            fragments.add(ProxyLazyFragment.lazy(AppDetailTradingFragment.class, tradingBundle));
        }
        viewModel.getTitles().clear();
        viewModel.getTitles().addAll(titles);
        binding.contentPager.setOffscreenPageLimit(fragments.size());
        indicatorViewPager = new IndicatorViewPager(binding.titleIndicator, binding.contentPager);
        indicatorViewPager.setAdapter(new BaseTabAdapter(getSupportFragmentManager(), fragments, titles) {
            @Override
            public View getViewForTab(int position, View convertView, ViewGroup container) {
                TextView tab = convertView instanceof TextView ? (TextView) convertView : new TextView(container.getContext());
                tab.setGravity(Gravity.CENTER);
                tab.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12), 0);
                tab.setText(titles.get(position));
                return tab;
            }
        });
        indicatorViewPager.setOnIndicatorPageChangeListener((preItem, currentItem) -> updatePublishButton(currentItem));
        setFragmentIndex(tabIndex);
        updatePublishButton(indicatorViewPager.getCurrentItem());
    }

    /**
     * Shows the tab at index; before the tabs exist (or out of range) it is kept for initTabs.
     */
    public void setFragmentIndex(int index) {
        tabIndex = index;
        if (indicatorViewPager == null || index < 0 || index >= indicatorViewPager.getAdapter().getPagerAdapter().getCount()) {
            return;
        }
        indicatorViewPager.setCurrentItem(index, false);
    }

    // The publish button belongs to the 点评 tab.
    public void updatePublishButton(int position) {
        binding.publishButton.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
    }

    // 收藏: the sheet of the user's collections for this app, as the detail fragments open it.
    public void showCollectionDialog() {
        if (appDetail == null) return;
        AppCollectionListBottomDialogFragment fragment = (AppCollectionListBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("app_to_collection");
        if (fragment == null) fragment = new AppCollectionListBottomDialogFragment();
        if (fragment.isVisible()) return;
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appId);
        fragment.setArguments(bundle);
        showSheet(fragment, "app_to_collection");
    }

    // 更多: the share and feedback sheet, as CloudGameDetailActivity opens it.
    public void showMoreDialog() {
        if (appDetail == null) return;
        AppDetailBottomDialogFragment fragment = (AppDetailBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("app_detail_more");
        if (fragment == null) fragment = new AppDetailBottomDialogFragment();
        if (fragment.isVisible()) fragment.dismiss();
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appDetail);
        fragment.setArguments(bundle);
        showSheet(fragment, "app_detail_more");
    }

    public void showSheet(DialogFragment fragment, String tag) {
        fragment.show(getSupportFragmentManager(), tag);
        getSupportFragmentManager().executePendingTransactions();
        if (fragment.getDialog() != null) fragment.getDialog().setCanceledOnTouchOutside(true);
    }

    public void publishRemark() {
        if (appDetail == null) {
            showMessage("数据异常，请稍后再试");
            return;
        }
        viewModel.loadInstallState(result -> {
            AppInstallState state = (AppInstallState) result;
            Bundle bundle = new Bundle();
            bundle.putParcelable("app_detail", appDetail);
            bundle.putInt("remark_type", 100);
            bundle.putBoolean("user_nickname_is_modified", state != null && state.isNick());
            ActivityUtils.startActivity(bundle, AppRemarkPublishActivity.class);
            setFragmentIndex(1);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadHelper != null) {
            downloadHelper.unBind();
        }
        if (appointHelper != null) {
            appointHelper.unBind();
        }
    }
}
