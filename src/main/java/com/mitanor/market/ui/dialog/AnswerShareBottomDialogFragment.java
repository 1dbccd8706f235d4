/*
 * Bottom sheet for sharing a link through QQ, QQ Zone, WeChat, WeChat Moments, the system chooser,
 * or by copying the URL. onCreate2 copies the image URL, link, title, content and type from the
 * arguments bundle into fields. initView hides the quote views and hides the "more" entry for type
 * 3, and onViewReady attaches single-debounced clicks to all six buttons. The platform buttons
 * pass the fields to ShareUtil.share2 and report the outcome as a toast through onShareResult,
 * while the copy and chooser paths close the sheet at once.
 */
package com.mitanor.market.ui.dialog;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.storage2.ToastHelper;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.DialogAnswerShareBinding;
import com.mitanor.market.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import viewmodel.BaseVM;

public class AnswerShareBottomDialogFragment extends BaseBottomDialogFragment<DialogAnswerShareBinding, BaseVM<?>> {
    public String shareImageUrl;
    public String shareContent;
    public String shareUrl;
    public String shareTitle;
    /**
     * Defaults to 0. A value of 1 labels the item a collection in the chooser text, and any other
     * value labels it an answer; 3 also hides the "more" entry.
     */
    public int shareType;//1合集,其他为回答
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A DialogFragment style has to be set before its dialog is built, which happens after
        // onCreate, so the transparent bottom-sheet style is applied here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        // A missing key leaves its field null, or shareType at 0; a null title or content later
        // concatenates into the chooser text as the word "null".
        if (arguments != null) {
            if (arguments.containsKey("share_image_url")) {
                shareImageUrl = arguments.getString("share_image_url");
            }
            if (arguments.containsKey("share_url")) {
                shareUrl = arguments.getString("share_url");
            }
            if (arguments.containsKey("share_title")) {
                shareTitle = arguments.getString("share_title");
            }
            if (arguments.containsKey("share_content")) {
                shareContent = arguments.getString("share_content");
            }
            if (arguments.containsKey("share_type")) {
                shareType = arguments.getInt("share_type",0);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_answer_share;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();
        ClickUtils.applySingleDebouncing(new View[]{binding.shareQq, binding.shareWx, binding.shareWxZone, binding.shareQqZone, binding.shareMore, binding.copyLink}, this::onViewClicked_share);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initView() {
        super.initView();
        binding.resQuote.setVisibility(View.GONE);
        binding.quoteView.setVisibility(View.GONE);
        // Type 3 hides only the system chooser entry; the platform and copy buttons stay visible.
        binding.shareMore.setVisibility(shareType != 3 ? View.VISIBLE : View.GONE);
    }
    private void onViewClicked_share(View view) {
        switch (view.getId()) {
            case R.id.idTvCopyLink:
                // A null or empty URL copies nothing and shows no toast, but the sheet still
                // closes below.
                if(!TextUtils.isEmpty(shareUrl)){
                    // The clipboard is taken from the application context, so the copy does not
                    // depend on this fragment's activity.
                    ClipboardManager clipboard = (ClipboardManager) MyApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建一个新的文本clip对象
                    ClipData clip = ClipData.newPlainText("url", shareUrl);
                    // 把clip对象放在剪贴板中
                    clipboard.setPrimaryClip(clip);
                    ToastHelper.showIfNotEmpty("复制链接成功！！");
                }
                dismissDialog();
                break;
            case R.id.idTvShareMore:
                UmengManager.onEvent("event_app_detail_share_other");
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                // With type 1, title T, content C and URL U, the text is 分享合集【T】：CU 来自【示例应用】; the
                // content and the URL are joined with no separator.
                textIntent.putExtra(Intent.EXTRA_TEXT, "分享" + (shareType==1?"合集":"回答")+"【" + shareTitle + "】：" + shareContent + shareUrl +
                        " 来自【示例应用】");
                // createChooser always shows the app picker instead of reusing a default handler
                // for text.
                startActivity(Intent.createChooser(textIntent, "分享"));
                dismissDialog();
                break;
            case R.id.idTvShareQQ:
                UmengManager.onEvent("event_app_detail_share_qq");
                // Platform shares add the app-name suffix to the title and leave the sheet open;
                // the result arrives later through onShareResult.
                ShareUtil.share2(getActivity(),
                        SHARE_MEDIA.QQ,
                        shareImageUrl,
                        shareUrl,
                        shareContent,
                        shareTitle + "(示例应用)",
                        this::onShareResult);
                break;
            case R.id.idTvShareQQZone:
                UmengManager.onEvent("event_app_detail_share_qq_zone");
                ShareUtil.share2(getActivity(),
                        SHARE_MEDIA.QZONE,
                        shareImageUrl,
                        shareUrl,
                        shareContent,
                        shareTitle + "(示例应用)",
                        this::onShareResult);
                break;
            case R.id.idTvShareWx:
                UmengManager.onEvent("event_app_detail_share_weixin");
                ShareUtil.share2(getActivity(),
                        SHARE_MEDIA.WEIXIN,
                        shareImageUrl,
                        shareUrl,
                        shareContent,
                        shareTitle +"(示例应用)",
                        this::onShareResult);
                break;
            case R.id.idTvShareWxZone:
                UmengManager.onEvent("event_app_detail_share_friends");
                ShareUtil.share2(getActivity(),
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        shareImageUrl,
                        shareUrl,
                        shareContent,
                        shareTitle +"(示例应用)",
                        this::onShareResult);
                break;
            default:
        }
    }
    /**
     * Maps the three status strings to toasts, and any other string shows nothing. status must not
     * be null, since a switch on a null string throws NullPointerException.
     */
    public final void onShareResult(String status) {
        switch (status) {
            case "Success":
                ToastHelper.showIfNotEmpty("分享成功");
                break;
            case "Cancel":
                ToastHelper.showIfNotEmpty("取消分享");
                break;
            case "Failed":
                ToastHelper.showIfNotEmpty("分享失败");
                break;
            default:
        }
    }
}
