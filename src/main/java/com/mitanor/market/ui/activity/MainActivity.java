/*
 * Hosts the five-tab main screen and runs a chain of startup dialogs. onViewReady builds the pages
 * in the same order as the tab arrays from initTabs, and currentTab, taken from intents, selects
 * the first page. The chain runs from the adolescent dialog to the server notice, the self-update
 * check, birthday welfare and finally the configured main notice. A step starts the next when it
 * has nothing to show, or, for the adolescent, update and welfare dialogs, when dismissed.
 * Birthday eligibility compares Julian day numbers of today and of the birthday this year and next
 * year against a configured day range.
 */
package com.mitanor.market.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseFragmentPagerAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityMainBinding;
import com.mitanor.market.download.SimulatorDownloadService;
import com.mitanor.market.floating.FloatingDownloadService;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.MsgList;
import com.mitanor.market.repository.entry.NoticeJson;
import com.mitanor.market.repository.entry.UserBirthdayWelfare;
import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.simulator.ClipboardInviteHandler;
import com.mitanor.market.simulator.NetplayInviteDialog;
import com.mitanor.market.ui.activity.adolescent.CloseAdolescentActivity;
import com.mitanor.market.ui.activity.message.MyMessageActivity;
import com.mitanor.market.ui.activity.simulator.netplay.NetplayGameLobbyActivity;
import com.mitanor.market.ui.dialog.AdolescentDialogFragment;
import com.mitanor.market.ui.dialog.AppUpdateDialogFragment;
import com.mitanor.market.ui.dialog.CustomizeNoticeDialogFragment;
import com.mitanor.market.ui.dialog.UserBirthdayWelfareDialogFragment;
import com.mitanor.market.ui.fragment.home.HomeNewFragment;
import com.mitanor.market.ui.fragment.onediscount.HomeOneDiscountFragment;
import com.mitanor.market.ui.fragment.personalcenter.MineFragment;
import com.mitanor.market.ui.fragment.ranklist.HomeRankListFragment;
import com.mitanor.market.ui.fragment.simulator.SimulatorHomeFragment;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FeedbackReporter;
import com.mitanor.market.utils.MessageNavigator;
import com.mitanor.market.utils.PageRouter;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.apk.Update;
import com.mitanor.market.viewmodel.activity.MainVM;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.umeng.analytics.MobclickAgent;

import ads.recommend.AdManager;
import binding.CommonBindingAdapter;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.storage2.DateTimeUtils;
import app.storage2.ToastHelper;
import app.storage2.SpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainVM> {

    /**
     * Query parameter read from VIEW intent URIs in handleViewIntent and onNewIntent to choose the
     * starting tab.
     */
    public static final String ITEM_INDEX_KEY = "itemIndex";
    /**
     * These four parallel arrays are indexed by tab position 0 to 4 (home, simulator, discover,
     * rank, mine) and filled in initTabs; the order must match the fragment list in onViewReady,
     * because page positions index them directly.
     */
    public int[] checkedIcons;
    public int[] uncheckedIcons;
    public String[] tabTitles;
    public View[] tabViews;
    /**
     * Time of the last floating-download service start; set at creation, so onDownloadPre waits
     * two minutes before starting the service again, and reset to 0 in onDestroy.
     */
    public long lastDownloadPromptTime;
    /**
     * Limits the clipboard invite check to once per foreground period; set on the first focus gain
     * and cleared in onStop.
     */
    public boolean focusHandled;
    /**
     * Time of the last accepted update-dialog dismissal; it starts at 0, so the first dismissal
     * always passes the three-second check in onUpdateDialogDismiss.
     */
    public long lastDismissTime;

    /**
     * Last invite dialog shown by showNetplayInvite, kept so onDestroy can dismiss it while it is
     * still showing.
     */
    public MaterialDialog netplayInviteDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public static void applyPageTransform(View view, float position) {
    }

    /**
     * Fragment tag shared by every birthday-welfare show path, so each one finds and reuses an
     * existing dialog instance.
     */
    public final String welfareTag = "user_birthday_welfare";

    // 页签状态
    public int currentTab;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // Registers for download callbacks (paired with unRegister in onDestroy) and starts the
        // floating download service; stamping lastDownloadPromptTime now makes onDownloadPre skip
        // restarting that service for the next two minutes.
        Aria.download(this).register();
        FloatingDownloadService.start(this);
        lastDownloadPromptTime = System.currentTimeMillis();

        appHelper = ResourceCache.getInstance();

        // VIEW intent
        handleViewIntent();

        // 解析传入的 intent extra
        Intent intent = getIntent();
        // The extra is read after the VIEW URI, so when both are present the extra wins; the
        // default 4 (the mine tab) applies only if the extra holds a non-int value.
        if (intent != null && intent.hasExtra("main_tab_index")) {
            currentTab = intent.getIntExtra("main_tab_index", 4);
        }
        // 消息跳转
        handleMessageIntent(intent);
        // 外部参数跳转
        handleIntentExtras(intent);
    }

    /**
     * 消息跳转
     */
    public final void handleMessageIntent(Intent intent) {
        if (intent != null) {
            // pendingMessage is overwritten from each intent and becomes null when messageUrl is
            // absent. A message whose url has a non-empty id opens its detail and is marked read;
            // one with no url or an empty id opens the message list instead.
            pendingMessage = intent.getParcelableExtra("messageUrl");
            if (pendingMessage == null) {
                return;
            }
            MsgList.UrlBean urlBean = pendingMessage.getUrl();
            if (urlBean != null && !TextUtils.isEmpty(urlBean.getId())) {
                // 跳详情
                MessageNavigator.openMessage(pendingMessage);
                // 已读状态处理
                MessageNavigator.markMessageRead(pendingMessage);
            } else {
                // 跳消息列表
                ActivityNavigator.startActivity(MyMessageActivity.class);
            }
        }
    }

    /**
     * Inclusive range test. role comes from parseBirthdayRole, which always returns two elements
     * with the smaller first. Example: days -2 with role {-3, 0} is true, and days 1 is false.
     */
    public final boolean isInRange(long days, int[] role) {
        return days >= role[0] && days <= role[1];
    }

    public void checkUpdate() {
        // Asks Update for the server's version info. checkAppUpdate receives it and either stops
        // the chain at an update dialog or moves on to the birthday check.
        Update.getInstance().fetchSelfUpdate(this::checkAppUpdate);
    }

    private void checkAppUpdate(AppJson appJson) {
        // An update counts only when the server version code is strictly greater than the
        // installed one; a null result counts as none. The bf_client_update_hint preference
        // records the outcome in the system preferences file.
        if ((appJson != null) && (appJson.getVercode() > AppUtils.getAppVersionCode())) {
            // 设置客户端有更新
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("bf_client_update_hint", true);

            if (!isFinishing()) {
                // 查询弹出的 dialog 是否存在
                AppUpdateDialogFragment fragment = (AppUpdateDialogFragment) getSupportFragmentManager().findFragmentByTag("userAgreementTag");
                if (fragment == null) {
                    fragment = new AppUpdateDialogFragment();
                }

                fragment.setOnDismissListener(this::onUpdateDialogDismiss);
                // 如果已经显示了直接return
                if (fragment.isVisible()) return;

                // An added but hidden instance is removed first, because DialogFragment.show adds
                // the fragment again and the manager rejects adding a fragment that is already
                // added.
                if (fragment.isAdded()) {
                    getSupportFragmentManager()
                            .beginTransaction()
                            .remove(fragment)
                            .commitAllowingStateLoss();
                }

                Bundle bundle = new Bundle();
                bundle.putParcelable("app_detail", appJson);
                fragment.setArguments(bundle);

                fragment.show(getSupportFragmentManager(), "userAgreementTag");
                // Running the pending transaction at once creates the dialog, so getDialog is
                // non-null. The dialog is then made non-cancelable: back presses and outside
                // touches cannot dismiss it and skip onUpdateDialogDismiss.
                getSupportFragmentManager().executePendingTransactions();

                MaterialDialog dialog = (MaterialDialog) fragment.getDialog();
                if (dialog != null) {
                    dialog.cancelOnTouchOutside(false);
                    dialog.cancelable(false);
                }
                return;
            }
        }
        // 设置客户端无更新
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("bf_client_update_hint", false);
        // Reached when there is no newer version or the activity is finishing. Either way the hint
        // becomes false and the chain moves on to the birthday-welfare check.
        checkBirthdayWelfareThenNotice();
    }

    /**
     * 选择tab 页面
     */
    public final void selectTab(int index) {
        // Tapping tab 0 or tab 3 while it is already selected posts a go-to-top event instead of
        // only switching pages. These indices must match the fragment order built in onViewReady.
        if (index == 0 && index == currentTab) {
            BusUtils.post("home_list_go_top");
        }
        if (index == 3 && index == currentTab) {
            BusUtils.post("home_rank_list_go_top");
        }
        // Tells listeners whether the home tab is now selected. The page listener from onViewReady
        // updates currentTab, not this method, so the checks above compare against the tab shown
        // before this tap.
        BusUtils.post("switch_main_interface_top", index == 0);
        binding.vpContent.setCurrentItem(index, false);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Runs the adolescent-mode time checks first. They may start CloseAdolescentActivity, but
        // they do not stop the rest of this screen from being built.
        checkAdolescentMode();
        ToastUtils.showShort("官网：store.example");
        initTabs();
        // The discover button switches straight to page 2; single debouncing drops repeated taps
        // that come in quick succession.
        ClickUtils.applySingleDebouncing(
                new View[]{binding.ivDiscount}, v -> onDiscoverTabClick(v)
        );
    }


    /**
     * 初始化 tabs
     */
    public final void initTabs() {
        tabViews = new View[]{
                binding.tabHome,
                binding.tabSimulator,
                binding.tabDiscount,
                binding.tabRank,
                binding.tabMine,
        };
        checkedIcons = new int[]{
                R.mipmap.ic_tab_home_checked,
                R.mipmap.ic_tab_simulator_checked,
                R.mipmap.ic_tab_discover_checked,
                R.mipmap.ic_tab_rank_checked,
                R.mipmap.ic_tab_mine_checked,
        };
        uncheckedIcons = new int[]{
                R.mipmap.ic_tab_home_unchecked,
                R.mipmap.ic_tab_simulator_unchecked,
                R.mipmap.ic_tab_discover_unchecked,
                R.mipmap.ic_tab_rank_unchecked,
                R.mipmap.ic_tab_mine_unchecked,
        };
        tabTitles = new String[]{
                getString(R.string.str_tab_home),
                getString(R.string.str_tab_simulator_center),
                getString(R.string.str_tab_discover),
                getString(R.string.str_tab_rank),
                getString(R.string.str_tab_mine),
        };

        // Only titles are set here. Icons and colors come from updateTabSelection, which keeps the
        // checked-state logic in one place.
        for (int i = 0; i < tabViews.length; i++) {
            ((TextView) tabViews[i].findViewById(R.id.idTvTabTitle)).setText(tabTitles[i]);
        }

        // Highlights the starting tab now, so the highlight is right even when the first page
        // selection fires no onPageSelected, as happens for page 0, which is already current on a
        // new ViewPager.
        updateTabSelection(currentTab);
    }

    /**
     * 页签高亮
     */
    public final void updateTabSelection(int selectedIndex) {
        // Returns quietly if called before initTabs has built the arrays. An index outside 0 to 4
        // leaves every tab unselected.
        if(tabViews == null) return;
        int checkedColor = androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimary);
        int uncheckedColor = androidx.core.content.ContextCompat.getColor(this, R.color.grey_99);

        for (int i = 0; i < tabViews.length; i++) {
            boolean isSelected = (i == selectedIndex);
            ImageView icon = tabViews[i].findViewById(R.id.idIvTabIcon);
            TextView title = tabViews[i].findViewById(R.id.idTvTabTitle);
            tabViews[i].setSelected(isSelected);
            icon.setImageResource(isSelected ? checkedIcons[i] : uncheckedIcons[i]);
            title.setTextColor(isSelected ? checkedColor : uncheckedColor);
        }
    }

    public final void showUserAgreement() {
        AdManager.getInstance().start();
    }

    /**
     * 处理 VIEW intent 跳转
     */
    public final void handleViewIntent() {
        // The itemIndex query value is read as a decimal integer; any other value is ignored.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri data = getIntent().getData();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getQueryParameter(ITEM_INDEX_KEY))) {
                    currentTab = ConfigHelper.parseIntOrDefault(data.getQueryParameter(ITEM_INDEX_KEY), currentTab);
                }
            }
        }
    }


    /**
     * 外部参数跳转
     */
    public final void handleIntentExtras(Intent intent) {
        if (intent != null) {
            // Both extras default to -1. appType -1000 opens the simulator tab (page 1) and posts
            // the id, which may be -1. Any other appType routes through PageRouter, but only when
            // a path is given; the title flag defaults to true.
            int id = intent.getIntExtra("id", -1);
            int appType = intent.getIntExtra("appType", -1);

            if (appType == -1000) {
                binding.vpContent.setCurrentItem(1, false); // 切换到模拟器 tab
                BusUtils.post("show_simulator_posts_list_tag", id);
            } else {
                String param = intent.getStringExtra("paramJson");
                String path = intent.getStringExtra("path");
                boolean title = intent.getBooleanExtra("title", true);
                if (!TextUtils.isEmpty(path)) {
                    PageRouter.navigate(id, appType, path, param, title);
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // An empty simulator core list triggers a reload. The RetrofitFactory needs-init flag is
        // raised before the view model requests the cores.
        if (MyApp.getInstance2().getSimulatorCores().isEmpty()) {
            RetrofitFactory.getInstance().setNeedsInit(true);
            viewModel.loadSimulatorCores();
        }
        // Starts the dialog chain, which continues in fetchNotice once the adolescent dialog is
        // dismissed or skipped.
        showAdolescentDialog();

        // Page order fixes the tab indices used everywhere else: 0 home, 1 simulator, 2 discover,
        // 3 rank, 4 mine. The first four are lazy proxies; MineFragment is created directly.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ProxyLazyFragment.lazy(HomeNewFragment.class));       // 精选
        fragments.add(ProxyLazyFragment.lazy(SimulatorHomeFragment.class)); // 模拟器
        fragments.add(ProxyLazyFragment.lazy(HomeOneDiscountFragment.class));
        fragments.add(ProxyLazyFragment.lazy(HomeRankListFragment.class));
        fragments.add(new MineFragment());

        binding.vpContent.setNoScroll(true);
        binding.vpContent.setPageTransformer(false, (page, position) -> applyPageTransform(page, position));
        binding.vpContent.setAdapter(new BaseFragmentPagerAdapter<>(
                getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                fragments, new ArrayList<>()
        ));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state. An offscreen limit equal to the page count keeps every created page alive instead
        // of destroying it when it leaves view.
        binding.vpContent.setOffscreenPageLimit(fragments.size());

        // Tab clicks need tabViews from initTabs, so initView must run before this method. Each
        // click goes through selectTab with the index captured for its own iteration.
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            ClickUtils.applySingleDebouncing(tabViews[index], v -> selectTab(index));
        }

        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onPageSelected(int position) {
                // Keeps currentTab and the tab highlight in step with the visible page, whether it
                // changed by a tap, an intent or a bus event, and reports the tab title in an
                // event_main event.
                currentTab = position;
                updateTabSelection(position);
                Map<String, Object> properties = new HashMap<>();
                properties.put("tab", tabTitles[position]);
                FeedbackReporter.reportEvent("event_main", properties);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        // The listener is added before this call, so a non-zero starting page fires onPageSelected
        // and is reported. A starting page of 0 relies on the highlight already set by initTabs.
        binding.vpContent.setCurrentItem(currentTab, false);

        // key_user_agreement defaults to false, so AdManager starts only after that flag has been
        // stored as true.
        boolean userAgreementHint = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false);
        if (userAgreementHint) {
            showUserAgreement();
        }
    }

    public final void showAdolescentDialog() {
        // The dialog shows unless show_adolescent_dialog has been stored as false; when it is
        // skipped, the chain goes straight to fetchNotice.
        if (hostActivity != null && !hostActivity.isFinishing()
                && SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("show_adolescent_dialog", true)) {
            AdolescentDialogFragment adolescentDialogFragment = (AdolescentDialogFragment) getSupportFragmentManager().findFragmentByTag("adolescent");
            if (adolescentDialogFragment == null) {
                adolescentDialogFragment = new AdolescentDialogFragment();
            }
            // 如果已经显示了直接return
            if (adolescentDialogFragment.isVisible()) return;
            // Dismissal continues the chain with fetchNotice. An instance that is already visible
            // returns above and keeps the listener it got when first shown.
            adolescentDialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    fetchNotice();
                }
            });
            adolescentDialogFragment.show(getSupportFragmentManager(), "adolescent");
            getSupportFragmentManager().executePendingTransactions();
        } else {
            fetchNotice();
        }
    }

    public final void fetchNotice() {
        // SP_SHOW_NOTICE stored as true skips the request. A request error, a failed response or
        // empty content each go on to checkUpdate instead of showing anything.
        boolean hint = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("SP_SHOW_NOTICE", false);
        if (!hint) {
            viewModel.fetchNotice(new ApiSubscriber<NoticeJson>() {
                @Override
                public void onError(ApiException e) {
                    Log.e(tag, "onErrorImpl: " + e.getMessage());
                    checkUpdate();
                }

                @Override
                public void onData(BaseResponse<NoticeJson> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        NoticeJson noticeJson = response.getData();
                        if (!TextUtils.isEmpty(noticeJson.getContent())) {
                            if (!isFinishing()) {
                                // 查询弹出的 dialog 是否存在
                                CustomizeNoticeDialogFragment fragment = (CustomizeNoticeDialogFragment) getSupportFragmentManager().findFragmentByTag("userNoticeTag");
                                if (fragment == null) {
                                    fragment = new CustomizeNoticeDialogFragment();
                                }
                                // 如果已经显示了直接return
                                if (fragment.isVisible()) return;
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("app_notice", noticeJson);
                                fragment.setArguments(bundle);

                                // Shown non-cancelable like the update dialog. No dismiss listener
                                // is attached here, so this method does not start checkUpdate once
                                // the notice is showing.
                                fragment.show(getSupportFragmentManager(), "userNoticeTag");
                                getSupportFragmentManager().executePendingTransactions();

                                MaterialDialog dialog = (MaterialDialog) fragment.getDialog();
                                if (dialog != null) {
                                    dialog.cancelOnTouchOutside(false);
                                    dialog.cancelable(false);
                                }
                            }
                        } else {
                            checkUpdate();
                        }
                    } else {
                        checkUpdate();
                    }
                }
            });
        } else {
            checkUpdate();
        }
    }


    @BusUtils.Bus(tag = "mainIsScrollTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void isScroll(Integer integer) {
        // Main-thread bus subscriber that switches to the posted page index; onPageSelected then
        // updates currentTab and the highlight when the page changes.
        binding.vpContent.setCurrentItem(integer, false);
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Runs on login for a real-name user with a known birthday, and skips ids already in
        // MyApp's id list. Unlike the startup chain, it shows the dialog in whichever activity is
        // on top, does nothing if that is not a BaseActivity, and attaches no dismiss listener, so
        // the main notice does not follow.
        if (user != null && user.getUserId() > 0 && viewModel != null) {
            if (user.isRealname() && user.getRealBirthday() > 0) {
                // 领取过就不去进行请求
                if (MyApp.getInstance2().getIds().contains(user.getUserId())) {
                    return;
                }
                // 登录后重新检查生日福利资格
                BfConfig bfConfigBean = BfUtils.loadBfConfig();
                // A missing config or an empty birthday role falls back to "0", which
                // parseBirthdayRole turns into {0, 0}, so only the birthday itself qualifies.
                String role = (bfConfigBean != null && !TextUtils.isEmpty(bfConfigBean.getBirthdayRole()))
                        ? bfConfigBean.getBirthdayRole() : "0";
                // The stored birthday is multiplied by 1000 to convert seconds to the milliseconds
                // that Calendar expects.
                if (!isBirthdayInWindow(user.getRealBirthday() * 1000L, role)) return;
                // 拉取生日福利
                viewModel.fetchBirthdayWelfare(user.getsVip(), new ApiSubscriber<UserBirthdayWelfare>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onData(BaseResponse<UserBirthdayWelfare> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            UserBirthdayWelfare data = response.getData();
                            // The user id is stamped onto the response before it goes into the
                            // dialog's arguments.
                            data.setUserId(user.getUserId());
                            if (data.isOk()) {
                                Activity activity = ActivityNavigator.getCurrentActivity();
                                if (activity instanceof BaseActivity) {
                                    FragmentManager manager = ((BaseActivity<?, ?>) activity).getSupportFragmentManager();
                                    UserBirthdayWelfareDialogFragment fragment = (UserBirthdayWelfareDialogFragment) manager.findFragmentByTag(welfareTag);
                                    if (fragment == null) fragment = new UserBirthdayWelfareDialogFragment();

                                    Bundle bundle = new Bundle();
                                    bundle.putParcelable("app_detail_gift", data);
                                    fragment.setArguments(bundle);

                                    // 设置回调处理领取逻辑
                                    UserBirthdayWelfareDialogFragment finalFragment = fragment;
                                    // A claim confirmation submits the level for the user's sVip,
                                    // toasts the server or error message, and closes the dialog
                                    // only on success, the same steps claimBirthdayGift takes.
                                    fragment.setCallback(isClaim -> {
                                        if (isClaim) {
                                            viewModel.submitLevel(user.getsVip(), new ApiSubscriber<Object>() {
                                                @Override
                                                public void onError(ApiException e) {
                                                    ToastHelper.showIfNotEmpty(e.getMessage());
                                                }

                                                @Override
                                                public void onData(BaseResponse<Object> response) {
                                                    super.onData(response);
                                                    ToastHelper.showIfNotEmpty(response.getMsg());
                                                    if (response.isSuccess()) {
                                                        finalFragment.dismissDialog();
                                                    }
                                                }
                                            });
                                        }
                                    });

                                    // Removed before show for the same reason as in
                                    // checkAppUpdate: show cannot add a fragment that is already
                                    // added. Only outside touches are disabled on this dialog.
                                    if (fragment.isAdded()) {
                                        manager.beginTransaction()
                                                .remove(fragment)
                                                .commitAllowingStateLoss();
                                    }

                                    fragment.show(manager, welfareTag);
                                    manager.executePendingTransactions();
                                    MaterialDialog dialog = (MaterialDialog) fragment.getDialog();
                                    if (dialog != null) dialog.cancelOnTouchOutside(false);
                                }
                            }
                        }
                    }

                });
            }
        }
    }


    public final void claimBirthdayGift(int sVip, UserBirthdayWelfareDialogFragment fragment) {
        viewModel.submitLevel(sVip, new ApiSubscriber<Object>() {
            @Override
            public void onError(ApiException e) {
                ToastHelper.showIfNotEmpty(e.getMessage());
            }

            @Override
            public void onData(BaseResponse<Object> response) {
                // The server message is shown whether or not the claim succeeded. The dialog closes
                // only on success.
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    fragment.dismissDialog();
                }
            }
        });
    }


    /**
     * Time of the previous back press that showed the exit toast. It starts at 0, so the first
     * press never exits.
     */
    public long lastBackPressTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // 双击退出
            if (System.currentTimeMillis() - lastBackPressTime > 2000) { // 2000ms = 2 秒
                // The video player gets the first press; if it handles back, nothing else happens
                // and the timer does not start. Otherwise the toast shows and the timer starts.
                // Example: a press at t=10000 ms followed by one at 11500 ms falls within 2000 ms
                // and exits.
                if (Jzvd.backPress()) return true;
                ToastUtils.showShort("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // 在两次点击间隔内再次按下时，执行真正的退出逻辑
                ToastUtils.cancel();
                // Finishes every activity and tells the analytics agent the process is ending. No
                // explicit process kill follows in this method.
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                MobclickAgent.onKillProcess(MyApp.getInstance2());
            }
            return true; // 拦截本次事件
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This is the same itemIndex handling as handleViewIntent. In addition, appType "-1000"
        // posts the id query value when it is a decimal integer.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                if (!TextUtils.isEmpty(data.getQueryParameter(ITEM_INDEX_KEY))) {
                    currentTab = ConfigHelper.parseIntOrDefault(data.getQueryParameter(ITEM_INDEX_KEY), currentTab);
                }
                // Uses postSticky, unlike handleIntentExtras, so a subscriber that registers after
                // this post still receives the id. A missing or non-numeric id makes parseInt
                // throw NumberFormatException, which is ignored.
                if (TextUtils.equals(data.getQueryParameter("appType"), "-1000")) {
                    try {
                        BusUtils.postSticky("show_simulator_posts_list_tag", Integer.parseInt(data.getQueryParameter("id")));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }

        // As in onCreate2, the main_tab_index extra overrides a URI itemIndex. Only the tab and
        // simulator id are handled for a new intent; messageUrl and path extras are not read here.
        if (intent.hasExtra("main_tab_index")) {
            currentTab = intent.getIntExtra("main_tab_index", 4);
        }

        // Applies the tab even when it is unchanged; the page listener runs only if the page
        // actually changes.
        binding.vpContent.setCurrentItem(currentTab, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes and pauses this activity's Glide requests with its visibility. The call is
        // skipped once the host is destroyed, because Glide.with rejects a destroyed activity.
        if (!hostActivity.isDestroyed()) {
            Glide.with(hostActivity).onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // 每次切后台清理标志
        focusHandled = false;
        if (!hostActivity.isDestroyed()) {
            Glide.with(hostActivity).onStop();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Acts only on the first focus gain after each onStop, so dialogs or other windows that
        // take and return focus do not check the clipboard again.
        if (hasFocus && !focusHandled) {
            focusHandled = true;
            showSimulatorInvite();
        }
    }

    /**
     * 检查剪贴板口令并弹出邀请 Dialog。
     */
    public final void showSimulatorInvite() {
        if (isFinishing()) return;

        // The handler passes any invite it finds to showNetplayInvite; confirming that dialog runs
        // startNetplayLobby.
        ClipboardInviteHandler.handleClipboardInvite(this, this::showNetplayInvite);
    }

    private void showNetplayInvite(NetplayInviteInfo inviteInfo) {
        netplayInviteDialog = NetplayInviteDialog.showInviteDialog(this, inviteInfo, this::startNetplayLobby);
    }

    private void startNetplayLobby(NetplayInviteInfo inviteInfo) {
        if (isFinishing()) return;

        Intent intent = new Intent(this, NetplayGameLobbyActivity.class);
        // The invite travels as JSON in netplay_pending_invite, so the lobby must decode it with
        // the same Gson field mapping.
        String jsonStr = GsonUtils.toJson(inviteInfo);
        intent.putExtra("netplay_pending_invite", jsonStr);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing before the window goes away avoids a
        // leaked-window error. The download registration and both download services are then torn
        // down.
        if (netplayInviteDialog != null && netplayInviteDialog.isShowing()) {
            netplayInviteDialog.dismiss();
        }
        netplayInviteDialog = null;
        Aria.download(this).unRegister();
        FloatingDownloadService.stop(this);
        SimulatorDownloadService.stop(this);
        lastDownloadPromptTime = 0;
        if (hostActivity != null && !hostActivity.isDestroyed()) {
            Glide.with(hostActivity).onDestroy();
        }
    }

    @Override
    public int getTitleId() {
        // Besides returning the id, binds the view model into the layout's baseVM variable, so
        // that binding is set whenever the base class asks for the title id.
        binding.setBaseVM(viewModel);
        return 105;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar
                .with(this)
                .fullScreen(true)
                .init();
    }

    public ResourceCache appHelper;

    @BusUtils.Bus(tag = "appUninstallTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appUninstall(Triple<String, String, Pair<Integer, Integer>> tripleStatus) {
        // No reports are sent while FloatingDownloadService is running or when no userInfo is
        // stored. The Triple carries the action, the package name and a version pair whose two
        // values go to the report. Actions other than added or removed are ignored, and both
        // callbacks discard the result.
        if (ServiceUtils.isServiceRunning(FloatingDownloadService.class)) {
            return;
        }
        if (TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"))) {
            return;
        }

        if (tripleStatus != null) {
            String pkg = tripleStatus.getSecond(); // 包名
            Pair<Integer, Integer> versionPair = tripleStatus.getThird(); // 版本等信息

            switch (tripleStatus.getFirst()) {
                case "android.intent.action.PACKAGE_ADDED":
                    new AppRePo().reportInstall(versionPair.first, versionPair.second, pkg, new ApiSubscriber<Object>() {
                        @Override
                        public void onData(BaseResponse<Object> response) {
                            super.onData(response);
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
                    break;
                case "android.intent.action.PACKAGE_REMOVED":
                    new AppRePo().reportUninstall(versionPair.first, versionPair.second, pkg, new ApiSubscriber<Object>() {
                        @Override
                        public void onData(BaseResponse<Object> response) {
                            super.onData(response);
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
                    break;
            }
        }
    }

    @Download.onPre
    public void onDownloadPre(DownloadTask task) {
        // Ignores tasks without an entity. Otherwise the floating service restarts at most once
        // per two minutes: with the last start at t=0, a task at t=90000 ms does nothing, and one
        // at t=120000 ms starts it and resets the time.
        if (task == null || task.getDownloadEntity() == null) return;
        // 只在距上次提示超过2分钟时提示
        if (System.currentTimeMillis() - lastDownloadPromptTime >= 2 * 60 * 1000L) {
            FloatingDownloadService.start(this);
            lastDownloadPromptTime = System.currentTimeMillis();
        }
    }

    public final int[] parseBirthdayRole(String role) {
        if (role == null || role.isEmpty()) {
            return new int[]{0, 0};
        }

        // Accepted forms: "n" gives {n, n}, and "a,b" gives {min, max} with spaces trimmed; parts
        // after the second are ignored. Example: "5, -2" yields {-2, 5}. A string of only commas
        // splits into zero parts and fails to parse, so it gives {0, 0}, as does any non-number.
        String[] parts = role.split(",");
        try {
            if (parts.length == 0) {
                int start = Integer.parseInt(role);
                return new int[]{start, start};
            } else if (parts.length == 1) {
                int start = Integer.parseInt(parts[0].trim());
                return new int[]{start, start};
            } else {
                int start = Integer.parseInt(parts[0].trim());
                int end = Integer.parseInt(parts[1].trim());
                return new int[]{Math.min(start, end), Math.max(start, end)};
            }
        } catch (NumberFormatException e) {
            // 配置解析错误
            return new int[]{0, 0};
        }
    }

    /**
     * Whole-day difference, today minus birthday, so a birthday later than today gives a negative
     * count.
     */
    public final long daysBetween(Calendar birthday, Calendar today) {
        long birthdayDays = toJulianDay(birthday);
        long todayDays = toJulianDay(today);
        return todayDays - birthdayDays;
    }

    public final boolean isLeapYear(int year) {
        // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 2000 and 2024 are
        // leap years, and 1900 is not.
        return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
    }

    public final long toJulianDay(Calendar c) {
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Gregorian-to-Julian-day-number formula. a and m shift the year to start in March, so the
        // leap day falls at its end: month 1 gives a=1 and m=10, and month 3 gives a=0 and m=0,
        // with y moved back one year when a=1.
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;

        // 365L makes the sum long. The integer divisions add the leap days of the shifted year
        // count, and 32045 moves the origin to the Julian day epoch.
        return day + (153 * m + 2) / 5 + 365L * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    public final boolean isRealNamedUser(User user) {
        // A user qualifies for the welfare checks only with a positive id, the real-name flag and
        // a positive birthday timestamp; null gives false.
        return user != null
                && user.getUserId() > 0
                && user.isRealname()
                && user.getRealBirthday() > 0;
    }

    @SuppressLint("DefaultLocale")
    public final Calendar stripTime(Calendar c) {
        // Works on a clone, so the caller's Calendar keeps its time of day.
        Calendar clone = (Calendar) c.clone();
        clone.set(Calendar.HOUR_OF_DAY, 0);
        clone.set(Calendar.MINUTE, 0);
        clone.set(Calendar.SECOND, 0);
        clone.set(Calendar.MILLISECOND, 0);
        return clone;
    }



    public final boolean isBirthdayToday(long birthdayTimestampMillis) {
        // Despite the name, checks the configured day window around the birthday. That window is
        // the birthday alone only when the role is missing or "0".
        BfConfig bfConfigBean = BfUtils.loadBfConfig();
        String role = (bfConfigBean != null && !TextUtils.isEmpty(bfConfigBean.getBirthdayRole()))
                ? bfConfigBean.getBirthdayRole() : "0";
        return isBirthdayInWindow(birthdayTimestampMillis, role);
    }

    public final boolean isBirthdayInWindow(long birthdayTimestampMillis, String rawRole) {
        int[] role = parseBirthdayRole(rawRole);

        // Both Calendars start from now with the time stripped. setTimeInMillis then overwrites
        // the birthday's time entirely, but only its month and day are read afterwards.
        Calendar today = stripTime(Calendar.getInstance());
        Calendar birthday = stripTime(Calendar.getInstance());
        birthday.setTimeInMillis(birthdayTimestampMillis);

        // Places the birthday in today's year and in the following year. Example with role "-3,0":
        // three days before a birthday early next year, this year's date lies about 362 days back
        // and next year's lies -3 days away, so the next-year date qualifies.
        Calendar birthdayThisYear = birthdayInReferenceYear(today, birthday);
        Calendar birthdayNextYear = birthdayInReferenceYear(today, birthday);
        birthdayNextYear.add(Calendar.YEAR, 1);

        clampLeapBirthday(today, birthdayThisYear);
        clampLeapBirthday(today, birthdayNextYear);

        long diffThisYear = daysBetween(birthdayThisYear, today);
        long diffNextYear = daysBetween(birthdayNextYear, today);

        return isInRange(diffThisYear, role) || isInRange(diffNextYear, role);
    }

    public final Calendar birthdayInReferenceYear(Calendar reference, Calendar birthday) {
        // Setting day 1 before the month keeps the lenient Calendar from rolling over; on the
        // 31st, switching to a 30-day month would otherwise land in the following month. The day
        // is then capped at the month's last day, so 29 becomes 28 for February in a non-leap
        // year.
        Calendar target = (Calendar) reference.clone();
        target.set(Calendar.DAY_OF_MONTH, 1);
        target.set(Calendar.MONTH, birthday.get(Calendar.MONTH));
        target.set(Calendar.DAY_OF_MONTH, Math.min(birthday.get(Calendar.DAY_OF_MONTH),
                target.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return stripTime(target);
    }

    public final void clampLeapBirthday(Calendar today, Calendar target) {
        int month = target.get(Calendar.MONTH);
        int day = target.get(Calendar.DAY_OF_MONTH);
        int year = target.get(Calendar.YEAR);
        // Leap-day targets in a non-leap year are pulled back to day 28 of February, so the day
        // difference stays within that month.
        if (month == Calendar.FEBRUARY && day == 29 && !isLeapYear(year)) {
            target.set(Calendar.DAY_OF_MONTH, 28);
        }
    }

    /**
     * 验证是否满足领取福利
     */
    public final void checkBirthdayWelfare() {
        // Applies the same eligibility gates as checkBirthdayWelfareThenNotice, written inline.
        // Every failed gate, error or non-ok response falls back to showMainNoticeDialog, and
        // dismissing the welfare dialog shows it too.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null || viewModel.getUser().get().getUserId() <= 0) {
            showMainNoticeDialog();
            return;
        }
        User user = viewModel.getUser().get();
        if (!isRealNamedUser(user)) {
            showMainNoticeDialog();
            return;
        }
        // 生日配置
        BfConfig bfConfigBean = BfUtils.loadBfConfig();
        String role = (bfConfigBean != null && !TextUtils.isEmpty(bfConfigBean.getBirthdayRole()))
                ? bfConfigBean.getBirthdayRole() : "0";

        long birthdayMillis = user.getRealBirthday() * 1000L;
        if (!isBirthdayInWindow(birthdayMillis, role)) {
            showMainNoticeDialog();
            return;
        }

        viewModel.fetchBirthdayWelfare(user.getsVip(), new ApiSubscriber<UserBirthdayWelfare>() {
            @Override
            public void onError(ApiException e) {
                showMainNoticeDialog();
            }

            @Override
            public void onData(BaseResponse<UserBirthdayWelfare> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    UserBirthdayWelfare data = response.getData();
                    data.setUserId(user.getUserId());
                    if (data.isOk()) {
                        // Uses hostActivity's fragment manager, unlike userIsLogined, which uses
                        // whichever activity is on top.
                        FragmentManager manager = hostActivity.getSupportFragmentManager();
                        UserBirthdayWelfareDialogFragment fragment = (UserBirthdayWelfareDialogFragment) manager.findFragmentByTag(welfareTag);
                        if (fragment == null) fragment = new UserBirthdayWelfareDialogFragment();

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("app_detail_gift", data);
                        fragment.setArguments(bundle);
                        fragment.setOnDismissListener(dialog -> showMainNoticeDialog());
                        UserBirthdayWelfareDialogFragment finalFragment = fragment;
                        // 在 fragment 中处理回调
                        fragment.setCallback(isClaim -> {
                            if (isClaim) {
                                viewModel.submitLevel(user.getsVip(), new ApiSubscriber<Object>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        ToastHelper.showIfNotEmpty(e.getMessage());
                                    }

                                    @Override
                                    public void onData(BaseResponse<Object> response) {
                                        super.onData(response);
                                        ToastHelper.showIfNotEmpty(response.getMsg());
                                        if (response.isSuccess()) {
                                            finalFragment.dismissDialog();
                                        }
                                    }
                                });
                            }
                        });

                        if (fragment.isAdded()) {
                            manager.beginTransaction()
                                    .remove(fragment)
                                    .commitAllowingStateLoss();
                        }

                        fragment.show(manager, welfareTag);
                        manager.executePendingTransactions();
                        MaterialDialog dialog = (MaterialDialog) fragment.getDialog();
                        if (dialog != null) dialog.cancelOnTouchOutside(false);
                    } else {
                        showMainNoticeDialog();
                    }
                } else {
                    showMainNoticeDialog();
                }
            }
        });
    }

    /**
     * Entry point from the update step. A failed gate goes straight to the main notice, and only a
     * user who passes all three gates reaches the welfare request.
     */
    public final void checkBirthdayWelfareThenNotice() {
        // 1. 检查用户是否登录且实名
        if (!hasLoggedInUser()) {
            showMainNoticeDialog();
            return;
        }

        User user = viewModel.getUser().get();
        if (!isRealNamedUser(user)) {
            showMainNoticeDialog();
            return;
        }

        // 2. 校验生日是否在福利资格范围
        if (!isBirthdayToday(user.getRealBirthday() * 1000L)) {
            showMainNoticeDialog();
            return;
        }

        // 3. 请求生日福利
        showBirthdayWelfareFor(user);
    }

    /**
     * True only when the view model holds a user with a positive id; each level is checked for
     * null first.
     */
    public final boolean hasLoggedInUser() {
        return viewModel.getUser() != null
                && viewModel.getUser().get() != null
                && viewModel.getUser().get().getUserId() > 0;
    }

    public final void showBirthdayWelfareFor(User user) {
        // An error, a failed response or a non-ok welfare result falls back to the main notice. An
        // ok result is tagged with the user id and shown.
        viewModel.fetchBirthdayWelfare(user.getsVip(), new ApiSubscriber<UserBirthdayWelfare>() {
            @Override
            public void onError(ApiException e) {
                showMainNoticeDialog();
            }

            @Override
            public void onData(BaseResponse<UserBirthdayWelfare> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    UserBirthdayWelfare data = response.getData();
                    data.setUserId(user.getUserId());
                    if (data.isOk()) {
                        showBirthdayWelfare(data, user.getsVip());
                    }else{
                        showMainNoticeDialog();
                    }
                }else{
                    showMainNoticeDialog();
                }
            }
        });
    }

    /**
     * Reuses a dialog left under welfareTag and replaces its arguments and listeners. It removes
     * the dialog if already added, so show can add it again, and forces the show to run so
     * getDialog is ready. Dismissal leads to the main notice; a confirmation goes to
     * onWelfareConfirmed.
     */
    public final void showBirthdayWelfare(UserBirthdayWelfare data, int sVip) {
        FragmentManager manager = hostActivity.getSupportFragmentManager();
        UserBirthdayWelfareDialogFragment fragment = (UserBirthdayWelfareDialogFragment) manager.findFragmentByTag(welfareTag);
        if (fragment == null) fragment = new UserBirthdayWelfareDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail_gift", data);
        fragment.setArguments(bundle);
        fragment.setOnDismissListener(this::onWelfareDialogDismiss);
        UserBirthdayWelfareDialogFragment finalFragment = fragment;
        fragment.setCallback(isClaim -> onWelfareConfirmed(sVip, finalFragment, isClaim));

        if (fragment.isAdded()) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }

        fragment.show(manager, welfareTag);
        manager.executePendingTransactions();
        MaterialDialog dialog = (MaterialDialog) fragment.getDialog();
        if (dialog != null) dialog.cancelOnTouchOutside(false);
    }

    /**
     * Message from the latest messageUrl extra, set by handleMessageIntent; null when that extra
     * is missing.
     */
    public MsgList pendingMessage;

    private void onDiscoverTabClick(View v) {
        // Sets currentTab directly as well as through the page listener, and posts false because
        // discover is not the home tab.
        currentTab = 2;
        binding.vpContent.setCurrentItem(2, false);
        BusUtils.post("switch_main_interface_top", false);
    }

    public final void showMainNoticeDialog() {
        BfConfig bfConfigBean = BfUtils.loadBfConfig();

        // Shows only when the bootstrap config has a non-empty schema. The key is
        // type-targetId-day, e.g. "2-15-" plus the updatedAt day, so it changes when any of those
        // parts changes. The dialog keeps appearing until a click stores that key under
        // main_notice.
        if (bfConfigBean != null && bfConfigBean.getBootstrap() != null && bfConfigBean.getBootstrap().getSchema() != null && !TextUtils.isEmpty(bfConfigBean.getBootstrap().getSchema())) {
            String s = bfConfigBean.getBootstrap().getType() + "-" + bfConfigBean.getBootstrap().getTargetId() + "-" + DateTimeUtils.formatMillisWith(bfConfigBean.getBootstrap().getUpdatedAt() * 1000L, "yyyy-MM-dd");
            String shownNotice = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("main_notice");
            if (!TextUtils.equals(shownNotice, s)){
                if (!isFinishing()) {
                    BfConfig.BootstrapBean bootstrapBean = bfConfigBean.getBootstrap();
                    View inflate = LayoutInflater.from(appContext).inflate(R.layout.dialog_main_notice, null, false);
                    // Non-cancelable, so only the image and close views dismiss it, and both
                    // record the key in onMainNoticeClick.
                    MaterialDialog mDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
                    // Full width, and height fitted to the content.
                    mDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    mDialog.setContentView(inflate);

                    ImageView mIvImage = inflate.findViewById(R.id.idIvImage);
                    ImageView mIvClose = inflate.findViewById(R.id.idIvClose);

                    CommonBindingAdapter.loadImage(mIvImage, bootstrapBean.getImage(), ContextCompat.getDrawable(appContext, R.drawable.bg_main_def));

                    String finalS = s;
                    ClickUtils.applySingleDebouncing(new View[]{
                            mIvImage,
                            mIvClose
                    }, v -> {
                        onMainNoticeClick(finalS, bootstrapBean, mDialog, v);
                    });
                    mDialog.show();
                }
            }
        }
    }

    private void onMainNoticeClick(String s, BfConfig.BootstrapBean bootstrapBean, MaterialDialog mDialog, View view) {
        // The key is stored before the view is handled, so opening the link and closing both stop
        // this notice from showing again until the config changes. The image also reports event
        // "8" and opens the schema.
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("main_notice", s);
        if (view.getId() == R.id.idIvImage) {
            // 事件流
            viewModel.reportSplashView("8");
            ActivityNavigator.openUrl(hostActivity, bootstrapBean.getSchema());
        }
        mDialog.dismiss();
    }

    private void onUpdateDialogDismiss(DialogInterface dialog) {
        // Dismissals less than 3000 ms after the last accepted one are ignored, so the welfare
        // check starts at most once per three seconds.
        if (System.currentTimeMillis() - lastDismissTime > 3000) {
            lastDismissTime = System.currentTimeMillis(); // 更新时间戳
            checkBirthdayWelfareThenNotice();
        }
    }

    private void onWelfareDialogDismiss(DialogInterface dialog) {
        // Continues the chain from the welfare dialog to the main notice.
        showMainNoticeDialog();
    }

    public final void checkAdolescentMode() {
        String string = SPUtils.getInstance(PrefFileNames.systemPrefsName).getString("adolescent_setting");
        // With adolescent_setting stored, use inside the 22:00 to 06:00 range opens
        // CloseAdolescentActivity with the night message and returns. Otherwise, more than 40
        // hours since sp_open_adolescent_time opens it with the time-out message.
        if (!TextUtils.isEmpty(string) && DateTimeUtils.isInTimeRange(22, 0, 6, 0)) {
            Bundle bundle = new Bundle();
            bundle.putString("adolescent_hit", getString(R.string.adolescent_hit));
            ActivityNavigator.startActivity(bundle, CloseAdolescentActivity.class);
            return;
        }

        long long_time2 = SPUtils.getInstance(PrefFileNames.systemPrefsName).getLong("sp_open_adolescent_time", 0L);
        if (!TextUtils.isEmpty(string) && DateTimeUtils.hoursSince(long_time2) > 40) {
            Bundle bundle = new Bundle();
            bundle.putString("adolescent_hit", getString(R.string.adolescent_time_outhit));
            ActivityNavigator.startActivity(bundle, CloseAdolescentActivity.class);
        }
    }

    private void onWelfareConfirmed(int sVip, UserBirthdayWelfareDialogFragment fragment, Boolean isClaim) {
        // Only a claim (true) submits the gift request; false does nothing here.
        if (isClaim) {
            claimBirthdayGift(sVip, fragment);
        }
    }


}
