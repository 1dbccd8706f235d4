/*
 * Fetches details for the packages ApkManager tracks, and separately loads a paged archive list
 * filtered by a share flag. uploadInstalledApps sends a JSON list of package name, version and
 * label to the repository and puts the matching entries in appJsonList, with hasData1 showing
 * whether any came back. Refresh and load-more from SrlCommonVM both end in loadArchives, which
 * reads the current page and isShare. filter flips isShare and restarts paging.
 */
package com.mitanor.market.viewmodel.fragment.archive;

import android.content.pm.PackageManager;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.PackgeInfo;
import com.mitanor.market.repository.source.archive.ArchiveRePo;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.utils.apk.BpkInfo;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import app.http.callback.ApiSubscriber;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LocalArchiveListVM extends SrlCommonVM<ArchiveRePo> {
    public ObservableBoolean emptyVisible = new ObservableBoolean(true);
    /**
     * Tracks only the package-details result and is separate from the base class hasData flag used
     * by the paged list.
     */
    public ObservableBoolean hasData1 = new ObservableBoolean(false);
    public ObservableList<AppJson> appJsonList = new ObservableArrayList<>();
    /**
     * Read by loadArchives: true sends 1 as the share filter, false sends null.
     */
    public ObservableBoolean isShare = new ObservableBoolean(false);

    public void uploadInstalledApps() {
        List<PackgeInfo> uploadList = new ArrayList<>();
        PackageManager pm = Utils.getApp().getPackageManager();
        // Each map value's info supplies the package name, version code and version name; the
        // label is resolved through the app's PackageManager.
        Iterator<Map.Entry<String, BpkInfo>> iterator = ApkManager.getInstance().packages.entrySet().iterator();
        while (iterator.hasNext()) {

            Map.Entry<String, BpkInfo> obj = iterator.next();
            PackgeInfo packgeInfo = new PackgeInfo();
            packgeInfo.packge = obj.getValue().info.packageName;
            packgeInfo.vercode = obj.getValue().info.versionCode;
            packgeInfo.vername = obj.getValue().info.versionName;
            packgeInfo.appname = obj.getValue().info.applicationInfo.loadLabel(pm).toString();
            uploadList.add(packgeInfo);
        }
        // These are set before the request is sent, so they hold whatever the outcome of the
        // request.
        hasData.set(true);
        showEmpty.set(false);
        repository.getPackageDetails(GsonUtils.toJson(uploadList), new ApiSubscriber<List<AppJson>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                hasData1.set(false);
                showMessage(true, "", 0, 1);
            }

            @Override
            public void onData(BaseResponse<List<AppJson>> response) {
                super.onData(response);
                hideLoading(response.getMsg());
                if (response.isSuccess()) {
                    List<AppJson> data = response.getData();
                    // The list is replaced only when data is non-empty; an empty or failed
                    // response keeps the previous entries and only sets hasData1 to false.
                    if (data != null && data.size() > 0) {
                        if (appJsonList.size() > 0) {
                            appJsonList.clear();
                        }
                        appJsonList.addAll(data);
                        hasData1.set(true);
                    } else {
                        hasData1.set(false);
                    }
                } else {
                    hasData1.set(false);
                }
                // Both the error path and the data path end with this same call.
                showMessage(true, "", 0, 1);

            }
        });
    }

    @Override
    public void setLoadMoreMode() {
        super.setLoadMoreMode();
        loadArchives();
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadArchives();
    }

    public void loadArchives() {
        // The page comes from the base class, so resetPaging and setLoadMoreMode set it before
        // this runs.
        repository.getSupportYumList(isShare.get() ? Integer.valueOf(1) : null, page.get(), createV12Callback());
    }

    public ObservableBoolean getEmptyVisible() {
        return emptyVisible;
    }

    public ObservableList<AppJson> getAppList() {
        return appJsonList;
    }

    public ObservableBoolean getHasData1() {
        return hasData1;
    }

    public ObservableBoolean getIsShare() {
        return isShare;
    }

    /**
     * Each call alternates the filter: false becomes true and the next call turns it back to
     * false. resetPaging then reloads through the override above.
     */
    public void filter() {
        showLoading();
        isShare.set(!isShare.get());
        resetPaging();
    }
}
