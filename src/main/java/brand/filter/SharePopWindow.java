/*
 * A bottom share sheet for one app. It offers feedback, poster saving, several social targets
 * through ShareUtil, and the system share chooser. The showFeedback flag picks whether the
 * feedback entry or the save-picture entry is visible. Only in save-picture mode does
 * showAtLocation also open a PosterPopWindow, which the save button then writes to the album.
 * Showing dims the host activity window to alpha 0.5, and dismiss closes any poster first, then
 * the sheet, and restores alpha 1.0.
 */
package brand.filter;

import app.push.UmengManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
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
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.account.LoginHelper;
import app.storage2.SpUtils;
import app.storage2.ToastHelper;

public class SharePopWindow extends PopupWindow {
    public Activity activity;
    /**
     * Set only by showAtLocation when showFeedback is false, and cleared again in dismiss.
     */
    public PosterPopWindow posterWindow;
    public AppJson appJson;
    /**
     * True shows the divider and feedback entry and hides save-picture; false does the reverse and
     * enables the poster window.
     */
    public boolean showFeedback;

    public SharePopWindow(Activity context, AppJson appInfo, boolean showFeedback) {
        this.activity = context;
        this.appJson = appInfo;
        this.showFeedback = showFeedback;
        initView();
    }

    /**
     * The lint suppression is needed because the cases switch on R.id fields, which lint does not
     * treat as constants.
     */
    @SuppressLint("NonConstantResourceId")
    private void onShareClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                // An empty "userInfo" value counts as logged out, so the login page opens instead
                // of feedback.
                String token = SpUtils.getInstance().getString("userInfo");
                if (TextUtils.isEmpty(token)) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                // Feedback needs the app object because it is passed to the feedback screen as the
                // APP_INFO parcelable.
                if (appJson == null) {
                    ToastHelper.showIfNotEmpty("数据异常，请稍后再试");
                    return;
                }
                UmengManager.logEvent("event_app_detail_feedback");
                Bundle bundle = new Bundle();
                bundle.putParcelable("APP_INFO", appJson);
                ActivityNavigator.startActivity(bundle, FeedbackActivity.class);
                break;
            case R.id.save_picture:
                UmengManager.logEvent("EVENT_APP_DETAIL_SHARE_PIC");
                // A poster exists only when the sheet was shown in save-picture mode; otherwise
                // this tap just logs the event and closes the sheet.
                if (posterWindow != null) {
                    posterWindow.saveToAlbum();
                }
                SharePopWindow.this.dismiss();
                break;
            case R.id.share_wx:
                // With an empty title the share title is just the name; otherwise the name and
                // title are joined with no separator, for example "Foo" and "Pro" give "FooPro".
                String shareTitle = TextUtils.isEmpty(appJson.getTitle()) ? appJson.getName() : appJson.getName() + appJson.getTitle();
                UmengManager.logEvent("event_app_detail_share_weixin");
                // The outcome returns through showShareResult; the share cases leave the sheet
                // open.
                ShareUtil.share2(activity, SHARE_MEDIA.WEIXIN, appJson.getLogo(),
                        appJson.getShareUrl(), appJson.getRemark(), shareTitle,this::showShareResult);
                break;
            case R.id.share_wx_zone:
                String title = TextUtils.isEmpty(appJson.getTitle()) ? appJson.getName() : appJson.getName() + appJson.getTitle();
                UmengManager.logEvent("event_app_detail_share_friends");
                ShareUtil.share2(activity, SHARE_MEDIA.WEIXIN_CIRCLE, appJson.getLogo(),
                        appJson.getShareUrl(), appJson.getRemark(), title,this::showShareResult);
                break;
            case R.id.share_qq:
                String shareTitle1 = TextUtils.isEmpty(appJson.getTitle()) ? appJson.getName() : appJson.getName() + appJson.getTitle();
                UmengManager.logEvent("event_app_detail_share_qq");
                ShareUtil.share2(activity, SHARE_MEDIA.QQ, appJson.getLogo(), appJson.getShareUrl(), appJson.getRemark(), shareTitle1,this::showShareResult);
                break;
            case R.id.share_qq_zone:
                String shareTitle2 = TextUtils.isEmpty(appJson.getTitle()) ? appJson.getName() : appJson.getName() + appJson.getTitle();
                 UmengManager.logEvent("event_app_detail_share_qq_zone");
                ShareUtil.share2(activity, SHARE_MEDIA.QZONE, appJson.getLogo(), appJson.getShareUrl(),
                        appJson.getRemark(), shareTitle2,this::showShareResult);

                break;
            // This branch shares plain text through the system chooser instead of ShareUtil, then
            // closes the sheet.
            case R.id.share_more:
                String shareTitle3 = TextUtils.isEmpty(appJson.getTitle()) ? appJson.getName() : appJson.getName() + appJson.getTitle();
                UmengManager.logEvent("event_app_detail_share_other");
                Intent openLinkIntent = new Intent(Intent.ACTION_SEND);
                openLinkIntent.setType("text/plain");
                // The shared text puts the combined title in brackets, followed by the remark, the
                // share URL and a fixed source suffix.
                openLinkIntent.putExtra(Intent.EXTRA_TEXT, "推荐应用【" + shareTitle3
                        + "】:" + appJson.getRemark() + " " + appJson.getShareUrl() + " 分享来自【示例平台】");
                activity.startActivity(Intent.createChooser(openLinkIntent, "分享"));
                SharePopWindow.this.dismiss();
                break;
        }
    }

    /**
     * 设置浮层的透明度
     */
    public final void setWindowAlpha(float bgcolor) {
        // This changes the whole activity window's alpha, not the sheet's, so the content behind
        // the sheet fades while the sheet is up.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @SuppressLint("NonConstantResourceId")
    public final void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        FragmentDialogAppDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.fragment_dialog_app_detail, null, false);
        setContentView(binding.getRoot());
        setAnimationStyle(R.style.BottomDialogWindowAnim);
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        // Feedback and save-picture are never visible together; the divider follows the feedback
        // entry.
        if (showFeedback) {
            binding.divider.setVisibility(View.VISIBLE);
            binding.feedback.setVisibility(View.VISIBLE);
            binding.savePicture.setVisibility(View.GONE);
        } else {
            binding.divider.setVisibility(View.GONE);
            binding.feedback.setVisibility(View.GONE);
            binding.savePicture.setVisibility(View.VISIBLE);
        }
        // Every entry shares one debounced handler that tells them apart by view id, so a double
        // tap does not start two shares or two saves.
        ClickUtils.applySingleDebouncing(new View[]{binding.savePicture, binding.shareQq, binding.shareWx, binding.shareWxZone, binding.shareQqZone, binding.shareMore, binding.feedback},
                (view) -> {
                    onShareClick(view);
                });
    }

    /**
     * The poster is closed and cleared before the sheet, so the next showAtLocation builds a fresh
     * poster.
     */
    @Override
    public void dismiss() {
        if (posterWindow != null) {
            posterWindow.dismiss();
            posterWindow = null;
        }
        // 关闭父类popwindow
        super.dismiss();
        // Restores full opacity only after the sheet has closed, undoing the 0.5 set when it was
        // shown.
        setWindowAlpha(1.0f);
    }

    /**
     * Only the strings "Success", "Failed" and "Cancel" produce a toast; any other result shows
     * nothing.
     */
    public final void showShareResult(String result) {
        switch (result) {
            case "Success":
                app.storage2.ToastHelper.showIfNotEmpty("分享成功");
                break;
            case "Failed":
                app.storage2.ToastHelper.showIfNotEmpty("分享失败");
                break;
            case "Cancel":
                app.storage2.ToastHelper.showIfNotEmpty("取消分享");
                break;
        }
    }

    /**
     * The sheet is shown before the activity window is dimmed, and in save-picture mode a new
     * poster opens centred at the top, 400 px down.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(0.5f);
        if (!showFeedback) {
            posterWindow = new PosterPopWindow(activity, appJson);
            posterWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 400);
        }

    }
}
