/*
 * Lists installed apps for uninstalling and hands list display, multi-select and package changes
 * to an AppUninstallPart. The "Type" argument sets both the part's game type and the view model's
 * type. onViewReady attaches the part and loads installed apps at once when the installed-apps
 * permission is held; otherwise it requests the permission, and a grant leads to a dialog offering
 * to restart or to load now. Bus events for package changes, multi-select state and uninstall
 * requests are forwarded to the part.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import app.util.core.PermissionUtils2;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUninstallAppBinding;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.part.AppUninstallPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.apk.BpkInfo;
import com.mitanor.market.viewmodel.fragment.personalcenter.UninstallAppVM;
import com.mitanor.market.widget.CommonDialogs;

import java.util.List;

import kotlin.Triple;

/**
 * 已安装应用
 */
public class UninstallAppFragment extends BaseFragment<FragmentUninstallAppBinding, UninstallAppVM> {
    /**
     * 0 unless the arguments carry "Type".
     */
    public int type;
    /**
     * Assigned in onViewReady. The bus handlers and onActivityResult call it without a null check,
     * so they rely on onViewReady having run first.
     */
    public AppUninstallPart uninstallPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_uninstall_app;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("Type", 0);
            viewModel.getType().set(type);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        uninstallPart = new AppUninstallPart<>(context, activity, viewModel);
        uninstallPart.setGameType(type)
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .attachBinding(binding.srlCommon);
        // When the permission is already held, the list loads immediately. Otherwise it loads only
        // through onPermissionResult after a grant.
        if (PermissionUtils2.hasPermission(context, "com.android.permission.GET_INSTALLED_APPS")) {
            viewModel.loadInstalledApps();
        } else {
            PermissionUtils2.with(UninstallAppFragment.this)
                .permission("com.android.permission.GET_INSTALLED_APPS")
                .request((ListResult, allGrantedOrNot) -> onPermissionResult(ListResult, allGrantedOrNot));
        }
    }

    private void onPermissionResult(List<String> ListResult, boolean allGrantedOrNot) {
        // When the permission is denied, a toast is shown and the list is left unloaded.
        if (!allGrantedOrNot) {
            ToastUtils.showShort("权限授权失败，无法读取应用列表");
            return;
        }
        // Confirm opens ClientRestartActivity with the current process id in the bundle. Cancel
        // skips the restart and loads the installed apps right away.
        CommonDialogs.showTipDialog(context, "提示", "首次获取\"读取应用列表\"权限，部分机型可能会存在无法读取应用列表，为了给您更好的使用体验，建议重启示例应用重新进入该页面(或强制退出示例应用后再重启)。\n", "稍后重启", "立即重启", new CommonDialogs.ConfirmListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putInt("processId", android.os.Process.myPid());
                ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
            }

            @Override
            public void cancel() {
                viewModel.loadInstalledApps();
            }
        });
    }

    /**
     * Returns the view model's items list as the view model provides it.
     */
    public List<BpkInfo> getAppList() {
        return viewModel.getItems();
    }

    @BusUtils.Bus(tag = "appUninstallTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appUninstall(Triple<String, String, Pair<Integer, Integer>> event) {
        if (event == null) {
            return;
        }
        uninstallPart.onPackageChanged(event);
    }

    @BusUtils.Bus(tag = "app_show_multi_uninstall_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appUninstallData(Pair<Boolean, Boolean> event) {
        // A null event is ignored. Otherwise the event's first and second flags are handed to the
        // part's multi-select update.
        if (viewModel == null || event == null)
            return;
        uninstallPart.updateMultiSelect(event.first, event.second);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uninstallPart.handleActivityResult(requestCode, resultCode, data);
    }


    @BusUtils.Bus(tag = "uninstall_app_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void uninstallApp(String packageName) {
        // The uninstall request is turned into the same triple shape as a package change event,
        // with ACTION_PACKAGE_REMOVED and a null pair, so the part handles it as a removal of that
        // package.
        Triple<String, String, Pair<Integer, Integer>> params = new Triple<>(Intent.ACTION_PACKAGE_REMOVED, packageName, null);
        uninstallPart.onPackageChanged(params);
    }

}
