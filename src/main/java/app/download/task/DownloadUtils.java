/*
 * Helpers around app-store downloads driven by the Aria library: they pick the download file, size
 * and URL for the running Android release, rebuild app data from the string saved with a download
 * task, build request options and report download-length problems as feedback. On releases above
 * Android 10, the first channel entry whose channel is 1 replaces the top-level file fields in
 * every channel helper and in applyChannelApp. createHttpOption attaches ContentLengthAdapter,
 * which sends feedback through sendFeedback and submitFeedback whenever the server's length can't
 * be used. When stored task data can't be turned into an AppJson, the parse methods call
 * removeTask, which drops the Aria record, the file and an emptied parent folder.
 */
package app.download.task;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.HttpOption;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.processor.IHttpFileLenAdapter;
import com.arialyy.aria.util.FileUtil;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.DownloadFileInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.appDetail.FeedbackRePo;
import com.mitanor.market.utils.AppHelper;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ChannelUtils;
import com.mitanor.market.utils.FileUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import d4.AppRecord;
import d4.AppRecord_Table;
import app.http.callback.ApiSubscriber;
import app.util.DateUtils;

import org.jetbrains.annotations.Nullable;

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
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DownloadUtils {

    public static final String TAG = "DownloadUtils";

    /**
     * 删除空的父文件夹
     */
    public static void deleteEmptyParent(File fileOrDir) {
        // Only the direct parent is checked; a grandparent that becomes empty through this
        // deletion stays in place.
        File parent = fileOrDir.getParentFile();
        if (parent != null) {
            // listFiles returns null when the parent isn't a readable directory, and then nothing
            // is deleted.
            File[] files = parent.listFiles();
            if (files != null && files.length == 0) {
                FileUtils.deleteRecursively(parent);
            }
        }
    }

    /**
     * Returns the top-level size unless the device runs above Android 10 (API 29) and an entry
     * with channel 1 exists, in which case that entry's size wins. Example: top-level 50000000 and
     * a channel-1 entry of 48000000 give 48000000 on API 30 and 50000000 on API 29.
     */
    public static Long getChannelBytes(AppJson appJson) {
        long bytes = appJson.getBytes();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (appJson.getChannelApps() != null) {
                for (DownloadFileInfo downloadFileInfo : appJson.getChannelApps()) {
                    if (downloadFileInfo.getChannel() == 1) {
                        bytes = downloadFileInfo.getBytes();
                        break;
                    }
                }
            }
        }

        return bytes;
    }

    /**
     * Same selection as getChannelBytes, applied to the download URL; a null channel list, or one
     * with no channel-1 entry, leaves the top-level URL.
     */
    public static String getChannelDownloadUrl(AppJson appJson) {
        String downloadUrl = appJson.getDownloadUrl();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (appJson.getChannelApps() != null) {
                for (DownloadFileInfo downloadFileInfo : appJson.getChannelApps()) {
                    if (downloadFileInfo.getChannel() == 1) {
                        downloadUrl = downloadFileInfo.getDownloadUrl();
                        break;
                    }
                }
            }
        }

        return downloadUrl;
    }

    /**
     * Same selection for the file id; only the first channel-1 entry is read, because the loop
     * stops there.
     */
    public static Integer getChannelFileId(AppJson appJson) {
        int fileId = appJson.getFileId();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (appJson.getChannelApps() != null) {
                for (DownloadFileInfo downloadFileInfo : appJson.getChannelApps()) {
                    if (downloadFileInfo.getChannel() == 1) {
                        fileId = downloadFileInfo.getFileId();
                        break;
                    }
                }
            }
        }

        return fileId;
    }

    /**
     * Picks id and size in one pass, so both always come from the same source: either the top
     * level or the same channel-1 entry.
     */
    public static Pair<Integer, Long> getChannelFileIdAndBytes(AppJson appJson) {
        int fileId = appJson.getFileId();
        long bytes = appJson.getBytes();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (appJson.getChannelApps() != null) {
                for (DownloadFileInfo downloadFileInfo : appJson.getChannelApps()) {
                    if (downloadFileInfo.getChannel() == 1) {
                        fileId = downloadFileInfo.getFileId();
                        bytes = downloadFileInfo.getBytes();
                        break;
                    }
                }
            }
        }

        return new Pair<>(fileId, bytes);
    }

    /**
     * Extends getChannelFileIdAndBytes with the URL; all three values are taken together from one
     * source.
     */
    public static Triple<Integer, Long, String> getChannelFileInfo(AppJson appJson) {
        int fileId = appJson.getFileId();
        long bytes = appJson.getBytes();
        String downloadUrl = appJson.getDownloadUrl();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (appJson.getChannelApps() != null) {
                for (DownloadFileInfo downloadFileInfo : appJson.getChannelApps()) {
                    if (downloadFileInfo.getChannel() == 1) {
                        fileId = downloadFileInfo.getFileId();
                        bytes = downloadFileInfo.getBytes();
                        downloadUrl = downloadFileInfo.getDownloadUrl();
                        break;
                    }
                }
            }
        }

        return new Triple<>(fileId, bytes, downloadUrl);
    }

    /**
     * Builds a new AppJson instead of changing the argument: the listed fields are copied from
     * appInfo, and on releases above Android 10 the first channel-1 entry then overwrites the
     * file-related ones (URL, ext, file id, md5, package, version code and name, size, signature,
     * download note). The channel list itself is not copied onto the result.
     */
    public static AppJson applyChannelApp(AppJson appInfo) {
        AppJson mInfo = new AppJson();
        mInfo.setId(appInfo.getId());
        mInfo.setDownloadUrl(appInfo.getDownloadUrl());
        mInfo.setExt(appInfo.getExt());
        mInfo.setFileId(appInfo.getFileId());
        mInfo.setMd5(appInfo.getMd5());
        mInfo.setPackge(appInfo.getPackge());
        mInfo.setVercode(appInfo.getVercode());
        mInfo.setVersion(appInfo.getVersion());
        mInfo.setBytes(appInfo.getBytes());
        mInfo.setSignature(appInfo.getSignature());
        mInfo.setName(appInfo.getName());
        mInfo.setLogo(appInfo.getLogo());
        mInfo.setWatermarkUrl(appInfo.getWatermarkUrl());
        mInfo.setVideo(appInfo.getVideo());
        mInfo.setCover(appInfo.getCover());
        mInfo.setDownNum(appInfo.getDownNum());
        mInfo.setMinSupportVer(appInfo.getMinSupportVer());
        mInfo.setUpdatedAt(appInfo.getUpdatedAt());
        mInfo.setEnName(appInfo.getEnName());
        mInfo.setTitle(appInfo.getTitle());
        mInfo.setTitleColor(appInfo.getTitleColor());
        mInfo.setType(appInfo.getType());
        mInfo.setModify(appInfo.isModify());
        mInfo.setReservation(appInfo.isReservation());
        mInfo.setOnlineTime(appInfo.getOnlineTime());
        mInfo.setReservationNum(appInfo.getReservationNum());
        mInfo.setIsReservationDown(appInfo.getIsReservationDown());
        mInfo.setCreatedAt(appInfo.getCreatedAt());
        mInfo.setUpdatedAt(appInfo.getUpdatedAt());
        mInfo.setDownNote(appInfo.getDownNote());
        mInfo.setNoDown(appInfo.getNoDown());
        mInfo.setMultiVerFiles(appInfo.getMultiVerFiles());

        // The override runs after the full copy, so fields the channel entry doesn't carry, such
        // as name and logo, keep the top-level values.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (appInfo.getChannelApps() != null) {
                for (DownloadFileInfo downloadFileInfo : appInfo.getChannelApps()) {
                    if (downloadFileInfo.getChannel() == 1) {
                        mInfo.setDownloadUrl(downloadFileInfo.getDownloadUrl());
                        mInfo.setExt(downloadFileInfo.getExt());
                        mInfo.setFileId(downloadFileInfo.getFileId());
                        mInfo.setMd5(downloadFileInfo.getMd5());
                        mInfo.setPackge(downloadFileInfo.getPackge());
                        mInfo.setVercode(downloadFileInfo.getVercode());
                        mInfo.setVersion(downloadFileInfo.getVersion());
                        mInfo.setBytes(downloadFileInfo.getBytes());
                        mInfo.setSignature(downloadFileInfo.getSignature());
                        mInfo.setDownNote(downloadFileInfo.getDownNote());
                        break;
                    }
                }
            }
        }

        return mInfo;
    }

    /**
     * Maps an upload record onto AppJson field by field; fields with no counterpart here, such as
     * the signature or the channel list, are left unset.
     */
    public static AppJson convertToAppJson(UpResInfo upResInfo) {
        AppJson appJson = new AppJson();
        appJson.setId(upResInfo.getId());
        appJson.setDownloadUrl(upResInfo.getDownloadUrl());
        appJson.setExt(upResInfo.getExt());
        appJson.setFileId(upResInfo.getFileId());
        appJson.setMd5(upResInfo.getMd5());
        appJson.setPackge(upResInfo.getPackageName());
        appJson.setVercode(upResInfo.getVerCode());
        appJson.setVersion(upResInfo.getVerName());
        appJson.setBytes(upResInfo.getBytes());
        appJson.setName(upResInfo.getTitle());
        appJson.setLogo(upResInfo.getLogo());
        int minSupportVer = upResInfo.getMinSupportVer();
        appJson.setMinSupportVer(minSupportVer);
        // minSdkVersion holds the readable release name derived from the API level, e.g. 26
        // becomes "8.0" and an unlisted level such as 19 becomes "4.4".
        appJson.setMinSdkVersion(getAndroidVersionName(minSupportVer));
        appJson.setUpdatedAt(upResInfo.getUpdatedAt());
        appJson.setTitle("");
        appJson.setType(-1000);
        appJson.setCreatedAt(upResInfo.getCreatedAt());
        appJson.setUpdatedAt(upResInfo.getUpdatedAt());
        return appJson;
    }

    /**
     * 获取链接中的域名，解析失败时用正则匹配
     */
    public static String getHost(String url) {
        // Null and empty input skip parsing and go straight to the fallback host.
        if (!TextUtils.isEmpty(url)) {
            try {
                // Uri.parse does not reject malformed text; a URL without a scheme, such as
                // "example.org/a", yields a null host and reaches the fallback without trying the
                // regex.
                String host = Uri.parse(url).getHost();
                if (host != null) {
                    return host;
                }
            } catch (Exception e) {
                Matcher matcher = Pattern.compile("https?://([^/]+)/.*").matcher(url);
                if (matcher.find()) {
                    return matcher.group(1);
                }
            }
        }
        // Fallback host returned for empty input, a null host or an unmatched URL.
        return "download.example";
    }

    /**
     * Aria length adapter: turns the response headers into the file length, and whenever the
     * headers give no usable positive value it reports the case through sendFeedback and returns
     * appSize instead.
     */
    public static class ContentLengthAdapter implements IHttpFileLenAdapter {
        public final String appId;
        /**
         * Expected size taken from the app data, returned as the length whenever the headers can't
         * supply one.
         */
        public final long appSize;

        public ContentLengthAdapter(String appId, long appSize) {
            this.appId = appId;
            this.appSize = appSize;
        }

        @Override
        public long handleFileLen(Map<String, List<String>> headers) {
            // The feedback payload is filled before any check, so every report carries the app id,
            // expected size, local time and all headers as JSON; only the content entry differs
            // per case.
            Map<String, String> param = new HashMap<>();
            param.put("appId", appId);
            param.put("appSize", String.valueOf(appSize));
            String time = DateUtils.formatNowWith("yyyy-MM-dd HH:mm:ss");
            param.put("time", time);
            param.put("responseHeaders", GsonUtils.toJson(headers));
            if (headers != null && !headers.isEmpty()) {
                // Map.get matches the exact key, so only a header stored as "Content-Length" is
                // found here.
                List<String> valueContentLength = headers.get("Content-Length");
                long value;
                if (valueContentLength != null && !valueContentLength.isEmpty()) {
                    value = Long.parseLong(valueContentLength.get(0));
                    // A zero or negative length is reported and replaced by appSize; a positive
                    // value is returned unchanged even when it differs from appSize.
                    if (value <= 0) {
                        String valueContent = "解析Content-Length的值, 返回" + value;
                        param.put("content", valueContent);
                        sendFeedback(param);
                        value = appSize;
                    }
                } else {
                    String valueContent = "Content-Length为空, 返回 " + -20458;
                    List<String> valueContentRange = headers.get("Content-Range");
                    if (valueContentRange != null && !valueContentRange.isEmpty()) {
                        String v1 = valueContentRange.get(0);
                        try {
                            value = Long.parseLong(v1.substring(v1.indexOf("/") + 1));
                        } catch (NumberFormatException nfe) {
                            value = -20458;
                        }
                    } else {
                        value = -30565;
                        valueContent = "Content-Range为空, 返回 " + -30565;
                    }

                    // Both negative markers and a parsed total of zero land here; the message
                    // still holds the text chosen above, so a failed Content-Range parse is
                    // reported with the Content-Length message.
                    if (value <= 0) {
                        param.put("content", valueContent);
                        sendFeedback(param);
                        value = appSize;
                    }
                }
                return value;
            } else {
                // A null or empty header map is reported and answered with appSize without reading
                // any header.
                param.put("content", "请求头为空, 返回 -10354");
                sendFeedback(param);
                return appSize;
            }
        }
    }

    /**
     * 解析下载任务中的数据
     */
    @Nullable
    public static AppJson parseAppJson(Object owner, DownloadEntity entity) {
        // Returns null when the stored string is empty, or when it is not JSON and cannot be
        // matched to an AppRecord. In these cases the task record and its file are removed too,
        // as a side effect.
        AppJson mAppJson = null;
        String storedInfo = entity.getStr();
        if (!TextUtils.isEmpty(storedInfo)) {
            try {
                // The stored string is normally the AppJson serialized as JSON; anything that
                // fails to parse is treated as an "id=fileId=package" string handled below.
                mAppJson = GsonUtils.fromJson(storedInfo, AppJson.class);
            } catch (Exception e) {
                // split drops trailing empty parts, so a string made only of "=" gives a
                // zero-length array and reaches the else branch, while "12=34=com.x" gives three
                // parts.
                String[] ids = storedInfo.split("=");
                if (ids.length >= 1) {
                    int id;
                    try {
                        id = Integer.parseInt(ids[0]);
                    } catch (NumberFormatException nfe) {
                        removeTask(owner, entity);
                        return null;
                    }
                    // The id leads to the locally stored AppRecord, whose toAppJson supplies the
                    // full app data.
                    AppRecord appRecord = SQLite.select().from(AppRecord.class).where(AppRecord_Table.id.eq(id)).querySingle();
                    // The task is removed but mAppJson stays null, so null is returned in this
                    // case too.
                    if (appRecord == null) {
                        removeTask(owner, entity);
                    } else {
                        appRecord.load();
                        mAppJson = appRecord.toAppJson();
                        if (mAppJson == null) {
                            // Without stored app data, at least three parts with a numeric file id
                            // are needed for a minimal AppJson; e.g. "12=34=com.x" becomes id 12,
                            // file id 34, package "com.x", while "12=abc" removes the task.
                            if (ids.length < 3 || tryParseInt(ids[1]) == null) {
                                removeTask(owner, entity);
                                return null;
                            }
                            mAppJson = new AppJson();
                            mAppJson.setId(id);
                            mAppJson.setFileId(Integer.parseInt(ids[1]));
                            mAppJson.setPackge(ids[2]);
                        }
                    }
                } else {
                    removeTask(owner, entity);
                }
            }

        } else {
            removeTask(owner, entity);
        }

        return mAppJson;
    }

    /**
     * 解析下载任务中的数据
     */
    @Nullable
    public static AppJsonMultiVer parseAppJsonMultiVer(Object owner, DownloadEntity entity) {
        AppJsonMultiVer mAppJsonMultiVer = null;
        String storedInfo = entity.getStr();
        if (!TextUtils.isEmpty(storedInfo)) {
            try {
                mAppJsonMultiVer = GsonUtils.fromJson(storedInfo, AppJsonMultiVer.class);
            } catch (Exception e) {
                String[] ids = storedInfo.split("=");
                // Unlike parseAppJson, a non-numeric id is caught here by tryParseInt and sent to
                // the else branch, which removes the task.
                if (ids.length >= 1 && tryParseInt(ids[0]) != null) {
                    int id = Integer.parseInt(ids[0]);
                    AppRecord appRecord = SQLite.select().from(AppRecord.class).where(AppRecord_Table.id.eq(id)).querySingle();
                    if (appRecord == null) {
                        removeTask(owner, entity);
                    } else {
                        appRecord.load();
                        AppJson mAppJson = appRecord.toAppJson();
                        // The result is created before the null check, so the minimal case below
                        // fills only id, file id and package, as in parseAppJson.
                        mAppJsonMultiVer = new AppJsonMultiVer();
                        if (mAppJson == null) {
                            if (ids.length < 3 || tryParseInt(ids[1]) == null) {
                                removeTask(owner, entity);
                                return null;
                            }
                            mAppJsonMultiVer.setId(id);
                            mAppJsonMultiVer.setFileId(Integer.parseInt(ids[1]));
                            mAppJsonMultiVer.setPackge(ids[2]);
                        } else {
                            // Copies the record's AppJson field by field; the multi-version file
                            // list and the channel entries are not copied.
                            mAppJsonMultiVer.setId(mAppJson.getId());
                            mAppJsonMultiVer.setDownloadUrl(mAppJson.getDownloadUrl());
                            mAppJsonMultiVer.setExt(mAppJson.getExt());
                            mAppJsonMultiVer.setFileId(mAppJson.getFileId());
                            mAppJsonMultiVer.setMd5(mAppJson.getMd5());
                            mAppJsonMultiVer.setPackge(mAppJson.getPackge());
                            mAppJsonMultiVer.setVercode(mAppJson.getVercode());
                            mAppJsonMultiVer.setVersion(mAppJson.getVersion());
                            mAppJsonMultiVer.setBytes(mAppJson.getBytes());
                            mAppJsonMultiVer.setSignature(mAppJson.getSignature());
                            mAppJsonMultiVer.setName(mAppJson.getName());
                            mAppJsonMultiVer.setLogo(mAppJson.getLogo());
                            mAppJsonMultiVer.setWatermarkUrl(mAppJson.getWatermarkUrl());
                            mAppJsonMultiVer.setVideo(mAppJson.getVideo());
                            mAppJsonMultiVer.setCover(mAppJson.getCover());
                            mAppJsonMultiVer.setDownNum(mAppJson.getDownNum());
                            mAppJsonMultiVer.setMinSupportVer(mAppJson.getMinSupportVer());
                            mAppJsonMultiVer.setUpdatedAt(mAppJson.getUpdatedAt());
                            mAppJsonMultiVer.setEnName(mAppJson.getEnName());
                            mAppJsonMultiVer.setTitle(mAppJson.getTitle());
                            mAppJsonMultiVer.setTitleColor(mAppJson.getTitleColor());
                            mAppJsonMultiVer.setType(mAppJson.getType());
                            mAppJsonMultiVer.setModify(mAppJson.isModify());
                            mAppJsonMultiVer.setReservation(mAppJson.isReservation());
                            mAppJsonMultiVer.setOnlineTime(mAppJson.getOnlineTime());
                            mAppJsonMultiVer.setReservationNum(mAppJson.getReservationNum());
                            mAppJsonMultiVer.setIsReservationDown(mAppJson.getIsReservationDown());
                            mAppJsonMultiVer.setCreatedAt(mAppJson.getCreatedAt());
                            mAppJsonMultiVer.setUpdatedAt(mAppJson.getUpdatedAt());
                            mAppJsonMultiVer.setDownNote(mAppJson.getDownNote());
                            mAppJsonMultiVer.setNoDown(mAppJson.getNoDown());
                        }
                    }
                } else {
                    removeTask(owner, entity);
                }
            }

        } else {
            removeTask(owner, entity);
        }

        return mAppJsonMultiVer;
    }

    /**
     * Builds the request options for one Aria download; appId and appSize go to
     * ContentLengthAdapter for its fallback and feedback, and an empty channel is sent as "app".
     */
    public static HttpOption createHttpOption(String appId, long appSize) {
        String channel = ChannelUtils.getChannel();
        channel = TextUtils.isEmpty(channel) ? "app" : channel;
        // Accept-Encoding identity asks for an uncompressed body, so the announced length matches
        // the bytes written to the file.
        return new HttpOption()
                .addHeader("Accept-Ranges", "bytes")
                .addHeader("Charset", "UTF-8")
                .addHeader("Connection", "Keep-Alive")
                .addHeader("ver", "1.1")
                .addHeader("clientVerCode", String.valueOf(AppHelper.getAppVersionCode()))
                .addHeader("clientChannel", channel)
                .addHeader("Accept-Encoding", "identity")
                .setFileLenAdapter(new ContentLengthAdapter(appId, appSize))
                .addHeader("User-Agent", BfUtils.buildUserAgent());
    }

    /**
     * @param hostOrIp     要ping的ip或者域名
     * @param count        包数
     * @param deadlineSecs 超时时间
     */
    public static String pingHost(String hostOrIp, int count, int deadlineSecs) {
        Process process = null;
        try {
            // This string only appears in the failure message; the command actually run is the
            // argument array below.
            String ping = "ping -c " + count + " -w " + deadlineSecs + " " + hostOrIp;
            // 主机作为单独参数传入，避免被拆分成额外的命令参数
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", String.valueOf(count), "-w",
                    String.valueOf(deadlineSecs), String.valueOf(hostOrIp)});
            // waitFor blocks until ping ends, bounded by its -w deadline, and the output is read
            // only afterwards; exitValue then equals status.
            final int status = process.waitFor();

            final int exitValue = process.exitValue();
            final InputStream inputStream = process.getInputStream();
            InputStreamReader inputReader = new InputStreamReader(inputStream);
            BufferedReader reader = new BufferedReader(inputReader);
            String line = null;
            StringBuilder result = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                result.append(line).append("\n");
            }
            reader.close();
            inputStream.close();
            String msg;
            // A zero status returns the full output with one newline per line; any other status
            // returns the command with exit code and status instead, e.g. "ping -c 3 -w 5
            // h.example failed, exitCode: 1, status: 1".
            if (status == 0) {
                msg = result.toString();
            } else {
                msg = ping + " failed, exitCode: " + exitValue;
                msg += ", status: " + status;
            }
            return msg;
        } catch (IOException | InterruptedException e) {
            // An exec or wait failure returns the exception message in place of ping output, so
            // callers get a String either way.
            return e.getMessage();
        } finally {
            // destroy runs on every path, including after a normal exit.
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Removes the Aria task record by id, skipping Aria's permission check, then deletes the
     * downloaded file and, if that leaves its folder empty, the folder; e.g. removing
     * /x/apps/a.apk also removes /x/apps when nothing else is in it.
     */
    public static void removeTask(Object owner, DownloadEntity entity) {
        Aria.download(owner)
                .load(entity.getId())
                .ignoreCheckPermissions()
                .removeRecord();
        String filePath = entity.getFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                FileUtil.deleteFile(file);
            }
            // Called even when the file is already gone, so a folder that was left empty earlier
            // is cleaned up as well.
            deleteEmptyParent(file);

        }
    }

    public static void sendFeedback(Map<String, String> content) {
        // Download-length reports go out with type tag "4"; the map becomes the JSON content
        // field.
        submitFeedback(content, "4");
    }

    /**
     * Returns null instead of throwing, which lets the parse methods test parts before calling
     * Integer.parseInt on them.
     */
    private static Integer tryParseInt(String value) {
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Sends the map as JSON along with version, device and channel fields. Empty values become
     * "未知", and an empty channel becomes "mitanor". No images are attached.
     */
    public static void submitFeedback(Map<String, String> content, String checkedTag) {
        // Each field is sent as a separate text/plain multipart part built by createTextBody.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("type", createTextBody(checkedTag));
        params.put("content", createTextBody(GsonUtils.toJson(content)));

        String version = AppHelper.getAppVersionName();
        params.put("version", createTextBody(TextUtils.isEmpty(version) ? "未知" : version));
        int vercode = AppHelper.getAppVersionCode();
        params.put("vercode", createTextBody(String.valueOf(vercode)));

        String brand = DeviceUtils.getManufacturer();
        params.put("brand", createTextBody(TextUtils.isEmpty(brand) ? "未知" : brand));

        String device = DeviceUtils.getModel();
        params.put("device", createTextBody(TextUtils.isEmpty(device) ? "未知" : device));

        String serial = DeviceUtils.getUniqueDeviceId();
        params.put("serial", createTextBody(TextUtils.isEmpty(serial) ? "未知" : serial));
        String channel = ChannelUtils.getChannel();
        params.put("channel", createTextBody(TextUtils.isEmpty(channel) ? "mitanor" : channel));
        params.put("osver", createTextBody(String.valueOf(DeviceUtils.getSDKVersionCode())));
        // ua
        params.put("userAgent", createTextBody(BfUtils.buildUserAgent()));
        List<MultipartBody.Part> mImgs = new ArrayList<>();
        FeedbackRePo mFeedbackRePo = new FeedbackRePo();
        // The result is not awaited and onError is empty, so a failed submission is dropped
        // without retry or log.
        mFeedbackRePo.submitFeedback(params, mImgs, new ApiSubscriber<String>() {
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public static RequestBody createTextBody(String text) {
        // The media type names no charset, so OkHttp encodes the text as UTF-8.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    // 根据SDK版本获取Android版本
    public static String getAndroidVersionName(int sdkVersion) {
        // Only API levels 20 to 33 have entries; any other value, such as 19, 0 or 34, returns
        // "4.4".
        switch (sdkVersion) {
            case 20:
                return "4.4W";
            case 21:
                return "5.0";
            case 22:
                return "5.1";
            case 23:
                return "6.0";
            case 24:
                return "7.0";
            case 25:
                return "7.1";
            case 26:
                return "8.0";
            case 27:
                return "8.1";
            case 28:
                return "9.0";
            case 29:
                return "10";
            case 30:
                return "11";
            case 31:
                return "12";
            case 32:
                return "12L";
            case 33:
                return "13";
            default:
                return "4.4";
        }
    }
}
