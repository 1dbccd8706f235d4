/*
 * Builds the list of locally installed apps on a background thread, then asks the server which of
 * them it knows and fills items with the result. loadInstalledApps fills ApkManager's package map
 * if it is present but empty, copies its entries into a name list and a BpkInfo list, and sorts
 * the BpkInfo list by label. When actionType is 102 it also builds an AppInfo row per package and
 * hands those rows to a LocalResourceVM child on the UI thread. On success the package names go to
 * loadTopicApps, and each returned app writes its id and type onto the matching BpkInfo before the
 * list is appended to items. Every failure path clears the data flags and shows the loading state.
 */
package com.mitanor.market.viewmodel.fragment.personalcenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.collection.CollectionRepo;
import com.mitanor.market.utils.apk.BpkInfo;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.viewmodel.activity.upShare.LocalResourceVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

public class UninstallAppVM extends SrlCommonVM<CollectionRepo> {
    /**
     * Read on the worker thread; the value 102 adds the AppInfo rows for LocalResourceVM.
     */
    public final ObservableInt actionType = new ObservableInt();

    public ObservableInt getType() {
        return actionType;
    }

    /**
     * The result Triple holds the package names, the sorted BpkInfo list and ApkManager's own
     * package map.
     */
    public void loadInstalledApps() {
        showLoading();
        // The catch covers only errors thrown while scheduling; errors inside doInBackground
        // arrive at onFail.
        try {
            ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Triple<List<String>, List<BpkInfo>, Map<String, BpkInfo>>>() {
                @Override
                public Triple<List<String>, List<BpkInfo>, Map<String, BpkInfo>> doInBackground() throws Throwable {
                    // Both lists are filled from the same map walk, so before sorting they share
                    // one order.
                    List<BpkInfo> apps = new ArrayList<>();
                    List<String> packageNames = new ArrayList<>();
                    // Loading runs only when the map exists but is empty; a null map is left as
                    // is.
                    if (ApkManager.getInstance().packages != null && ApkManager.getInstance().packages.isEmpty()) {
                        ApkManager.getInstance().loadInstalledPackages();
                    }
                    //本地文件
                    if (actionType.get() == 102) {
                        PackageManager pm = MyApp.getApp().getPackageManager();
                        List<AppInfo> appInfoList = new ArrayList<>();
                        // Looked up by the simple class name; if no such child is registered, the
                        // AppInfo rows are built but not handed on.
                        LocalResourceVM localResourceVM = (LocalResourceVM) childViewModels.get(LocalResourceVM.class.getSimpleName());
                        for (Map.Entry<String, BpkInfo> entry : ApkManager.getInstance().packages.entrySet()) {
                            BpkInfo bpkInfo = entry.getValue();
                            PackageInfo packageInfo = bpkInfo.info;
                            AppInfo appInfo = new AppInfo();
                            // Size comes from the APK file at sourceDir, and the type is that
                            // path's extension.
                            String apkFilePath = packageInfo.applicationInfo.sourceDir;
                            appInfo.setFilePath(apkFilePath);
                            File apkFile = new File(apkFilePath);
                            appInfo.setSize(apkFile.length());
                            appInfo.setType(FileUtils.getFileExtension(apkFilePath));
                            appInfo.setIcon(packageInfo.applicationInfo.loadIcon(pm));
                            appInfo.setVersionName(packageInfo.versionName);
                            appInfo.setVersionCode(packageInfo.versionCode);
                            appInfo.setPackageName(packageInfo.packageName);
                            // ApplicationInfo.minSdkVersion exists only from Android N, so older
                            // systems record 21.
                            appInfo.setMinSdkVersion(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? packageInfo.applicationInfo.minSdkVersion : 21);
                            appInfo.setName(packageInfo.applicationInfo.loadLabel(pm).toString());
                            // Only the first signature is hashed: its bytes go through MD5 and
                            // become a hex string, the false flag setting the case.
                            if (packageInfo.signatures != null && packageInfo.signatures.length > 0) {
                                Signature signature = packageInfo.signatures[0];
                                appInfo.setSignatureMd5Str(ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(signature.toByteArray()), false));
                            }
                            // Left unset when the package requests no permissions.
                            if (packageInfo.requestedPermissions != null) {
                                appInfo.setPermissions(Arrays.asList(packageInfo.requestedPermissions));
                            }
                            appInfo.setInstalled(true);
                            appInfoList.add(appInfo);
                            apps.add(bpkInfo);
                            packageNames.add(entry.getKey());
                        }
                        if(localResourceVM != null) {
                            // The rows are built on the worker thread, so they are added to the
                            // bound list on the UI thread.
                            ThreadUtils.runOnUiThread(() -> localResourceVM.getFilteredApps().addAll(appInfoList));
                        }
                    }else{
                        for (Map.Entry<String, BpkInfo> entry : ApkManager.getInstance().packages.entrySet()) {
                            apps.add(entry.getValue());
                            packageNames.add(entry.getKey());
                        }
                    }
                    // Only apps is sorted, case-insensitive by label; packageNames keeps map
                    // order, which is harmless since replies are matched by package name.
                    Collections.sort(apps, (i1, i2) -> {
                        PackageManager pm = MyApp.getApp().getPackageManager();
                        return i1.info.applicationInfo
                                .loadLabel(pm)
                                .toString()
                                .compareToIgnoreCase(i2.info.applicationInfo.loadLabel(pm).toString());
                    });

                    // The third value is the live ApkManager map, not a copy, so its BpkInfo
                    // objects are the ones held in apps.
                    return new Triple<>(packageNames, apps, ApkManager.getInstance().packages);
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    hideLoading(null);
                    showEmpty.set(true);
                    hasData.set(false);
                    showLoadingState();
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    hideLoading(null);
                    showEmpty.set(true);
                    hasData.set(false);
                    showLoadingState();
                }

                @Override
                public void onSuccess(Triple<List<String>, List<BpkInfo>, Map<String, BpkInfo>> nullableT) {
                    // An empty app list or an empty or null map ends the load as empty, though
                    // requestNextPage still runs.
                    if (null == nullableT || nullableT.getSecond().size() == 0
                            || null == nullableT.getThird() || nullableT.getThird().size() == 0) {
                        hideLoading(null);
                        showEmpty.set(true);
                        hasData.set(false);
                        requestNextPage();

                        return;
                    }

                    // Without a repository nothing further happens and the loading indicator is
                    // left as is.
                    if (null != repository) {
                        //筛选条件，包名
                        HashMap<String, String> requestMap = new HashMap<>();
                        // Names "a" and "b" are sent as "packges" = "a,b".
                        requestMap.put("packges", TextUtils.join(",", nullableT.getFirst()));
                        //筛选条件构建完了
                        //开始网络请求
                        List<BpkInfo> listApps = nullableT.getSecond();
                        repository.loadTopicApps(
                                requestMap,
                                new ApiSubscriber<List<AppJson>>() {
                                    @Override
                                    public void onData(BaseResponse<List<AppJson>> responseData) {
                                        super.onData(responseData);
                                        hideLoading(null);
                                        // Taken before the loop, which changes no list size, so it
                                        // is the count of local apps, not of server matches.
                                        int size = listApps.size();
                                        for (AppJson obj : responseData.getData()) {
                                            //根据包名找到各自的对象,注意这儿容易出空指针
                                            BpkInfo bpkInfo = nullableT.getThird().get(obj.getPackge());
                                            if (null != bpkInfo) {
                                                bpkInfo.setBfAppId(obj.getId());
                                                bpkInfo.setBfAppType(obj.getType());
                                                // Writes the entry back at its own index in the
                                                // sorted list.
                                                listApps.set(listApps.indexOf(bpkInfo), bpkInfo);
                                            }
                                        }
                                        showEmpty.set(size == 0);
                                        hasData.set(size > 0);
                                        // Every local app is appended, matched or not; unmatched
                                        // ones keep whatever bfAppId they had.
                                        items.addAll(listApps);
                                        requestNextPage();
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        super.onError(e);
                                        // A server error clears the flags like a failed scan, so
                                        // the screen shows empty.
                                        hideLoading(null);
                                        showEmpty.set(true);
                                        hasData.set(false);
                                        showLoadingState();
                                    }
                                }
                        );
                    }
                }
            });
        } catch (Exception e) {
            hideLoading(null);
            showEmpty.set(true);
            hasData.set(false);
            showLoadingState();
        }
    }
}
