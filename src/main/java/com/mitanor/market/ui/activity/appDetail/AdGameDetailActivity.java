/*
 * Shows the detail page for one advertised game, received as a parcelable "ad_game_info" extra,
 * with an optional video, a screenshot gallery, a description dialog, privacy and permission web
 * links, a row of other advertised games and a download button. onCreate2 stores the item in
 * appJsonMultiVer and the view model; the later lifecycle hooks read it to fill the views, and
 * setupToolbar derives scrollThreshold, which onOffsetChanged uses to restyle the toolbar as the
 * app bar collapses. The static activityStack is shared by every instance and caps how many of
 * these pages stay open, because tapping an ad in the lower row calls openAdDetail and opens
 * another instance on top. The two bus handlers pass download refresh events to downloadHelper
 * only when the event id matches this page's item.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityAdGameDetailBinding;
import com.mitanor.market.databinding.ItemAppDetailGallerBinding;
import com.mitanor.market.databinding.ItemAppDetailGallerWBinding;
import com.mitanor.market.databinding.ItemRvAdGameDetailCompanyBinding;
import com.mitanor.market.download.ItemAdGameDownloadHelper;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.AppDetailTextBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.DrawableTintUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.appDetail.AdGameDetailVM;
import com.mitanor.market.widget.HorizontalItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.entity.LocalMedia;

import ads.recommend.AdManager;

import app.callback2.MediaFilter;
import app.prefs.PrefFileNames;
import app.storage2.NetworkUtils2;

import binding.CommonBindingAdapter;

import viewmodel.BaseVM;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.zip.CRC32;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Implements OnOffsetChangedListener so that setupToolbar can register the activity itself on the
 * app bar.
 */
public class AdGameDetailActivity extends BaseActivity<ActivityAdGameDetailBinding, AdGameDetailVM> implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Static, so it is shared by all open detail pages. initImmersionBar pushes each new page,
     * onBackPressed pops and onDestroy removes the instance; initImmersionBar also uses its size
     * to limit how many pages stay open.
     */
    public static final Stack<Activity> activityStack = new Stack<>();
    /**
     * Holds the item this page shows, read from the "ad_game_info" extra. Almost every
     * view-filling method dereferences it, so the activity must be started with that extra, as
     * openAdDetail does.
     */
    public AppJsonMultiVer appJsonMultiVer;
    /**
     * Created and bound to the download button in initView and unbound in onDestroy. The bus
     * handlers call it, so they rely on initView having already run.
     */
    public ItemAdGameDownloadHelper downloadHelper;
    /**
     * Collapse distance in pixels at which the toolbar switches style. setupToolbar sets it to the
     * status bar height when the game has no video, and to 200dp otherwise.
     */
    public int scrollThreshold;
    /**
     * Adds a 4dp gap to the right of every item. The gallery uses it together with a
     * HorizontalItemDecoration.
     */
    public RecyclerView.ItemDecoration spacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
            super.getItemOffsets(outRect, itemPosition, parent);
            // 每一项右边增加固定宽度
            outRect.set(0, 0, SizeUtils.dp2px(4.0F), 0);
        }
    };

    /**
     * Handles clicks from the views debounced in onViewReady. Privacy and permissions each open
     * WebviewActivity, passing a URL from the item's app info under "webViewLoadUrl" and a fixed
     * title under "webViewTitle"; the "more" view opens the description dialog.
     */
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.game_privacy://隐私
                Intent intent = new Intent(appContext, WebviewActivity.class);
                intent.putExtra("webViewLoadUrl", appJsonMultiVer.getAdGameInfo().getAppInfo().getPrivacy());
                intent.putExtra("webViewTitle", "隐私政策");
                startActivity(intent);
                break;
            case R.id.detail_permissions_num://权限
                Intent intent2 = new Intent(appContext, WebviewActivity.class);
                intent2.putExtra("webViewLoadUrl", appJsonMultiVer.getAdGameInfo().getAppInfo().getPermissions());
                intent2.putExtra("webViewTitle", "权限信息");
                startActivity(intent2);
                break;
            case R.id.idTvAppDescMore:
                showDescDialog();
                break;
        }
    }

    /**
     * Gives the toolbar arrow the same back handling as the system back key, by way of
     * hostActivity.
     */
    private void onBackClick2(View view) {
        hostActivity.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_game_detail;
    }

    @Override
    public int getTitleId() {
        return 215;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // If there are no extras, appJsonMultiVer stays null, and every later method that reads it
        // would then fail.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            appJsonMultiVer = extras.getParcelable("ad_game_info");
            viewModel.setAdGameInfo(appJsonMultiVer.getAdGameInfo());
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        String verStr = appJsonMultiVer.getAdGameInfo().getAppInfo().getVersion();
        // Strips the label prefix so only the value shows; for example, "版本：1.2.0" becomes
        // "1.2.0".
        binding.appVersion.setText(verStr.replace("版本：", ""));
        binding.gamePrivacy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        binding.permissionsNum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Single debouncing limits rapid repeat taps on each of these three views, which keeps
        // onViewClick from opening duplicate pages or dialogs.
        ClickUtils.applySingleDebouncing(new View[]{binding.appDescMore, binding.gamePrivacy, binding.permissionsNum}, v -> onViewClick(v));
    }

    @BusUtils.Bus(tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(Integer id) {
        // Every open detail page receives this sticky event, and only the page whose item id
        // matches refreshes its download registration.
        if (appJsonMultiVer.getId() == id) {
            downloadHelper.refreshDownloadRegister();

        }
    }

    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer id) {
        // Same id filter as above, so pages for other games ignore the event.
        if (appJsonMultiVer.getId() == id) {
            downloadHelper.refreshBusRegister();
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar
                .with(this);
        immersionBar.titleBar(binding.toolbar);
        // Dark status bar text in day mode and light text in night mode.
        immersionBar.statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f);
        immersionBar.init();
        // Caps the number of tracked pages. If three or more are already tracked, the most
        // recently pushed one (the top of the stack) is finished after 500ms and removed before
        // this page is pushed. For example, with A, B and C open, opening D finishes C and leaves
        // A, B, D.
        if (activityStack.size() >= 3) {
            Activity activity = activityStack.peek();
            new Handler().postDelayed(activity::finish, 500);
            activityStack.remove(activity);
        }
        activityStack.push(this);
    }

    /**
     * 加载应用截图
     */
    public final void loadScreenshots() {
        // Collects the screenshot URLs in their original order. The list position later serves as
        // the index into both the adapter items and the preview list.
        List<AdGameInfo.AppInfoDTO.ScreenshotListDTO> screenshotsList = appJsonMultiVer.getAdGameInfo().getAppInfo().getScreenshotList();
        List<String> screenshotsUrl = new ArrayList<>();
        for (int i = 0; i < screenshotsList.size(); i++) {
            screenshotsUrl.add(screenshotsList.get(i).getUrl());
        }
        // An empty list hides the gallery and returns before screenshotsUrl.get(0) below could
        // run.
        if (screenshotsUrl.size() == 0) {
            binding.galleryList.setVisibility(View.GONE);
            return;
        } else {
            binding.galleryList.setVisibility(View.VISIBLE);
        }
        ObservableList<String> items = new ObservableArrayList<>();
        items.addAll(screenshotsUrl);
        // 图片预览
        List<LocalMedia> localMedias = new ArrayList<>();
        for (String url : screenshotsUrl) {
            LocalMedia media = LocalMedia.generateHttpAsLocalMedia(url);
            localMedias.add(media);
        }
        // Sets a horizontal layout. Turning nested scrolling off stops the gallery from sending
        // its scrolls to the collapsing app bar.
        binding.galleryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (binding.galleryList.getItemDecorationCount() > 0) {
            binding.galleryList.removeItemDecorationAt(0);
        }

        binding.galleryList.addItemDecoration(new HorizontalItemDecoration(2,10));
        binding.galleryList.setNestedScrollingEnabled(false);
        binding.galleryList.addItemDecoration(spacingDecoration);
        // Loads the first screenshot as a bitmap, bypassing the memory cache, to choose the item
        // layout. The adapter is attached only inside onResourceReady, so the gallery stays empty
        // until that image arrives. For example, a 1920x1080 image selects the wide layout
        // item_app_detail_galler_w, while 1080x1920 selects item_app_detail_galler.
        Glide.with(appContext).asBitmap().load(screenshotsUrl.get(0)).skipMemoryCache(true).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource.getWidth() > resource.getHeight()) {
                    binding.galleryList.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailGallerWBinding, BaseVM, String>(R.layout.item_app_detail_galler_w, items, true) {
                        @Override
                        public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGallerWBinding> holder, String url, int position) {
                            super.onBindItemView(holder, url, position);
                            ShapeableImageView imgCover = holder.getBinding().imgCover;
                            // Global debouncing is shared across all covers, so only one preview
                            // opens at a time. The tapped position opens the preview at that
                            // image, and the cast holds because localMedias is created as an
                            // ArrayList.
                            ClickUtils.applyGlobalDebouncing(imgCover, view -> onImageClick(position, localMedias, view));
                        }

                        private void onImageClick(int position, List<LocalMedia> medias, View view) {
                            // The filter rejects nothing and onSelect does nothing, so the preview
                            // only displays the images.
                            PictureSelectUtils.previewImages(AdGameDetailActivity.this, position, false, null, (ArrayList<LocalMedia>) medias, new MediaFilter() {
                                @Override
                                public boolean test(Context context, LocalMedia media) {
                                    return false;
                                }

                                @Override
                                public void onSelect(int localPosition) {

                                }
                            });
                        }
                    });
                } else {
                    // Portrait branch, equal to the landscape one except for the item layout and
                    // the cover view's binding name.
                    binding.galleryList.setAdapter(new BaseRecylerViewBindingAdapter<ItemAppDetailGallerBinding, BaseVM, String>(R.layout.item_app_detail_galler, items, true) {
                        @Override
                        public void onBindItemView(BaseBindingViewHolder<ItemAppDetailGallerBinding> holder, String url, int position) {
                            super.onBindItemView(holder, url, position);
                            ShapeableImageView imgCover = holder.getBinding().cover;
                            ClickUtils.applyGlobalDebouncing(imgCover, view -> onImageClick(position, localMedias, view));
                        }

                        private void onImageClick(int position, List<LocalMedia> medias, View view) {
                            PictureSelectUtils.previewImages(AdGameDetailActivity.this, position, false, null, (ArrayList<LocalMedia>) medias, new MediaFilter() {
                                @Override
                                public boolean test(Context context, LocalMedia media) {
                                    return false;
                                }

                                @Override
                                public void onSelect(int localPosition) {

                                }
                            });
                        }
                    });
                }
            }
        });
    }

    /**
     * 显示应用描述信息对话框
     */
    public final void showDescDialog() {
        // Returns if the activity is finishing. It reuses a dialog already added under the tag and
        // skips the call if that dialog is visible, so repeated taps never stack two copies.
        if (hostActivity.isFinishing()) return;
        FragmentManager manager = getSupportFragmentManager();
        AppDetailTextBottomDialogFragment fragment = (AppDetailTextBottomDialogFragment) manager.findFragmentByTag("app_detail_desc_tag");
        if (fragment == null) {
            fragment = new AppDetailTextBottomDialogFragment();
        }
        if (fragment.isVisible()) return;
        Bundle bundle = new Bundle();
        // The dialog reads the text under the "app_desc" key.
        bundle.putString("app_desc", appJsonMultiVer.getAdGameInfo().getAppInfo().getApkDesc());
        fragment.setArguments(bundle);
        fragment.show(manager, "app_detail_desc_tag");
        // Runs the show transaction immediately, so a fast second tap finds the fragment by tag
        // and sees it visible.
        manager.executePendingTransactions();
    }

    /**
     * Fills the lower ad row from AdManager's home ad list. A null or empty list hides the whole
     * section.
     */
    public final void loadCompanyAds() {
        List<AdGameInfo> appList = AdManager.getInstance().getHomeAdGameList();
        if (appList == null || appList.size() == 0){
            binding.companyLayout.setVisibility(View.GONE);
            return;
        }else{
            binding.companyLayout.setVisibility(View.VISIBLE);
        }
        ObservableList<AdGameInfo> items = new ObservableArrayList<>();
        items.addAll(appList);
        binding.companyRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (binding.companyRecycler.getItemDecorationCount() > 0) {
            binding.companyRecycler.removeItemDecorationAt(0);
        }
        binding.companyRecycler.addItemDecoration(new HorizontalItemDecoration(10,10));
        binding.companyRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvAdGameDetailCompanyBinding, BaseVM, AdGameInfo>(R.layout.item_rv_ad_game_detail_company, items, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAdGameDetailCompanyBinding> holder, AdGameInfo adGameInfo, int position) {
                super.onBindItemView(holder, adGameInfo, position);
                // Inside this method, binding is the row's binding and hides the activity field of
                // the same name, so binding.companyLayout below refers to the row's view.
                ItemRvAdGameDetailCompanyBinding binding = holder.getBinding();
                // Sends a "show" tracking event each time a row is bound, including when a row is
                // bound again after scrolling back into view.
                AdManager.getInstance().trackAdEvent(adGameInfo.getShowUrl(), adGameInfo.getAdId(), "show", adGameInfo.getAppInfo().getPackageName(), adGameInfo.getAppInfo().getName());
                // Converts the ad into the type openAdDetail expects. A tap then records a click
                // and opens another instance of this page.
                AppJsonMultiVer appJsonMultiVer = AdManager.getInstance().convertToAppVersion(adGameInfo);
                ClickUtils.applyGlobalDebouncing(binding.companyLayout, view -> onAdClick(appJsonMultiVer, view));
            }

            private void onAdClick(AppJsonMultiVer appJsonMultiVer, View view) {
                openAdDetail(appJsonMultiVer);
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        downloadHelper = new ItemAdGameDownloadHelper(1);
        // Binds the download button to this page's item.
        downloadHelper.bind(binding.downloadButton, appJsonMultiVer);

        // The video player is set up only when the item has a video URL, with the cover URL loaded
        // as its poster and a default drawable used as the placeholder.
        if (!TextUtils.isEmpty(appJsonMultiVer.getAdGameInfo().getVideo().getUrl())){
            CommonBindingAdapter.loadImage(binding.gameVideo.posterImageView,appJsonMultiVer.getAdGameInfo().getVideo().getCoverUrl(),getResources().getDrawable(R.drawable.icon_default_third));
            binding.gameVideo.setUp(MyApp.getImageLoader().getProxyUrl(appJsonMultiVer.getAdGameInfo().getVideo().getUrl()),"",0);
            // Starts playback automatically when the "video_play" preference (true by default) is
            // on and the network type equals 4; otherwise the user must press play.
            if (!TextUtils.isEmpty(appJsonMultiVer.getAdGameInfo().getVideo().getUrl()) && SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("video_play", true) && (NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext()) == 4)) {
                binding.gameVideo.startButton.performClick();
            }
        }

        // setupToolbar must run after onCreate2 because it reads the AdGameInfo stored in the view
        // model there.
        loadScreenshots();
        loadCompanyAds();
        setupToolbar();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }

        // If this is the only open activity, the app launches MainActivity before finishing, so
        // the user lands on the main screen instead of leaving the app.
        if (ActivityUtils.getActivityList().size() == 1) {
            ActivityNavigator.startActivity(MainActivity.class);

        }
        if (activityStack != null && activityStack.size() != 0) {
            // Pops the top entry of the shared stack.
            activityStack.pop();
        }
        finish();

        super.onBackPressed();

    }

    @Override
    public void onDestroy() {
        // Removes this exact instance wherever it sits in the stack, which covers pages finished
        // by the cap in initImmersionBar as well as normal exits.
        activityStack.remove(this);
        super.onDestroy();

        if (downloadHelper != null) {
            downloadHelper.unBind();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses, so the absolute value is compared. For example, with a 600px threshold (200dp
        // at density 3), an offset of -650 counts as collapsed.
        boolean isShow = Math.abs(verticalOffset) >= scrollThreshold;
        int color = isShow ? R.color.white : R.color.transparent;
        binding.collapsingToolbar.setContentScrimColor(ContextCompat.getColor(appContext, color));
        binding.toolbarTitle.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        binding.toolbarSubtitle.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
        boolean isDay = !MyApp.getInstance2().isNightMode();
        // The light status bar flag is set only when the bar is collapsed in day mode, which gives
        // dark icons over the white scrim. In every other case the status bar keeps light icons.
        if (!isShow || !isDay) {
            hostActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            hostActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Collapsed pages show the dark back icon over white; expanded pages show the fixed white
        // icon over the header image.
        int navIcon = isShow ? R.drawable.ic_title_back : R.drawable.ic_title_back_white_fixed;
        binding.toolbar.setNavigationIcon(ContextCompat.getDrawable(appContext, navIcon));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every video player when the page pauses, so playback does not continue in the
        // background.
        Jzvd.releaseAllVideos();
    }

    public final void setupToolbar() {
        // Sets the initial white back arrow for the expanded header; onOffsetChanged replaces it
        // once the app bar reports an offset.
        binding.toolbar.setNavigationIcon(DrawableTintUtils.tintDrawable(R.drawable.vector_drawable_page_back, R.color.white));
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick2(v));

        ViewGroup.LayoutParams layoutParams = binding.toolbar.getLayoutParams();
        binding.toolbar.setLayoutParams(layoutParams);
        // Uses the status bar height when the game has neither a video cover nor a video URL,
        // otherwise 200dp.
        if (TextUtils.isEmpty(viewModel.getAdGameInfo().get().getVideo().getCoverUrl()) && TextUtils.isEmpty(viewModel.getAdGameInfo().get().getVideo().getUrl())) {
            scrollThreshold = ScreenUtils.getStatusBarHeight();
        } else {
            scrollThreshold = SizeUtils.dp2px(200.0F);
        }
        binding.appBar.addOnOffsetChangedListener(this);
    }

    // 计算广告 ID 的 CRC32 值
    public static int adIdToCrc32(String adId) {
        CRC32 crc = new CRC32();
        crc.update(adId.getBytes(StandardCharsets.UTF_8));
        return (int) crc.getValue();
    }

    /**
     * Records a "click" tracking event, then starts this activity with the item under the
     * "ad_game_info" key that onCreate2 reads. Because the method is static, callers do not need
     * an instance.
     */
    public static void openAdDetail(AppJsonMultiVer appVersion) {
        AdGameInfo info = appVersion.getAdGameInfo();
        AdManager.getInstance().trackAdEvent(info.getClickUrl(), info.getAdId(), "click", info.getAppInfo().getPackageName(), info.getAppInfo().getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("ad_game_info", appVersion);
        ActivityNavigator.startActivity(bundle, AdGameDetailActivity.class);
    }
}
