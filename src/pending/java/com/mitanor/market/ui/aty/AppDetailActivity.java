/*
 * Shows one app's detail page: a collapsing header, feature tags, a download button, tabs for
 * info, comments, welfare and trading, and actions for favourites, sharing, complaints and video.
 * The activity can be opened with a full detail object, a summary object or just an id; in the
 * last two cases it asks the view model to load the detail first. Two loads run side by side, the
 * app detail and the user's own info for that app. Their results can arrive in either order, so
 * both the tab setup and the user-info callback apply the rebate list and welfare badge, whichever
 * finishes last.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mitanor.market.R;
import com.mitanor.market.data.core.AppManage;
import com.mitanor.market.data.event.EventAty;
import com.mitanor.market.data.json.AppDetailJson;
import com.mitanor.market.data.json.AppJson;
import com.mitanor.market.data.json.AppUserInfo;
import com.mitanor.market.ui.fm.appdetail.DetailCommentFm;
import com.mitanor.market.ui.fm.appdetail.DetailGiftFm;
import com.mitanor.market.ui.fm.appdetail.DetailInfoFm;
import com.mitanor.market.ui.fm.trading.BuyAccountFm;
import com.mitanor.market.ui.style.DetailDownloadHelper;
import com.mitanor.market.ui.widget.BadgeView;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.adapter.TabPagerAdapter;
import tac.android.base.aty.BaseActivity;
import tac.android.base.fm.BaseListFragment;

import com.mitanor.market.databinding.ActivityAppDetailBinding;
import unnamed.ActivityViewModel;
import unnamed.ClickGuard2;
import unnamed.AppDetailViewModel;
import unnamed.CommonAdapter;
import unnamed.UserManager;
import unnamed.LoginNavigator;
import unnamed.DingDialogHelper;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DensityUtils;
import unnamed.ShareUtils;
import unnamed.ApkInstaller;

/**
 * Also listens to app bar offsets so the title and scrim appear only once the header has collapsed
 * far enough.
 */
public class AppDetailActivity extends BaseActivity<ActivityViewModel, ActivityAppDetailBinding>
                                implements AppBarLayout.OnOffsetChangedListener{

    /**
     * Page selected after the adapter is set; the shown code never changes it from 0.
     */
    private int tabIndex = 0;
    /**
     * Built once on the first share tap and reused after that.
     */
    private AlertDialog shareDialog;
    /**
     * Bound to the download views in setupTabs and unbound in onDestroy.
     */
    private DetailDownloadHelper downloadHelper = new DetailDownloadHelper();
    /**
     * Created lazily by showWelfareBadge and reused on later calls.
     */
    private BadgeView badgeView;
    /**
     * Set in setupTabs; stays null until the detail is known, which is why onUserInfoResult checks
     * it.
     */
    private DetailInfoFm infoFragment;

    /**
     * Opens the page from a summary object, so the full detail must still be loaded.
     */
    public static void startWithApp(Context context, AppJson appJson, boolean forSearch) {
        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.putExtra("APP", appJson);
        intent.putExtra("FOR_SEARCH", forSearch);
        context.startActivity(intent);
    }

    /**
     * Opens the page with a complete detail object, so initVM skips the detail request.
     */
    public static void startWithAppDetail(Context context, AppDetailJson appDetail, boolean forSearch) {
        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.putExtra("APP_DETAIL", appDetail);
        intent.putExtra("FOR_SEARCH", forSearch);
        context.startActivity(intent);
    }

    /**
     * Opens the page from an id only; initVM reads it with a default of 0 if it is missing.
     */
    public static void startWithAppId(Context context, int appId, boolean forSearch) {
        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.putExtra("APP_ID", appId);
        intent.putExtra("FOR_SEARCH", forSearch);
        context.startActivity(intent);
    }

    /**
     * Only a non-zero code gets past the first check; on that path the badge and rebate list are
     * applied from the view model's user info.
     */
    private void onUserInfoResult(int code, String errorMsg) {
        if (code == 0) {
            return;
        }
        AppUserInfo userInfo = ((AppDetailViewModel)viewModel).getUserInfo();

        // 设置福利标记
        if (userInfo != null && userInfo.tip != null) {
            showWelfareBadge(userInfo.tip.welfare);
        }

        // 设置返利列表
        if (userInfo != null && userInfo.rebateLogs != null && infoFragment != null) {
            infoFragment.setRebateLogs(userInfo.rebateLogs);
        }
    }

    /**
     * Shared by every user-info request, including the refresh on the event bus, so all of them go
     * through onUserInfoResult.
     */
    private ActivityViewModel.Callback callback = (code, msg) -> onUserInfoResult(code, msg);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app_detail);

        initView();
        initVM();
    }

    /**
     * Picks a loading path from the intent extras, checking APP_DETAIL first, then APP, then
     * APP_ID.
     */
    private void initVM() {
        bindViewModel(2, new AppDetailViewModel());
        ((AppDetailViewModel)viewModel).forSearch = getIntent().getBooleanExtra("FOR_SEARCH",false);
        // Detail loads report back through this callback; code 1 triggers rendering in
        // onViewModelChanged.
        viewModel.setCallback((code, msg) -> onViewModelChanged(code, msg));

        // With a full detail already in hand, the page renders at once and only the user info is
        // fetched.
        if (getIntent().hasExtra("APP_DETAIL")) {
            ((AppDetailViewModel)viewModel).setAppDetail((AppDetailJson) getIntent().getParcelableExtra("APP_DETAIL"));
            setupProperties(((AppDetailViewModel)viewModel).getAppDetail());
            setupTabs(((AppDetailViewModel)viewModel).getAppDetail());
            ((AppDetailViewModel)viewModel).loadUserInfo(bindToLifecycle(), callback);
            return;
        }

        if (getIntent().hasExtra("APP")) {
            AppJson appJson = getIntent().getParcelableExtra("APP");
            ((AppDetailViewModel)viewModel).setAppJson(appJson);
        } else {
            ((AppDetailViewModel)viewModel).setAppId(getIntent().getIntExtra("APP_ID", 0));
        }

        ((AppDetailViewModel)viewModel).loadAppDetail(bindToLifecycle());

        ((AppDetailViewModel)viewModel).loadUserInfo(bindToLifecycle(), callback);
    }

    /**
     * Codes other than 1 are ignored here.
     */
    private void onViewModelChanged(int code, String msg) {
        // 详情数据加载完成
        if (code == 1) {
            setupProperties(((AppDetailViewModel)viewModel).getAppDetail());
            setupTabs(((AppDetailViewModel)viewModel).getAppDetail());
        }
    }


    /**
     * One feature tag: an icon resource and its label, shown as a compound drawable in the
     * property list.
     */
    public static class PropertyItem {
        public PropertyItem(int iconRes, String name) {
            this.iconRes = iconRes;
            this.name = name;
        }

        int iconRes;
        String name;
    }

    /**
     * Builds the tag list from the detail's flags and shows at most five tags. Exactly one of the
     * Chinese and English tags is added, and exactly one network tag, so the list always holds 2
     * to 8 items. For example, with every flag true the eight tags are full VIP, GM, speed,
     * Chinese, free, recommended, no-Google and needs-network, and only the first five, up to
     * "free", are kept.
     */
    private void setupProperties(AppDetailJson app) {
        ArrayList<PropertyItem> properties = new ArrayList<>();

        if (app.isFullVip) {
            properties.add(new PropertyItem(R.mipmap.icon_full_vip, "满V版"));
        }

        if (app.isGm) {
            properties.add(new PropertyItem(R.mipmap.icon_gm, "GM版"));
        }

        if (app.isSpeed) {
            properties.add(new PropertyItem(R.mipmap.icon_speed, "加速版"));
        }

        if (app.isCN) {
            properties.add(new PropertyItem(R.mipmap.icon_cn, "中文"));
        }

        if (app.isFreeChange) {
            properties.add(new PropertyItem(R.mipmap.icon_free, "免费"));
        }

        if (app.isRecommend) {
            properties.add(new PropertyItem(R.mipmap.icon_zan, "推荐"));
        }

        if (app.isNotGoogle) {
            properties.add(new PropertyItem(R.mipmap.icon_google, "免谷歌"));
        }



        // The English tag is the opposite of isCN, so the two never appear together.
        if (!app.isCN) {
            properties.add(new PropertyItem(R.mipmap.icon_en, "英文"));
        }

        if (app.isNeedNetork) {
            properties.add(new PropertyItem(R.mipmap.icon_network, "需要网络"));
        } else {
            properties.add(new PropertyItem(R.mipmap.icon_no_net, "无需网络"));
        }


        ArrayList<PropertyItem> properties2 = new ArrayList<>();
        // Order of addition decides priority: tags added later are the first to be dropped.
        if (properties.size() > 5) {
            properties2.add(properties.get(0));
            properties2.add(properties.get(1));
            properties2.add(properties.get(2));
            properties2.add(properties.get(3));
            properties2.add(properties.get(4));
        } else {
            properties2.addAll(properties);
        }

        // The adapter only reads properties2, so clearing the source list does not affect what is
        // shown.
        properties.clear();


        binding.propertyList.setAdapter(new CommonAdapter<PropertyItem>(properties2, R.layout.layout_property) {
            @Override
            public void bindItem(ViewHolder holder, int position) {
                TextView textView = (TextView) holder.getView(R.id.property);
                textView.setText(properties2.get(position).name);
                textView.setCompoundDrawablesWithIntrinsicBounds(properties2.get(position).iconRes, 0, 0, 0);
            }
        });
    }

    private void initView() {
        setupToolbar();

        binding.favButton.setOnClickListener(v -> onFavClick(v));
    }

    /**
     * Checks run in order: fast repeat taps are ignored, logged-out users go to login, and the tap
     * is refused until user info exists, because isFav comes from it.
     */
    private void onFavClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (!UserManager.getInstance().isLogin()) {
            LoginNavigator.goLogin(this);
            return;
        }

        if (viewModel == null || ((AppDetailViewModel)viewModel).getUserInfo() == null) {
            ClickGuard2.showToast(this, "数据加载中,请稍后再点击!");
            return;
        }

        DingDialogHelper.showLoading(this, true);

        ActivityViewModel.Callback callback = (code, msg) -> onFavResult(code, msg);
        // Toggles according to the current state: a favourite is removed, otherwise it is added.
        if (((AppDetailViewModel)viewModel).getUserInfo().isFav) { // 当前已经收藏，所以即将取消收藏
            ((AppDetailViewModel)viewModel).cancelFavorite(bindToLifecycle(), callback);
        } else {
            ((AppDetailViewModel)viewModel).addFavorite(bindToLifecycle(), callback);
        }
    }

    /**
     * Runs for both add and cancel and for success or failure; it only closes the loading dialog
     * and shows the server message.
     */
    private void onFavResult(int code, String msg) {
        DingDialogHelper.dismissLoading();
        ClickGuard2.showToast(this, msg);
    }


    @SuppressLint("RestrictedApi")
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        setTitle("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }

        binding.toolbar.setNavigationIcon(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.day_white));
        binding.toolbar.setNavigationOnClickListener(v -> onNavigationClick(v));


        // 平移Toolbar，跳过状态栏
        int statusBarHeight = DensityUtils.getStatusBarHeight();
        ViewGroup.LayoutParams params = binding.toolbar.getLayoutParams();
        params.height += statusBarHeight;
        binding.toolbar.setLayoutParams(params);
        binding.toolbar.setTranslationY(statusBarHeight);

        binding.appBarLayout.addOnOffsetChangedListener(this);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * The offset is zero when the header is expanded and grows in magnitude as it collapses. Past
     * 192dp the app name and primary scrim are shown; below it the title is cleared and the scrim
     * color 0 makes it fully transparent.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        if (binding == null) {
            return;
        }

        if (Math.abs(offset) > DensityUtils.dpToPx(192)) {
            // Falls back to a generic title while the detail has not loaded.
            binding.titleText.setText(((AppDetailViewModel)viewModel).getAppDetail() == null ? "详情" : ((AppDetailViewModel)viewModel).getAppDetail().name);
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
        } else {
            binding.titleText.setText("");
            binding.collapsingToolbar.setContentScrimColor(0);
        }
    }

    /**
     * Builds the tabs once the detail is known, binds the download button to the app and wires the
     * comment and video buttons.
     */
    private void setupTabs(AppDetailJson appDetail) {
        downloadHelper.bind(binding.downloadButton, binding.downloadLayout, AppManage.getInstance().setApp(appDetail));

        String commentTitle;
        // Counts of 100 or more are capped, so 100 shows "99+" while 99 shows "(99)".
        if (appDetail.commentNum >= 100) {
            commentTitle = "评论(99+)";
        } else {
            commentTitle = "评论(" + appDetail.commentNum + ")";
        }

        // 既没有卡卷也没有通知时，不显示福利和交易界面。
        boolean cardsEmpty = appDetail.cards == null || appDetail.cards.size() == 0;
        boolean noticesEmpty = appDetail.notices == null || appDetail.notices.size() == 0;
        String titles[];
        // Two titles give only the info and comment tabs; four add welfare and trading, which is
        // why getItem's positions 2 and 3 are used only in that case.
        if (cardsEmpty && noticesEmpty) { // 没卡卷，也没通知，只有详情和评论
            titles = new String[] {"详情", commentTitle};
        } else { // 有卡卷，或者有通知
            titles = new String[]{"详情", commentTitle, "福利", "交易"};
        }

        // Kept in a field so user-info results can push rebate logs into this same instance.
        infoFragment = DetailInfoFm.newInstance(((AppDetailViewModel)viewModel).getAppDetail());


        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return infoFragment;
                } else if (position == 1) {
                    return DetailCommentFm.newInstance(appDetail);
                } else if (position == 2) {
                    return DetailGiftFm.newInstance(appDetail);
                } else if (position == 3){
                    return BuyAccountFm.newInstance(appDetail.id);
                }
                return new BaseListFragment();
            }
        };

        binding.viewPager.setAdapter(tabPagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(tabIndex);
        binding.commentButton.setOnClickListener(v -> onCommentClick(appDetail, v));

        setupVideoButton();

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The comment button is hidden on the welfare page only.
                if (position == 2) {
                    binding.commentButton.setVisibility(View.GONE);
                } else {
                    binding.commentButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // 设置返利列表
        AppUserInfo userInfo = ((AppDetailViewModel)viewModel).getUserInfo();
        if (userInfo != null && userInfo.rebateLogs != null) {
            infoFragment.setRebateLogs(userInfo.rebateLogs);
        }

        // 设置ui福利Badge
        if (userInfo != null && userInfo.tip != null) {
            showWelfareBadge(userInfo.tip.welfare);
        }
    }

    /**
     * Commenting requires the app to be installed when a package name is known; the installed
     * version name is passed to the comment page, or an empty string when the package name is
     * empty.
     */
    private void onCommentClick(AppDetailJson appDetail, View view) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (appDetail.packge != null && ApkInstaller.getInstance().getInstalledPackage(appDetail.packge) == null) {
            // 未安装，提示并退出评论。
            Toast.makeText(view.getContext(), "请先安装 " + appDetail.name, Toast.LENGTH_SHORT).show();
            return;
        }

        String versionName = "";
        if (!TextUtils.isEmpty(appDetail.packge) && ApkInstaller.getInstance().getInstalledPackage(appDetail.packge).versionName != null) {
            versionName = ApkInstaller.getInstance().getInstalledPackage(appDetail.packge).versionName;
        }
        CommentActivity.startForApp(view.getContext(), ((AppDetailViewModel)viewModel).getAppDetail().id, versionName);
    }

    /**
     * A tab count below 3 means there is no welfare tab to mark. The badge is created and placed
     * once; later calls only toggle its visibility.
     */
    public void showWelfareBadge(boolean state) {
        if (binding.tabLayout.getTabCount() < 3) { // 福利tab不存在时不显示Badge
            return;
        }

        if (badgeView == null) {
            badgeView = new BadgeView(this);
            badgeView.setHideOnNull(false);

            final View tabView = getTabView(2);
            if (tabView == null) {
                return ;
            }
            // Posted so the tab has been measured before its size is used to place the badge.
            tabView.post(() -> layoutBadge(tabView, state));
        }

        badgeView.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    /**
     * Places a small 9dp dot near the tab's centre, offset up and to the right using half the
     * tab's measured size. Text size 0 and empty text leave a bare dot.
     */
    private void layoutBadge(View tabView, boolean state) {
        badgeView.setTargetView(tabView);
        badgeView.setHideOnNull(false);

        int tabHeight = DensityUtils.pxToDp(tabView.getMeasuredHeight() / 2);
        int tabWidth = DensityUtils.pxToDp(tabView.getMeasuredWidth() / 2);
        badgeView.setMargins(0,tabHeight - DensityUtils.dpToPx(6),
                tabWidth - DensityUtils.dpToPx(12),0);
        badgeView.setHeight(DensityUtils.dpToPx(9));
        badgeView.setWidth(DensityUtils.dpToPx(9));
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 0);
        badgeView.setText("");

        badgeView.setVisibility(state ? View.VISIBLE : View.GONE);
    }

    /**
     * The video URL and title are read once here, when the tabs are set up, and captured by the
     * listener.
     */
    private void setupVideoButton() {
        String video = ((AppDetailViewModel)viewModel).getAppDetail().video;
        String title = ((AppDetailViewModel)viewModel).getAppDetail().name;
        binding.videoButton.setOnClickListener(v -> playVideo(video, title, v));
    }

    private void playVideo(String video, String title, View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        // Apps without a video ignore the tap.
        if (TextUtils.isEmpty(video)) {
            return;
        }

        JzvdStd.startFullscreen(this, JzvdStd.class, video, title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadHelper.unBind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Complaints need a loaded detail for its id; without it the tap is still consumed but
        // does nothing.
        if (item.getItemId() == R.id.action_complaint) {
            if (viewModel == null) {
                ClickGuard2.showToast(this, "数据加载中，请稍后");
                return true;
            }

            if (((AppDetailViewModel)viewModel).getAppDetail() != null) {
                AppFeedbackActivity.start(this, ((AppDetailViewModel)viewModel).getAppDetail().id);
            }
            return true;
        }

        if (item.getItemId() == R.id.action_share) {
            // The dialog and its three target buttons are built only on the first share tap.
            if (shareDialog == null) {
                View shareView = View.inflate(this, R.layout.layout_share, null);
                shareDialog = new AlertDialog.Builder(this)
                        .setTitle("分享")
                        .setView(shareView)
                        .create();

                shareView.findViewById(R.id.btn_qq).setOnClickListener(v -> shareQq(v));
                shareView.findViewById(R.id.btn_wx).setOnClickListener(v -> shareWechat(v));
                shareView.findViewById(R.id.btn_wx_quan).setOnClickListener(v -> shareMoments(v));
            }

            shareDialog.show();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    private void shareQq(View v) {
        shareTo(QQ.NAME);
    }

    private void shareWechat(View v) {
        shareTo(Wechat.NAME);
    }
    private void shareMoments(View v) {
        shareTo(WechatMoments.NAME);
    }

    /**
     * Each target button funnels here; the share uses the detail's id, logo, link, content and
     * name with a fixed suffix.
     */
    private void shareTo(String target) {
        if (ClickGuard2.isFastClick()) {
            return;
        }

        if (viewModel == null || ((AppDetailViewModel)viewModel).getAppDetail() == null) {
            return;
        }

        ShareUtils.share(((AppDetailViewModel)viewModel).getAppDetail().id,
                this, target, ((AppDetailViewModel)viewModel).getAppDetail().logo,
                ((AppDetailViewModel)viewModel).getAppDetail().shareUrl,
                ((AppDetailViewModel)viewModel).getAppDetail().content,
                ((AppDetailViewModel)viewModel).getAppDetail().name + "-示例应用");
    }

    /**
     * A fullscreen video consumes the back press first; only otherwise does the activity handle
     * it.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    /**
     * Stops any playing video whenever the page leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    /**
     * Reads the tab's private "mView" field by reflection to get its view. Returns null if the
     * field does not exist, and null is also returned when access is refused.
     */
    public View getTabView(int position) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        Field field = null;
        try {
            field = TabLayout.Tab.class.getDeclaredField("mView");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return null;
        }
        field.setAccessible(true);
        View view = null;
        try {
            view = (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Delivered on the main thread; reloads user info through the shared callback so the badge and
     * rebate list update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAppUserInfo(EventAty.RefreshAppUserInfo event) {
        if (event == null) {
            return;
        }

        ((AppDetailViewModel)viewModel).loadUserInfo(bindToLifecycle(), callback);
    }
}
