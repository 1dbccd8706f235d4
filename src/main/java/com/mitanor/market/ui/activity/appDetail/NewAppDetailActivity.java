package com.mitanor.market.ui.activity.appDetail;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;

import kotlin.Triple;

/**
 * 应用详情 as most lists open it; the screen itself is AppDetailActivity. This class holds the
 * bus handlers that BusUtils lists under its name (register in onCreate, unregister in onDestroy).
 */
public class NewAppDetailActivity extends AppDetailActivity {

    public static void launch(int appId, int appType) {
        start(NewAppDetailActivity.class, appId, appType);
    }

    public static void start(int appId, int appType) {
        launch(appId, appType);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    // 当前应用的下载事件需要重新注册时刷新下载助手
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer id) {
        if (downloadHelper != null && id != null && id == appId) {
            downloadHelper.refreshBusRegister();
        }
    }

    // Third is the download state of the app with id first (-1001: the package in second changed).
    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> triple) {
        if (triple == null || appDetail == null) return;
        if (triple.getFirst() != appId) {
            if (triple.getFirst() == -1001 && TextUtils.equals(appDetail.getPackge(), triple.getSecond())) {
                binding.restartDownloadText.setVisibility(View.GONE);
            }
            return;
        }
        if (appDetail.isMultiVer() || triple.getThird() == 15) return;
        binding.restartDownloadText.setVisibility(triple.getThird() == 11 ? View.VISIBLE : View.GONE);
    }

    @BusUtils.Bus(tag = "remark_publish_is_show_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void isShowRemarkPublish(boolean isShow) {
        if (indicatorViewPager == null || indicatorViewPager.getCurrentItem() != 1) return;
        binding.publishButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @BusUtils.Bus(tag = "remark_publish_tag", threadMode = BusUtils.ThreadMode.MAIN)
    @Override
    public void publishRemark() {
        super.publishRemark();
    }
}
