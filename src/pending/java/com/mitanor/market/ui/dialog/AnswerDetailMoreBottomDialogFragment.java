/*
 * Shows a bottom sheet of actions for one answer: reward, reply, complain, four social shares, a
 * system share chooser, and cancel. The fragment arguments supply the answer and whether it was
 * already rewarded, and that flag sets the reward button's label and icon. All nine buttons go
 * through one debounced handler. The handler picks a share image, then sends the tap to a bus
 * post, a ShareUtil share whose result becomes a toast, a chooser intent, or a complaint screen.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogAnswerDetailMoreBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.ui.activity.appDetail.RemarkComplainActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.util.ToastHelper;

import com.mitanor.market.utils.EventTracker;

import java.util.List;
import java.util.Random;

import lc.JsonHelper;

import viewmodel.BaseVM;
import com.mitanor.market.utils.ActivityUtils;
import x7.ShareUtil;

public class AnswerDetailMoreBottomDialogFragment extends BaseBottomDialogFragment<DialogAnswerDetailMoreBinding, BaseVM<?>> {
    /**
     * Read from the arguments. handleMenuClick dereferences it on every tap, including cancel, so
     * it must be present before any click.
     */
    public AnswerBean answer;
    /**
     * Stays false when the argument is missing, which shows the not-yet-rewarded label and icon.
     */
    public boolean favorite;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_answer_detail_more;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate2(Bundle bundle) {
        super.onCreate2(bundle);
        Bundle bundle1 = getArguments();
        if (bundle1 != null) {
            if (bundle1.containsKey("app_question_answer")) {
                answer = bundle1.getParcelable("app_question_answer");
            }
            if (bundle1.containsKey("app_question_fav")) {
                favorite = bundle1.getBoolean("app_question_fav", false);
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.idTvLike.setText(favorite ? "已打赏" : "打赏");
        binding.idTvLike.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, favorite ? R.drawable.ic_answer_ispraised : R.drawable.ic_answer_unpraised), null, null);
        // One debounced listener covers all nine buttons, so rapid taps across different buttons
        // are also filtered.
        ClickUtils.applySingleDebouncing(new View[]{binding.idTvLike, binding.idTvReply, binding.idTvComplain, binding.idTvQQShare, binding.idTvWXShare, binding.idTvWxZoneShare, binding.idTvQQZoneShare, binding.idTvShareMore, binding.idTvCancel}, view -> handleMenuClick(view));
    }

    private void handleMenuClick(View view) {
        // The image is chosen before the switch, so it is computed for every button even though
        // only the social shares use it.
        List<String> images = answer.getImages();
        // Fallback image when the answer has no pictures
        String imgPath = "https://app.example";
        // With 3 images, nextInt(3) returns 0, 1 or 2, so each share may carry a different
        // picture.
        if (images != null && images.size() > 0) {
            Random random = new Random();
            imgPath = images.get(random.nextInt(images.size()));
        }
        String shareUrl = answer.getShareUrl();
        switch (view.getId()) {
            case R.id.idTvReply:
                // Reply and reward only dismiss and pass a tag string to BusUtils.post. The two tags keep
                // the actions apart.
                dismiss();
                BusUtils.post("answer_detail_reply_tag");
                break;
            case R.id.idTvLike:
                dismiss();
                BusUtils.post("answer_detail_appreciate_tag");
                break;
            case R.id.idTvWXShare:
                EventTracker.onEvent("event_app_detail_share_weixin");
                // The answer text and the question title with a fixed suffix are passed as the
                // share content. showShareResult receives the outcome.
                ShareUtil.share(getActivity(), SHARE_MEDIA.WEIXIN, imgPath, shareUrl, answer.getContent(), answer.getQuestion().getTitle() + "(示例应用)", this::showShareResult);
                break;
            case R.id.idTvWxZoneShare:
                EventTracker.onEvent("event_app_detail_share_friends");
                ShareUtil.share(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, imgPath, shareUrl, answer.getContent(), answer.getQuestion().getTitle() + "(示例应用)", this::showShareResult);
                break;
            case R.id.idTvQQShare:
                EventTracker.onEvent("event_app_detail_share_qq");
                ShareUtil.share(getActivity(), SHARE_MEDIA.QQ, imgPath, shareUrl, answer.getContent(), answer.getQuestion().getTitle() + "(示例应用)", this::showShareResult);
                break;
            case R.id.idTvQQZoneShare:
                EventTracker.onEvent("event_app_detail_share_qq_zone");
                ShareUtil.share(getActivity(), SHARE_MEDIA.QZONE, imgPath, shareUrl, answer.getContent(), answer.getQuestion().getTitle() + "(示例应用)", this::showShareResult);
                break;
            case R.id.idTvShareMore:
                EventTracker.onEvent("event_app_detail_share_other");
                Intent share_intent = new Intent(Intent.ACTION_SEND);//启动分享发送的属性
                share_intent.setType("text/plain");
                // For a question titled T, the text reads 分享回答【T】：, then the answer content, then
                // the share URL with no separator, then the closing tag.
                share_intent.putExtra(Intent.EXTRA_TEXT, "分享回答【" + answer.getQuestion().getTitle() + "】：" + answer.getContent() + shareUrl + " 来自【示例应用】");
                // The chooser lets any app that accepts text/plain handle the send.
                startActivity(Intent.createChooser(share_intent, "分享"));//目标应用选择对话框的标题
                dismissDialog();
                break;
            case R.id.idTvComplain:
                // The answer is copied into a Remark, and its long id is cast to int because
                // Remark takes an int id.
                Remark remark = new Remark();
                remark.setId((int) answer.getId());
                remark.setUser(answer.getUser());
                remark.setContent(answer.getContent());
                remark.setReportType(answer.getReportType());
                Bundle bundle = new Bundle();
                // The remark travels as a JSON string under app_remark_str, not as a parcelable.
                bundle.putString("app_remark_str", new JsonHelper()
                        .toJson(remark));
                ActivityUtils.startActivity(bundle, RemarkComplainActivity.class);
                dismissDialog();
                break;
            case R.id.idTvCancel:
                dismiss();
                break;
        }
    }

    public final void showShareResult(String result) {
        // Only the exact strings Failed, Success and Cancel produce a toast; any other result is
        // ignored.
        switch (result) {
            case "Failed":
                ToastHelper.showToast("分享失败");
                break;
            case "Success":
                ToastHelper.showToast("分享成功");
                break;
            case "Cancel":
                ToastHelper.showToast("取消分享");
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built, giving the
        // sheet a transparent bottom sheet look.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }
}
