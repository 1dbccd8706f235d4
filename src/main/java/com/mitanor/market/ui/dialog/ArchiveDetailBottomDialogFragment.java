/*
 * Shows a bottom sheet of actions for one cloud save archive passed in the fragment arguments:
 * sharing it to several social channels or the system chooser, copying its link, reporting it, or
 * deleting it. The logged-in user is restored from preference JSON in onCreate, and onViewReady
 * compares that user's id with the archive owner's id to show either the delete or the feedback
 * action. Every action button goes through one debounced handler, onShareAction, which switches on
 * the view id. Deletion opens a non-cancelable confirmation dialog whose buttons go to
 * onDeleteConfirmed, which calls the repository and, on success, removes the local copy of the
 * archive.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.FragmentDialogArchiveDetailBinding;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.ShareUtil;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import java.io.File;
import java.util.List;

import util.ConfigStore;

import viewmodel.BaseVM;

import app.http.callback.ApiSubscriber;

/**
 * des:云存档详情底部弹窗
 */
public class ArchiveDetailBottomDialogFragment extends BaseBottomDialogFragment<FragmentDialogArchiveDetailBinding, BaseVM<?>> {

    /**
     * Repository used only for the delete request; it is created in onCreate.
     */
    public ArchiveRePo archiveRepo;
    /**
     * The archive being acted on, read from the "archive_info" argument; onViewReady and every
     * action read it without a null check.
     */
    public ArchiveInfo archiveInfo;

    /**
     * Stays null when no user JSON is stored, and the code treats that as logged out.
     */
    public User user;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The containsKey guard leaves archiveInfo unchanged when the argument is missing.
        if (getArguments() != null && getArguments().containsKey("archive_info")) {
            archiveInfo = getArguments().getParcelable("archive_info");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_archive_detail;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    /**
     * 底部弹窗采用透明样式
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        archiveRepo = new ArchiveRePo();
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);//透明
        // The user is decoded from JSON saved under "userInfo"; a missing or empty value leaves
        // user null instead of being parsed.
        String userJson = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userJson)) {
            user = new Gson().fromJson(userJson, User.class);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // These views are hidden before onViewReady attaches click handling, so tvCopyLink gets a
        // handler while it is not visible.
        binding.tvMore.setVisibility(View.GONE);
        binding.tvCopyLink.setVisibility(View.GONE);
        binding.vLineTop.setVisibility(View.GONE);
        binding.vLineMiddle.setVisibility(View.GONE);
        binding.vLineBottom.setVisibility(View.GONE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // A null user can never be the publisher, so a logged-out viewer gets the feedback action,
        // which then sends them to the login page.
        boolean isPublisher = user != null && (user.getUserId() == archiveInfo.getUser().getUserId());
        // 发布者只能删除，其他用户只能反馈
        if (isPublisher) {
            binding.tvFeedback.setVisibility(View.GONE);
        } else {
            binding.tvDel.setVisibility(View.GONE);
        }
        // Debouncing turns rapid repeated taps on any of these buttons into one call, so a double
        // tap does not start two shares or open two delete dialogs.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.tvShareWx,
                binding.tvShareWxZone,
                binding.tvShareQq,
                binding.tvShareQqZone,
                binding.tvShareMore,
                binding.tvDel,
                binding.tvFeedback,
                binding.tvCopyLink,
                binding.tvCancel}, v -> onShareAction(v));
    }

    @SuppressLint("NonConstantResourceId")
    private void onShareAction(View view) {
        // The default logo image is used unless the archive has at least one image.
        String shareUrl = archiveInfo.getShareUrl();
        String shareImg = "https://h5.appstore.example/images/app/common/logo.png";
        List<String> images = archiveInfo.getImages();
        if (images != null && images.size() > 0) {
            // The index from ConfigStore.randomIndex goes straight into images.get, so it must
            // fall within the list size passed in.
            Integer number = ConfigStore.randomIndex(images.size());
            shareImg = images.get(number);
        }

        // A null or empty share URL is replaced by a fixed site address, so every branch below
        // receives a non-empty URL.
        String finalShareUrl = TextUtils.isEmpty(shareUrl) ? "https://www.appstore.example/" : shareUrl;
        switch (view.getId()) {
            case R.id.idTvShareWx://微信好友
                //友盟分享统计
                UmengManager.logEvent("event_app_detail_share_weixin");
                // share2 gets the image, the URL, the description and then the name, plus a
                // callback; the sheet is dismissed right after the share starts, and the callback
                // only shows toasts through onShareResult.
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN, shareImg, finalShareUrl, archiveInfo.getArchiveDesc(), archiveInfo.getArchiveName(),
                        (result) -> {
                            onShareResult(result);
                        });
                dismissDialog();
                break;
            case R.id.idTvShareWxZone://朋友圈
                //友盟分享统计
                UmengManager.logEvent("event_app_detail_share_friends");
                // Same call shape as the WeChat case; only the SHARE_MEDIA target and the logged
                // event name differ, as in the two QQ cases below.
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, shareImg, finalShareUrl, archiveInfo.getArchiveDesc(), archiveInfo.getArchiveName(),
                        (result) -> {
                            onShareResult(result);
                        });
                dismissDialog();
                break;
            case R.id.idTvShareQQ://qq好友
                //友盟分享统计
                UmengManager.logEvent("event_app_detail_share_qq");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QQ, shareImg, finalShareUrl, archiveInfo.getArchiveDesc(), archiveInfo.getArchiveName(),
                        (result) -> {
                            onShareResult(result);
                        });
                dismissDialog();
                break;
            case R.id.idTvShareQQZone://qq空间
                //友盟分享统计
                UmengManager.logEvent("event_app_detail_share_qq_zone");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QZONE, shareImg, finalShareUrl, archiveInfo.getArchiveDesc(), archiveInfo.getArchiveName(),
                        (result) -> {
                            onShareResult(result);
                        });
                dismissDialog();
                break;
            case R.id.idTvShareMore://其他
                //友盟分享统计
                UmengManager.logEvent("event_app_detail_share_other");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // With name "A" and description "B" the shared text becomes 推荐云存档【A】：B followed by
                // a space and the URL.
                intent.putExtra(Intent.EXTRA_TEXT, "推荐云存档【" + archiveInfo.getArchiveName() + "】：" + archiveInfo.getArchiveDesc() + " " + finalShareUrl);
                startActivity(Intent.createChooser(intent, "分享"));
                dismissDialog();
                break;
            case R.id.idTvCopyLink://复制链接
                if (!TextUtils.isEmpty(finalShareUrl)) {
                    ClipboardManager clipboardManager = (ClipboardManager) MyApp.getInstance2().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("url", finalShareUrl);
                    clipboardManager.setPrimaryClip(mClipData);
                    ToastHelper.showIfNotEmpty("复制链接成功！！");
                }
                dismissDialog();
                break;
            case R.id.idTvFeedback://反馈
                // The early return skips dismissDialog, so the sheet stays open while the login
                // page is shown.
                if (user == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                // The report is built from the archive's id, owner, description as content and
                // report type, then sent as JSON under "app_remark_str" because the complaint
                // screen receives it as a string.
                Remark remarkEntity = new Remark();
                remarkEntity.setId(archiveInfo.getId());
                remarkEntity.setUser(archiveInfo.getUser());
                //设置内容
                remarkEntity.setContent(archiveInfo.getArchiveDesc());
                remarkEntity.setReportType(archiveInfo.getReportType());
                //评论实体类需要序列化跳转
                Bundle bundle = new Bundle();
                bundle.putString("app_remark_str", new Gson().toJson(remarkEntity));
                ActivityNavigator.startActivity(bundle, RemarkComplainActivity.class);
                dismissDialog();
                break;
            case R.id.idTvDel://删除
                // The confirmation layout is inflated with no parent view and becomes the
                // MaterialDialog's content below.
                DialogPersonalWarnBinding deleteBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);

                MaterialDialog deleteDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
                // Back and outside touches do nothing, so only the two buttons close the dialog;
                // the bottom sheet is not dismissed in this branch and stays beneath it.
                deleteDialog.cancelable(false).cancelOnTouchOutside(false);

                deleteBinding.tvTitle.setTextSize(16f);
                deleteBinding.vLine01.setVisibility(View.GONE);
                deleteBinding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                deleteBinding.tvTitle.setText("提醒");
                deleteBinding.tvTitle.setTypeface(null, Typeface.BOLD);
                deleteBinding.tvMessage.setTextColor(ContextCompat.getColor(context, R.color.black_9));
                deleteBinding.tvMessage.setTextSize(15f);
                deleteBinding.tvMessage.setText("确定要删除此该云存档吗？");
                // Fixes the message area at four lines of height no matter how long the text is.
                deleteBinding.tvMessage.setLines(4);
                deleteDialog.setContentView(deleteBinding.getRoot());

                ClickUtils.applySingleDebouncing(new View[]{deleteBinding.tvCancel, deleteBinding.tvOk}, v -> onDeleteConfirmed(deleteDialog, v));
                deleteDialog.show();

                break;
            default:
                // Cancel has no case label of its own and is matched by comparing the view object;
                // any other unmatched view does nothing.
                if (view == binding.tvCancel) {
                    dismissDialog();
                }
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void onDeleteConfirmed(MaterialDialog deleteDialog, View v) {
        // The confirmation dialog closes for both buttons; only the OK id goes on to the delete
        // request, and cancel just closes it.
        deleteDialog.dismiss();
        switch (v.getId()) {
            case R.id.idTvOk:
                archiveRepo.deleteArchive(archiveInfo.getId(), new ApiSubscriber<String>() {
                    @Override
                    public void onData(BaseResponse<String> response) {
                        super.onData(response);
                        // The server's message is toasted whether or not the delete succeeded.
                        ToastHelper.showIfNotEmpty(response.getMsg());
                        if (response.isSuccess()) {
                            // 云端删除成功后同时删除本地存档文件
                            File file = ArchiveUtils.getArchiveFile(context, archiveInfo);
                            if (file.exists()) {
                                FileStorageUtils.deleteRecursively(file);
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors get only the ApiSubscriber default handling, and the local file
                        // is kept.
                        super.onError(e);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Maps the share callback's result string to a toast; matching is exact and case-sensitive,
     * and any other value shows nothing.
     */
    public final void onShareResult(String message) {
        switch (message) {
            case "Success"://成功
                ToastHelper.showIfNotEmpty("分享成功");
                break;
            case "Cancel"://取消
                ToastHelper.showIfNotEmpty("取消分享");
                break;
            case "Failed"://失败
                ToastHelper.showIfNotEmpty("分享失败");
                break;
            default:
                break;
        }
    }
}
