/*
 * Bottom sheet that shares one app's details to WeChat, WeChat Moments, QQ, Qzone or the system
 * share chooser. The app record arrives as a Parcelable under "app_detail" in the fragment
 * arguments and is read in onCreate2. The click handler set up in onViewReady then reads it. Each
 * SDK branch fills a missing share URL or logo with a fixed default and passes the values to
 * ShareUtil.share2. The callback string is then mapped to a toast in onShareResult.
 */
package com.mitanor.market.ui.dialog;

import app.push.UmengManager;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentDialogAppDetailBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ShareUtil;
import com.mitanor.market.viewmodel.dialog.DialogDEtailBottomVM;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.ToastHelper;

import java.net.URLEncoder;

public class AppShareBottomDialogFragment
    extends BaseBottomDialogFragment<FragmentDialogAppDetailBinding, DialogDEtailBottomVM> {
  /**
   * Set from the "app_detail" argument in onCreate2; if that key is absent it keeps its earlier
   * value, which is null for a fresh instance.
   */
  public AppJson appJson;

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_app_detail;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle only takes effect when called before the dialog is built, which is why it sits in
    // onCreate rather than in a later view callback.
    setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
  }

  @Override
  public void onCreate2(Bundle savedInstanceState) {
    super.onCreate2(savedInstanceState);
    // 获取传递的应用数据
    Bundle bundle = getArguments();
    // Checking containsKey first means a missing entry leaves appJson untouched instead of
    // overwriting it.
    if (bundle != null && bundle.containsKey("app_detail")) {
      appJson = bundle.getParcelable("app_detail");
    }
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void onViewReady() {
    super.onViewReady();
    // 隐藏不需要数据
    binding.savePicture.setVisibility(View.GONE);
    binding.feedback.setVisibility(View.GONE);
    binding.divider.setVisibility(View.GONE);
    // 点击监听
    ClickUtils.applySingleDebouncing(
        new View[] {
          binding.shareQq,
          binding.shareWx,
          binding.shareWxZone,
          binding.shareQqZone,
          binding.shareMore,
          binding.feedback
        },
        view -> onShareOptionClick(view));
  }

  /**
   * 分享操作
   *
   * @param view
   */
  private void onShareOptionClick(View view) {
    // TextUtils.isEmpty is true for both null and "", so either case falls back to the fixed site
    // address and the default logo image.
    String shareUrl = appJson.getShareUrl();
    String logo = appJson.getLogo();
    String url = TextUtils.isEmpty(shareUrl) ? "https://www.market.example/" : shareUrl;
    String icon =
        TextUtils.isEmpty(logo) ? "https://h5.market.example/images/app/common/logo.png" : logo;
    // The four SDK branches differ only in the SHARE_MEDIA target and the event name they record;
    // all pass the same icon, url, remark and name, and each routes its result through
    // onShareResult.
    switch (view.getId()) {
      case R.id.feedback:
        // Feedback needs a signed-in user: both the holder and the value it contains must be
        // non-null, otherwise the login page is opened instead.
        if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
          UmengManager.logEvent("event_app_detail_feedback");
          Bundle bundle = new Bundle();
          bundle.putParcelable("APP_INFO", appJson);
          ActivityNavigator.startActivity(bundle, FeedbackActivity.class);
        } else {
          LoginHelper.getInstance().initLoginPage();
        }
        break;
      case R.id.share_wx:
        UmengManager.logEvent("event_app_detail_share_weixin");
        ShareUtil.share2(
            getActivity(),
            SHARE_MEDIA.WEIXIN,
            icon,
            url,
            appJson.getRemark(),
            appJson.getName(),
            result -> {
              onShareResult(result);
            });
        break;
      case R.id.share_wx_zone:
        UmengManager.logEvent("event_app_detail_share_friends");
        ShareUtil.share2(
            getActivity(),
            SHARE_MEDIA.WEIXIN_CIRCLE,
            icon,
            url,
            appJson.getRemark(),
            appJson.getName(),
            result -> {
              onShareResult(result);
            });
        break;
      case R.id.share_qq:
        UmengManager.logEvent("event_app_detail_share_qq");
        ShareUtil.share2(
            getActivity(),
            SHARE_MEDIA.QQ,
            icon,
            url,
            appJson.getRemark(),
            appJson.getName(),
            result -> {
              onShareResult(result);
            });
        break;
      case R.id.share_qq_zone:
        UmengManager.logEvent("event_app_detail_share_qq_zone");
        ShareUtil.share2(
            getActivity(),
            SHARE_MEDIA.QZONE,
            icon,
            url,
            appJson.getRemark(),
            appJson.getName(),
            result -> {
              onShareResult(result);
            });
        break;
      case R.id.share_more:
        UmengManager.logEvent("event_app_detail_share_other");
        Intent shareIntent = new Intent();
        String shareUrlEncode = url;

        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String shareText =
            "推荐应用【" + appJson.getName() + "】：" + appJson.getRemark() + " " + shareUrlEncode;
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, "分享"));

        // Only this branch dismisses the sheet; the SDK branches leave it open while their result
        // toast is shown.
        dismissDialog();
        break;
      default:
        break;
    }
  }

  public final void onShareResult(String result) {
    // Only the three exact strings produce a toast; any other result string reaches the default
    // branch and shows nothing.
    switch (result) {
      case "Success":
        ToastHelper.showIfNotEmpty("分享成功");
        break;
      case "Failed":
        ToastHelper.showIfNotEmpty("分享失败");
        break;
      case "Cancel":
        ToastHelper.showIfNotEmpty("取消分享");
        break;
      default:
        break;
    }
  }

  @Override
  public int getTitleId() {
    return 215;
  }
}
