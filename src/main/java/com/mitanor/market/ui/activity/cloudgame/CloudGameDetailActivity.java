/*
 * Shows one cloud game's detail page. onCreate2 limits how many instances stay tracked and reads
 * the app id, then initView shows a shimmer placeholder and requests the detail. A successful
 * response builds three tabs (details, reviews with a count, duration ranking), the toolbar and
 * the click handlers. Starting the game needs a logged-in user, real-name verification and enough
 * assets from fetchGramyunAssets; when the assets fall short, a recharge page opens in a bottom
 * sheet. The appDetail field stays null until a successful response, so the menu and start
 * handlers check it, and the collapsing app bar switches the toolbar title style by scroll offset.
 */
package com.mitanor.market.ui.activity.cloudgame;

import app.account.LoginHelper;

import app.push.UmengManager;

import com.mitanor.market.widget.SkeletonShimmer;

import app.simulator.ResultCallback;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityCloudgameDetailBinding;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.GramyunAssetsInfo;
import com.mitanor.market.ui.activity.H5GameWebviewActivity;
import com.mitanor.market.ui.activity.other.AppRemarkPublishActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.AppDetailBottomDialogFragment;
import com.mitanor.market.ui.dialog.CloudGameDetailBottomDialogFragment;
import com.mitanor.market.ui.fragment.cloudgaming.CloudGameDetailFragment;
import com.mitanor.market.ui.fragment.cloudgaming.CloudGameMarketRankingsFragment;
import com.mitanor.market.ui.fragment.remark.AppDetailRemarkFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameDetailVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import app.http.callback.ApiSubscriber;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class CloudGameDetailActivity extends BaseActivity<ActivityCloudgameDetailBinding, CloudGameDetailVM>
        implements AppBarLayout.OnOffsetChangedListener {

    /**
     * isRechargeAllowed treats a duration-coin value of -1 as unlimited, which passes the duration
     * check.
     */
    public static final int UNLIMITED_DURATION = -1;
    /**
     * Duration coins must be strictly above this value, so exactly 10 fails the check.
     */
    public static final int DURATION_COIN_LIMIT = 10;
    /**
     * Category id that hasCloudGameCategory looks for. When it is present, starting also needs a
     * member status above zero, and the recharge dialog opens the member page instead of the coin
     * page.
     */
    public static final int CLOUD_GAME_CATEGORY_ID = 270;
    public static final int MAX_STACKED_ACTIVITIES = 5;
    /**
     * Shared by every instance of this activity in the process. Entries are pushed in onCreate2
     * and leave either in onDestroy or when onCreate2 evicts them as the oldest.
     */
    public static final Stack<Activity> activityStack = new Stack<>();
    /**
     * Main-looper handler used for the delayed tab switch. onDestroy clears it so no posted
     * callback runs after the activity is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays 0 when the intent carries no usable id.
     */
    public int appId;
    public AppDetailInfo appDetail;
    public TablayoutViewpagerPart tabPart;
    public CloudGameDetailBottomDialogFragment bottomDialog;
    public SkeletonShimmer rootView;
    /**
     * Set in setupPage from the loaded categories, so it is false until the detail arrives.
     */
    public boolean cloudGameCategory;

    /**
     * Puts the id under the "appId" extra, which parseIntent checks before any deep link.
     */
    public static void launch(int appId) {
        Bundle bundle = new Bundle();
        bundle.putInt("appId", appId);
        ActivityNavigator.startActivity(bundle, CloudGameDetailActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloudgame_detail;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 215;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Applies ImmersionBar status-bar styling with the toolbar as its title bar.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .init();

        // 限制Activity栈数量
        while (activityStack.size() >= MAX_STACKED_ACTIVITIES) {
            // Index 0 is the oldest pushed entry, so the loop finishes the oldest instances until
            // fewer than five remain. With five already present, one is finished and the push
            // below brings the count back to five.
            Activity oldActivity = activityStack.remove(0);
            // Entries that are already finishing are only dropped from the stack, not finished
            // again.
            if (oldActivity != null && !oldActivity.isFinishing()) {
                oldActivity.finish();
            }
        }

        activityStack.push(this);
        // Sets appId, which fetchAppDetail later sends to the view model.
        parseIntent();
    }

    @Override
    public void initView() {
        super.initView();
        initLoading();
        fetchAppDetail();
    }

    /**
     * The logo, name and summary views shimmer until a response arrives. A success or an error
     * hides the shimmer, and an unsuccessful response finishes the activity.
     */
    public final void initLoading() {
        rootView = new SkeletonShimmer();
        rootView.addViews(new View[]{binding.logoImage, binding.gameNameText, binding.gameSummaryText});
        rootView.show();
    }

    /**
     * Extras win over a VIEW deep link. If neither carries "appId", appId stays 0. A deep-link
     * value that is not a decimal integer also leaves appId at 0.
     */
    public final void parseIntent() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("appId")) {
            appId = bundle.getInt("appId");
            return;
        }

        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            final Uri uri = getIntent().getData();
            if (uri != null) {
                final String param = uri.getQueryParameter("appId");
                if (!TextUtils.isEmpty(param)) {
                    appId = ConfigHelper.parseIntOrDefault(param, appId);
                }
            }
        }
    }

    public final void fetchAppDetail() {
        // The response message is shown as a toast whether or not the request succeeded. On
        // success the detail is stored in the field and in the view model before setupPage runs,
        // so the tabs and handlers can read it. Otherwise the host activity finishes.
        viewModel.requestAppDetail(appId, new ApiSubscriber<AppDetailInfo>() {
            @Override
            public void onData(BaseResponse<AppDetailInfo> response) {
                super.onData(response);
                ToastHelper.showIfNotEmpty(response.getMsg());
                if (response.isSuccess()) {
                    appDetail = response.getData();
                    viewModel.setAppDetail(appDetail);
                    rootView.hide();
                    setupPage();
                } else {
                    hostActivity.finish();
                }
            }

            @Override
            public void onError(ApiException e) {
                super.onError(e);
                rootView.hide();
                // Only the placeholder is hidden here. setupPage does not run, so no tabs or click
                // handlers are attached.
                CloudGameDetailActivity.this.showMessage(null);
            }
        });
    }

    /**
     * Order matters: the listeners and tabs are built first, then the category flag that
     * onStartGame and isRechargeAllowed read, then the debounced clicks.
     */
    public final void setupPage() {
        initListeners();
        initTabs();
        cloudGameCategory = hasCloudGameCategory(appDetail);
        // The global debouncing drops rapid repeated clicks across all three views, and
        // onViewClick dispatches each click by view id.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.moreView, binding.startView, binding.publishButton},
                v -> onViewClick(v));
    }

    public final void initListeners() {
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick());
        binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(appContext, R.drawable.ic_title_back));
        binding.moreIcon.setImageResource(R.drawable.ic_title_more);
        // Makes this activity receive app-bar offsets, so onOffsetChanged can restyle the toolbar.
        binding.appBarLayout.addOnOffsetChangedListener(this);
    }


    public final void initTabs() {
        final List<Fragment> fragments = new ArrayList<>();
        final List<String> titles = new ArrayList<>();

        titles.add("详情");
        // Tab 0 gets the whole detail object under "app_detail".
        fragments.add(createLazyFragment(CloudGameDetailFragment.class, "app_detail", appDetail));

        final String remark;
        // A count with three or more digits shows as "99+": 57 shows "57", while 100 shows "99+".
        String tmpRemark = String.valueOf(appDetail.getCommentNum());
        if (tmpRemark.length() >= 3) {
            remark = "99+";
        } else {
            remark = tmpRemark;
        }
        // The tab_title_remark format string receives the label and the count text.
        titles.add(String.format(getString(R.string.tab_title_remark), "点评", remark));
        fragments.add(createRemarkFragment());
        titles.add("时长榜");
        fragments.add(createRankingFragment());

        // Titles go into the view model's list and fragments go into the part, both in the same
        // order: details, reviews, ranking.
        viewModel.getTitles().addAll(titles);
        tabPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63),
                                ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16f, 14f))
                .setScrollBar(new TextWidthDrawableBar(CloudGameDetailActivity.this, binding.tabViewPager.scrollIndicator,
                        R.drawable.shape_line_green,
                        ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F)))
                .setFragments(fragments);

        tabPart.attachBinding(binding.tabViewPager);
        // Page 1 is the review tab, and the publish button appears only while that page is
        // selected.
        binding.tabViewPager.contentPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    binding.publishButton.setImageResource(R.mipmap.ic_remark_publish);
                    binding.publishButton.setVisibility(View.VISIBLE);
                    // Moves the button back to zero translation at full opacity, which reverses
                    // animateOut.
                    animateIn(binding.publishButton, 0);
                } else {
                    animateOut(binding.publishButton);
                    binding.publishButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sends the detail under "remark_detail" with remark_type 100, the same type that
     * openRemarkPublish passes.
     */
    public final ProxyLazyFragment createRemarkFragment() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("remark_detail", appDetail);
        bundle.putInt("remark_type", 100);
        return ProxyLazyFragment.lazy(AppDetailRemarkFragment.class, bundle);
    }

    /**
     * ProxyLazyFragment.lazy is given the class and the bundle, so building the tab list does not
     * construct the fragment.
     */
    public static ProxyLazyFragment createLazyFragment(Class<? extends Fragment> cl, String key, AppDetailInfo data) {
        final Bundle bundle = new Bundle();
        bundle.putParcelable(key, data);
        return ProxyLazyFragment.lazy(cl, bundle);
    }

    public final ProxyLazyFragment createRankingFragment() {
        final Bundle bundle = new Bundle();
        // The ranking tab is keyed by the cloud game id, not the market id, even though the key is
        // "appId".
        bundle.putString("appId", appDetail.getYunGameId());
        return ProxyLazyFragment.lazy(CloudGameMarketRankingsFragment.class, bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd video player whenever this activity pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        final int range = appBarLayout.getTotalScrollRange();
        // Visible means fully collapsed. With a range of 300, an offset of -300 is visible and
        // -299 is not. A range of 0 never counts as collapsed.
        final boolean visible = range > 0 && Math.abs(verticalOffset) >= range;

        // When collapsed, the scrim is white and the titles are dark. Otherwise the scrim is
        // transparent and the hidden titles are white.
        binding.collapsingToolbar.setContentScrimColor(
                ContextCompat.getColor(appContext, visible ? R.color.white : R.color.transparent));
        binding.appDetailToolbarTitle.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.appDetailToolbarSubtitle.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        binding.appDetailToolbarTitle.setTextColor(
                ContextCompat.getColor(appContext, visible ? R.color.black_3 : R.color.white));
        binding.appDetailToolbarSubtitle.setTextColor(
                ContextCompat.getColor(appContext, visible ? R.color.black_6 : R.color.white_fixed));
    }

    private void onNavigationClick() {
        // The toolbar back arrow behaves exactly like the system back press.
        hostActivity.onBackPressed();
    }

    public final void onViewClick(View v) {
        final int viewId = v.getId();
        // Clicks whose ids match none of these branches are ignored.
        if (viewId == R.id.idVMore) {
            openMoreMenu();
        } else if (viewId == R.id.idTvStart) {
            onStartGame();
        } else if (viewId == R.id.idAibPublish) {
            onPublishClick();
        }
    }

    public final void openMoreMenu() {
        // Skips the menu when the host is missing or already finishing.
        if (hostActivity == null || hostActivity.isFinishing())
            return;

        if (appDetail == null) {
            ToastHelper.showIfNotEmpty("游戏失效，请联系客服！！");
            return;
        }

        final String tag = "app_detail_more";
        // Reusing the fragment found by tag avoids adding a second copy, and its arguments are
        // replaced with the current detail each time.
        AppDetailBottomDialogFragment fragment = (AppDetailBottomDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new AppDetailBottomDialogFragment();
        }

        final Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appDetail);
        fragment.setArguments(bundle);
        showMoreDialog(fragment, tag);
    }

    public final void showMoreDialog(AppDetailBottomDialogFragment dialogFragment, String tag) {
        // Dismissing first keeps a visible copy from being shown twice. executePendingTransactions
        // runs the show at once, so getDialog can return the created dialog.
        if (dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(getSupportFragmentManager(), tag);
        getSupportFragmentManager().executePendingTransactions();
        final BottomSheetDialog dialog = (BottomSheetDialog) dialogFragment.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    public final void onStartGame() {
        // The login check runs first, and isGameValid opens the login page on failure.
        if (!isGameValid()) {
            return;
        }

        if (appDetail == null) {
            ToastHelper.showIfNotEmpty("游戏失效，请联系客服！！");
            return;
        }
        // The stored user JSON decides the real-name check and is later passed unchanged to
        // openGameWebview for the token.
        String userInfo = SpUtils.getInstance().getString("userInfo");
        User userData = GsonUtils.fromJson(userInfo, User.class);
        if (!userData.isRealname()) {
            // 显示实名认证提示对话框
            CommonDialogs.showJuvenileAuthDialog(this, () -> openRealNameAuth());
            return;
        }
        // The asset request uses signed info from the view model's user. The callback checks that
        // the activity is still alive, because it can arrive after the activity is finishing or
        // destroyed.
        viewModel.fetchGramyunAssets(BfUtils.buildSignedUserInfo(viewModel.getUser().get()), new ResultCallback<GramyunAssetsInfo.DataDTO>() {
            @Override
            public void onResult(GramyunAssetsInfo.DataDTO result) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (isRechargeAllowed(result)) {
                    openGameWebview(userInfo);
                } else {
                    // Cloud-game-category apps go to the member recharge page, and the others go
                    // to the coin recharge page.
                    showCloudGameDialog(cloudGameCategory
                            ? "https://h5.market.example/h5yun/recharge/member/"
                            : "https://h5.market.example/h5yun/recharge/coin/");
                }
            }
        });
    }

    public final boolean isRechargeAllowed(GramyunAssetsInfo.DataDTO result) {

        // Examples: with 11 coins and no category the check passes, while 10 coins fails. With -1
        // coins, the category present and member status 0, it fails on membership.
        return (result.getDurationCoin() == UNLIMITED_DURATION ||
                result.getDurationCoin() > DURATION_COIN_LIMIT) &&
                (!cloudGameCategory || result.getMemberStatus() > 0);
    }

    /**
     * Static, so the real-name dialog callback can open the verification web page without using
     * instance state.
     */
    public static void openRealNameAuth() {
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/auth/realname");
        ActivityNavigator.startActivity(bundle, WebviewActivity.class);
    }

    public final void openGameWebview(String userInfo) {
        final Bundle bundle = new Bundle();
        // bfw_id and token are appended with "&", so the start URL is expected to already carry a
        // query string.
        bundle.putString("webViewLoadUrl", appDetail.getStartUrl() + "&bfw_id=" + appDetail.getId() + "&token=" + BfUtils.encodeUserInfoJson(userInfo));
        ActivityNavigator.startActivity(bundle, H5GameWebviewActivity.class);
        // After launching the game page, asks the view model to load the detail again for this id.
        viewModel.loadAppDetail(appDetail.getId());
    }

    public final void showCloudGameDialog(String url) {
        final String tag = "cloud_game_detail";
        // Kept in a field so onResume can notify the dialog when the user returns.
        bottomDialog = (CloudGameDetailBottomDialogFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (bottomDialog == null) {
            bottomDialog = new CloudGameDetailBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        // The encoded user info is appended directly to the end of the recharge URL.
        bundle.putString("web_url", url + BfUtils.encodeUserInfo(viewModel.getUser().get()));
        bottomDialog.setArguments(bundle);
        showBottomDialog(bottomDialog, tag);
    }

    public final void showBottomDialog(CloudGameDetailBottomDialogFragment dialogFragment, String tag) {
        if (dialogFragment.isVisible()) {
            dialogFragment.dismiss();
        }
        dialogFragment.show(getSupportFragmentManager(), tag);
        getSupportFragmentManager().executePendingTransactions();

        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * A missing user holder and an empty holder both count as not logged in.
     */
    public final boolean isGameValid() {
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return false;
        }
        return true;
    }

    /**
     * Static and side-effect free. A null category list gives false, and the first matching id
     * returns true.
     */
    public static boolean hasCloudGameCategory(AppDetailInfo appDetail) {
        final List<ClassifyInfo> classifies = appDetail.getCategories();
        if (classifies == null) {
            return false;
        }

        for (ClassifyInfo classify : classifies) {
            if (classify.getId() == CLOUD_GAME_CATEGORY_ID) {
                return true;
            }
        }
        return false;
    }


    public final void onPublishClick() {
        if (!isGameValid()) {
            return;
        }

        // Publishing acts only while the review tab is selected.
        if (binding.tabViewPager.contentPager.getCurrentItem() == 1) {
            openRemarkPublish();
        }
    }

    public final void openRemarkPublish() {
        UmengManager.logEvent("event_app_detail_comment");
        Bundle bundle = new Bundle();
        bundle.putParcelable("app_detail", appDetail);
        bundle.putInt("remark_type", 100);
        ActivityNavigator.startActivity(bundle, AppRemarkPublishActivity.class);
        // 20 ms later, makes sure the review tab is selected. onDestroy removes the callback if it
        // is still pending.
        handler.postDelayed(this::selectRemarkTab, 20);
    }

    private void selectRemarkTab() {
        if (binding.tabViewPager.contentPager.getCurrentItem() != 1) {
            binding.tabViewPager.contentPager.setCurrentItem(1);
        }
    }

    public final void animateIn(AppCompatImageButton button, float startY) {
        button.animate()
                .translationY(startY)
                .alpha(1.0f)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    public final void animateOut(AppCompatImageButton button) {
        // Slides the button down by its own height plus 15 dp while fading it out.
        button.animate()
                .translationY(button.getHeight() + SizeUtils.dp2px(15.0F))
                .alpha(0.0f)
                .setDuration(300)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    @Override
    public void onDestroy() {
        // Drops a pending selectRemarkTab so it cannot touch views after destroy.
        handler.removeCallbacksAndMessages(null);
        // Removing does nothing if onCreate2 already evicted this instance.
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return, for example from a web page, tells the bottom dialog that its web view is
        // active again, but only if the dialog is showing.
        if (bottomDialog != null) {
            Dialog dialog = bottomDialog.getDialog();
            if (dialog != null && dialog.isShowing()) {
                bottomDialog.notifyWebviewActivated();
            }
        }
    }
}
