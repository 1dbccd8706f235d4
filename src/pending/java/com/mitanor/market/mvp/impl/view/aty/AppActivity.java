/*
 * Shows the details of one app, chosen by an int id carried in the starting intent. onCreate looks
 * the App up in the Fsm singleton. If it is not cached, the presenter loads it and onAppLoaded
 * calls populateViews; otherwise populateViews runs at once. populateViews fills the header and
 * property chips, then asks the presenter for details, whose arrival in onDetailLoaded builds the
 * tabbed pager and binds the download bar. App-bar scrolling switches the toolbar title between
 * "详情" and the app name, and EventBus handlers react to label, favourite and comment events
 * between onCreate and onDestroy.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.conf.Define;
import com.mitanor.market.domain.event.EventApp;
import com.mitanor.market.domain.event.EventAty;
import com.mitanor.market.domain.event.EventComment;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.Fsm;
import com.mitanor.market.mvp.impl.view.fm.app.AppCommentFm;
import com.mitanor.market.mvp.impl.view.fm.app.AppDetailFm;
import com.mitanor.market.ui.FlowListView;
import com.mitanor.market.ui.appdetail.CommentActivity;
import com.mitanor.market.ui.appdetail.DownloadBar;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppCardsFmBuilder;
import com.mitanor.market.mvp.impl.view.fm.app.AppCommentFmBuilder;
import com.mitanor.market.mvp.impl.view.fm.app.AppDetailFmBuilder;
import unnamed.AppPagerAdapter;
import unnamed.AppPresenter;
import unnamed.AppPresenterImpl;
import unnamed.AppView;
import unnamed.BaseActivity;
import unnamed.BasePresenter;
import unnamed.ColorPalette;
import com.mitanor.market.util.Phone;
import unnamed.FavoriteApi;
import unnamed.FlowListAdapter;
import unnamed.ImageAnimation;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.ImageTransformation;
import unnamed.LoadedDrawable;
import unnamed.LogoTransformation;
import unnamed.NetworkUtil;
import unnamed.ResourceUtil;

public class AppActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, ViewPager.OnPageChangeListener, AppView
{

    /**
     * Null until Fsm has this app cached. populateViews and onAppLoaded re-read it by appId rather
     * than trusting the value from onCreate.
     */
    private App app;

    @Bind (R.id.app_detail_tab)
    TabLayout   tabLayout;
    @Bind (R.id.app_detail_pager)
    ViewPager   viewPager;
    @Bind (R.id.app_detail_info_logo)
    ImageView   appLogo;
    @Bind (R.id.app_detail_info_title)
    TextView    appTitle;
    @Bind (R.id.app_detail_info_type)
    TextView    appType;
    @Bind (R.id.app_detail_info_download_num)
    TextView    appDownloadNum;
    @Bind (R.id.app_detail_info_version)
    TextView    appVer;
    @Bind (R.id.app_detail_info_size)
    TextView    appSize;
    @Bind (R.id.app_detail_info_date)
    TextView    appUpdateDate;
    @Bind (R.id.app_detail_info_property)
    ViewStub    appProperty;
    @Bind (R.id.app_detail_download_bar)
    DownloadBar downloadBar;
    @Bind (R.id.rl_top)
    RelativeLayout         rlTop;
    @Bind (R.id.app_bar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @Bind (R.id.app_detail_toolbar_title)
    TextView                toolbarTitle;
    @Bind (R.id.loading)
    CircleProgressBar loading;
    @Bind (R.id.app_detail_toolbar)
    Toolbar           toolbar;
    @Bind (R.id.app_bar)
    AppBarLayout      appBar;
    @Bind (R.id.content_layout)
    CoordinatorLayout contentLayout;

    /**
     * Last value received in ag. onResume replays it into downloadBar, so the bar's state is
     * restored after a pause.
     */
    private int barOffset;

    private AppDetailFm detailFragment;
    private AppCommentFm commentFragment;

    private ViewGroup propertyContainer;
    /**
     * Comes from the "app_id" extra, and is 0 when the extra is missing.
     */
    private int appId;
    // 标题显示的滚动阈值
    private int        titleThreshold;
    // 当前显示
    private boolean    titleShown;

    /**
     * Delegates to createAppPresenter, which wraps this.app as it stands at the time of the call.
     * onCreate assigns app before super.onCreate runs.
     */
    @Override
    @NonNull
    public BasePresenter createPresenter()
    {
        return createAppPresenter();
    }

    /**
     * The "app_id" key must match the one read in onCreate.
     */
    public static void start (Context context, int appId)
    {
        Intent intent = new Intent(context, AppActivity.class);
        intent.putExtra("app_id", appId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        // appId and app are set before super.onCreate, so they are already available to anything
        // the base class does during its own onCreate.
        appId = getIntent().getIntExtra("app_id", 0);
        app = Fsm.getInstance().getApp(appId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);
        // Must follow setContentView, because the binder looks up every required view in the
        // inflated layout and fails if one is missing.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy. The @Subscribe methods below receive events
        // only between these two calls.
        EventBus.getDefault().register(this);

        if (!NetworkUtil.isConnected())
        {
            Toast.makeText(this, "请连接网络后查看", Toast.LENGTH_SHORT).show();
            finish();
        }
        this.toolbarTitle.setText("详情");

        // With no cached App, the presenter fetches it and onAppLoaded fills the views later.
        // Otherwise the views are filled now.
        if (app == null)
        {
            ((AppPresenter) presenter).loadApp(appId);
        }
        else
        {
            populateViews();
        }

    }

    @Override
    protected void onStart ()
    {
        super.onStart();
        // firstStart limits these padding changes to the first onStart. Repeating them on every
        // restart would add the status bar height again each time.
        if (firstStart)
        {
            // From API 19 on, rlTop's top padding grows by the status bar height. For example,
            // 16px of padding with a 24px bar becomes 40px, which keeps the header content below
            // the bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            {
                ViewGroup.LayoutParams lp = rlTop.getLayoutParams();
                if (lp != null)
                {
                    int statusBarHeight = Phone.getStatusBarHeight(this);
                    int oldPadding = rlTop.getPaddingTop();
                    rlTop.setPadding(0, oldPadding + statusBarHeight, 0, 0);
                    rlTop.setLayoutParams(lp);
                }
            }

            // Only on API 19 and 20, the toolbar is also made taller by the bar height and shifted
            // down by the same amount.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            {
                int statusBarHeight = Phone.getStatusBarHeight(this);
                ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
                layoutParams.height += statusBarHeight;
                toolbar.setLayoutParams(layoutParams);
                toolbar.setTranslationY(statusBarHeight);
            }
            firstStart = false;
        }
    }

    private void populateViews ()
    {
        // Re-read because the App may have been loaded after onCreate. Everything below
        // dereferences app.json, so app must be non-null by this point.
        app = Fsm.getInstance().getApp(appId);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        this.toolbar.setNavigationOnClickListener(this::onBackClick);
        // The logo loads asynchronously. The callback checks appLogo because unbind in onDestroy
        // nulls it. The same image then supplies the gradient for the collapsing toolbar.
        ImageLoader.with(this).load(app.json.logoUrl)
                                            .placeholder(R.mipmap.not_loadimage_placeholder)
                                            .error(R.mipmap.not_loadimage_placeholder)
                                            .transform(new ImageTransformation[]{new LogoTransformation(AppActivity.this)})
                                            .into(new ImageTarget <LoadedDrawable>()
                                            {
                                                @Override
                                                public void onResourceReady (LoadedDrawable loadedImage, ImageAnimation <? super LoadedDrawable> animation)
                                                {
                                                    if (appLogo != null)
                                                    {
                                                        appLogo.setImageDrawable(loadedImage);
                                                        toolbarLayout.setBackground(buildBackground(
                                                                ResourceUtil.drawableToBitmap(loadedImage)));
                                                    }
                                                }
                                            });
        this.appTitle.setText(app.json.name);
        this.appType.setText(app.json.typeName);
        this.appDownloadNum.setText(app.downloadCount());
        this.appVer.setText(app.json.verName);
        this.appSize.setText(app.fileSize());
        this.appUpdateDate.setText(app.getDate("yyyy-MM-dd"));

        // The chips depend only on app state flags. The presenter's detail result arrives later
        // through onDetailLoaded.
        setupProperties();

        ((AppPresenter) presenter).loadDetail();

    }

    private void onBackClick (View v)
    {
        onBackPressed();
    }

    /**
     * Reads app.detail, so it runs from onDetailLoaded. The pager gets the detail and comment
     * fragments, and a third cards fragment only when cardsNum is above 0. For example, cardsNum 0
     * gives two pages and cardsNum 4 gives three.
     */
    private void setupTabs ()
    {
        String[] titles = Define.getAppDetailTitles(app.json.commentNum, app.detail.cardsNum);
        // 应用详情
        detailFragment = new AppDetailFmBuilder(this.appId).build();
        // 评论
        commentFragment = new AppCommentFmBuilder(this.appId).build();
        Fragment[] fragments = {detailFragment, commentFragment};
        // add a tab for each title
        for (String title : titles)
        {
            this.tabLayout.a(this.tabLayout.newTab().b(title));
        }
        // add the cards page when the app has cards
        if (null != app.detail)
        {
            if (app.detail.cardsNum > 0)
            {
                fragments = new Fragment[]{detailFragment, commentFragment, new AppCardsFmBuilder(this.appId).build()};
            }
        }
        // setup page adapter
        this.viewPager.setAdapter(new AppPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // Linking the tabs to the pager after the adapter is set lets tab selection and page
        // swiping follow each other.
        this.tabLayout.setupWithViewPager(viewPager);

        // listen for page changes
        this.viewPager.a(this);

    }

    /**
     * Takes a start colour and an end colour from the logo bitmap's palette, passing black as the
     * default for each. It draws them as a gradient from bottom-right to top-left.
     */
    @NonNull
    private GradientDrawable buildBackground (Bitmap bitmap)
    {
        ColorPalette palette = ColorPalette.from(bitmap).generate();
        int[] colors = new int[2];
        colors[0] = palette.getStartColor(Color.BLACK);
        colors[1] = palette.getEndColor(Color.BLACK);
        return new GradientDrawable(GradientDrawable.Orientation.BR_TL, colors);
    }

    @Override
    protected void onResume ()
    {
        super.onResume();
        // Measuring appTitle with unspecified specs gives its unconstrained height, even before
        // layout. The threshold is that height plus Phone.dip2px(5f). For example, a 60px title
        // with dip2px returning 15 gives 75px of collapse before the title switches.
        int undefined = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        appTitle.measure(undefined, undefined);
        titleThreshold = appTitle.getMeasuredHeight() + Phone.dip2px(5f);
        appBar.a(this);
        // Replays the last stored barOffset, so the download bar shows the right state after
        // returning from a pause.
        downloadBar.updateState(barOffset);

    }

    @Override
    protected void onPause ()
    {
        super.onPause();
        // Mirrors the appBar.a(this) call in onResume, so each resume and pause cycle makes one
        // call of each.
        appBar.b(this);
    }

    /**
     * A ViewStub can be inflated only once. The inflated container is therefore cached here, and
     * later calls reuse it instead of inflating again.
     */
    private ViewGroup getPropertyContainer ()
    {
        if (propertyContainer == null)
        {
            propertyContainer = (ViewGroup) appProperty.inflate();
        }

        return propertyContainer;
    }

    /**
     * Each of the three if/else pairs (language, network and Google) always adds one chip. The
     * free chip (state 6) and the no-ad chip (state 9) are optional, so the list holds three to
     * five items.
     */
    private void setupProperties ()
    {
        final FlowListView flowList = (FlowListView) this.getPropertyContainer().findViewById(R.id.flow_list);

        final List <PropertyItem> items = new ArrayList <>();
        if (this.app.isState(7))
        {
            PropertyItem itemZh = new PropertyItem();
            itemZh.textRes = R.string.app_detail_info_property_lang_zh;
            itemZh.iconRes = R.mipmap.ic_chinese;
            items.add(itemZh);

        }
        else
        {
            PropertyItem itemEn = new PropertyItem();
            itemEn.textRes = R.string.app_detail_info_property_lang_en;
            itemEn.iconRes = R.mipmap.ic_chinese;
            items.add(itemEn);
        }

        if (this.app.isState(6))
        {
            PropertyItem itemFree = new PropertyItem();
            itemFree.textRes = R.string.app_detail_info_property_free_charge;
            itemFree.iconRes = R.mipmap.ic_free;
            items.add(itemFree);
        }

        if (this.app.isState(9))
        {
            PropertyItem itemNoAdvert = new PropertyItem();
            itemNoAdvert.textRes = R.string.app_detail_info_property_not_advert;
            itemNoAdvert.iconRes = R.mipmap.ic_no_ad;
            items.add(itemNoAdvert);
        }

        if (this.app.isState(10))
        {
            PropertyItem itemNetwork = new PropertyItem();
            itemNetwork.textRes = R.string.app_detail_info_property_network;
            itemNetwork.iconRes = R.mipmap.ic_wifi;
            items.add(itemNetwork);
        }
        else
        {
            PropertyItem itemNetwork = new PropertyItem();
            itemNetwork.textRes = R.string.app_detail_info_property_not_network;
            itemNetwork.iconRes = R.mipmap.ic_no_wifi;
            items.add(itemNetwork);
        }

        if (this.app.isState(8))
        {
            PropertyItem itemNoGoogle = new PropertyItem();
            itemNoGoogle.textRes = R.string.app_detail_info_property_not_google;
            itemNoGoogle.iconRes = R.mipmap.ic_no_google;
            items.add(itemNoGoogle);
        }
        else
        {
            PropertyItem itemNoGoogle = new PropertyItem();
            itemNoGoogle.textRes = R.string.app_detail_info_property_need_google;
            itemNoGoogle.iconRes = R.mipmap.ic_need_google;
            items.add(itemNoGoogle);
        }

        // The adapter reads the same final list by index, so the list must stay unchanged after
        // setAdapter. Each row shows its text resource with the icon drawn to its left.
        FlowListAdapter <PropertyItem> adapter = new FlowListAdapter <PropertyItem>(items, R.layout.layout_property)
        {

            @Override
            protected void bindView (ViewHolder holder, int index)
            {
                TextView tv = (TextView) holder.getView(R.id.property);
                tv.setText(AppActivity.this.getResources().getString(items.get(index).textRes));
                tv.setCompoundDrawablesWithIntrinsicBounds(items.get(index).iconRes, 0, 0, 0);
            }

        };
        flowList.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.app_detail, menu);
        // Returning true makes the inflated menu visible. Any selected item goes to
        // onOptionsItemSelected.
        return true;
    }

    @Override
    protected void onDestroy ()
    {
        // Unbinding nulls the view fields, which the logo callback's null check depends on.
        // Unregistering stops any further event delivery to this activity.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

        detailFragment = null;
        commentFragment = null;
    }

    /**
     * Create a presenter which specify the app
     */
    @NonNull
    public AppPresenter createAppPresenter ()
    {
        return new AppPresenterImpl(this.app);
    }

    /**
     * Layout property item
     */
    public static class PropertyItem
    {
        /**
         * Both are resource ids: iconRes is a drawable shown beside the text, and textRes is a
         * string looked up in bindView.
         */
        int iconRes;
        int textRes;
    }

    // view 相关回调
    @Override
    public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
    {

    }

    /**
     * Ignored until app is known. Otherwise the value is stored in barOffset so that onResume can
     * replay it, and it is pushed to the download bar immediately.
     */
    @Override
    public void ag (int state)
    {
        if (app != null)
        {
            this.barOffset = state;
            this.downloadBar.updateState(barOffset);
        }
    }

    @Override
    public void af (int position)
    {

    }

    /**
     * Runs the two steps that need the loaded detail: setupTabs reads app.detail, and the download
     * bar is bound to this activity and app.
     */
    @Override
    public void onDetailLoaded ()
    {
        setupTabs();
        downloadBar.bind(this, app);
    }

    /**
     * Swaps the spinner and the pager: true shows the spinner and hides the pager, and false does
     * the reverse.
     */
    @Override
    public void showLoading (boolean refreshing)
    {
        loading.setVisibility(refreshing ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(refreshing ? View.GONE : View.VISIBLE);
    }

    /**
     * On success, re-reads the now cached App and fills the views. On failure, shows a toast and
     * closes the screen.
     */
    @Override
    public void onAppLoaded (boolean complete)
    {
        if (complete)
        {
            this.app = Fsm.getInstance().getApp(appId);
            populateViews();
        }
        else
        {
            Toast.makeText(this, "暂无该app信息", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onError (Throwable errorMsg)
    {

    }

    /**
     * verticalOffset is 0 when the bar is expanded and negative as it collapses, so its absolute
     * value is compared. titleShown ensures the title text changes only when the threshold is
     * crossed. For example, with a threshold of 75, an offset of -80 shows the app name and -70
     * restores "详情".
     */
    @Override
    public void onOffsetChanged (AppBarLayout appBarLayout, int verticalOffset)
    {
        if (!titleShown && Math.abs(verticalOffset) >= titleThreshold)
        {
            // If app or its json is missing, neither the title nor titleShown changes, so a later
            // offset tries again.
            if (app != null && app.json != null)
            {
                toolbarTitle.setText(app.json.name);
                titleShown = true;
            }
        }
        else if (titleShown && Math.abs(verticalOffset) < titleThreshold)
        {
            toolbarTitle.setText("详情");
            titleShown = false;
        }
    }



    /**
     * Read in onStart. It stays true only until the first onStart has applied the status bar
     * adjustments.
     */
    public boolean firstStart = true;

    /*tencent*/
    private IUiListener shareListener = new IUiListener()
    {
        @Override
        public void onComplete (Object object)
        {
            Toast.makeText(AppActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onError (UiError uiError)
        {
            Toast.makeText(AppActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel ()
        {
            Toast.makeText(AppActivity.this, "分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Delivered on the main thread. Opens LabelActivity for the label carried by the event.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void startLabelAty (EventAty.Label label)
    {
        LabelActivity.start(this, label.label);
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void favApp (EventApp.Fav fav)
    {
        // Events are ignored until app is loaded, and so are events for any other app id.
        if (this.app != null && fav.appId == this.app.json.id)
        {
            this.downloadBar.setFav(fav.isFav);
        }
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void comment (EventComment.ToUser user)
    {
        // Commenting requires a bound OAuth account or a phone number. When bindOauth is 0 and the
        // phone is empty, a toast is shown and nothing opens.
        if (FavoriteApi.user.json.bindOauth == 0 &&
            TextUtils.isEmpty(FavoriteApi.user.json.phone))
        {
            Toast.makeText(this, "登录并安装游戏后可评论", Toast.LENGTH_SHORT).show();
            return;
        }
        // The reply target is replyId when it is non-zero, else the comment's own id. For example,
        // replyId 0 with id 42 passes 42, while replyId 17 passes 17.
        CommentActivity.start(this, user.json.appId,
                                user.json.user.name,
                                user.json.replyId != 0 ? user.json.replyId : user.json.id);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        // Any menu item opens LocalActivity with the argument 1 and is reported as handled.
        LocalActivity.start(this, 1);

        return true;
    }

}
