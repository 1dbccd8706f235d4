/*
 * Shows the permission entries from the view model in a single-page list with refresh and
 * load-more turned off, and reloads them on every resume. initView must build commonPart before
 * onViewReady attaches the adapter to it. Each row click either requests the permission directly
 * through requestPermission, which maps a numeric id to Android permission strings, or shows a tip
 * dialog that is reused by its fragment tag.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.app.Activity;
import app.util.core.PermissionUtils2;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityPermissionListBinding;
import com.mitanor.market.databinding.ItemRvPermissionListBinding;
import com.mitanor.market.repository.entry.PermissionInfo;
import com.mitanor.market.ui.dialog.PermissionsTipDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.RomUtils;
import com.mitanor.market.viewmodel.activity.personalcenter.PermissionListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import viewmodel.BaseVM;

/**
 * Lists permission entries from viewModel.getDataList(). Tapping a checked entry requests its
 * permission; tapping an unchecked one opens the tip dialog for it.
 */
public class PermissionListActivity extends BaseActivity<ActivityPermissionListBinding, PermissionListVM> {
    /**
     * Assigned in initView and used in onViewReady; it holds the list's adapter and the refresh
     * layout settings for this screen.
     */
    public SrlCommonPart commonPart;

    @Override
    public void initImmersionBar() {
        // Sets the toolbar title and uses the back icon as the navigation button.
        setupToolbarWithTitle(binding.includeAppToolbar.toolbar, "权限中心", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        // The list view model is bound here, as a side effect of the base class asking for the
        // title id; the cast assumes PermissionListVM is a SrlCommonVM.
        binding.setSrlViewModel((SrlCommonVM) viewModel);
        return 26;
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.rootLayout, R.id.idVLine);
        // onViewReady() dereferences commonPart, so this must run before onViewReady().
        commonPart = new SrlCommonPart<>(appContext, hostActivity, (SrlCommonVM) viewModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen opened from this list loads the
        // entries again.
        viewModel.loadPermissions();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.includeSrl.rvList.setBackgroundColor(ContextCompat.getColor(appContext, R.color.white));
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));
        // The list has one page and no pull gestures, so multi mode, refresh and load-more are all
        // turned off before the adapter is attached to the included refresh layout.
        commonPart.setMult(false).setEnableRefresh(false).setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvPermissionListBinding, BaseVM, PermissionInfo>(R.layout.item_rv_permission_list,
                        viewModel.getItems(), true) {
                    // A checked entry goes straight to the system request for its id; an unchecked
                    // one shows the explanatory dialog first.
                    private void onPermissionClick(PermissionInfo permissionInfo, View view) {
                        if (permissionInfo.isChecked()) {
                            requestPermission(hostActivity, permissionInfo.getId());
                        } else {
                            showPermissionTip(permissionInfo);
                        }
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvPermissionListBinding> holder, PermissionInfo bean, int position) {
                        super.onBindItemView(holder, bean, position);
                        // The click listener is set again on each bind, so a recycled row always
                        // acts on its current bean; debouncing stops a double tap from firing two
                        // requests or two dialogs.
                        ClickUtils.applySingleDebouncing(holder.getBinding().rootLayout, view -> onPermissionClick(bean, view));
                    }
                }).attachBinding(binding.includeSrl);

        showLoadingPage();
    }

    /**
     * Reuses the fragment stored under the "permissionsTip" tag if there is one, and returns early
     * when it is already visible so the dialog is never stacked.
     */
    public final void showPermissionTip(PermissionInfo permissionInfo) {
        if (hostActivity.isFinishing()) {
            return;
        }

        PermissionsTipDialogFragment permissionsTipDialogFragment =
                (PermissionsTipDialogFragment) hostActivity.getSupportFragmentManager().findFragmentByTag("permissionsTip");
        if (permissionsTipDialogFragment == null) {
            permissionsTipDialogFragment =
                    new PermissionsTipDialogFragment();
        }
        if (permissionsTipDialogFragment.isVisible()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("permission_tip", permissionInfo);
        permissionsTipDialogFragment.setArguments(bundle);
        permissionsTipDialogFragment.show(hostActivity.getSupportFragmentManager(), "permissionsTip");
        // Running pending transactions right away makes the dialog exist, so getDialog below can
        // return it in the same call.
        hostActivity.getSupportFragmentManager().executePendingTransactions();
        MaterialDialog dialog = (MaterialDialog) permissionsTipDialogFragment.getDialog();
        if (dialog != null) {
            // Only a tap on the dialog's own controls can close it; a touch outside does nothing.
            dialog.cancelOnTouchOutside(false);
        }
    }

    /**
     * Maps an entry id to permission strings. For example, ids 102 to 105 all request the same
     * fine and coarse location pair, while 203 may open a system editor instead.
     */
    public static void requestPermission(BaseActivity activity, int permissionId) {
        switch (permissionId) {
            case 101:
                PermissionUtils2.requestPermission(activity, "android.permission.POST_NOTIFICATIONS");
                break;
            case 102:
            case 103:
            case 104:
            case 105:
                PermissionUtils2.requestPermission(activity, "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
                break;
            case 201:
                PermissionUtils2.requestPermission(activity, "android.permission.REQUEST_INSTALL_PACKAGES");
                break;
            case 202:
                PermissionUtils2.requestPermission(activity, "android.permission.PACKAGE_USAGE_STATS");
                break;
            case 203:

                // When com.blankj.utilcode.util.RomUtils.isXiaomi() returns true or the ROM is MIUI or Xiaomi, the MIUI permission
                // editor is opened instead of a plain request.
                if (!com.blankj.utilcode.util.RomUtils.isXiaomi() && !RomUtils.isMiui() && app.statusbar.RomUtils.getRomType() != app.statusbar.RomUtils.RomType.MIUI) {
                    PermissionUtils2.requestPermission(activity, "com.android.permission.GET_INSTALLED_APPS");
                } else {
                    // The editor is launched from the current top activity, not from the activity
                    // that was passed in; if there is no top activity, or it is finishing, a plain
                    // request is made instead.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null) {
                        if (topActivity.isFinishing()) {
                            PermissionUtils2.requestPermission(activity, "com.android.permission.GET_INSTALLED_APPS");
                        } else {
                            Intent appIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                            ComponentName componentName = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
                            String packName = topActivity.getPackageName();
                            appIntent.setComponent(componentName);
                            // The editor receives the top activity's package name in
                            // extra_pkgname, so it opens for that package.
                            appIntent.putExtra("extra_pkgname", packName);
                            topActivity.startActivity(appIntent);
                        }
                    } else {
                        PermissionUtils2.requestPermission(activity, "com.android.permission.GET_INSTALLED_APPS");
                    }
                }
                break;
            // Unknown ids are ignored without any request or error.
            default:

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission_list;
    }
}
