/*
 * The app's home screen: a five-tab pager with a top bar, dialogs shown at startup and badges
 * driven by events. View setup runs in onCreate when the config is already loaded, or in
 * appInitSuccess once loading finishes. Both paths first check the cached config for a refused
 * region, and if it is refused they show a tip that finishes the activity instead. initViews
 * starts the update check, notice, gift and agreement dialogs, builds the pager and tabs, and
 * wires the menu buttons. EventBus subscribers later update the message badge and the check-in
 * entry, and rerun the update, notice and gift steps after login.
 */
package com.mitanor.market.ui.aty;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.data.Cache;
import com.mitanor.market.data.core.App;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.core.AppUtils;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.http.Http;
import com.mitanor.market.data.http.Update;
import com.mitanor.market.data.json.AppDetailJson;
import com.mitanor.market.data.json.ConfigJson;
import com.mitanor.market.data.json.MallGiftJson;
import com.mitanor.market.data.json.NoticeJson;
import com.mitanor.market.data.json.UserJson;
import com.mitanor.market.ui.active.activity.ActivePageActivity;
import com.mitanor.market.ui.aty.mall.CheckInsAty;
import com.mitanor.market.ui.fm.NewUserFm;
import com.mitanor.market.ui.fm.RecommendFragment;
import com.mitanor.market.ui.fm.TabFm;
import com.mitanor.market.ui.fm.trading.TradingFm;
import com.mitanor.market.ui.widget.BadgeView;
import com.vallavan.lib.leto.MgcAccountManager;
import com.leto.game.base.bean.LoginResultBean;
import com.leto.game.base.listener.SyncUserInfoListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.adapter.TabPagerAdapter;
import tac.android.base.aty.BaseActivity;
import tac.android.base.fm.BaseListFragment;

import unnamed.Consumer;
import com.mitanor.common.http.RxSchedulers;
import unnamed.ActivityViewModel;
import unnamed.PrefsHelper;
import unnamed.ClickGuard2;
import unnamed.MainActivityBinding;
import unnamed.UserManager;
import unnamed.LoginNavigator;
import unnamed.GiftDialog;
import unnamed.DialogUtils;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.ApkInstaller;
import app.util.PreferenceHelper;

/**
 * 主页
 */
public class MainActivity extends BaseActivity<ActivityViewModel, MainActivityBinding> {

    /**
     * Keyword picked at random by refreshSearchHint and passed to search by both search click
     * handlers; it stays null until a non-empty hot keyword list has been seen.
     */
    private String hotKeyword;

    /**
     * Set once fetchNotice has sent a request, so later calls on the same instance, such as from
     * hasLogined, do not request again.
     */
    private boolean noticeRequested = false;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; onKeyDown compares
     * the next press against it.
     */
    private long lastBackTime = 0;
    private long currentTime = 0;

    /**
     * Assigned in initViews; setMsg drops counts that arrive while this is still null.
     */
    private ImageView leftMenuView;
    /**
     * Created lazily by the first message count and then reused for later counts.
     */
    private BadgeView msgBadge;

    private AlertDialog agreementDialog;
    /**
     * Non-null after the first update dialog is built, which keeps showAppUpdateDialog from
     * building a second one.
     */
    private AlertDialog updateDialog;
    private GiftDialog giftDialog;

    /**
     * Uses FLAG_ACTIVITY_NEW_TASK so a non-activity context can call it; handleIntent reads the
     * TYPE, ID and TITLE extras back, from onCreate, appInitSuccess or onNewIntent.
     */
    public static void start2(Context context, String type, String id, String title) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TYPE", type);
        intent.putExtra("ID", id);
        intent.putExtra("TITLE", title);
        context.startActivity(intent);

    }

    /**
     * 处理外部跳转
     */
    private void handleIntent(Intent intent) {
        // Launches without a TYPE extra skip routing entirely.
        if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("TYPE")) {
            return;
        }
        String type = intent.getExtras().getString("TYPE");
        String id = intent.getExtras().getString("ID");
        String title = intent.getExtras().getString("TITLE");
        // For type "app" the ID must be a decimal integer string, because Integer.valueOf parses
        // it and throws NumberFormatException otherwise; every other type goes to LoginNavigator
        // with all three extras.
        if (TextUtils.equals(type, "app")) {
            AppDetailActivity.startWithAppId(this, Integer.valueOf(id), false);
        } else {
            LoginNavigator.openByType(this, type, id, title);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setAppBarView(findViewById(R.id.app_bar));
        //app初始化，配置文件已加载。
        if (Mitanor.configLoaded) {
            ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
            // When the cached config's language is refused, the tip's callback finishes the
            // activity and the rest of setup is skipped.
            if (Mitanor.isLanguageRefused(configJson)) {
                DialogUtils.showTipDialog(this, "暂不提供该地区服务", () -> exitWithRegionBlocked());
                return;
            }
            // This path also sets up the activity entry; appInitSuccess calls refreshSearchHint
            // instead and does not call initCheckActive.
            initViews();
            initCheckActive();
            if (getIntent() != null) handleIntent(getIntent());
        }
    }

    private void exitWithRegionBlocked() {
        finish();
    }

    /**
     * Second setup path: the same region check, then the search hint, views and intent routing.
     */
    @Override
    public void appInitSuccess() {
        super.appInitSuccess();
        ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
        if (Mitanor.isLanguageRefused(configJson)) {
            DialogUtils.showTipDialog(this, "暂不提供该地区服务", () -> exitWithRegionBlockedAfterInit());
            return;
        }
        refreshSearchHint();
        initViews();
        if (getIntent() != null) handleIntent(getIntent());
    }

    private void exitWithRegionBlockedAfterInit() {
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) handleIntent(intent);
    }

    /**
     * Picks a new random hot keyword on every resume, so the hint can change each time the user
     * comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Mitanor.configLoaded) {
            refreshSearchHint();
        }
    }

    /**
     * Drops the update and gift dialog references so their callbacks and guards no longer point at
     * them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        updateDialog = null;
        giftDialog = null;
    }

    private void initViews() {
        // Only an AppDetailJson result opens the dialog; other results and null are ignored.
        Update.getInstance().checkMitanorUpdate(o -> {
            if (o != null && o instanceof AppDetailJson) {
                showAppUpdateDialog((AppDetailJson) o);
            }
        });

        // The notice and gift results may arrive asynchronously, while the agreement dialog is
        // built and shown immediately.
        fetchNotice();
        checkGiftOnStart();
        showUserAgreement();

        // Swaps the loading view for the real content once setup runs.
        findViewById(R.id.content).setVisibility(View.VISIBLE);
        findViewById(R.id.loadingView).setVisibility(View.GONE);
        ImageView rightMenu = findViewById(R.id.btn_menu_right);

        // Initial right-button handler; onPageSelected replaces it with onDownloadClick and a
        // download icon after any page change.
        rightMenu.setOnClickListener(MainActivity::onMenuRightClick);

        leftMenuView = findViewById(R.id.btn_menu_left);
        leftMenuView.setOnClickListener(MainActivity::onMenuLeftClick);

        rightMenu.setBackground(ViewTintUtils.getTintedDrawable(R.drawable.shape_oval, R.color.day_white));
        leftMenuView.setBackground(ViewTintUtils.getTintedDrawable(R.drawable.shape_oval, R.color.day_white));

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Guards against the binding or tab layout being unavailable when a page callback
                // fires.
                if (binding == null || binding.tabLayout == null) {
                    return;
                }
                if (null != binding.tabLayout.getTabAt(position)) {
                    binding.tabLayout.getTabAt(position).select();
                }
                //根据页面切换标题栏显示
                if (position == 0) {
                    // Pages 0 to 2 show the app bar with search, and pages 3 and 4 hide the app
                    // bar; for example, selecting position 3 hides it.
                    setVisiable(View.VISIBLE, R.id.app_bar, R.id.app_bar_search);
                } else if (position == 4 || position == 3) {
                    setVisiable(View.GONE, R.id.app_bar);
                } else {
                    setVisiable(View.VISIBLE, R.id.app_bar, R.id.app_bar_search);
                }

                rightMenu.setImageDrawable(getResources().getDrawable(R.drawable.vector_drawable_download));
                rightMenu.setOnClickListener(MainActivity.this::onDownloadClick);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Maps positions 0 to 4 to the five fragments; any other position gets a plain
        // BaseListFragment.
        binding.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), new String[]{"推荐", "榜单", "分类", "发现", "我的"}, true) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new RecommendFragment();
                    case 1:
                        return TabFm.newRankFm();
                    case 2:
                        return TabFm.newClassifyFm();
                    case 3:
                        return new TradingFm();
                    case 4:
                        return new NewUserFm();
                    default:
                        return new BaseListFragment();
                }
            }
        });

        // Creates the tabs from the adapter; setupTabIcons must run after this, because it calls
        // getTabAt for indexes 0 to 4 on the tabs created here.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupTabIcons();

        // Sets up the check-in entry from the current sign info; receiveCheckIns calls it again on
        // later events.
        refreshCheckInEntry();
    }

    private static void onMenuRightClick(View v) {
        // ClickGuard2.isFastClick drops rapid repeat taps; every click handler here starts with
        // this check.
        if (ClickGuard2.isFastClick()) return;
        LoginNavigator.openDownload(v.getContext());
    }

    private static void onMenuLeftClick(View v) {
        if (ClickGuard2.isFastClick()) return;
        // A logged-out user is sent to login, and a logged-in user to the messages page.
        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.openLogin(v.getContext());
        } else {
            LoginNavigator.openPage(v.getContext(), "page", "user_messages", "我的消息");
        }
    }

    private void refreshSearchHint() {
        TextView searchTv = findViewById(R.id.btn_go_search);
        if (searchTv == null) {
            return;
        }
        //从配置文件中获取热词
        ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
        // Leaves the hint unchanged when the view, the config, its defaults or the keyword list is
        // missing.
        if (null == configJson || null == configJson.getDef() || null == configJson.getDef().hot_keywords) {
            return;
        }

        List<String> hot_keywords = configJson.getDef().hot_keywords;
        int size = hot_keywords.size();
        if (size > 0) {
            //随机获取热词，并进行搜索
            hotKeyword = hot_keywords.get(new Random().nextInt(size));
            searchTv.setText("大家都在搜  " + hotKeyword);
            searchTv.setOnClickListener(this::onSearchClick);
        } else {
            // With an empty list the text is left as it is and the click passes the current
            // hotKeyword field to search.
            searchTv.setOnClickListener(this::onSearchClickDefault);
        }
    }

    private void onSearchClick(View v) {
        if (ClickGuard2.isFastClick()) return;
        LoginNavigator.openSearch(v.getContext(), hotKeyword);
    }

    private void onSearchClickDefault(View v) {
        if (ClickGuard2.isFastClick()) return;
        LoginNavigator.openSearch(v.getContext(), hotKeyword);
    }

    private void onDownloadClick(View v) {
        if (ClickGuard2.isFastClick()) return;
        LoginNavigator.openDownload(v.getContext());
    }

    /**
     * 初始化TAB图标和设置选中状态图标
     */
    private void setupTabIcons() {
        // Each tab icon is a state list tinted bottom_menu_gray normally and colorPrimary when
        // selected; the texts set here replace the adapter titles, so tab 3 reads "交易".
        binding.tabLayout.getTabAt(0)
                .setIcon(ViewTintUtils.getTintedDrawableList(R.drawable.vector_drawable_bottom_recommend, R.color.bottom_menu_gray, R.color.colorPrimary))
                .setText("推荐");
        binding.tabLayout.getTabAt(1)
                .setIcon(ViewTintUtils.getTintedDrawableList(R.drawable.vector_drawable_bottom_rank, R.color.bottom_menu_gray, R.color.colorPrimary))
                .setText("榜单");
        binding.tabLayout.getTabAt(2)
                .setIcon(ViewTintUtils.getTintedDrawableList(R.drawable.vector_drawable_bottom_classify, R.color.bottom_menu_gray, R.color.colorPrimary))
                .setText("分类");
        binding.tabLayout.getTabAt(3)
                .setIcon(ViewTintUtils.getTintedDrawableList(R.drawable.vector_drawable_bottom_trading, R.color.bottom_menu_gray, R.color.colorPrimary))
                .setText("交易");
        binding.tabLayout.getTabAt(4)
                .setIcon(ViewTintUtils.getTintedDrawableList(R.drawable.vector_drawable_bottom_my, R.color.bottom_menu_gray, R.color.colorPrimary))
                .setText("我的");

        binding.tabLayout.setTabTextColors(ViewTintUtils.createTextColorList(R.color.bottom_menu_gray, R.color.colorPrimary));

        // Margin 0 removes the bottom margin under every tab icon.
        applyTabLayoutMargin(binding.tabLayout, 0);
    }

    /**
     * 设置TabLayout内所有图片的底部边距，并为各个tab设置统计点击事件
     */
    private void applyTabLayoutMargin(ViewGroup viewGroup, int margin) {
        // Recursive walk: at every level, a ViewGroup child at index 0 to 4 of its parent gets the
        // tracking listener for that index, and an ImageView child gets the bottom margin, which
        // assumes its layout params are MarginLayoutParams.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                if (i == 0) child.setOnClickListener(MainActivity::trackNavDefault);
                if (i == 1) child.setOnClickListener(MainActivity::trackNavRank);
                if (i == 2) child.setOnClickListener(MainActivity::trackNavType);
                if (i == 3) child.setOnClickListener(MainActivity::trackNavDiscover);
                if (i == 4) child.setOnClickListener(MainActivity::trackNavUser);
                applyTabLayoutMargin((ViewGroup) child, margin);
            } else if (child instanceof ImageView) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                lp.bottomMargin = margin;
                child.requestLayout();
            }
        }
    }

    /**
     * Each tracker sends one named analytics event with the clicked view's context.
     */
    private static void trackNavDefault(View v) {
        if (ClickGuard2.isFastClick()) return;
        MobclickAgent.onEvent(v.getContext(), "nav_default");
    }

    private static void trackNavRank(View v) {
        if (ClickGuard2.isFastClick()) return;
        MobclickAgent.onEvent(v.getContext(), "nav_rank");
    }

    private static void trackNavType(View v) {
        if (ClickGuard2.isFastClick()) return;
        MobclickAgent.onEvent(v.getContext(), "nav_type");
    }

    private static void trackNavDiscover(View v) {
        if (ClickGuard2.isFastClick()) return;
        MobclickAgent.onEvent(v.getContext(), "nav_discover");
    }

    private static void trackNavUser(View v) {
        if (ClickGuard2.isFastClick()) return;
        MobclickAgent.onEvent(v.getContext(), "nav_user");
    }

    /**
     * Runs on the main thread; the badge is attached to the left menu button on first use and then
     * only its count changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setMsg(EventUser.MsgCount msgCount) {
        if (msgCount == null) {
            return;
        }
        if (leftMenuView == null) {
            return;
        }
        if (msgBadge == null) {
            msgBadge = new BadgeView(this);
            msgBadge.setTargetView(leftMenuView);
        }
        // 设置消息提示个数
        msgBadge.setBadgeCount(msgCount.count);
    }

    /**
     * Rebuilds the check-in entry from UserManager's current sign info whenever a check-in event
     * arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCheckIns(EventUser.CheckIns checkIns) {
        if (checkIns == null) {
            return;
        }
        refreshCheckInEntry();
    }

    private void refreshCheckInEntry() {
        // The entry is hidden when there is no sign info or today's check-in is done; otherwise it
        // is shown and opens CheckInsAty.
        if (UserManager.getInstance().signInfo == null || UserManager.getInstance().signInfo.todayIsSign) {
            binding.checkInView.setVisibility(View.GONE);
        } else {
            binding.checkInView.setVisibility(View.VISIBLE);
            binding.checkInView.setOnClickListener(this::openCheckIns);
        }
    }

    private void openCheckIns(View v) {
        CheckInsAty.start(this);
    }

    /**
     * 活动页入口设置
     */
    private void initCheckActive() {
        // The entry shows only when the config's active flag equals 1 and the widget image URL is
        // non-empty; Glide loads that URL with a default placeholder.
        ConfigJson configJson = Cache.getInstance().get(Cache.Key.CONFIG);
        String widget = configJson.getDef().app.getActive_widget();
        if (configJson.getDef().app.getActive() == 1 && !TextUtils.isEmpty(widget)) { //活动开关打开
            //显示活动页入口
            binding.activeCloseView.setVisibility(View.VISIBLE);
            binding.activeImage.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(widget)
                    .placeholder(R.drawable.icon_active_page_title_default)
                    .into(binding.activeImage);

            binding.activeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login state is checked at click time, so a user who logs in later goes
                    // straight to the activity page.
                    if (!UserManager.getInstance().isLogin()) {
                        LoginNavigator.openLogin(MainActivity.this);
                    } else {
                        Intent intent = new Intent(MainActivity.this, ActivePageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });

            binding.activeCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //隐藏活动页入口
                    binding.activeImage.setVisibility(View.GONE);
                    binding.activeCloseView.setVisibility(View.GONE);
                }
            });

        } else {
            //隐藏活动页入口
            binding.activeImage.setVisibility(View.GONE);
            binding.activeCloseView.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBadge(EventAty.UpdateMainBadge event) {
        if (event == null) {
            return;
        }
        // Only asks UserManager to refresh; the badge count comes back through setMsg.
        UserManager.getInstance().refreshBadge(); //更新
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hasLogined(EventAty.HasLoginUser event) {
        if (event == null) {
            return;
        }
        UserJson user = UserManager.getInstance().user;
        // Syncs the logged-in user's id as a string, an empty second field, the name and the
        // avatar to the game account manager; both result callbacks ignore the outcome.
        MgcAccountManager.syncAccount(this, user.userId + "", "", user.name, user.avatar, true, new SyncUserInfoListener() {
            @Override
            public void onSuccess(LoginResultBean loginResultBean) {
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
            }
        });

        // Reruns the update check and the notice fetch after login; fetchNotice does nothing if it
        // already sent a request.
        Update.getInstance().checkMitanorUpdate(o -> {
            if (o != null && o instanceof AppDetailJson) {
                showAppUpdateDialog((AppDetailJson) o);
            }
        });
        fetchNotice();

        if (UserManager.getInstance().isLogin()) {
            // Same gift request as the logged-in branch of checkGiftOnStart: success shows the
            // result in a lazily created dialog, and an error dismisses any dialog already
            // present.
            Http.app.receiveUserGift(1)
                    .map(Http::getData)
                    .compose(RxSchedulers.ioMainObservableTransformer())
                    .subscribe(mallGiftJson -> {
                        if (giftDialog == null) {
                            giftDialog = new GiftDialog(this);
                        }
                        giftDialog.showGiftResult(mallGiftJson.status, mallGiftJson.award);
                    }, e -> {
                        if (giftDialog != null) {
                            giftDialog.dismiss();
                        }
                    });
        }
    }

    //检查礼包领取状态
    private void checkGiftOnStart() {
        // A logged-out user sees the new-user gift only while the SHOW_TIANJIANG_GIFT pref is
        // false and no gift dialog exists yet.
        if (!UserManager.getInstance().isLogin()) {
            //未登录,取配置进行检查
            if (!PrefsHelper.get("SHOW_TIANJIANG_GIFT", false)) {
                if (giftDialog == null) {
                    giftDialog = new GiftDialog(this);
                    giftDialog.showNewUserGift();
                }
            }
        } else {
            Http.app.receiveUserGift(1)
                    .map(Http::getData)
                    .compose(RxSchedulers.ioMainObservableTransformer())
                    .subscribe(mallGiftJson -> {
                        if (giftDialog == null) {
                            giftDialog = new GiftDialog(this);
                        }
                        giftDialog.showGiftResult(mallGiftJson.status, mallGiftJson.award);
                    }, e -> {
                        if (giftDialog != null) {
                            giftDialog.dismiss();
                        }
                    });
        }

    }

    /**
     * Only the first call on an instance builds and shows the dialog; later calls do nothing,
     * since updateDialog is cleared only in onDestroy.
     */
    private void showAppUpdateDialog(AppDetailJson appDetail) {
        if (null == updateDialog) {
            updateDialog = DialogUtils.createUpdateDialog(this, appDetail.version, appDetail.fileSize(),
                    appDetail.updateDes, appDetail.is_forcible_update, new DialogUtils.DialogListener() {
                @Override
                public void isOk() {
                    // Looks up the installed-app record for this app's own package to decide
                    // between installing and downloading.
                    App app = AppManage.getInstance().getAppFromPackge("com.mitanor.market");
                    // 状态为2时直接安装已有安装包，否则开始下载
                    if (app.checkState() == 2) {
                        ApkInstaller.getInstance().install(AppUtils.getApkPath(app));
                    } else {
                        AppManage.getInstance().setApp(appDetail).start();
                    }
                    updateDialog.dismiss();
                }

                @Override
                public void cancel() {
                    updateDialog.dismiss();
                }
            });
            // A forcible update makes the dialog non-cancelable, so back or an outside tap cannot
            // dismiss it.
            updateDialog.setCancelable(!appDetail.is_forcible_update);
            updateDialog.show();
        }
    }

    //用户协议
    private void showUserAgreement() {
        // Once accepted, the stored flag skips the dialog on later launches; declining closes the
        // activity without storing it, so the dialog returns next time.
        if (PreferenceHelper.get("user_agreement", false)) {//获取sharedPrefer
            return;
        }
        agreementDialog = DialogUtils.createAgreementDialog(this, new DialogUtils.DialogListener() {
            @Override
            public void isOk() {
                PreferenceHelper.put("user_agreement", true);//保存到sharedPrefer
                agreementDialog.dismiss();
            }

            @Override
            public void cancel() {
                agreementDialog.dismiss();
                finish();
            }
        });
        // The dialog is shown only if createAgreementDialog returned one, and it cannot be
        // cancelled.
        if (agreementDialog != null) {
            agreementDialog.setCancelable(false);
            agreementDialog.show();
        }
    }

    private void fetchNotice() {
        //显示重要公告
        if (!noticeRequested && !PreferenceHelper.get("SP_NOTICE", false)) {
            Http.app.appNotice()
                    .map(Http::getData)
                    .compose(RxSchedulers.applyIoMainBound(this.bindToLifecycle()))
                    .subscribe(this::showNotice, (Consumer<Throwable>) Throwable::printStackTrace);

            // Set right after subscribing, whatever the request's outcome, so a failed fetch is
            // not retried on this instance.
            noticeRequested = true;
        }
    }


    private void showNotice(NoticeJson notice) {
        // A notice with empty content shows no dialog.
        if (!TextUtils.isEmpty(notice.content)) {
            DialogUtils.showNoticeDialog(this, notice.title, notice.content, notice.btnName);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses more than 2000 ms apart only toast; for example, presses at 10000 and 11500
        // finish the activity (1500 ms), while presses at 10000 and 12500 toast again (2500 ms).
        // The key is always consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackTime) > 2000) {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                lastBackTime = currentTime;
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * Fixed answers to the base activity's slide-back queries: false here, and true in
     * canBeSlideBack below.
     */
    @Override
    public boolean supportSlideBack() {
        return false;
    }

    @Override
    public boolean canBeSlideBack() {
        return true;
    }
}
