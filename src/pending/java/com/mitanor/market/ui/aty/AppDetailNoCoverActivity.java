/*
 * Shows one app's detail page. The app arrives in the intent as a full detail object, a summary
 * object or just an id, and AppDetailViewModel loads any missing detail plus the user's info for
 * this app. Property tags, the download button and a tab pager are filled from that data. Detail
 * and user info come back through separate callbacks in either order, so both bindDetail and
 * onWelfareResult push rebate logs into the shared infoFragment and update the welfare badge. The
 * toolbar title follows the app bar's collapse offset, and the menu opens a complaint screen or a
 * share dialog.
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
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.Jzvd;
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
import com.mitanor.market.ui.style.DetailDownloadHelper;
import com.mitanor.market.ui.widget.BadgeView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tac.android.base.adapter.TabPagerAdapter;
import tac.android.base.aty.BaseActivity;
import tac.android.base.fm.BaseListFragment;

import unnamed.ActivityAppDetailNoCoverBinding;
import unnamed.ActivityViewModel;
import unnamed.AppDetailViewModel;
import unnamed.ApkInstaller;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DensityUtils;
import unnamed.DingDialogHelper;
import unnamed.LoginNavigator;
import unnamed.PropertyAdapter;
import unnamed.ShareUtils;
import unnamed.UserManager;

/**
 * Listens to its own app bar so onOffsetChanged can swap the toolbar title between a generic label
 * and the app name.
 */
public class AppDetailNoCoverActivity extends BaseActivity<ActivityViewModel, ActivityAppDetailNoCoverBinding>
    implements AppBarLayout.OnOffsetChangedListener {
  /**
   * Page selected when the pager is bound; it stays 0 here, so the detail tab opens first.
   */
  private int defaultTab = 0;
  /**
   * Status bar height, used to push the header view below the status bar.
   */
  private int height;
  /**
   * Collapse threshold for the title swap, taken from the toolbar's layout height.
   */
  private int toolbarHeight;
  private AlertDialog shareDialog;
  /**
   * Kept in a field so user info that arrives after the pager is built can still reach the detail
   * tab.
   */
  private DetailInfoFm infoFragment;
  private DetailDownloadHelper downloadHelper = new DetailDownloadHelper();
  /**
   * Created on the first showBadge call that finds a welfare tab, then reused.
   */
  private BadgeView badgeView;
  /**
   * Shared by every user-info load, both the initial one and those triggered by refresh events.
   */
  private ActivityViewModel.Callback loadCallback = this::onWelfareResult;

  public static void start(Context context, AppJson appJson, boolean forSearch) {
    Intent intent = new Intent(context, AppDetailNoCoverActivity.class);
    intent.putExtra("APP", appJson);
    intent.putExtra("FOR_SEARCH", forSearch);
    context.startActivity(intent);
  }

  public static void startWithDetail(Context context, AppDetailJson appDetailJson, boolean forSearch) {
    Intent intent = new Intent(context, AppDetailNoCoverActivity.class);
    intent.putExtra("APP_DETAIL", appDetailJson);
    intent.putExtra("FOR_SEARCH", forSearch);
    context.startActivity(intent);
  }

  /**
   * Only the id travels here, so initVM must fetch the full detail before anything is shown.
   */
  public static void startById(Context context, int id, boolean forSearch) {
    Intent intent = new Intent(context, AppDetailNoCoverActivity.class);
    intent.putExtra("APP_ID", id);
    intent.putExtra("FOR_SEARCH", forSearch);
    context.startActivity(intent);
  }

  /** 用户信息加载回调，设置小红点和返利记录 */
  private void onWelfareResult(int status, String msg) {
    // A status of 0 leaves the badge and rebate logs untouched.
    if (status == 0) {
      return;
    }
    AppUserInfo appUserInfo = ((AppDetailViewModel) viewModel).getAppUserInfo();
    // Only a true welfare flag turns the badge on here; a false flag leaves it as bindDetail set
    // it.
    if (appUserInfo != null && appUserInfo.tip != null && appUserInfo.tip.welfare) {
      showBadge(appUserInfo.tip.welfare);
      if (infoFragment != null) {
        infoFragment.setRebateLogs(appUserInfo.rebateLogs);
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The layout is set before initVM because a full detail extra makes initVM bind views
    // synchronously.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_app_detail_nocover);
    initView();
    initVM();
  }

  private void initVM() {
    // Every later cast of viewModel to AppDetailViewModel relies on this instance.
    bindViewModel(2, new AppDetailViewModel());
    ((AppDetailViewModel) viewModel).forSearch = getIntent().getBooleanExtra("FOR_SEARCH", false);
    viewModel.setCallback(this::onDetailLoaded);

    // With a full detail object the page renders at once and only the user info is fetched.
    if (getIntent().hasExtra("APP_DETAIL")) {
      ((AppDetailViewModel) viewModel)
          .setAppDetail((AppDetailJson) getIntent().getParcelableExtra("APP_DETAIL"));
      buildTags(((AppDetailViewModel) viewModel).getAppDetail());
      bindDetail(((AppDetailViewModel) viewModel).getAppDetail());
      ((AppDetailViewModel) viewModel).load(bindToLifecycle(), loadCallback);
    } else {
      // A summary object takes priority over an id; a missing id falls back to 0.
      if (getIntent().hasExtra("APP")) {
        AppJson appJson = getIntent().getParcelableExtra("APP");
        ((AppDetailViewModel) viewModel).setAppJson(appJson);
      } else {
        ((AppDetailViewModel) viewModel).setAppId(getIntent().getIntExtra("APP_ID", 0));
      }
      ((AppDetailViewModel) viewModel).loadDetail(bindToLifecycle());
      ((AppDetailViewModel) viewModel).load(bindToLifecycle(), loadCallback);
    }
  }

  private void onDetailLoaded(int status, String msg) {
    // Only status 1 builds the page; any other status leaves the tags and tabs empty.
    switch (status) {
      case 1:
        buildTags(((AppDetailViewModel) viewModel).getAppDetail());
        bindDetail(((AppDetailViewModel) viewModel).getAppDetail());
        break;
    }
  }

  /**
   * 构造app的属性列表，包括：免费、GM版、推荐等
   *
   * @param detail DetailApp
   */
  private void buildTags(AppDetailJson detail) {
    // Tags are collected in a fixed order and later cut to the first five. For example, GM,
    // Chinese, recommended and needs-network gives four tags, all shown.
    List<PropertyItem> properties = new ArrayList<>();
    if (detail.isFullVip) {
      properties.add(new PropertyItem(R.mipmap.icon_full_vip, "满V版"));
    }
    if (detail.isGm) {
      properties.add(new PropertyItem(R.mipmap.icon_gm, "GM版"));
    }
    if (detail.isSpeed) {
      properties.add(new PropertyItem(R.mipmap.icon_speed, "加速版"));
    }
    if (detail.isCN) {
      properties.add(new PropertyItem(R.mipmap.icon_cn, "中文"));
    }
    if (detail.isFreeChange) {
      properties.add(new PropertyItem(R.mipmap.icon_free, "免费"));
    }
    if (detail.isRecommend) {
      properties.add(new PropertyItem(R.mipmap.icon_zan, "推荐"));
    }
    if (detail.isNotGoogle) {
      properties.add(new PropertyItem(R.mipmap.icon_google, "免谷歌"));
    }
    // Exactly one language tag is added, because the Chinese and English checks are complementary.
    if (!detail.isCN) {
      properties.add(new PropertyItem(R.mipmap.icon_en, "英文"));
    }
    // A network tag is always added, so the list is never empty.
    if (detail.isNeedNetork) {
      properties.add(new PropertyItem(R.mipmap.icon_network, "需要网络"));
    } else {
      properties.add(new PropertyItem(R.mipmap.icon_no_net, "无需网络"));
    }
    int maxPropertyCount = 5;
    // 只显示前5个
    List<PropertyItem> propertiesDisplay = new ArrayList<>();
    // With eight tags (every flag set plus needs-network), indexes 0 to 4 are kept and the speed,
    // free-change and network tags beyond them are dropped.
    if (properties.size() > maxPropertyCount) {
      propertiesDisplay.add(properties.get(0));
      propertiesDisplay.add(properties.get(1));
      propertiesDisplay.add(properties.get(2));
      propertiesDisplay.add(properties.get(3));
      propertiesDisplay.add(properties.get(4));
    } else {
      propertiesDisplay.addAll(properties);
    }
    // Clearing the source list does not affect the adapter, which reads propertiesDisplay.
    properties.clear();
    binding
        .propertyList.setAdapter(
            new PropertyAdapter<PropertyItem>(propertiesDisplay, R.layout.layout_property) {
              @Override
              public void bindItem(ViewHolder holder, int position) {
                TextView tv = (TextView) holder.findView(R.id.property);
                tv.setText(propertiesDisplay.get(position).name);
                // Each tag's icon is drawn to the left of its text.
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    propertiesDisplay.get(position).iconRes, 0, 0, 0);
              }
            });
  }

  private void initView() {
    initToolbar();

    binding.favView.setOnClickListener(this::onFavClick);
  }

  private void onFavClick(View v) {
    if (ClickGuard2.isFastClick()) {
      return;
    }

    // A user who is not logged in is sent to login, and the favourite request is not made.
    if (!UserManager.getInstance().isLogin()) {
      LoginNavigator.toLogin(this);
      return;
    }

    // The current favourite state comes from user info, so the toggle is refused with a toast
    // until that has loaded.
    if (viewModel != null && ((AppDetailViewModel) viewModel).getAppUserInfo() != null) {
      // The progress dialog is closed in onFavResult, whatever the outcome.
      DingDialogHelper.show(this, true);
      ActivityViewModel.Callback callback = this::onFavResult;
      boolean isFav = ((AppDetailViewModel) viewModel).getAppUserInfo().isFav;
      if (isFav) {
        ((AppDetailViewModel) viewModel).cancelFavorite(bindToLifecycle(), callback);
      } else {
        ((AppDetailViewModel) viewModel).addFavorite(bindToLifecycle(), callback);
      }
    } else {
      ClickGuard2.showToast(this, "数据加载中,请稍后再点击!");
    }
  }

  private void onFavResult(int status, String msg) {
    DingDialogHelper.dismiss();
    ClickGuard2.showToast(this, msg);
  }

  @SuppressLint("RestrictedApi")
  private void initToolbar() {
    setSupportActionBar(binding.toolbar);
    setTitle("");
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(true);
      // The restricted-API call is why initToolbar carries the lint suppression.
      getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
    }
    binding.toolbar.setNavigationIcon(
        ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.day_white));
    binding.toolbar.setNavigationOnClickListener(this::onBackClick);

    // Stored status bar height is applied as a downward shift of the header.
    height = DensityUtils.getStatusBarHeight();
    toolbarHeight = binding.toolbar.getLayoutParams().height;
    binding.headerView.setTranslationY(height);
    binding.appBarLayout.addOnOffsetChangedListener(this);
  }

  private void onBackClick(View v) {
    onBackPressed();
  }

  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // The toolbar colour is reapplied on every offset change.
    if (binding.toolbar != null) {
      binding.toolbar.setBackgroundColor(ViewTintUtils.getColor(R.color.colorPrimary));
    }
    // 设置标题
    if (Math.abs(verticalOffset) > toolbarHeight) {
      binding.titleView.setText(
          ((AppDetailViewModel) viewModel).getAppDetail() == null ? "详情" : ((AppDetailViewModel) viewModel).getAppDetail().name);
    } else {
      binding.titleView.setText("详情");
    }
  }

  private void bindDetail(AppDetailJson detail) {
    downloadHelper.bind(
        binding.downloadButton,
        binding.downloadProgress,
        AppManage.getInstance().setApp(detail));
    // A comment count of 0 gives a bare 评论 tab title, while 12 gives 评论(12).
    String comment =
        "评论" + (detail.commentNum == 0 ? "" : ("(" + detail.commentNum + ")"));
    String[] titles;
    // A null list and an empty list both count as absent; the welfare tab appears only when cards
    // or notices exist.
    boolean noCard = detail.cards == null || detail.cards.size() == 0;
    boolean noNotice = detail.notices == null || detail.notices.size() == 0;
    if (noCard && noNotice) {
      titles = new String[] {"详情", comment};
    } else {
      titles = new String[] {"详情", comment, "福利"};
    }

    // A new detail fragment replaces the field on every bind, so later rebate logs go to the
    // current one.
    infoFragment = DetailInfoFm.newInstance(((AppDetailViewModel) this.viewModel).getAppDetail());
    // User info that loaded before the detail is applied here, since onWelfareResult may already
    // have run.
    AppUserInfo appUserInfo = ((AppDetailViewModel) viewModel).getAppUserInfo();
    if (appUserInfo != null && appUserInfo.rebateLogs != null) {
      infoFragment.setRebateLogs(appUserInfo.rebateLogs);
    }

    TabPagerAdapter pagerAdapter =
        new TabPagerAdapter(getSupportFragmentManager(), titles) {
          @Override
          public Fragment getItem(int position) {
            if (position == 0) {
              return infoFragment;
            } else if (position == 1) {
              return DetailCommentFm.newInstance(detail);
            } else if (position == 2) {
              return DetailGiftFm.newInstance(detail);
            }
            // Positions outside 0 to 2 get an empty list fragment.
            return new BaseListFragment();
          }
        };
    binding.viewPager.setAdapter(pagerAdapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);
    binding.viewPager.setCurrentItem(defaultTab);
    binding.viewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            // The comment button is hidden on the welfare tab and shown on the other two.
            if (position != 2) {
              binding.commentFab.show();
            } else {
              binding.commentFab.hide();
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });

    binding.commentFab.setOnClickListener(view -> onCommentClick(detail, view));

    // The badge is set here as well, in case user info arrived before the tabs existed.
    if (appUserInfo != null && appUserInfo.tip != null) {
      showBadge(appUserInfo.tip.welfare);
    }
  }

  private void onCommentClick(AppDetailJson detail, View v) {
    // 检测快速点击
    if (ClickGuard2.isFastClick()) {
      return;
    }

    // When the detail names a package that is not installed, commenting is refused with a toast.
    if (detail.packge != null
        && ApkInstaller.getInstance().getPackageInfo(detail.packge) == null) {
      Toast.makeText(v.getContext(), "请先安装 " + detail.name, Toast.LENGTH_SHORT).show();
    } else {
      // The installed version name goes with the comment; a detail without a package sends an
      // empty string.
      String version = detail.packge == null ? "" : ApkInstaller.getInstance().getPackageInfo(detail.packge).versionName;
      CommentActivity.startForApp(v.getContext(), ((AppDetailViewModel) viewModel).getAppDetail().id,
          version);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_detail, menu);

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The download helper is unbound when the activity is destroyed.
    downloadHelper.unBind();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_complaint) {
      // A null view model yields a toast, and the item still counts as handled.
      if (viewModel == null) {
        ClickGuard2.showToast(this, "数据加载中，请稍后");
        return true;
      }
      if (((AppDetailViewModel) viewModel).getAppDetail() != null) {
        AppFeedbackActivity.start(this, ((AppDetailViewModel) viewModel).getAppDetail().id);
      }
      return true;
    } else if (item.getItemId() == R.id.action_share) {
      // The share dialog and its button listeners are built once and reused on later taps.
      if (shareDialog == null) {
        View contentView = View.inflate(this, R.layout.layout_share, null);
        shareDialog =
            new AlertDialog.Builder(this).setTitle("分享").setView(contentView).create();

        contentView.findViewById(R.id.btn_qq).setOnClickListener(this::onShareQqClick);
        contentView.findViewById(R.id.btn_wx).setOnClickListener(this::onShareWechatClick);
        contentView.findViewById(R.id.btn_wx_quan).setOnClickListener(this::onShareMomentsClick);
      }

      shareDialog.show();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  private void onShareQqClick(View v) {
    shareTo(QQ.NAME);
  }

  private void onShareWechatClick(View v) {
    shareTo(Wechat.NAME);
  }

  private void onShareMomentsClick(View v) {
    shareTo(WechatMoments.NAME);
  }

  private void shareTo(String platForm) {
    if (ClickGuard2.isFastClick()) {
      return;
    }

    // Sharing is ignored until the detail has loaded.
    if (viewModel == null || ((AppDetailViewModel) viewModel).getAppDetail() == null) {
      return;
    }

    ShareUtils.share(
        ((AppDetailViewModel) viewModel).getAppDetail().id,
        this,
        platForm,
        ((AppDetailViewModel) viewModel).getAppDetail().logo,
        ((AppDetailViewModel) viewModel).getAppDetail().shareUrl,
        ((AppDetailViewModel) viewModel).getAppDetail().content,
        ((AppDetailViewModel) viewModel).getAppDetail().name + "-示例应用");
  }

  @Override
  public void onBackPressed() {
    // When the video player handles the back press itself, the activity stays open.
    if (Jzvd.backPress()) return;
    super.onBackPressed();
  }

  @Override
  public void onPause() {
    super.onPause();
    // All videos are released whenever the page pauses.
    Jzvd.releaseAllVideos();
  }

  public void showBadge(boolean isShow) {
    // Fewer than three tabs means there is no welfare tab to mark.
    if (binding.tabLayout.getTabCount() < 3) {
      return;
    }

    // Only the first call creates and positions the badge; later calls just toggle its visibility.
    if (badgeView == null) {
      badgeView = new BadgeView(this);
      badgeView.setHideOnNull(false);

      View v = getTabView(2);
      if (v == null) {
        return;
      }

      // Positioning is posted so the tab view has a measured size when its halves are used.
      v.post(() -> layoutBadge(v, isShow));
    }
    badgeView.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  private void layoutBadge(View v, boolean isShow) {
    badgeView.setTargetView(v);
    badgeView.setHideOnNull(false);
    // Badge margins are derived from half of the tab view's measured height and width, minus fixed
    // offsets.
    badgeView.setBadgeMargin(
        0,
        DensityUtils.pxToDp(v.getMeasuredHeight() / 2) - DensityUtils.dpToPx(6),
        DensityUtils.pxToDp(v.getMeasuredWidth() / 2) - DensityUtils.dpToPx(12),
        0);
    badgeView.setHeight(DensityUtils.dpToPx(9));
    badgeView.setWidth(DensityUtils.dpToPx(9));
    // A zero text size and empty text leave a plain 9 by 9 dot.
    badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 0);
    badgeView.setText("");
    badgeView.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  /**
   * 从TabLayout获取View对象
   *
   * @param index index
   * @return View
   */
  public View getTabView(int index) {
    // The tab's view is read through reflection from TabLayout.Tab's private field; a missing
    // field or failed access yields null.
    TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
    Field view = null;
    try {
      view = TabLayout.Tab.class.getDeclaredField("mView");
    } catch (NoSuchFieldException e) {
      e.printStackTrace();
      return null;
    }

    view.setAccessible(true);
    View mView = null;
    try {
      mView = (View) view.get(tab);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }
    return mView;
  }

  /**
   * The refresh event is handled on the main thread; it re-fetches user info and reuses the same
   * callback.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void refreshAppUserInfo(EventAty.RefreshAppUserInfo refreshAppUserInfo) {
    if (refreshAppUserInfo == null) return;
    ((AppDetailViewModel) viewModel).load(bindToLifecycle(), loadCallback);
  }

  /**
   * One tag in the property list, pairing an icon resource with its label.
   */
  public static class PropertyItem {
    int iconRes;
    String name;

    public PropertyItem(int iconRes, String name) {
      this.iconRes = iconRes;
      this.name = name;
    }
  }
}
