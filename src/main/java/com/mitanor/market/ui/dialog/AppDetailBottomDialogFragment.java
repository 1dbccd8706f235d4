/*
 * Shows a bottom-sheet action menu for one app: sharing to social platforms, the system share
 * chooser, a QR-code popup, copying the link, feedback and adding to the desktop. onCreate2 reads
 * the arguments into appInfo and the two flags. initView then uses those flags to show or hide the
 * QR-code and add-to-desktop rows, so the arguments must be in place before the fragment is
 * created. A single debounced listener set in onViewReady routes every row click by view id, and
 * most branches dismiss the dialog after they act. Share outcomes come back as strings to
 * onShareResult, while the QR-code branch closes the dialog and posts a popup onto the host
 * activity's window.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import app.push.UmengManager;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentDialogArchiveDetailBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import brand.filter.SharePopWindow;

import viewmodel.BaseVM;

public class AppDetailBottomDialogFragment extends BaseBottomDialogFragment<FragmentDialogArchiveDetailBinding, BaseVM<?>> {
    /**
     * The app being shown and shared, taken from the "app_detail" argument. Every click branch
     * reads it directly, so it must be set before any row is clicked.
     */
    public AppJson appInfo;
    /**
     * Controls whether the QR-code share row is visible. It stays false unless the argument is
     * present and true.
     */
    public boolean isQrCodeShare;
    /**
     * The most recent popup made by showQrCodePopup. It is kept so that a popup still on screen
     * can be closed before a new one opens.
     */
    public SharePopWindow qrCodePopup;
    /**
     * When true, initView shows the add-to-desktop row and its divider line.
     */
    public boolean isInstalled;

    /**
     * Called with 0 when the add-to-desktop row is clicked. While it is null, that click does
     * nothing and the dialog stays open.
     */
    public ResultCallback<Integer> addDesktopCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_archive_detail;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // Each key is optional, and a missing one leaves its field at the default.
            if (data.containsKey("app_detail")) {
                appInfo = data.getParcelable("app_detail");
            }
            if (data.containsKey("is_install")) {
                isInstalled = data.getBoolean("is_install", false);
            }
            // Only a true value is copied, so a false or absent entry leaves isQrCodeShare false.
            if (data.getBoolean("QRCodeShare")) {
                isQrCodeShare = data.getBoolean("QRCodeShare", false);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();

        // The edit, delete and quote rows and their dividers are hidden every time, whatever the
        // arguments say.
        binding.tvEdit.setVisibility(View.GONE);
        binding.vLineEdit.setVisibility(View.GONE);
        binding.tvDel.setVisibility(View.GONE);
        binding.vLineDel.setVisibility(View.GONE);
        binding.tvResQuote.setVisibility(View.GONE);
        binding.vQuote.setVisibility(View.GONE);
        // The feedback row gets its label from code here, which replaces the layout's text.
        binding.tvFeedback.setText("反馈更新");

        if (isQrCodeShare) {
            binding.tvShareQrCode.setVisibility(View.VISIBLE);
        } else {
            binding.tvShareQrCode.setVisibility(View.GONE);
        }

        if (isInstalled) {
            binding.vQuote1.setVisibility(View.VISIBLE);
            binding.tvAddDesktop.setVisibility(View.VISIBLE);
        } else {
            binding.vQuote1.setVisibility(View.GONE);
            binding.tvAddDesktop.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before the add-to-desktop row is clicked, or that click has no effect.
     */
    public void setAddDesktopCallback(ResultCallback<Integer> addDesktopCallback) {
        this.addDesktopCallback = addDesktopCallback;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // The switch below matches on view ids. A registered row whose id has no case does
        // nothing, and debouncing turns rapid repeated taps into one call.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvShareQq, binding.tvShareWx, binding.tvShareWxZone, binding.tvShareQqZone, binding.tvShareMore, binding.tvDel, binding.tvFeedback, binding.tvShareQrCode, binding.tvCopyLink, binding.tvAddDesktop, binding.tvCancel}, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The URL, title and description are built once per click, before the branch is
                // chosen, and are shared by the share, chooser and copy branches. An empty share
                // URL falls back to a fixed site address, so the copy branch always has text to
                // copy.
                String qUrl = appInfo.getShareUrl();
                String url = qUrl;
                if (TextUtils.isEmpty(qUrl)) {
                    url = "https://www.app-share.example/";
                }
                // The title is the name with the app's title text appended directly and no
                // separator: name "Foo" and title "Pro" give "FooPro", while an empty title leaves
                // just "Foo".
                String shareTitle = appInfo.getName();
                String shareContent = appInfo.getTitle();
                if (!TextUtils.isEmpty(shareContent)) {
                    shareTitle += appInfo.getTitle();
                }
                switch (v.getId()) {
                    case R.id.idTvShareQQ: {
                        // 直接调用QQ分享
                        UmengManager.logEvent("event_app_detail_share_qq");
                        // The description is the remark, or the content when the remark is empty.
                        // The share result goes to onShareResult, but the dialog is dismissed
                        // right after the call without waiting for that result.
                        ShareUtil.share2(getActivity(), SHARE_MEDIA.QQ, appInfo.getLogo(), url, TextUtils.isEmpty(appInfo.getRemark()) ? appInfo.getContent() : appInfo.getRemark(), shareTitle, shareResult -> onShareResult(shareResult));
                        dismissDialog();
                    }
                    break;
                    case R.id.idTvShareWx: {
                        //直接调用微信分享
                        UmengManager.logEvent("event_app_detail_share_weixin");
                        ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN, appInfo.getLogo(), url, TextUtils.isEmpty(appInfo.getRemark()) ? appInfo.getContent() : appInfo.getRemark(), shareTitle, shareResult -> onShareResult(shareResult));
                        dismissDialog();
                    }
                    break;
                    case R.id.idTvShareWxZone: {
                        // 直接调用微信朋友圈分享
                        UmengManager.logEvent("event_app_detail_share_friends");
                        ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, appInfo.getLogo(), url, TextUtils.isEmpty(appInfo.getRemark()) ? appInfo.getContent() : appInfo.getRemark(), shareTitle, shareResult -> onShareResult(shareResult));
                        dismissDialog();
                    }
                    break;
                    case R.id.idTvShareQQZone: {
                        // 直接调用QQ空间分享
                        UmengManager.logEvent("event_app_detail_share_qq_zone");
                        ShareUtil.share2(getActivity(), SHARE_MEDIA.QZONE, appInfo.getLogo(), url, TextUtils.isEmpty(appInfo.getRemark()) ? appInfo.getContent() : appInfo.getRemark(), shareTitle, shareResult -> onShareResult(shareResult));
                        dismissDialog();
                    }
                    break;
                    case R.id.idTvShareMore: {
                        UmengManager.logEvent("event_app_detail_share_other");
                        // The plain-text message is a fixed prefix, the title in brackets, a
                        // colon, the description, a space and the URL. The system chooser lets the
                        // user pick the target app.
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        String text = "推荐应用【" + shareTitle + "】：" + (TextUtils.isEmpty(appInfo.getRemark()) ? appInfo.getContent() : appInfo.getRemark()) + " " + url;
                        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
                        startActivity(Intent.createChooser(sendIntent, "分享"));
                        dismissDialog();
                    }
                    break;
                    case R.id.idTvFeedback: {
                        //检查用户是否登录，没有登录就弹出登录对话框
                        String userString = SpUtils.getInstance().getString("userInfo");
                        if (TextUtils.isEmpty(userString)) {
                            LoginHelper.getInstance().initLoginPage();
                            return;
                        }
                        UmengManager.logEvent("event_app_detail_feedback");
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("APP_INFO", appInfo);
                        ActivityNavigator.startActivity(bundle, FeedbackActivity.class);
                        dismissDialog();
                    }
                    break;
                    case R.id.idTvShareQrCode: {
                        // shareQrCode dismisses the dialog itself, so this branch does not call
                        // dismissDialog.
                        shareQrCode();
                    }
                    break;
                    case R.id.idTvCopyLink: {
                        if (!TextUtils.isEmpty(url)) {
                            ClipboardManager cm = (ClipboardManager) MyApp.getContextObject().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("url", url);
                            cm.setPrimaryClip(clipData);
                            ToastHelper.showIfNotEmpty("复制链接成功！！");
                        }
                        // The dialog closes whether or not anything was copied.
                        dismissDialog();
                    }
                    break;
                    case R.id.idTvAddDesktop: {
                        //添加到桌面
                        if (addDesktopCallback != null) {
                            // Unlike the share branches, this branch leaves the dialog open.
                            addDesktopCallback.onResult(0);
                        }
                    }
                    break;
                    case R.id.idTvCancel:
                        dismissDialog();
                        break;
                }
            }
        });
    }

    /**
     * Maps the exact strings "Cancel", "Success" and "Failed" to one toast each. Any other string,
     * including the same word in different case, shows nothing.
     */
    public final void onShareResult(String result) {
        switch (result) {
            case "Cancel":
                ToastHelper.showIfNotEmpty("取消分享");
                break;
            case "Success":
                ToastHelper.showIfNotEmpty("分享成功");
                break;
            case "Failed":
                ToastHelper.showIfNotEmpty("分享失败");
                break;
        }
    }

    /**
     * Returns early if the fragment has no activity, there is no app, or the host is finishing.
     * The activity is held in a local so the posted task does not need the fragment after
     * dismissal. Posting to the decor view runs the popup after the current dismissal work is
     * done.
     */
    public final void shareQrCode() {
        final Activity thatActivity = getActivity();
        if (thatActivity == null || appInfo == null || thatActivity.isFinishing()) {
            return;
        }
        dismissDialog();
        thatActivity.getWindow().getDecorView().post(() -> showQrCodePopup(thatActivity));
    }

    private void showQrCodePopup(Activity thatActivity) {
        // Checked again because the host may have started finishing between the post and the run.
        if (thatActivity.isFinishing()) {
            return;
        }
        // Only one popup is kept: one that is still showing is closed before it is replaced.
        if (qrCodePopup != null && qrCodePopup.isShowing()) {
            qrCodePopup.dismiss();
        }
        qrCodePopup = new SharePopWindow(thatActivity, appInfo, false);
        // The popup is anchored to the activity's decor view, because the dialog was asked to
        // close before this task runs.
        qrCodePopup.showAtLocation(thatActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it runs before the dialog is built, which is why it is
        // called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }
}
