/*
 * Shows installed app entries (BpkInfo) in a refreshable list, either to uninstall them or to pick
 * one, as chosen by gameType. Each row shows icon, label, version and APK size. In multi-select
 * mode a click toggles the row's membership in checkedApps and posts a bus event. Otherwise a
 * click opens the detail page, starts the system uninstall screen, or posts the pick and closes
 * the activity. An uninstall records pendingItem, which is removed from the list by either the
 * activity result or the package-removed broadcast. setGameType and setAutoRefresh2 must be called
 * before initView, because initView reads both, and checkedApps exists only after initView.
 */
package com.mitanor.market.ui.part;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvAppUninstallBinding;
import com.mitanor.market.service.MitanorAccessibilityService;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.apk.BpkInfo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import app.storage2.ToastHelper;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import viewmodel.BaseVM;
public class AppUninstallPart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<BpkInfo>> {
    /**
     * Selected apps keyed by package name. Entries come from row clicks or updateMultiSelect, and
     * leave on uncheck, on clear, or when that package is removed.
     */
    public Map<String, BpkInfo> checkedApps;
    /**
     * When true, the checkbox is shown and every click only toggles selection.
     */
    public boolean multiMode;
    /**
     * Holds one of the ListMode values and is read on every bind and click.
     */
    public int gameType;
    /**
     * Passed to the adapter constructor in initView; since it is a primitive, later changes do not
     * reach an adapter that already exists.
     */
    public boolean autoRefresh2 = true;
    /**
     * Item whose uninstall is in progress; set to null once it is removed from the list.
     */
    public BpkInfo pendingItem;

    public AppUninstallPart(Context context, BaseFragment fragment, ObservableList<BpkInfo> datas) {
        super(context, fragment, datas);
    }

    public AppUninstallPart(Context context, ObservableList<BpkInfo> datas) {
        super(context, datas);
    }

    public AppUninstallPart(Context context, BaseActivity baseActivity, ObservableList<BpkInfo> datas) {
        super(context, baseActivity, datas);
    }

    public AppUninstallPart(Context context, BaseActivity baseActivity, BaseFragment fragment, ObservableList<BpkInfo> datas) {
        super(context, baseActivity, fragment, datas);
    }

    public AppUninstallPart(Context context, BaseActivity baseActivity, PVM viewModel) {
        super(context, baseActivity, viewModel);
    }

    public AppUninstallPart(Context context, BaseActivity baseActivity, BaseFragment fragment, PVM viewModel) {
        super(context, baseActivity, fragment, viewModel);
    }

    @Override
    public void initView() {
        // Recreated on each initView, so any earlier selection is dropped.
        checkedApps = new HashMap<>();
        // 页脚背景
        BfClassicsFooter mClassicsFooter = (BfClassicsFooter) binding.srlRefresh.getRefreshFooter();
        if (mClassicsFooter != null)
            mClassicsFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));

        // The parent view model's items are used when present, otherwise data; onPackageChanged
        // and updateMultiSelect make the same choice.
        recyclerAdapter = new BaseRecylerViewBindingAdapter<ItemRvAppUninstallBinding, BaseVM, BpkInfo>(R.layout.item_rv_app_uninstall
                , parentViewModel != null && parentViewModel.getItems() != null ? parentViewModel.getItems() : data
                , autoRefresh2) {

            @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppUninstallBinding> holder, BpkInfo itemData, int position) {
                super.onBindItemView(holder, itemData, position);
                ItemRvAppUninstallBinding binding = holder.getBinding();
                PackageManager pm = context.getPackageManager();
                String packageName = itemData.getPackageName();
                // The checked state comes from checkedApps on every bind because row views are
                // recycled.
                binding.cbSelected.setChecked(checkedApps.containsKey(packageName));
                binding.cbSelected.setVisibility(multiMode ? View.VISIBLE : View.GONE);
                binding.sivGameIcon.setImageDrawable(itemData.info.applicationInfo.loadIcon(pm));
                binding.tvGameName.setText(itemData.info.applicationInfo.loadLabel(pm));
                String path = itemData.info.applicationInfo.sourceDir;
                File file = new File(path);
                // The size is the length of the installed APK at sourceDir, so a LOCAL_SELECT row
                // reads "V" + versionName + " | " + size.
                binding.tvGameVersion.setText((getGameType() == ListMode.LOCAL_SELECT ? "V" : "版本：") + itemData.info.versionName + " | " + AppHelper.formatFileSize(file.length()));
                binding.tvUninstall.setText(getGameType() == ListMode.LOCAL_SELECT ? "添加" : "卸载");
                // One debounced listener serves the row, the action button and the checkbox, and
                // tells them apart by view id.
                ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.tvUninstall, binding.cbSelected}, view -> {
                    if (multiMode) {
                        boolean isChecked = binding.cbSelected.isChecked();
                        // A tap on the checkbox has already toggled it, so its state is taken as
                        // it is. A tap on the row or button flips it by hand: an unchecked row
                        // tapped becomes checked, and the box is set to match.
                        if (view.getId() != R.id.idCbSelected) {
                            isChecked = !isChecked;
                            binding.cbSelected.setChecked(isChecked);
                        }
                        // The item is added only if absent, so repeated checks keep the first
                        // entry.
                        if (isChecked && !checkedApps.containsKey(packageName))
                            checkedApps.put(packageName, itemData);
                        else if (!isChecked) checkedApps.remove(packageName);
                        notifyItemChanged(position);
                        // The event carries the new checked state, the item and the adapter's item
                        // count.
                        BusUtils.post("app_data_multi_uninstall_tag", new Triple<>(isChecked, itemData, getItemCount()));
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.idClRoot:
                            switch (getGameType()) {
                                case ListMode.UNINSTALL:
                                    // An id of 0 gives a toast and does not launch the detail
                                    // page.
                                    if (itemData.getBfAppId() == 0) {
                                        ToastHelper.showIfNotEmpty("该应用已下架！！");
                                        break;
                                    }
                                    NewAppDetailActivity.launch(itemData.getBfAppId(), itemData.getBfAppType());
                                    break;
                                case ListMode.LOCAL_SELECT:
                                    BusUtils.post("local_app_select_tag", itemData.info);
                                    activity.finish();
                                    break;
                            }
                            break;
                        case R.id.idMtvUninstall:
                            switch (getGameType()) {
                                case ListMode.UNINSTALL:
                                    // Recorded before the uninstall screen opens so that the
                                    // result or the removal broadcast can find the row.
                                    pendingItem = itemData;
                                    MitanorAccessibilityService.actionType = 3;
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_DELETE);
                                    intent.setData(Uri.parse("package:" + itemData.info.packageName));
                                    // Request code 1005 is matched in handleActivityResult.
                                    ActivityUtils.startActivityForResult(activity, intent, 1005);
                                    break;
                                case ListMode.LOCAL_SELECT:
                                    BusUtils.post("local_app_select_tag", itemData.info);
                                    activity.finish();
                                    break;
                            }
                            break;
                    }
                });
            }
        };

        // PLAIN gets a 5dp divider, UNINSTALL and LOCAL_SELECT get 0.5dp, and any other value,
        // such as the default 0, gets none.
        switch (getGameType()) {
            case ListMode.PLAIN:
                binding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(5.0F), ContextCompat.getColor(context, R.color.grey_F5)));
                break;
            case ListMode.UNINSTALL:
            case ListMode.LOCAL_SELECT:
                binding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5F), ContextCompat.getColor(context, R.color.grey_F5)));
                break;
        }

        // The parent setup runs last, after the adapter and decoration exist.
        super.initView();
    }

    public AppUninstallPart setGameType(int gameType) {
        this.gameType = gameType;
        return this;
    }

    /**
     * 处理activity回调
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only 1005 is handled, and only RESULT_OK removes the row. If the item is no longer in
        // the list, pendingItem stays set.
        switch (requestCode) {
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    if (pendingItem != null) {
                        int idx = parentViewModel.getItems().indexOf(pendingItem);
                        if (idx >= 0) {
                            parentViewModel.getItems().remove(pendingItem);
                            pendingItem = null;
                        }
                    }
                }
                break;
        }
    }

    public boolean getAutoRefresh() {
        return autoRefresh2;
    }

    public AppUninstallPart setAutoRefresh2(boolean autoRv) {
        this.autoRefresh2 = autoRv;
        return this;
    }

    /**
     * 卸载应用监听
     */
    public void onPackageChanged(Triple<String, String, Pair<Integer, Integer>> triple) {
        // First holds the broadcast action and second the package name; the Pair is not read here.
        if (null == triple || parentViewModel == null) return;
        //package的name
        String packageName = triple.getSecond();
        switch (triple.getFirst()) {
            case "android.intent.action.PACKAGE_REMOVED":
                // When pendingItem does not match the removed package, the item is looked up in
                // checkedApps whenever a selection exists, which yields null for an unchecked
                // package. Otherwise the list is scanned for a matching package name.
                if (pendingItem == null || !TextUtils.equals(pendingItem.info.packageName, packageName)) {
                    if (checkedApps != null && checkedApps.size() > 0)
                        pendingItem = checkedApps.get(packageName);
                    else {
                        for (BpkInfo itemData : (List<BpkInfo>) (parentViewModel != null && parentViewModel.getItems() != null ? parentViewModel.getItems() : data)) {
                            if (TextUtils.equals(itemData.getPackageName(), packageName)) {
                                pendingItem = itemData;
                                break;
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(packageName) && pendingItem != null) {
                    // The contains check means a row already removed through the activity result
                    // is not removed twice.
                    if (TextUtils.equals(packageName, pendingItem.info.packageName) && parentViewModel.getItems().contains(pendingItem)) {
                        parentViewModel.getItems().remove(pendingItem);
                        checkedApps.remove(packageName);
                        pendingItem = null;
                    }
                }
                break;
            case "android.intent.action.PACKAGE_ADDED":
                if (!TextUtils.isEmpty(packageName)) {
                    // 获取新安装的app信息
                    com.mitanor.market.utils.apk.ApkManager.getInstance().addPackage(packageName);
                    BpkInfo pkgInfo = com.mitanor.market.utils.apk.ApkManager.getInstance().getPackage(packageName);
                    // The app is inserted at the top unless the first row already has this
                    // package, so a repeated broadcast for the same package does not duplicate the
                    // head row; only index 0 is compared.
                    if (parentViewModel.getItems().isEmpty()
                            || !TextUtils.equals(pkgInfo.info.packageName, ((BpkInfo) parentViewModel.getItems().get(0)).info.packageName)) {
                        // 通知更新ui
                        parentViewModel.getItems().add(0, pkgInfo);
                        binding.rvList.smoothScrollToPosition(0);
                    }
                }
                break;
        }
    }

    /**
     * isAll false clears the selection; isAll true with isShowMulti selects every row; isAll true
     * with isShowMulti false keeps the selection but hides the checkboxes. The full rebind at the
     * end makes every checkbox match checkedApps.
     */
    public void updateMultiSelect(boolean isShowMulti, boolean isAll) {
        multiMode = isShowMulti;
        if (!isAll) {
            if (!checkedApps.isEmpty()) {
                checkedApps.clear();
            }
        } else {
            if (isShowMulti) {
                for (BpkInfo packageItem : (List<BpkInfo>) (parentViewModel != null && parentViewModel.getItems() != null ? parentViewModel.getItems() : data)) {
                    String packageName = packageItem.getPackageName();
                    if (!checkedApps.containsKey(packageName)) {
                        checkedApps.put(packageName, packageItem);
                    }
                }
            }
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    public int getGameType() {
        return gameType;
    }

    /**
     * Allowed gameType values: 100, 101 and 102. With SOURCE retention the annotation is not kept
     * in the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ListMode {
        int UNINSTALL = 100;
        int PLAIN = 101;
        int LOCAL_SELECT = 102;
    }
}
