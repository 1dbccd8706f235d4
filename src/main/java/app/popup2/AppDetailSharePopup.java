/*
 * Bottom share sheet for one app's detail page, built as a PopupWindow whose layout is inflated
 * and wired in the constructor. Button taps are debounced and routed to onClick, which logs an
 * analytics event and then shares through ShareUtil, the system chooser, the poster popup or the
 * feedback screen. Showing the sheet dims the host activity window and, unless compactMode is set,
 * opens a PosterPopup on top. Dismissing closes that poster and restores full alpha, so show and
 * dismiss must come in pairs.
 */
package app.popup2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentDialogAppDetailBinding;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;
import com.mitanor.market.utils.LinkRouter;
import com.mitanor.market.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.account.LoginHelper;
import app.util.PreferenceHelper;
import app.util.ToastHelper;

import app.push.UmengManager;

public class AppDetailSharePopup extends PopupWindow {
    public AppDetailInfo appInfo;
    public Activity activity;
    /**
     * The poster shown alongside the sheet is non-null only between showAtLocation in non-compact
     * mode and the next dismiss.
     */
    public PosterPopup tipPopup;
    /**
     * Compact mode swaps the save-picture button for feedback and a divider, and it skips the
     * poster popup.
     */
    public boolean compactMode;

    public AppDetailSharePopup(Activity activity, AppDetailInfo app, boolean compactMode) {
        this.activity = activity;
        this.appInfo = app;
        this.compactMode = compactMode;
        initView();
    }


    public final void initView() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        FragmentDialogAppDetailBinding shareOuterBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_dialog_app_detail, null, false);
        this.setContentView(shareOuterBinding.getRoot());
        this.setAnimationStyle(R.style.BottomDialogWindowAnim);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        if (compactMode) {
            //精简模式
            shareOuterBinding.divider.setVisibility(View.VISIBLE);
            shareOuterBinding.feedback.setVisibility(View.VISIBLE);
            shareOuterBinding.savePicture.setVisibility(View.GONE);
        } else {
            //非精简模式
            shareOuterBinding.divider.setVisibility(View.GONE);
            shareOuterBinding.feedback.setVisibility(View.GONE);
            shareOuterBinding.savePicture.setVisibility(View.VISIBLE);
        }

        View[] views = new View[]{shareOuterBinding.savePicture, shareOuterBinding.shareQq, shareOuterBinding.shareWx, shareOuterBinding.shareWxZone, shareOuterBinding.shareQqZone, shareOuterBinding.shareMore, shareOuterBinding.feedback};
        // applySingleDebouncing ignores a repeat tap on the same view within the debounce window,
        // so a double tap does not start two shares or two activities.
        ClickUtils.applySingleDebouncing(views, this::onClick);
    }

    private void onClick(View v) {
        String shareTitle;
        switch (v.getId()) {
            case R.id.share_qq_zone:
                // The title is the name followed by the title when the title is non-empty, so name
                // "Notes" and title " Pro" give "Notes Pro"; otherwise the name is used alone. The
                // sheet stays open here, and ShareUtil reports back through onShareResult.
                shareTitle = !TextUtils.isEmpty(appInfo.getTitle()) ? appInfo.getName() + appInfo.getTitle() : appInfo.getName();
                UmengManager.onEvent("event_app_detail_share_qq_zone");
                ShareUtil.share2(activity, SHARE_MEDIA.QZONE, appInfo.getLogo(), appInfo.getShareUrl(), appInfo.getRemark(), shareTitle, this::onShareResult);
                break;
            case R.id.share_qq:
                shareTitle = !TextUtils.isEmpty(appInfo.getTitle()) ? appInfo.getName() + appInfo.getTitle() : appInfo.getName();
                UmengManager.onEvent("event_app_detail_share_qq");
                ShareUtil.share2(activity, SHARE_MEDIA.QQ, appInfo.getLogo(), appInfo.getShareUrl(), appInfo.getRemark(), shareTitle, this::onShareResult);
                break;
            case R.id.share_wx:
                shareTitle = !TextUtils.isEmpty(appInfo.getTitle()) ? appInfo.getName() + appInfo.getTitle() : appInfo.getName();
                UmengManager.onEvent("event_app_detail_share_weixin");
                ShareUtil.share2(activity, SHARE_MEDIA.WEIXIN, appInfo.getLogo(), appInfo.getShareUrl(), appInfo.getRemark(), shareTitle, this::onShareResult);
                break;
            case R.id.share_wx_zone:
                shareTitle = !TextUtils.isEmpty(appInfo.getTitle()) ? appInfo.getName() + appInfo.getTitle() : appInfo.getName();
                UmengManager.onEvent("event_app_detail_share_friends");
                ShareUtil.share2(activity, SHARE_MEDIA.WEIXIN_CIRCLE, appInfo.getLogo(), appInfo.getShareUrl(), appInfo.getRemark(), shareTitle, this::onShareResult);
                break;
            case R.id.share_more:
                shareTitle = !TextUtils.isEmpty(appInfo.getTitle()) ? appInfo.getName() + appInfo.getTitle() : appInfo.getName();
                UmengManager.onEvent("event_app_detail_share_other");
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.setType("text/plain");
                // This is the text-only path for any app that accepts ACTION_SEND, with title,
                // remark and share URL packed into one message.
                share_intent.putExtra(Intent.EXTRA_TEXT, "推荐应用【" + shareTitle + "】:" + appInfo.getRemark() + " " + appInfo.getShareUrl() + " 分享来自【示例商店】");
                activity.startActivity(Intent.createChooser(share_intent, "分享"));
                dismiss();
                break;
            case R.id.save_picture:
                UmengManager.onEvent("EVENT_APP_DETAIL_SHARE_PIC");
                // savePoster must run before dismiss, because dismiss closes the poster and clears
                // tipPopup. The null check covers compact mode, where no poster is created.
                if (tipPopup != null) tipPopup.savePoster();
                dismiss();
                break;
            case R.id.feedback:
                // An empty stored userInfo string counts as logged out and sends the user to login
                // instead of feedback.
                if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString("userInfo"))) {
                    LoginHelper.getInstance().startLogin();
                } else {
                    if (appInfo == null) {
                        ToastHelper.showToast("数据异常，请稍后再试");
                        return;
                    }
                    UmengManager.onEvent("event_app_detail_feedback");
                    Bundle feedBundle = new Bundle();
                    // The AppDetailInfo is passed to the feedback screen as a Parcelable under
                    // APP_INFO.
                    feedBundle.putParcelable("APP_INFO", appInfo);
                    LinkRouter.startActivity(feedBundle, FeedbackActivity.class);
                }
                break;
            default:

                break;
        }

    }


    // 设置阴影效果
    public final void setWindowAlpha(float bgAlpha) {
        // This changes the alpha of the host activity's own window, not this popup's: 0.5f on show
        // and 1f on dismiss.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // The poster is closed first so it does not outlive the sheet, then nulled so a later
        // save_picture tap cannot reach a dismissed poster.
        if (tipPopup != null) {
            tipPopup.dismiss();
            tipPopup = null;
        }
        super.dismiss();
        setWindowAlpha(1f);
    }

    /**
     * Maps the result string passed back from ShareUtil to a toast; any other string is ignored.
     */
    public final void onShareResult(String ret) {
        switch (ret) {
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
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(0.5f);
        // The poster is anchored to the same parent at top center, 400 pixels down, and a new
        // instance replaces it on every show.
        if (!compactMode) {
            //如果是精简模式则不显示海报弹窗
            tipPopup = new PosterPopup(activity, appInfo);
            tipPopup.showAtLocation(parent, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 400);
        }
    }
}
