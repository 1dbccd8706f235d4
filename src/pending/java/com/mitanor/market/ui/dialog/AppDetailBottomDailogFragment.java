/*
 * Bottom sheet on an app detail page that offers share targets and a feedback entry for the
 * AppDetailInfo passed to the constructor. initListener routes each click by view id. The three
 * social targets log an event and call ShareHelper with the app's logo, share URL, remark and a
 * title built from its name, and the outcome comes back through handleShareResult as a toast. The
 * generic target sends plain text through a system chooser. Feedback needs a logged-in user before
 * FeedbackActivity opens with the app info.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentDailogAppDetailBinding;
import com.mitanor.market.repository.entry.AppDetailInfo;
import com.mitanor.market.ui.activity.appDetail.FeedbackActivity;
import com.mitanor.market.viewmodel.dialog.DialogDEtailBottomVM;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.mitanor.market.utils.EventTracker;
import d.app.main.util.LoginHelper;
import com.mitanor.market.utils.ShareHelper;
import d.f.a.c.a_2;
import d.f.a.c.o;

public class AppDetailBottomDailogFragment extends BaseBottomDialogFragment<FragmentDailogAppDetailBinding, DialogDEtailBottomVM> {
    /**
     * Set only by the constructor and read by every share and feedback branch.
     */
    private AppDetailInfo appInfo;
    public AppDetailBottomDailogFragment(AppDetailInfo appInfo) {
        this.appInfo = appInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dailog_app_detail;
    }

    @Override
    public int getDialogHeight() {
        return 135;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set before the dialog is built, which happens after onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initListener() {
        super.initListener();
        // The lambda dispatches on view id, so the case constants must match the ids these views
        // carry in the layout.
        o.t(new View[]{binding.secondButton, binding.thirdButton, binding.fourthButton, binding.firstButton, binding.titleView}, view -> {
            switch (view.getId()) {
                case R.id.share_wx:
                    EventTracker.logEvent(context,"event_app_detail_share_weixin",null);
                    ShareHelper.share(getActivity(), SHARE_MEDIA.WEIXIN, appInfo.getLogo(), appInfo.getShareUrl(), appInfo.getRemark(), appInfo.getName()+"-示例应用", result -> handleShareResult(result));
                    break;
                case R.id.share_wx_zone:
                    EventTracker.logEvent(context,"event_app_detail_share_friends",null);
                    ShareHelper.share(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, appInfo.getLogo(), appInfo.getShareUrl(), appInfo.getRemark(), appInfo.getName()+"-示例应用", result -> handleShareResult(result));
                    break;
                case R.id.share_qq:
                    EventTracker.logEvent(context,"event_app_detail_share_qq",null);
                    ShareHelper.share(getActivity(), SHARE_MEDIA.QQ, appInfo.getLogo(), appInfo.getShareUrl(), appInfo.getRemark(), appInfo.getName()+"-示例应用", result -> handleShareResult(result));
                    break;
                case R.id.share_more:
                    EventTracker.logEvent(context,"event_app_detail_share_other",null);
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // For an app named Foo with remark Bar and URL u, the text reads 推荐应用【Foo】：Bar
                    // u 分享来自【示例应用】.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "推荐应用【" + appInfo.getName() + "】：" +  appInfo.getRemark() + " " + appInfo.getShareUrl() +" 分享来自【示例应用】");
                    startActivity(Intent.createChooser(shareIntent, "分享"));
                    // Only this branch closes the sheet; the three social branches leave it open.
                    dismissDialog();
                    break;
                case R.id.feedback:
                    // Both the holder and its value are checked, so either a missing holder or a
                    // null user leads to the login prompt; return ends only this click.
                    if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                        LoginHelper.getInstance().showLogin(getActivity());
                        ToastUtils.showShort("请先登录！");
                        return;
                    }
                    EventTracker.logEvent(context,"event_app_detail_feedback",null);
                    Bundle bundle = new Bundle();
                    // Uses the same APP_INFO key as AppDetailUpdateHistoryDialogFragment when it
                    // opens FeedbackActivity.
                    bundle.putParcelable("APP_INFO",appInfo);
                    a_2.startActivity(bundle,FeedbackActivity.class);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Maps the outcome strings Cancel, Success and Failed to toasts and ignores any other string;
     * a null result would throw NullPointerException from the string switch.
     */
    private void handleShareResult(String result) {
        switch (result) {
            case "Cancel":
                ToastUtils.showShort("取消分享");
                break;
            case "Success":
                ToastUtils.showShort("分享成功");
                break;
            case "Failed":
                ToastUtils.showShort("分享失败");
                break;
            default:
                break;
        }
    }
}
