/*
 * Bottom sheet for an UP resource. It can share the resource to QQ, QQ Zone, WeChat, WeChat
 * Moments or the system chooser, copy its link, open the post editor quoting it, or transfer it
 * after a confirmation. onCreate applies the transparent style, creates the repository and
 * restores the signed-in user from the stored userInfo JSON. onCreate2 reads the resource from the
 * up_info argument, and onViewReady routes eight buttons to onShareClick. Most actions close the
 * sheet as soon as they start; transfer closes it when the server replies, and share results
 * arrive later through onShareResult as toasts.
 */
package com.mitanor.market.ui.dialog;

import app.push.UmengManager;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentDialogUpResItemShareBinding;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.up.UpResRepo;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ShareUtil;
import com.mitanor.market.widget.CommonDialogs;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;
import java.net.URLEncoder;

/**
 * UP资源Item分享弹窗
 */

public class UpResShareBottomDialogFragment extends BaseBottomDialogFragment<FragmentDialogUpResItemShareBinding, BaseVM<?>> {
    /**
     * Null when no userInfo JSON is stored; quote and transfer then open the login page instead.
     */
    public User currentUser;
    /**
     * Set from the up_info argument and null without it; only the quote and transfer actions check
     * for null.
     */
    public UpResInfo upInfo;
    public UpResRepo upResRepo;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_up_res_item_share;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        // A new repository for each dialog instance, used only by transferRes.
        upResRepo = new UpResRepo();
        String user = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(user)) {
            currentUser = new Gson().fromJson(user, User.class);
        }
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("up_info")) {
                upInfo = arguments.getParcelable("up_info");
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Single debouncing keeps a separate window for each view, so repeated taps on one button
        // are dropped while a different button still responds.
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.tvShareQQ,
                        binding.tvShareWx,
                        binding.tvShareWxZone,
                        binding.tvShareQQZone,
                        binding.tvShareMore,
                        binding.tvResQuote,
                        binding.tvCopyLink,
                        binding.tvTransfer
                },
                this::onShareClick
        );
    }


    private void onShareClick(View view) {
        switch (view.getId()) {
            case R.id.idTvCopyLink: {
                // The sheet closes whether or not a link exists; the clipboard write and toast
                // happen only when it is non-empty.
                String shareUrl = upInfo.getShareUrl();
                if (!TextUtils.isEmpty(shareUrl)) {
                    ClipboardManager cm = (ClipboardManager) MyApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("url", shareUrl));
                    ToastHelper.showIfNotEmpty("复制链接成功！！");
                }
                dismissDialog();
            }
            break;
            case R.id.idTvResQuote: {
                // Login is checked before the resource, and both failures return early with the
                // sheet still open.
                if (currentUser == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                if (upInfo == null) {
                    ToastHelper.showIfNotEmpty("UP资源丢失，请重新进入详情页！");
                    return;
                }
                Bundle bundle = new Bundle();
                // The resource is forwarded to the post editor under the same up_info key it
                // arrived with.
                bundle.putParcelable("up_info", upInfo);
                ActivityNavigator.startActivity(bundle, CommunityPostsPublishActivity.class);
                dismissDialog();
            }
            break;
            case R.id.idTvShareMore: {
                UmengManager.logEvent("event_app_detail_share_other");
                // The plain-text message is the title in brackets, the remark, a space and the
                // share URL, offered through the system chooser.
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT, "推荐UP资源【" + upInfo.getTitle() + "】：" + upInfo.getRemark() + " " +
                        upInfo.getShareUrl());
                startActivity(Intent.createChooser(textIntent, "分享"));
                dismissDialog();
            }
            break;
            case R.id.idTvShareQQ: {
                UmengManager.logEvent("event_app_detail_share_qq");
                // The sheet is dismissed right after the share starts, without waiting for
                // onShareResult.
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QQ, upInfo.getLogo(), upInfo.getShareUrl(), upInfo.getRemark(), upInfo.getTitle(), this::onShareResult);
                dismissDialog();
            }
            break;
            case R.id.idTvShareQQZone: {
                UmengManager.logEvent("event_app_detail_share_qq_zone");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QZONE, upInfo.getLogo(), upInfo.getShareUrl(), upInfo.getRemark(), upInfo.getTitle(), this::onShareResult);
                dismissDialog();
            }
            break;
            case R.id.idTvShareWx: {
                UmengManager.logEvent("event_app_detail_share_weixin");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN, upInfo.getLogo(), upInfo.getShareUrl(), upInfo.getRemark(), upInfo.getTitle(), this::onShareResult);
                dismissDialog();
            }
            break;
            case R.id.idTvShareWxZone: {
                UmengManager.logEvent("event_app_detail_share_friends");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, upInfo.getLogo(), upInfo.getShareUrl(), upInfo.getRemark(), upInfo.getTitle(), this::onShareResult);
                dismissDialog();
            }
            break;
            case R.id.idTvTransfer: {
                if (currentUser == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                if (upInfo == null) {
                    ToastHelper.showIfNotEmpty("UP资源丢失，请重新进入详情页！");
                    return;
                }
                // transferRes runs only when the user confirms this warning.
                CommonDialogs.showWarning(context, "是否确定转存该资源(转存成功后在【我的资源-转存网盘】查看)", "暂不转存", "确定转存", this::transferRes);
            }
            break;
        }
    }

    void transferRes() {
        showLoadingPage();
        // Only the data callback is overridden here; it shows the server message as is and then
        // closes the sheet.
        upResRepo.transferUp(upInfo.getId(), new ApiSubscriber<Object>() {
            @Override
            public void onData(BaseResponse<Object> baseResponse) {
                super.onData(baseResponse);
                ToastHelper.showIfNotEmpty(baseResponse.getMsg());
                dismissDialog();
            }
        });
    }

    /**
     * Maps the share callback's status to a toast; any other string shows nothing.
     */
    public final void onShareResult(String result) {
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
        }
    }

}
