/*
 * Drives one app's download button. bind finds the app's Aria download entity (from ResourceCache,
 * from Aria's records or a new one), derives a numeric state from the download and the installed
 * package version, and paints the button; a debounced click then runs handleDownload to start,
 * resume, stop or install. Aria callbacks, delivered through
 * UpdateDownloadHelper$$DownloadListenerProxy, go to handleTask, and app_state_text_refresh_tag
 * bus events go to appStateTextRefresh; both update mDownloadEntity and the button together. bind
 * must succeed before any other call, and unBind drops both the Aria and BusUtils registrations.
 */
package com.mitanor.market.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.arialyy.annotations.Download;
import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.target.HttpNormalTarget;
import com.arialyy.aria.core.task.DownloadTask;
import com.arialyy.aria.util.ALog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.mitanor.base.repository.User;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.download.widget.DownloadProgressButton;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.source.AppRePo;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.widget.CommonDialogs;

import app.storage2.DateTimeUtils;
import app.storage2.SpUtils;
import app.storage2.NetworkUtils2;
import app.storage2.ToastHelper;

import app.download.DownloadUtils;
import app.http.callback.ApiSubscriber;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;
import kotlin.Unit;

public class UpdateDownloadHelper {

    private static final String TAG = "UpdateDownloadHelper" ;

    /**
     * Current Aria record for the bound app. Its getState() value selects the branch in the click,
     * refresh and callback logic, and handleTask replaces it whenever a matching callback arrives.
     */
    private DownloadEntity mDownloadEntity ;
    /**
     * AppJson from bind, returned by DownloadUtils.copyAppJson. The id, package, file id, URL and
     * size checks all read from it.
     */
    private AppJson mAppJson ;
    /**
     * Entities keyed by app id, taken from ResourceCache.getInstance(). bind reads it, and bind
     * and handleTask write to it.
     */
    private ResourceCache mBfCache = ResourceCache.getInstance();
    private DownloadProgressButton mDownloadProgressButton;

    /**
     * Download source passed to bind. When it equals 100, the idle label also carries
     * AppHelper.formatFileSize of the package byte count.
     */
    private int mDlSource;

    /**
     * Checks free space, then dispatches on state. It needs twice the package size free (a 60 MB
     * package needs 120 MB) unless the task is running. It then resumes on state 0 or 2, stops on
     * 4 and starts on 10, 7 or 8; any other state does nothing.
     */
    @SuppressLint("NonConstantResourceId")
    public void checkAppStateInstall() {
        //文件处理之前，需要判断存储空间是否充足
        long tgBytes = mAppJson.getBytes()*2L;
        // A running task (state 4) skips the space check, because this path only stops it.
        if(mDownloadEntity.getState()!=4 && !FileStorageUtils.hasEnoughExternalSpace(tgBytes)){
            ToastHelper.showIfNotEmpty("存储空间不足,请进行空间整理！");
            return;
        }

        int entityState = mDownloadEntity.getState();
        switch (entityState) {
            case 0:
            case 2:
                resumeDownload();
                break;
            case 4:
                stopDownload();
                break;
            case 10:
            case 7:
            case 8:
                startDownload();
                break;
        }
    }

    /**
     * Creates a brand-new Aria task at the given path and starts it. The AppJson JSON stored as
     * the extend field is what bind later parses to map an entity back to an app id.
     */
    private void resumeStartDownload(String gameFilePath){
        FileStorageUtils.createDownloadParent(gameFilePath);
        //创建
        Aria.download(this).load(mAppJson.getDownloadUrl()).
                option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJson.getId()),mAppJson.getBytes())).
                setExtendField(GsonUtils.toJson(mAppJson)).
                setFilePath(gameFilePath).
                ignoreCheckPermissions().
                ignoreFilePathOccupy().
                create(); // 创建并启动下载

        // Once the task is created, calls the repository's getPreDownload with the app id and file
        // id.
        AppRePo appRePo = new AppRePo();
        appRePo.getPreDownload(mAppJson.getId(),mAppJson.getFileId(), new ApiSubscriber<>());
    }

    /**
     * Click entry point. A device below the app's minimum SDK only gets a non-cancelable dialog.
     * Otherwise states 1, 11 and 14 go to restartTask, state 13 shows a coming-soon toast, and
     * every other state needs a connection before checkAppStateInstall.
     */
    private void handleDownload(Activity activity){
        if(mAppJson==null) return ;

        int currAndroidVer = Build.VERSION.SDK_INT ;
        // Example: getMinSupportVer 26 on a device with SDK_INT 24 shows the dialog and returns
        // without touching the download.
        if( currAndroidVer<mAppJson.getMinSupportVer()){
            MaterialDialog mMsgDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
            mMsgDialog.cancelable(false)
                    .message(null, "该游戏最低要求系统版本为Android"+mAppJson.getMinSdkVersion()
                            +"("+mAppJson.getMinSupportVer()+")" +"，您的手机系统为Android" +Build.VERSION.RELEASE+"("+currAndroidVer+")" + "低于该游戏要求的最低版本，该游戏无法安装", null)
                    .positiveButton(null, "知道了", dialog -> {
                        dialog.dismiss();
                        return null;
                    }).show();
            return;
        }
        switch (mDownloadEntity.getState()) {
            case 1:
            case 11:
                restartTask();
                break;
            case 14:
                restartTask();
                break;
            case 13:
                ToastHelper.showIfNotEmpty("亲,敬请期待中...");
                break;
            default:
                if (!NetworkUtils2.isConnected(MyApp.getInstance2().getApplicationContext())) {
                    ToastHelper.showIfNotEmpty("请连接网络后下载！");
                    return;
                }
                // Network type 4 proceeds directly. Any other type first asks for confirmation,
                // except when the task is already running (state 4), where the tap only stops it.
                if(NetworkUtils2.getNetworkType(MyApp.getInstance2().getApplicationContext())==4){
                    checkAppStateInstall();
                }else{
                    if(mDownloadEntity.getState()!= 4){
                        CommonDialogs.showSimpleWarning(activity, "非wifi网络环境！是否继续下载？", () -> checkAppStateInstall());
                    }else{
                        checkAppStateInstall();
                    }
                }
                break;
        }
    }

    /**
     * Installs the APK if it is still on disk with a non-zero length. Otherwise it asks whether to
     * download again; on confirm it re-registers with Aria, resets the button to its idle look and
     * resumes the existing entity.
     */
    private void restartTask() {

        //启动安装
        String path = MyApp.getInstance2().getDownloadPath()+File.separator+"Apk"+File.separator+mAppJson.getPackge()+File.separator+mAppJson.getName()+"_"+mAppJson.getFileId()+"."+mAppJson.getExt() ;
        File file = new File(path) ;
        if(!file.exists() || file.length()<=0){
            CommonDialogs.showSimpleWarning(ActivityNavigator.getCurrentActivity(), "安装包已丢失,是否确定重新下载？", () -> {
                Aria.download(this).register();  //恢复下载注册！！！
                mDownloadProgressButton.setState(0);
                mDownloadProgressButton.setProgressAndText(0, mDlSource==100?"点击下载("+AppHelper.formatFileSize(mAppJson.getBytes())+")":"下载");
                resumeDownload();
            });
        }else{
            ApkManager.getInstance().installApk(path) ;
        }
    }

    /**
     * Shared handler for Aria callbacks. It drops tasks whose entity does not decode to this app's
     * id, or whose key differs from the button tag, so one listener moves only its own button. It
     * then caches the entity, adopts it as mDownloadEntity and redraws from the task's live state,
     * not from stateToSet alone.
     */
    private void handleTask(String stateText, int stateToSet, DownloadTask task, Exception exception) {
        if (task != null && task.getDownloadEntity() != null) {
            DownloadEntity targetEntity = task.getDownloadEntity();
            AppJson appJson = DownloadUtils.getAppJsonFromEntity(this, targetEntity);
            if (appJson == null) return ;
            if (mAppJson.getId() != appJson.getId()) return;
            if (!TextUtils.equals(task.getKey(), (CharSequence) mDownloadProgressButton.getTag()))
                return;

            mBfCache.putAppDownload(appJson.getId(), targetEntity);
            mDownloadEntity = targetEntity ;

            mDownloadProgressButton.setState(stateToSet);
            int state = task.getState() ;
            int progress = mDownloadEntity.getPercent();
            // Re-registers on the bus while running whenever the percent is 0, 1, 20, 21, 40, 41
            // and so on. For example, 41 % 20 = 1 registers, but 42 % 20 = 2 does not.
            if (state == 4 && progress % 20 <= 1) {
                BusUtils.register(this);
            }
            int percent = progress;
            if (state == 4 || state == 2) {
                // A running or paused entity at 100 percent shows an empty bar with a waiting or
                // continue label instead of a full one.
                if (percent == 100) {
                    mDownloadProgressButton.setProgress(0);
                    mDownloadProgressButton.setCurrentText(state == 4 ? "等待中" : "继续");
                } else {
                    // The bar fill uses bytes, not getPercent: 30 MB of 120 MB gives 100 * 30 /
                    // 120 = 25. The percent text appears only while running (state 4); a paused
                    // task shows the continue label.
                    mDownloadProgressButton.setProgressAndText(100F * mDownloadEntity.getCurrentProgress() / mDownloadEntity.getFileSize(), state == 4 ? percent + " %" : "继续");
                }
            } else {
                // States 3, 5 and 6 draw a 100 percent value as 0; every other state draws the
                // percent unchanged, with the label passed in.
                boolean reverse = percent == 100 && (state == 5 || state == 3 || state == 6);
                mDownloadProgressButton.setProgress(reverse ? 0 : percent);
                mDownloadProgressButton.setCurrentText(stateText);
            }

            // A completed task with a zero-byte file is turned back into a failure. The entity
            // gets state 0, the button gets state 2 and an error text, and a report is sent with
            // the callback exception or a FileNotFoundException. A state 0 task is reported with
            // the callback's exception as is.
            if (state == 1) {
                File fi = new File(task.getFilePath()) ;
                if(fi.exists() && fi.isFile() && fi.length()==0){
                    mDownloadEntity.setState(0);
                    mDownloadProgressButton.setState(2);
                    mDownloadProgressButton.setCurrentText("文件不存在");
                    ToastHelper.showIfNotEmpty("下载文件不存在,请联系星河乐园客服人员!！");

                    //上传错误到后台
                    Exception ex = (exception==null)?new FileNotFoundException("下载文件为0k,服务器上文件不存在!"):exception ;
                    commitException(task.getTaskWrapper().getCode(), appJson, ex);
                }
            }else if(state==0){
                //上传错误到后台
                commitException(task.getTaskWrapper().getCode(), appJson, exception);
            }
        }

    }


    /**
     * Sends a diagnostic report for a failed download. doInBackground pings the download host on
     * an IO thread via DownloadUtils.ping with arguments 5 and 30. onSuccess puts that result
     * under "content", alongside ids, user, URL, path, serialized entity, states, HTTP code,
     * network type and time, then calls DownloadUtils.reportContent.
     */
    private void commitException(int httpCode, AppJson appJson, Exception ex){
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {

            @SuppressLint("MissingPermission")
            @Override
            public void onSuccess(String result) {
                Map<String, String> params = new HashMap<>() ;

                // A null appJson gives -1 for both ids and "未知" as the app name.
                int appId = (appJson==null)?-1:appJson.getId() ;
                int fileId = (appJson==null)?-1: DownloadUtils.getChannelFileId(appJson) ;

                params.put("appId", String.valueOf(appId)) ;
                params.put("fileId", String.valueOf(fileId)) ;
                //增加用户ID,判断是否登录
                String userInfo = SpUtils.getInstance().getString("userInfo");
                if(!TextUtils.isEmpty(userInfo)){
                    User user = GsonUtils.fromJson(userInfo, User.class);
                    params.put("userId", String.valueOf(user.getUserId())) ;
                }else{
                    params.put("userId", "未登录") ;
                }

                // These fields read mDownloadEntity when onSuccess runs, so they show the entity
                // at that moment, which a later callback may already have replaced.
                params.put("downloadUrl", mDownloadEntity.getRealUrl()) ;
                params.put("key", mDownloadEntity.getKey()) ;
                params.put("downloadPath", mDownloadEntity.getFilePath()) ;
                params.put("downloadEntity", GsonUtils.toJson(mDownloadEntity)) ;

                String appName = "未知" ;
                if(appJson!=null){
                    appName = appJson.getName() +"-"+appId;
                }
                params.put("appName", appName) ;

                params.put("appState", String.valueOf(mDownloadEntity.getState())) ;
                params.put("httpCode", String.valueOf(httpCode)) ;
                params.put("netState", NetworkUtils.getNetworkType().name()) ;
                params.put("time", DateTimeUtils.formatNow("yyyy-MM-dd HH:mm:ss")) ;
                params.put("content", result) ;
                if(ex!=null){
                    String exceptionString = ALog.getExceptionString(ex);
                    params.put("exception", exceptionString) ;
                }
                DownloadUtils.reportContent(params);
            }

            @Override
            public String doInBackground() throws Throwable {
                return DownloadUtils.ping(DownloadUtils.parseHost(appJson.getDownloadUrl()), 5, 30);
            }
        });

    }

    /**
     * Main-thread bus subscriber taking (item id, package name, state). States 9, 12 and 15 are
     * ignored. Item id -1001 resets the bound button to its download look if the package matches.
     * Otherwise the event must match the bound app id and the button tag, and its state is written
     * into the entity and mapped to a button state and label.
     */
    @BusUtils.Bus(tag = "app_state_text_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appStateTextRefresh(Triple<Integer, String, Integer> stateTriple) {
        if(stateTriple==null) return ;
        int itemId = stateTriple.getFirst() ;
        String packageName = stateTriple.getSecond() ;

        if(stateTriple.getThird()==9
                || stateTriple.getThird()==12
                || stateTriple.getThird()==15){
            return;
        }

        if(itemId == -1001){//按包名重置为下载状态
            if(mAppJson==null) return;
            if(TextUtils.equals (mAppJson.getPackge(),packageName)){
                if(mDownloadProgressButton!=null) {
                    mDownloadProgressButton.setState(0);
                    mDownloadProgressButton.setCurrentText(mDlSource == 100 ? "点击下载(" + AppHelper.formatFileSize(mAppJson.getBytes()) + ")" : "下载");
                }
            }
            return;
        }

        // Besides the app id, the button tag must equal the event's package name for the event to
        // apply.
        if(mDownloadEntity==null || mDownloadProgressButton==null
                || itemId != mAppJson.getId()
                || !TextUtils.equals( packageName, (CharSequence) mDownloadProgressButton.getTag())) return;

        int state = stateTriple.getThird() ;
        mDownloadEntity.setState(state);

        int stateToSet = 0 ;
        String stateText = "下载";
        // States 1 and 14 show install with button state 3. State 8 shows the download label, with
        // the size when mDlSource is 100. Any other state keeps button state 0 with "下载".
        switch (state){
            case 1:
            case 14:
                stateToSet = 3 ;
                stateText = "安装" ;
                break;
            case 8:
                if (mDlSource == 100) {
                    stateText = "点击下载(" + AppHelper.formatFileSize(mAppJson==null?0:mAppJson.getBytes()) + ")" ;
                }
                break;
            default:
                break;
        }

        mDownloadProgressButton.setState(stateToSet);
        mDownloadProgressButton.setCurrentText(stateText);
    }


    /**
     * Attaches the helper to a button and an app. On null input it only logs and returns, which
     * leaves mDownloadEntity unset, so getAppState, isCompleted and the other entity-reading
     * methods would hit null.
     */
    public void bind(DownloadProgressButton downloadBtn, AppJson appJson, int downloadSource) {
        if (appJson == null || downloadBtn == null) {
            LogUtils.eTag(TAG, "下载控件或者App对象不能为空！！");
            return;
        }

        mDownloadProgressButton = downloadBtn ;
        mDlSource = downloadSource ;

        mAppJson = DownloadUtils.copyAppJson(appJson);

        String appDownloadUrl = mAppJson.getDownloadUrl() ;
        int fileId = mAppJson.getFileId();
        // Lookup order is the cache by app id, then Aria's records for this URL (only while the
        // cache is completely empty), and finally a new entity.
        mDownloadEntity = mBfCache.getAppDownload(mAppJson.getId());
        if (mDownloadEntity == null) {//如果本地没有，就从Aria中查找,或者创建一个
            // Scanning Aria's records fills the cache for every app id found, not just this one,
            // so later binds are answered from the cache.
            if (mBfCache.getAppDownloads().size() == 0) {
                List<DownloadEntity> downloadEntities = Aria.download(this).getDownloadEntity(appDownloadUrl);
                if (downloadEntities == null) {
                    downloadEntities = new ArrayList<>();
                }
                for (int i = 0; i < downloadEntities.size(); i++) {
                    DownloadEntity entity = downloadEntities.get(i);
                    // The extend field is normally the AppJson JSON written when the task was
                    // created. If that does not parse, the text before the first "=" is tried as
                    // the app id, and entries without a numeric id are skipped.
                    String extendField = entity.getStr();
                    if (!TextUtils.isEmpty(extendField)) {
                        try {
                            AppJson json = GsonUtils.fromJson(extendField, AppJson.class);
                            if (json.getId() == mAppJson.getId()) {
                                mDownloadEntity = entity;
                            }

                            mBfCache.putAppDownload(json.getId(), entity);
                        } catch (Exception e) {
                            String[] split = extendField.split("=");
                            if (split.length >= 1) {
                                int id;
                                try {
                                    id = Integer.parseInt(split[0]);
                                } catch (NumberFormatException nfe) {
                                    continue;
                                }
                                if (id == mAppJson.getId()) {
                                    mDownloadEntity = entity;
                                }

                                mBfCache.putAppDownload(id, entity);
                            }
                        }
                    }
                }
            }

            // Nothing matched, so a new entity is created for the state logic below to write into.
            if (mDownloadEntity == null) {
                mDownloadEntity = new DownloadEntity();
            }
        }

        // Without a positive file id and a non-empty URL, the app cannot be downloaded and gets
        // state 13.
        if (fileId > 0 && appDownloadUrl != null && !TextUtils.isEmpty(appDownloadUrl)) {
            // An entity with a positive id is treated as a known task: it listens on the bus. A
            // finished one is rechecked against the installed package, and an unfinished one
            // re-registers for Aria callbacks.
            if (mDownloadEntity.getId() > 0) {
                BusUtils.register(this);
                if (mDownloadEntity.getState() == 1 ||
                        mDownloadEntity.isComplete()) {   //已下载完成
                    // A version code of 0 or more means the package is installed. An app vercode
                    // not above it gives 11, a higher one gives 10. Example: vercode 5 with
                    // installed 5 gives 11; with installed 4 it gives 10.
                    int code = AppHelper.getVersionCodeByPackage(mAppJson.getPackge());
                    if (code >= 0) {
                        String path = MyApp.getInstance2().getDownloadPath()+File.separator+"Apk"+File.separator+mAppJson.getPackge()+File.separator+mAppJson.getName()+"_"+fileId+"."+mAppJson.getExt() ;
                        if (TextUtils.equals(path, mDownloadEntity.getFilePath())){ //文件路径匹配
                            PackageManager pm = Utils.getApp().getPackageManager();
                            try {
                                PackageInfo info = pm.getPackageInfo(mAppJson.getPackge(), 0);
                                long updateTime = info.lastUpdateTime;
                                // When the file path is unchanged, the state is rewritten only if
                                // the package was updated after this download completed; otherwise
                                // the finished state stays.
                                if (updateTime > mDownloadEntity.getCompleteTime()) {
                                    if (mAppJson.getVercode() <= code) {
                                        mDownloadEntity.setState(11);
                                    } else {
                                        mDownloadEntity.setState(10);
                                    }
                                }
                            } catch (PackageManager.NameNotFoundException ignored) {
                            }
                        }else{  //文件路径已经改变
                            if (mAppJson.getVercode() <= code) {
                                mDownloadEntity.setState(11);
                            } else {
                                mDownloadEntity.setState(10);
                            }
                        }
                    }
                } else {
                    Aria.download(this).register();
                }
            } else {
                // No task yet: an installed package gets 11 or 10 by the same version rule, and an
                // uninstalled one gets 8.
                int code = AppHelper.getVersionCodeByPackage(mAppJson.getPackge());
                if (code >= 0) {
                    if (mAppJson.getVercode() <= code) {
                        mDownloadEntity.setState(11);
                    } else {
                        mDownloadEntity.setState(10);
                    }
                } else {
                    mDownloadEntity.setState(8);
                }
            }
        } else {
            mDownloadEntity.setState(13);
        }

        int state = mDownloadEntity.getState();
        String stateText = "";
        int stateToSet = 0;
        // Maps the entity state to a button state and label. Unlisted states such as 7 or 10 fall
        // to "立即更新" with button state 0.
        switch (state) {
            case 2:// 暂停
                stateToSet = 2;
                stateText = "继续";
                BusUtils.register(this);
                break;
            case 4: // 下载中
                stateToSet = 1;
                stateText = mDownloadEntity.getPercent() + " %";
                break;
            case 1: // 下载完成
            case 11:  // 安装
                stateToSet = 3;
                stateText = "安装";
                BusUtils.register(this);
                break;
            case 0: // 下载失败
                stateToSet = 1;
                stateText = "下载失败";
                break;
            case 14:
                stateToSet = 3;
                stateText = "安装";
                BusUtils.register(this);
                break;
            case 6:
            case 5:
            case 3:
                stateToSet = 1;
                stateText = "等待中";
                break;
            case 8: // 未下载
                stateText = mDlSource == 100 ? "点击下载(" + AppHelper.formatFileSize(mAppJson.getBytes()) + ")" : "下载";
                stateToSet = 0 ;
                break;
            case 13:
                stateText = "敬请期待";
                stateToSet = 0 ;
                break;
            default:
                stateText = "立即更新";
                break ;
        }

        downloadBtn.setState(stateToSet);
        // Running and paused states draw the byte fraction, for example 40 of 200 MB gives 20; the
        // other states set only the label.
        if (state == 4 || state == 2) {
            downloadBtn.setProgressAndText(100F * mDownloadEntity.getCurrentProgress() / mDownloadEntity.getFileSize(), stateText);
        } else {
            downloadBtn.setCurrentText(stateText);
        }

        // Debounced so a burst of taps runs handleDownload once, against the activity that is
        // current at tap time.
        ClickUtils.applySingleDebouncing(downloadBtn, view -> handleDownload(ActivityNavigator.getCurrentActivity()));
    }

    /**
     * Requires a successful bind; before it, mDownloadEntity is null.
     */
    public int getAppState(){
        return mDownloadEntity.getState() ;
    }

    /**
     * Same precondition as getAppState.
     */
    public boolean isCompleted(){
        return mDownloadEntity.isComplete() ;
    }

    /**
     * onPre, onWait and taskStart all pass a waiting label with button state 2. The bar itself
     * still follows the task's own state inside handleTask.
     */
    @Download.onPre
    public void onPre(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onWait
    public void onWait(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    /**
     * Cancel callbacks arrive here but change nothing on the button.
     */
    @Download.onTaskCancel
    public void taskCancel(DownloadTask task) {
    }

    @Download.onTaskComplete
    public void taskComplete(DownloadTask task) {
        handleTask("安装", 3, task, null);
    }

    /**
     * Fail callbacks with no task or entity are dropped. Otherwise handleTask shows the failure
     * and reports the exception when the task state is 0.
     */
    @Download.onTaskFail
    public void taskFail(DownloadTask task, Exception e) {
        if(task==null) return ;
        if(task.getEntity()==null) return ;
        handleTask("下载失败", 2, task, e);
    }

    /**
     * Running and resume callbacks pass the live percent as the label, with button state 1.
     */
    @Download.onTaskRunning
    public void taskRunning(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    @Download.onTaskStop
    public void taskStop(DownloadTask task) {
        handleTask("继续", 2, task, null);
    }

    @Download.onTaskStart
    public void taskStart(DownloadTask task) {
        handleTask("等待中", 2, task, null);
    }

    @Download.onTaskResume
    public void taskResume(DownloadTask task) {
        handleTask(task.getDownloadEntity().getPercent() + " %", 1, task, null);
    }

    /**
     * Only an id of -1 is skipped; any other id is handed to Aria to cancel.
     */
    public void cancelDownload(){
        long id = mDownloadEntity.getId() ;
        if(id==-1) return ;
        Aria.download(this).load(id).ignoreCheckPermissions().cancel();
    }

    /**
     * Continues an existing Aria task when the entity has a positive id and Aria still has that
     * task. Before resuming, it refreshes the extend field and options, moves the task to the
     * current path and switches to the current URL if either changed. Otherwise it creates a new
     * task at that path.
     */
    public void resumeDownload() {
        if(mAppJson==null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return ;
        }
        String url = mAppJson.getDownloadUrl() ;
        if(TextUtils.isEmpty(url)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return ;
        }
        String path = MyApp.getInstance2().getDownloadPath()+File.separator+"Apk"+File.separator+mAppJson.getPackge()+File.separator+mAppJson.getName()+"_"+mAppJson.getFileId()+"."+mAppJson.getExt() ;

        // Both registrations repeat on every call, so callbacks reach this helper again even after
        // an earlier unBind.
        Aria.download(this).register();  //恢复下载注册！！！
        BusUtils.register(this);
        long id = mDownloadEntity.getId() ;
        if(id>0){
            HttpNormalTarget target = Aria.download(this).load(id) ;
            //检测任务是否存在
            if(target.taskExists()){
                FileStorageUtils.createDownloadParent(path);

                target.setExtendField(GsonUtils.toJson(mAppJson)).
                        option(DownloadUtils.buildDownloadOption(String.valueOf(mAppJson.getId()),mAppJson.getBytes())).
                        ignoreCheckPermissions();

                if( !TextUtils.equals(path, mDownloadEntity.getFilePath())){//文件路径已经改变
                    target.modifyFilePath(path) ;
                }

                // The entity key is compared with the current URL; a different URL is written into
                // the task before it resumes.
                if(!TextUtils.equals(url,mDownloadEntity.getKey())){ //地址不一致，更新下载
                    target.updateUrl(url) ;
                }

                target.resume();  // 执行恢复操作，比如继续下载已经暂停的任务、重试下载失败的任务等
            }else{
                resumeStartDownload(path) ;
            }
        }else{
            resumeStartDownload(path) ;
        }

    }

    /**
     * An entity with a positive id is resumed instead. Only a new entity creates a task here, and
     * afterwards the app id is posted as a sticky app_download_register_sticky_tag event.
     */
    public void startDownload() {
        if(mDownloadEntity!=null && mDownloadEntity.getId()>0) {
            resumeDownload();
            return ;
        }
        if(mAppJson==null) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return ;
        }
        String url = mAppJson.getDownloadUrl() ;
        if(TextUtils.isEmpty(url)) {
            ToastHelper.showIfNotEmpty("下载链接丢失，请联系管理员！");
            return ;
        }
        int fileId = mAppJson.getFileId();

        int appId = mAppJson.getId();
        String path = MyApp.getInstance2().getDownloadPath()+File.separator+"Apk"+File.separator+mAppJson.getPackge()+File.separator+mAppJson.getName()+"_"+fileId+"."+mAppJson.getExt() ;

        Aria.download(this).register();  //恢复下载注册！！！
        BusUtils.register(this);
        FileStorageUtils.createDownloadParent(path);

        //创建
        Aria.download(this).load(url).
                option(DownloadUtils.buildDownloadOption(String.valueOf(appId),mAppJson.getBytes())).
                setExtendField(GsonUtils.toJson(mAppJson)).
                setFilePath(path).
                ignoreCheckPermissions().
                ignoreFilePathOccupy().
                create(); // 创建并启动下载

        BusUtils.postSticky("app_download_register_sticky_tag" ,appId);
        TextUtils.isEmpty(SpUtils.getInstance().getString("userInfo"));
    }

    /**
     * Pauses the task through Aria; like cancelDownload, it skips only an id of -1.
     */
    public void stopDownload(){
        long id = mDownloadEntity.getId() ;
        if(id==-1) return ;
        Aria.download(this).load(id).ignoreCheckPermissions().stop();
    }

    /**
     * Undoes the Aria and bus registrations made by bind, resumeDownload, startDownload,
     * restartTask and handleTask.
     */
    public void unBind() {
        Aria.download(this).unRegister();
        BusUtils.unregister(this);
    }
}
