/*
 * Bottom share sheet for a game guide detail page. The share fields can be set directly, and
 * onCreate2 overwrites each one whose argument key is present. Each platform button logs an
 * analytics event and passes the fields to ShareUtil.share2, with onShareResult as the callback.
 * onShareResult shows a toast, closes the sheet only on success and forwards the raw result string
 * to shareCallback. The "more" button skips ShareUtil and opens a plain-text system chooser
 * instead.
 */
package com.mitanor.market.ui.dialog;

import app.push.UmengManager;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogGuidelineDetailShareBinding;
import com.mitanor.market.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.ToastHelper;

import viewmodel.BaseVM;

/**
 * <p>
 * describe：游戏攻略详情页 分享弹窗
 */
public class GuidelineDetailBottomDialogFragment extends BaseBottomDialogFragment<DialogGuidelineDetailShareBinding, BaseVM<?>> {
    /**
     * 分享地址
     */
    public String shareUrl;
    /**
     * 分享内容
     */
    public String shareContent;
    /**
     * 分享标题
     */
    public String shareTitle;
    /**
     * 分享缩略图
     */
    public String shareImageUrl;
    /**
     * 分享对象类型
     */
    public String shareType;
    /**
     * 分享回调
     * 点击分享图标后，分享成功/失败后会执行
     */
    public ResultCallback<String> shareCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, so it belongs
        // in onCreate rather than in a later view callback.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        // Each containsKey check keeps a value assigned directly to the field when that key is
        // missing. A key that is present with a null value still overwrites the field with null.
        if (bundle != null) {
            if (bundle.containsKey("share_image_url"))
                shareImageUrl = bundle.getString("share_image_url");
            if (bundle.containsKey("share_url")) shareUrl = bundle.getString("share_url");
            if (bundle.containsKey("share_title")) shareTitle = bundle.getString("share_title");
            if (bundle.containsKey("share_content"))
                shareContent = bundle.getString("share_content");
            if (bundle.containsKey("share_type")) shareType = bundle.getString("share_type");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_guideline_detail_share;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Single debouncing drops rapid repeat taps, so one press starts only one share or
        // chooser.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvShareQq, binding.tvShareWx,
                binding.tvShareWxZone, binding.tvShareQqZone,
                binding.tvShareMore, binding.tvCancel}
        ,view-> {
            switch (view.getId()) {
                case R.id.share_qq:
                    UmengManager.logEvent("event_app_detail_share_qq");
                    // The title gets the app-name suffix on every platform share; the plain-text
                    // path below builds its own wording instead.
                    ShareUtil.share2(getActivity(), SHARE_MEDIA.QQ, shareImageUrl, shareUrl, shareContent, shareTitle + "(示例应用)", this::onShareResult);
                    break;
                case R.id.share_wx:
                    UmengManager.logEvent("event_app_detail_share_weixin");
                    ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN, shareImageUrl, shareUrl, shareContent, shareTitle + "(示例应用)", this::onShareResult);
                    break;
                case R.id.share_wx_zone:
                    UmengManager.logEvent("event_app_detail_share_friends");
                    ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, shareImageUrl, shareUrl, shareContent, shareTitle + "(示例应用)", this::onShareResult);

                    break;
                case R.id.share_qq_zone:
                    UmengManager.logEvent("event_app_detail_share_qq_zone");
                    ShareUtil.share2(getActivity(), SHARE_MEDIA.QZONE, shareImageUrl, shareUrl, shareContent, shareTitle + "(示例应用)", this::onShareResult);
                    break;
                case R.id.share_more:
                    UmengManager.logEvent("event_app_detail_share_other");

                    // This path never reaches onShareResult, so shareCallback is not called and
                    // the sheet closes at once. Example: type "攻略", title "A", content "B", url
                    // "u" gives "分享攻略【A】：Bu 来自【示例应用】", with content and url joined without a
                    // separator.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, "分享" + shareType + "【" + shareTitle + "】：" + shareContent + shareUrl + " 来自【示例应用】");
                    // Wrapping the intent in a chooser makes the system show the app picker every
                    // time instead of reusing a default target.
                    share = Intent.createChooser(share, "分享");
                    startActivity(share);

                    dismissDialog();

                    break;
                case R.id.idTvCancel:// 点击“取消”
                    dismiss();
                    break;
            }

        }
        );
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 监听分享结果
     */
    public final void onShareResult(String result) {
        // result must not be null, because a switch on a null String throws NullPointerException.
        // Any value other than the three listed shows no toast but is still forwarded below.
        switch (result) {
            case "Success":
                ToastHelper.showIfNotEmpty("分享成功");
                // Only success closes the sheet; after a cancel or a failure it stays open so the
                // user can pick another target.
                dismiss();
                break;
            case "Cancel":
                ToastHelper.showIfNotEmpty("取消分享");
                break;
            case "Failed":
                ToastHelper.showIfNotEmpty("分享失败");
                break;
        }

        // The callback runs after the toast, and after the dismiss on success, for every result
        // string, including unrecognised ones.
        if (shareCallback != null) {
            shareCallback.onResult(result);
        }
    }

    /**
     * 设置 分享结果 回调
     */
    public void setShareCallback(ResultCallback<String> shareCallback) {
        this.shareCallback = shareCallback;
    }
}
