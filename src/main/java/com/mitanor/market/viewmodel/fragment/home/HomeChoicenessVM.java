/*
 * Builds and keeps up to date the item list of a paged home feed. loadHomeData requests a page and
 * stores the response, handleLatestResponse caches and applies it, and buildItems turns each
 * entry's style code into a list item, appends the items, notifies the RecyclerView adapter and
 * then either asks for the next page or ends loading. When mode is 100, buildItems goes on in one
 * of two ways: it scans installed packages and fetches mini games, or it replays multiVerList
 * through applySpeedMultiVer. The scan sends package/signature pairs through requestMultiVer, and
 * applySpeedMultiVer inserts or updates a speed-list item near the top of the list. The callbacks
 * share items, page, mode, multiVerList, miniGameItem and latestAppResponse, and setRecyclerView
 * and setFragment must be called before any response is built.
 */
package com.mitanor.market.viewmodel.fragment.home;

import app.simulator.ResultCallback;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import ads.recommend.AdManager;

import app.push.UmengManager;

import app.prefs.PrefFileNames;

import app.storage2.NetworkUtils2;

import app.http.callback.ApiSubscriber;

import adapter.item.ItemBase;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.SpeedDlFileInfo;
import com.mitanor.market.repository.entry.choiceness.HomeLatestAppInfo;
import com.mitanor.market.repository.entry.minigame.ChoicenessMiniGameInfo;
import com.mitanor.market.repository.source.home.HomeChoicenessRePo;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.Md5Utils;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.ItemHomeChinesization;
import com.mitanor.market.viewmodel.rv.item.ItemHomeTab;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemAnnouncementStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemBtGameRecommendBigStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemBtGameRecommendStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemCouponsStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemFeaturesStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemGameActivitieStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemHomeCompanyStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemHomeTitleStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemHotGameUpdateStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemMonthGameRecommendStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemNewGameRecommendStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemSpecialStyle;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemVideoStyle;
import com.mitanor.market.viewmodel.rv.item.home.ItemChoicenessAdGame;
import com.mitanor.market.viewmodel.rv.item.home.ItemChoicenessMiniGame;
import com.mitanor.market.viewmodel.rv.item.home.ItemChoicenessSimulatorGame;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadBottom;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadMid;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppDownloadTop;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppList;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeAppListGrid;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBtCouponDownloadBottom;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeBtCouponDownloadMid;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeHour;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeKeyAppointAppList;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeSpeedAppList;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemBannerStyle;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.Pair;

/**
 * View model that the feed fragment drives through loadData, resetPaging and setLoadMoreMode, and
 * through the lifecycle hooks that pause and resume the top banner.
 */
public class HomeChoicenessVM extends SrlCommonVM<HomeChoicenessRePo> {
    /**
     * These three 32-character hex constants are compared against the MD5 hex digest of a
     * package's first signature, and checkInstalledApps leaves out any package whose digest
     * matches one of them.
     */
    public static final String EXCLUDED_SIGN_1 = "e89b158e4bcf988ebd09eb83f5378e87";
    public static final String EXCLUDED_SIGN_2 = "d7a6f39936cc319e2bed62675e32646f";
    public static final String EXCLUDED_SIGN_3 = "f6b9755e185c81470c21dd5cfa8262e1";
    public List<AppJson> appJsonList;
    /**
     * Collects every successful requestMultiVer result. buildItems(..., false) replays it, then
     * clears it and sets it to null, and requestLatestApps creates it again if it is null.
     */
    public List<AppJsonMultiVer> multiVerList = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Held weakly so that the view model does not keep the fragment alive. buildItems dereferences
     * it without a null check when it builds banner items.
     */
    public WeakReference<BaseFragment> fragmentRef;
    /**
     * Keeps the last non-empty mini-game result. A null or empty result leaves the previous value
     * in place.
     */
    public List<ChoicenessMiniGameInfo> miniGameInfos;
    public List<String> excludedSigns = new ArrayList<>();
    /**
     * Set by loadHomeData's callback and read by handleLatestResponse, which must run only after
     * this field has been assigned.
     */
    public BaseResponse<List<HomeLatestAppInfo>> latestAppResponse;
    /**
     * Placeholder created for style 10032. loadMiniGames fills or removes it once, then sets this
     * field back to null.
     */
    public ItemChoicenessMiniGame miniGameItem;

    {
        // The instance initializer runs for every new view model. Only membership matters, because
        // the list is checked with contains.
        excludedSigns.add(EXCLUDED_SIGN_2);
        excludedSigns.add(EXCLUDED_SIGN_3);
        excludedSigns.add(EXCLUDED_SIGN_1);
    }

    /**
     * Requests the current page. After the response arrives, onData takes the same path whatever
     * flag is passed here.
     */
    public void loadData() {
        loadHomeData(false);
    }

    @Override
    public void resetPaging() {
        super.resetPaging();
        loadData();
    }

    /**
     * Sends the server a JSON list of {"p": package, "s": signature digest} maps, and does nothing
     * until the user agreement flag is stored as true. The list holds two kinds of entries:
     * scanned non-system packages that pass the signature filters, and every package saved under
     * "app_speed_multi_ver" that the scan did not already send. Example: the saved set is {a, b}
     * and the scan sends a, so the second loop handles only b.
     */
    public void checkInstalledApps() {
        boolean isUserAgreementAccepted = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false);
        if (!isUserAgreementAccepted) {
            return;
        }
        // GET_SIGNATURES makes pk.signatures available. Only the first signature of each package
        // is used below.
        final List<PackageInfo> packInfos = MyApp.getInstance2().getApplicationContext().getPackageManager().getInstalledPackages(PackageManager.GET_SIGNATURES);

        List<Map<String, String>> params = new ArrayList<>();

        // The saved set is copied into a new HashSet so that the removals below never change the
        // set that the preferences returned.
        Set<String> localPackageSet = new HashSet<>(SPUtils.getInstance(PrefFileNames.systemPrefsName).getStringSet("app_speed_multi_ver"));
        int deletedCount = 0;
        for (int i = 0; i < packInfos.size(); i++) {
            PackageInfo pk = packInfos.get(i);
            Signature[] signatures = pk.signatures;
            final String sign;
            if (signatures != null && signatures.length > 0) {
                // The digest is a 32-character hex string, which is the same format as the
                // excluded constants and the length check below.
                sign = Md5Utils.md5Hex(signatures[0].toByteArray());
            } else {
                sign = "";
            }
            // System packages are skipped only after their digest has already been computed.
            if ((pk.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                continue;
            }
            String packageName = pk.packageName;
            // A package is kept only when its digest is excluded neither by the three constants
            // nor by the app's white list of package names, and when it is non-empty and exactly
            // 32 characters long. Each kept package is removed from localPackageSet so that the
            // second loop does not send it again.
            if (!excludedSigns.contains(sign) && !MyApp.getInstance2().getWhiteList().contains(packageName) && !TextUtils.isEmpty(sign) && sign.length() == 32) {
                Map<String, String> param = new HashMap<>();
                param.put("p", packageName);
                param.put("s", sign);
                localPackageSet.remove(packageName);
                params.add(param);
            }
        }

        // Previously saved packages: verify they are still installed with a known signature
        Iterator<String> iterator = localPackageSet.iterator();
        // Each remaining saved package is checked in one of three ways. If it is installed and its
        // signature is in getDirList, it is sent with that signature. If it is installed with any
        // other signature, it is dropped from the set, and its map is still sent with only the "p"
        // key. If it is not installed, it is sent with a fixed 32-character value as "s".
        while (iterator.hasNext()) {
            String packageName = iterator.next();
            Map<String, String> param = new HashMap<>();
            param.put("p", packageName);
            if (AppUtils.isAppInstalled(packageName)) {
                String sign = Md5Utils.getSign(MyApp.getInstance2().getApplicationContext(), packageName);
                if (MyApp.getInstance2().getDirList().contains(sign)) {
                    param.put("s", sign);
                } else {
                    iterator.remove();
                    deletedCount++;
                }
            } else {
                param.put("s", "7b1a92ead48c3f489002428def69dfe7");
            }
            params.add(param);
        }
        // The set written back is written only when something was dropped. It has also lost the
        // packages that the scan removed, so only the saved entries that passed the check remain.
        // applySpeedMultiVer overwrites this key later when a response succeeds.
        if (deletedCount > 0) {
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("app_speed_multi_ver", localPackageSet);
        }

        // No request is made when nothing qualified, so applySpeedMultiVer does not run from this
        // path.
        if (params.size() > 0) {
            String json = GsonUtils.toJson(params);
            requestMultiVer(json);
        }
    }

    /**
     * Must be called before buildItems or applySpeedMultiVer runs, because both call
     * recyclerView.getAdapter() directly.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void setLoadMoreMode() {
        // Runs the inherited mode switch first and then loads the current page, in the same way as
        // loadData.
        super.setLoadMoreMode();
        loadHomeData(true);
    }

    /**
     * Returns true when the directory holds at least one file whose name matches libcocos2d*.so.
     * It returns false when the path is missing, is not a directory, or when listFiles returns
     * null.
     */
    public final boolean hasCocosLib(String nativeDir) {
        File dir = new File(nativeDir);
        if (!dir.exists() || !dir.isDirectory()) {
            return false;
        }
        Pattern pattern = Pattern.compile("^libcocos2d.*\\.so$");
        File[] files = dir.listFiles((d, name) -> pattern.matcher(name).matches());
        return files != null && files.length > 0;
    }

    /**
     * Asks AdManager for recommended mini games. The callback caches a non-empty result and then
     * applies it to the placeholder item through post, not inline in the callback.
     */
    public final void loadMiniGames() {
        AdManager.getInstance().fetchUserRecommend(new ResultCallback<List<ChoicenessMiniGameInfo>>() {
            @Override
            public void onResult(List<ChoicenessMiniGameInfo> result) {
                if (result != null && !result.isEmpty()) {
                    miniGameInfos = result;
                }
                // No placeholder exists when the page had no style 10032, when the agreement was
                // not accepted, or when an earlier result already used the placeholder. In each of
                // these cases the data is only cached.
                if (miniGameItem == null) {
                    return;
                }
                post(() -> updateMiniGameItem());
            }

            // Checks again when it runs, because a reload may have cleared items after the post.
            // If the placeholder is no longer in the list, the reference is dropped. With data,
            // the item is filled and set back at the same index. Without data, the empty
            // placeholder is removed. In either case it is released so that only one update
            // applies.
            private void updateMiniGameItem() {
                if (miniGameItem == null) {
                    return;
                }
                int idx = items.indexOf(miniGameItem);
                if (idx < 0) {
                    miniGameItem = null;
                    return;
                }
                if (miniGameInfos != null && !miniGameInfos.isEmpty()) {
                    miniGameItem.setMiniGameInfos(miniGameInfos);
                    items.set(idx, miniGameItem);
                } else {
                    items.remove(idx);
                }
                miniGameItem = null;
            }
        });
    }

    /**
     * Posts the package/signature JSON. On success, the result is added to multiVerList, but only
     * while that list is non-null, and is then applied at once. A failed response changes nothing
     * here.
     */
    public void requestMultiVer(final String params) {
        repository.getSpeedPackages(params, new ApiSubscriber<List<AppJsonMultiVer>>() {
            @Override
            public void onData(BaseResponse<List<AppJsonMultiVer>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    List<AppJsonMultiVer> list = response.getData();
                    if (multiVerList != null) {
                        multiVerList.addAll(list);
                    }
                    applySpeedMultiVer(list);
                }
            }
        });
    }

    /**
     * Fetches page 0 and rebuilds the list only when its JSON differs from compareValue, which
     * must be non-null. The new JSON is always saved under the AppUtils.getAppVersionName() key, and page
     * advances on every successful response.
     */
    public void requestLatestApps(String compareValue) {
        // Always requests page 0, whatever the value of page.
        repository.getChoicenessApps(0, new ApiSubscriber<List<HomeLatestAppInfo>>() {
            @Override
            public void onData(BaseResponse<List<HomeLatestAppInfo>> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    // page advances even when the JSON matches and the list is left as it is.
                    page.set(page.get() + 1);
                    List<HomeLatestAppInfo> latestApps = response.getData();
                    String json = GsonUtils.toJson(latestApps);
                    // Example: compareValue is the cached JSON from the last run. If the server
                    // returns identical JSON, items and the adapter are not touched.
                    if (!compareValue.equals(json)) {
                        items.clear();
                        // multiVerList is created, if missing, before buildItems(..., false), which
                        // reads it. requestMultiVer also fills it only while it is non-null.
                        if (multiVerList == null) {
                            multiVerList = new ArrayList<>();
                        }
                        buildItems(latestApps, false);
                    }
                    SPUtils.getInstance(PrefFileNames.systemPrefsName).put(AppUtils.getAppVersionName(), json);
                }
            }
        });
    }

    /**
     * Merges each entry's speed child version into the entry. It keeps the entries whose file is
     * already downloaded or whose package is installed, groups them by app id, and picks up to
     * three of the most recently updated apps. It then places or updates one speed-list item near
     * the top of the list. A null or empty list changes nothing, not even the adapter.
     */
    public final void applySpeedMultiVer(List<AppJsonMultiVer> list) {
        if (list != null && list.size() > 0) {
            Set<String> installedPackages = new HashSet<>();
            SparseArrayCompat<List<AppJsonMultiVer>> originList = new SparseArrayCompat<>();
            ArrayList<AppJsonMultiVer> localList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                AppJsonMultiVer appJsonMultiVer = list.get(i);
                SpeedDlFileInfo ver = appJsonMultiVer.getSpeedChildVer();
                // The channel, display and download fields are copied onto every entry, including
                // entries that the filter below drops.
                appJsonMultiVer.setUpdatedAt(ver.getUpdatedAt());
                appJsonMultiVer.setChannel(ver.getChannel());
                appJsonMultiVer.setChannelLogo(ver.getChannelLogo());
                appJsonMultiVer.setChannelName(ver.getChannelName());
                appJsonMultiVer.setRecommend(ver.isRecommend());
                appJsonMultiVer.setDownloadUrl(ver.getDownloadUrl());
                appJsonMultiVer.setExt(ver.getExt());
                String packageName = ver.getPackge();
                int fileId = ver.getFileId();
                // Only entries with a downloaded file, or with their package installed, go on to
                // the identity fields, the grouping and the saved set.
                if (ResourceCache.getInstance().hasFileDownload(fileId)
                        || AppUtils.isAppInstalled(packageName)) {
                    appJsonMultiVer.setFileId(fileId);
                    appJsonMultiVer.setMd5(ver.getMd5());
                    appJsonMultiVer.setPackge(packageName);
                    appJsonMultiVer.setVercode(ver.getVercode());
                    appJsonMultiVer.setVersion(ver.getVersion());
                    appJsonMultiVer.setBytes(ver.getBytes());
                    appJsonMultiVer.setSignature(ver.getSignature());
                    appJsonMultiVer.setDownNote(ver.getDownNote());
                    int appId = appJsonMultiVer.getId();
                    List<AppJsonMultiVer> assembly;
                    // Groups entries by app id and skips an entry already in its group, as judged
                    // by AppJsonMultiVer's equals. put stores the group again even when it was
                    // already there.
                    if (originList.containsKey(appId)) {
                        assembly = originList.get(appId);
                        if (assembly == null) {
                            assembly = new ArrayList<>();
                        }
                    } else {
                        assembly = new ArrayList<>();
                    }
                    if (!assembly.contains(appJsonMultiVer)) {
                        assembly.add(appJsonMultiVer);
                    }
                    originList.put(appId, assembly);
                    // localList gets every kept entry, including several versions of one app and
                    // entries whose id is 0 or less.
                    localList.add(appJsonMultiVer);
                    installedPackages.add(appJsonMultiVer.getPackge());
                }
            }

            // This replaces the saved package set with the kept entries' packages, and may store
            // an empty set. checkInstalledApps reads this set back on its next run.
            SPUtils.getInstance(PrefFileNames.systemPrefsName).put("app_speed_multi_ver", installedPackages);

            List<AppJsonMultiVer> appJsons = new ArrayList<>();
            List<Pair<Long, Integer>> updateTimes = new ArrayList<>();
            // Only app ids above 0 are considered, and each group is represented by its first kept
            // entry. SparseArrayCompat iterates its keys in ascending order.
            for (int i = 0; i < originList.size(); i++) {
                int key = originList.keyAt(i);
                if (key > 0) {
                    List<AppJsonMultiVer> value = originList.get(key);
                    AppJsonMultiVer appJson = value.get(0);
                    try {
                        PackageInfo packageInfo = Utils.getApp().getPackageManager().getPackageInfo(appJson.getPackge(), 0);
                        long lastUpdateTimeStamp = packageInfo.lastUpdateTime;
                        // Each pair holds the last update time and the index into appJsons, so the
                        // sort can be mapped back to entries. A package the system cannot find
                        // gets time 0 and sorts last.
                        updateTimes.add(new Pair<>(lastUpdateTimeStamp, appJsons.size()));
                        appJsons.add(appJson);
                    } catch (PackageManager.NameNotFoundException ignored) {
                        updateTimes.add(new Pair<>(0L, appJsons.size()));
                        appJsons.add(appJson);
                    }
                }
            }
            // Keep the three most recently updated apps
            List<AppJsonMultiVer> recentApps = new ArrayList<>();
            // Example: times A=300, B=100, C=200 and D=0 sort to A, C, B, D, so A, C and B are
            // kept. With fewer than three apps, all of them are kept in app-id order.
            if (appJsons.size() >= 3) {
                Collections.sort(updateTimes, (a, b) -> b.getFirst().compareTo(a.getFirst()));
                for (int i = 0; i < 3; i++) {
                    AppJsonMultiVer appJson = appJsons.get(updateTimes.get(i).getSecond());
                    recentApps.add(appJson);
                }
            } else {
                recentApps.addAll(appJsons);
            }
            HomeLatestAppInfo homeLatestAppInfo = new HomeLatestAppInfo();
            homeLatestAppInfo.setStyle(4000);
            homeLatestAppInfo.setAppJsonMultiVerList(recentApps);
            // The speed list goes after a leading announcement and/or activity item
            ItemBase itemBase = itemAt(2);
            if (itemBase instanceof ItemRvHomeSpeedAppList) {
                ItemRvHomeSpeedAppList speedAppList = (ItemRvHomeSpeedAppList) itemBase;
                speedAppList.updateData(localList, recentApps);
                items.set(2, speedAppList);
            } else {
                if (itemBase instanceof ItemAnnouncementStyle || itemBase instanceof ItemGameActivitieStyle) {
                    if (itemBase instanceof ItemAnnouncementStyle) {
                        ItemBase itemBase3 = itemAt(3);
                        if (itemBase3 instanceof ItemGameActivitieStyle) {
                            ItemBase itemBase4 = itemAt(4);
                            if (itemBase4 instanceof ItemRvHomeSpeedAppList) {
                                ItemRvHomeSpeedAppList speedAppList = (ItemRvHomeSpeedAppList) itemBase4;
                                speedAppList.updateData(localList, recentApps);
                                items.set(4, speedAppList);
                            } else {
                                items.add(4, new ItemRvHomeSpeedAppList(localList, recentApps));
                            }
                        } else if (itemBase3 instanceof ItemRvHomeSpeedAppList) {
                            ItemRvHomeSpeedAppList speedAppList = (ItemRvHomeSpeedAppList) itemBase3;
                            speedAppList.updateData(localList, recentApps);
                            items.set(3, speedAppList);
                        } else {
                            items.add(3, new ItemRvHomeSpeedAppList(localList, recentApps));
                        }
                    } else {
                        ItemBase itemBase3 = itemAt(3);
                        if (itemBase3 instanceof ItemRvHomeSpeedAppList) {
                            ItemRvHomeSpeedAppList speedAppList = (ItemRvHomeSpeedAppList) itemBase3;
                            speedAppList.updateData(localList, recentApps);
                            items.set(3, speedAppList);
                        } else {
                            items.add(3, new ItemRvHomeSpeedAppList(localList, recentApps));
                        }
                    }
                } else {
                    items.add(Math.min(2, items.size()), new ItemRvHomeSpeedAppList(localList, recentApps));
                }
            }
            // A full refresh is used because the change may be either an insert or an in-place
            // update at several possible positions.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Returns null for an index past the end, so the instanceof checks above are false there.
     * Negative indexes are not guarded.
     */
    private ItemBase itemAt(int index) {
        return index < items.size() ? (ItemBase) items.get(index) : null;
    }

    /**
     * A null fragment is ignored, and any earlier reference is kept.
     */
    public void setFragment(BaseFragment fragment) {
        if (fragment != null) {
            fragmentRef = new WeakReference<>(fragment);
        }
    }

    public void loadHomeData(final boolean isRequestSpeedMulti) {
        // onDestroy sets repository to null, so a load after that builds a new repository first.
        if (repository == null) {
            repository = new HomeChoicenessRePo();
        }

        boolean isUserAgreementAccepted = SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false);
        if (isUserAgreementAccepted) {
            String id = UmengManager.getInstance().getOaid();
            // When an OAID is available but the shared request parameters lack "oaid", the factory
            // is flagged before a new repository is created. The request below then goes through
            // that new repository.
            if (!RetrofitFactory.getInstance().getParams().containsKey("oaid") && !TextUtils.isEmpty(id)) {
                RetrofitFactory.getInstance().setNeedsInit(true);
                repository = new HomeChoicenessRePo();
            }
        }
        // Requests the current page value. That value advances only when handleLatestResponse
        // succeeds.
        repository.getChoicenessApps(page.get(), new ApiSubscriber<List<HomeLatestAppInfo>>() {
            @Override
            public void onError(ApiException e) {
                super.onError(e);
                // When there is no network, a load-failed retry message is shown and the loading
                // state is restored. Other errors go to the inherited onLoadError.
                if (!NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext())) {
                    HomeChoicenessVM.this.showMessage("加载失败请稍后重试");
                    HomeChoicenessVM.this.showLoadingState();
                } else {
                    onLoadError(e);
                }
            }

            @Override
            public void onData(BaseResponse<List<HomeLatestAppInfo>> response) {
                super.onData(response);
                // The response must be stored before handleLatestResponse runs, because that
                // method reads only this field.
                latestAppResponse = response;
                if (isRequestSpeedMulti) {
                    handleLatestResponse();
                } else {
                    handleLatestResponse();
                }
            }
        });
    }

    /**
     * Applies the stored response. When mode is 100, existing items are cleared first. The first
     * page is also cached as JSON under the AppUtils.getAppVersionName() key. page advances before the items are
     * built.
     */
    public final void handleLatestResponse() {
        if (latestAppResponse.isSuccess()) {
            if (mode == 100 && items.size() > 0) {
                items.clear();
            }
            List<HomeLatestAppInfo> list = latestAppResponse.getData();
            // This check runs before the increment below, so it tests the page number the request
            // was sent with, as long as page did not change while the request was in flight.
            if (page.get() == 1) {
                String json = GsonUtils.toJson(list);
                SPUtils.getInstance(PrefFileNames.systemPrefsName).put(AppUtils.getAppVersionName(), json);
            }

            page.set(page.get() + 1);
            buildItems(list, true);
        } else {
            // On failure, page is not advanced, so the next load asks for the same page again.
            showError(latestAppResponse.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only loadHomeData rebuilds the repository after this. The other request methods use the
        // field as it stands.
        repository = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only index 0 is checked, because that is where a banner item is expected. The resume
        // hook below mirrors this check.
        if (items.size() > 0) {
            ItemBase itemBase = (ItemBase) items.get(0);
            if (itemBase instanceof ItemBannerStyle) {
                ItemBannerStyle itemBannerStyle = (ItemBannerStyle) itemBase;
                itemBannerStyle.setBannerStopped(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (items.size() > 0) {
            ItemBase itemBase = (ItemBase) items.get(0);
            if (itemBase instanceof ItemBannerStyle) {
                ItemBannerStyle itemBannerStyle = (ItemBannerStyle) itemBase;
                itemBannerStyle.setBannerStopped(false);
            }
        }
    }

    /**
     * Maps each entry's style code to one item and drops entries with unknown codes. It appends
     * the new items, notifies the adapter and updates the empty and data flags, then requests the
     * next page or ends loading. When mode is 100, it also starts the installed-app path.
     * isRequestSpeedMulti chooses between scanning packages and fetching mini games (true) or
     * replaying multiVerList (false).
     */
    public void buildItems(List<HomeLatestAppInfo> list, boolean isRequestSpeedMulti) {
        List<ItemBase> itemViewTypeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HomeLatestAppInfo homeLatestAppInfo = list.get(i);
            // Map each server-side style code to its list item
            switch (homeLatestAppInfo.getStyle()) {
                case 1001: {
                    ItemBannerStyle itemBannerStyle = new ItemBannerStyle(homeLatestAppInfo.getAppJsonOfficialList(), fragmentRef.get());
                    itemViewTypeList.add(itemBannerStyle);
                    break;
                }
                case 1002: {
                    ItemHomeTab itemTab = new ItemHomeTab(homeLatestAppInfo.getTabList());
                    itemViewTypeList.add(itemTab);
                    break;
                }
                case 1003: {
                    ItemHomeTitleStyle itemHomeTitleStyle = new ItemHomeTitleStyle(homeLatestAppInfo.getTitleInfo());
                    itemViewTypeList.add(itemHomeTitleStyle);
                    break;
                }
                case 1004: {
                    ItemFeaturesStyle itemFeaturesStyle = new ItemFeaturesStyle(homeLatestAppInfo.getAppJsonOfficialList());
                    itemViewTypeList.add(itemFeaturesStyle);
                    break;
                }
                case 1005: {
                    ItemNewGameRecommendStyle itemNewGameRecommendStyle = new ItemNewGameRecommendStyle(homeLatestAppInfo.getAppJsonOfficial());
                    itemViewTypeList.add(itemNewGameRecommendStyle);
                    break;
                }
                case 1006: {
                    ItemHotGameUpdateStyle itemHotGameUpdateStyle = new ItemHotGameUpdateStyle(homeLatestAppInfo.getAppJsonOfficialList());
                    itemViewTypeList.add(itemHotGameUpdateStyle);
                    break;
                }
                case 2012: {
                    ItemAnnouncementStyle itemAnnouncementStyle = new ItemAnnouncementStyle(homeLatestAppInfo.getTabList());
                    itemViewTypeList.add(itemAnnouncementStyle);
                    break;
                }
                case 2010: {
                    ItemBtGameRecommendBigStyle itemBtGameRecommendBig = new ItemBtGameRecommendBigStyle(homeLatestAppInfo.getAppJsonOfficial());
                    itemViewTypeList.add(itemBtGameRecommendBig);
                    break;
                }
                case 1010: {
                    ItemBtGameRecommendStyle itemNewGameRecommend = new ItemBtGameRecommendStyle(homeLatestAppInfo.getAppJsonOfficialList());
                    itemViewTypeList.add(itemNewGameRecommend);
                    break;
                }
                case 1009: {
                    ItemMonthGameRecommendStyle itemMonthGameRecommendStyle = new ItemMonthGameRecommendStyle(homeLatestAppInfo.getAppJsonOfficialList());
                    itemViewTypeList.add(itemMonthGameRecommendStyle);
                    break;
                }
                // Both video codes produce the same item type from the single official app.
                case 3003:
                case 3006: {
                    ItemVideoStyle itemVideoStyle = new ItemVideoStyle(homeLatestAppInfo.getAppJsonOfficial());
                    itemViewTypeList.add(itemVideoStyle);
                    break;
                }
                case 1011: {
                    ItemCouponsStyle itemCouponsStyle = new ItemCouponsStyle(homeLatestAppInfo.getCouponsInfoList());
                    itemViewTypeList.add(itemCouponsStyle);
                    break;
                }
                case 1012: {
                    ItemSpecialStyle itemSpecialStyle = new ItemSpecialStyle(homeLatestAppInfo.getCollectionInfoList());
                    itemViewTypeList.add(itemSpecialStyle);
                    break;
                }
                case 1013: {
                    ItemHomeChinesization itemChinesizationStyle = new ItemHomeChinesization(homeLatestAppInfo.getAppJsonOfficialList());
                    itemViewTypeList.add(itemChinesizationStyle);
                    break;
                }
                case 3014: {
                    ItemRvHomeAppList itemCouponsStyle = new ItemRvHomeAppList(homeLatestAppInfo.getOnlineAppEventInfoList(), 3014);
                    itemViewTypeList.add(itemCouponsStyle);
                    break;
                }
                // The style code is passed in, so a single item class serves both codes.
                case 1015:
                case 1016: {
                    ItemRvHomeKeyAppointAppList itemRvHomeKeyAppointAppList = new ItemRvHomeKeyAppointAppList(homeLatestAppInfo.getAppJsonOfficialList(), homeLatestAppInfo.getStyle());
                    itemViewTypeList.add(itemRvHomeKeyAppointAppList);
                    break;
                }
                case 3016: {
                    ItemRvHomeAppDownloadTop itemRvHomeTopDownload = new ItemRvHomeAppDownloadTop(homeLatestAppInfo.getAppJsonOfficial());
                    itemViewTypeList.add(itemRvHomeTopDownload);
                    break;
                }
                case 3005: {
                    ItemRvHomeAppDownloadMid itemRvHomeMidDownload = new ItemRvHomeAppDownloadMid(homeLatestAppInfo.getAppJsonOfficial());
                    itemViewTypeList.add(itemRvHomeMidDownload);
                    break;
                }
                case 3017: {
                    ItemRvHomeAppDownloadBottom itemRvHomeBottomDownload = new ItemRvHomeAppDownloadBottom(homeLatestAppInfo.getAppJsonOfficial());
                    itemViewTypeList.add(itemRvHomeBottomDownload);
                    break;
                }
                case 3015: {
                    ItemRvHomeBtCouponDownloadBottom itemRvHomeBtCouponDownloadBottom = new ItemRvHomeBtCouponDownloadBottom(homeLatestAppInfo.getAppJsonOfficial());
                    itemViewTypeList.add(itemRvHomeBtCouponDownloadBottom);
                    break;
                }
                case 3007: {
                    ItemHomeCompanyStyle itemRvHomeCompany = new ItemHomeCompanyStyle(homeLatestAppInfo.getCompanyList(), 3007);
                    itemViewTypeList.add(itemRvHomeCompany);
                    break;
                }
                case 3011: {
                    ItemRvHomeBtCouponDownloadMid itemRvHomeBtCouponDownloadMid = new ItemRvHomeBtCouponDownloadMid(homeLatestAppInfo.getAppJsonOfficial());
                    itemViewTypeList.add(itemRvHomeBtCouponDownloadMid);
                    break;
                }
                case 3009: {
                    ItemChoicenessSimulatorGame itemChoicenessSimulatorGame = new ItemChoicenessSimulatorGame(homeLatestAppInfo.getEmuList());
                    itemViewTypeList.add(itemChoicenessSimulatorGame);
                    break;
                }
                case 3008: {
                    ItemRvHomeHour itemRvHomeHour = new ItemRvHomeHour(homeLatestAppInfo.getAppHourList());
                    itemViewTypeList.add(itemRvHomeHour);
                    break;
                }
                case 3002: {
                    ItemRvHomeAppListGrid itemRvHallGridLocation = new ItemRvHomeAppListGrid(homeLatestAppInfo.getAppJsonOfficialList(), 3002);
                    itemViewTypeList.add(itemRvHallGridLocation);
                    break;
                }
                // Creates an empty placeholder only when the agreement is accepted. loadMiniGames
                // later fills or removes it. If a page holds several 10032 entries, the field
                // refers only to the last one.
                case 10032: {
                    if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)) {
                        miniGameItem = new ItemChoicenessMiniGame(null);
                        itemViewTypeList.add(miniGameItem);
                    }
                    break;
                }
                case 10033: {
                    // Uses AdManager's current home ad-game list. The item is skipped when the
                    // agreement is not accepted or when the list is null or empty.
                    List<AdGameInfo> adGames = AdManager.getInstance().getHomeAdGameList();
                    if (SPUtils.getInstance(PrefFileNames.systemPrefsName).getBoolean("key_user_agreement", false)
                            && adGames != null && adGames.size() > 0) {
                        ItemChoicenessAdGame itemChoicenessAdGame = new ItemChoicenessAdGame(adGames);
                        itemViewTypeList.add(itemChoicenessAdGame);
                    }
                    break;
                }
                case 3012: {
                    ItemGameActivitieStyle itemGameActivitieStyle = new ItemGameActivitieStyle(homeLatestAppInfo.getAppActivity());
                    itemViewTypeList.add(itemGameActivitieStyle);
                    break;
                }
                default:
                    break;
            }
        }
        int oldCount = items.size();
        items.addAll(itemViewTypeList);
        // An empty list gets a full refresh. Otherwise only the appended range is reported, which
        // may be zero items.
        if (oldCount == 0) {
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            recyclerView.getAdapter().notifyItemRangeInserted(oldCount, itemViewTypeList.size());
        }
        showEmpty.set(items.size() == 0);
        hasData.set(items.size() > 0);
        // Clears any earlier status message, such as the offline notice from onError.
        showMessage("");

        // Paging goes on after any page that produced at least one item. A page whose entries all
        // had unknown style codes ends loading, just as an empty page does.
        if (itemViewTypeList.size() > 0) {
            requestNextPage();
        } else {
            onLoadComplete();
        }

        // handleLatestResponse passes true, so the mode-100 load triggers the package scan and the
        // mini-game fetch. requestLatestApps passes false, so its load replays the versions
        // already collected, then discards the list by setting it to null.
        if (mode == 100) {
            if (isRequestSpeedMulti) {
                checkInstalledApps();
                // 加载游戏
                loadMiniGames();
            } else {
                if (multiVerList.size() > 0) {
                    applySpeedMultiVer(multiVerList);
                    multiVerList.clear();
                    multiVerList = null;
                }
            }
        }
    }

    /**
     * Derives an app's native library directory from its APK path. Example:
     * "/data/app/pkg-1/base.apk" becomes "/data/app/pkg-1/lib/arm64" if that path exists, and
     * "/lib/arm" is tried next. It returns "" when both source paths are empty or neither
     * directory exists.
     */
    public final String findNativeLibDir(ApplicationInfo pi) {
        String sourceDir = pi.sourceDir;
        if (TextUtils.isEmpty(sourceDir)) {
            sourceDir = pi.publicSourceDir;
        }
        if (TextUtils.isEmpty(sourceDir)) {
            return "";
        }
        String arm64Path = sourceDir.replaceAll("/base.apk", "/lib/arm64");
        if (new File(arm64Path).exists()) {
            return arm64Path;
        }
        String armPath = sourceDir.replaceAll("/base.apk", "/lib/arm");
        if (new File(armPath).exists()) {
            return armPath;
        }
        return "";
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter which signatures
     * checkInstalledApps excludes.
     */
    public List<String> getExcludedSigns() {
        return excludedSigns;
    }
}
