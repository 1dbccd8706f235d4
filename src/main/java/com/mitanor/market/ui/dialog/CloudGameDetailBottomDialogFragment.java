/*
 * Shows a web page in a bottom sheet fixed at 90% of the screen height, hosted by a
 * WebviewFragment that loads the URL passed under the web_url argument. A PayLoadingHelper
 * indicator appears on the first onStart and is hidden when the page finishes loading or the
 * dialog is dismissed. The dialog also closes on a close_dialog_tag bus event, gives back
 * navigation to the page first, and can call the page's webviewActivated JavaScript function.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogCloudGameDetailBottomBinding;
import com.mitanor.market.ui.fragment.personalcenter.WebviewFragment;
import com.mitanor.market.widget.PayLoadingHelper;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.just.agentweb.AgentWeb;

import viewmodel.BaseVM;

/**
 * @描述: 云游戏详情弹窗
 */
public class CloudGameDetailBottomDialogFragment extends BaseBottomDialogFragment<DialogCloudGameDetailBottomBinding, BaseVM<?>> {

    public static final float HEIGHT_RATIO = 0.9f;

    /**
     * Kept across initView calls, so an existing web fragment is reused instead of created again.
     */
    public WebviewFragment webFragment;
    public String webUrl;
    /**
     * onStart 中的首次处理是否已执行
     */
    public boolean statsReported = false;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        // Without the web_url argument, webUrl stays null and that null is handed to the web
        // fragment.
        if (arguments != null && arguments.containsKey("web_url")) {
            webUrl = arguments.getString("web_url");
        }
    }

    /**
     * 将 BottomSheet 高度设为屏幕高度的 HEIGHT_RATIO
     */
    public final void adjustSheetHeight() {
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog == null) return;
        View sheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (sheet == null) return;

        // Based on the full display height from system resources; on a 2000 px tall screen the
        // sheet becomes 1800 px.
        final int heightPx = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * HEIGHT_RATIO);
        ViewGroup.LayoutParams lp = sheet.getLayoutParams();
        if (lp != null) {
            lp.height = heightPx;
            sheet.setLayoutParams(lp);
        }
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        // Setting the peek height to the sheet height, disabling dragging and forcing the expanded
        // state keeps the sheet fixed at full size.
        behavior.setPeekHeight(heightPx);
        behavior.setDraggable(false);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Any event posted with this tag closes the dialog on the main thread; the string payload is
     * ignored.
     */
    @BusUtils.Bus(tag = "close_dialog_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void closeDialog(String any) {
        dismissDialog();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        if (webFragment == null) {
            webFragment = new WebviewFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl", webUrl);
        webFragment.setArguments(bundle);

        // Hides the loading indicator shown in onStart once the page has finished loading.
        webFragment.setPageFinishedCallback(PayLoadingHelper::dismissLoading);

        // commitNow applies the replace synchronously, and the state-loss variant does not throw
        // if the state was already saved.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.idFcvWv, webFragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The web view's lifecycle is paused before the base dismiss handling, and the loading
        // indicator is hidden even if the page never finished loading.
        PayLoadingHelper.dismissLoading();
        if (webFragment != null) {
            AgentWeb agentWeb = webFragment.getAgentWeb();
            if (agentWeb != null) {
                agentWeb.getWebLifeCycle().onPause();
            }
        }
        super.onDismiss(dialog);
    }

    /**
     * 调用网页中的 JS 方法 webviewActivated
     */
    public void notifyWebviewActivated() {
        if (webFragment == null) return;
        AgentWeb agentWeb = webFragment.getAgentWeb();
        if (agentWeb == null) return;
        agentWeb.getJsAccessEntrace().quickCallJs("webviewActivated");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getView() != null) {
            // Posting defers the resize until the view is attached and laid out, when the sheet
            // view can be found.
            getView().post(this::adjustSheetHeight);
        }

        // onStart runs again each time the dialog comes back to the foreground, so this flag
        // limits the loading indicator to the first start.
        if (!statsReported && getContext() != null) {
            statsReported = true;
            PayLoadingHelper.showLoading(getContext());
        }
    }

    @Override
    public boolean isLoadSirOptional() {
        // If the page has history, AgentWeb steps back and true is returned; otherwise the base
        // class decides.
        AgentWeb agentWeb = webFragment != null ? webFragment.getAgentWeb() : null;
        if (agentWeb != null && agentWeb.back()) {
            return true;
        }
        return super.isLoadSirOptional();
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cloud_game_detail_bottom;
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
