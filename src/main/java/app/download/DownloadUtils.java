/*
 * Static helpers for the download layer built on the Aria download manager. They recover app
 * metadata stored in a download task's string field, pick which file variant to download, build
 * request headers, and clean up task records and files. The recovery methods first read the stored
 * string as JSON. If that fails, they read it as an '='-separated id, file id and package name,
 * and look the id up in the local SQLite table. When nothing usable is found, they delete the
 * task's file or record. The channel helpers share one rule: on API levels above 29, the first
 * channel entry whose channel equals 1 replaces the base file fields.
 */
package app.download;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.HttpOption;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.download.DownloadGroupEntity;
import com.arialyy.aria.core.processor.IHttpFileLenAdapter;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.repository.entry.DownloadFileInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.appDetail.FeedbackRePo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.db.AppDownloadEntity;
import app.db.AppInfoAdapter;
import app.http.callback.ApiSubscriber;
import app.storage2.DateTimeUtils;

import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Triple;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DownloadUtils {
    public static final String TAG = "DownloadUtils";

    /**
     * 发送问题反馈信息到服务端
     * @param msg 反馈内容
     * @param type 反馈类型
     */
    public static void sendFeedback(Map<String, String> msg,String type) {
        // 构建请求体参数map
        Map<String, RequestBody> bodyDataMap = new HashMap<>();
        // Each field is wrapped by toRequestBody. Empty app or device values are replaced by the
        // placeholder "未知", so no field is sent blank, while an empty channel falls back to
        // "official".
        bodyDataMap.put("type", toRequestBody(type)); // 反馈类型
        // The caller's whole map is serialized into one JSON string. The extra map from
        // reportContent therefore arrives as a single content field.
        bodyDataMap.put("content",toRequestBody(GsonUtils.toJson(msg))); // 反馈内容，转为JSON字符串

        // 添加App版本号
        bodyDataMap.put("version",
                toRequestBody(
                        TextUtils.isEmpty(AppHelper.getAppVersionName()) ? "未知" : AppHelper.getAppVersionName()));

        // 添加App版本码
        bodyDataMap.put("vercode", toRequestBody(String.valueOf(AppHelper.getAppVersionCode())));

        // 添加设备品牌信息
        bodyDataMap.put("brand",
                toRequestBody(
                        TextUtils.isEmpty(DeviceUtils.getManufacturer()) ? "未知" : DeviceUtils.getManufacturer()));

        // 添加设备型号信息
        bodyDataMap.put("device",
                toRequestBody(
                        TextUtils.isEmpty(DeviceUtils.getModel()) ? "未知" : DeviceUtils.getModel()));

        // 添加设备序列号信息
        bodyDataMap.put(
                "serial",
                toRequestBody(!TextUtils.isEmpty(DeviceUtils.getUniqueDeviceId()) ? DeviceUtils.getUniqueDeviceId() : "未知"));

        // 添加渠道信息
        bodyDataMap.put("channel", toRequestBody(
                TextUtils.isEmpty(ChannelUtils.getChannel()) ? "official"
                        : ChannelUtils.getChannel()));

        // 添加系统版本信息
        bodyDataMap.put("osver", toRequestBody(String.valueOf(DeviceUtils.getSDKVersionCode())));

        // 添加用户代理信息
        bodyDataMap.put("userAgent", toRequestBody(BfUtils.buildUserAgent()));

        // 创建FeedbackRePo实例，发送反馈请求
        FeedbackRePo feedbackRePo = new FeedbackRePo();
        // The request is submitted with an empty attachment list. The subscriber overrides only
        // onError, with an empty body, so a failed report is dropped without a retry and nothing
        // is returned to the caller.
        feedbackRePo.submitFeedback(bodyDataMap, new ArrayList<>(), new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
                // 上报失败时忽略
            }
        });
    }

    /**
     * Removes the Aria task record before touching the disk, then deletes the file. If that leaves
     * its folder empty, the folder is deleted too. An exception from the record removal
     * propagates, and the file is then left in place.
     */
    public static void deleteDownloadFile(Object owner,DownloadEntity downloadEntity) {
        // 删除下载文件时，调用removeTaskRecord删除数据库中的下载记录
        removeTaskRecord(owner,downloadEntity.getId());
        // 获取下载文件路径
        String filePath = downloadEntity.getFilePath();
        // A task with no stored path only loses its record, because there is nothing on disk to
        // locate.
        if(TextUtils.isEmpty(filePath)) return;
        // 创建文件对象并删除实际文件内容
        File file = new File(filePath);
        // The existence check guards only the file deletion. The empty-folder cleanup after it
        // still runs when the file was already gone.
        if(file.exists()){
            FileUtil.deleteFile(file);
        }
        // 删除空的父目录
        deleteEmptyParentDir(file);
    }


    /**
     * Removes the group's record through Aria and skips its permission check. Any exception is
     * swallowed, so the cleanup paths can call this without their own error handling.
     */
    public static void removeGroupRecord(Object owner,long id){
        try {
            Aria.download(owner)
                    .loadGroup(id)
                    .ignoreCheckPermissions()
                    .removeRecord();
        }catch (Exception ignored){}
    }

    /**
     * A group with a hash has its record removed; one without is cancelled.
     */
    private static void removeOrCancelGroup(Object owner,DownloadGroupEntity downloadGroupEntity){
        // TextUtils.isEmpty treats null as empty, so a group with a null hash also takes the
        // cancel branch.
        if(!TextUtils.isEmpty(downloadGroupEntity.getGroupHash())) {
            removeGroupRecord(owner,downloadGroupEntity.getId());
        } else {
            // cancel() is not wrapped in a try, unlike removeGroupRecord, so an exception here
            // reaches the caller.
            Aria.download(owner)
                    .loadGroup(downloadGroupEntity.getId())
                    .ignoreCheckPermissions()
                    .cancel();
        }
    }

    /**
     * 删除空的父级目录，确保下载文件及其父目录被正确清理
     * @param file 待处理的下载文件对象
     */
    public static void deleteEmptyParentDir(File file) {
        // 获取文件的父目录
        File parentDir = file.getParentFile();

        // getParentFile is null for a bare file name, and listFiles returns null when the parent
        // is not a readable directory. Both cases leave the disk untouched. Only a folder with
        // zero entries is deleted, so other downloads in the same folder keep it.
        if (parentDir != null) {
            // 获取父目录下所有文件/文件夹的列表
            File[] files = parentDir.listFiles();

            // 检查父目录是否为空（没有子文件/文件夹）
            if (files != null && files.length == 0) {
                // 使用FileStorageUtils删除空目录
                FileStorageUtils.deleteRecursively(parentDir);
            }
        }
    }


    /**
     * Maps a server update record onto a fresh AppJson; fields not set here keep AppJson's
     * defaults. The minimum support value is stored twice: as the raw API level and, through
     * getAndroidVersionName, as a release name. For example, 26 becomes "8.0", and an unlisted
     * level becomes "4.4".
     */
    public static AppJson toAppJson(UpResInfo upResInfo) {
        // 创建新的AppJson实例用于存储转换后的应用信息
        AppJson appJson = new AppJson();

        // 设置基本标识信息
        appJson.setId(upResInfo.getId());                   // 应用ID
        appJson.setDownloadUrl(upResInfo.getDownloadUrl());  // 下载链接
        appJson.setExt(upResInfo.getExt());                  // 文件扩展名
        appJson.setFileId(upResInfo.getFileId());            // 文件ID

        // 设置文件校验和文件大小
        appJson.setMd5(upResInfo.getMd5());                  // MD5校验值
        appJson.setPackge(upResInfo.getPackageName());       // 包名
        appJson.setVercode(upResInfo.getVerCode());          // 版本号
        appJson.setVersion(upResInfo.getVerName());          // 版本名称
        appJson.setBytes(upResInfo.getBytes());              // 文件大小（字节）

        // 设置应用基本展示信息
        appJson.setName(upResInfo.getTitle());               // 应用名称
        appJson.setLogo(upResInfo.getLogo());                // 应用图标

        // 设置最小支持版本及对应的Android系统版本
        int minSupportVer = upResInfo.getMinSupportVer();    // 最小支持的Android版本号
        appJson.setMinSupportVer(minSupportVer);             // 设置最小支持版本号
        appJson.setMinSdkVersion(getAndroidVersionName(minSupportVer)); // 设置对应的Android系统版本名称

        // 设置更新时间
        appJson.setUpdatedAt(upResInfo.getUpdatedAt());      // 更新时间

        // Title is forced to an empty string and type is set to -1000, instead of being copied
        // from the source record.
        appJson.setTitle("");
        appJson.setType(-1000);
        appJson.setCreatedAt(upResInfo.getCreatedAt());      // 创建时间
        appJson.setUpdatedAt(upResInfo.getUpdatedAt());

        return appJson;
    }

    /**
     * 清理下载组相关的文件和记录
     * @param downloadGroupEntity 下载组实体
     */
    public static void cleanGroupFiles(Object owner,DownloadGroupEntity downloadGroupEntity) {
        // A null group, or a group whose id is zero or below, returns without touching files or
        // records.
        if(downloadGroupEntity == null || downloadGroupEntity.getId() <= 0) return;
        // 删除组内所有文件
        try {
            // Each sub-task file is deleted on its own. Null entries, entries without a path,
            // missing files and directories are skipped, and the boolean from File.delete is
            // ignored. An exception abandons the remaining files but still lets the state update
            // and record removal below run.
            List<DownloadEntity> subEntities = downloadGroupEntity.getSubEntities();
            if (subEntities != null) {
                for (DownloadEntity downloadEntity : subEntities) {
                    if (downloadEntity == null || TextUtils.isEmpty(downloadEntity.getFilePath())) {
                        continue;
                    }
                    File file = new File(downloadEntity.getFilePath());
                    if (file.exists() && file.isFile()) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            // Cleanup is best-effort; continue to delete group record.
        }

        // 重置组状态
        try {
            // The group is marked complete and persisted unless it is already complete or its
            // state equals 1. Failures are ignored so that the record removal always runs
            // afterwards.
            if(!downloadGroupEntity.isComplete() && !(downloadGroupEntity.getState() == 1)){
                downloadGroupEntity.setComplete(true);
                downloadGroupEntity.update();
            }
        } catch (Exception ignored) {}

        // 删除下载记录
        removeGroupRecord(owner,downloadGroupEntity.getId());
    }

    /**
     * 从下载实体中获取应用信息对象
     * @param downloadEntity 下载实体
     * @return 应用信息对象，如果不存在则返回null
     */
    @Nullable
    public static AppJson getAppJsonFromEntity(Object owner, DownloadEntity downloadEntity) {
        // 如果下载实体为空，直接返回null
        if(downloadEntity == null) return null;
        // 从下载实体中获取存储的字符串信息
        String jsonStr = downloadEntity.getStr();
        // 如果字符串为空，删除下载文件并返回null，表示没有应用信息
        if(TextUtils.isEmpty(jsonStr)){
            // An empty stored string cannot be tied to any app, so the task's record, file and
            // empty folder are deleted before returning null.
            deleteDownloadFile(owner,downloadEntity);
            return null;
        }

        AppJson appJson = null;
        // 尝试按json解析存储的字符串
        try{
            // The usual format is AppJson serialized as JSON. A string that Gson cannot parse
            // throws and drops into the '='-separated fallback below.
            appJson = GsonUtils.fromJson(jsonStr, AppJson.class);
        }catch (Exception e){
            // 包含异常，尝试解析存储的等号分割的字符串
            String[] split = jsonStr.split("=");
            // Fallback format is id=fileId=package. For example, "123=45=com.example.app" splits
            // into three parts with id 123. A string made only of '=' characters splits into an
            // empty array, which the length check rejects. A non-numeric first part also leads to
            // the delete branch.
            if(split.length >= 1 && tryParseInt(split[0]) != null) {
                // 从本地数据库获取
                int id = Integer.parseInt(split[0]);
                // Looks up the app row by id in the local DBFlow table. A missing row means the
                // stored id cannot be resolved, so the task and its file are deleted.
                AppDownloadEntity appDownloadEntity = SQLite.select()
                        .from(AppDownloadEntity.class)
                        .where(AppInfoAdapter.ID.eq(id))
                        .querySingle();
                // 如果数据库中没有应用信息，删除下载文件并返回null
                if(appDownloadEntity == null){
                    deleteDownloadFile(owner,downloadEntity);
                    return null;
                }
                // 从数据库实体中获取应用信息
                appDownloadEntity.load();
                // The row is loaded and converted. If the conversion returns null, the object is
                // rebuilt from the fields of the string itself.
                appJson = appDownloadEntity.toAppJson();
                // 使用字符串中的字段构建对象
                if(appJson == null){
                    // Rebuilding needs at least three parts and a numeric file id. For example,
                    // "123=45=com.example.app" gives file id 45 and package com.example.app, while
                    // "123" or "123=abc=pkg" deletes the task instead.
                    if(split.length < 3 || tryParseInt(split[1]) == null){
                        deleteDownloadFile(owner,downloadEntity);
                        return null;
                    }
                    // Only id, file id and package are set, so download URL, size, md5 and display
                    // fields keep AppJson's defaults.
                    appJson = new AppJson();
                    appJson.setId(id);
                    appJson.setFileId(Integer.parseInt(split[1]));
                    appJson.setPackge(split[2]);
                }
            }else{
                // 如果字符串格式不正确，删除下载文件并返回null
                deleteDownloadFile(owner,downloadEntity);
                return null;
            }
        }
        // Holds either the object parsed from JSON or one rebuilt from the database or the string.
        // Every failing path has already returned.
        return appJson;
    }


    /**
     * Starts from the base size. On API levels above 29 with a non-empty channel list, it takes
     * the size of the first entry whose channel is 1. For example, on API 30 with entries for
     * channel 0 and channel 1 (bytes 500), the result is 500; on API 29 it is the base size.
     */
    public static Long getChannelBytes(AppJson appJson){
        long bytes = appJson.getBytes();
        // SDK 29 以上优先使用渠道包
        if (android.os.Build.VERSION.SDK_INT > 29 &&
                appJson.getChannelApps() != null &&
                !appJson.getChannelApps().isEmpty()) {
            for (DownloadFileInfo channelApp : appJson.getChannelApps()) {
                // 使用渠道为1的文件信息
                if (channelApp.getChannel() == 1) {
                    bytes = channelApp.getBytes();
                    // break keeps the first match when several entries have channel 1.
                    break;
                }
            }
        }
        return bytes;
    }

    /**
     * 删除任务实体的下载记录
     * @param taskId 任务实体id
     */
    public static void removeTaskRecord(Object owner, long taskId) {
        // Removes Aria's record of one task and skips the permission check. No file is deleted by
        // this method itself, and exceptions are not caught here.
        Aria.download(owner)
                .load(taskId)
                .ignoreCheckPermissions()
                .removeRecord();
    }

    /**
     * Applies the same selection as getChannelBytes, but takes file id and size from the same
     * matching entry so they describe one file. The pair is ordered (fileId, bytes).
     */
    public static Pair<Integer, Long> getChannelFileInfo(AppJson appJson) {
        long bytes = appJson.getBytes();
        int fileId = appJson.getFileId();

        // SDK 29 以上优先使用渠道包
        if (android.os.Build.VERSION.SDK_INT > 29 &&
                appJson.getChannelApps() != null &&
                !appJson.getChannelApps().isEmpty()) {
            for (DownloadFileInfo channelApp : appJson.getChannelApps()) {
                // 使用渠道为1的文件信息
                if (channelApp.getChannel() == 1) {
                    bytes = channelApp.getBytes();
                    fileId = channelApp.getFileId();
                    break;
                }
            }
        }

        return new Pair<>(fileId, bytes);
    }

    /**
     * 从下载实体中获取多版本信息对象
     * @param downloadEntity 下载实体
     * @return 多版本信息对象，如果不存在则返回null
     */
    @Nullable
    public static AppJsonMultiVer getMultiVerFromEntity(Object owner, DownloadEntity downloadEntity) {
        // 如果下载实体为空，直接返回null
        if(downloadEntity == null) return null;
        // 从下载实体中获取存储的字符串信息
        String jsonStr = downloadEntity.getStr();
        // 如果字符串为空，表示没有多版本信息
        if(TextUtils.isEmpty(jsonStr)){
            // 任务id有效时删除下载文件及记录
            if(downloadEntity.getId() > 0){
                // Unlike getAppJsonFromEntity, an empty string with an id of zero or below returns
                // null without deleting anything. Only a positive id has its record, file and
                // empty folder deleted.
                deleteDownloadFile(owner,downloadEntity);
            }
            return null;
        }

        AppJsonMultiVer multiVerJson = null;
        // 尝试按json解析存储的字符串
        try{
            // Parses the string as AppJsonMultiVer. On failure it uses the same id=fileId=package
            // fallback as getAppJsonFromEntity, and each failure deletes the task and its file.
            multiVerJson = GsonUtils.fromJson(jsonStr, AppJsonMultiVer.class);
        }catch (Exception e){
            // 包含异常，尝试解析存储的等号分割的字符串
            String[] split = jsonStr.split("=");
            if(split.length >= 1 && tryParseInt(split[0]) != null) {
                // 从本地数据库获取
                int id = Integer.parseInt(split[0]);
                // A missing row deletes the task and file, just as the unparsable-string branch
                // does.
                AppDownloadEntity appDownloadEntity = SQLite.select()
                        .from(AppDownloadEntity.class)
                        .where(AppInfoAdapter.ID.eq(id))
                        .querySingle();
                // 如果数据库中没有应用信息，删除下载文件并返回null
                if(appDownloadEntity == null){
                    deleteDownloadFile(owner,downloadEntity);
                    return null;
                }
                appDownloadEntity.load();
                // The database yields only a plain AppJson, so its fields are copied one by one
                // into a new AppJsonMultiVer below.
                AppJson appJson = appDownloadEntity.toAppJson();
                // 根据数据库中的应用信息构建多版本对象
                multiVerJson = new AppJsonMultiVer();
                if(appJson == null){
                    // With no convertible row, the string must supply a numeric file id and a
                    // package name as its second and third parts; otherwise the task is deleted.
                    if(split.length < 3 || tryParseInt(split[1]) == null){
                        deleteDownloadFile(owner,downloadEntity);
                        return null;
                    }
                    multiVerJson.setId(id);
                    multiVerJson.setFileId(Integer.parseInt(split[1]));
                    multiVerJson.setPackge(split[2]);
                } else {
                    // 复制AppJson的所有字段到AppJsonMultiVer
                    multiVerJson.setId(appJson.getId());
                    // Only the listed fields are carried over. Fields such as the channel list are
                    // not set on the result.
                    multiVerJson.setDownloadUrl(appJson.getDownloadUrl());
                    multiVerJson.setExt(appJson.getExt());
                    multiVerJson.setFileId(appJson.getFileId());
                    multiVerJson.setMd5(appJson.getMd5());
                    multiVerJson.setPackge(appJson.getPackge());
                    multiVerJson.setVercode(appJson.getVercode());
                    multiVerJson.setVersion(appJson.getVersion());
                    multiVerJson.setBytes(appJson.getBytes());
                    multiVerJson.setSignature(appJson.getSignature());
                    multiVerJson.setName(appJson.getName());
                    multiVerJson.setLogo(appJson.getLogo());
                    multiVerJson.setWatermarkUrl(appJson.getWatermarkUrl());
                    multiVerJson.setVideo(appJson.getVideo());
                    multiVerJson.setCover(appJson.getCover());
                    multiVerJson.setDownNum(appJson.getDownNum());
                    multiVerJson.setMinSupportVer(appJson.getMinSupportVer());
                    multiVerJson.setMinSdkVersion(appJson.getMinSdkVersion());
                    multiVerJson.setUpdatedAt(appJson.getUpdatedAt());
                    multiVerJson.setEnName(appJson.getEnName());
                    multiVerJson.setTitle(appJson.getTitle());
                    multiVerJson.setTitleColor(appJson.getTitleColor());
                    multiVerJson.setType(appJson.getType());
                    multiVerJson.setModify(appJson.isModify());
                    multiVerJson.setReservation(appJson.isReservation());
                    multiVerJson.setOnlineTime(appJson.getOnlineTime());
                    multiVerJson.setReservationNum(appJson.getReservationNum());
                    multiVerJson.setIsReservationDown(appJson.getIsReservationDown());
                    multiVerJson.setCreatedAt(appJson.getCreatedAt());
                    multiVerJson.setUpdatedAt(appJson.getUpdatedAt());
                    multiVerJson.setDownNote(appJson.getDownNote());
                    multiVerJson.setNoDown(appJson.getNoDown());
                }
            }else{
                // 如果字符串格式不正确，删除下载文件并返回null
                deleteDownloadFile(owner,downloadEntity);
                return null;
            }
        }
        // Holds either the parsed JSON object or one built from the database row or the string.
        return multiVerJson;
    }

    /**
     * Recovers app metadata the same way as getAppJsonFromEntity, but into an AppJsonSimulator.
     * Every failure path removes only the Aria task record through removeTaskRecord, and does not
     * delete the downloaded file or its folder.
     */
    @Nullable
    public static AppJsonSimulator getSimulatorFromEntity(Object owner, DownloadEntity downloadEntity) {
        // 如果下载实体为空，直接返回null
        if(downloadEntity == null) return null;
        // 从下载实体中获取存储的字符串信息
        String jsonStr = downloadEntity.getStr();
        AppJsonSimulator simulator = null;

        // 如果字符串为空，表示没有模拟器信息
        if(TextUtils.isEmpty(jsonStr)){
            // Runs for any id, including zero or below, unlike the positive-id check in
            // getMultiVerFromEntity.
            removeTaskRecord(owner,downloadEntity.getId());
            return null;
        }

        // 尝试按json解析存储的字符串
        try{
            // JSON is tried first. An unparsable string falls to the id=fileId=package branch.
            simulator = GsonUtils.fromJson(jsonStr, AppJsonSimulator.class);
        }catch (Exception e){
            // 包含异常，尝试解析存储的等号分割的字符串
            String[] split = jsonStr.split("=");
            if(split.length >= 1 && tryParseInt(split[0]) != null) {
                // 从本地数据库获取
                int id = Integer.parseInt(split[0]);
                AppDownloadEntity appDownloadEntity = SQLite.select()
                        .from(AppDownloadEntity.class)
                        .where(AppInfoAdapter.ID.eq(id))
                        .querySingle();
                // 如果数据库中没有应用信息，删除下载记录并返回null
                if(appDownloadEntity == null){
                    // An unknown id removes the task record but keeps the downloaded file.
                    removeTaskRecord(owner,downloadEntity.getId());
                    return null;
                }
                appDownloadEntity.load();
                // A null conversion switches to the fields carried in the string itself.
                AppJson appJson = appDownloadEntity.toAppJson();
                // 根据数据库中的应用信息构建模拟器对象
                simulator = new AppJsonSimulator();
                if(appJson == null){
                    // Needs three parts with a numeric second part, for example "123=45=pkg".
                    // Anything shorter only removes the task record.
                    if(split.length < 3 || tryParseInt(split[1]) == null){
                        removeTaskRecord(owner,downloadEntity.getId());
                        return null;
                    }
                    simulator.setId(id);
                    simulator.setFileId(Integer.parseInt(split[1]));
                    simulator.setPackge(split[2]);
                } else {
                    // 复制AppJson的所有字段到AppJsonSimulator
                    simulator.setId(appJson.getId());
                    // Copies the same field list as the multi-version branch into the simulator
                    // object.
                    simulator.setDownloadUrl(appJson.getDownloadUrl());
                    simulator.setExt(appJson.getExt());
                    simulator.setFileId(appJson.getFileId());
                    simulator.setMd5(appJson.getMd5());
                    simulator.setPackge(appJson.getPackge());
                    simulator.setVercode(appJson.getVercode());
                    simulator.setVersion(appJson.getVersion());
                    simulator.setBytes(appJson.getBytes());
                    simulator.setSignature(appJson.getSignature());
                    simulator.setName(appJson.getName());
                    simulator.setLogo(appJson.getLogo());
                    simulator.setWatermarkUrl(appJson.getWatermarkUrl());
                    simulator.setVideo(appJson.getVideo());
                    simulator.setCover(appJson.getCover());
                    simulator.setDownNum(appJson.getDownNum());
                    simulator.setMinSupportVer(appJson.getMinSupportVer());
                    simulator.setMinSdkVersion(appJson.getMinSdkVersion());
                    simulator.setUpdatedAt(appJson.getUpdatedAt());
                    simulator.setEnName(appJson.getEnName());
                    simulator.setTitle(appJson.getTitle());
                    simulator.setTitleColor(appJson.getTitleColor());
                    simulator.setType(appJson.getType());
                    simulator.setModify(appJson.isModify());
                    simulator.setReservation(appJson.isReservation());
                    simulator.setOnlineTime(appJson.getOnlineTime());
                    simulator.setReservationNum(appJson.getReservationNum());
                    simulator.setIsReservationDown(appJson.getIsReservationDown());
                    simulator.setCreatedAt(appJson.getCreatedAt());
                    simulator.setUpdatedAt(appJson.getUpdatedAt());
                    simulator.setDownNote(appJson.getDownNote());
                    simulator.setNoDown(appJson.getNoDown());
                }
            }else{
                // 如果字符串格式不正确，删除下载记录并返回null
                removeTaskRecord(owner,downloadEntity.getId());
                return null;
            }
        }
        // Either the parsed JSON object or one built from the database row or the string.
        return simulator;
    }

    public static String parseHost(String url) {
        String host = "download.example";
        if (!TextUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                if (uri.getHost() != null) {
                    host = uri.getHost();
                }
            } catch (Exception e) {
                // 如果解析失败，尝试使用正则表达式
                Pattern pattern = Pattern.compile("https?://([^/]+)/.*");
                Matcher matcher = pattern.matcher(url);
                if (matcher.find()) {
                    host = matcher.group(1);
                }
            }
        }
        return host;
    }

    /**
     * Returns (fileId, bytes, downloadUrl). All three come either from the base fields or from the
     * same channel-1 entry, so their sources never mix.
     */
    public static Triple<Integer, Long, String> getChannelDownloadInfo(AppJson appJson) {
        long bytes = appJson.getBytes();
        int fileId = appJson.getFileId();
        String downloadUrl = appJson.getDownloadUrl();

        // SDK 29 以上优先使用渠道包
        if (android.os.Build.VERSION.SDK_INT > 29 &&
                appJson.getChannelApps() != null &&
                !appJson.getChannelApps().isEmpty()) {
            for (DownloadFileInfo channelApp : appJson.getChannelApps()) {
                // 使用渠道为1的文件信息
                if (channelApp.getChannel() == 1) {
                    bytes = channelApp.getBytes();
                    fileId = channelApp.getFileId();
                    downloadUrl = channelApp.getDownloadUrl();
                    break;
                }
            }
        }

        return new Triple<>(fileId, bytes, downloadUrl);
    }

    /**
     * Runs the system ping binary with count packets and a deadline of timeout seconds, and
     * returns its standard output when the exit status is 0. Any other status returns a text
     * naming the command and the codes. An IO failure or an interrupt returns the exception
     * message, which can be null.
     */
    public static String ping(String ip, int count, int timeout) {
        Process process = null;
        try {
            String cmd = "ping -c " + count + " -w " + timeout + " " + ip;
            // exec with one string splits the command on whitespace and uses no shell, so ip is
            // passed as a single argument only if it contains no spaces.
            process = Runtime.getRuntime().exec(cmd);
            // waitFor blocks until ping exits, and only then is the output read. exitValue
            // afterwards gives the same code as status.
            int status = process.waitFor();
            int exitCode = process.exitValue();
            InputStream inputStream = process.getInputStream();
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

            StringBuilder output = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                output.append(line).append("\n");
            }
            in.close();
            inputStream.close();

            String result = cmd + " failed, exitCode: " + exitCode + ", status: " + status;
            // Only a zero status replaces the failure text with the collected output lines, each
            // ending in a newline.
            if (status == 0) {
                result = output.toString();
            }
            return result;
        } catch (IOException | InterruptedException e) {
            return e.getMessage();
        } finally {
            // destroy runs in finally, so the process is ended on every path, including an
            // interrupt during waitFor.
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Applies the channel rule to the file id alone and returns it boxed. The base file id is used
     * on API 29 and below, or when no entry has channel 1.
     */
    public static Integer getChannelFileId(AppJson appJson) {
        int fileId = appJson.getFileId();

        // SDK 29 以上优先使用渠道包
        if (android.os.Build.VERSION.SDK_INT > 29 &&
                appJson.getChannelApps() != null &&
                !appJson.getChannelApps().isEmpty()) {
            for (DownloadFileInfo channelApp : appJson.getChannelApps()) {
                // 使用渠道为1的文件信息
                if (channelApp.getChannel() == 1) {
                    fileId = channelApp.getFileId();
                    break;
                }
            }
        }

        return fileId;
    }

    /**
     * Group counterpart of getSimulatorFromEntity. It reads the group's stored string, and every
     * failure goes through removeOrCancelGroup. That removes the record of a group with a hash and
     * cancels one without.
     */
    @Nullable
    public static AppJsonSimulator getSimulatorFromGroup(Object owner, DownloadGroupEntity downloadGroupEntity) {
        // 如果下载实体为空，直接返回null
        if(downloadGroupEntity == null) return null;
        // 从下载实体中获取存储的字符串信息
        String jsonStr = downloadGroupEntity.getStr();
        AppJsonSimulator simulator = null;

        // 如果字符串为空，表示没有模拟器信息
        if(TextUtils.isEmpty(jsonStr)){
            // An empty string with an id of zero or below just returns null; only positive ids are
            // cleaned up.
            if(downloadGroupEntity.getId() > 0) {
                // 有组哈希时删除组记录，否则取消组任务
                removeOrCancelGroup(owner,downloadGroupEntity);
            }
            return null;
        }

        // 尝试按json解析存储的字符串
        try{
            simulator = GsonUtils.fromJson(jsonStr, AppJsonSimulator.class);
        }catch (Exception e){
            // 包含异常，尝试解析存储的等号分割的字符串
            String[] split = jsonStr.split("=");
            if(split.length >= 1 && tryParseInt(split[0]) != null) {
                // 从本地数据库获取
                int id = Integer.parseInt(split[0]);
                AppDownloadEntity appDownloadEntity = SQLite.select()
                        .from(AppDownloadEntity.class)
                        .where(AppInfoAdapter.ID.eq(id))
                        .querySingle();
                // 如果数据库中没有应用信息，清理下载组后返回null
                if(appDownloadEntity == null){
                    // 有组哈希时删除组记录，否则取消组任务
                    removeOrCancelGroup(owner,downloadGroupEntity);
                    // An unknown id cleans up the group just as an unparsable string does.
                    return null;
                }
                appDownloadEntity.load();
                AppJson appJson = appDownloadEntity.toAppJson();
                // This check runs before the object is created, unlike in the single-task
                // variants, with the same outcome. With no convertible row, the string needs at
                // least three parts and a numeric file id.
                if(appJson == null && (split.length < 3 || tryParseInt(split[1]) == null)){
                    removeOrCancelGroup(owner,downloadGroupEntity);
                    return null;
                }
                // 根据数据库中的应用信息构建模拟器对象
                simulator = new AppJsonSimulator();
                if(appJson == null){
                    simulator.setId(id);
                    simulator.setFileId(Integer.parseInt(split[1]));
                    simulator.setPackge(split[2]);
                } else {
                    // 复制AppJson的所有字段到AppJsonSimulator
                    simulator.setId(appJson.getId());
                    simulator.setDownloadUrl(appJson.getDownloadUrl());
                    simulator.setExt(appJson.getExt());
                    simulator.setFileId(appJson.getFileId());
                    simulator.setMd5(appJson.getMd5());
                    simulator.setPackge(appJson.getPackge());
                    simulator.setVercode(appJson.getVercode());
                    simulator.setVersion(appJson.getVersion());
                    simulator.setBytes(appJson.getBytes());
                    simulator.setSignature(appJson.getSignature());
                    simulator.setName(appJson.getName());
                    simulator.setLogo(appJson.getLogo());
                    simulator.setWatermarkUrl(appJson.getWatermarkUrl());
                    simulator.setVideo(appJson.getVideo());
                    simulator.setCover(appJson.getCover());
                    simulator.setDownNum(appJson.getDownNum());
                    simulator.setMinSupportVer(appJson.getMinSupportVer());
                    simulator.setMinSdkVersion(appJson.getMinSdkVersion());
                    simulator.setUpdatedAt(appJson.getUpdatedAt());
                    simulator.setEnName(appJson.getEnName());
                    simulator.setTitle(appJson.getTitle());
                    simulator.setTitleColor(appJson.getTitleColor());
                    simulator.setType(appJson.getType());
                    simulator.setModify(appJson.isModify());
                    simulator.setReservation(appJson.isReservation());
                    simulator.setOnlineTime(appJson.getOnlineTime());
                    simulator.setReservationNum(appJson.getReservationNum());
                    simulator.setIsReservationDown(appJson.getIsReservationDown());
                    simulator.setCreatedAt(appJson.getCreatedAt());
                    simulator.setUpdatedAt(appJson.getUpdatedAt());
                    simulator.setDownNote(appJson.getDownNote());
                    simulator.setNoDown(appJson.getNoDown());
                }
            }else{
                // 如果字符串格式不正确，清理下载组
                removeOrCancelGroup(owner,downloadGroupEntity);
                // The first part was missing or not numeric, so the group is cleaned up and
                // nothing is returned.
                return null;
            }
        }
        return simulator;
    }

    /**
     * Builds the same fixed headers as buildHeaderOption plus a GroupFileLenAdapter, which
     * supplies the file length for this request with appSize as its fallback. An empty channel
     * becomes "app" here, whereas sendFeedback uses "official".
     */
    public static HttpOption buildDownloadOption(String appId, long appSize) {
        String clientChannel = ChannelUtils.getChannel();
        if(TextUtils.isEmpty(clientChannel)){
            clientChannel = "app";
        }
        // Accept-Encoding identity asks the server not to compress the body, so Content-Length
        // stays equal to the file's byte count.
        return new HttpOption()
                .addHeader("Accept-Ranges", "bytes")
                .addHeader("Charset", "UTF-8")
                .addHeader("Connection", "Keep-Alive")
                .addHeader("ver", "1.1")
                .addHeader("clientVerCode", String.valueOf(AppHelper.getAppVersionCode()))
                .addHeader("clientChannel", clientChannel)
                .addHeader("Accept-Encoding", "identity")
                .setFileLenAdapter(new GroupFileLenAdapter(appId, appSize))
                .addHeader("User-Agent", BfUtils.buildUserAgent());
    }

    /**
     * Supplies a file length from response headers. It prefers Content-Length, then the total in
     * Content-Range, then the known appSize. Every fallback is reported through reportContent
     * together with the headers and a timestamp.
     */
    public static class GroupFileLenAdapter implements IHttpFileLenAdapter {
        /**
         * Holds the app id given to buildDownloadOption; it appears only in reports.
         */
        public final String groupId;
        public final long appSize;

        public GroupFileLenAdapter(String groupId, long appSize) {
            this.groupId = groupId;
            this.appSize = appSize;
        }

        /**
         * For example, Content-Length "2048" returns 2048, and Content-Length "0" reports and
         * returns appSize. Without Content-Length, Content-Range "bytes 0-99/2048" returns 2048.
         */
        @Override
        public long handleFileLen(Map<String, List<String>> headers) {
            // The report map is built up front, including the serialized headers, although it is
            // sent only when a fallback is taken.
            Map<String, String> extraMap = new HashMap<>();
            extraMap.put("appId", groupId);
            extraMap.put("appSize", String.valueOf(appSize));
            extraMap.put("time", DateTimeUtils.formatPatternNow("yyyy-MM-dd HH:mm:ss"));
            extraMap.put("responseHeaders", GsonUtils.toJson(headers));

            // With no headers at all, the known size is returned after one report.
            if (headers == null || headers.isEmpty()) {
                extraMap.put("content", "请求头为空, 返回 -10354");
                reportContent(extraMap);
                return appSize;
            }

            long fileLength;
            List<String> temps = headers.get("Content-Length");
            if (temps != null && !temps.isEmpty()) {
                // Only the first Content-Length value is read. A value of zero or below is
                // reported and replaced by appSize.
                fileLength = Long.parseLong(temps.get(0));
                if (fileLength <= 0) {
                    extraMap.put("content",
                            "解析Content-Length的值, 返回" + fileLength);
                    reportContent(extraMap);
                    fileLength = appSize;
                }
                return fileLength;
            }

            String errorMsg = "Content-Length为空, 返回 " + -20458;
            fileLength = -30565;
            temps = headers.get("Content-Range");
            if (temps != null && !temps.isEmpty()) {
                String range = temps.get(0);
                try {
                    // Takes the text after the first '/'; for example, "bytes 0-99/2048" gives
                    // 2048. A total such as "*" fails to parse, which keeps the non-positive
                    // starting value and leads to the fallback below.
                    fileLength = Long.parseLong(range.substring(range.indexOf("/") + 1));
                } catch (NumberFormatException ignored) {}
            } else {
                errorMsg = "Content-Range为空, 返回 " + fileLength;
            }

            // Any non-positive result, from a missing header or an unparsable range, is reported
            // and replaced by appSize.
            if (fileLength <= 0) {
                extraMap.put("content", errorMsg);
                reportContent(extraMap);
                fileLength = appSize;
            }

            return fileLength;
        }
    }

    /**
     * 将文本转换为 RequestBody
     * @param text 待转换的文本内容
     * @return 包装后的 RequestBody 对象
     */
    public static RequestBody toRequestBody(String text) {
        // okhttp3's create(MediaType, String) encodes the text as UTF-8, because this media type
        // names no charset.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * Sends the same fixed headers as buildDownloadOption, with the same "app" fallback for an
     * empty channel, but sets no file-length adapter.
     */
    public static HttpOption buildHeaderOption() {
        String clientChannel = ChannelUtils.getChannel();
        if(TextUtils.isEmpty(clientChannel)){
            clientChannel = "app";
        }
        return new HttpOption()
                .addHeader("Accept-Ranges", "bytes")
                .addHeader("Charset", "UTF-8")
                .addHeader("Connection", "Keep-Alive")
                .addHeader("ver", "1.1")
                .addHeader("clientVerCode", String.valueOf(AppHelper.getAppVersionCode()))
                .addHeader("clientChannel", clientChannel)
                .addHeader("Accept-Encoding", "identity")
                .addHeader("User-Agent", BfUtils.buildUserAgent());
    }

    /**
     * Applies the channel rule to the URL alone. The base download URL is used on API 29 and
     * below, or when no entry has channel 1.
     */
    public static String getChannelDownloadUrl(AppJson appJson) {
        String downloadUrl = appJson.getDownloadUrl();
        // SDK 29 以上优先使用渠道包
        if (Build.VERSION.SDK_INT > 29 &&
                appJson.getChannelApps() != null &&
                !appJson.getChannelApps().isEmpty()) {
            for (DownloadFileInfo channelApp : appJson.getChannelApps()) {
                // 使用渠道为1的文件信息
                if (channelApp.getChannel() == 1) {
                    downloadUrl = channelApp.getDownloadUrl();
                    break;
                }
            }
        }
        return downloadUrl;
    }

    /**
     * Builds a new AppJson field by field. Then, on API levels above 29, it overwrites the file
     * fields with those of the first channel-1 entry: URL, ext, file id, md5, package, version,
     * size, signature and download note. Name, logo and the other display fields always come from
     * the source.
     */
    public static AppJson copyAppJson(AppJson source) {
        AppJson target = new AppJson();

        target.setId(source.getId());
        target.setDownloadUrl(source.getDownloadUrl());
        target.setExt(source.getExt());
        target.setFileId(source.getFileId());
        target.setMd5(source.getMd5());
        target.setPackge(source.getPackge());
        target.setVercode(source.getVercode());
        target.setVersion(source.getVersion());
        target.setBytes(source.getBytes());
        target.setSignature(source.getSignature());
        target.setName(source.getName());
        target.setLogo(source.getLogo());
        target.setWatermarkUrl(source.getWatermarkUrl());
        target.setVideo(source.getVideo());
        target.setCover(source.getCover());
        target.setDownNum(source.getDownNum());
        target.setMinSupportVer(source.getMinSupportVer());
        target.setMinSdkVersion(source.getMinSdkVersion());
        target.setUpdatedAt(source.getUpdatedAt());
        target.setEnName(source.getEnName());
        target.setTitle(source.getTitle());
        target.setTitleColor(source.getTitleColor());
        target.setType(source.getType());
        target.setModify(source.isModify());
        target.setReservation(source.isReservation());
        target.setOnlineTime(source.getOnlineTime());
        target.setReservationNum(source.getReservationNum());
        target.setIsReservationDown(source.getIsReservationDown());
        target.setCreatedAt(source.getCreatedAt());
        target.setUpdatedAt(source.getUpdatedAt());
        target.setDownNote(source.getDownNote());
        target.setNoDown(source.getNoDown());
        target.setYunGameId(source.getYunGameId());
        target.setMultiVerFiles(source.getMultiVerFiles());

        // SDK 29 以上优先使用渠道包
        if (Build.VERSION.SDK_INT > 29 &&
                source.getChannelApps() != null &&
                !source.getChannelApps().isEmpty()) {
            // Only the first entry with channel 1 is applied. If none matches, the base file
            // fields copied above stay.
            for (DownloadFileInfo channelApp : source.getChannelApps()) {
                if (channelApp.getChannel() == 1) {
                    target.setDownloadUrl(channelApp.getDownloadUrl());
                    target.setExt(channelApp.getExt());
                    target.setFileId(channelApp.getFileId());
                    target.setMd5(channelApp.getMd5());
                    target.setPackge(channelApp.getPackge());
                    target.setVercode(channelApp.getVercode());
                    target.setVersion(channelApp.getVersion());
                    target.setBytes(channelApp.getBytes());
                    target.setSignature(channelApp.getSignature());
                    target.setDownNote(channelApp.getDownNote());
                    break;
                }
            }
        }

        return target;
    }

    /**
     * Sends the map as feedback of type "4"; GroupFileLenAdapter calls this for each fallback it
     * takes.
     */
    public static void reportContent(Map<String, String> content) {
        DownloadUtils.sendFeedback(content, "4");
    }

    /**
     * Returns null instead of throwing, so callers can test a part before parsing it again with
     * Integer.parseInt. A null input also throws NumberFormatException inside and so returns null.
     */
    private static Integer tryParseInt(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Maps an API level to its Android release name; for example, 32 gives "12L" and 28 gives
     * "9.0". Level 19 and every unlisted level, including those above 36 or below 19, give "4.4".
     */
    public static String getAndroidVersionName(int sdkVer) {
        switch (sdkVer) {
            case 36:
                return "16";
            case 35:
                return "15";
            case 34:
                return "14";
            case 33:
                return "13";
            case 32:
                return "12L";
            case 31:
                return "12";
            case 30:
                return "11";
            case 29:
                return "10";
            case 28:
                return "9.0";
            case 27:
                return "8.1";
            case 26:
                return "8.0";
            case 25:
                return "7.1";
            case 24:
                return "7.0";
            case 23:
                return "6.0";
            case 22:
                return "5.1";
            case 21:
                return "5.0";
            case 20:
                return "4.4W";
            case 19:
            default:
                return "4.4";
        }
    }
}
