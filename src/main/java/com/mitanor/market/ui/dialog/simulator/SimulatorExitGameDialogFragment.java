/*
 * Shows a full-screen dialog before leaving a game, with an optional warning message, a
 * three-column grid of recommended games and one feed ad. onCreate2 reads the arguments set by
 * show2, initView sets up the grid and buttons, and onViewReady starts the recommendation request
 * and posts the ad load. The ad path runs from a width check, through a permission check, to
 * loadAd, then render, then showFeedAdOf. A denied permission, a load error, an empty result, a
 * render failure or a dislike each end in showAdContainer, which reveals the default image
 * instead. The continue and quit buttons report a Boolean to exitCallback and close the dialog.
 */
package com.mitanor.market.ui.dialog.simulator;

import app.simulator.ResultCallback;

import adsdk.AdSdkHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorExitGameBinding;
import com.mitanor.market.databinding.ItemNetplayTransitOtherVerBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.bean.SimulatorDetailRecommendList;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorExitGameVM;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

import java.util.List;

import viewmodel.BaseVM;

public class SimulatorExitGameDialogFragment
    extends BaseDialogFragment<DialogSimulatorExitGameBinding, SimulatorExitGameVM> {

  public static final int SPAN_COUNT = 3;
  public static final String DIALOG_TAG = "simulator_exit_game_dialog";
  private static final String FEED_AD_TAG = "TT_FEED_AD";

  public TTAdNative adNative;
  public TTFeedAd feedAd;
  /**
   * Set just before render() and used only to log how long rendering took.
   */
  public long feedLoadTime;
  /**
   * Set on the first active-download callback so that log line is written once; it is never reset
   * here.
   */
  public boolean downloading;
  /**
   * Works with feedAd to block a second request while one is in flight; both load callbacks clear
   * it.
   */
  public boolean loading;
  public ResultCallback<Boolean> exitCallback;
  /**
   * Stays 0 when the argument is absent, and loadRecommendations skips any value of 0 or below.
   */
  public int appId;
  public String warnInfo;

  @Override
  public int getLayoutId() {
    return R.layout.dialog_simulator_exit_game;
  }

  @Override
  public int getTitleId() {
    return -1;
  }

  @Override
  public void onCreate2(@Nullable Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    Bundle args = getArguments();
    if (args != null) {
      // Each key is read only when present, so a missing key leaves appId at 0 and warnInfo null,
      // and both are then treated as nothing to show.
      if (args.containsKey("appId")) {
        appId = args.getInt("appId", 0);
      }
      if (args.containsKey("appoint_warn_info")) {
        warnInfo = args.getString("appoint_warn_info");
      }
    }
  }

  @Override
  public void initView() {
    super.initView();
    // Without a warning, the message text from the layout stays as it is.
    if (!TextUtils.isEmpty(warnInfo)) {
      this.binding.messageText.setText(warnInfo);
    }
    RecyclerView recyclerView = this.binding.recommendList;
    recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
    recyclerView.setHasFixedSize(true);
    recyclerView.addItemDecoration(
        new RecyclerView.ItemDecoration() {
          @Override
          public void getItemOffsets(
              @NonNull Rect outRect,
              @NonNull View view,
              @NonNull RecyclerView parent,
              @NonNull RecyclerView.State state) {
            // A view that is being removed reports a negative position, and it gets no offset.
            int position = parent.getChildAdapterPosition(view);
            if (position < 0) {
              return;
            }

            // With 3 columns, positions 0 and 1 get a 10dp gap on the right, and position 2 (2 % 3
            // = 2) gets none, so the last column sits flush. Positions 3, 4 and 5 repeat the same
            // pattern.
            if (position % SPAN_COUNT < (SPAN_COUNT - 1)) {
              outRect.right = SizeUtils.dp2px(10.0F);
            }
          }
        });

    // Both buttons are debounced, so a quick double tap does not fire the exit callback twice.
    ClickUtils.applySingleDebouncing(
        new View[] {this.binding.continueButton, this.binding.quitButton}, this::onButtonClick);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // Builds a translucent, full-screen dialog without a title; onStart then fills the window and
    // paints it white.
    return new Dialog(requireContext(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
  }

  @Override
  public void onDestroyView() {
    // Destroying the ad releases it and nulls feedAd, so the feedAd guard in loadAd does not block
    // a load for a newly created view.
    super.onDestroyView();
    if (feedAd != null) {
      feedAd.destroy();
      feedAd = null;
    }
    if (this.binding != null) {
      this.binding.adFrame.removeAllViews();
    }
  }

  @Override
  public void onViewReady() {
    super.onViewReady();

    loadRecommendations();

    scheduleAdLoad();
  }

  public final void scheduleAdLoad() {
    // 在 post 里再拿宽度，此时布局已完成
    binding.adFrame.post(this::checkPermissionAndLoadAd);
  }

  private void checkPermissionAndLoadAd() {
    // A width of 0 means the frame has no laid-out size. In that case neither an ad nor the
    // default image is triggered.
    int widthPx = binding.adFrame.getWidth();
    if (widthPx <= 0) {
      return;
    }
    AdSdkHelper.checkPermission(requireContext().getApplicationContext(),
        hasPermission -> onPermissionResult(widthPx, hasPermission));
  }

  private void onPermissionResult(int widthPx, Boolean hasPermission) {
    if (hasPermission) {
      loadAd(widthPx);
    } else {
      showAdContainer();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog == null) {
      return;
    }

    Window window = dialog.getWindow();
    if (window == null) {
      return;
    }

    // Done in onStart because the dialog window exists by then. The flags hide the status and
    // navigation bars and let them return only briefly on a swipe.
    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    window.setBackgroundDrawableResource(android.R.color.white);
    window.getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
  }

  public final void loadAd(int widthPx) {
    // Skips the request if one is already pending or an ad is already held.
    if (loading || feedAd != null) {
      return;
    }
    loading = true;
    adNative = AdSdkHelper.getAdManager().createAdNative(activity);

    // Converts pixels to dp for the express size. For example, a 1080px frame at density 3.0 gives
    // 360dp. System display metrics are used rather than those of the context.
    float density = Resources.getSystem().getDisplayMetrics().density;
    float widthDp = widthPx / density;

    AdSlot adSlot =
        new AdSlot.Builder()
            .setCodeId("YOUR_FEED_AD_CODE_ID")
            .setExpressViewAcceptedSize(widthDp, 0f)
            .setImageAcceptedSize(widthPx, 0)
            .setMediationAdSlot(new MediationAdSlot.Builder().setSplashPreLoad(true).build())
            .setAdCount(1)
            .build();

    adNative.loadFeedAd(
        adSlot,
        new TTAdNative.FeedAdListener() {
          @Override
          public void onError(int code, String message) {
            loading = false;
            Log.d(FEED_AD_TAG, "feed load error: " + code + ", " + message);
            showAdContainer();
          }

          @Override
          public void onFeedAdLoad(List<TTFeedAd> ads) {
            loading = false;
            if (ads == null || ads.isEmpty()) {
              Log.d(FEED_AD_TAG, "feed load success, but list is null");
              showAdContainer();
              return;
            }

            // 只取第一个 Ad 做展示
            TTFeedAd ad = ads.get(0);
            feedAd = ad;

            // The render listener is attached before render() is called so its callbacks have a
            // receiver.
            setupExpressListener(ad);
            feedLoadTime = System.currentTimeMillis();
            ad.render(); // 内部会回调 onRenderSuccess / onRenderFail
          }
        });
  }

  public final void setupExpressListener(TTFeedAd feedAd) {
    feedAd.setExpressRenderListener(
        new MediationExpressRenderListener() {
          @Override
          public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
            Log.e(
                "ExpressView",
                "render suc:" + (System.currentTimeMillis() - feedLoadTime));
            // render 完成再展示
            showFeedAdOf(feedAd);
          }

          @Override
          public void onRenderFail(View view, String msg, int code) {
            Log.e(
                "ExpressView",
                "render fail:" + (System.currentTimeMillis() - feedLoadTime));
            showAdContainer();
          }

          @Override
          public void onAdClick() {
            Log.d(FEED_AD_TAG, "feed express click");
          }

          @Override
          public void onAdShow() {
            Log.d(FEED_AD_TAG, "广告展示");
          }
        });

    // 绑定 dislike
    bindDislike(feedAd);

    // 下载类广告绑定 downloadListener
    if (feedAd.getInteractionType() == 4) {
      feedAd.setDownloadListener(
          new TTAppDownloadListener() {
            @Override
            public void onDownloadActive(
                long totalBytes, long currBytes, String fileName, String appName) {
              if (!downloading) {
                downloading = true;
                Log.d(FEED_AD_TAG, "下载中，点击暂停");
              }
            }

            @Override
            public void onDownloadPaused(
                long totalBytes, long currBytes, String fileName, String appName) {
              Log.d(FEED_AD_TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(
                long totalBytes, long currBytes, String fileName, String appName) {
              Log.d(FEED_AD_TAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
              Log.d(FEED_AD_TAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
              Log.d(FEED_AD_TAG, "点击安装");
            }

            @Override
            public void onIdle() {
              Log.d(FEED_AD_TAG, "点击开始下载");
            }
          });
    }
  }

  public final void bindDislike(TTFeedAd ad) {
    ad.setDislikeCallback(
        activity,
        new TTAdDislike.DislikeInteractionCallback() {
          @Override
          public void onSelected(
              int position, String value, boolean enforce) {
            Log.d(FEED_AD_TAG, "点击 " + value);
            // 用户选择不喜欢原因后，移除广告展示
            View adView = ad.getAdView();
            if (adView != null) {
              binding.adFrame.removeView(adView);
            }
            showAdContainer();
          }

          @Override
          public void onCancel() {
            Log.d(FEED_AD_TAG, "点击取消 ");
          }

          @Override
          public void onShow() {}
        });
  }

  public final void showFeedAdOf(TTFeedAd feedAd) {
    // Ad callbacks can arrive after the dialog is detached, and this check keeps them from
    // touching the binding then.
    if (!isActivityValid()) {
      return;
    }

    View adView = feedAd.getAdView();
    if (adView == null) {
      showAdContainer();
      return;
    }

    // 保险：防止上一次 adView 残留
    ViewUtils.removeFromParent(adView);

    // Hides the default image once a real ad view is inserted.
    binding.adDefaultImage.setVisibility(View.GONE);

    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);

    adView.setLayoutParams(lp);
    binding.adFrame.addView(adView);
  }

  public final boolean isActivityValid() {
    // Returns true only when the fragment is attached and its activity exists and is neither
    // finishing nor destroyed.
    if (isAdded()) {
      Activity current = activity;
      return null != current
          && !current.isFinishing()
          && !activity.isDestroyed();
    }
    return false;
  }

  public final void showAdContainer() {
    if (!isActivityValid()) {
      return;
    }

    binding.adDefaultImage.setVisibility(View.VISIBLE);
  }


  public final void loadRecommendations() {
    // With no appId, no request is made and the grid stays without an adapter.
    if (appId <= 0) {
      return;
    }

    viewModel.loadRecommendList(appId,
        list -> bindRecommendList(list)
    );
  }

  private void bindRecommendList(SimulatorDetailRecommendList data) {
    if (!isActivityValid()) {
      return;
    }

    // Null data, a null list and an empty list all leave the grid unpopulated.
    List<AppJsonSimulator> list =
        (data == null)
            ? null
            : data.getAppJsonList();

    if (list == null || list.isEmpty()) {
      return;
    }

    // Copies the result into the observable list that the adapter is built on.
    ObservableArrayList<AppJsonSimulator> items = new ObservableArrayList<>();
    items.addAll(list);

    binding.recommendList.setAdapter(
        new BaseRecylerViewBindingAdapter<ItemNetplayTransitOtherVerBinding, BaseVM<?>, AppJsonSimulator>(
            R.layout.item_netplay_transit_other_ver, items, true) {

          @Override
          public void onBindItemView(
              BaseBindingViewHolder<ItemNetplayTransitOtherVerBinding> holder,
              AppJsonSimulator item,
              int position) {
            super.onBindItemView(holder, item, position);

            // Global debouncing shares one window across views, so two cards tapped in quick
            // succession open only one detail page.
            ClickUtils.applyGlobalDebouncing(
                holder.getBinding().clRoot,
                v -> openDetail(item, v)
            );
          }

          private void openDetail(AppJsonSimulator item, View v) {
            SimulatorGameDetailActivity
                .start(item.getId());
          }
        }
    );
  }

  private void onButtonClick(@NonNull View view) {
    // The callback is optional and gets true only when the clicked id is idBtnQuit. The dialog is
    // dismissed either way.
    if (exitCallback != null) {
      exitCallback.onResult(view.getId() == R.id.idBtnQuit);
    }
    dismissDialog();
  }

  public void setExitCallback(ResultCallback<Boolean> exitCallback) {
    this.exitCallback = exitCallback;
  }

  public static void show2(@NonNull FragmentManager fragmentManager, int appId) {
    // Showing after state is saved would make the fragment transaction commit throw, so the call
    // is dropped instead.
    if (fragmentManager.isStateSaved()) {
      return;
    }
    SimulatorExitGameDialogFragment fragment =
        (SimulatorExitGameDialogFragment)
            fragmentManager.findFragmentByTag(DIALOG_TAG);

    // An instance already found by tag is reused with its original arguments, so the appId passed
    // here applies only to a new fragment.
    if (fragment == null) {
      fragment = new SimulatorExitGameDialogFragment();
      Bundle args = new Bundle();
      args.putInt("appId", appId);
      fragment.setArguments(args);
    }
    fragment.show(fragmentManager, DIALOG_TAG);
  }
}
