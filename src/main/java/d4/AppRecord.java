/*
 * Holds one row of the local app table as a DBFlow model and converts it to and from the AppJson
 * entry used elsewhere. fromAppJson copies the server fields in. On Android releases newer than 10
 * it then lets the first channel entry whose channel is 1 override the file fields, and it stamps
 * addTime once. toAppJson builds a fresh AppJson from the stored fields. AppRecordAdapter maps
 * each public field to a table column.
 */
package d4;

import android.os.Build;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.DownloadFileInfo;
import com.mitanor.market.repository.entry.SignatureInfo;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 应用记录表
 */
public class AppRecord extends BaseModel {
    public int id;

    public String packageName;

    public String ext;

    public String downloadUrl;

    public int verCode;

    public String version;

    public long totalBytes = 0;

    /**
     * Seconds since the epoch. fromAppJson sets it only while it is still 0, so refreshing a
     * record from newer server data keeps the time it was first added.
     */
    public long addTime;

    public String logo;

    public String name;

    public int fileId;

    public int downNum;

    public int minSupportVer;

    public boolean teenProhibit;

    public long updatedAt;

    public String signature;

    public String enName;

    public String title;

    public String watermarkUrl;

    public int type;

    /**
     * Stored as 1 or 0 by fromAppJson; toAppJson treats only the value 1 as modified, so any other
     * stored value reads back as false.
     */
    public int stateIsModify;

    public String titleColor;

    public int noDown;

    public boolean multiVer;

    public AppJson toAppJson() {
        AppJson appJson = new AppJson();
        appJson.setId(id);
        appJson.setExt(ext);
        appJson.setPackge(packageName);
        appJson.setVercode(verCode);
        appJson.setVersion(version);
        appJson.setBytes(totalBytes);
        appJson.setDownloadUrl(downloadUrl);
        appJson.setName(name);
        appJson.setLogo(logo);
        appJson.setWatermarkUrl(watermarkUrl);
        appJson.setDownNum(downNum);
        appJson.setFileId(fileId);
        appJson.setMinSupportVer(minSupportVer);
        appJson.setUpdatedAt(updatedAt);
        // Only the signature string is kept in the table, so the algorithm label is rebuilt as md5
        // every time.
        appJson.setSignature(new SignatureInfo("md5", signature));
        appJson.setEnName(enName);
        appJson.setTitle(title);
        appJson.setTitleColor(titleColor);
        appJson.setType(type);
        appJson.setModify(stateIsModify == 1);
        appJson.setNoDown(noDown);
        return appJson;
    }


    public void fromAppJson(AppJson appJson) {
        packageName = appJson.getPackge();
        verCode = appJson.getVercode();
        version = appJson.getVersion();
        totalBytes = appJson.getBytes();
        downloadUrl = appJson.getDownloadUrl();
        ext = appJson.getExt();
        fileId = appJson.getFileId();
        minSupportVer = appJson.getMinSupportVer();
        updatedAt = appJson.getUpdatedAt();
        enName = appJson.getEnName();
        title = appJson.getTitle();
        titleColor = appJson.getTitleColor();
        watermarkUrl = appJson.getWatermarkUrl();
        type = appJson.getType();
        stateIsModify = appJson.isModify() ? 1 : 0;
        signature = appJson.getSignature() != null ? appJson.getSignature().getSignature() : null;
        // On releases after Android 10, a channel entry with channel 1 replaces the package,
        // version, size, URL, file id and signature just copied from the top-level fields. The
        // loop stops at the first match, and if there is no match the top-level values stay.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (appJson.getChannelApps() != null) {
                for (DownloadFileInfo downloadFileInfo : appJson.getChannelApps()) {
                    if (downloadFileInfo.getChannel() == 1) {
                        ext = downloadFileInfo.getExt();
                        packageName = downloadFileInfo.getPackge();
                        verCode = downloadFileInfo.getVercode();
                        version = downloadFileInfo.getVersion();
                        totalBytes = downloadFileInfo.getBytes();
                        downloadUrl = downloadFileInfo.getDownloadUrl();
                        fileId = downloadFileInfo.getFileId();
                        signature = downloadFileInfo.getSignature().getSignature();
                        break;
                    }
                }
            }
        }
        id = appJson.getId();
        name = appJson.getName();
        logo = appJson.getLogo();
        downNum = appJson.getDownNum();
        // Example: a currentTimeMillis of 1700000000123 gives addTime 1700000000. A record already
        // loaded with a non-zero addTime keeps it.
        if (addTime == 0) {
            addTime = System.currentTimeMillis() / 1000;

        }
        noDown = appJson.getNoDown();
    }
}
