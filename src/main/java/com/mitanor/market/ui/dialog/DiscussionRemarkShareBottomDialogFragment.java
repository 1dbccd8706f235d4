/*
 * Shows a bottom-sheet dialog that shares one discussion remark passed in through the arguments
 * bundle. Each tap is debounced, logged as an analytics event, then routed either to
 * ShareUtil.share2 for one of four social targets or to the system share chooser. Results from
 * share2 come back through onShareResult, which turns the three known outcomes into toasts. The
 * chooser path and the cancel button dismiss the dialog themselves.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentDialogUpResShareBinding;
import com.mitanor.market.repository.entry.DiscussionRemark;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.mitanor.market.utils.ShareUtil;

import app.push.UmengManager;

import java.net.URLEncoder;

import app.util.ToastHelper;

import viewmodel.BaseVM;

public class DiscussionRemarkShareBottomDialogFragment extends BaseBottomDialogFragment<FragmentDialogUpResShareBinding, BaseVM<?>> {
    /**
     * Read from the remark_detail argument in onCreate2 and left null when that key is absent.
     * Every share branch dereferences it and its user, so the argument must be supplied before any
     * share button is tapped.
     */
    public DiscussionRemark remark;


    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("remark_detail")) {
            remark = arguments.getParcelable("remark_detail");
        }
    }

    /**
     * Dispatches on the clicked view id. The four social cases differ only in their event name and
     * SHARE_MEDIA target. Each passes the author's avatar as the image, the share URL, the remark
     * content and a label carrying the author's name. They leave the dialog open so that
     * onShareResult can report the outcome.
     */
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.idTvCancel:
                dismissDialog();
                break;
            case R.id.idTvShareQQ:
                UmengManager.onEvent("event_app_detail_share_qq");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QQ, remark.getUser().getAvatar(), remark.getShareUrl(), remark.getContent(), "来自：" + remark.getUser().getName(), this::onShareResult);
                break;
            case R.id.idTvShareQQZone:
                UmengManager.onEvent("event_app_detail_share_qq_zone");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QZONE, remark.getUser().getAvatar(),  remark.getShareUrl(), remark.getContent(), "来自：" + remark.getUser().getName(), this::onShareResult);
                break;
            case R.id.idTvShareWx:
                UmengManager.onEvent("event_app_detail_share_weixin");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN, remark.getUser().getAvatar(), remark.getShareUrl(), remark.getContent(), "来自：" + remark.getUser().getName(), this::onShareResult);
                break;
            case R.id.idTvShareWxZone:
                UmengManager.onEvent("event_app_detail_share_friends");
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, remark.getUser().getAvatar(), remark.getShareUrl(), remark.getContent(), "来自：" + remark.getUser().getName(), this::onShareResult);
                break;
            case R.id.idTvShareMore:
                UmengManager.onEvent("event_app_detail_share_other");
                // Falls back to the system chooser with one plain-text line. The share URL is
                // sent as is, and the dialog is dismissed as soon as the chooser starts.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "推荐点评内容【" + remark.getContent() + "】，来自：" + remark.getUser().getName() + " " + remark.getShareUrl());
                startActivity(Intent.createChooser(intent, "分享"));
                dismissDialog();
                break;
        }
    }

    /**
     * Callback handed to share2. Only the exact strings Success, Failed and Cancel produce a
     * toast; any other value is ignored without feedback.
     */
    public final void onShareResult(String result) {
        switch (result) {
            case "Success":
                ToastHelper.showToast("分享成功");
                break;
            case "Failed":
                ToastHelper.showToast("分享失败");
                break;
            case "Cancel":
                ToastHelper.showToast("取消分享");
                break;
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // All six buttons share one debounced listener, so a quick double tap does not launch two
        // shares or two chooser screens.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvShareQQ, binding.tvShareWx, binding.tvShareWxZone, binding.tvShareQQZone, binding.tvShareMore, binding.tvCancel}, this::onViewClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_up_res_share;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    public int getDialogHeight() {
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent bottom-sheet theme is set in onCreate so that it is in place before the
        // dialog window is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

}
