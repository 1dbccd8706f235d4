/*
 * Handles the server's reply to a batch history delete. On error it toasts any message. On success
 * it toasts the reply message and has the current tab's history fragment drop the chosen items. It
 * then empties the activity's selection, posts a bus event, and resets the delete button's text
 * and enabled state.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.ui.fragment.personalcenter.HistoryFragment;
import com.shizhefei.fragment.ProxyLazyFragment;

import app.util.ToastHelper;

import app.callback2.ResponseSubscriber;

public class DeleteCallback extends ResponseSubscriber<Object> {
    public final HistoryActivity activity;

    public DeleteCallback(HistoryActivity historyActivity) {
        this.activity = historyActivity;
    }

    @Override
    public void showError(ApiException e) {
        super.showError(e);
        // An error with no message shows no toast.
        if(TextUtils.isEmpty(e.getMessage())) return;
        ToastHelper.showToast(e.getMessage());
    }

    @Override
    public void onData(BaseResponse<Object> o) {
        super.onData(o);
        ToastHelper.showToast(o.getMsg());
        if (o.isSuccess()) {
            // Looks up the tab for the activity's current page.
            ProxyLazyFragment tabPart = (ProxyLazyFragment) activity.tabViewpagerPart.getFragments().get(activity.pageIndex);
            if (tabPart != null) {
                HistoryFragment fragment = (HistoryFragment) tabPart.getChildFragmentManager().findFragmentById(666);
                if (fragment != null) {
                    // Must run before the selection is cleared below, because it needs those
                    // positions and apps.
                    fragment.removeHistoryItems(activity.selectedPosition, activity.selectedApps);
                }
            }
            if (!activity.selectedApps.isEmpty()) {
                activity.selectedApps.clear();
            }
            BusUtils.post("app_show_multi_history_del_tag", new Pair<>(true, false));
            activity.viewModel.getDeleteLabel().set("批量卸载");
            activity.viewModel.getDeleteEnabled().set(false);
        }
    }
}
