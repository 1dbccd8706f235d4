/*
 * The "My" tab fragment shows the user's profile, check-in state and two badge counts, and routes
 * each entry row to a page, a login screen or an activity. Views and listeners are set up once in
 * onViewCreated, while onResume re-reads the login state, user and check-in info from UserManager
 * each time the tab returns. EventBus events on the main thread refresh the badges and check-in
 * text between resumes. The update badge is fed from Update's updatingApps list, and the message
 * badge from a count passed to setGamesBadge. Most row handlers run ClickGuard2's fast-click check
 * first, and gated rows send logged-out users to login instead.
 */
package com.mitanor.market.ui.fm;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.event.EventApp;
import com.mitanor.market.data.event.EventUser;
import com.mitanor.market.data.http.Update;
import com.mitanor.market.ui.aty.AboutActivity;
import com.mitanor.market.ui.aty.CustomerServiceActivity;
import com.mitanor.market.ui.aty.EditUserActivity;
import com.mitanor.market.ui.aty.UninstallActivity;
import com.mitanor.market.ui.aty.mall.CheckInsAty;
import com.mitanor.market.ui.widget.BadgeView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.fm.BaseFragment;

import unnamed.ClickGuard2;
import unnamed.DensityUtils;
import unnamed.FragmentUserBinding;
import unnamed.LoginNavigator;
import unnamed.RegisterViewModel;
import unnamed.UserManager;

/**
 * 我的Tab
 */
public class NewUserFm extends BaseFragment<RegisterViewModel, FragmentUserBinding>{

    /**
     * Created lazily on the first update count above zero and kept for the fragment's lifetime, so
     * later refreshes only change its count.
     */
    private BadgeView updateBadge;

    /**
     * Created lazily by the first setGamesBadge call and reused afterwards.
     */
    private BadgeView gamesBadge;

    /**
     * Starts true and is cleared after the first setup, so a later onViewCreated for the same
     * fragment instance does not bind the view model or register listeners again.
     */
    private boolean initialized = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_user);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (initialized) {
            bindViewModel(2, new RegisterViewModel());
            // On API 19 and above, the header is padded down by the status bar height so its
            // content sits below the bar.
            if (Build.VERSION.SDK_INT >= 19) {
                int statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
                binding.layoutHeader.setPadding(0, statusBarHeight, 0, 0);
            }
            initView();
            initialized = false;
        }

        // Runs on every onViewCreated, outside the one-time block, so the update badge is
        // recomputed whenever the view is created.
        Update.getInstance().checkAppsUpdate(getContext(), o -> onAppsChecked(o));
    }

    private void onAppsChecked(Object o) {
        refreshUpdateBadge();
    }

    private void initView() {
        binding.btnCheckIn.setOnClickListener(view -> onCheckInClick(view));
        binding.layoutLevel.setOnClickListener(view -> onLevelClick(view));
        binding.imgAvatar.setOnClickListener(view -> onAvatarClick(view));
        binding.txtName.setOnClickListener(view -> onNameClick(view));
        binding.layoutUserInfo.setOnClickListener(view -> onUserInfoClick(view));
        binding.layoutAbout.setOnClickListener(view -> onAboutClick(view));
        binding.layoutFollows.setOnClickListener(view -> onFollowsClick(view));
        binding.layoutBeansExchange.setOnClickListener(view -> onBeansExchangeClick(view));
        binding.layoutGoldenBean.setOnClickListener(view -> onGoldenBeanClick(view));
        binding.layoutCoupons.setOnClickListener(view -> onCouponsClick(view));
        binding.layoutFeedback.setOnClickListener(view -> onFeedbackClick(view));
        binding.layoutTasks.setOnClickListener(view -> onTasksClick(view));
        binding.layoutGames.setOnClickListener(view -> onGamesClick(view));
        binding.layoutMessages.setOnClickListener(view -> onMessagesClick(view));
        binding.layoutSeekCrack.setOnClickListener(view -> onSeekCrackClick(view));
        binding.layoutDiscover.setOnClickListener(view -> onDiscoverClick(view));
        binding.layoutMall.setOnClickListener(view -> onMallClick(view));
        binding.layoutUninstall.setOnClickListener(view -> onUninstallClick(view));
        binding.layoutSettings.setOnClickListener(view -> onSettingsClick(view));
        binding.layoutAccount.setOnClickListener(view -> onAccountClick(view));
        binding.layoutSpecials.setOnClickListener(view -> onSpecialsClick(view));
        binding.layoutCustomerService.setOnClickListener(view -> onCustomerServiceClick(view));

        // userStatus can still be null here, for example before it has loaded. In that case no
        // message badge is made until an EventUser.MsgCount event arrives.
        if (UserManager.getInstance().userStatus != null) {
            setGamesBadge(UserManager.getInstance().userStatus.msgCount);
        }
    }

    private void onCheckInClick(View view) {
        CheckInsAty.launch(getActivity());
    }

    /**
     * Does nothing when ConfigManger has no level link. Otherwise the link's type, id and title go
     * to LoginNavigator.openLink. Login is not required.
     */
    private void onLevelClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (ConfigManger.getLevelUrl() != null){
            LoginNavigator.openLink(getContext(),ConfigManger.getLevelUrl().type,ConfigManger.getLevelUrl().id,ConfigManger.getLevelUrl().title);
        }
    }

    /**
     * Avatar, name and user-info rows share one rule: logged-out users go to login, logged-in
     * users go to the profile editor.
     */
    private static void onAvatarClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.toLogin(view.getContext());
        } else {
            EditUserActivity.launch(view.getContext());
        }
    }

    private static void onNameClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.toLogin(view.getContext());
        } else {
            EditUserActivity.launch(view.getContext());
        }
    }

    private static void onUserInfoClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.toLogin(view.getContext());
        } else {
            EditUserActivity.launch(view.getContext());
        }
    }

    private static void onAboutClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        AboutActivity.launch(view.getContext());
    }

    /**
     * The page rows below follow the same shape. After the fast-click check, logged-out users are
     * sent to login. Logged-in users get LoginNavigator.openPage with the "page" type, a page key
     * and the title shown for it.
     */
    private static void onFollowsClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.toLogin(view.getContext());
        } else {
            LoginNavigator.openPage(view.getContext(), "page", "user_stars", "我的关注");
        }
    }

    private static void onBeansExchangeClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.toLogin(view.getContext());
        } else {
            LoginNavigator.openPage(view.getContext(), "page", "user_beans", "青禾银豆兑换");
        }
    }

    private static void onGoldenBeanClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.toLogin(view.getContext());
        } else {
            LoginNavigator.openPage(view.getContext(), "page", "golden_bean", "青禾金豆充值");
        }
    }

    private static void onCouponsClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }
        if (!UserManager.getInstance().isLogin()) {
            //未登录
            LoginNavigator.toLogin(view.getContext());
        } else {
            LoginNavigator.openPage(view.getContext(), "page", "user_coupons", "卡券包");
        }
    }

    /**
     * Feedback opens without the login check.
     */
    private static void onFeedbackClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        LoginNavigator.openPage(view.getContext(), "page", "user_feeds", "我的反馈");
    }

    private static void onTasksClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            //未登录
            LoginNavigator.toLogin(view.getContext());
        } else {
            LoginNavigator.openPage(view.getContext(), "page", "user_tasks", "每日任务");
        }
    }

    private static void onGamesClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.toLogin(view.getContext());
        } else {
            LoginNavigator.openPage(view.getContext(), "page", "user_games", "我的游戏");
        }
    }

    private static void onMessagesClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.toLogin(view.getContext());
        } else {
            LoginNavigator.openPage(view.getContext(), "page", "user_messages", "我的消息");
        }
    }

    private static void onSeekCrackClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.toLogin(view.getContext());
        } else {
            LoginNavigator.openPage(view.getContext(), "page", "seek_crack", "游戏点播");
        }
    }

    /**
     * Runs without the fast-click check and without the login check.
     */
    private static void onDiscoverClick(View view) {
        ListFm.createByViewType(5);
        LoginNavigator.openPage(view.getContext(), "page", "discover", "发现社区");
    }

    private static void onMallClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        // The branches are in the reverse order of the other handlers, but the rule is the same:
        // only logged-in users reach the page.
        if (UserManager.getInstance().isLogin()) {
            LoginNavigator.openPage(view.getContext(), "page", "mall", "青禾商城");
        } else {
            LoginNavigator.toLogin(view.getContext());
        }
    }

    private static void onUninstallClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        // Uninstall, settings and account open whether or not the user is logged in.
        UninstallActivity.start(view.getContext());
    }

    private static void onSettingsClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        LoginNavigator.openSettings(view.getContext());
    }

    private static void onAccountClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        LoginNavigator.openAccount(view.getContext());
    }

    private static void onSpecialsClick(View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            //未登录
            LoginNavigator.toLogin(view.getContext());
        } else {
            LoginNavigator.openPage(view.getContext(), "page", "user_specials", "我的游戏合集");
        }
    }

    /**
     * Runs without the fast-click check. FLAG_ACTIVITY_NEW_TASK lets the view's context start the
     * activity even if that context is not an Activity.
     */
    private static void onCustomerServiceClick(View view) {
        Intent intent = new Intent(view.getContext(), CustomerServiceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        view.getContext().startActivity(intent);
    }

    @Override
    public void onResume() {
        // Login can change in other screens, so user data, login state and the avatar are
        // refreshed on each resume, not only at creation.
        super.onResume();

        // 刷新数据，页面布局
        viewModel.setUser(UserManager.getInstance().user);
        viewModel.setLogin(UserManager.getInstance().isLogin());

        if (!UserManager.getInstance().isLogin()) {
            // The avatar is reset to the default icon only when logged out. A logged-in avatar is
            // left to the view model binding.
            binding.imgAvatar.setImageDrawable(getContext().getDrawable(R.mipmap.icon_default));
        }

        // 有签到信息时才显示签到按钮
        if (UserManager.getInstance().signInfo != null) {
            binding.btnCheckIn.setVisibility(View.VISIBLE);
            binding.btnCheckIn.setText(UserManager.getInstance().signInfo.todayIsSign ? "已签到" : "签到");
        } else {
            binding.btnCheckIn.setVisibility(View.GONE);
        }
    }

    /**
     * Subscribed on the main thread, so the badge views can be changed directly when an update
     * refresh is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBadgeView(EventApp.RefreshUpdate event) {
        if (event == null) {
            return;
        }

        refreshUpdateBadge();
    }

    /**
     * A count above zero creates the badge if needed and shows that count. An empty or null list
     * sets an existing badge to 0, and creates nothing if no badge exists yet.
     */
    private void refreshUpdateBadge() {
        if (Update.getInstance().updatingApps != null && Update.getInstance().updatingApps.size() > 0) {

            if (updateBadge == null) {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                float density = metrics.density;
                int screenWidthDp = metrics.widthPixels;

                updateBadge = new BadgeView(getContext());
                updateBadge.setTargetView(binding.layoutGames);
                // The right margin depends on the screen. With widthPixels 1080 and density 3, the
                // divisor is (int)(6 × 3) = 18, so 1080 / 18 = 60 px, and dpToPx(10) is subtracted
                // from that.
                updateBadge.setBadgeMargin(
                        DensityUtils.dpToPx(5),
                        DensityUtils.dpToPx(2),
                        screenWidthDp / ((int) (6 * density)) - DensityUtils.dpToPx(10),
                        DensityUtils.dpToPx(2)
                );
            }

            updateBadge.setBadgeCount(Update.getInstance().updatingApps.size());
        } else if (updateBadge != null) {
            updateBadge.setBadgeCount(0);
        }
    }

    /**
     * Returns early when viewModel is still null, which avoids touching the binding before setup.
     * Otherwise it refreshes user and login state, then the message badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUser(EventUser.MsgCount event) {
        if (event == null || viewModel == null) {
            return;
        }

        viewModel.setUser(UserManager.getInstance().user);
        viewModel.setLogin(UserManager.getInstance().isLogin());

        setGamesBadge(event.count);
    }

    /**
     * The badge attaches to the messages row, and its margins are computed in the same way as the
     * update badge. This method also reads userStatus.tip from UserManager, so callers need
     * userStatus to be set.
     */
    public void setGamesBadge(int count) {
        if (gamesBadge == null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float density = metrics.density;
            int screenWidthDp = metrics.widthPixels;

            gamesBadge = new BadgeView(getContext());
            gamesBadge.setTargetView(binding.layoutMessages);
            gamesBadge.setBadgeMargin(
                    DensityUtils.dpToPx(5),
                    DensityUtils.dpToPx(2),
                    screenWidthDp /
                            ((int) (6 * density)) -
                            DensityUtils.dpToPx(10),
                    DensityUtils.dpToPx(2)
            );
        }

        gamesBadge.setBadgeCount(count);

        // 显示右侧消息
        binding.txtShopTip.setVisibility(View.GONE);
        String txt = UserManager.getInstance().userStatus.tip.userShop;
        if (TextUtils.isEmpty(txt)) {
            return;
        }
        binding.txtShopTip.setVisibility(View.VISIBLE);
        binding.txtShopTip.setText(txt);
    }

    /**
     * Changes only the button text, not its visibility. It reads signInfo without a null check,
     * and onResume decides whether the button is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveCheckIns(EventUser.CheckIns event) {
        if (event == null) {
            return;
        }

        binding.btnCheckIn.setText(UserManager.getInstance().signInfo.todayIsSign ? "已签到" : "签到");
    }

}
